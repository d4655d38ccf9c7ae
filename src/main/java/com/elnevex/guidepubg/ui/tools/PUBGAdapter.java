/*
 * Binds a list of PUBG tips to RecyclerView rows that show each tip's title. Tapping a row shows
 * an interstitial ad first and then opens ShowPUBGActivity with that tip's URL. The tap goes from
 * the holder's onClick to passData, which reads and flips a boolean "ads" flag in the "MyData"
 * shared preferences to choose between the AdMob path (loadAds) and the Facebook path
 * (loadInterstitialAd). Each path builds a fresh interstitial and shows it once loaded. The detail
 * activity starts when the ad is closed or when loading fails, so the tip opens either way.
 */
package com.elnevex.guidepubg.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevex.guidepubg.R;
import com.elnevex.guidepubg.ui.ShowPUBGActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class PUBGAdapter extends RecyclerView.Adapter<PUBGAdapter.MyViewHolder> {
    private List<PUBG> pubgList;
    private Context context;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Only mirrors the value last read from preferences in passData; the persisted flag, not this
     * field, decides which network is used.
     */
    private Boolean ads = true;
    private InterstitialAd _interstitialAdFacebook;


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tip_title;

        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tip_title = view.findViewById(R.id.tv_tip_title);

        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind time, so the URL
            // lookup matches the list as it currently stands.
            int position = getAdapterPosition();
            passData(position);

        }
    }


    /**
     * The list is kept by reference, so later changes to it are reflected in getItemCount and in
     * the URL lookups made by the ad callbacks.
     */
    public PUBGAdapter(Context context, List<PUBG> pubgList) {
        this.pubgList = pubgList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pubg_list_row_1, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PUBG pubg = pubgList.get(position);
        holder.tip_title.setText(pubg.getTitle());
    }

    @Override
    public int getItemCount() {
        return pubgList.size();
    }

    // Alternates between the AdMob and the Facebook interstitial on each click
    private void passData(int position) {
        // The flag defaults to true, so the first tap ever uses AdMob. For example, when the flag
        // is true, false is stored and AdMob is used; on the next tap the flag is false, true is
        // stored and Facebook is used.
        SharedPreferences prefs = context.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        ads = prefs.getBoolean("ads", true);
        if (ads) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ads", false);
            // commit writes synchronously, so the flipped value is saved before the ad load
            // begins. Because the flag is persisted, the alternation carries on across adapters
            // and app restarts.
            editor.commit();
            loadAds(position);

        } else {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ads", true);
            editor.commit();
            loadInterstitialAd(position);
        }

    }

    /**
     * A new AdMob interstitial is created on every click and nothing is preloaded, so the user
     * waits on the network before either the ad or the tip appears.
     */
    private void loadAds(final int position) {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it loads; the tip opens from onAdClosed once the user
                // dismisses it.
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // On a load failure the tip opens directly, so a failed ad never blocks navigation
                // to the tip.
                Intent intent = new Intent(context, ShowPUBGActivity.class);
                intent.putExtra("tip_url", pubgList.get(position).getUrl());
                context.startActivity(intent);

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(context, ShowPUBGActivity.class);
                intent.putExtra("tip_url", pubgList.get(position).getUrl());
                context.startActivity(intent);

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }


    /**
     * Facebook counterpart of loadAds with the same flow: the ad is shown when it loads, and the
     * tip opens on dismissal or on any error.
     */
    public void loadInterstitialAd(final int position) {
        AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_ID");
        _interstitialAdFacebook = new InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        _interstitialAdFacebook.loadAd();

        _interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("Facebook", "onInterstitialDimissed");
                Intent intent = new Intent(context, ShowPUBGActivity.class);
                intent.putExtra("tip_url", pubgList.get(position).getUrl());
                context.startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Intent intent = new Intent(context, ShowPUBGActivity.class);
                intent.putExtra("tip_url", pubgList.get(position).getUrl());
                context.startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Facebook", "onLoaded");
                // The ad is shown immediately on load, and onInterstitialDismissed then opens the
                // tip.
                _interstitialAdFacebook.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

}
