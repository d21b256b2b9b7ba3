/*
 * Holds a host string and an integer port; the no-argument constructor leaves host empty and port
 * at 0.
 */
package prinonor;

public final class Address implements org.omg.CORBA.portable.IDLEntity
{

    private static final long serialVersionUID = 1L;

    public Address()
    {
    }

    public String host = "";
	public int port;

    public Address(String host, int port)
    {
		this.host = host;
		this.port = port;
    }
}
