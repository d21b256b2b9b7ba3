package prinonor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Classe auxiliar usada para inserir um elemento de dados na representacao Any
 */
public final class StringListHolder implements Streamable {

	/**
	 * Null until assigned; _write needs a non-null array because the helper reads its length.
	 */
	public String value[];

	public StringListHolder() {
	}

	public StringListHolder(String[] initial) {
		value = initial;
	}

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public TypeCode _type() {
		return StringListHelper.type();
	}

	/**
	 * @param in Armazena os dados
	 */
	public void _read(InputStream in) {
		// Replaces the array with a newly read one.
		value = StringListHelper.read(in);
	}

	/**
	 * @param out Recebe os dados
	 */
	public void _write(OutputStream out) {
		StringListHelper.write(out, value);
	}

}
