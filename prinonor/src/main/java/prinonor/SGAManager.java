/*
 * Remote manager reference type: manager operations plus CORBA object identity.
 */
package prinonor;

public interface SGAManager 
  extends 
    SGAManagerOperations , 
    org.omg.CORBA.Object , 
    org.omg.CORBA.portable.IDLEntity
{
} // SGAManager
