/*
 * Menu with three buttons. Each button is wired through one helper that starts its list activity,
 * and because this screen is not finished it stays beneath the list it opens.
 */
package com.elnevex.guidepubg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevex.guidepubg.R;

/**
 * Opens the tips, vehicles and weapons lists.
 */
public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        openOnClick(R.id.btn_tips, TipPUBGList1Activity.class);
        openOnClick(R.id.btn_vehicles, TipPUBGList2Activity.class);
        openOnClick(R.id.btn_weapons, WeaponsPUBGListActivity.class);
    }

    /**
     * If buttonId is not in the layout, findViewById gives null and this throws during onCreate.
     */
    private void openOnClick(int buttonId, final Class<?> list) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, list));
            }
        });
    }
}
