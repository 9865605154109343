package fm.icelink.callstats;

import fm.icelink.CandidatePairState;
import fm.icelink.CandidateType;
import fm.icelink.CodecType;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction2;
import fm.icelink.IFunctionDelegate1;
import fm.icelink.JsonSerializer;
import fm.icelink.NullableBoolean;
import fm.icelink.NullableDouble;
import fm.icelink.NullableInteger;
import fm.icelink.NullableLong;
import fm.icelink.ProtocolType;

import java.util.Date;
import java.util.HashMap;

/**
 * Represents stats information for callstats.io.
 */
public class DataStatsCSStatistics {

	/**
	 * Maps a pair state to the exact text written under "state". These literals are the serialized
	 * values, so renaming one changes the output. Null or any unlisted state falls through to
	 * "unknown".
	 */
	private String candidatePairStateToString(CandidatePairState value) {
		if (value == CandidatePairState.New) {
			return "new";
		}
		else if (value == CandidatePairState.Waiting) {
			return "waiting";
		}
		else if (value == CandidatePairState.InProgress) {
			return "inprogress";
		}
		else if (value == CandidatePairState.Succeeded) {
			return "succeeded";
		}
		else if (value == CandidatePairState.Failed) {
			return "failed";
		}
		else if (value == CandidatePairState.Closed) {
			return "closed";
		}
		else if (value == CandidatePairState.ConnectivityLost) {
			return "connectivityLost";
		}
		return "unknown";
	}

	/**
	 * Unknown is listed explicitly, yet the fallback also returns "unknown". Null and any member
	 * added later map to the same text as Unknown.
	 */
	private String candidateTypeToString(CandidateType value) {
		if (value == CandidateType.Host) {
			return "host";
		}
		else if (value == CandidateType.ServerReflexive) {
			return "serverReflexive";
		}
		else if (value == CandidateType.Relayed) {
			return "relayed";
		}
		else if (value == CandidateType.PeerReflexive) {
			return "peerReflexive";
		}
		else if (value == CandidateType.Unknown) {
			return "unknown";
		}
		return "unknown";
	}

	/**
	 * Returns null rather than "unknown" for null or any value other than Encode and Decode. This
	 * differs from the other three mappers.
	 */
	private String codecTypeToString(CodecType value) {
		if (value == CodecType.Encode) {
			return "encode";
		}
		else if (value == CodecType.Decode) {
			return "decode";
		}
		return null;
	}

	/**
	 * Tls is kept distinct from Tcp in the output. Null and any unlisted protocol give "unknown",
	 * the same as ProtocolType.Unknown.
	 */
	private String protocolTypeToString(ProtocolType value) {
		if (value == ProtocolType.Udp) {
			return "udp";
		}
		else if (value == ProtocolType.Tcp) {
			return "tcp";
		}
		else if (value == ProtocolType.Tls) {
			return "tls";
		}
		else if (value == ProtocolType.Unknown) {
			return "unknown";
		}
		return "unknown";
	}

	/**
	 * Serializes the given statistics to a JSON string.
	 */
	public static String toJson(final DataStatsCSStatistics value) {
		// serializeObject calls back with the instance and a property map, and all key selection
		// happens in serializeProperties. Adding a property therefore means adding a branch there,
		// not here.
		return JsonSerializer.serializeObject(value, new IAction2<DataStatsCSStatistics, HashMap<String, String>>() {
			public void invoke(DataStatsCSStatistics o1, HashMap<String, String> o2) {
					o1.serializeProperties(o2);
			}		
		});
	}

	/**
	 * Serializes the given statistics array to a JSON string.
	 */
	public static String toJsonArray(final DataStatsCSStatistics[] value) {
		// Each array element is serialized through the static toJson, so array items and single
		// objects have identical shapes.
		return JsonSerializer.serializeObjectArray(value, new IFunctionDelegate1<DataStatsCSStatistics, String>() {
			public String getId() {
				// A fixed name for this delegate that matches the static toJson it wraps. It is
				// kept as a literal rather than derived at runtime.
				return "fm.icelink.callstats.DataStatsCSStatistics.toJson";
			}
			
			public String invoke(DataStatsCSStatistics o) {
				return DataStatsCSStatistics.toJson(o);
			}		
		});
	}

	/**
	 * Leaves the String and enum fields null and the Nullable fields as empty wrappers. The
	 * timestamp is the moment of construction.
	 */
	public DataStatsCSStatistics() {
	}

	/**
	 * Every Nullable field starts as an empty wrapper rather than null, because
	 * serializeProperties calls getHasValue() on it unconditionally.
	 */
	private NullableLong _audioLevel = new NullableLong();

	/**
	 * Gets an estimate of the volume level of the local input device.
	 *
	 */
	public NullableLong getAudioLevel() {
		// Returns the held wrapper itself, not a copy.
		return _audioLevel;
	}

	private NullableLong _bytesReceived = new NullableLong();

	/**
	 * Gets the number of payload bytes received.
	 *
	 */
	public NullableLong getBytesReceived() {
		return _bytesReceived;
	}

	private NullableLong _bytesSent = new NullableLong();

	/**
	 * Gets the number of payload bytes sent.
	 *
	 */
	public NullableLong getBytesSent() {
		return _bytesSent;
	}

	/**
	 * The enum fields start null, not as the assigned-value-0 member. serializeProperties compares
	 * them to that member through Global.equals.
	 */
	private CandidateType _candidateType;

	/**
	 * Gets the type of ICE candidate.
	 *
	 */
	public CandidateType getCandidateType() {
		return _candidateType;
	}

	private NullableInteger _clockRate = new NullableInteger();

	/**
	 * Gets the clock rate of the media packetization.
	 *
	 */
	public NullableInteger getClockRate() {
		return _clockRate;
	}

	private String _codecId;

	/**
	 * Gets the codec ID of the codec statistics object describing the codecs negotiated during signaling.
	 *
	 */
	public String getCodecId() {
		return _codecId;
	}

	private CodecType _codecType;

	/**
	 * Gets the type of codec (ie. encode or decode).
	 *
	 */
	public CodecType getCodecType() {
		return _codecType;
	}

	private NullableLong _consentRequestsSent = new NullableLong();

	/**
	 * Gets the consent requests sent.
	 *
	 */
	public NullableLong getConsentRequestsSent() {
		return _consentRequestsSent;
	}

	private String _csId;

	/**
	 * Gets the ID that uniquely identifies the active stats.
	 *
	 * @remarks
	 * Avoid setting this property unless you know what you are doing and 
	 * ensure that the value is truly unique.
	 */
	public String getCsId() {
		return _csId;
	}

	/**
	 * Sets the ID that uniquely identifies the active stats.
	 *
	 * @remarks
	 * Avoid setting this property unless you know what you are doing and 
	 * ensure that the value is truly unique.
	 */
	public void setCsId(String value) {
		// Only a non-null id reaches the output, under the key "id".
		_csId = value;
	}

	/**
	 * Set at construction because serializeProperties always writes a timestamp. Two instances
	 * built at different moments therefore differ here even when nothing else is set.
	 */
	private Date _csTimestamp = new Date();

	/**
	 * Gets the timestamp of the stats.
	 *
	 * @remarks
	 * Avoid setting this property unless you know what you are doing.
	 */
	public Date getCsTimestamp() {
		return _csTimestamp;
	}

	/**
	 * Sets the timestamp of the stats.
	 *
	 * @remarks
	 * Avoid setting this property unless you know what you are doing.
	 */
	public void setCsTimestamp(Date value) {
		// No null check is made here. The value is handed straight to
		// Utility.dateTimeToCallStatsMillis at serialization.
		_csTimestamp = value;
	}

	private String _csType;

	/**
	 * Gets the type of the active stats.
	 *
	 * @remarks
	 * Avoid setting this property unless you know what you are doing.
	 */
	public String getCsType() {
		return _csType;
	}

	/**
	 * Sets the type of the active stats.
	 *
	 * @remarks
	 * Avoid setting this property unless you know what you are doing.
	 */
	public void setCsType(String value) {
		// Written under "type" only when non-null.
		_csType = value;
	}

	private NullableDouble _currentRoundTripTime = new NullableDouble();

	/**
	 * Gets the current round trip time.
	 *
	 */
	public NullableDouble getCurrentRoundTripTime() {
		return _currentRoundTripTime;
	}

	private NullableLong _firCount = new NullableLong();

	/**
	 * Gets the full intra-request count received (decoder only).
	 *
	 */
	public NullableLong getFirCount() {
		return _firCount;
	}

	private NullableInteger _fractionLost = new NullableInteger();

	/**
	 * Gets the fraction packet lost.
	 *
	 */
	public NullableInteger getFractionLost() {
		return _fractionLost;
	}

	private NullableInteger _frameHeight = new NullableInteger();

	/**
	 * Gets the height of the frames originating from the local input device and sent to the encoder.
	 *
	 */
	public NullableInteger getFrameHeight() {
		return _frameHeight;
	}

	private NullableInteger _frameWidth = new NullableInteger();

	/**
	 * Gets the width of the frames originating from the local input device and sent to the encoder.
	 *
	 */
	public NullableInteger getFrameWidth() {
		return _frameWidth;
	}

	private NullableLong _framesDecoded = new NullableLong();

	/**
	 * Gets the total number of frames correctly decoded for this RTP stream (i.e., frames that would be displayed if no frames are dropped).
	 *
	 */
	public NullableLong getFramesDecoded() {
		return _framesDecoded;
	}

	private NullableLong _framesDropped = new NullableLong();

	/**
	 * Gets the total number of frames dropped predecode.
	 *
	 */
	public NullableLong getFramesDropped() {
		return _framesDropped;
	}

	private NullableLong _framesReceived = new NullableLong();

	/**
	 * Gets the total number of frames received.
	 *
	 */
	public NullableLong getFramesReceived() {
		return _framesReceived;
	}

	private NullableLong _framesSent = new NullableLong();

	/**
	 * Gets the total number of frames sent for this SSRC.
	 *
	 */
	public NullableLong getFramesSent() {
		return _framesSent;
	}

	private String _ip;

	/**
	 * Gets the ICE candidate IP address.
	 *
	 */
	public String getIP() {
		return _ip;
	}

	private NullableBoolean _isRemote = new NullableBoolean();

	/**
	 * Gets whether the source of the statistics is local or remote.
	 *
	 */
	public NullableBoolean getIsRemote() {
		return _isRemote;
	}

	private NullableInteger _jitter = new NullableInteger();

	/**
	 * Gets the jitter.
	 *
	 */
	public NullableInteger getJitter() {
		return _jitter;
	}

	private String _kind;

	/**
	 * Gets the media type (ie. video or audio).
	 *
	 */
	public String getKind() {
		return _kind;
	}

	private String _localCandidateId;

	/**
	 * Gets the ID of the ICE candidate describing the local candidate.
	 *
	 */
	public String getLocalCandidateId() {
		return _localCandidateId;
	}

	private String _localCertificateId;

	/**
	 * Gets the ID to the local certificate.
	 *
	 */
	public String getLocalCertificateId() {
		return _localCertificateId;
	}

	private String _mediaType;

	/**
	 * Gets the media type.
	 *
	 */
	public String getMediaType() {
		return _mediaType;
	}

	private String _mimeType;

	/**
	 * Gets the mime type.
	 *
	 */
	public String getMimeType() {
		return _mimeType;
	}

	private NullableLong _nackCount = new NullableLong();

	/**
	 * Gets the negative acknowledge count.
	 *
	 */
	public NullableLong getNackCount() {
		return _nackCount;
	}

	private NullableBoolean _nominated = new NullableBoolean();

	/**
	 * Gets whether or not this candidate pair has been nominated.
	 *
	 */
	public NullableBoolean getNominated() {
		return _nominated;
	}

	private NullableLong _packetsLost = new NullableLong();

	/**
	 * Gets the packets lost.
	 *
	 */
	public NullableLong getPacketsLost() {
		return _packetsLost;
	}

	private NullableLong _packetsReceived = new NullableLong();

	/**
	 * Gets the packets received.
	 *
	 */
	public NullableLong getPacketsReceived() {
		return _packetsReceived;
	}

	private NullableLong _packetsSent = new NullableLong();

	/**
	 * Gets the packets sent.
	 *
	 */
	public NullableLong getPacketsSent() {
		return _packetsSent;
	}

	private NullableInteger _payloadType = new NullableInteger();

	/**
	 * Gets the payload type.
	 *
	 */
	public NullableInteger getPayloadType() {
		return _payloadType;
	}

	private NullableLong _pliCount = new NullableLong();

	/**
	 * Gets the picture loss indication count.
	 *
	 */
	public NullableLong getPliCount() {
		return _pliCount;
	}

	private NullableInteger _port = new NullableInteger();

	/**
	 * Gets the ICE candidate port number.
	 *
	 */
	public NullableInteger getPort() {
		return _port;
	}

	private NullableLong _priority = new NullableLong();

	/**
	 * Gets the ICE candidate priority.
	 *
	 * @remarks
	 * The higher the value, the more favorable the candidate will be
	 * selected.
	 */
	public NullableLong getPriority() {
		return _priority;
	}

	private ProtocolType _protocolType;

	/**
	 * Gets the ICE candidate protocol type.
	 *
	 */
	public ProtocolType getProtocolType() {
		return _protocolType;
	}

	private NullableLong _qpSum = new NullableLong();

	/**
	 * Gets the sum of quantization parameter values for this RTP stream.
	 *
	 */
	public NullableLong getQpSum() {
		return _qpSum;
	}

	private String _remoteCandidateId;

	/**
	 * Gets the ID of the ICE candidate describing the remote candidate.
	 *
	 */
	public String getRemoteCandidateId() {
		return _remoteCandidateId;
	}

	private String _remoteCertificateId;

	/**
	 * Gets the ID to the remote certificate.
	 *
	 */
	public String getRemoteCertificateId() {
		return _remoteCertificateId;
	}

	private NullableLong _requestsReceived = new NullableLong();

	/**
	 * Gets the number of ICE binding requests received.
	 *
	 */
	public NullableLong getRequestsReceived() {
		return _requestsReceived;
	}

	private NullableLong _requestsSent = new NullableLong();

	/**
	 * Gets the number of ICE binding requests sent.
	 *
	 */
	public NullableLong getRequestsSent() {
		return _requestsSent;
	}

	private NullableLong _responsesReceived = new NullableLong();
	/**
	 * Gets the number of ICE binding responses received.
	 *
	 */
	public NullableLong getResponsesReceived() {
		return _responsesReceived;
	}

	private NullableLong _responsesSent = new NullableLong();

	/**
	 * Gets the number of ICE binding responses sent.
	 *
	 */
	public NullableLong getResponsesSent() {
		return _responsesSent;
	}

	private String _selectedCandidatePairId;

	/**
	 * Gets the ID of the candidate pair.
	 *
	 * @remarks
	 * The candidate pair is the pair of local and remote candidates in use
	 * for this media stream.
	 */
	public String getSelectedCandidatePairId() {
		return _selectedCandidatePairId;
	}

	private NullableLong _sliCount = new NullableLong();

	/**
	 * Gets the slice loss indication count.
	 *
	 */
	public NullableLong getSliCount() {
		return _sliCount;
	}

	private NullableLong _ssrc = new NullableLong();

	/**
	 * Gets the SSRC.
	 *
	 */
	public NullableLong getSsrc() {
		return _ssrc;
	}

	private CandidatePairState _state;

	/**
	 * Gets the ICE candidate pair state.
	 *
	 */
	public CandidatePairState getState() {
		return _state;
	}

	private NullableDouble _totalRoundTripTime = new NullableDouble();

	/**
	 * Gets the total round trip time.
	 *
	 */
	public NullableDouble getTotalRoundTripTime() {
		return _totalRoundTripTime;
	}

	private String _trackId;

	/**
	 * Gets the track ID.
	 *
	 */
	public String getTrackId() {
		return _trackId;
	}

	private String _transportId;

	/**
	 * Gets the ID of the 'transport' statistics for the transport used to create this candidate.
	 *
	 */
	public String getTransportId() {
		return _transportId;
	}

	/**
	 * Writes the set properties into the given JSON property map.
	 */
	public void serializeProperties(HashMap<String, String> items) {
		// Writes only the keys that carry a value. String fields are skipped when null, and
		// Nullable wrappers are skipped when getHasValue() is false, so a fresh instance yields
		// only "timestamp". Every Nullable getter is dereferenced here with no null check, so each
		// of those fields must hold a wrapper (empty or not) and never null, or this method throws
		// NullPointerException.
		if (getCsId() != null) {
			// The JSON key is "id", not "csId". Each value is first turned into JSON text by a
			// JsonSerializer.serialize* call, so the map holds encoded fragments under plain key
			// names.
			HashMapExtensions.set(HashMapExtensions.getItem(items), "id", JsonSerializer.serializeString(getCsId()));
		}

		// The timestamp is written unconditionally, with no null check, through
		// Utility.dateTimeToCallStatsMillis. It defaults to the construction time, so it is
		// present even when nothing else is set.
		HashMapExtensions.set(HashMapExtensions.getItem(items), "timestamp", Utility.dateTimeToCallStatsMillis(getCsTimestamp()));

		if (getCsType() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "type", JsonSerializer.serializeString(getCsType()));
		}

		// Keys are set in a fixed sequence, but items is a HashMap, so that sequence does not by
		// itself fix the key order of the output.
		if (getPriority().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "priority", JsonSerializer.serializeLong(getPriority()));
		}

		if (getTransportId() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "transportId", JsonSerializer.serializeString(getTransportId()));
		}

		if (getIsRemote().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "isRemote", JsonSerializer.serializeBoolean(getIsRemote()));
		}

		if (getIP() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "ip", JsonSerializer.serializeString(getIP()));
		}

		if (getPort().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "port", JsonSerializer.serializeInteger(getPort()));
		}

		// For the enum-typed fields, the member whose assigned value is 0 counts as "not set", and
		// the key is left out when the field equals it. The same rule guards candidateType, state
		// and codecType below, so setting that member is the way to drop the key.
		if (getProtocolType() != null && !Global.equals(getProtocolType(), ProtocolType.getByAssignedValue(0))) {
			// The written string comes from protocolTypeToString, not from the enum's own name. A
			// value it does not list is written as "unknown".
			HashMapExtensions.set(HashMapExtensions.getItem(items), "protocol", JsonSerializer.serializeString(protocolTypeToString(getProtocolType())));
		}

		if (getCandidateType() != null && !Global.equals(getCandidateType(), CandidateType.getByAssignedValue(0))) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "candidateType", JsonSerializer.serializeString(candidateTypeToString(getCandidateType())));
		}

		if (getLocalCandidateId() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "localCandidateId", JsonSerializer.serializeString(getLocalCandidateId()));
		}

		if (getRemoteCandidateId() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "remoteCandidateId", JsonSerializer.serializeString(getRemoteCandidateId()));
		}

		if (getState() != null && !Global.equals(getState(), CandidatePairState.getByAssignedValue(0))) {
			// The state text comes from candidatePairStateToString, so its spellings
			// ("inprogress", "connectivityLost") are what appears in the JSON.
			HashMapExtensions.set(HashMapExtensions.getItem(items), "state", JsonSerializer.serializeString(candidatePairStateToString(getState())));
		}

		if (getNominated().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "nominated", JsonSerializer.serializeBoolean(getNominated()));
		}

		if (getBytesSent().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "bytesSent", JsonSerializer.serializeLong(getBytesSent()));
		}

		if (getBytesReceived().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "bytesReceived", JsonSerializer.serializeLong(getBytesReceived()));
		}

		if (getTotalRoundTripTime().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "totalRoundTripTime", JsonSerializer.serializeDouble(getTotalRoundTripTime()));
		}

		if (getCurrentRoundTripTime().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "currentRoundTripTime", JsonSerializer.serializeDouble(getCurrentRoundTripTime()));
		}

		if (getRequestsReceived().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "requestsReceived", JsonSerializer.serializeLong(getRequestsReceived()));
		}

		if (getRequestsSent().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "requestsSent", JsonSerializer.serializeLong(getRequestsSent()));
		}

		if (getResponsesReceived().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "responsesReceived", JsonSerializer.serializeLong(getResponsesReceived()));
		}

		if (getResponsesSent().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "responsesSent", JsonSerializer.serializeLong(getResponsesSent()));
		}

		if (getConsentRequestsSent().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "consentRequestsSent", JsonSerializer.serializeLong(getConsentRequestsSent()));
		}

		if (getKind() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "kind", JsonSerializer.serializeString(getKind()));
		}

		if (getFramesReceived().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "framesReceived", JsonSerializer.serializeLong(getFramesReceived()));
		}

		if (getFramesDecoded().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "framesDecoded", JsonSerializer.serializeLong(getFramesDecoded()));
		}

		if (getFramesDropped().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "framesDropped", JsonSerializer.serializeLong(getFramesDropped()));
		}

		if (getAudioLevel().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "audioLevel", JsonSerializer.serializeLong(getAudioLevel()));
		}

		if (getFrameWidth().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "frameWidth", JsonSerializer.serializeInteger(getFrameWidth()));
		}

		if (getFrameHeight().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "frameHeight", JsonSerializer.serializeInteger(getFrameHeight()));
		}

		if (getFramesSent().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "framesSent", JsonSerializer.serializeLong(getFramesSent()));
		}

		if (getSsrc().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "ssrc", JsonSerializer.serializeLong(getSsrc()));
		}

		if (getMediaType() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "mediaType", JsonSerializer.serializeString(getMediaType()));
		}

		if (getTrackId() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "trackId", JsonSerializer.serializeString(getTrackId()));
		}

		if (getCodecId() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "codecId", JsonSerializer.serializeString(getCodecId()));
		}

		if (getPacketsLost().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "packetsLost", JsonSerializer.serializeLong(getPacketsLost()));
		}

		if (getJitter().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "jitter", JsonSerializer.serializeInteger(getJitter()));
		}

		if (getPacketsReceived().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "packetsReceived", JsonSerializer.serializeLong(getPacketsReceived()));
		}

		if (getFractionLost().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "fractionLost", JsonSerializer.serializeInteger(getFractionLost()));
		}

		if (getFirCount().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "firCount", JsonSerializer.serializeLong(getFirCount()));
		}

		if (getPliCount().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "pliCount", JsonSerializer.serializeLong(getPliCount()));
		}

		if (getNackCount().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "nackCount", JsonSerializer.serializeLong(getNackCount()));
		}

		if (getQpSum().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "qpSum", JsonSerializer.serializeLong(getQpSum()));
		}

		if (getSliCount().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "sliCount", JsonSerializer.serializeLong(getSliCount()));
		}

		if (getPacketsSent().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "packetsSent", JsonSerializer.serializeLong(getPacketsSent()));
		}

		if (getSelectedCandidatePairId() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "selectedCandidatePairId", JsonSerializer.serializeString(getSelectedCandidatePairId()));
		}

		if (getLocalCertificateId() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "localCertificateId", JsonSerializer.serializeString(getLocalCertificateId()));
		}

		if (getRemoteCertificateId() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "remoteCertificateId", JsonSerializer.serializeString(getRemoteCertificateId()));
		}

		// Unlike the other enum mappers, codecTypeToString returns null for anything but Encode or
		// Decode. The codecType value then depends on how serializeString treats null.
		if (getCodecType() != null && !Global.equals(getCodecType(), CodecType.getByAssignedValue(0))) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "codecType", JsonSerializer.serializeString(codecTypeToString(getCodecType())));
		}

		if (getPayloadType().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "payloadType", JsonSerializer.serializeInteger(getPayloadType()));
		}

		if (getMimeType() != null) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "mimeType", JsonSerializer.serializeString(getMimeType()));
		}

		if (getClockRate().getHasValue()) {
			HashMapExtensions.set(HashMapExtensions.getItem(items), "clockRate", JsonSerializer.serializeInteger(getClockRate()));
		}
	}

	/**
	 * Sets an estimate of the volume level of the local input device.
	 */
	public void setAudioLevel(NullableLong value) {
		// Pass an empty NullableLong to clear the value, never null. serializeProperties calls
		// getHasValue() on the stored wrapper and would throw on null. The same rule holds for
		// every setter that takes a Nullable type.
		_audioLevel = value;
	}

	/**
	 * Sets the number of payload bytes received.
	 */
	public void setBytesReceived(NullableLong value) {
		_bytesReceived = value;
	}

	/**
	 * Sets the number of payload bytes sent.
	 */
	public void setBytesSent(NullableLong value) {
		_bytesSent = value;
	}

	/**
	 * Sets the type of ICE candidate.
	 */
	public void setCandidateType(CandidateType value) {
		// Setting the member whose assigned value is 0 removes "candidateType" from the output.
		// Any other value is written through candidateTypeToString.
		_candidateType = value;
	}

	/**
	 * Sets the clock rate of the media packetization.
	 */
	public void setClockRate(NullableInteger value) {
		_clockRate = value;
	}

	/**
	 * Sets the codec ID of the codec statistics object describing the codecs negotiated during signaling.
	 */
	public void setCodecId(String value) {
		_codecId = value;
	}

	/**
	 * Sets the type of codec (ie. encode or decode).
	 */
	public void setCodecType(CodecType value) {
		// Only Encode and Decode map to text. Other values, apart from the assigned-value-0 member
		// that is skipped, are passed to serializeString as null.
		_codecType = value;
	}

	/**
	 * Sets the consent requests sent.
	 */
	public void setConsentRequestsSent(NullableLong value) {
		_consentRequestsSent = value;
	}

	/**
	 * Sets the current round trip time.
	 */
	public void setCurrentRoundTripTime(NullableDouble value) {
		_currentRoundTripTime = value;
	}

	/**
	 * Sets the full intra-request count received (decoder only).
	 */
	public void setFirCount(NullableLong value) {
		_firCount = value;
	}

	/**
	 * Sets the fraction packet lost.
	 */
	public void setFractionLost(NullableInteger value) {
		_fractionLost = value;
	}

	/**
	 * Sets the height of the frames originating from the local input device and sent to the encoder.
	 */
	public void setFrameHeight(NullableInteger value) {
		_frameHeight = value;
	}

	/**
	 * Sets the width of the frames originating from the local input device and sent to the encoder.
	 */
	public void setFrameWidth(NullableInteger value) {
		_frameWidth = value;
	}

	/**
	 * Sets the total number of frames correctly decoded for this RTP stream (i.e., frames that would be displayed if no frames are dropped).
	 */
	public void setFramesDecoded(NullableLong value) {
		_framesDecoded = value;
	}

	/**
	 * Sets the total number of frames dropped predecode.
	 */
	public void setFramesDropped(NullableLong value) {
		_framesDropped = value;
	}

	/**
	 * Sets the total number of frames received.
	 */
	public void setFramesReceived(NullableLong value) {
		_framesReceived = value;
	}

	/**
	 * Sets the total number of frames sent for this SSRC.
	 */
	public void setFramesSent(NullableLong value) {
		_framesSent = value;
	}

	/**
	 * Sets the ICE candidate IP address.
	 */
	public void setIP(String value) {
		_ip = value;
	}

	/**
	 * Sets whether the source of the statistics is local or remote.
	 */
	public void setIsRemote(NullableBoolean value) {
		_isRemote = value;
	}

	/**
	 * Sets the jitter.
	 */
	public void setJitter(NullableInteger value) {
		_jitter = value;
	}

	/**
	 * Sets the media type (ie. video or audio).
	 */
	public void setKind(String value) {
		_kind = value;
	}

	/**
	 * Sets the ID of the ICE candidate describing the local candidate.
	 */
	public void setLocalCandidateId(String value) {
		_localCandidateId = value;
	}

	/**
	 * Sets the ID to the local certificate.
	 */
	public void setLocalCertificateId(String value) {
		_localCertificateId = value;
	}

	/**
	 * Sets the media type.
	 */
	public void setMediaType(String value) {
		_mediaType = value;
	}

	/**
	 * Sets the mime type.
	 */
	public void setMimeType(String value) {
		_mimeType = value;
	}

	/**
	 * Sets the negative acknowledge count.
	 */
	public void setNackCount(NullableLong value) {
		_nackCount = value;
	}

	/**
	 * Sets whether or not this candidate pair has been nominated.
	 */
	public void setNominated(NullableBoolean value) {
		_nominated = value;
	}

	/**
	 * Sets the packets lost.
	 */
	public void setPacketsLost(NullableLong value) {
		_packetsLost = value;
	}

	/**
	 * Sets the packets received.
	 */
	public void setPacketsReceived(NullableLong value) {
		_packetsReceived = value;
	}

	/**
	 * Sets the packets sent.
	 */
	public void setPacketsSent(NullableLong value) {
		_packetsSent = value;
	}

	/**
	 * Sets the payload type.
	 */
	public void setPayloadType(NullableInteger value) {
		_payloadType = value;
	}

	/**
	 * Sets the picture loss indication count.
	 */
	public void setPliCount(NullableLong value) {
		_pliCount = value;
	}

	/**
	 * Sets the ICE candidate port number.
	 */
	public void setPort(NullableInteger value) {
		_port = value;
	}

	/**
	 * Sets the ICE candidate priority.
	 */
	public void setPriority(NullableLong value) {
		_priority = value;
	}

	/**
	 * Sets the ICE candidate protocol type.
	 */
	public void setProtocolType(ProtocolType value) {
		// Setting the assigned-value-0 member removes "protocol" from the output.
		_protocolType = value;
	}

	/**
	 * Sets the sum of quantization parameter values for this RTP stream.
	 */
	public void setQpSum(NullableLong value) {
		_qpSum = value;
	}

	/**
	 * Sets the ID of the ICE candidate describing the remote candidate.
	 */
	public void setRemoteCandidateId(String value) {
		_remoteCandidateId = value;
	}

	/**
	 * Sets the ID to the remote certificate.
	 */
	public void setRemoteCertificateId(String value) {
		_remoteCertificateId = value;
	}

	/**
	 * Sets the number of ICE binding requests received.
	 */
	public void setRequestsReceived(NullableLong value) {
		_requestsReceived = value;
	}

	/**
	 * Sets the number of ICE binding requests sent.
	 */
	public void setRequestsSent(NullableLong value) {
		_requestsSent = value;
	}

	/**
	 * Sets the number of ICE binding responses received.
	 */
	public void setResponsesReceived(NullableLong value) {
		_responsesReceived = value;
	}

	/**
	 * Sets the number of ICE binding responses sent.
	 */
	public void setResponsesSent(NullableLong value) {
		_responsesSent = value;
	}

	/**
	 * Sets the ID of the candidate pair.
	 */
	public void setSelectedCandidatePairId(String value) {
		_selectedCandidatePairId = value;
	}

	/**
	 * Sets the slice loss indication count.
	 */
	public void setSliCount(NullableLong value) {
		_sliCount = value;
	}

	/**
	 * Sets the SSRC.
	 */
	public void setSsrc(NullableLong value) {
		_ssrc = value;
	}

	/**
	 * Sets the ICE candidate pair state.
	 */
	public void setState(CandidatePairState value) {
		// Setting the assigned-value-0 member removes "state" from the output.
		_state = value;
	}

	/**
	 * Sets the total round trip time.
	 */
	public void setTotalRoundTripTime(NullableDouble value) {
		_totalRoundTripTime = value;
	}

	/**
	 * Sets the track ID.
	 */
	public void setTrackId(String value) {
		_trackId = value;
	}

	/**
	 * Sets the ID of the 'transport' statistics for the transport used to create this candidate.
	 */
	public void setTransportId(String value) {
		_transportId = value;
	}

	/**
	 * Serializes this instance to a JSON string.
	 */
	public String toJson() {
		// Same output as the static toJson(this), and so also the same as one element of
		// toJsonArray.
		return toJson(this);
	}
}
