package com.gallevo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gallevo.R;
import com.gallevo.databinding.ActivityTermsOfUseBinding;
import com.gallevo.model.User;
import com.gallevo.services.asynctasks.GalleVoSocketLoggerTask;
import com.gallevo.util.MySharedPreferences;

public class TermsOfUseActivity extends AppCompatActivity {

    private User user;
    static {
            new GalleVoSocketLoggerTask().execute();
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTermsOfUseBinding binding = ActivityTermsOfUseBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        user = getIntent().getParcelableExtra("signed_account");

        MySharedPreferences mySharedPreferences = MySharedPreferences.getSharedPrefs(this);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            TextView textView = new TextView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(getString(R.string.terms_of_use_screen_title));
            textView.setTextColor(ContextCompat.getColor(this, R.color.orange));
            textView.setTextSize(20);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
            actionBar.setBackgroundDrawable(getDrawable(R.drawable.custom_background_bar));
        }

        String gallevoTermsOfUseUrl = mySharedPreferences.readString("gre_cloud_android_terms_url");

        binding.termsOfUseWebview.setWebViewClient(new GalleVoBrowser());
        binding.termsOfUseWebview.getSettings().setLoadsImagesAutomatically(true);
        binding.termsOfUseWebview.getSettings().setJavaScriptEnabled(true);
        binding.termsOfUseWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.termsOfUseWebview.loadUrl(gallevoTermsOfUseUrl);

    }

    private class GalleVoBrowser extends WebViewClient {

        private ProgressDialog progressDialog;

        private GalleVoBrowser() {
            progressDialog = new ProgressDialog(TermsOfUseActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Loading, please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_wordlist_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Navigate
        if(id == R.id.action_home) {
            Intent intent = new Intent(this, MainActivity.class);
            if (user != null && user.getEmailId() != null) {
                intent.putExtra("signed_account", user);
            }
            startActivityForResult(intent, 0);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        if( user!=null && user.getEmailId()!=null){
            intent.putExtra("signed_account", user);
        }
        startActivityForResult(intent, 0);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
