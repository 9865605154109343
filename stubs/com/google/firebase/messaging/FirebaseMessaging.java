// Stand-in for firebase-messaging's FirebaseMessaging (not served): only the members the project calls.
// The registration token is the last one the messaging service was given (a NEW_TOKEN intent), as the
// real SDK keeps the token it last received; before that the token task has no result.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        String current = token;
        if (current != null) {
            source.setResult(current);
        }
        return source.getTask();
    }

    void setToken(String token) {
        this.token = token;
    }
}
