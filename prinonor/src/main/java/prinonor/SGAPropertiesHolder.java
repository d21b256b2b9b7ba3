package prinonor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Classe auxiliar usada para inserir um elemento de dados na representacao Any
 */
public final class SGAPropertiesHolder implements Streamable {

	/**
	 * Null after the no-argument constructor; the helper's write dereferences it, so set it first.
	 */
	public SGAProperties value;

	public SGAPropertiesHolder() {
	}

	public SGAPropertiesHolder(SGAProperties initial) {
		value = initial;
	}

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public TypeCode _type() {
		return SGAPropertiesHelper.type();
	}

	/**
	 * @param in Armazena os dados
	 */
	public void _read(InputStream in) {
		// Replaces value with a newly built object rather than updating the existing one.
		value = SGAPropertiesHelper.read(in);
	}

	/**
	 * @param out Recebe o objeto SGAProperties
	 */
	public void _write(OutputStream out) {
		SGAPropertiesHelper.write(out, value);
	}

}
