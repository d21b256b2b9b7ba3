/*
 * CORBA user exception with no fields; the no-argument constructor uses the repository id from
 * PathNotFoundExceptionHelper as its message.
 */
package prinonor;

public final class PathNotFoundException
	extends org.omg.CORBA.UserException
{
	private static final long serialVersionUID = 1L;

	public PathNotFoundException()
	{
		super( PathNotFoundExceptionHelper.id() );
	}

	public PathNotFoundException(java.lang.String _reason )
	{
		super(_reason);
	}

}
