// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

import fm.SingleAction;

public class ConnectArgs extends BaseArgs {
    SingleAction<ConnectSuccessArgs> onSuccess;
    SingleAction<ConnectFailureArgs> onFailure;

    public void setOnSuccess(SingleAction<ConnectSuccessArgs> onSuccess) {
        this.onSuccess = onSuccess;
    }

    public void setOnFailure(SingleAction<ConnectFailureArgs> onFailure) {
        this.onFailure = onFailure;
    }
}
