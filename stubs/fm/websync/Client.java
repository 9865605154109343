// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

import java.util.UUID;

/**
 * A WebSync client: connect, subscribe, publish, unsubscribe and disconnect against the Server of its
 * URL. Callbacks of a synchronous request run before the call returns; the others and all received
 * messages run on the server's delivery thread.
 */
public class Client {
    private final String requestUrl;
    private final Server server;
    private volatile String clientId;

    public Client(String requestUrl) {
        this.requestUrl = requestUrl;
        this.server = Server.forUrl(requestUrl);
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /** Set by a successful connect, null before and after. */
    public String getClientId() {
        return clientId;
    }

    public boolean getIsConnected() {
        return clientId != null;
    }

    private void complete(BaseArgs args, Runnable callback) {
        if (args.getSynchronous().getValue()) {
            callback.run();
        } else {
            server.run(callback);
        }
    }

    public void connect(ConnectArgs args) {
        final Exception refused = server.authorize(requestUrl);
        if (refused == null) {
            clientId = UUID.randomUUID().toString();
        }
        complete(args, () -> {
            if (refused != null) {
                if (args.onFailure != null) args.onFailure.invoke(new ConnectFailureArgs(refused));
            } else if (args.onSuccess != null) {
                args.onSuccess.invoke(new ConnectSuccessArgs(this));
            }
        });
    }

    public void disconnect(DisconnectArgs args) {
        server.unsubscribeAll(this);
        clientId = null;
        complete(args, () -> {
            if (args.onComplete != null) args.onComplete.invoke(new DisconnectCompleteArgs(this));
        });
    }

    public void subscribe(SubscribeArgs args) {
        final boolean connected = getIsConnected();
        if (connected) {
            server.subscribe(this, args.channel, args.onReceive);
        }
        complete(args, () -> {
            if (!connected) {
                if (args.onFailure != null) args.onFailure.invoke(new SubscribeFailureArgs(new Exception("Client is not connected.")));
            } else if (args.onSuccess != null) {
                args.onSuccess.invoke(new SubscribeSuccessArgs(this));
            }
        });
    }

    public void unsubscribe(UnsubscribeArgs args) {
        final boolean removed = getIsConnected() && server.unsubscribe(this, args.channel);
        complete(args, () -> {
            if (!removed) {
                if (args.onFailure != null) args.onFailure.invoke(new UnsubscribeFailureArgs(new Exception("Not subscribed to " + args.channel)));
            } else if (args.onSuccess != null) {
                args.onSuccess.invoke(new UnsubscribeSuccessArgs(this));
            }
        });
    }

    public void publish(PublishArgs args) {
        final boolean connected = getIsConnected();
        if (connected) {
            server.publish(this, args.channel, args.dataJson);
        }
        complete(args, () -> {
            if (!connected) {
                if (args.onFailure != null) args.onFailure.invoke(new PublishFailureArgs(new Exception("Client is not connected.")));
            } else if (args.onSuccess != null) {
                args.onSuccess.invoke(new PublishSuccessArgs(this));
            }
        });
    }
}
