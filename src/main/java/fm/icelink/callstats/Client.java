package fm.icelink.callstats;

import fm.icelink.Build;
import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.EcdsaKey;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction1;
import fm.icelink.OperatingSystem;

import java.util.HashMap;

/**
 * Provides call statistics functionality.
 */
public class Client extends ClientBase {

	/**
	 * Create a new call stats instance.
	 * @param privateKey The ECDSA private key.
	 * @param applicationId The application ID received from Callstats.io.
	 * @param ecdsaPublicKeyId The ECDSA public key ID received from Callstats.io.
	 */
	public Client(EcdsaKey privateKey, String applicationId, String ecdsaPublicKeyId) {
		__privateKey = privateKey;
		__applicationId = applicationId;
		__ecdsaPublicKeyId = ecdsaPublicKeyId;

    	__connections = new HashMap<String, ConnectionManager>();

		// These defaults apply before any connection is added. Change them before calling
		// addConnection, because each connection copies them when it is registered.
		setTokenValidity(5);
		setEndPointType("native");
		setEndPointOS(OperatingSystem.Unknown);
		setEndPointOSVersion("unknown");
		setEndPointAppVersion("0.0.0.0");
		setEndPointClientName("IceLink");
		setEndPointClientVersion(Build.getVersion());
	}

	/**
	 * Guards every read and write of __connections, which both addConnection and the state-change
	 * handler below modify.
	 */
	private Object __connectionsLock = new Object();
	private ConnectionManager __connection;
	private HashMap<String, ConnectionManager> __connections;
	private String __applicationId;
	private String __ecdsaPublicKeyId;
	private EcdsaKey __privateKey = null;
	/**
	 * 10000 ms, the same as calling setStatsInterval(10).
	 */
	private int __statsInterval = 10000;

	/**
	 * Register a video call stats client.
	 */
	public void addConnection(final Connection connection, String localUserName, String remoteUserName, String roomName, String fromUserName) {
		ApiManager apiManager = new ApiManager(localUserName, fromUserName, remoteUserName, roomName, __privateKey, __applicationId, __ecdsaPublicKeyId, getTokenValidity());
		DataUserJoinconferenceEndPointInfo endPointInfo = new DataUserJoinconferenceEndPointInfo();
		// End-point values are read here, so later setter calls affect only connections added
		// afterwards.
		endPointInfo.setType(getEndPointType());
		endPointInfo.setOs(getEndPointOS());
		endPointInfo.setOsVersion(getEndPointOSVersion());
		endPointInfo.setBuildName(getEndPointClientName());
		endPointInfo.setBuildVersion(getEndPointClientVersion());
		endPointInfo.setAppVersion(getEndPointAppVersion());
		// __connection always points at the most recently added manager; each connection's own
		// manager stays in __connections under its ID.
		__connection =  new ConnectionManager(connection, apiManager, getStatsInterval());

    	synchronized(__connectionsLock) {
    		HashMapExtensions.add(__connections, connection.getId(), __connection);
    	}

		// Stop the manager that belongs to this connection, not the most recently added one.
		final ConnectionManager connectionManager = __connection;
		// On Failed or Closed the manager is stopped first and its entry removed afterwards.
		connection.addOnStateChange(new IAction1<Connection>() {
			public void invoke(Connection connectionState) {
				if (Global.equals(connectionState.getState(), ConnectionState.Failed) ||
					Global.equals(connectionState.getState(), ConnectionState.Closed)) {
					connectionManager.stop();

					synchronized(__connectionsLock) {
			    		HashMapExtensions.remove(__connections, connection.getId());
			    	}
				}
			}
		});
		// Runs after the map entry and handler exist, so a Failed or Closed state reached during
		// start still stops this manager.
		__connection.start(endPointInfo);
	}

	private String _endPointAppVersion;

	/**
	 * Gets the app version.
	 * If not set, the default is "0.0.0.0".
	 */
	public String getEndPointAppVersion() {
		return _endPointAppVersion;
	}

	/**
	 * Sets the app version.
	 * If not set, the default is "0.0.0.0".
	 */
	public void setEndPointAppVersion(String value) {
		_endPointAppVersion = value;
	}

	private String _endPointClientName;

	/**
	 * Gets the client name.
	 * If not set, the default is "IceLink".
	 */
	public String getEndPointClientName() {
		return _endPointClientName;
	}

	/**
	 * Sets the client name.
	 * If not set, the default is "IceLink".
	 */
	public void setEndPointClientName(String value) {
		_endPointClientName = value;
	}

	private String _endPointClientVersion;

	/**
	 * Gets the client version.
	 * If not set, the default is the current version of IceLink.
	 */
	public String getEndPointClientVersion() {
		return _endPointClientVersion;
	}

	/**
	 * Sets the client version.
	 * If not set, the default is the current version of IceLink.
	 */
	public void setEndPointClientVersion(String value) {
		_endPointClientVersion = value;
	}

	private OperatingSystem _endPointOS;

	/**
	 * Gets the operating system.
	 * If not set, the default is <see cref="fm.icelink.OperatingSystem.Unknown"/>.
	 */
	public OperatingSystem getEndPointOS() {
		return _endPointOS;
	}

	/**
	 * Sets the operating system.
	 * If not set, the default is <see cref="fm.icelink.OperatingSystem.Unknown"/>.
	 */
	public void setEndPointOS(OperatingSystem value) {
		_endPointOS = value;
	}

	private String _endPointOSVersion;

	/**
	 * Gets the operating system version.
	 * If not set, the default is "unknown".
	 */
	public String getEndPointOSVersion() {
		return _endPointOSVersion;
	}

	/**
	 * Sets the operating system version.
	 * If not set, the default is "unknown".
	 */
	public void setEndPointOSVersion(String value) {
		_endPointOSVersion = value;
	}

	private String _endPointType;

	/**
	 * Gets the end point type.
	 * If not set, the default is `native`.
	 */
	public String getEndPointType() {
		return _endPointType;
	}

	/**
	 * Sets the end point type.
	 * If not set, the default is "native".
	 */
	public void setEndPointType(String value) {
		_endPointType = value;
	}

	/**
	 * Gets the interval between call stats sends in milliseconds.
	 */
	public int getStatsInterval() {
		// Stored in milliseconds although the setter takes seconds: setStatsInterval(15) makes
		// this return 15000.
		return __statsInterval;
	}

	/**
	 * Sets the interval between call stats sends in seconds.
	 */
	public void setStatsInterval(int value) {
		// Multiplies by 1000, so values above 2147483 overflow int.
		__statsInterval = value * 1000;
	}

	private int _tokenValidity;

	/**
	 * Gets the validity of the bearer token issued to authenticate with the call statistics web services.
	 */
	public int getTokenValidity() {
		return _tokenValidity;
	}

	/**
	 * Sets the validity of the bearer token issued to authenticate with the call statistics web services.
	 */
	public void setTokenValidity(int value) {
		_tokenValidity = value;
	}

}
