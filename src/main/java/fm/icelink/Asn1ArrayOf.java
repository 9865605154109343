/*
 * Abstract base for ASN.1 values holding an array of one element type T.
 */
package fm.icelink;

public abstract class Asn1ArrayOf<T extends Asn1Any>
	extends Asn1Any
{
	private T[] _values;
	public T[] getValues()
	{
		return _values;
	}
	public void setValues(T[] value)
	{
		_values = value;
	}
}
