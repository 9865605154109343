// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One signalling server per URL (the part before '?'). It accepts a connect only when the URL carries a
 * non-empty access_token, keeps the channel subscriptions and delivers every publish, in order, to each
 * subscriber of the channel on its own thread, as the real server's push would arrive.
 */
public final class Server {
    private static final Map<String, Server> SERVERS = new HashMap<>();

    private final String url;
    private final Map<String, Set<Subscription>> channels = new HashMap<>();
    private final ExecutorService delivery;

    private Server(String url) {
        this.url = url;
        this.delivery = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "websync " + url);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** The server for a request URL; query parameters do not count. */
    public static synchronized Server forUrl(String requestUrl) {
        String key = baseUrl(requestUrl);
        Server server = SERVERS.get(key);
        if (server == null) {
            server = new Server(key);
            SERVERS.put(key, server);
        }
        return server;
    }

    static String baseUrl(String requestUrl) {
        int query = requestUrl.indexOf('?');
        return query < 0 ? requestUrl : requestUrl.substring(0, query);
    }

    static String queryParameter(String requestUrl, String name) {
        int query = requestUrl.indexOf('?');
        if (query < 0) {
            return null;
        }
        for (String pair : requestUrl.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    /** Checks a connect request; returns the refusal, or null when accepted. */
    Exception authorize(String requestUrl) {
        if (!requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")
                && !requestUrl.startsWith("ws://") && !requestUrl.startsWith("wss://")) {
            return new Exception("Invalid request URL: " + url);
        }
        String token = queryParameter(requestUrl, "access_token");
        if (token == null || token.isEmpty() || token.equals("null")) {
            return new Exception("401 Unauthorized: missing access token");
        }
        return null;
    }

    synchronized void subscribe(Client client, String channel, fm.SingleAction<SubscribeReceiveArgs> onReceive) {
        Set<Subscription> subscriptions = channels.get(channel);
        if (subscriptions == null) {
            subscriptions = new LinkedHashSet<>();
            channels.put(channel, subscriptions);
        }
        subscriptions.removeIf(s -> s.client == client);
        subscriptions.add(new Subscription(client, onReceive));
    }

    synchronized boolean unsubscribe(Client client, String channel) {
        Set<Subscription> subscriptions = channels.get(channel);
        return subscriptions != null && subscriptions.removeIf(s -> s.client == client);
    }

    synchronized void unsubscribeAll(Client client) {
        for (Set<Subscription> subscriptions : channels.values()) {
            subscriptions.removeIf(s -> s.client == client);
        }
    }

    /** Clients subscribed to a channel now. */
    public synchronized int subscriberCount(String channel) {
        Set<Subscription> subscriptions = channels.get(channel);
        return subscriptions == null ? 0 : subscriptions.size();
    }

    synchronized void publish(Client sender, String channel, String dataJson) {
        Set<Subscription> subscriptions = channels.get(channel);
        List<Subscription> receivers = subscriptions == null ? new ArrayList<>() : new ArrayList<>(subscriptions);
        for (Subscription subscription : receivers) {
            final SubscribeReceiveArgs args = new SubscribeReceiveArgs(channel, dataJson, subscription.client == sender);
            delivery.execute(() -> {
                if (subscription.onReceive != null && subscription.client.getIsConnected()) {
                    subscription.onReceive.invoke(args);
                }
            });
        }
    }

    void run(Runnable callback) {
        delivery.execute(callback);
    }

    private static final class Subscription {
        final Client client;
        final fm.SingleAction<SubscribeReceiveArgs> onReceive;

        Subscription(Client client, fm.SingleAction<SubscribeReceiveArgs> onReceive) {
            this.client = client;
            this.onReceive = onReceive;
        }
    }
}
