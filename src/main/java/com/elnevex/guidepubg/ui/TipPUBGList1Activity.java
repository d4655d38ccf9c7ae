/*
 * Shows a vertical, scrollable list of 28 tips in Spanish or English, each entry pairing a title
 * with the URL of a bundled HTML page. onCreate inflates the layout, turns on the action bar's up
 * arrow and wires a PUBGAdapter to the RecyclerView over the still-empty tipsList. Only then does
 * it call prepareTipData, which fills that same list according to the device language and notifies
 * the adapter. Both up navigation and the back button close the activity.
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

/**
 * Every instance builds its data in onCreate, so a configuration change that recreates the
 * activity starts again from a fresh empty list instead of adding the 28 entries twice.
 */
public class TipPUBGList1Activity extends AppCompatActivity {

    /**
     * Backing list for the adapter; it is created with the instance, so it is empty when onCreate
     * runs and is filled only by prepareTipData.
     */
    private List<PUBG> tipsList = new ArrayList<>();
    private RecyclerView recyclerView;
    private PUBGAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_pubglist1);
        // Requires the activity's theme to supply a support action bar; getSupportActionBar()
        // returns null otherwise and this call would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.action_bar_title_tips_and_tricks));

        recyclerView = findViewById(R.id.rv_tip_pubg_list_1);
        // The adapter receives tipsList while it is still empty; the items are added to that same
        // list object afterwards in prepareTipData.
        mAdapter = new PUBGAdapter(this, tipsList);

        // A LinearLayoutManager built from a context alone lays items out vertically in list
        // order, so the insertion order in prepareTipData is the on-screen order.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Must run after mAdapter is assigned, because prepareTipData ends with
        // mAdapter.notifyDataSetChanged().
        prepareTipData();
    }

    /**
     * Chooses one of two fixed sets by comparing only the language part of the default locale with
     * "es". The region is ignored, so es_ES and es_MX both get the Spanish titles with tip_N.html
     * pages, while fr_FR or en_US give "fr" or "en" and fall into the English branch with
     * tip_eng_N.html pages.
     */
    private void prepareTipData() {


        // Putting the literal first keeps the comparison from throwing even if getLanguage() were
        // to return null.
        if ("es".equals(Locale.getDefault().getLanguage())) {
            PUBG tip;
            tip = new PUBG("1. El salto define la estrategia", "file:///android_asset/tip_1.html");
            tipsList.add(tip);
            tip = new PUBG("2. Grandes ciudades", "file:///android_asset/tip_2.html");
            tipsList.add(tip);
            tip = new PUBG("3. En el campo", "file:///android_asset/tip_3.html");
            tipsList.add(tip);
            tip = new PUBG("4. Descenso en picado", "file:///android_asset/tip_4.html");
            tipsList.add(tip);
            tip = new PUBG("5. No hay amigo", "file:///android_asset/tip_5.html");
            tipsList.add(tip);
            tip = new PUBG("6. Mantenerse ocultos", "file:///android_asset/tip_6.html");
            tipsList.add(tip);
            tip = new PUBG("7. Gráficos bajos", "file:///android_asset/tip_7.html");
            tipsList.add(tip);
            tip = new PUBG("8. Armarse rapidamente", "file:///android_asset/tip_8.html");
            tipsList.add(tip);
            tip = new PUBG("9. Ocultar el rastro", "file:///android_asset/tip_9.html");
            tipsList.add(tip);
            tip = new PUBG("10. Moverse hacia la zona", "file:///android_asset/tip_10.html");
            tipsList.add(tip);
            tip = new PUBG("11. Dentro de la zona", "file:///android_asset/tip_11.html");
            tipsList.add(tip);
            tip = new PUBG("12. Fuera de la zona", "file:///android_asset/tip_12.html");
            tipsList.add(tip);
            tip = new PUBG("13. No delatar la posición", "file:///android_asset/tip_13.html");
            tipsList.add(tip);
            tip = new PUBG("14. El peligro de los vehículos", "file:///android_asset/tip_14.html");
            tipsList.add(tip);
            tip = new PUBG("15. Cuidado con los bombardeoso", "file:///android_asset/tip_15.html");
            tipsList.add(tip);
            tip = new PUBG("16. Utilizar la cámara", "file:///android_asset/tip_16.html");
            tipsList.add(tip);
            tip = new PUBG("17. Saquear a los enemigos", "file:///android_asset/tip_17.html");
            tipsList.add(tip);
            tip = new PUBG("18. Ropa de camuflaje", "file:///android_asset/tip_18.html");
            tipsList.add(tip);
            tip = new PUBG("19. Pendientes de los sonidos", "file:///android_asset/tip_19.html");
            tipsList.add(tip);
            tip = new PUBG("20. Paquetes aéreos", "file:///android_asset/tip_20.html");
            tipsList.add(tip);
            tip = new PUBG("21. Chat de voz", "file:///android_asset/tip_21.html");
            tipsList.add(tip);
            tip = new PUBG("22. Posiciones de disparo", "file:///android_asset/tip_22.html");
            tipsList.add(tip);
            tip = new PUBG("23. Marcar objetivo", "file:///android_asset/tip_23.html");
            tipsList.add(tip);
            tip = new PUBG("24. Climatología", "file:///android_asset/tip_24.html");
            tipsList.add(tip);
            tip = new PUBG("25. Utilizar las ventanass", "file:///android_asset/tip_25.html");
            tipsList.add(tip);
            tip = new PUBG("26. Controlar la caída", "file:///android_asset/tip_26.html");
            tipsList.add(tip);
            tip = new PUBG("27. Rompe el entorno", "file:///android_asset/tip_27.html");
            tipsList.add(tip);
            tip = new PUBG("28. Utiliza el hud", "file:///android_asset/tip_28.html");
            tipsList.add(tip);
        } else {

            PUBG tip;
            // Same 28 entries in the same order as the Spanish branch, pointing at the
            // tip_eng_N.html variants of the pages.
            tip = new PUBG("1. The jump defines the strategy", "file:///android_asset/tip_eng_1.html");
            tipsList.add(tip);
            tip = new PUBG("2. Big cities", "file:///android_asset/tip_eng_2.html");
            tipsList.add(tip);
            tip = new PUBG("3. In the countryside", "file:///android_asset/tip_eng_3.html");
            tipsList.add(tip);
            tip = new PUBG("4. Dive down", "file:///android_asset/tip_eng_4.html");
            tipsList.add(tip);
            tip = new PUBG("5. No friends", "file:///android_asset/tip_eng_5.html");
            tipsList.add(tip);
            tip = new PUBG("6. Stay hidden", "file:///android_asset/tip_eng_6.html");
            tipsList.add(tip);
            tip = new PUBG("7. Low graphics", "file:///android_asset/tip_eng_7.html");
            tipsList.add(tip);
            tip = new PUBG("8. Arm quickly", "file:///android_asset/tip_eng_8.html");
            tipsList.add(tip);
            tip = new PUBG("9. Hide the trail", "file:///android_asset/tip_eng_9.html");
            tipsList.add(tip);
            tip = new PUBG("10. Move to the area", "file:///android_asset/tip_eng_10.html");
            tipsList.add(tip);
            tip = new PUBG("11. Within the area", "file:///android_asset/tip_eng_11.html");
            tipsList.add(tip);
            tip = new PUBG("12. Out of the zonea", "file:///android_asset/tip_eng_12.html");
            tipsList.add(tip);
            tip = new PUBG("13. Do not betray the position", "file:///android_asset/tip_eng_13.html");
            tipsList.add(tip);
            tip = new PUBG("14. The danger of the vehicles", "file:///android_asset/tip_eng_14.html");
            tipsList.add(tip);
            tip = new PUBG("15. Beware of the bombers", "file:///android_asset/tip_eng_15.html");
            tipsList.add(tip);
            tip = new PUBG("16. Use the camera", "file:///android_asset/tip_eng_16.html");
            tipsList.add(tip);
            tip = new PUBG("17. Loot the enemys", "file:///android_asset/tip_eng_17.html");
            tipsList.add(tip);
            tip = new PUBG("18. Camouflage clothing", "file:///android_asset/tip_eng_18.html");
            tipsList.add(tip);
            tip = new PUBG("19. Earrings of the sounds", "file:///android_asset/tip_eng_19.html");
            tipsList.add(tip);
            tip = new PUBG("20. Air packages", "file:///android_asset/tip_eng_20.html");
            tipsList.add(tip);
            tip = new PUBG("21. Voice chat", "file:///android_asset/tip_eng_21.html");
            tipsList.add(tip);
            tip = new PUBG("22. Firing positions", "file:///android_asset/tip_eng_22.html");
            tipsList.add(tip);
            tip = new PUBG("23. Mark target", "file:///android_asset/tip_eng_23.html");
            tipsList.add(tip);
            tip = new PUBG("24. Climatology", "file:///android_asset/tip_eng_24.html");
            tipsList.add(tip);
            tip = new PUBG("25. Use windows", "file:///android_asset/tip_eng_25.html");
            tipsList.add(tip);
            tip = new PUBG("26. Control the fall", "file:///android_asset/tip_eng_26.html");
            tipsList.add(tip);
            tip = new PUBG("27. Break the environment", "file:///android_asset/tip_eng_27.html");
            tipsList.add(tip);
            tip = new PUBG("28. Use the hud", "file:///android_asset/tip_eng_28.html");
            tipsList.add(tip);
        }

        // A single full refresh after all additions, since the whole list is populated at once
        // rather than item by item.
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
