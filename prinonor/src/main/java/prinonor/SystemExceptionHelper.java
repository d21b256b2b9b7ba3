/*
 * Marshals SystemException, which has no data members, so only its repository id goes on the wire.
 * write() emits id() whatever the value holds. read() checks that the first string matches id()
 * before building a new exception.
 */
package prinonor;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Classe auxiliar do tipo SystemException
 */
public abstract class SystemExceptionHelper {

	private static volatile TypeCode _type;

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public static TypeCode type() {
		if (_type == null) {
			synchronized (SystemExceptionHelper.class) {
				if (_type == null) {
					// The member array is empty because the exception type carries no fields.
					_type = org.omg.CORBA.ORB.init().create_exception_tc(id(), "SystemException", new StructMember[]{});
				}
			}
		}
		return _type;
	}

	public static void insert(Any any, SystemException value) {
		any.type(type());
		write(any.create_output_stream(), value);
	}

	public static SystemException extract(Any any) {
		InputStream in = any.create_input_stream();
		try {
			return read(in);
		} finally {
			try {
				in.close();
			} catch (IOException ex) {
				throw new RuntimeException("Unexpected exception " + ex.toString());
			}
		}
	}

	/**
	 * Retorna o id
	 *
	 * @return O id
	 */
	public static String id() {
		return "IDL:prinonor/SystemException:1.0";
	}

	public static SystemException read(InputStream in) {
		String _id = in.read_string();
		// Any id other than id() throws MARSHAL; on a match the id string becomes the new
		// exception's reason.
		if (!_id.equals(id()))
			throw new MARSHAL("wrong id: " + _id);
		return new SystemException(_id);
	}

	/**
	 * @param out Recebe o objeto SystemException
	 */
	public static void write(OutputStream out, SystemException value) {
		// The value's contents are not read; only the id is written.
		out.write_string(id());
	}

}
