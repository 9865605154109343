/*
 * Fetches ICE server settings from the XirSys v2 service by appending the identity, secret,
 * domain, application, room and secure flag as query parameters to an endpoint, then sending an
 * asynchronous GET. The JSON reply is parsed into IceResponse, and its server entries are
 * converted into library IceServer objects that resolve the returned promise. Failures reject the
 * promise instead. The shorter constructors fill "default" for application and room and true for
 * secure. The endpoint is copied from the static default when the client is constructed.
 */
package fm.liveswitch.xirsys.v2;

import fm.liveswitch.Future;
import fm.liveswitch.HttpMethod;
import fm.liveswitch.HttpRequestArgs;
import fm.liveswitch.HttpResponseArgs;
import fm.liveswitch.HttpTransfer;
import fm.liveswitch.HttpTransferFactory;
import fm.liveswitch.IAction1;
import fm.liveswitch.Promise;
import fm.liveswitch.StringExtensions;

import java.util.ArrayList;

public class Client {
    /**
     * Shared by all clients, but read only when a client is constructed.
     */
    private static String __defaultEndpoint = "https://service.xirsys.com/ice";
    
    public Client(String ident, String secret, String domain) {
    	this(ident, secret, domain, "default");
    }
    
    public Client(String ident, String secret, String domain, String application) {
    	this (ident, secret, domain, application, "default");
    }
    
    public Client(String ident, String secret, String domain, String application, String room) {
    	this (ident, secret, domain, application, room, true);
    }
    
    /**
     * Copies the current static default endpoint. Changing the default later affects only clients
     * constructed afterwards, and setEndpoint overrides it per instance.
     */
    public Client(String ident, String secret, String domain, String application, String room, boolean secure) {
    	setIdent(ident);
    	setSecret(secret);
    	setDomain(domain);
    	setApplication(application);
    	setRoom(room);
    	setSecure(secure);
    	setEndpoint(getDefaultEndpoint());
    }

	/**
	 * The secure flag is sent as "1" or "0". The promise is rejected when the reply does not
	 * parse, when a status is present and is not 200, or when the data block is missing. Otherwise
	 * it resolves with one entry per server in the reply.
	 */
	private void doGetIceServers(final Promise<fm.liveswitch.IceServer[]> promise) {
		String url = getEndpoint();
		url = HttpTransfer.addQueryToUrl(url, "ident", getIdent());
		url = HttpTransfer.addQueryToUrl(url, "secret", getSecret());
		url = HttpTransfer.addQueryToUrl(url, "domain", getDomain());
		url = HttpTransfer.addQueryToUrl(url, "application", getApplication());
		url = HttpTransfer.addQueryToUrl(url, "room", getRoom());
		url = HttpTransfer.addQueryToUrl(url, "secure", getSecure() ? "1" : "0");

		HttpRequestArgs requestArgs = new HttpRequestArgs();
		requestArgs.setMethod(HttpMethod.Get);
		requestArgs.setUrl(url);
		HttpTransferFactory.getHttpTransfer().sendTextAsync(requestArgs, new IAction1<HttpResponseArgs>() {
			public void invoke(HttpResponseArgs responseArgs) {
				IceResponse iceResponse = IceResponse.fromJson(responseArgs.getTextContent());
				if (iceResponse == null) {
					promise.reject(new Exception("XirSys: null response"));
				} else if (iceResponse.getStatus().getHasValue() && iceResponse.getStatus().getValue() != 200) {
					promise.reject(new Exception(StringExtensions.format("XirSys: {0} {1}", iceResponse.getStatus().toString(), iceResponse.getError())));
				} else if (iceResponse.getData() == null) {
					promise.reject(new Exception(StringExtensions.format("XirSys: no data {0}", iceResponse.getError())));
				} else {
					ArrayList<fm.liveswitch.IceServer> iceServers = new ArrayList<fm.liveswitch.IceServer>();
					for (IceServer value : iceResponse.getData().getIceServers()) {
						// Username and credential are used only when both are present. If either
						// is null, the entry becomes a URL-only server.
						if (value.getUsername() != null && value.getCredential() != null) {
							iceServers.add(new fm.liveswitch.IceServer(
								value.getUrl(),
								value.getUsername(),
								value.getCredential()
							));
						} else {
							iceServers.add(new fm.liveswitch.IceServer(
								value.getUrl()
							));
						}
					}
					promise.resolve(iceServers.<fm.liveswitch.IceServer>toArray(new fm.liveswitch.IceServer[0]));
				}
			}
		});
	}

    public static String getDefaultEndpoint() {
    	return __defaultEndpoint;
    }

    public static void setDefaultEndpoint(String value) {
    	__defaultEndpoint = value;
    }

	/**
	 * Carries the same six fields and the same 1/0 secure encoding as the query string built in
	 * doGetIceServers.
	 */
	private String toFormData() {
		return StringExtensions.format("ident={0}&secret={1}&domain={2}&application={3}&room={4}&secure={5}", new Object[] { getIdent(), getSecret(), getDomain(), getApplication(), getRoom(), getSecure() ? "1" : "0" });
	}
	
	private String _application;
	
	public String getApplication() {
		return _application;
	}
	
	private String _domain;
	
	public String getDomain() {
		return _domain;
	}
	
	private String _endpoint;
	
	public String getEndpoint() {
		return _endpoint;
	}

	/**
	 * Returns at once. The promise settles later, inside the HTTP response callback.
	 */
	public Future<fm.liveswitch.IceServer[]> getIceServers() {
		Promise<fm.liveswitch.IceServer[]> promise = new Promise<fm.liveswitch.IceServer[]>();
		doGetIceServers(promise);
		return promise;
	}
	
	private String _ident;
	
	public String getIdent() {
		return _ident;
	}
	
	private String _room;
	
	public String getRoom() {
		return _room;
	}
	
	private String _secret;
	
	public String getSecret() {
		return _secret;
	}
	
	private boolean _secure;
	
	public boolean getSecure() {
		return _secure;
	}

	public void setApplication(String value) {
		_application = value;
	}

	public void setDomain(String value) {
		_domain = value;
	}

	public void setEndpoint(String value) {
		_endpoint = value;
	}

	public void setIdent(String value) {
		_ident = value;
	}

	public void setRoom(String value) {
		_room = value;
	}

	public void setSecret(String value) {
		_secret = value;
	}

	public void setSecure(boolean value) {
		_secure = value;
	}
}
