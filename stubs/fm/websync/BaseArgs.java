// Stand-in for the WebSync SDK (not served): only the members the project calls. Clients made with
// the same server URL in this process reach each other through the in-process Server.
package fm.websync;

import fm.NullableBoolean;

/** Common part of the request arguments: a synchronous request runs its callbacks before it returns. */
public abstract class BaseArgs {
    private NullableBoolean synchronous = NullableBoolean.nullValue();

    public NullableBoolean getSynchronous() {
        return synchronous;
    }

    public void setSynchronous(NullableBoolean synchronous) {
        this.synchronous = synchronous == null ? NullableBoolean.nullValue() : synchronous;
    }
}
