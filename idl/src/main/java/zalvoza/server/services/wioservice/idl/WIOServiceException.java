package zalvoza.server.services.wioservice.idl;

/**
 * Generated from IDL exception "WIOServiceException".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public final class WIOServiceException
	extends org.omg.CORBA.UserException
{
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
	public WIOServiceException()
	{
		super(zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.id());
	}

	public java.lang.String message = "";
	public WIOServiceException(java.lang.String _reason,java.lang.String message)
	{
		super(_reason);
		this.message = message;
	}
	public WIOServiceException(java.lang.String message)
	{
		super(zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.id());
		this.message = message;
	}
}
