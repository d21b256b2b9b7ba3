package prinonor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Classe auxiliar usada para inserir um elemento de dados na representacao Any
 */
public final class SGAPathsHolder implements Streamable {

	/**
	 * Null until assigned; _write needs a non-null array with non-null elements.
	 */
	public SGAPath value[];

	public SGAPathsHolder() {
	}

	public SGAPathsHolder(SGAPath[] initial) {
		value = initial;
	}

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public TypeCode _type() {
		return SGAPathsHelper.type();
	}

	/**
	 * @param in Armazena os dados
	 */
	public void _read(InputStream in) {
		// Replaces the array wholesale with a newly read one.
		value = SGAPathsHelper.read(in);
	}

	/**
	 * @param out Recebe os dados
	 */
	public void _write(OutputStream out) {
		SGAPathsHelper.write(out, value);
	}

}
