// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

import fm.SingleAction;

public class DisconnectArgs extends BaseArgs {
    SingleAction<DisconnectCompleteArgs> onComplete;

    public void setOnComplete(SingleAction<DisconnectCompleteArgs> onComplete) {
        this.onComplete = onComplete;
    }
}
