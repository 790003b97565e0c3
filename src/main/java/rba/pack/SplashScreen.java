/*
 * Shows a splash screen whose progress bar advances on a background thread, then opens
 * MainActivity. onCreate starts a thread that runs animateProgress, which blocks about five
 * seconds. Afterwards openMainActivity runs unless the activity is already finishing, and finish
 * is called in both cases.
 */
package rba.pack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.media.AppUtils;

public class SplashScreen extends Activity {
    private ProgressBar progressBar;

    private void animateProgress() {
        // Five one-second steps set the progress to 0, 20, 40, 60 and 80, so the bar never shows
        // 100.
        for (int i = 0; i < 100; i+=20) {
            try {
                Thread.sleep(1000);
                progressBar.setProgress(i);
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    private void openMainActivity() {
        Intent myIntent = new Intent(AppUtils.appContext, MainActivity.class);
        startActivity(myIntent);

        finish();
        overridePendingTransition( R.anim.slide_in_bottom, R.anim.slide_out_top );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_splash);

        progressBar = findViewById(R.id.splash_progressBar);

        final Thread animationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                animateProgress();
                // A user who left the splash screen with back is not taken to the main screen.
                if (!isFinishing()) {
                    openMainActivity();
                }
                // Called even after openMainActivity has already finished the activity.
                finish();
            }
        });
        animationThread.start();
    }
}
