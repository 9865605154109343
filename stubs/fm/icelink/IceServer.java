// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

/** A STUN or TURN server: its URL and, for TURN, the credentials. */
public class IceServer {
    private final String url;
    private final String username;
    private final String password;

    public IceServer(String url) {
        this(url, null, null);
    }

    public IceServer(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean getIsTurn() {
        return url != null && (url.startsWith("turn:") || url.startsWith("turns:"));
    }
}
