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


  public MissingParameterException(String _reason, String[] _info)
  {
    super(_reason);
    this.parameters = _info;
  }

  public MissingParameterException(String[] parameters)
  {
    super(MissingParameterExceptionHelper.id());
    this.parameters = parameters;
  }

  public String[] parameters;
}
