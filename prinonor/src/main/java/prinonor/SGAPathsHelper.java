/*
 * Marshals an SGAPaths sequence, held as a plain SGAPath array, by writing a length prefix and
 * then each element through SGAPathHelper. type() describes it as an alias over an unbounded
 * sequence of the SGAPath struct and repeats that struct's member list inline. That list,
 * SGAPathHelper.type() and SGAPathHelper's read() and write() therefore have to change together.
 */
package prinonor;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Classe auxiliar do tipo SGAPaths
 */
public abstract class SGAPathsHelper {

	/**
	 * Lazily built alias type code, shared by all threads through double-checked locking in
	 * type().
	 */
	private static volatile TypeCode _type;

	/**
	 * Retorna o id
	 *
	 * @return O id
	 */
	public static String id() {
		return "IDL:prinonor/SGAPaths:1.0";
	}

	public static SGAPath[] extract(Any any) {
		// An Any whose type is null is refused with BAD_OPERATION; otherwise the array is decoded
		// straight from its input stream.
		if (any.type().kind() == TCKind.tk_null)
			throw new BAD_OPERATION("Can't extract from Any with null type.");

		return read(any.create_input_stream());

	}

	public static SGAPath[] read(InputStream in) {
		SGAPath[] result;
		int count;

		// Element count, written by write() as a 32-bit long ahead of the elements.
		count = in.read_long();

		try {
			// A positive available() below the count, for example 10 against 4, fails with MARSHAL
			// before any allocation; 0 is treated as unknown and skips the check, and an
			// IOException skips it as well.
			int available = in.available();

			if (available > 0 && count > available)
				throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + count);
		} catch (IOException _ex) {
		}

		// A count of 0 gives an empty array; a negative count makes this allocation throw
		// NegativeArraySizeException.
		result = new SGAPath[count];

		for (int i = 0; i < result.length; i++)
			result[i] = SGAPathHelper.read(in);

		return result;
	}

	/**
	 * @param out O objeto recebido
	 * @param s   Os caminhos representados por este objeto
	 */
	public static void write(OutputStream out, SGAPath[] s) {
		// The count goes first so read() knows how many structs to decode.
		out.write_long(s.length);
		for (int i = 0; i < s.length; i++) {
			SGAPathHelper.write(out, s[i]);
		}
	}

	public static void insert(Any any, SGAPath[] value) {
		// The alias type code is set before writing, so the Any describes the sequence that
		// follows.
		any.type(type());
		write(any.create_output_stream(), value);
	}

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public static TypeCode type() {
		if (_type == null) {
			synchronized (SGAPathsHelper.class) {
				if (_type == null) {
					// Built as an alias, wrapping a sequence with bound 0 (unbounded), wrapping a
					// struct that reuses SGAPathHelper.id().
					_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "SGAPaths", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_struct_tc(SGAPathHelper.id(), "SGAPath", new StructMember[]{new StructMember("path", org.omg.CORBA.ORB.init().create_string_tc(0), null), new StructMember("sizeKB", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(7)), null), new StructMember("isDir", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("isSymbolicLink", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("linkPath", org.omg.CORBA.ORB.init().create_string_tc(0), null), new StructMember("readable", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("writable", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("executable", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null), new StructMember("exists", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null)})));
				}
			}
		}
		return _type;
	}

}
