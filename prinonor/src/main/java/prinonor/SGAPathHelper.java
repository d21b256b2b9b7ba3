/*
 * Converts SGAPath structs to and from CORBA streams and Any values, and builds the matching type
 * code once. write() and read() move the nine fields in one fixed order, and insert() and
 * extract() wrap those two calls for an Any. The member order in type(), read() and write() must
 * stay identical, or values are decoded into the wrong fields.
 */
package prinonor;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Classe auxiliar do tipo SGAPath
 */
public abstract class SGAPathHelper {

	/**
	 * Cached type code, built lazily by type(); volatile so a code published by one thread is seen
	 * fully built by the others.
	 */
	private static volatile TypeCode _type;

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public static TypeCode type() {
		// Double-checked locking: the unlocked test skips the lock once the code exists, and the
		// second test inside the lock stops two racing threads from both building it.
		if (_type == null) {
			synchronized (SGAPathHelper.class) {
				if (_type == null) {
					// Members appear in the same order read() and write() use, and each string
					// member is created with bound 0, meaning unbounded.
					_type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "SGAPath", new StructMember[]{new StructMember("path", org.omg.CORBA.ORB.init().create_string_tc(0), null), new StructMember("sizeKB", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(7)), null), new StructMember("isDir", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("isSymbolicLink", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("linkPath", org.omg.CORBA.ORB.init().create_string_tc(0), null), new StructMember("readable", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("writable", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("executable", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("exists", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null)});
				}
			}
		}
		return _type;
	}

	public static void insert(Any any, SGAPath value) {
		// The type code is set before the struct is written, so the Any describes the bytes that
		// follow.
		any.type(type());
		write(any.create_output_stream(), value);
	}

	public static SGAPath extract(Any any) {
		// The stream is closed in the finally block whether read() succeeds or fails, and an
		// IOException from close() is rethrown unchecked.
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
		return "IDL:prinonor/SGAPath:1.0";
	}

	public static SGAPath read(InputStream in) {
		SGAPath result = new SGAPath();
		// Fields come off the stream in exactly the order write() put them: path, sizeKB, isDir,
		// isSymbolicLink, linkPath, then the four flags.
		result.path = in.read_string();
		result.sizeKB = in.read_double();
		result.isDir = in.read_boolean();
		result.isSymbolicLink = in.read_boolean();
		result.linkPath = in.read_string();
		result.readable = in.read_boolean();
		result.writable = in.read_boolean();
		result.executable = in.read_boolean();
		result.exists = in.read_boolean();
		return result;
	}

	public static void write(OutputStream out, SGAPath value) {
		// A reader expects this exact sequence: a string, a double, two booleans, a string, then
		// four booleans.
		out.write_string(value.path);
		out.write_double(value.sizeKB);
		out.write_boolean(value.isDir);
		out.write_boolean(value.isSymbolicLink);
		out.write_string(value.linkPath);
		out.write_boolean(value.readable);
		out.write_boolean(value.writable);
		out.write_boolean(value.executable);
		out.write_boolean(value.exists);
	}

}
