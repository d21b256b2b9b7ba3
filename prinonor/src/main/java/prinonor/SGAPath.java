/*
 * Plain data record describing one path, as returned by the daemon's getPath and getPaths. It
 * holds the location, size in kilobytes, directory and link flags with the link target, the three
 * permission flags, and whether the path exists. Fields are public and are set either directly or
 * through the full constructor.
 */
package prinonor;

public final class SGAPath
  implements 
    org.omg.CORBA.portable.IDLEntity
{
  private static final long serialVersionUID = 1L;


  public 
  SGAPath ()
  {
  }


  public SGAPath ( String path , 
                   double sizeKB , 
                   boolean isDir , 
                   boolean isSymbolicLink , 
                   String linkPath , 
                   boolean readable , 
                   boolean writable , 
                   boolean executable , 
                   boolean exists )
  {
    this.path = path;
    this.sizeKB = sizeKB;
    this.isDir = isDir;
    this.isSymbolicLink = isSymbolicLink;
    this.linkPath = linkPath;
    this.readable = readable;
    this.writable = writable;
    this.executable = executable;
    this.exists = exists;
  }


  /**
   * String fields start empty, so a record from the no-argument constructor holds no null strings;
   * numbers and flags start at 0 and false.
   */
  public String     path = "";
  /**
   * A double, so fractional kilobyte sizes are kept.
   */
  public double     sizeKB;
  public boolean    isDir;
  public boolean    isSymbolicLink;
  /**
   * Meaningful alongside isSymbolicLink; otherwise it keeps whatever the creator set, empty by
   * default.
   */
  public String     linkPath = "";
  public boolean    readable;
  public boolean    writable;
  public boolean    executable;
  public boolean    exists;

} // SGAPath
