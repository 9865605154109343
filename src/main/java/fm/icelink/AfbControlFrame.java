package fm.icelink;

/** 
 * Represents an Application-Layer Feedback Control Frame.
 *
 */
public class AfbControlFrame
	extends PayloadSpecificControlFrame
{
	/** 
	 * Initializes a new instance of the AfbControlFrame
	 * class with a sender and media SSRC.
	 * 
	 * @param senderSsrc Sender SSRC.
	 * @param mediaSsrc Media SSRC.
	*/
	public AfbControlFrame(long senderSsrc, long mediaSsrc)
	{
		// With no application data, the payload length is just the fixed feedback header.
		super(AfbControlFrame.getRegisteredFeedbackMessageType(), senderSsrc, mediaSsrc);
		
		super.setPayloadLengthWithPadding(FeedbackControlFrame.getFixedPayloadHeaderLength());
	}
	
	/** 
	 * Initializes a new instance of the AfbControlFrame
	 * class with a sender and media SSRC, and application-dependent data.
	 * 
	 * @param senderSsrc Sender SSRC.
	 * @param mediaSsrc Media SSRC.
	 * @param applicationDependentData Application-dependent data.
	 */
	public AfbControlFrame(long senderSsrc, long mediaSsrc, DataBuffer applicationDependentData)
	{
		super(AfbControlFrame.getRegisteredFeedbackMessageType(), senderSsrc, mediaSsrc, applicationDependentData);
		
		// The super constructor has already received the data, but the frame is rejected unless
		// its length is a multiple of 4 bytes. For example, 8 bytes passes and 6 bytes throws.
		if (applicationDependentData.getLength() % 4 != 0)
		{
			throw new RuntimeException(new Exception("Application-dependent data must have a length that is a multiple of 32 bits."));
		}
		
		// The payload length is the fixed header plus the data. For example, with 8 data bytes it
		// is the fixed header plus 8.
		super.setPayloadLengthWithPadding(FeedbackControlFrame.getFixedPayloadHeaderLength() + applicationDependentData.getLength());
	}
	
	/** 
	 * Initializes an instance from a byte buffer.
	 * 
	 * @param buffer Byte buffer.
	 */
	public AfbControlFrame(DataBuffer buffer)
	{
		// The payload length comes from the parsed buffer, so it is not set here.
		super(AfbControlFrame.getRegisteredFeedbackMessageType(), buffer);
	}
	
	/**
	 * Gets the registered feedback message type.
	 * 
	 * @return Integer representing the registered feedback message type.
	 */
	public static int getRegisteredFeedbackMessageType()
	{
		return 15;
	}
}
