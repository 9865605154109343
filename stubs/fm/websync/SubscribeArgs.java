// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

import fm.SingleAction;

public class SubscribeArgs extends BaseArgs {
    final String channel;
    SingleAction<SubscribeSuccessArgs> onSuccess;
    SingleAction<SubscribeFailureArgs> onFailure;
    SingleAction<SubscribeReceiveArgs> onReceive;

    public SubscribeArgs(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setOnSuccess(SingleAction<SubscribeSuccessArgs> onSuccess) {
        this.onSuccess = onSuccess;
    }

    public void setOnFailure(SingleAction<SubscribeFailureArgs> onFailure) {
        this.onFailure = onFailure;
    }

    public void setOnReceive(SingleAction<SubscribeReceiveArgs> onReceive) {
        this.onReceive = onReceive;
    }
}
