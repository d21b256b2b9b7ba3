/*
 * Marshals SGAProperties as two consecutive sequences: the top-level property dictionary, then one
 * dictionary per node. DictionaryHelper and NodePropertiesHelper handle the two fields. type()
 * builds the same nesting as type codes, and read() must take the fields in the order write()
 * emitted them.
 */
package prinonor;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Classe auxiliar do tipo SGAProperties
 */
public abstract class SGAPropertiesHelper {

	private static volatile TypeCode _type;

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public static TypeCode type() {
		if (_type == null) {
			synchronized (SGAPropertiesHelper.class) {
				if (_type == null) {
					// Dictionary is spelled out inline as an alias of an unbounded sequence of
					// Pair structs with string key and value, while NodeProperties reuses
					// DictionaryHelper.type() as its element type.
					_type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "SGAProperties", new StructMember[]{new StructMember("properties", org.omg.CORBA.ORB.init().create_alias_tc(DictionaryHelper.id(), "Dictionary", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_struct_tc(PairHelper.id(), "Pair", new StructMember[]{new StructMember("key", org.omg.CORBA.ORB.init().create_string_tc(0), null), new StructMember("value", org.omg.CORBA.ORB.init().create_string_tc(0), null)}))), null), new StructMember("nodesProperties", org.omg.CORBA.ORB.init().create_alias_tc(NodePropertiesHelper.id(), "NodeProperties", org.omg.CORBA.ORB.init().create_sequence_tc(0, DictionaryHelper.type())), null)});
				}
			}
		}
		return _type;
	}

	public static void insert(Any any, SGAProperties value) {
		any.type(type());
		write(any.create_output_stream(), value);
	}

	public static SGAProperties extract(Any any) {
		// The stream is closed in the finally block whether or not read() throws, and an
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
		return "IDL:prinonor/SGAProperties:1.0";
	}

	public static SGAProperties read(InputStream in) {
		SGAProperties result = new SGAProperties();
		// The properties are read before the node properties, mirroring write().
		result.properties = DictionaryHelper.read(in);
		result.nodesProperties = NodePropertiesHelper.read(in);
		return result;
	}

	/**
	 * @param out Recebe as propriedades
	 */
	public static void write(OutputStream out, SGAProperties value) {
		DictionaryHelper.write(out, value.properties);
		NodePropertiesHelper.write(out, value.nodesProperties);
	}

}
