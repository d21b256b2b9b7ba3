package prinonor;

import org.omg.CORBA.UserException;

/**
 * Exceção de sistema definida na IDL prinonor
 */
public final class SystemException
		extends UserException {

	private static final long serialVersionUID = 1L;

	public SystemException() {
		// Uses the repository id as the message, matching what the helper's read produces.
		super(SystemExceptionHelper.id());
	}

	public SystemException(String reason) {
		super(reason);
	}

}
