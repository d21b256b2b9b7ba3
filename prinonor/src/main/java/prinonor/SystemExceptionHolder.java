package prinonor;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Classe auxiliar usada para inserir um elemento de dados na representacao Any
 */
public final class SystemExceptionHolder implements Streamable {

	/**
	 * Null after the no-argument constructor; write ignores it, so a null value still marshals.
	 */
	public SystemException value;

	public SystemExceptionHolder() {
	}

	public SystemExceptionHolder(SystemException initial) {
		value = initial;
	}

	/**
	 * Retorna a definicao IDL do tipo
	 *
	 * @return A definicao IDL
	 */
	public TypeCode _type() {
		return SystemExceptionHelper.type();
	}

	/**
	 * @param in Armazena os dados
	 */
	public void _read(InputStream in) {
		// Always yields a new exception whose message is the repository id.
		value = SystemExceptionHelper.read(in);
	}

	/**
	 * @param out Recebe o objeto SystemException
	 */
	public void _write(OutputStream out) {
		SystemExceptionHelper.write(out, value);
	}

}
