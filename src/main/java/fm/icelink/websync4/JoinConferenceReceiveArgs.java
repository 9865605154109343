/*
 * A message received on a joined conference. It adds the publishing peer to the inherited receive
 * data, and the constructor passes every argument unchanged to the base class.
 */
package fm.icelink.websync4;

import messaging.ClientReceiveArgs;
import messaging.ReceiveContext;

public class JoinConferenceReceiveArgs extends ClientReceiveArgs
{
    public PeerClient __publishingPeer;

    public PeerClient getPublishingPeer()
    {
        return __publishingPeer;
    }

    public JoinConferenceReceiveArgs(String channel, String userId, byte[] data, ReceiveContext context, int publicationId)
    {
        super(channel, userId, data, context, publicationId);
    }

}
