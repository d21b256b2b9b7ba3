package prinonor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Classe auxiliar usada para inserir um elemento de dados na representacao Any
 */
public final class SGAPathHolder implements Streamable {

	/**
	 * Null after the no-argument constructor; set it before _write, which dereferences its fields.
	 */
	public SGAPath value;

	public SGAPathHolder() {
	}

	public SGAPathHolder(SGAPath initial) {
		value = initial;
	}

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public TypeCode _type() {
		return SGAPathHelper.type();
	}

	/**
	 * @param in Armazena os dados  
	 */
	public void _read(InputStream in) {
		// Replaces value with a fresh object rather than updating the old one.
		value = SGAPathHelper.read(in);
	}

	/**
	 * @param out Recebe o objeto SGAPath
	 */
	public void _write(OutputStream out) {
		SGAPathHelper.write(out, value);
	}

}
