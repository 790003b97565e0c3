/*
 * Downloads a JSON document from the app's server over HTTPS and stores its entries in the local
 * radio database. Callers run it with four strings: the URL, a category key, a filter and an
 * action. download runs on a background thread with a TLS context that trusts only the certificate
 * bundled as an app asset, and onPostExecute hands the text to handleResponse on the UI thread.
 * handleResponse picks the JSON array named by the category and routes it to savePodcasts,
 * saveRadios or saveStaff; after podcasts are saved for the loadCurrent action, it refreshes the
 * podcast list in the supplied view.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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

/**
 * Uses the raw AsyncTask type, so parameters and the result travel as Object and are cast to
 * String[] and String in doInBackground and onPostExecute.
 */
public class RadioSyncTask extends AsyncTask {
    private Context context;
    SharedPreferences preferences;
    private View view;
    /**
     * Third parameter; it is passed as the third argument to RadioPodcast.populateList, the slot
     * where PodcastListFragment passes a radio id.
     */
    String filter = "";
    private RadioDao radioDao;
    /**
     * Set from the second parameter in download. It names both the JSON array to read and the save
     * routine to use.
     */
    String category = null;
    String action = "";


    /**
     * The view is kept so that the podcast list inside it can be filled again once results arrive.
     */
    public RadioSyncTask(Context context, View view) {
        this.context = context;
        this.view = view;
        radioDao = new RadioDao(context);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return download((String[]) params);
    }

    /**
     * Expects at least four strings; with fewer, ArrayIndexOutOfBoundsException is thrown on the
     * background thread. Any certificate, key store, TLS or I/O failure is logged and leaves the
     * result empty, which handleResponse treats as no connection.
     */
    protected String download(String... params) {

        String url = params[0];
        category = params[1];
        filter = params[2];
        action = params[3];

        String result = "";
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The asset is opened through the static AppUtils.appContext, not the task's own
            // context, so AppUtils.appContext must be set before the task runs.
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
            // Loading with null creates an empty key store, which then holds only the bundled
            // certificate under the alias "ca".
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
            // Null key managers mean no client certificate is offered; a null SecureRandom lets
            // the provider use its default.
            context.init(null, tmf.getTrustManagers(), null);

            URL jsonURL = new URL(url);
            HttpsURLConnection urlConnection = (HttpsURLConnection) jsonURL.openConnection();
            // The custom socket factory applies to this connection only; other HTTPS connections
            // keep the platform's trust store.
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
            InputStream inputStream = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // readLine strips line endings, so the lines are joined with no separator between
            // them.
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
    protected void onPostExecute(Object articles) {
        handleResponse((String) articles);
    }

    /**
     * Runs on the UI thread. An empty response, whether from a failed download or an empty body,
     * shows a toast instead. A missing array for the category or malformed JSON throws
     * JSONException, which is only printed, so nothing is saved.
     */
    protected void handleResponse(String articleResponse) {
        preferences = this.context.getSharedPreferences("RadioPref", Context.MODE_PRIVATE);
        if(!articleResponse.equals(""))
        {
            try {
                JSONObject jsonObj = new JSONObject(articleResponse);
                // The top-level object must hold an array keyed by the category string, for
                // example {"Podcasts": [...]} when category is "Podcasts". An empty array skips
                // all handling.
                JSONArray _arrayResponse = jsonObj.getJSONArray(category);
                if(_arrayResponse.length() > 0) {
                    //get the category
                    String categoryID = this.category;
                    int pod = -1;
                    // Maps the category name to a code: Radios 0, Podcasts 1, RadioStaff 2, Sports
                    // 3. Any other name gives -1, which matches no case below and so saves
                    // nothing.
                    switch (categoryID)
                    {
                        case "Radios":
                            pod = 0;
                            break;
                        case "Podcasts":
                            pod = 1;
                            break;
                        case "RadioStaff":
                            pod = 2;
                            break;
                        case "Sports":
                            pod = 3;
                            break;
                        default:
                            pod = -1;
                    }
                    switch (pod) {
                        case 1:
                            savePodcasts(_arrayResponse);
                            // Only loadCurrent redraws the list; loadOlder and loadNewer save the
                            // rows and do nothing more.
                            switch (this.action) {
                                case "loadOlder":

                                    break;
                                case "loadNewer":

                                    break;
                                case "loadCurrent":
                                    RadioPodcast.populateList(this.context,this.view,this.filter);
                                    break;
                            }
                            break;
                        case 0:
                            saveRadios(_arrayResponse);
                            break;
                        case 2:
                            saveStaff(_arrayResponse);
                            break;
                        case 3:

                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Toast.makeText(context, "No internet connection, Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts each podcast whose podcast_ID is not yet stored and leaves existing rows unchanged,
     * so repeated syncs add only new items. Ids arrive as JSON strings and are parsed; a
     * non-numeric value throws NumberFormatException, which this catch does not handle. A
     * JSONException skips only that element.
     */
    public void savePodcasts(JSONArray array){
        for(int i = 0 ; i < array.length(); i ++){
            try {
                JSONObject object = array.getJSONObject(i);
                Integer radio_ID = Integer.valueOf(object.getString("radio_ID"));
                Long podcast_ID = Long.valueOf(object.getString("podcast_ID"));
                Integer category_ID = Integer.valueOf(object.getString("category_ID"));
                String title = object.getString("title");
                String url1 = object.getString("url");
                String added_date = object.getString("added_date");
                RadioPodcastDao radioPodcastDao = new RadioPodcastDao(context);
                RadioPodcast podcast = new RadioPodcast();
                podcast.radioId = radio_ID;
                podcast.podcastId = podcast_ID;
                podcast.categoryId = category_ID;
                podcast.title = title;
                podcast.url = url1;
                podcast.addedDate = added_date;
                if(!radioPodcastDao.existsByPodcastId(podcast_ID)){
                    radioPodcastDao.insert(podcast);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Upserts by radio_ID: a new station is inserted, and a known one is updated with the fields
     * from the response. The existence check goes through the task's radioDao field, while each
     * write goes through a new RadioDao made for that element.
     */
    public void saveRadios(JSONArray array){
        for(int i = 0 ; i < array.length(); i ++){
            try {
                JSONObject object = array.getJSONObject(i);
                Integer radio_ID = Integer.valueOf(object.getString("radio_ID"));
                String name = object.getString("name");
                String url1 = object.getString("url");
                String description = object.getString("description");
                String frequency = object.getString("frequency");
                String color = object.getString("color");
                String photo = object.getString("photo");
                String added_date = object.getString("added_date");
                RadioDao radioDao = new RadioDao(context);
                RadioListHelper radioList = new RadioListHelper();
                radioList.radioId = radio_ID;
                radioList.name = name;
                radioList.url = url1;
                radioList.description = description;
                radioList.frequency = frequency;
                radioList.photo = photo;
                radioList.color = color;
                radioList.addedDate = added_date;
                if (!this.radioDao.existsByRadioId(radio_ID)) {
                    radioDao.insert(radioList);
                }else{
                    radioDao.update(radioList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Inserts staff whose staff_ID is not yet stored. Known staff rows are kept as they are, so
     * changed names, titles or photos in later responses are not applied. The check uses staff_ID
     * alone, not paired with radio_ID.
     */
    public void saveStaff(JSONArray array){
        for(int i = 0 ; i < array.length(); i ++){
            try {
                JSONObject object = array.getJSONObject(i);
                Integer radio_ID = Integer.valueOf(object.getString("radio_ID"));
                Integer staff_ID = Integer.valueOf(object.getString("staff_ID"));
                String fullname = object.getString("fullname");
                String title = object.getString("title");
                String photo = object.getString("photo");
                String added_date = object.getString("added_date");
                RadioStaffDao radiostaffDao = new RadioStaffDao(context);
                RadioStaff staff = new RadioStaff();
                staff.radioId = radio_ID;
                staff.staffId = staff_ID;
                staff.fullname = fullname;
                staff.title = title;
                staff.photo = photo;
                staff.addedDate = added_date;
                if(!radiostaffDao.existsByStaffId(staff_ID)){
                    radiostaffDao.insert(staff);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
