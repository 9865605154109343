/*
 * Models an ASN.1 BMPString holding a Java String; parseContents and getContents convert it to and
 * from contents bytes through the Utf8 helper.
 */
package fm.icelink;

public class Asn1BmpString
	extends Asn1Any
{
	public Asn1BmpString()
	{

	}
	public Asn1BmpString(String value)
	{
		this.setValue(value);
	}

	public static Asn1BmpString parseContents(byte[] contents)
	{
		// The whole contents array is decoded as one string.
		return new Asn1BmpString(Utf8.decode(contents, 0, ArrayExtensions.getLength(contents)));
	}

	@Override
	public byte[] getContents()
	{
		return Utf8.encode(this.getValue());
	}

	@Override
	public void getProperties(IntegerHolder tag, IntegerHolder classScope, BooleanHolder constructed, BooleanHolder optional)
	{
		// universal class, tag 30 (BMPString)
		tag.setValue(30);
		classScope.setValue(0);
		constructed.setValue(false);
		optional.setValue(false);
	}

	/**
	 * Has no default, so getValue returns null until a value is set.
	 */
	private String _value;
	public String getValue()
	{
		return _value;
	}
	public void setValue(String value)
	{
		_value = value;
	}
}
