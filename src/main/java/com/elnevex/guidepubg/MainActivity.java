/*
 * Collects a user id, asks for confirmation in a dialog, then stores the id in the private
 * "MyData" preferences and moves on to PUBGActivity. The screen texts are copied from the static
 * JSONData fields when the screen is created. Those fields are filled by GetDataActivity before it
 * opens this screen, and later changes to them do not update the views. An empty id, or one of
 * only spaces, shows an error dialog and stores nothing.
 */
package com.elnevex.guidepubg;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elnevex.guidepubg.ui.PUBGActivity;
import com.elnevex.guidepubg.ui.tools.JSONData;

/**
 * Asks for the user id, saves it under "userName" and opens PUBGActivity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Read when the button is clicked, not at creation, so the id is whatever is in the box at
     * that moment.
     */
    private EditText et_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ((TextView) findViewById(R.id.tv_main_title)).setText(JSONData.main_title);
        ((TextView) findViewById(R.id.tv_intro_text)).setText(JSONData.intro_text);
        ((TextView) findViewById(R.id.tv_enter_user_id)).setText(JSONData.tv_enter_user_id);
        et_user_id = findViewById(R.id.et_user_id);

        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that "  " counts as empty; the trimmed value is also what gets
                // stored, e.g. " player1 " is saved as "player1".
                final String userName = et_user_id.getText().toString().trim();
                if (userName.isEmpty()) {
                    // The error dialog has only a neutral button, and this screen stays as it was.
                    AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                    alertDialog.setTitle(R.string.error);
                    alertDialog.setMessage(JSONData.error_msg_user);
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(R.string.attention_title);
                    builder.setMessage(JSONData.attention_msg_user);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only after the user confirms the id. commit() writes before
                            // returning, so the id is saved before PUBGActivity starts.
                            SharedPreferences.Editor editor = getSharedPreferences("MyData", Context.MODE_PRIVATE).edit();
                            editor.putString("userName", userName);
                            editor.commit();
                            startActivity(new Intent(MainActivity.this, PUBGActivity.class));
                            // Finishing removes this screen, so Back from PUBGActivity does not
                            // return to the id entry.
                            finish();
                        }
                    });
                    // A null listener means Cancel only closes the dialog: nothing is stored and
                    // the user can edit the id.
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                }
            }
        });
    }
}
