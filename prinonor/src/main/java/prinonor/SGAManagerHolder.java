/*
 * Holds a manager reference as an in/out value and delegates its type code, reading and writing to
 * the manager helper.
 */
package prinonor;

public final class SGAManagerHolder
  implements
    org.omg.CORBA.portable.Streamable
{
  public prinonor.SGAManager value;


  public 
  SGAManagerHolder ()
  {
  }


  public 
  SGAManagerHolder ( prinonor.SGAManager initial )
  {
    this.value = initial;
  }


  public org.omg.CORBA.TypeCode 
  _type ()
  {
    return SGAManagerHelper.type ();
  }


  public void 
  _read ( org.omg.CORBA.portable.InputStream _in )
  {
    // Replaces any earlier value with the reference read from the stream.
    this.value = SGAManagerHelper.read ( _in );
  }


  public void
  _write ( org.omg.CORBA.portable.OutputStream _out )
  {
    SGAManagerHelper.write ( _out , this.value );
  }

} // SGAManagerHolder
