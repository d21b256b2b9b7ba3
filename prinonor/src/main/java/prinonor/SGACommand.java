/*
 * A remote command type that joins its operations with CORBA object behaviour.
 */
package prinonor;

public interface SGACommand
        extends SGACommandOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface SGACommand
