// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

import fm.SingleAction;

public class PublishArgs extends BaseArgs {
    final String channel;
    final String dataJson;
    SingleAction<PublishSuccessArgs> onSuccess;
    SingleAction<PublishFailureArgs> onFailure;

    public PublishArgs(String channel, String dataJson) {
        this.channel = channel;
        this.dataJson = dataJson;
    }

    public String getChannel() {
        return channel;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setOnSuccess(SingleAction<PublishSuccessArgs> onSuccess) {
        this.onSuccess = onSuccess;
    }

    public void setOnFailure(SingleAction<PublishFailureArgs> onFailure) {
        this.onFailure = onFailure;
    }
}
