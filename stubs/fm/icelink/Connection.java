// Stand-in for the IceLink SDK (not served): only the members the project calls.
package fm.icelink;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A peer connection. Offer and answer are exchanged by the application (createOffer or createAnswer,
 * setLocalDescription, setRemoteDescription); with both descriptions set it goes Connecting, then
 * Connected. Two connections in this process whose descriptions match are peers: when one closes,
 * the other is closed too, as the remote close of a real connection would do. State changes are
 * raised on the connection thread.
 */
public class Connection {
    private static final Map<String, Connection> BY_SESSION = new HashMap<>();
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "icelink connection");
        thread.setDaemon(true);
        return thread;
    });

    private final String id = UUID.randomUUID().toString().replace("-", "");
    private final List<IAction1<Connection>> onStateChange = new CopyOnWriteArrayList<>();
    private volatile ConnectionState state = ConnectionState.New;
    private volatile Error error;
    private IceServer[] iceServers = new IceServer[0];
    private SessionDescription localDescription, remoteDescription;
    private Connection peer;

    public String getId() {
        return id;
    }

    public ConnectionState getState() {
        return state;
    }

    public Error getError() {
        return error;
    }

    public IceServer[] getIceServers() {
        return iceServers;
    }

    public void setIceServers(IceServer[] iceServers) {
        this.iceServers = iceServers == null ? new IceServer[0] : iceServers;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public void addOnStateChange(IAction1<Connection> action) {
        onStateChange.add(action);
    }

    public void removeOnStateChange(IAction1<Connection> action) {
        onStateChange.remove(action);
    }

    private void setState(ConnectionState newState) {
        if (state == newState) return;
        state = newState;
        for (IAction1<Connection> action : onStateChange) action.invoke(this);
    }

    private String sdp() {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + id + " 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=rtpmap:111 opus/48000/2\r\n");
        sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=rtpmap:96 VP8/90000\r\n");
        // ICE servers only appear as lines in the description and none is contacted; the codecs
        // listed are fixed, whatever media the call carries.
        for (IceServer server : iceServers) sdp.append("a=x-ice-server:").append(server.getUrl()).append("\r\n");
        return sdp.toString();
    }

    private Future<SessionDescription> create(SessionDescriptionType type, boolean needsRemoteOffer) {
        Promise<SessionDescription> promise = new Promise<>();
        NETWORK.execute(() -> {
            if (state != ConnectionState.New && state != ConnectionState.Initializing) {
                promise.reject(new Exception("Cannot create a description in state " + state + "."));
            } else if (needsRemoteOffer && remoteDescription == null) {
                promise.reject(new Exception("An answer needs the remote offer first."));
            } else {
                setState(ConnectionState.Initializing);
                promise.resolve(new SessionDescription(type, sdp()));
            }
        });
        return promise;
    }

    public Future<SessionDescription> createOffer() {
        return create(SessionDescriptionType.Offer, false);
    }

    public Future<SessionDescription> createAnswer() {
        return create(SessionDescriptionType.Answer, true);
    }

    public Future<SessionDescription> setLocalDescription(SessionDescription description) {
        Promise<SessionDescription> promise = new Promise<>();
        NETWORK.execute(() -> {
            localDescription = description;
            synchronized (BY_SESSION) {
                BY_SESSION.put(description.getSessionId(), this);
            }
            promise.resolve(description);
            connectIfReady();
        });
        return promise;
    }

    public Future<SessionDescription> setRemoteDescription(SessionDescription description) {
        Promise<SessionDescription> promise = new Promise<>();
        NETWORK.execute(() -> {
            String sdp = description == null ? null : description.getSdpMessage();
            if (sdp == null || !sdp.startsWith("v=0") || description.getSessionId() == null || !sdp.contains("m=")) {
                Exception exception = new Exception("Invalid remote session description.");
                error = new Error(exception.getMessage(), exception);
                promise.reject(exception);
                setState(ConnectionState.Failed);
                return;
            }
            remoteDescription = description;
            promise.resolve(description);
            connectIfReady();
        });
        return promise;
    }

    private void connectIfReady() {
        if (localDescription == null || remoteDescription == null || state != ConnectionState.Initializing) return;
        setState(ConnectionState.Connecting);
        synchronized (BY_SESSION) {
            Connection other = BY_SESSION.get(remoteDescription.getSessionId());
            if (other != null && other.remoteDescription != null
                    && id.equals(other.remoteDescription.getSessionId())) {
                peer = other;
                other.peer = this;
            }
        }
        // Connected follows with no transport or ICE checks, so it is reached even when no peer
        // was found.
        NETWORK.execute(() -> {
            if (state == ConnectionState.Connecting) setState(ConnectionState.Connected);
        });
    }

    /** Closes this connection and, through the network, its peer. */
    public boolean close() {
        NETWORK.execute(this::doClose);
        return true;
    }

    private void doClose() {
        if (state == ConnectionState.Closed || state == ConnectionState.Failed) return;
        setState(ConnectionState.Closing);
        synchronized (BY_SESSION) {
            if (localDescription != null) BY_SESSION.remove(localDescription.getSessionId());
        }
        Connection other = peer;
        peer = null;
        setState(ConnectionState.Closed);
        if (other != null) {
            other.peer = null;
            other.doClose();
        }
    }
}
