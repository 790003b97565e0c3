/*
 * Fetches TV stream links from the app's server over HTTPS and saves them in the TVDATA shared
 * preferences. requestTvLinks starts the task with a URL built from AppUtils.websiteUrl and the
 * request name, which also serves as the action. download runs off the UI thread with a TLS
 * context that trusts only the bundled certificate asset. onPostExecute then hands the text to
 * handleResponse, which stores the tv_rtv and tv_kc2 values for the getTVLinks action.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class TvLinksTask extends AsyncTask {
    SharedPreferences preferences;
    /**
     * Set from the second parameter in download and read in handleResponse to decide what to do
     * with the reply.
     */
    String action = null;

    /**
     * For example, category "getTVLinks" requests websiteUrl +
     * "/mobile-api-tv.php?request=getTVLinks" and sets the action to "getTVLinks". execute uses
     * AsyncTask's default serial executor, so this task queues behind other AsyncTasks.
     */
    public static void requestTvLinks(String category){
        TvLinksTask task = new TvLinksTask();
        task.execute(new String[]{AppUtils.websiteUrl + "/mobile-api-tv.php?request=" + category,category});
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return download((String[]) params);
    }


    /**
     * Needs at least two strings. AppUtils.appContext must be set before the task runs, since the
     * certificate asset is opened through it. Certificate, TLS and I/O failures are logged and
     * leave an empty result.
     */
    protected String download(String... params) {
        String url = params[0];
        this.action = params[1];
        String result = "";
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = AppUtils.appContext.getAssets().open("rbaco.crt");
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                caInput.close();
            }
            //Create a KeyStore containing the trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            /**
             * Create a TrustManager that trusts
             * the CAs in our KeyStore
             */
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            /**
             * Create ann SSLContext that uses our TrustManager
             */
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);

            URL jsonURL = new URL(url);
            HttpsURLConnection urlConnection = (HttpsURLConnection) jsonURL.openConnection();
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
            // getInputStream sends the request; an HTTP error status throws an IOException, which
            // is caught below and leaves the result empty.
            InputStream inputStream = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                result += line;

            }
        } catch (CertificateException e) {
            Log.d("DDDSSDDCer", "===>" + e);
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            Log.d("DDDSSDDCer", "===>" + e);
            e.printStackTrace();
        } catch (KeyStoreException e) {
            Log.d("DDDSSDDCer", "===>" + e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.d("DDDSSDDCer", "===>" + e);
            e.printStackTrace();
        } catch (KeyManagementException e) {
            Log.d("DDDSSDDCer", "===>" + e);
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object latest) {
        handleResponse((String) latest);
    }

    /**
     * Only the getTVLinks action stores anything. An empty response is skipped without any
     * message, and malformed JSON is logged and dropped.
     */
    protected void handleResponse(String videoResponse) {

        Log.d("VDORESULT",""+videoResponse);
        preferences = AppUtils.appContext.getSharedPreferences("TvPref", Context.MODE_PRIVATE);
        if(!videoResponse.equals(""))
        {
            try {
                JSONObject jsonObj = new JSONObject(videoResponse);

                switch (this.action){
                    case "TvStaff":

                        break;
                    case "getTVLinks":
                        saveTvLinks(jsonObj);
                        break;

                }

            } catch (JSONException e) {
                Log.d("HGGGHA",e.toString()+"  ");
                e.printStackTrace();
            }

        }
    }

    /**
     * Both keys must be present. If either is missing, a JSONException is printed and neither link
     * is written, because the editor is created only after both reads succeed. apply updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public void saveTvLinks(JSONObject responseObject){
        Context context = AppUtils.appContext;
        Log.d( "FGFGFAAAA", responseObject.toString());
        try {
            String rtLink = responseObject.getString("tv_rtv");
            String kc2Link = responseObject.getString("tv_kc2");
            Log.d( "FGFGFAAAA", rtLink.toString());
            SharedPreferences.Editor editor = context.getSharedPreferences("TVDATA", Context.MODE_PRIVATE).edit();
            editor.putString("rtv_link",rtLink);
            editor.putString("kc2_link",kc2Link);
            editor.apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
