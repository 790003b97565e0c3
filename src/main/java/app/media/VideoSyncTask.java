/*
 * Downloads a JSON document over HTTPS on a background thread and stores its rows locally. execute
 * takes four strings in order: URL, JSON key, a query value and an action. doInBackground runs
 * fetchJson, which records the last three in fields. AsyncTask then hands the response text to
 * handleResult on the main thread, which reads those fields to choose between saving videos to the
 * SQLite table and saving a stream link to preferences. The list on screen is rebuilt only for a
 * "Videos" response with action "loadCurrent".
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// AsyncTask Class
public class VideoSyncTask extends AsyncTask {

    private VideoDao videoDao;
    private Context context;
    private View rootView;
    String query = "";
    /**
     * These fields are set in fetchJson on the worker thread and read in handleResult afterwards.
     * AsyncTask runs onPostExecute only after doInBackground returns, which guarantees that order.
     */
    String jsonKey = null;
    String action = "";
    SharedPreferences prefs;

    public VideoSyncTask(Context c, View v)
    {
        super();
        context = c;
        rootView = v;
        videoDao = new VideoDao(context);
    }


    protected String fetchJson(String... urlString)
    {

        // Passing fewer than four arguments throws ArrayIndexOutOfBoundsException here, before any
        // network work.
        String strURL = urlString[0];
        jsonKey = urlString[1];
        query = urlString[2];
        action = urlString[3];

        String strBuffer = "";

        Certificate ca = null;
        Context context = AppUtils.appContext;
        try {
            // Trust only the certificate bundled in the assets
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = context.getAssets().open("rbaco.crt");
            try {
                ca = cf.generateCertificate(caInput);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                caInput.close();
            }

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) creates an empty store; setCertificateEntry on a store that was
            // never loaded throws KeyStoreException.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented, and a null SecureRandom
            // selects the default source.
            sslcontext.init(null, tmf.getTrustManagers(), null);

            URL httpurl = new URL(strURL);
            // The cast requires an https URL. An http URL yields a connection that is not an
            // HttpsURLConnection, and the resulting ClassCastException is handled by none of the
            // catches below.
            HttpsURLConnection httpsurlconnection = (HttpsURLConnection) httpurl.openConnection();
            httpsurlconnection.setSSLSocketFactory(sslcontext.getSocketFactory());

            InputStream inputStream = httpsurlconnection.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            String strBufferline = "";
            // readLine drops line terminators, so the lines are joined with nothing between them.
            while ((strBufferline = in.readLine()) != null)
            {
                strBuffer += strBufferline;
            }

        } catch (CertificateException e) {
            Log.d("DDDSSDDCer", "===>"+e);
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            Log.d("DDDSSDDCer", "===>"+e);
            e.printStackTrace();
        } catch (KeyStoreException e) {
            Log.d("DDDSSDDCer", "===>"+e);
            e.printStackTrace();
        } catch (IOException e) {
            Log.d("DDDSSDDCer", "===>"+e);
            e.printStackTrace();
        } catch (KeyManagementException e) {
            Log.d("DDDSSDDCer", "===>"+e);
            e.printStackTrace();
        }

        // After any caught error the method returns whatever was read before the failure, often
        // the empty string, which handleResult treats as no data.
        return strBuffer;
    }

    protected void handleResult(String strBuffer) {

        Log.d("VDORESULT", ""+strBuffer);

        prefs = context.getSharedPreferences("TvPref", Context.MODE_PRIVATE);
        // An empty response ends processing silently, so a failed download changes nothing stored
        // or shown.
        if (!strBuffer.equals(""))
        {
                try
                {

                    JSONObject obj = new JSONObject(strBuffer);
                    // A missing key or a value that is not an array throws JSONException, which
                    // the catch below logs before the whole result is ignored.
                    JSONArray rows = obj.getJSONArray(jsonKey);

                    if (rows.length() > 0)
                    {
                        switch (jsonKey)
                        {
                           case "Videos":
                                saveVideos(rows);
                                // Only loadCurrent redraws; loadNewer and loadOlder store the rows
                                // without refreshing the view.
                                switch (action)
                                {
                                    case "loadCurrent":
                                        VideoEntry.populateList(context, rootView);
                                        break;
                                    case "loadNewer":
                                        break;
                                    case "loadOlder":
                                        break;
                                }
                                break;
                            case "Streaming":
                                saveLinks(rows);
                                break;
                        }
                    }

                } catch (JSONException e)
                {
                    Log.d("HGGGHA", e.toString()+"  ");
                    e.printStackTrace();
                }
        }
    }

    // Save to preferences
    public void saveLinks(JSONArray rows)
    {
        SharedPreferences tvdata = AppUtils.appContext.getSharedPreferences("TVDATA", Context.MODE_PRIVATE);

        for (int i = 0; i<rows.length(); i++)
        {
            try
            {
                JSONObject elem = rows.getJSONObject(i);
                String url = elem.getString("url");
                // Only the first row's url is stored under rtv_link. Later rows are parsed but
                // ignored, and a row lacking url is skipped through the catch.
                if (i == 0) {
                    SharedPreferences.Editor edit = tvdata.edit();
                    edit.putString("rtv_link", url);
                    edit.apply();
                }
            } catch (JSONException e) {


                e.printStackTrace();
            }

        }
    }

    public void saveVideos(JSONArray rows)
    {
        SharedPreferences tvdata = AppUtils.appContext.getSharedPreferences("TVDATA", Context.MODE_PRIVATE);

        for (int i = 0; i<rows.length(); i++)
        {
            try
            {
                JSONObject elem = rows.getJSONObject(i);

                // Ids arrive as strings, and a non-numeric value throws NumberFormatException,
                // which the JSONException catch below does not handle.
                Long video_ID = Long.valueOf(elem.getString("video_ID"));
                Integer category_ID = Integer.valueOf(elem.getString("category_ID"));
                String title = elem.getString("title");
                String url = elem.getString("url");
                String photo = elem.getString("photo");
                String added_date = elem.getString("added_date");

                // All three link fields are read from every row, so a row lacking any of them
                // throws and is skipped before its insert, though only row 0's values are saved.
                String rtvLink = elem.getString("rtv_link");
                String kc2Link = elem.getString("kc2_link");
                String kc2Description = elem.getString("kc2_description");

                if (i == 0) {
                    SharedPreferences.Editor edit = tvdata.edit();
                    edit.putString("rtv_link", rtvLink);
                    edit.putString("kc2_link", kc2Link);
                    edit.putString("kc2_description", kc2Description);
                    edit.apply();
                }

                VideoDao vDao = new VideoDao(context);
                VideoEntry videoEnt = new VideoEntry();

                videoEnt.videoId = video_ID;
                videoEnt.categoryId = category_ID;
                videoEnt.title = title;
                videoEnt.url = url;
                videoEnt.photo = photo;
                videoEnt.addedDate = added_date;

                // Rows already in the table are skipped, so re-running a sync adds only new ids:
                // with incoming ids 12 and 11 where 11 is already stored, only 12 is inserted.
                if (vDao.existsVideo(video_ID)) {
                    continue;
                } else {
                    Log.d("HGGGHAds", rows.toString()+"  ");
                    vDao.insertVideo(videoEnt);
                }
            } catch (JSONException e) {

                Log.d("HGGGHAds", e.toString()+"  ");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params must be a String array in the order fetchJson reads them.
        return fetchJson((String[])params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((String) o);
    }
}
