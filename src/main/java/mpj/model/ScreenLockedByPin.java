/*
 * Maps each PIN-gated target to an int: a navigation action resource id, or -1 for constants built
 * with true.
 */
package mpj.model;

import com.galvemex.phonak.junior.R;

public enum ScreenLockedByPin {
    AUTO_ON(
            R.id.askPinCode_to_autoOn
    ),
    BT_PHONE_CALLS(
            R.id.askPinCode_to_btPhoneCall
    ),
    FORGET_DEVICE(
            R.id.askPinCode_to_forgetDeviceDialog
    ),
    PARENTAL_CONTROL(
            R.id.askPinCode_to_parental_control
    ),
    MY_PHONAK_ACCOUNT(
            true
    ),
    REMOTE_SUPPORT(
            true
    );

    public final int actionId;

    ScreenLockedByPin(boolean shouldIntercept) {
        // A false argument would give 0; no constant here passes false.
        this.actionId = shouldIntercept ? -1 : 0;
    }

    ScreenLockedByPin(int actionId) {
        this.actionId = actionId;
    }
}
