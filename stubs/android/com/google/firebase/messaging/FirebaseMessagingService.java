// Stand-in for Firebase Cloud Messaging (FirebaseMessagingService): Google's push service can't
// be reached here, so messages are handed in by whatever local push host calls this service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base service that receives push messages; subclasses override onMessageReceived. */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called by the push host for each incoming message. Does nothing by default. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
