// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

import fm.SingleAction;

public class UnsubscribeArgs extends BaseArgs {
    final String channel;
    SingleAction<UnsubscribeSuccessArgs> onSuccess;
    SingleAction<UnsubscribeFailureArgs> onFailure;

    public UnsubscribeArgs(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setOnSuccess(SingleAction<UnsubscribeSuccessArgs> onSuccess) {
        this.onSuccess = onSuccess;
    }

    public void setOnFailure(SingleAction<UnsubscribeFailureArgs> onFailure) {
        this.onFailure = onFailure;
    }
}
