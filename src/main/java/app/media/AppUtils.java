/*
 * Static app-wide state and helpers shared by the fragments: the current Context, a player
 * reference, fixed site URLs and a search string. The font helpers load typefaces from bundled
 * assets and apply them to text views and to navigation menu entries. The network check reads a
 * system service, and the token checks read the "NotifsPref" preferences file that TokenFetchTask
 * writes. installTrustedCertificate builds a TLS context from a certificate in assets and makes it
 * the process-wide default for HttpsURLConnection. appContext is read once when the class loads,
 * then overwritten by each fragment in onCreateView and onResume, so every helper that uses it
 * acts on whichever fragment set it last.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import rba.pack.MyApplication;
import rba.pack.R;

public abstract class AppUtils {
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
    public static String appOpenSourceUrl = "https://broadcaster.example/appOpenSource.txt";
    public static String privacyUrl = "https://broadcaster.example/appPrivacy.txt";
    public static String termsUrl = "https://broadcaster.example/appTerms.txt";
    public static String searchQuery = "";

    public static String websiteUrl = "https://www.broadcaster.example";

    /**
     * setFont, applyFontToMenuItem and hasStoredToken read this field instead of taking a Context.
     * They throw NullPointerException if it is null when they are called.
     */
    public static Context appContext = MyApplication.getAppContext();
    public static String theme = "matrix";
    /**
     * Stays null until assigned elsewhere, which is why stopPlayer checks for null first.
     */
    public static JcPlayerView player = null;

    /**
     * Wraps the whole title in one span carrying the regular typeface and sets it back on the
     * item. The typeface is loaded from assets on every call. INCLUSIVE_INCLUSIVE means text later
     * inserted at either end of the title also gets the font.
     */
    public static void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(appContext.getAssets(), "fonts/Lato/Lato-Regular.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new StyledTypefaceSpan("", font), 0, mNewTitle.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    public static void applyFonts(View rootView) {
        TextView tvCopyright = rootView.findViewById(R.id.tv_copyright);
        tvCopyright.setText(tvCopyright.getText().toString() + " " + currentYear());
        setFont(tvCopyright, "Light");

        TextView tv5thToolbar = rootView.findViewById(R.id.tv_5th_heading);
        setFont(tv5thToolbar, "Light");

        TextView tv6thToolbar = rootView.findViewById(R.id.tv_6th_heading);
        setFont(tv6thToolbar, "Light");

        TextView tv7thToolbar = rootView.findViewById(R.id.tv_7th_heading);
        setFont(tv7thToolbar, "Light");

        TextView tvFooter1 = rootView.findViewById(R.id.tv_footer_text1);
        setFont(tvFooter1, "Regular");

        TextView tvFooter2 = rootView.findViewById(R.id.tv_footer_text2);
        setFont(tvFooter2, "Regular");
    }

    public static String getStoredToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("NotifsPref", Context.MODE_PRIVATE);
        // When the key is missing, the result is the literal four-letter string "null", not a null
        // reference. Callers must compare against that text.
        String storedToken = prefs.getString("string", "null");
        return storedToken;
    }

    public static String currentYear() {
        // The year comes from the default calendar, so it follows the device's time zone and
        // locale calendar.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return "" + year;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // True only when an active network exists and its type is Wi-Fi or mobile. Any other
        // active type, such as Ethernet, reports false.
        boolean isConnected = activeNetworkInfo != null &&
                (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE);

        return isConnected;
    }

    public static boolean hasStoredToken() {
        SharedPreferences prefs = appContext.getSharedPreferences("NotifsPref", Context.MODE_PRIVATE);
        // Both tests are needed. An entry whose stored value is the text "null" counts as no
        // token, the same as a missing key.
        if (prefs.contains("string") && !prefs.getString("string", "null").equals("null")) {
            Log.d("TOKENAVVV", "Refreshed token present");
            return true;
        } else {
            return false;
        }
    }

    public static void setFont(TextView textView, String fontName) {
        // Any fontName other than the three cases keeps this Light typeface. A null fontName makes
        // the string switch throw NullPointerException.
        Typeface fn = Typeface.createFromAsset(appContext.getAssets(), "fonts/Lato/Lato-Light.ttf");
        switch (fontName) {
            case "Light":
                fn = Typeface.createFromAsset(appContext.getAssets(), "fonts/Lato/Lato-Light.ttf");
                break;
            case "Regular":
                fn = Typeface.createFromAsset(appContext.getAssets(), "fonts/Lato/Lato-Regular.ttf");
                break;
            case "SemiBold":
                fn = Typeface.createFromAsset(appContext.getAssets(), "fonts/Lato/Lato-Semibold.ttf");
                break;
        }
        textView.setTypeface(fn);
    }

    public static void applyFontToNavigation(NavigationView navigationView) {
        //In this case, we need to iterate through menu and the menu items
        //and set the custom font on every menu item
        Menu m = navigationView.getMenu();
        // Goes only one submenu level deep. The items of each submenu are restyled before their
        // parent item, and deeper nesting is not visited.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem);
                }
            }

            applyFontToMenuItem(mi);
        }
    }

    // The platform's host name check, as it was before installTrustedCertificate ran.
    static final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Reads the asset certificate into an empty in-memory keystore, builds trust managers from it,
     * and sets an SSLContext's socket factory as the default for HttpsURLConnection instances
     * created afterwards. Both setters are the last statements in the try block, so any of the
     * caught exceptions leaves the previous defaults in place and is only logged.
     */
    public static void installTrustedCertificate(Context context) {
        // Delegates to the verifier captured when the class loaded, not to the current default.
        // Once this object becomes the default, reading the default here would make it call
        // itself.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return defaultHostnameVerifier.verify(hostname, session);
            }
        };

            // Load CAs from an InputStream
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                InputStream caInput = context.getAssets().open("rbaco.crt");
                Certificate ca;
                try {
                    ca = cf.generateCertificate(caInput);
                    System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
                } finally {
                    // The finally block releases the asset stream even when parsing the
                    // certificate throws.
                    caInput.close();
                }

                // Create a KeyStore containing our trusted CAs
                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                // Loading with null initialises an empty keystore. setCertificateEntry throws
                // KeyStoreException on a keystore that has not been loaded.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);

                // Create a TrustManager that trusts the CAs in our KeyStore
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                tmf.init(keyStore);

                // Create an SSLContext that uses our TrustManager
                SSLContext context2 = SSLContext.getInstance("TLS");
                context2.init(null, tmf.getTrustManagers(), null);

                SSLContext sslContext = SSLContext.getInstance( "TLS" );
                // This is the context whose socket factory becomes the default below.
                sslContext.init( null, tmf.getTrustManagers(), new SecureRandom() );

                // ssl factory
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                // hostname verifier
                HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
            } catch (CertificateException ddd) {
                Log.d("DDDSSDDCer", "===>" + ddd);
                ddd.printStackTrace();
            } catch (NoSuchAlgorithmException ddd) {
                Log.d("DDDSSDDCer", "===>" + ddd);
                ddd.printStackTrace();
            } catch (KeyStoreException ddd) {
                Log.d("DDDSSDDCer", "===>" + ddd);
                ddd.printStackTrace();
            } catch (IOException ddd) {
                Log.d("DDDSSDDCer", "===>" + ddd);
                ddd.printStackTrace();
            } catch (KeyManagementException ddd) {
                Log.d("DDDSSDDCer", "===>" + ddd);
                ddd.printStackTrace();
            }
    }

    public static void stopPlayer() {
        // Only a player that is currently playing is killed. A paused or idle player is left
        // untouched.
        if (AppUtils.player != null) {
            if (AppUtils.player.isPlaying() == true) {
                AppUtils.player.kill();
            }
        }
    }
}
