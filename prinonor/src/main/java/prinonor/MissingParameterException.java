/*
 * Declares a CORBA user exception that carries an array of parameter names.
 */
package prinonor;

/**
 * IDL MissingParameterException
 */
@SuppressWarnings("hiding")
public final class MissingParameterException 
  extends org.omg.CORBA.UserException
{
  private final static long serialVersionUID = 1L;

  public MissingParameterException()
  {
    super(MissingParameterExceptionHelper.id());
  }


  public MissingParameterException(String _reason, String[] parameters)
  {
    super(_reason);
    this.parameters = parameters;
  }

  public MissingParameterException(String[] parameters)
  {
    super(MissingParameterExceptionHelper.id());
    this.parameters = parameters;
  }

  /**
   * It has no initializer, so it stays null after the no-argument constructor until read or a
   * caller sets it.
   */
  public String[] parameters;
}
