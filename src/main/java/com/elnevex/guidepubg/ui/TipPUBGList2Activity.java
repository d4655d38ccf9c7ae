/*
 * Lists six vehicles in Spanish or English, each title paired with the URL of a bundled HTML page.
 * It follows the same flow as the tips screens: onCreate sets up the up arrow, the title and a
 * vertical RecyclerView whose PUBGAdapter gets the empty tipsList, then prepareTipData fills the
 * list by device language and notifies the adapter. Up navigation and back both close the
 * activity.
 */
package com.elnevex.guidepubg.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevex.guidepubg.R;
import com.elnevex.guidepubg.ui.tools.PUBG;
import com.elnevex.guidepubg.ui.tools.PUBGAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TipPUBGList2Activity extends AppCompatActivity {

    /**
     * A new empty list per instance, so recreating the activity never duplicates the six entries.
     */
    private List<PUBG> tipsList = new ArrayList<>();
    private RecyclerView recyclerView;
    private PUBGAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_pubglist2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.action_bar_title_vechicles));

        recyclerView = findViewById(R.id.rv_tip_pubg_list_2);
        mAdapter = new PUBGAdapter(this, tipsList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Runs after setAdapter, so the notifyDataSetChanged() call at the end of prepareTipData
        // has an adapter to reach.
        prepareTipData();
    }

    private void prepareTipData() {

        // Only the language code is compared, so any Spanish locale selects the vehicle_N.html
        // pages and every other language the vehicle_eng_N.html ones. Both branches add six
        // entries in the same order, with N running from 1 to 6.
        if ("es".equals(Locale.getDefault().getLanguage())) {
            PUBG tip;
            tip = new PUBG("Dacia", "file:///android_asset/vehicle_1.html");
            tipsList.add(tip);
            tip = new PUBG("UAZ o Jeep", "file:///android_asset/vehicle_2.html");
            tipsList.add(tip);
            tip = new PUBG("Buggy", "file:///android_asset/vehicle_3.html");
            tipsList.add(tip);
            tip = new PUBG("Barco o lancha motora", "file:///android_asset/vehicle_4.html");
            tipsList.add(tip);
            tip = new PUBG("Camión", "file:///android_asset/vehicle_5.html");
            tipsList.add(tip);
            tip = new PUBG("Motocicleta", "file:///android_asset/vehicle_6.html");
            tipsList.add(tip);
        } else {

            PUBG tip;
            // The first three titles are the same text in both branches; only their asset URLs
            // differ.
            tip = new PUBG("Dacia", "file:///android_asset/vehicle_eng_1.html");
            tipsList.add(tip);
            tip = new PUBG("UAZ o Jeep", "file:///android_asset/vehicle_eng_2.html");
            tipsList.add(tip);
            tip = new PUBG("Buggy", "file:///android_asset/vehicle_eng_3.html");
            tipsList.add(tip);
            tip = new PUBG("Boat or speedboat", "file:///android_asset/vehicle_eng_4.html");
            tipsList.add(tip);
            tip = new PUBG("Truck", "file:///android_asset/vehicle_eng_5.html");
            tipsList.add(tip);
            tip = new PUBG("Motorcycle", "file:///android_asset/vehicle_eng_6.html");
            tipsList.add(tip);

        }

        // Must follow the additions, because the adapter was attached while tipsList was still
        // empty.
        mAdapter.notifyDataSetChanged();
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
