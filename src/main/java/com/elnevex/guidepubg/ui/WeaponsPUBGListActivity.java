/*
 * Lists ten weapon categories in Spanish or English, each title paired with the URL of a bundled
 * HTML page. onCreate sets up the up arrow, the title and a vertical RecyclerView whose
 * PUBGAdapter is given the still-empty tipsList. prepareTipData then fills that list according to
 * the device language and notifies the adapter once. Both language branches use the same asset
 * base names, with an _eng suffix on the English ones, and up navigation and back both close the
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

public class WeaponsPUBGListActivity extends AppCompatActivity {

    /**
     * Holds the weapon categories despite its name; a fresh empty list exists per instance, so
     * recreation never duplicates entries.
     */
    private List<PUBG> tipsList = new ArrayList<>();
    private RecyclerView recyclerView;
    private PUBGAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weapons_pubglist);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.action_bar_title_weapons));

        recyclerView = findViewById(R.id.rv_weapons_pubg_list);
        // The adapter is handed the list before it has any items; prepareTipData later adds to
        // this same object.
        mAdapter = new PUBGAdapter(this, tipsList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Must come after setAdapter, because prepareTipData ends by notifying mAdapter.
        prepareTipData();
    }

    private void prepareTipData() {

        // Only the language subtag is checked: es_ES or es_AR picks the Spanish pages, and
        // anything else, such as de_DE giving "de", picks the English ones.
        if ("es".equals(Locale.getDefault().getLanguage())) {
            PUBG tip;
            // Asset names are matched case-sensitively, so the upper-case .HTML extension in these
            // URLs has to match the packaged file names exactly.
            tip = new PUBG("1. Rifles de asalto", "file:///android_asset/rifles_de_asalto.HTML");
            tipsList.add(tip);
            tip = new PUBG("2. Subfusiles (SMG's)", "file:///android_asset/subfusiles.HTML");
            tipsList.add(tip);
            tip = new PUBG("3. Escopetas", "file:///android_asset/escopetas.HTML");
            tipsList.add(tip);
            tip = new PUBG("4. Rifles de francotirador", "file:///android_asset/rifles_de_francotirador.HTML");
            tipsList.add(tip);
            tip = new PUBG("5. Ametralladoras ligeras", "file:///android_asset/ametralladoras_ligeras.HTML");
            tipsList.add(tip);
            tip = new PUBG("6. Pistolas", "file:///android_asset/pistolas.HTML");
            tipsList.add(tip);
            tip = new PUBG("7. Ballesta", "file:///android_asset/ballestas.HTML");
            tipsList.add(tip);
            tip = new PUBG("8. Granadas", "file:///android_asset/granadas.HTML");
            tipsList.add(tip);
            tip = new PUBG("9. Armas cuerpo a cuerpo", "file:///android_asset/armas_cuerpo_a_cuerpo.HTML");
            tipsList.add(tip);
            tip = new PUBG("10. Modificadores", "file:///android_asset/modificadores.HTML");
            tipsList.add(tip);
        } else {

            PUBG tip;
            // Each English URL is the Spanish base name plus _eng, for example escopetas.HTML
            // becoming escopetas_eng.HTML, and the entries keep the same 1-to-10 order.
            tip = new PUBG("1. Assault rifles", "file:///android_asset/rifles_de_asalto_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("2. Submachine guns", "file:///android_asset/subfusiles_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("3. Shotguns", "file:///android_asset/escopetas_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("4. Sniper rifles", "file:///android_asset/rifles_de_francotirador_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("5. Light machine guns", "file:///android_asset/ametralladoras_ligeras_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("6. Guns", "file:///android_asset/pistolas_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("7. Crossbow", "file:///android_asset/ballestas_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("8. Grenades", "file:///android_asset/granadas_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("9. Melee weapons", "file:///android_asset/armas_cuerpo_a_cuerpo_eng.HTML");
            tipsList.add(tip);
            tip = new PUBG("10. Modifiers", "file:///android_asset/modificadores_eng.HTML");
            tipsList.add(tip);
        }

        // One refresh after all ten additions is enough, since nothing is shown before
        // prepareTipData completes.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen directly and returns true so that the up press counts as handled.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Default back handling followed by finish(); nothing is saved, since the list is rebuilt
        // from constants on every creation.
        super.onBackPressed();
        finish();
    }
}
