/*
 * Server-side dispatcher for WIOFileSystem. A servant subclass supplies the
 * WIOFileSystemOperations methods, and the ORB calls _invoke with the operation name and the
 * request stream. _invoke maps the name to an index through m_opsHash, reads the arguments in
 * declaration order, calls the matching method and writes its result into a reply stream from the
 * ResponseHandler. A WIOServiceException is caught and written into an exception reply instead,
 * while other exceptions pass to the ORB. _this obtains the servant's reference as a
 * WIOFileSystem.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL interface "WIOFileSystem".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class WIOFileSystemPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, zalvoza.server.services.wioservice.idl.WIOFileSystemOperations
{
	/**
	 * Name-to-index table filled once in the static block. Each index must match a case label in
	 * _invoke; for example, openProject maps to 11, and case 11 reads three strings.
	 */
	static private final java.util.HashMap<String,Integer> m_opsHash = new java.util.HashMap<String,Integer>();
	static
	{
		// Keys must equal the operation names clients send, since lookup is an exact HashMap get.
		m_opsHash.put ( "getMaxWriteKb", Integer.valueOf(0));
		m_opsHash.put ( "getProjects", Integer.valueOf(1));
		m_opsHash.put ( "getMaxOpenedProjects", Integer.valueOf(2));
		m_opsHash.put ( "getNumOpenedProjects", Integer.valueOf(3));
		m_opsHash.put ( "getServerVersion", Integer.valueOf(4));
		m_opsHash.put ( "checkPassword", Integer.valueOf(5));
		m_opsHash.put ( "openProjectFromOthers", Integer.valueOf(6));
		m_opsHash.put ( "preLogin2Web", Integer.valueOf(7));
		m_opsHash.put ( "getSeparatorChar", Integer.valueOf(8));
		m_opsHash.put ( "getMaxReadKb", Integer.valueOf(9));
		m_opsHash.put ( "getProjectsFromOthers", Integer.valueOf(10));
		m_opsHash.put ( "openProject", Integer.valueOf(11));
	}
	/**
	 * Returned by _all_interfaces regardless of the POA or object id.
	 */
	private String[] ids = {"IDL:zalvoza/server/services/wioservice/idl/WIOFileSystem:1.0"};
	public zalvoza.server.services.wioservice.idl.WIOFileSystem _this()
	{
		// _this_object yields this servant's reference, and WIOFileSystemHelper.narrow converts it
		// to the typed interface.
		return zalvoza.server.services.wioservice.idl.WIOFileSystemHelper.narrow(_this_object());
	}
	public zalvoza.server.services.wioservice.idl.WIOFileSystem _this(org.omg.CORBA.ORB orb)
	{
		return zalvoza.server.services.wioservice.idl.WIOFileSystemHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// do something
		// quick lookup of operation
		java.lang.Integer opsIndex = m_opsHash.get ( method );
		// Unknown names are rejected before any argument is read; for example, a request named
		// deleteProject gets BAD_OPERATION.
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		switch ( opsIndex.intValue() )
		{
			case 0: // getMaxWriteKb
			{
			try
			{
				// The reply is created before the servant method runs. If that method throws
				// WIOServiceException, _out is replaced by an exception reply, so only one stream
				// is returned.
				_out = handler.createReply();
				_out.write_long(getMaxWriteKb());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 1: // getProjects
			{
			try
			{
				// Arguments must be read in the exact order the client wrote them: userId, then
				// passwd.
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				_out = handler.createReply();
				zalvoza.server.services.wioservice.idl.ProjectIdsHelper.write(_out,getProjects(_arg0,_arg1));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 2: // getMaxOpenedProjects
			{
			try
			{
				_out = handler.createReply();
				_out.write_long(getMaxOpenedProjects());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 3: // getNumOpenedProjects
			{
			try
			{
				_out = handler.createReply();
				_out.write_long(getNumOpenedProjects());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 4: // getServerVersion
			{
				// There is no try block here because getServerVersion declares no
				// WIOServiceException.
				_out = handler.createReply();
				_out.write_string(getServerVersion());
				break;
			}
			case 5: // checkPassword
			{
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				_out = handler.createReply();
				// The boolean result is written directly, with no exception reply path.
				_out.write_boolean(checkPassword(_arg0,_arg1));
				break;
			}
			case 6: // openProjectFromOthers
			{
			try
			{
				// Four strings are read in the order userId, passwd, ownerId, projectId. The
				// resulting WIOProject is written as an object reference.
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				java.lang.String _arg2=_input.read_string();
				java.lang.String _arg3=_input.read_string();
				_out = handler.createReply();
				zalvoza.server.services.wioservice.idl.WIOProjectHelper.write(_out,openProjectFromOthers(_arg0,_arg1,_arg2,_arg3));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 7: // preLogin2Web
			{
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				java.lang.String _arg2=_input.read_string();
				// The struct argument follows the three strings and is decoded name then version.
				zalvoza.server.services.wioservice.idl.AlgorithmInfo _arg3=zalvoza.server.services.wioservice.idl.AlgorithmInfoHelper.read(_input);
				_out = handler.createReply();
				_out.write_string(preLogin2Web(_arg0,_arg1,_arg2,_arg3));
				break;
			}
			case 8: // getSeparatorChar
			{
			try
			{
				_out = handler.createReply();
				_out.write_string(getSeparatorChar());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 9: // getMaxReadKb
			{
			try
			{
				_out = handler.createReply();
				_out.write_long(getMaxReadKb());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 10: // getProjectsFromOthers
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				_out = handler.createReply();
				// The UserProject array is encoded as a counted sequence.
				zalvoza.server.services.wioservice.idl.UserProjectsHelper.write(_out,getProjectsFromOthers(_arg0,_arg1));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 11: // openProject
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				java.lang.String _arg2=_input.read_string();
				_out = handler.createReply();
				zalvoza.server.services.wioservice.idl.WIOProjectHelper.write(_out,openProject(_arg0,_arg1,_arg2));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
		}
		// Holds either the normal reply or the exception reply, and the ORB sends whichever stream
		// is returned.
		return _out;
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		// Every servant of this class reports the single WIOFileSystem repository id.
		return ids;
	}
}
