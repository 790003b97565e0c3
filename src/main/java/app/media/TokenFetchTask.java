/*
 * AsyncTask that downloads a JSON document over HTTPS, trusting only the certificate bundled in
 * assets, then stores the notification token if the server's list contains it. The caller passes
 * the URL, the JSON key of the array and the token. doInBackground reads the body on a worker
 * thread. onPostExecute runs on the UI thread, parses the body and writes the "string" entry that
 * AppUtils.hasStoredToken and getStoredToken read.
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
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenFetchTask extends AsyncTask {

    /**
     * Must match the preferences file name that AppUtils reads.
     */
    final String prefsName = "NotifsPref";
    String token = "";
    String url;
    String jsonKey = null;
    String responseBody = "";
    /**
     * Captured when the task object is built. Later changes to AppUtils.appContext do not affect
     * this task.
     */
    Context context = AppUtils.appContext;

    /**
     * Expects at least three parameters: URL, array key and token. It returns all body lines
     * joined without separators. On any of the caught exceptions it returns whatever was read so
     * far, possibly an empty string. A URL that is not HTTPS fails the cast with an uncaught
     * ClassCastException.
     */
    protected String fetchResponse(String... params) {
        url = params[0];
        jsonKey = params[1];
        token = params[2];
        String json = "";
        InputStream inputStream = null;
        responseBody = "";

        try {
            // Load CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = AppUtils.appContext.getAssets().open("rbaco.crt");
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates the empty keystore that the certificate entry is added to.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);

            URL urlz = new URL(url);
            HttpsURLConnection con = (HttpsURLConnection) urlz.openConnection();
            // The custom factory is set on this connection only, not as the process default as in
            // AppUtils.installTrustedCertificate.
            con.setSSLSocketFactory(context.getSocketFactory());

            inputStream = con.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line = "";
            while ((line = reader.readLine()) != null) {
                // Dropping line terminators leaves the JSON meaning unchanged, since newlines are
                // only whitespace between tokens.
                json += line;
            }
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

        return json;
    }

    /**
     * An empty body is ignored. A body that is not a JSON object, or lacks an array under jsonKey,
     * ends in the outer catch with nothing saved. An element without a "string" field is skipped
     * by the inner catch. For example, with jsonKey "tokens", token "abc" and body
     * {"tokens":[{"string":"x"},{"string":"abc"}]}, only the second element matches and "abc" is
     * saved.
     */
    protected void saveToken(String responseBody) {
        if (!responseBody.equals("")) {
            try {
                JSONObject json = new JSONObject(responseBody);
                JSONArray jsonArray = json.getJSONArray(jsonKey);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = null;
                        try {
                            obj = jsonArray.getJSONObject(i);
                            String string = obj.getString("string");
                            if (string.equals(token)) {
                                SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
                                editor.putString("string", string);
                                // commit writes synchronously, and this runs on the UI thread from
                                // onPostExecute.
                                editor.commit();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Copies the Object array into a String array. Any parameter that is not a String makes
        // copyOf throw ArrayStoreException.
        return fetchResponse(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        // fetchResponse starts from an empty string and never returns null, so the equals call in
        // saveToken cannot throw on the result.
        this.saveToken((String) result);
    }
}
