/*
 * Gets the current Firebase Cloud Messaging registration token and reports it to the app's server.
 * fetchToken requests the token asynchronously; on failure the listener only logs, and on success
 * it hands the token to sendTokenToServer. That method starts a TokenFetchTask with the request
 * URL, the "logToken" action name and the raw token.
 */
package rba.pack;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.media.AppUtils;
import app.media.TokenFetchTask;

public class MyFbInstanceIDService extends FirebaseMessagingService {

    /**
     * Copied from AppUtils.websiteUrl when the class loads, so later changes to that field are not
     * seen here.
     */
    static String baseUrl = AppUtils.websiteUrl;

    private void sendTokenToServer(String token) {
        new TokenFetchTask().execute(
            baseUrl + "/mobile-api-notifs.php?request=logToken&token=" + token,
            "logToken",
            token
        );
    }

    public void fetchToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (!task.isSuccessful()) {
                    Log.d("INSTALLNOTIFID", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                String token = (String) task.getResult();
                Log.d("INSTALLNOTIFID", "Refreshed token received");

                sendTokenToServer(token);
            }
        });
    }
}
