// Stand-in: the bus the DRMAA clients come through; holds, per request thread, the caller's login.
package zalvoza.stubs.bus;

/**
 * Login do usuário que fez a requisição corrente pelo barramento.
 */
public final class BusCaller {

    private static final ThreadLocal<String> caller = new ThreadLocal<String>();

    private BusCaller() {
    }

    /**
     * @param login login do usuário que faz a requisição nesta thread
     */
    public static void set(String login) {
        caller.set(login);
    }

    /**
     * @return login do usuário que faz a requisição nesta thread (null se não houver)
     */
    public static String get() {
        return caller.get();
    }
}
