// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

public class DisconnectCompleteArgs {
    private final Client client;

    DisconnectCompleteArgs(Client client) {
        this.client = client;
    }

    public Client getClient() {
        return client;
    }
}
