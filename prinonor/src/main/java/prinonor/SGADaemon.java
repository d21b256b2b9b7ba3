/*
 * A remote daemon type that joins its operations with CORBA object behaviour.
 */
package prinonor;

public interface SGADaemon
        extends SGADaemonOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface SGADaemon
