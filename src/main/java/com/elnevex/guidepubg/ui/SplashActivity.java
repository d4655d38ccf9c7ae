package com.elnevex.guidepubg.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevex.guidepubg.R;
import com.elnevex.guidepubg.ui.tools.JSONParser;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;

public class SplashActivity extends AppCompatActivity {
    private int bow = 0;
    private String line;

    //JSON
    JSONParser jParser = new JSONParser();
    private static final String URL_GET_BOW = "http://config.example/PUBG/bow_pubg.txt";
    private static final String TAG_APP = "app";
    public static JSONArray text= null;
    // ProgressDialog
    private ProgressDialog pDialog;

    private InterstitialAd _interstitialAdFacebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //Initialize AdMob
        MobileAds.initialize(this, getString(R.string.admob_app_id) );

        //Initialize Facebook Ads
        AudienceNetworkAds.initialize(this);

        SharedPreferences mySharedPreferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
        bow = mySharedPreferences.getInt("bow",0);

        //Load bow from the server
        //Thread requesting loading
        new Thread(new Runnable() {
            public void run() {
                ArrayList<String> text = new ArrayList<>();
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL(URL_GET_BOW);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(60000); //60 sg
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    while ((line = reader.readLine())!=null) {
                        //line
                        text.add(line);    //add the line to the arrayList
                        bow = Integer.valueOf(text.get(0));

                        //////////////////////Save data///////////////////////////
                        SharedPreferences.Editor mySharedPreferencesEditor = mySharedPreferences.edit();
                        mySharedPreferencesEditor.putInt("bow", bow);
                        mySharedPreferencesEditor.commit();

                        Log.d("LoadingAct: bow value:" , line);
                    }
                }
                catch(Exception e) {
                    //Error
                    Log.d("LoadingActivity", e.toString());
                    //A line that is no number counts as nothing read
                    text.clear();
                }
                finally {
                    //After reading the bow, or on an error, close the reader and the connection
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        Log.d("LoadingActivity", e.toString());
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                runOnUiThread(new Runnable() {
                    public void run() {
                      //Nothing was read when the request failed
                      if (!text.isEmpty()) {
                          bow = Integer.valueOf(text.get(0));
                      }
                    }
                });
            }
        }).start();

        loadInterstitialAd();

    }

    public void loadInterstitialAd() {
        //Facebook - Interstitial ad
        AdSettings.addTestDevice("d9e1a006-c3ae-4daf-a7ce-fbe83067ae46");
        _interstitialAdFacebook = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        //Load the ad
        _interstitialAdFacebook.loadAd();
        //Ad configuration

        _interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                //The ad is shown
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("Facebook", "onInterstitialDimissed");

                //bow 1 goes to GetDataActivity
                if (bow == 1) {
                    Intent intent = new Intent(SplashActivity.this, GetDataActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    //go to menu
                    Intent intent = new Intent(SplashActivity.this, MenuActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                //bow 1 goes to GetDataActivity
                if (bow == 1) {
                    Intent intent = new Intent(SplashActivity.this, GetDataActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    //go to menu
                    Intent intent = new Intent(SplashActivity.this, MenuActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                //Ad loaded
                Log.d("Facebook", "onLoaded");

                //show the ad
                _interstitialAdFacebook.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                //When they click
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                //Facebook Log
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (_interstitialAdFacebook != null) {
            _interstitialAdFacebook.destroy();
        }
        super.onDestroy();
    }

}
