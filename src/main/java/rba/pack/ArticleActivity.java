/*
 * Shows a single article. onCreate reads the article id from the launching intent and passes it,
 * under the same "article_ID" key, to a new ArticleFragment placed in frame_container. Back and
 * the toolbar Up arrow both finish the activity with the same pair of transition animations. Three
 * click handlers open the terms, privacy and open-source pages through ACTION_VIEW intents built
 * from AppUtils URLs.
 */
package rba.pack;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.media.AppUtils;
import app.media.ArticleFragment;

public class ArticleActivity extends AppCompatActivity {
    private CollapsingToolbarLayout toolbarLayout = null;


    @Override
    public void onBackPressed() {
        finish();
        // Runs after finish so the exit uses this animation pair instead of the default; the Up
        // branch in onOptionsItemSelected repeats the same pair.
        overridePendingTransition(2130772020, 2130772021);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article);
        // Points the static AppUtils.appContext at this activity, replacing whichever activity set
        // it before.
        AppUtils.appContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Stays null when the intent carries no extras, and the fragment then receives a null
        // "article_ID".
        String strArticle_Id = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            strArticle_Id = extras.getString("article_ID");
        }

        Bundle arguments = new Bundle();
        arguments.putString("article_ID", strArticle_Id);
        Fragment fragment = new ArticleFragment();
        fragment.setArguments(arguments);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(2130772020, 2130772021);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void openTerms(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.termsUrl)));
    }

    public void openPrivacy(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.privacyUrl)));
    }

    public void openOpenSource(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.appOpenSourceUrl)));
    }
}
