/*
 * Server-side base for WIOProject: a subclass supplies the operations, and the ORB calls _invoke
 * with each request's operation name, argument stream and reply handler. _invoke maps the name to
 * an index through a static table and reads the arguments in declaration order. It then calls the
 * subclass method and writes either its result or the WIOServiceException it threw into a reply
 * stream obtained from the handler. _this turns the servant into a typed reference through
 * WIOProjectHelper.narrow, and _all_interfaces reports the single repository id.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL interface "WIOProject".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class WIOProjectPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, zalvoza.server.services.wioservice.idl.WIOProjectOperations
{
	/**
	 * Filled once at class load and only read afterwards. Each number must match a case label in
	 * _invoke, so adding an operation means adding both. The order here differs from the interface
	 * (getId is 7, moveFile is 8), which works as long as the pairs agree.
	 */
	static private final java.util.HashMap<String,Integer> m_opsHash = new java.util.HashMap<String,Integer>();
	static
	{
		m_opsHash.put ( "renameFile", Integer.valueOf(0));
		m_opsHash.put ( "getUser", Integer.valueOf(1));
		m_opsHash.put ( "deleteFile", Integer.valueOf(2));
		m_opsHash.put ( "getMaxOpenedFiles", Integer.valueOf(3));
		m_opsHash.put ( "getNumOpenedFiles", Integer.valueOf(4));
		m_opsHash.put ( "createDirectory", Integer.valueOf(5));
		m_opsHash.put ( "getFilesInfo", Integer.valueOf(6));
		m_opsHash.put ( "getId", Integer.valueOf(7));
		m_opsHash.put ( "moveFile", Integer.valueOf(8));
		m_opsHash.put ( "createFile", Integer.valueOf(9));
		m_opsHash.put ( "destroy", Integer.valueOf(10));
		m_opsHash.put ( "getRootFile", Integer.valueOf(11));
		m_opsHash.put ( "copyFile", Integer.valueOf(12));
		m_opsHash.put ( "fileExists", Integer.valueOf(13));
		m_opsHash.put ( "getFile", Integer.valueOf(14));
	}
	/**
	 * Repository id this servant reports, identical to WIOProjectHelper.id().
	 */
	private String[] ids = {"IDL:zalvoza/server/services/wioservice/idl/WIOProject:1.0"};
	/**
	 * Narrows the reference from _this_object() to the typed interface. The overload below passes
	 * the given ORB to _this_object instead.
	 */
	public zalvoza.server.services.wioservice.idl.WIOProject _this()
	{
		return zalvoza.server.services.wioservice.idl.WIOProjectHelper.narrow(_this_object());
	}
	public zalvoza.server.services.wioservice.idl.WIOProject _this(org.omg.CORBA.ORB orb)
	{
		return zalvoza.server.services.wioservice.idl.WIOProjectHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// do something
		// quick lookup of operation
		java.lang.Integer opsIndex = m_opsHash.get ( method );
		// An operation name missing from the table is rejected with BAD_OPERATION before any
		// argument is read.
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		switch ( opsIndex.intValue() )
		{
			case 0: // renameFile
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				// Both arguments are read before the reply is created. The normal reply is created
				// before the call so a result can be written straight into it. If a
				// WIOServiceException is thrown, the catch below replaces it with an exception
				// reply.
				_out = handler.createReply();
				renameFile(_arg0,_arg1);
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				// The exception reply carries the repository id followed by the message, as laid
				// out by WIOServiceExceptionHelper.write.
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 1: // getUser
			{
			try
			{
				_out = handler.createReply();
				_out.write_string(getUser());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 2: // deleteFile
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				_out = handler.createReply();
				deleteFile(_arg0);
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 3: // getMaxOpenedFiles
			{
			try
			{
				_out = handler.createReply();
				// The int result is written as a 32-bit CORBA long.
				_out.write_long(getMaxOpenedFiles());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 4: // getNumOpenedFiles
			{
			try
			{
				_out = handler.createReply();
				_out.write_long(getNumOpenedFiles());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 5: // createDirectory
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				_out = handler.createReply();
				// The returned WIOFile reference is marshalled by WIOFileHelper.
				zalvoza.server.services.wioservice.idl.WIOFileHelper.write(_out,createDirectory(_arg0));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 6: // getFilesInfo
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				// On the wire the path string comes first, then the recursive flag, and a client
				// must send them in that order.
				boolean _arg1=_input.read_boolean();
				_out = handler.createReply();
				zalvoza.server.services.wioservice.idl.FileInfosHelper.write(_out,getFilesInfo(_arg0,_arg1));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 7: // getId
			{
			try
			{
				_out = handler.createReply();
				_out.write_string(getId());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 8: // moveFile
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				_out = handler.createReply();
				moveFile(_arg0,_arg1);
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 9: // createFile
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				// Three strings in the order path, type, userId.
				java.lang.String _arg2=_input.read_string();
				_out = handler.createReply();
				zalvoza.server.services.wioservice.idl.WIOFileHelper.write(_out,createFile(_arg0,_arg1,_arg2));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 10: // destroy
			{
			try
			{
				_out = handler.createReply();
				// When destroy returns, the reply created just above goes back with no body.
				destroy();
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 11: // getRootFile
			{
			try
			{
				_out = handler.createReply();
				zalvoza.server.services.wioservice.idl.WIOFileHelper.write(_out,getRootFile());
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 12: // copyFile
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				java.lang.String _arg1=_input.read_string();
				_out = handler.createReply();
				copyFile(_arg0,_arg1);
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 13: // fileExists
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				_out = handler.createReply();
				// The boolean result is written directly into the normal reply.
				_out.write_boolean(fileExists(_arg0));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
			case 14: // getFile
			{
			try
			{
				java.lang.String _arg0=_input.read_string();
				_out = handler.createReply();
				zalvoza.server.services.wioservice.idl.WIOFileHelper.write(_out,getFile(_arg0));
			}
			catch(zalvoza.server.services.wioservice.idl.WIOServiceException _ex0)
			{
				_out = handler.createExceptionReply();
				zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.write(_out, _ex0);
			}
				break;
			}
		}
		// Every case assigns _out, so the handler receives either a normal or an exception reply.
		// Exceptions other than WIOServiceException are not caught here and leave _invoke to the
		// ORB.
		return _out;
	}

	/**
	 * Ignores poa and obj_id and returns the same one-entry array for every object.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		return ids;
	}
}
