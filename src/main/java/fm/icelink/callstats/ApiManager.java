/*
 * Turns the state and statistics of a media connection into JSON events and posts them over HTTP
 * to a remote stats service, authenticating with a bearer token. Public handlers read a
 * Connection, fill a request object, and pass it through a private wrapper that rejects a null
 * request and then calls postData. postData fetches a token through getAccessToken, which signs a
 * fresh claim and exchanges it only when the cached token has expired. It then picks a URL from
 * getEndpoint and sends the request synchronously. The instance shares two pieces of mutable
 * state: the cached access token, and the conference session id that joinConference stores and
 * that every endpoint except the join path embeds, so joinConference must succeed before the other
 * events reach a complete path.
 */
package fm.icelink.callstats;

import fm.icelink.ArrayListExtensions;
import fm.icelink.CandidatePairStats;
import fm.icelink.CandidateStats;
import fm.icelink.CodecStats;
import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.ConnectionStats;
import fm.icelink.DateExtensions;
import fm.icelink.EcdsaKey;
import fm.icelink.Global;
import fm.icelink.Guid;
import fm.icelink.HashMapExtensions;
import fm.icelink.HttpMethod;
import fm.icelink.HttpRequestArgs;
import fm.icelink.HttpResponseArgs;
import fm.icelink.HttpTransfer;
import fm.icelink.HttpTransferFactory;
import fm.icelink.ILog;
import fm.icelink.IceConnectionState;
import fm.icelink.IceGatheringState;
import fm.icelink.Log;
import fm.icelink.LongExtensions;
import fm.icelink.MediaReceiverStats;
import fm.icelink.MediaSenderStats;
import fm.icelink.MediaStreamStats;
import fm.icelink.MediaTrackStats;
import fm.icelink.NullableBoolean;
import fm.icelink.NullableDouble;
import fm.icelink.NullableInteger;
import fm.icelink.NullableLong;
import fm.icelink.SignallingState;
import fm.icelink.StreamStats;
import fm.icelink.StringExtensions;
import fm.icelink.TransportStats;
import fm.icelink.UnixTimestamp;
import fm.icelink.sdp.MediaDescription;
import fm.icelink.sdp.MediaType;
import fm.icelink.sdp.rtp.SsrcAttribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/// The API Manager class for invoking stats endpoints
/**
 *  Handles authentication, event modelling and invocations
 */
public class ApiManager {

	/**
	 * One logger for all instances. It records token failures, request bodies at verbose level,
	 * responses at debug or error level, and exceptions caught in postData.
	 */
	private static ILog __log = Log.getLogger(Client.class);

	/**
	 * Cached access token, null until the first successful exchange. It is replaced only when the
	 * auth endpoint answers 200, and is checked with Utility.isExpired before every post.
	 */
	private String __accessToken;
	/**
	 * Conference session id, assigned only by joinConference after a successful join and null
	 * before that. Every endpoint except the join path is built with it.
	 */
	private String __ucId;
	/**
	 * One transfer object per instance, used through the blocking sendText call for both the token
	 * exchange and the event posts.
	 */
	private HttpTransfer __httpClient = HttpTransferFactory.getHttpTransfer();
	private String __userId;
	private String __deviceId;
	private String __confId;
	private String __remoteId;
	/**
	 * Signs each generated claim in generateJwtToken. It is never sent itself.
	 */
	private EcdsaKey __privateKey;
	private String __applicationId;
	private String __ecdsaPublicKeyId;
	/**
	 * Token lifetime in minutes, converted to seconds with a multiply by 60 and applied both
	 * forwards and backwards from the current time.
	 */
	private int __tokenValidity;

	/// Initializes a new instance of the ApiManager class
	/**
	 *  @param userId The user-id of this peer
	 *  @param deviceId The device-id of this device
	 *  @param confId The conference-id
	 *  @param remoteId The remote-id identifying the remote part of connections
	 *  @param privateKey The private key associated with the passed public key
	 *  @param applicationId The application id associated with your account on callstats
	 *  @param ecdsaPublicKeyId The public key id associated with your account on callstats
	 *  @param tokenValidity Expiry of the generated token in minutes
	 */
	public ApiManager(String userId, String deviceId, String confId, String remoteId, EcdsaKey privateKey, String applicationId, String ecdsaPublicKeyId, int tokenValidity) {
		// The constructor only stores its arguments, with no validation and no network traffic.
		// Nothing is sent until a public method is called.
		__userId = userId;
		__deviceId = deviceId;
		__confId = confId;
		__remoteId = remoteId;
		__privateKey = privateKey;
		__applicationId = applicationId;
		__ecdsaPublicKeyId = ecdsaPublicKeyId;
		__tokenValidity = tokenValidity;
	}

	/// Dispatches conference stats
	/**
	 *  @param request Conference stats request
	 */
	private Result conferenceStats(DataStatsConferenceRequest request) {
		// A null request yields an Error result carrying a message instead of a post. Every
		// private wrapper follows this same pattern, so callers always get a non-null Result for
		// null input here, whereas postData itself returns null for null content.
		if (request == null) {
			Result result = new Result();
			result.setType(ResultType.Error);
			result.setResponse("Event data can't be empty");
			return result;
		} else {
			// Conference stats is the only event type that postData sends to the stats host rather
			// than the events host.
			return postData(EventType.Stats_Conference, request.toJson());
		}
	}

	/// Dispatches connection setup data to the callstats fabric
	/**
	 *  @param request Fabric setup request
	 */
	private Result fabricSetup(DataFabricSetupRequest request) {
		if (request == null) {
			Result result = new Result();
			result.setType(ResultType.Error);
			result.setResponse("Event data can't be empty");
			return result;
		} else {
			// The endpoint for this event contains the session id, so it depends on an earlier
			// successful joinConference.
			return postData(EventType.Fabric_Setup, request.toJson());
		}
	}

	/// Dispatches connection state changes to the callstats fabric
	/**
	 *  @param request Fabric state change request
	 */
	private Result fabricState(DataFabricStatechangeRequest request) {
		if (request == null) {
			Result result = new Result();
			result.setType(ResultType.Error);
			result.setResponse("Event data can't be empty");
			return result;
		} else {
			// All four state-change handlers share this endpoint. They differ only in the
			// changed-state type and the new-state string they put in the request.
			return postData(EventType.Fabric_State_Change, request.toJson());
		}
	}

	/// Generates a jsonwebtoken in the format required to obtain an access token
	private String generateJwtToken() {
		// One UTC instant is read once and used as the base for all three timestamps, so
		// issued-at, not-before and expiry stay consistent with each other.
		Date utcNow = DateExtensions.getUtcNow();

		long nowUnix = UnixTimestamp.dateTimeToUnix(utcNow);
		// For example, a validity of 10 minutes gives an expiry 600 seconds after now. Because the
		// multiply is done in int, validities above about 35.7 million minutes overflow before
		// they are passed to addSeconds.
		long expiryUnix = UnixTimestamp.dateTimeToUnix(DateExtensions.addSeconds(utcNow, __tokenValidity * 60));
		// Not-before is set the same span into the past, so with a validity of 10 the token window
		// runs from 600 seconds before now to 600 seconds after now, 20 minutes in total.
		long notBeforeUnix = UnixTimestamp.dateTimeToUnix(DateExtensions.addSeconds(utcNow, -__tokenValidity * 60));

		DataJwtClaim claim = new DataJwtClaim();
		claim.setUserId(__userId);
		claim.setApplicationId(__applicationId);
		claim.setEcdsaPublicKeyId(__ecdsaPublicKeyId);
		// A new random id is generated for every claim, so no two generated tokens carry the same
		// claim id.
		claim.setJwtId(Guid.newGuid().toString());
		claim.setIssuedAt(nowUnix);
		claim.setNotBefore(notBeforeUnix);
		claim.setExpiry(expiryUnix);

		// Utility.signJWT turns the claim and the private key into the token string that
		// getAccessToken places in the form body.
		return Utility.signJWT(__privateKey, claim);
	}

	/// Gets the access token required to access the callstats endpoints
	private String getAccessToken() {
		// The exchange happens only when Utility.isExpired reports the cached token as expired.
		// Otherwise the cached value is returned at once, with no signing and no network call.
		if (Utility.isExpired(__accessToken)) {
			String token = generateJwtToken();
			HttpRequestArgs request = new HttpRequestArgs();
			// The body is form-encoded. It carries the signed claim as the code, and a client id
			// built from the user id and the application id joined by an at sign.
			request.setTextContent(StringExtensions.format("grant_type=authorization_code&code={0}&client_id={1}@{2}", token, __userId, __applicationId));
			request.setMethod(HttpMethod.Post);
			request.setUrl(StringExtensions.format("{0}{1}", "https://auth.callstats.io", "/authenticate"));
			// The timeout is 15000 milliseconds, the same value postData uses for event posts.
			request.setTimeout(15000);
			// The form content type is set only on this auth request. Event posts send JSON
			// without setting a content type.
			HashMapExtensions.set(HashMapExtensions.getItem(request.getHeaders()), "Content-Type", "application/x-www-form-urlencoded");

			// This call blocks, so the first event after expiry pays for a full token round trip
			// before its own request is sent.
			HttpResponseArgs response = __httpClient.sendText(request);

			// Only status 200 refreshes the cache. Any other status logs the response exception,
			// which may itself be null, and leaves the old cached value in place.
			if (response.getStatusCode() == 200) {
				// store the access token to the global variable
				__accessToken = DataJwtToken.fromJson(response.getTextContent()).getAccessToken();
			} else {
				__log.error("Token Error : ", response.getException());
			}

		}
		// The method returns whatever is cached: the new token after a successful exchange,
		// otherwise the previous value, which may be null or expired.
		return __accessToken;
	}

	/// Maps endpoint URLs for every type of event
	/**
	 *  @param eventType The event type to retrieve the endpoint for
	 */
	private String getEndpoint(EventType eventType) {
		// Starts as null and stays null for any event type without a branch below, including
		// connected devices, media actions, feedback and dominant speaker, and any event type not
		// listed here.
		String endpoint = null;

		if (Global.equals(eventType, EventType.User_Action_Join_Conference)) {
			// The join path is the only one without the session id, because that id comes from the
			// join response.
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}", __applicationId, __confId);
		} else if (Global.equals(eventType, EventType.User_Action_Alive)) {
			// From here on, every path inserts the application id, the conference id and the
			// session id in that order, so all of them depend on __ucId having been set.
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/user/alive", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.User_Action_Details)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/userdetails", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.User_Action_Left)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/user/left", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.User_Media_ConnectedDevices)) {
			// not implemented yet
		} else if (Global.equals(eventType, EventType.User_Media_Actions)) {
			// not implemented yet
		} else if (Global.equals(eventType, EventType.Fabric_Setup)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/setup", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.Fabric_Setup_Failed)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/setupfailed", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.Fabric_Terminated)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/terminated", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.Fabric_State_Change)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/statechange", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.Fabric_Dropped)) {
			// The dropped event is sent to the status path rather than to a path named after the
			// event.
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/status", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.Fabric_Action)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/fabric/actions", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.Stats_Conference)) {
			// The same path shape as the other events, but postData prefixes it with the stats
			// host instead of the events host.
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/stats", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.Stats_System)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/stats/system", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.Special_Feedback)) {
			// not implemented yet
		} else if (Global.equals(eventType, EventType.Special_Dominant_Speaker)) {
			// not implemented yet
		} else if (Global.equals(eventType, EventType.SSRC_Map)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/ssrcmap", __applicationId, __confId, __ucId);
		} else if (Global.equals(eventType, EventType.SDP)) {
			endpoint = StringExtensions.format("/v1/apps/{0}/conferences/{1}/{2}/events/sdp", __applicationId, __confId, __ucId);
		}

		// A null return is not checked here or in postData, so an unmapped event type reaches the
		// URL builder with a null path.
		return endpoint;
	}

	/// Invokes the endpoint for the given event type with the given content
	/**
	 *  @param eventType The event type that selects the endpoint
	 *  @param content The data content represented in JSON string
	 */
	private Result postData(EventType eventType, String content) {
		// Remains null only on the early return. Every path after the try block assigns a Result
		// before returning.
		Result result = null;

		if (content == null) {
			// Null content returns null rather than an Error result. joinConference checks for
			// this, and the void handlers ignore the return value.
			return null;
		}

		try {
			// get the token
			String accessToken = this.getAccessToken();

			// Get the endpoint Url for the corresponding event type
			String endpoint = this.getEndpoint(eventType);
			String url = "";
			// The host is chosen by event type. Only conference stats goes to the stats host;
			// every other type, including system stats, goes to the events host.
			if (Global.equals(eventType, EventType.Stats_Conference)) {
			  url = StringExtensions.concat("https://stats.callstats.io", endpoint);
			}
			else {
			  url = StringExtensions.concat("https://events.callstats.io", endpoint);
			}
			// The request is rebuilt on every call and reuses the 15000 millisecond timeout from
			// the token request.
			HttpRequestArgs request = new HttpRequestArgs();
			request.setTextContent(content);
			request.setMethod(HttpMethod.Post);
			request.setUrl(url);
			request.setTimeout(15000);
			// The token is sent as a Bearer value in the Authorization header. If no token has
			// been obtained yet, whatever the formatter makes of null is sent instead.
			HashMapExtensions.set(HashMapExtensions.getItem(request.getHeaders()), "Authorization", StringExtensions.format("Bearer {0}", accessToken));

			// This call blocks the calling handler until the response arrives or the 15000
			// millisecond timeout ends.
			HttpResponseArgs response = __httpClient.sendText(request);
			// Logs the full JSON body at verbose level, including any identifiers and addresses
			// the body carries.
			__log.verbose(StringExtensions.format("Url: {0} | Request: {1}", url, content));

			// A transport exception reported in the response returns null, not an Error result.
			// Callers therefore have to tell null (no response) apart from Error (the server
			// answered with a non-200 status).
			if (response.getException() != null) {
				__log.error(StringExtensions.format("Url: {0} | Error: {1}", url, response.getException().getMessage()));
				return null;
			}

			String responseTextData = response.getTextContent();

			// Non-200 bodies are logged at error level and 200 bodies at debug level, with the URL
			// in both cases.
			if ((response.getStatusCode()) != 200) {
				__log.error(StringExtensions.format("Url: {0} | Response: {1}", url, responseTextData));
			} else {
				__log.debug(StringExtensions.format("Url: {0} | Response: {1}", url, responseTextData));
			}

			result = new Result();
			// Only exactly 200 counts as success. For example, a 201 or a 204 produces an Error
			// result even though the body is kept.
			result.setType((response.getStatusCode()) == 200
				? ResultType.Success
				: ResultType.Error);
			// Keeps the raw response text. joinConference parses it from here to get the session
			// id.
			result.setResponse(responseTextData);
		} catch (Exception err) {
			__log.error("PostData error : ", err);
			result = new Result();
			result.setType(ResultType.Error);
			result.setException(err);
		}

		return result;
	}

	/// Collects the first ssrc and the cname, msid, mslabel and label attributes per media type from the local or remote SDP
	private HashMap<String, String> specialSSRSDPAttributes(Connection pc, boolean isRemote) {
		// Keys have the form media type, a dash, then a name. For example, "audio-ssrc" holds the
		// first synchronization source seen in the audio section, and "video-cname" holds the
		// first cname line in the video section.
		HashMap<String, String> attributes = new HashMap<String, String>();
		// Requires the chosen description, local or remote, to be present on the connection,
		// because it is dereferenced without a null check.
		for (MediaDescription media : (isRemote ? pc.getRemoteDescription() : pc.getLocalDescription()).getSdpMessage().getMediaDescriptions()) {
			for (SsrcAttribute ssrcLine : media.getSsrcAttributes()) {
				// The ssrc key is written only once per media type. If an audio section lists ssrc
				// 1111 and then 2222, the map keeps 1111.
				String key = StringExtensions.concat(media.getMedia().getMediaType(), "-ssrc");
				if (!attributes.containsKey(key)) {
					HashMapExtensions.add(attributes, key, LongExtensions.toString(ssrcLine.getSynchronizationSource()));
				}
				String ssrcLineName = ssrcLine.getName().toString();
				key = StringExtensions.format("{0}-{1}", media.getMedia().getMediaType(), ssrcLineName);
				// Only the cname, msid, mslabel and label attributes are copied. Other ssrc
				// attribute names are skipped, and for each of these names the first value per
				// media type wins.
				if ((Global.equals(ssrcLineName, "cname") || Global.equals(ssrcLineName, "msid") || Global.equals(ssrcLineName, "mslabel") || Global.equals(ssrcLineName, "label")) && !attributes.containsKey(key)) {
					HashMapExtensions.add(attributes, key, ssrcLine.getValue());
				}
			}
		}
		// Media types or attributes that never appeared have no key, which makes the later lookups
		// in specialSSRCMapEvent return null.
		return attributes;
	}

	/// Sends special ssrc endpoint
	/**
	 *  @param request Special SSRC request
	 */
	private Result ssrcMap(DataSpecialSsrcRequest request) {
		if (request == null) {
			Result result = new Result();
			result.setType(ResultType.Error);
			result.setResponse("Event data can't be empty");
			return result;
		} else {
			// The post result is returned to specialSSRCMapEvent, which discards it.
			return postData(EventType.SSRC_Map, request.toJson());
		}
	}

	/// Sends user details request
	/**
	 *  @param request User details request
	 */
	private Result userDetails(DataUserDetailsRequest request) {
		if (request == null) {
			Result result = new Result();
			result.setType(ResultType.Error);
			result.setResponse("Event data can't be empty");
			return result;
		} else {
			// The request goes to the user-details path. Nothing in this class calls this method.
			return postData(EventType.User_Action_Details, request.toJson());
		}
	}

	/// Event handler for fabric connection state changes associated with a specified RTCPeerConnection
	/**
	 *  @param pc The specified connection
	 */
	public void fabricConnectionStateChange(Connection pc) {
		// The connection state is read once at call time, so the event reports the state current
		// when the handler runs, not the state that triggered it.
		ConnectionState pcState = pc.getState();

		String connectionStateString = null;
		if (pcState == ConnectionState.Closed) {
			connectionStateString = "closed";
		} else if (pcState == ConnectionState.Connected) {
			connectionStateString = "connected";
		} else if (pcState == ConnectionState.Connecting) {
			connectionStateString = "connecting";
		} else if (pcState == ConnectionState.Failed) {
			connectionStateString = "failed";
		} else if (pcState == ConnectionState.Initializing) {
			// Initializing is reported with the string "new". Any state without a branch leaves
			// the new-state value null in the request.
			connectionStateString = "new";
		}

		DataFabricStatechangeRequest request = new DataFabricStatechangeRequest();
		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setRemoteId(__remoteId);
		request.setConnectionId(pc.getId());
		request.setNewState(connectionStateString);
		// The changed-state type tells the server which of the four state machines this event
		// describes. The path is the same for all of them.
		request.setChangedState(ChangedStateType.ConnectionState);

		// The result is discarded, so failures in these handlers show up only in the log.
		this.fabricState(request);
	}

	/// Event handler for fabric ice connection state changes associated with a specified RTCPeerConnection
	/**
	 *  @param pc The specified connection
	 */
	public void fabricIceConnectionStateChange(Connection pc) {
		// Each of the seven ICE connection states is mapped to its lower-case name. Any value
		// outside them leaves the string null.
		IceConnectionState pcIceConnectionState = pc.getIceConnectionState();

		String connectionStateString = null;
		if (pcIceConnectionState == IceConnectionState.Checking) {
			connectionStateString = "checking";
		} else if (pcIceConnectionState == IceConnectionState.Closed) {
			connectionStateString = "closed";
		} else if (pcIceConnectionState == IceConnectionState.Completed) {
			connectionStateString = "completed";
		} else if (pcIceConnectionState == IceConnectionState.Connected) {
			connectionStateString = "connected";
		} else if (pcIceConnectionState == IceConnectionState.Disconnected) {
			connectionStateString = "disconnected";
		} else if (pcIceConnectionState == IceConnectionState.Failed) {
			connectionStateString = "failed";
		} else if (pcIceConnectionState == IceConnectionState.New) {
			connectionStateString = "new";
		}

		DataFabricStatechangeRequest request = new DataFabricStatechangeRequest();
		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setRemoteId(__remoteId);
		request.setConnectionId(pc.getId());
		request.setNewState(connectionStateString);
		request.setChangedState(ChangedStateType.IceConnectionState);

		this.fabricState(request);
	}

	/// Event handler for fabric ice gathering state changes associated with a specified RTCPeerConnection
	/**
	 *  @param pc The specified connection
	 */
	public void fabricIceGatheringStateChange(Connection pc) {
		// Reads the gathering state, which includes closing and failed alongside the usual new,
		// gathering and complete.
		IceGatheringState pcIceGatheringState = pc.getGatheringState();

		String connectionStateString = null;
		if (pcIceGatheringState == IceGatheringState.Closed) {
			connectionStateString = "closed";
		} else if (pcIceGatheringState == IceGatheringState.Closing) {
			connectionStateString = "closing";
		} else if (pcIceGatheringState == IceGatheringState.Complete) {
			connectionStateString = "complete";
		} else if (pcIceGatheringState == IceGatheringState.Failed) {
			connectionStateString = "failed";
		} else if (pcIceGatheringState == IceGatheringState.Gathering) {
			connectionStateString = "gathering";
		} else if (pcIceGatheringState == IceGatheringState.New) {
			connectionStateString = "new";
		}

		DataFabricStatechangeRequest request = new DataFabricStatechangeRequest();
		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setRemoteId(__remoteId);
		request.setConnectionId(pc.getId());
		request.setNewState(connectionStateString);
		request.setChangedState(ChangedStateType.IceGatheringState);

		// The result is discarded, as in the other state-change handlers.
		this.fabricState(request);
	}

	/// Event handler for fabric setup associated with a specified RTCPeerConnection
	/**
	 *  @param pc The specified connection
	 */
	public void fabricSetUpEvent(Connection pc) {
		// Stays null and is passed unchanged into the request as the origin id.
		String originId = null;

		ArrayList<DataFabricCandidate> localIceCandidates = new ArrayList<DataFabricCandidate>();
		ArrayList<DataFabricCandidate> remoteIceCandidates = new ArrayList<DataFabricCandidate>();
		ArrayList<DataCandidatePairBase> iceCandidatePairs = new ArrayList<DataCandidatePairBase>();

		// Blocks the caller until the connection's stats future yields a result, then casts it to
		// ConnectionStats.
		ConnectionStats stats = (ConnectionStats)pc.getStats().waitForResult();

		// Candidates and pairs from every stream that has a transport are gathered into single
		// lists, without de-duplication across streams.
		for (StreamStats selectedStream : stats.getMediaStreams()) {
			if (selectedStream != null) {
				if (selectedStream.getTransport() != null) {
					TransportStats selectedTransport = selectedStream.getTransport();

					for (CandidateStats localCandidate : selectedTransport.getLocalCandidates()) {
						DataFabricCandidate iceCandidateLocal = new DataFabricCandidate();
						iceCandidateLocal.setId(localCandidate.getId());
						// The local and remote loops differ only in the source list and this type
						// string, which tells the server which side each candidate belongs to.
						iceCandidateLocal.setType("local-candidate");
						iceCandidateLocal.setIP(localCandidate.getIPAddress());
						iceCandidateLocal.setPort(localCandidate.getPort());
						iceCandidateLocal.setCandidateType(localCandidate.getType());
						iceCandidateLocal.setProtocolType(localCandidate.getProtocol());
						localIceCandidates.add(iceCandidateLocal);
					}

					for (CandidateStats remoteCandidate : selectedTransport.getRemoteCandidates()) {
						DataFabricCandidate iceCandidateRemote = new DataFabricCandidate();
						iceCandidateRemote.setId(remoteCandidate.getId());
						iceCandidateRemote.setType("remote-candidate");
						iceCandidateRemote.setIP(remoteCandidate.getIPAddress());
						iceCandidateRemote.setPort(remoteCandidate.getPort());
						iceCandidateRemote.setCandidateType(remoteCandidate.getType());
						iceCandidateRemote.setProtocolType(remoteCandidate.getProtocol());
						remoteIceCandidates.add(iceCandidateRemote);
					}

					for (CandidatePairStats item : selectedTransport.getCandidatePairs()) {
						// Each pair is created as a DataFabricCandidatePair. The toArray call
						// below requests an array of that subclass, so adding any other
						// DataCandidatePairBase subtype to this list would cause an
						// ArrayStoreException.
						DataCandidatePairBase iceCandidatePair = new DataFabricCandidatePair();
						iceCandidatePair.setId(item.getId());
						iceCandidatePair.setLocalCandidateId(item.getLocalCandidateId());
						iceCandidatePair.setRemoteCandidateId(item.getRemoteCandidateId());
						iceCandidatePair.setState(item.getState());
						iceCandidatePair.setPriority(item.getPriority());
						iceCandidatePair.setNominated(item.getNominated());
						iceCandidatePairs.add(iceCandidatePair);
					}
				}
			}
		}

		DataFabricSetupRequest request = new DataFabricSetupRequest();
		request.setLocalId(__userId);
		request.setOriginId(originId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setRemoteId(__remoteId);
		request.setConnectionId(pc.getId());
		// Direction and endpoint type are fixed values for every connection, not read from the
		// connection.
		request.setFabricTransmissionDirection("sendrecv");
		request.setRemoteEndpointType("peer");
		request.setLocalIceCandidates(localIceCandidates.toArray(new DataFabricCandidate[0]));
		request.setRemoteIceCandidates(remoteIceCandidates.toArray(new DataFabricCandidate[0]));
		request.setCandidatePairs(iceCandidatePairs.toArray(new DataFabricCandidatePair[0]));

		// The setup result is discarded.
		this.fabricSetup(request);
	}

	/// Event handler for fabric signaling state changes associated with a specified RTCPeerConnection
	/**
	 *  @param pc The specified connection
	 */
	public void fabricSignallingStateChange(Connection pc) {
		SignallingState pcSignalingState = pc.getSignallingState();

		String signalingStateString = null;
		// Only stable, have-local-offer and have-remote-offer are mapped. Any other signalling
		// state sends a null new-state value.
		if (pcSignalingState == SignallingState.Stable) {
			signalingStateString = "stable";
		} else if (pcSignalingState == SignallingState.HaveLocalOffer) {
			signalingStateString = "have-local-offer";
		} else if (pcSignalingState == SignallingState.HaveRemoteOffer) {
			signalingStateString = "have-remote-offer";
		}

		DataFabricStatechangeRequest request = new DataFabricStatechangeRequest();
		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setRemoteId(__remoteId);
		request.setConnectionId(pc.getId());
		request.setNewState(signalingStateString);
		request.setChangedState(ChangedStateType.SignalingState);

		this.fabricState(request);
	}

	/// Event handler for fabric terminated associated with a specified RTCPeerConnection
	/**
	 *  @param pc The specified connection
	 */
	public Result fabricTerminated(Connection pc) {

		// Unlike the state handlers, this method returns the post result directly to the caller,
		// and it has no null-request wrapper.
		DataFabricTerminatedRequest request = new DataFabricTerminatedRequest();
		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setRemoteId(__remoteId);
		request.setConnectionId(pc.getId());

		return this.postData(EventType.Fabric_Terminated, request.toJson());
	}

	/// Joins the conference and stores the returned ucId
	/**
	 *  @param endPointInfo The end point information of this peer
	 */
	public Result joinConference(DataUserJoinconferenceEndPointInfo endPointInfo) {


		// The join request carries no remote id or connection id, only the local identity, a
		// timestamp and the caller's end-point info.
		DataUserJoinconferenceRequest request = new DataUserJoinconferenceRequest();

		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setEndPointInfo(endPointInfo);

		// The join event uses the only endpoint that needs no session id, so it works before
		// __ucId is set.
		Result result = postData(EventType.User_Action_Join_Conference, request.toJson());
		// The session id is stored only on a Success result. A null or Error result leaves the
		// previous __ucId unchanged, and a later successful join overwrites it.
		if (result != null && Global.equals(result.getType(), ResultType.Success)) {
			DataUserJoinconferenceResponse response = DataUserJoinconferenceResponse.fromJson(result.getResponse());
			__ucId = response.getUcId();
		}
		return result;
	}

	/// Event handler for special ssrc map associated with a specified RTCPeerConnection
	/**
	 *  @param pc The specified connection
	 */
	public void specialSSRCMapEvent(Connection pc) {
		// Receives up to two entries per stream: one for the receiving side and one for the
		// sending side.
		ArrayList<DataSpecialSsrcData> ssrcDataList = new ArrayList<DataSpecialSsrcData>();

		// The local description feeds the sender entries and the remote description feeds the
		// receiver entries. Both are parsed before stats are requested.
		HashMap<String, String> selectedLocalSdpSpecialSSRC = specialSSRSDPAttributes(pc, false);
		HashMap<String, String> selectedRemoteSdpSpecialSSRC = specialSSRSDPAttributes(pc, true);

		// Blocks until the stats future completes, as in fabricSetUpEvent.
		ConnectionStats stats = (ConnectionStats)pc.getStats().waitForResult();
		for (MediaStreamStats selectedStream : stats.getMediaStreams()) {
			// The media type is lowercased before the lookups. The SDP keys use the media type
			// string as it appears in the description, so lookups match only when that string is
			// lower case as well.
			String selectedMediaType = StringExtensions.toLower(MediaType.fromStreamType(selectedStream.getType()));

			// A stream with a receiver produces an inbound entry whose ssrc, cname, msid, mslabel
			// and label values come from the remote SDP map. Any missing key gives a null field.
			if (selectedStream.getReceiver() != null) {
				DataSpecialSsrcData iceOutBoundSsrcData = new DataSpecialSsrcData();
				iceOutBoundSsrcData.setSsrc(selectedRemoteSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-ssrc")));
				iceOutBoundSsrcData.setCName(selectedRemoteSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-cname")));
				iceOutBoundSsrcData.setStreamType("inbound");
				iceOutBoundSsrcData.setReportType("remote");
				iceOutBoundSsrcData.setMediaType(selectedMediaType);
				iceOutBoundSsrcData.setUserId(__userId);
				iceOutBoundSsrcData.setMSid(selectedRemoteSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-msid")));
				iceOutBoundSsrcData.setMSlabel(selectedRemoteSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-mslabel")));
				iceOutBoundSsrcData.setLabel(selectedRemoteSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-label")));
				// The start time is the stream's stats timestamp, not the time this event is
				// built.
				iceOutBoundSsrcData.setLocalStartTime(selectedStream.getTimestamp());
				ssrcDataList.add(iceOutBoundSsrcData);
			}

			// A stream with a sender produces an outbound entry drawn from the local SDP map. A
			// stream with both a receiver and a sender yields both entries.
			if (selectedStream.getSender() != null) {
				DataSpecialSsrcData iceInBoundSsrcData = new DataSpecialSsrcData();
				iceInBoundSsrcData.setSsrc(selectedLocalSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-ssrc")));
				iceInBoundSsrcData.setCName(selectedLocalSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-cname")));
				iceInBoundSsrcData.setStreamType("outbound");
				iceInBoundSsrcData.setReportType("local");
				iceInBoundSsrcData.setMediaType(selectedMediaType);
				iceInBoundSsrcData.setUserId(__userId);
				iceInBoundSsrcData.setMSid(selectedLocalSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-msid")));
				iceInBoundSsrcData.setMSlabel(selectedLocalSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-mslabel")));
				iceInBoundSsrcData.setLabel(selectedLocalSdpSpecialSSRC.get(StringExtensions.concat(selectedMediaType, "-label")));
				iceInBoundSsrcData.setLocalStartTime(selectedStream.getTimestamp());

				ssrcDataList.add(iceInBoundSsrcData);
			}
		}

		DataSpecialSsrcRequest request = new DataSpecialSsrcRequest();
		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setRemoteId(__remoteId);
		request.setConnectionId(pc.getId());
		request.setSsrcData(ssrcDataList.toArray(new DataSpecialSsrcData[0]));

		// The post result is discarded.
		this.ssrcMap(request);
	}

	/// Posts conference stats associated with a specified RTCPeerConnection
	/**
	 *  @param pc The specified connection
	 */
	public void submitConferenceStats(Connection pc) {
		// Flattens one stats snapshot into a single list of entries. The cs type of each entry
		// (track, inbound-rtp, outbound-rtp, codec, transport, local-candidate, remote-candidate
		// or candidate-pair) says which fields it carries.
		ArrayList<DataStatsCSStatistics> statsData = new ArrayList<DataStatsCSStatistics>();

		// Blocks until the stats future completes before building any entries.
		ConnectionStats stats = (ConnectionStats)pc.getStats().waitForResult();
		for (MediaStreamStats selectedStream : stats.getMediaStreams()) {
			String selectedMediaType = StringExtensions.toLower(MediaType.fromStreamType(selectedStream.getType()));

			if (selectedStream.getReceiver() != null) {
				MediaReceiverStats inBoundStats = selectedStream.getReceiver();
				MediaTrackStats trackStats = inBoundStats.getTrack();

				// The track and inbound-rtp entries are added only for audio and video. For any
				// other media type, only the codec entry below can still be added for this
				// receiver.
				if (selectedMediaType.equals("audio")) {

					// Add Track Stats
					if (trackStats != null) {
						DataStatsCSStatistics iceInBoundTrackStatsData = new DataStatsCSStatistics();
						iceInBoundTrackStatsData.setCsId(trackStats.getId());
						iceInBoundTrackStatsData.setCsTimestamp(trackStats.getTimestamp());
						iceInBoundTrackStatsData.setCsType("track");

						iceInBoundTrackStatsData.setKind("audio");
						// Audio track entries carry frame counters only, with no frame size or
						// frames-sent values.
						iceInBoundTrackStatsData.setFramesReceived(new NullableLong(trackStats.getFramesReceived()));
						iceInBoundTrackStatsData.setFramesDecoded(new NullableLong(trackStats.getFramesDecoded()));
						iceInBoundTrackStatsData.setFramesDropped(new NullableLong(trackStats.getFramesDropped()));

						statsData.add(iceInBoundTrackStatsData);
					}

					// Add Inbound Stats
					DataStatsCSStatistics iceInBoundStatsData = new DataStatsCSStatistics();
					iceInBoundStatsData.setCsId(inBoundStats.getId());
					iceInBoundStatsData.setCsTimestamp(inBoundStats.getTimestamp());
					iceInBoundStatsData.setCsType("inbound-rtp");

					// Each counter is wrapped in a Nullable type holding the value read here.
					iceInBoundStatsData.setSsrc(new NullableLong(inBoundStats.getSynchronizationSource()));
					iceInBoundStatsData.setIsRemote(new NullableBoolean(false));
					iceInBoundStatsData.setMediaType(selectedMediaType);
					// The track, transport and codec ids link this entry to the separate track,
					// transport and codec entries in the same list. A null id means that entry was
					// not produced.
					iceInBoundStatsData.setTrackId((trackStats != null) ? trackStats.getId() : null);
					iceInBoundStatsData.setTransportId((selectedStream.getTransport() != null) ? selectedStream.getTransport().getId() : null);
					iceInBoundStatsData.setCodecId((inBoundStats.getCodec() != null)
							? inBoundStats.getCodec().getId()
							: null);
					iceInBoundStatsData.setPacketsReceived(new NullableLong(inBoundStats.getPacketsReceived()));
					iceInBoundStatsData.setBytesReceived(new NullableLong(inBoundStats.getBytesReceived()));
					iceInBoundStatsData.setPacketsLost(new NullableLong(inBoundStats.getPacketsLost()));
					// Jitter is passed into a NullableInteger.
					iceInBoundStatsData.setJitter(new NullableInteger(inBoundStats.getJitter()));

					statsData.add(iceInBoundStatsData);
				} else if (selectedMediaType.equals("video")) {

					// Add Track Stats
					if (trackStats != null) {
						DataStatsCSStatistics iceInBoundTrackStatsData = new DataStatsCSStatistics();
						iceInBoundTrackStatsData.setCsId(trackStats.getId());
						iceInBoundTrackStatsData.setCsTimestamp(trackStats.getTimestamp());
						iceInBoundTrackStatsData.setCsType("track");

						iceInBoundTrackStatsData.setKind("video");
						// Video track entries add frames sent and frame dimensions to the audio
						// set.
						iceInBoundTrackStatsData.setFramesSent(new NullableLong(trackStats.getFramesSent()));
						iceInBoundTrackStatsData.setFrameHeight(new NullableInteger(trackStats.getFrameHeight()));
						iceInBoundTrackStatsData.setFrameWidth(new NullableInteger(trackStats.getFrameWidth()));
						iceInBoundTrackStatsData.setFramesReceived(new NullableLong(trackStats.getFramesReceived()));
						iceInBoundTrackStatsData.setFramesDecoded(new NullableLong(trackStats.getFramesDecoded()));
						iceInBoundTrackStatsData.setFramesDropped(new NullableLong(trackStats.getFramesDropped()));

						statsData.add(iceInBoundTrackStatsData);
					}

					// Add Inbound Stats
					DataStatsCSStatistics iceInBoundStatsData = new DataStatsCSStatistics();
					iceInBoundStatsData.setCsId(inBoundStats.getId());
					iceInBoundStatsData.setCsTimestamp(inBoundStats.getTimestamp());
					iceInBoundStatsData.setCsType("inbound-rtp");

					iceInBoundStatsData.setSsrc(new NullableLong(inBoundStats.getSynchronizationSource()));
					iceInBoundStatsData.setIsRemote(new NullableBoolean(false));
					iceInBoundStatsData.setMediaType(selectedMediaType);
					iceInBoundStatsData.setTrackId((trackStats != null) ? trackStats.getId() : null);
					iceInBoundStatsData.setTransportId((selectedStream.getTransport() != null) ? selectedStream.getTransport().getId() : null);
					iceInBoundStatsData.setCodecId((inBoundStats.getCodec() != null)
							? inBoundStats.getCodec().getId()
							: null);

					// Video inbound entries add the FIR, PLI, NACK and SLI feedback counters that
					// audio entries omit.
					iceInBoundStatsData.setFirCount(new NullableLong(inBoundStats.getFirCount()));
					iceInBoundStatsData.setPliCount(new NullableLong(inBoundStats.getPliCount()));
					iceInBoundStatsData.setNackCount(new NullableLong(inBoundStats.getNackCount()));
					iceInBoundStatsData.setPacketsReceived(new NullableLong(inBoundStats.getPacketsReceived()));
					iceInBoundStatsData.setBytesReceived(new NullableLong(inBoundStats.getBytesReceived()));
					iceInBoundStatsData.setPacketsLost(new NullableLong(inBoundStats.getPacketsLost()));
					iceInBoundStatsData.setJitter(new NullableInteger(inBoundStats.getJitter()));
					iceInBoundStatsData.setSliCount(new NullableLong(inBoundStats.getSliCount()));

					statsData.add(iceInBoundStatsData);
				}

				// A codec entry is added whenever the receiver has codec stats, whatever the media
				// type.
				CodecStats receivercodecStats = inBoundStats.getCodec();
				if (receivercodecStats != null) {
					DataStatsCSStatistics iceInBoundCodecStatsData = new DataStatsCSStatistics();
					iceInBoundCodecStatsData.setCsId(receivercodecStats.getId());
					iceInBoundCodecStatsData.setCsTimestamp(receivercodecStats.getTimestamp());
					iceInBoundCodecStatsData.setCsType("codec");

					// The MIME type is built from the lowercased media type, a slash and the
					// lowercased codec name. For example, "audio" and "OPUS" give "audio/opus".
					iceInBoundCodecStatsData.setMimeType(StringExtensions.concat(selectedMediaType, "/", StringExtensions.toLower(receivercodecStats.getName())));
					iceInBoundCodecStatsData.setCodecType(receivercodecStats.getCodecType());
					iceInBoundCodecStatsData.setPayloadType(new NullableInteger(receivercodecStats.getPayloadType()));
					iceInBoundCodecStatsData.setClockRate(new NullableInteger(receivercodecStats.getClockRate()));

					statsData.add(iceInBoundCodecStatsData);
				}
			}

			if (selectedStream.getSender() != null) {
				MediaSenderStats outBoundStats = selectedStream.getSender();
				MediaTrackStats trackStats = outBoundStats.getTrack();

				// The sending side follows the same audio, video and codec split as the receiving
				// side, with sent counters in place of received ones.
				if (selectedMediaType.equals("audio")) {

					// Add Track Stats
					if (trackStats != null) {
						DataStatsCSStatistics iceOutBoundTrackStatsData = new DataStatsCSStatistics();
						iceOutBoundTrackStatsData.setCsId(trackStats.getId());
						iceOutBoundTrackStatsData.setCsTimestamp(trackStats.getTimestamp());
						iceOutBoundTrackStatsData.setCsType("track");
						iceOutBoundTrackStatsData.setKind("audio");
						iceOutBoundTrackStatsData.setFramesReceived(new NullableLong(trackStats.getFramesReceived()));
						iceOutBoundTrackStatsData.setFramesDecoded(new NullableLong(trackStats.getFramesDecoded()));
						iceOutBoundTrackStatsData.setFramesDropped(new NullableLong(trackStats.getFramesDropped()));
						statsData.add(iceOutBoundTrackStatsData);
					}

					// Add Outbound Stats
					DataStatsCSStatistics iceOutBoundStatsData = new DataStatsCSStatistics();
					iceOutBoundStatsData.setCsId(outBoundStats.getId());
					iceOutBoundStatsData.setCsTimestamp(outBoundStats.getTimestamp());
					iceOutBoundStatsData.setCsType("outbound-rtp");

					iceOutBoundStatsData.setSsrc(new NullableLong(outBoundStats.getSynchronizationSource()));
					iceOutBoundStatsData.setIsRemote(new NullableBoolean(false));
					iceOutBoundStatsData.setMediaType(selectedMediaType);
					// Outbound entries set the codec id before the track and transport ids. The
					// order of setter calls has no effect on the entry.
					iceOutBoundStatsData.setCodecId((outBoundStats.getCodec() != null)
							? outBoundStats.getCodec().getId()
							: null);
					iceOutBoundStatsData.setTrackId((trackStats != null) ? trackStats.getId() : null);
					iceOutBoundStatsData.setTransportId((selectedStream.getTransport() != null) ? selectedStream.getTransport().getId() : null);
					iceOutBoundStatsData.setPacketsSent(new NullableLong(outBoundStats.getPacketsSent()));
					iceOutBoundStatsData.setBytesSent(new NullableLong(outBoundStats.getBytesSent()));
					statsData.add(iceOutBoundStatsData);
				} else if (selectedMediaType.equals("video")) {

					// Add Track Stats
					if (trackStats != null) {
						DataStatsCSStatistics iceOutBoundTrackStatsData = new DataStatsCSStatistics();
						iceOutBoundTrackStatsData.setCsId(trackStats.getId());
						iceOutBoundTrackStatsData.setCsTimestamp(trackStats.getTimestamp());
						iceOutBoundTrackStatsData.setCsType("track");
						iceOutBoundTrackStatsData.setKind("video");
						iceOutBoundTrackStatsData.setFramesSent(new NullableLong(trackStats.getFramesSent()));
						iceOutBoundTrackStatsData.setFrameHeight(new NullableInteger(trackStats.getFrameHeight()));
						iceOutBoundTrackStatsData.setFrameWidth(new NullableInteger(trackStats.getFrameWidth()));
						iceOutBoundTrackStatsData.setFramesReceived(new NullableLong(trackStats.getFramesReceived()));
						iceOutBoundTrackStatsData.setFramesDecoded(new NullableLong(trackStats.getFramesDecoded()));
						iceOutBoundTrackStatsData.setFramesDropped(new NullableLong(trackStats.getFramesDropped()));

						statsData.add(iceOutBoundTrackStatsData);
					}

					// Add Outbound Stats
					DataStatsCSStatistics iceOutBoundStatsData = new DataStatsCSStatistics();
					iceOutBoundStatsData.setCsId(outBoundStats.getId());
					iceOutBoundStatsData.setCsTimestamp(outBoundStats.getTimestamp());
					iceOutBoundStatsData.setCsType("outbound-rtp");

					iceOutBoundStatsData.setSsrc(new NullableLong(outBoundStats.getSynchronizationSource()));
					iceOutBoundStatsData.setIsRemote(new NullableBoolean(false));
					iceOutBoundStatsData.setMediaType(selectedMediaType);
					iceOutBoundStatsData.setCodecId((outBoundStats.getCodec() != null)
							? outBoundStats.getCodec().getId()
							: null);
					// Video outbound entries add the FIR, PLI and NACK counters but no SLI
					// counter.
					iceOutBoundStatsData.setFirCount(new NullableLong(outBoundStats.getFirCount()));
					iceOutBoundStatsData.setPliCount(new NullableLong(outBoundStats.getPliCount()));
					iceOutBoundStatsData.setNackCount(new NullableLong(outBoundStats.getNackCount()));
					iceOutBoundStatsData.setTrackId((trackStats != null) ? trackStats.getId() : null);
					iceOutBoundStatsData.setTransportId((selectedStream.getTransport() != null) ? selectedStream.getTransport().getId() : null);
					iceOutBoundStatsData.setPacketsSent(new NullableLong(outBoundStats.getPacketsSent()));
					iceOutBoundStatsData.setBytesSent(new NullableLong(outBoundStats.getBytesSent()));

					statsData.add(iceOutBoundStatsData);
				}

				// Sender codec entries set the MIME type, payload type and clock rate.
				CodecStats sendercodecStats = outBoundStats.getCodec();
				if (sendercodecStats != null) {
					DataStatsCSStatistics iceOutBoundCodecStatsData = new DataStatsCSStatistics();
					iceOutBoundCodecStatsData.setCsId(sendercodecStats.getId());
					iceOutBoundCodecStatsData.setCsTimestamp(sendercodecStats.getTimestamp());
					iceOutBoundCodecStatsData.setCsType("codec");
					iceOutBoundCodecStatsData.setMimeType(StringExtensions.concat(selectedMediaType, "/", StringExtensions.toLower(sendercodecStats.getName())));
					iceOutBoundCodecStatsData.setPayloadType(new NullableInteger(sendercodecStats.getPayloadType()));
					iceOutBoundCodecStatsData.setClockRate(new NullableInteger(sendercodecStats.getClockRate()));

					statsData.add(iceOutBoundCodecStatsData);
				}
			}

			// Transport, candidate and pair entries are produced for every stream that has a
			// transport.
			TransportStats selectedTransport = selectedStream.getTransport();
			if (selectedTransport != null) {

				// Transport stats added
				DataStatsCSStatistics iceTransportStatsData = new DataStatsCSStatistics();
				iceTransportStatsData.setCsId(selectedTransport.getId());
				iceTransportStatsData.setCsTimestamp(selectedTransport.getTimestamp());
				iceTransportStatsData.setCsType("transport");

				iceTransportStatsData.setBytesSent(new NullableLong(selectedTransport.getBytesSent()));
				iceTransportStatsData.setBytesReceived(new NullableLong(selectedTransport.getBytesReceived()));
				// The selected pair id comes from the transport's active pair, or is null when
				// there is none.
				iceTransportStatsData.setSelectedCandidatePairId((selectedTransport.getActiveCandidatePair() != null)
						? selectedTransport.getActiveCandidatePair().getId()
						: null);

				// for virtual id (first 11 char ...... last 11 char)
				iceTransportStatsData.setLocalCertificateId((selectedTransport.getLocalCertificate() != null)
						? StringExtensions.concat(StringExtensions.substring(selectedTransport.getLocalCertificate().getFingerprint(), 0, 11),
						"......", selectedTransport.getLocalCertificate().getFingerprint().substring(
								StringExtensions.getLength(selectedTransport.getLocalCertificate().getFingerprint()) - 11))
						: null);
				// The remote certificate id is built the same way from the remote fingerprint, and
				// is null when there is no remote certificate.
				iceTransportStatsData.setRemoteCertificateId((selectedTransport.getRemoteCertificate() != null)
								? StringExtensions.concat(StringExtensions.substring(selectedTransport.getRemoteCertificate().getFingerprint(), 0, 11),
								"......", selectedTransport.getRemoteCertificate().getFingerprint().substring(
										StringExtensions.getLength(selectedTransport.getRemoteCertificate().getFingerprint()) - 11))
								: null);
				statsData.add(iceTransportStatsData);

				// NOTE: Add Local Candidate Stats
				for (CandidateStats localCandidate : selectedTransport.getLocalCandidates()) {
					DataStatsCSStatistics iceLocalCandidateStatsData = new DataStatsCSStatistics();
					iceLocalCandidateStatsData.setCsId(localCandidate.getId());
					iceLocalCandidateStatsData.setCsTimestamp(localCandidate.getTimestamp());
					iceLocalCandidateStatsData.setCsType("local-candidate");
					iceLocalCandidateStatsData.setTransportId(selectedTransport.getId());
					iceLocalCandidateStatsData.setIsRemote(new NullableBoolean(false));
					iceLocalCandidateStatsData.setIP(localCandidate.getIPAddress());
					iceLocalCandidateStatsData.setPort(new NullableInteger(localCandidate.getPort()));
					iceLocalCandidateStatsData.setProtocolType(localCandidate.getProtocol());
					iceLocalCandidateStatsData.setCandidateType(localCandidate.getType());
					iceLocalCandidateStatsData.setPriority(new NullableLong(localCandidate.getPriority()));
					statsData.add(iceLocalCandidateStatsData);
				}

				// add Remote Candidate Stats
				for (CandidateStats remoteCandidate : selectedTransport.getRemoteCandidates()) {
					DataStatsCSStatistics iceRemoteCandidateStatsData = new DataStatsCSStatistics();
					iceRemoteCandidateStatsData.setCsId(remoteCandidate.getId());
					iceRemoteCandidateStatsData.setCsTimestamp(remoteCandidate.getTimestamp());
					iceRemoteCandidateStatsData.setCsType("remote-candidate");
					iceRemoteCandidateStatsData.setTransportId(selectedTransport.getId());
					// Only remote candidates are flagged as remote. Every other entry in this
					// method sets the flag to false or leaves it unset.
					iceRemoteCandidateStatsData.setIsRemote(new NullableBoolean(true));
					iceRemoteCandidateStatsData.setIP(remoteCandidate.getIPAddress());
					iceRemoteCandidateStatsData.setPort(new NullableInteger(remoteCandidate.getPort()));
					iceRemoteCandidateStatsData.setProtocolType(remoteCandidate.getProtocol());
					iceRemoteCandidateStatsData.setCandidateType(remoteCandidate.getType());
					iceRemoteCandidateStatsData.setPriority(new NullableLong(remoteCandidate.getPriority()));
					statsData.add(iceRemoteCandidateStatsData);
				}

				// add candidate pairs stats
				for (CandidatePairStats item : selectedTransport.getCandidatePairs()) {
					DataStatsCSStatistics icecandidatePairsStatsData = new DataStatsCSStatistics();
					icecandidatePairsStatsData.setCsId(item.getId());
					icecandidatePairsStatsData.setCsTimestamp(item.getTimestamp());
					icecandidatePairsStatsData.setCsType("candidate-pair");
					icecandidatePairsStatsData.setTransportId(selectedTransport.getId());
					icecandidatePairsStatsData.setLocalCandidateId(item.getLocalCandidateId());
					icecandidatePairsStatsData.setRemoteCandidateId(item.getRemoteCandidateId());
					icecandidatePairsStatsData.setState(item.getState());
					icecandidatePairsStatsData.setPriority(new NullableLong(item.getPriority()));
					// The pair's nominated flag, priority and traffic counters are copied into
					// Nullable wrappers.
					icecandidatePairsStatsData.setNominated(new NullableBoolean(item.getNominated()));
					icecandidatePairsStatsData.setBytesSent(new NullableLong(item.getBytesSent()));
					icecandidatePairsStatsData.setBytesReceived(new NullableLong(item.getBytesReceived()));
					// Both round-trip times are divided by 1000 in floating point. For example,
					// 250 becomes 0.25.
					icecandidatePairsStatsData.setTotalRoundTripTime(new NullableDouble((double)item.getTotalRoundTripTime() / 1000));
					icecandidatePairsStatsData.setCurrentRoundTripTime(new NullableDouble((double)item.getCurrentRoundTripTime() / 1000));
					icecandidatePairsStatsData.setRequestsSent(new NullableLong(item.getRequestsSent()));
					icecandidatePairsStatsData.setRequestsReceived(new NullableLong(item.getRequestsReceived()));
					icecandidatePairsStatsData.setResponsesSent(new NullableLong(item.getResponsesSent()));
					icecandidatePairsStatsData.setResponsesReceived(new NullableLong(item.getResponsesReceived()));
					// Only the consent requests sent counter is copied. Nothing on the receive
					// side is recorded.
					icecandidatePairsStatsData.setConsentRequestsSent(new NullableLong(item.getConsentRequestsSent()));

					statsData.add(icecandidatePairsStatsData);
				}
			}
		}

		DataStatsConferenceRequest request = new DataStatsConferenceRequest();
		request.setLocalId(__userId);
		request.setRemoteId(__remoteId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());
		request.setConnectionId(pc.getId());
		// The request is built even when the list is empty.
		request.setStatistics(statsData.toArray(new DataStatsCSStatistics[0]));

		// Nothing is posted when the snapshot produced no entries, for example when the connection
		// has no media streams.
		if (ArrayListExtensions.getCount(statsData) > 0) {
			this.conferenceStats(request);
		}
	}

	/// Invokes the userAlive endpoint
	public Result userAlive() {

		// The alive event carries only the local identity and a timestamp. Its path includes the
		// session id set by joinConference.
		DataUserAliveRequest request = new DataUserAliveRequest();
		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());

		// The result is returned to the caller: null if the content was null or the transport
		// failed, otherwise Success or Error.
		return postData(EventType.User_Action_Alive, request.toJson());
	}

	/// Invokes the userLeft endpoint
	public Result userLeft() {

		// The left event has the same shape as the alive event and differs only in its endpoint.
		// __ucId is not cleared after leaving.
		DataUserLeftRequest request = new DataUserLeftRequest();
		request.setLocalId(__userId);
		request.setDeviceId(__deviceId);
		request.setTimestamp(DateExtensions.getUtcNow());

		return postData(EventType.User_Action_Left, request.toJson());
	}
}
