/*
 * Holds one string constant; interface fields are implicitly public, static and final.
 */
package prinonor;

public interface JOB_CONTROL_ACTIONS {
    final String value =
         "zalvoza_job_control_actions";
}
