package com.elnevex.guidepubg.ui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevex.guidepubg.R;

public class ShowPUBGActivity extends AppCompatActivity {
    private String tipUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pubg);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.action_bar_title_tips_and_tricks));

        //Variables of the previous Activity
        tipUrl = getIntent().getExtras().getString("tip_url");

        //WebView
        WebView webView = findViewById(R.id.wvdls);
        //Load the url contained in tipUrl from the other Activity with .loadURL
        webView.loadUrl(tipUrl);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
