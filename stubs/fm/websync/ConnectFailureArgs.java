// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

public class ConnectFailureArgs extends BaseFailureArgs {
    ConnectFailureArgs(Exception exception) {
        super(exception);
    }
}
