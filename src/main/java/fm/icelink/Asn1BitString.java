/*
 * Models an ASN.1 BIT STRING whose value is kept as a String of bits; parseContents and
 * getContents convert between that String and contents bytes whose first byte counts the unused
 * trailing bits.
 */
package fm.icelink;

public class Asn1BitString
	extends Asn1Any
{
	/**
	 * Used whenever no value, or a null value, is given.
	 */
	private static String _defaultValue = "";

	public Asn1BitString()
	{
	}
	public Asn1BitString(String value)
	{
		this.setValue(value);
	}
	public Asn1BitString(byte[] value)
	{
		this.setValueBytes(value);
	}

	public static Asn1BitString parseContents(byte[] contents)
	{
		int length = ArrayExtensions.getLength(contents);
		// Contents shorter than one byte lack the unused-bit count, so no value is produced.
		if (length < 1)
		{
			return null;
		}

		// The leading byte counts the padding bits in the last data byte; the bytes after it carry
		// the bits.
		int unusedBits = (int)contents[0];

		return new Asn1BitString(Binary.bytesToBitString(contents, 1, ArrayExtensions.getLength(contents) - 1, unusedBits));
	}

	@Override
	public byte[] getContents()
	{
		// Set by bitStringToBytes to the number of padding bits it added.
		IntegerHolder unusedBits = new IntegerHolder(0);
		byte[] bits = Binary.bitStringToBytes(this.getValue(), unusedBits);

		// One extra leading byte for that count, so 3 data bytes give 4 content bytes.
		byte[] contents = new byte[1 + ArrayExtensions.getLength(bits)];
		contents[0] = (byte)unusedBits.getValue();
		BitAssistant.copy(bits, 0, contents, 1, ArrayExtensions.getLength(bits));
		return contents;
	}

	@Override
	public void getProperties(IntegerHolder tag, IntegerHolder classScope, BooleanHolder constructed, BooleanHolder optional)
	{
		// universal class, tag 3 (BIT STRING)
		tag.setValue(3);
		classScope.setValue(0);
		constructed.setValue(false);
		optional.setValue(false);
	}

	private String __value;
	public String getValue()
	{
		// Never returns null.
		return (__value != null) ? __value : _defaultValue;
	}
	public void setValue(String value)
	{
		__value = (value != null) ? value : _defaultValue;
	}

	public byte[] getValueBytes()
	{
		return Binary.bitStringToBytes(this.getValue());
	}
	public void setValueBytes(byte[] value)
	{
		this.setValue(Binary.bytesToBitString(value));
	}
}
