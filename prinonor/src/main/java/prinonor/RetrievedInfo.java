/*
 * Struct that pairs a command id string with a reference to an SGACommand object; cmdId defaults
 * to empty and cmdRef to null.
 */
package prinonor;

public final class RetrievedInfo implements org.omg.CORBA.portable.IDLEntity
{
	private static final long serialVersionUID = 1L;

	public RetrievedInfo()
	{
	}
	public RetrievedInfo
	(
		java.lang.String _cmdId,
		prinonor.SGACommand _cmdRef
	)
	{
		cmdId = _cmdId;
		cmdRef = _cmdRef;
	}
	public java.lang.String cmdId = "";
	public prinonor.SGACommand cmdRef;

}
