/*
 * Downloads an article feed over HTTPS on a background thread and stores it locally before
 * refreshing the screen. execute must receive four strings in order: URL, category, anchor and
 * load mode. doInBackground passes them to fetchFromServer, which records them in fields and
 * returns the raw response body. onPostExecute then calls handleResponse on the main thread; it
 * parses the JSON, saves each article through ArticleDao and ArticleCategoryDao, and picks an
 * ArticleListHelper view update from the stored category and mode. The refresh spinner is hidden
 * at the end in every case.
 */
package app.media;

import android.content.Context;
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

public class ArticleLoadTask extends AsyncTask
{
	private Context context;
    String url;
    private View view;
    private ArticleDao articleDao;
    private ArticleCategoryDao categoryDao;
    /**
     * These hold defaults until fetchFromServer fills them, and handleResponse and saveArticles
     * depend on the filled values, so they are only meaningful after a fetch.
     */
    String anchor = "";
    String category = null;
    String loadMode = "";

    public ArticleLoadTask(Context context, View view)
    {
        this.context = context;
		this.view = view;
        articleDao = new ArticleDao(this.context);
        categoryDao = new ArticleCategoryDao(this.context);
    }

    /**
     * Trust for this connection comes only from the certificate read from the app's assets: the
     * key store starts empty, receives that one entry, and its trust managers replace the platform
     * defaults for this connection alone. The URL must use https, because the connection is cast
     * to HttpsURLConnection. Lines are joined without their line breaks. On a certificate, key
     * store, TLS or I/O failure, the error is logged and whatever text was already read is
     * returned, usually the empty string, which handleResponse treats as no connection.
     */
    protected String fetchFromServer(String... urlParam)
    {
        String result = "";
        url = urlParam[0];
        category = urlParam[1];
        anchor	= urlParam[2];
        loadMode	= urlParam[3];
		try
		{
			// Load CAs from an InputStream
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // Opens the asset through AppUtils.appContext, not through the context given to the
            // constructor.
            InputStream caInput = AppUtils.appContext.getAssets().open("rbaco.crt");
            Certificate ca;

			try {
                ca = cf.generateCertificate(caInput);
                X509Certificate cert = (X509Certificate) ca;
                System.out.println("ca=" + cert.getSubjectDN());
			} finally {
				caInput.close();
			}

			// Create a KeyStore containing our trusted CAs
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// Loading with a null stream and null password initialises an empty store, and the
			// store must be loaded before setCertificateEntry can add an entry.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);

			// Create a TrustManager that trusts the CAs in our KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			// Create an SSLContext that uses our TrustManager
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);

            // Tell the URLConnection to use a SocketFactory from our SSLContext
            URL urlObj = new URL(url);
			HttpsURLConnection urlConnection = (HttpsURLConnection) urlObj.openConnection();
			urlConnection.setSSLSocketFactory(context.getSocketFactory());

            InputStream in = urlConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            while ((line = bufferedReader.readLine()) != null)
            {
                result = result + line;
            }
		} catch (CertificateException e) {
			Log.d("DDDSSDDCer","===>"+e);
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			Log.d("DDDSSDDCer","===>"+e);
			e.printStackTrace();
		} catch (KeyStoreException e) {
			Log.d("DDDSSDDCer","===>"+e);
			e.printStackTrace();
		} catch (IOException e) {
			Log.d("DDDSSDDCer","===>"+e);
			e.printStackTrace();
		} catch (KeyManagementException e) {
			Log.d("DDDSSDDCer","===>"+e);
			e.printStackTrace();
		}

        return result;
    }

	/**
	 * An empty body or a bare empty array is reported as no connection. Any other body must be a
	 * JSON object with an array under the category name, for example {"Business":[...]} for
	 * Business. A missing key or a malformed body raises JSONException and shows the load-failure
	 * message. A non-empty array is always saved first. The screen is redrawn only for known
	 * category and mode pairs: Slider reacts to loadCurrent alone, and an unknown category or mode
	 * stores the data without redrawing.
	 */
	protected void handleResponse(String response)
    {
        Log.d("HAHAHTIESTS__1", response);
        if(response.equals("") || response.trim().equalsIgnoreCase("[]"))
        {
            Toast.makeText(this.context, "No internet connection, Please try again",Toast.LENGTH_SHORT).show();
        }
        else
        {
            try
            {
                JSONObject jsonObj = new JSONObject(response);
                JSONArray articlesList = jsonObj.getJSONArray(category);
                int numArticles = articlesList.length();
                if(numArticles > 0)
                {
                    this.saveArticles(articlesList);
                    switch(category)
                    {
                        case "Slider":
                            switch(loadMode)
                            {
                                case "loadCurrent":
                                    ArticleListHelper.showSlider(context, view, category);
                                    break;
                            }
						break;

                        case "Latest":
                        case "News":
                        case "Sports":
                        case "Business":
                        case "Education":
                        case "Entertainment":
                            switch(loadMode)
                            {
                                case "loadCurrent":
                                    ArticleListHelper.loadCategoryArticles(context, view, category);
                                    break;

                                case "loadOlder":
                                    ArticleListHelper.loadOlderArticles(context, view, category, anchor);
                                    break;

                                case "loadNewer":
                                    ArticleListHelper.appendNewerArticles(context, view, category, anchor);
									break;
							}
                            break;
                    }

                }
            }
            catch (JSONException je)
            {
                je.printStackTrace();
                Toast.makeText(this.context, "Could not load the articles, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
		// Sits outside every branch, so the spinner stops after success, empty data and parse
		// failure alike.
		ArticleListHelper.hideRefreshing(view);
	}

    /**
     * Each element has its own try block, so an article missing any of its string fields is
     * skipped while the others are still saved. A new article_ID is inserted in full; a known one
     * only gets its view count refreshed, so other changed fields are not written. The category
     * link is added separately whenever the article is not yet linked to this task's category,
     * which lets one article appear under several categories.
     */
    public void saveArticles(JSONArray articlesList)
    {
        for (int i = 0; i < articlesList.length(); i++)
        {
            try
            {
                JSONObject articleItem = articlesList.getJSONObject(i);
                // Integer.valueOf requires a decimal integer within int range.
                Integer articleId		= Integer.valueOf(articleItem.getString("article_ID"));
                String title		= articleItem.getString("title");
                String briefing		= articleItem.getString("briefing");
                String body		= articleItem.getString("body");
                String photo    = articleItem.getString("photo");
                String photoResized    = articleItem.getString("photo_resized");
                String bitmap   = articleItem.getString("bitmap");
                String tags		= articleItem.getString("tags");
                String lang	= articleItem.getString("lang");
                String views	= articleItem.getString("views");
                String addedDate	= articleItem.getString("added_date");
                String updatedDate	= articleItem.getString("updated_date");
                String iframeSource	= articleItem.getString("iframe_source");
                String imgSources	= articleItem.getString("img_sources");
                String imgTitles	= articleItem.getString("img_titles");
                ArticleDao articleDao = new ArticleDao(this.context);
                ArticleListHelper articleRow = new ArticleListHelper();
                ArticleListHelper articleUpdate = new ArticleListHelper();

                articleRow.articleId = articleId;
                articleRow.title = title;
                articleRow.briefing = briefing;
                articleRow.content = body;
                articleRow.imageUrl = photo;
                articleRow.thumbnailUrl = photoResized;
                articleRow.bitmap = bitmap;
                articleRow.tags = tags;
                articleRow.lang = lang;
                articleRow.viewCount = views;
                articleRow.addedDate = addedDate;
                articleRow.updatedDate = updatedDate;
                articleRow.videoUrl = iframeSource;
                articleRow.imageUrls = imgSources;
                articleRow.imageCaptions = imgTitles;
                articleRow.rowId = 0;

                articleUpdate.articleId = articleId;
                articleUpdate.viewCount = views;

                ArticleCategoryDao categoryDao = new ArticleCategoryDao(this.context);
                ArticleCategoryRow categoryRow = new ArticleCategoryRow();

                categoryRow.articleId = articleId;
                categoryRow.category = this.category;
                // The link row reuses the article's added_date. ArticleListFragment later reads it
                // back from the newest link and uses it as the anchor for fetching newer items.
                categoryRow.addedDate = addedDate;
                categoryRow.rowId = 0;

                    if (!this.articleDao.hasArticle(articleId))
                    {
                        articleDao.insertArticle(articleRow);
                    } else
                    {
                        articleDao.updateViews(articleUpdate);
                    }
                    if (!this.categoryDao.isInCategory(articleId, this.category))
                    {
                        categoryDao.insertArticleCategory(categoryRow);
                    }
            }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}

	@Override
	protected Object doInBackground(Object[] params)
	{
		// The cast requires the array given to execute to be an actual String[] with at least four
		// entries, because fetchFromServer reads indexes 0 to 3.
		return this.fetchFromServer((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		this.handleResponse((String) result);
	}
}
