package prinonor;

/**
 * Interface name used to get the node directory that contains the project.
 */
public interface SGA_PROJECT_ROOT_DIR {
	/**
	 * Exact key text; renaming it changes the interface it names.
	 */
	public final static java.lang.String value = "zalvoza_project_root_directory";
}
