/*
 * Holds a warning code, a message and a map of extra string lists. It gives value equality, so two
 * separately built warnings with the same code and contents compare equal and hash alike.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

/** Details about a warning that is reported on a remote control operation. */
public final class RemoteControlWarning {
    final RemoteControlWarningCode warningCode;
    final String message;
    final HashMap<String, ArrayList<String>> info;

    public RemoteControlWarning(@NonNull RemoteControlWarningCode warningCode,
                                @NonNull String message,
                                @NonNull HashMap<String, ArrayList<String>> info) {
        this.warningCode = warningCode;
        this.message = message;
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        boolean ret = false;
        if (other instanceof RemoteControlWarning) {
            RemoteControlWarning lhs = this;
            RemoteControlWarning rhs = (RemoteControlWarning) other;
            ret = true;
            // The code is matched with ==, meaning the same instance. Message and info use equals,
            // so every map key must match and each list's elements must match in order.
            ret = ret && lhs.warningCode == rhs.warningCode;
            ret = ret && lhs.message.equals(rhs.message);
            ret = ret && lhs.info.equals(rhs.info);
        }
        return ret;
    }

    @NonNull
    public HashMap<String, ArrayList<String>> getInfo() {
        return info;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public RemoteControlWarningCode getWarningCode() {
        return warningCode;
    }

    @Override
    public int hashCode() {
        int __result = 17;
        // Starting at 17, each field's hash is folded in with a factor of 31. With hashes a, b and
        // c the result is 506447 + 961a + 31b + c, wrapping on int overflow. A null field would
        // throw NullPointerException here and in equals.
        __result = 31 * __result + warningCode.hashCode();
        __result = 31 * __result + message.hashCode();
        __result = 31 * __result + info.hashCode();
        return __result;
    }

    @Override
    public String toString() {
        return "RemoteControlWarning{" +
                "warningCode=" + warningCode + "," +
                "message=" + message + "," +
                "info=" + info +
            "}";
    }

}
