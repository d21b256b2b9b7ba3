/*
 * Encodes a string array as a length-prefixed sequence, and type() describes it as an alias over
 * an unbounded string sequence. read() checks the prefix against the stream's available bytes
 * before allocating the array.
 */
package prinonor;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Classe auxiliar do tipo StringList
 */
public abstract class StringListHelper {

	private static volatile TypeCode _type;

	/**
	 * Retorna o id
	 *
	 * @return O id
	 */
	public static String id() {
		return "IDL:prinonor/StringList:1.0";
	}

	public static String[] extract(Any any) {
		// An Any whose type is null is refused with BAD_OPERATION.
		if (any.type().kind() == TCKind.tk_null)
			throw new BAD_OPERATION("Can't extract from Any with null type.");

		return read(any.create_input_stream());

	}

	public static String[] read(InputStream in) {
		String[] result;
		int count;

		count = in.read_long();

		try {
			int available = in.available();

			// A count of 5 with 3 bytes available throws MARSHAL; 0 available, or an IOException
			// from available(), skips the check.
			if (available > 0 && count > available)
				throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + count);
		} catch (IOException _ex) {
		}

		// Count 0 yields an empty array; a negative count throws NegativeArraySizeException.
		result = new String[count];

		for (int i = 0; i < result.length; i++)
			result[i] = in.read_string();

		return result;
	}

	/**
	 * @param out O objeto recebido
	 * @param s   As strings representadas por este objeto
	 */
	public static void write(OutputStream out, String[] s) {
		// The length goes first, then each string in index order, which is what read() expects.
		out.write_long(s.length);
		for (int i = 0; i < s.length; i++) {
			out.write_string(s[i]);
		}
	}

	public static void insert(Any any, String[] value) {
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
			synchronized (StringListHelper.class) {
				if (_type == null) {
					_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "StringList", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_string_tc(0)));
				}
			}
		}
		return _type;
	}

}
