/*
 * Describes one element of an ASN.1 array: its Class, a default value as raw bytes, and whether it
 * is optional.
 */
package fm.icelink;

public class Asn1ArrayElement
{
	public Asn1ArrayElement(Class type)
	{
		// No default and not optional.
		this(type, null, false);
	}
	public Asn1ArrayElement(Class type, byte[] defaultValue)
	{
		this(type, defaultValue, false);
	}
	/**
	 * All constructors end here; a null default means the element has none.
	 */
	public Asn1ArrayElement(Class type, byte[] defaultValue, boolean optional)
	{
		setType(type);
		setOptional(optional);
		setDefault(defaultValue);
	}

	private byte[] _default;
	public byte[] getDefault()
	{
		return _default;
	}
	public void setDefault(byte[] value)
	{
		_default = value;
	}

	private boolean _optional;
	public boolean getOptional()
	{
		return _optional;
	}
	public void setOptional(boolean value)
	{
		_optional = value;
	}

	private Class _type;
	public Class getType()
	{
		return _type;
	}
	public void setType(Class value)
	{
		_type = value;
	}
}
