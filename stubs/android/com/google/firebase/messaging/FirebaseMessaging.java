// Stand-in for Firebase Cloud Messaging (FirebaseMessaging): Google's push service can't be
// reached here, so the registration token is made locally.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Hands out this install's push token. */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private static String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A completed task holding a random token, made once and kept for the process. */
    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            if (token == null) {
                // This is a new random UUID each process, registered nowhere, whereas a real FCM
                // token is issued by Google's servers and persists across app restarts.
                token = UUID.randomUUID().toString();
            }
            return Tasks.forResult(token);
        }
    }
}
