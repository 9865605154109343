/*
 * Abstract base for ASN.1 values that hold an array of mixed values.
 */
package fm.icelink;

public abstract class Asn1Array
	extends Asn1Any
{
	private Asn1Any[] _values;
	public Asn1Any[] getValues()
	{
		return _values;
	}
	public void setValues(Asn1Any[] value)
	{
		_values = value;
	}
}
