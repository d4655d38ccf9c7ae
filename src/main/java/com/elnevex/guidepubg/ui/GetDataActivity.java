/*
 * Shows a splash layout while a background thread fetches a JSON document. The thread copies the
 * first entry of its "app" array into every static String field of JSONData, matching each field
 * to the key with the same name. Whether the fetch succeeds or fails, the thread then posts to the
 * main thread to open MainActivity and finish this screen, so the app never stays here.
 */
package com.elnevex.guidepubg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.elnevex.guidepubg.MainActivity;
import com.elnevex.guidepubg.R;
import com.elnevex.guidepubg.ui.tools.JSONData;
import com.elnevex.guidepubg.ui.tools.JSONParser;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Loads the screen texts from the server into JSONData, then opens MainActivity.
 */
public class GetDataActivity extends AppCompatActivity {

    //JSON
    JSONParser jParser = new JSONParser();
    private static final String URL_GET_DATA = "http://config.example/PUBG/data_pubg.json";
    private static final String TAG_APP = "app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //Thread requesting loading
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Throws if the body has no "app" array or the array is empty; the catch below
                    // then leaves every field unchanged. For example,
                    // {"app":[{"main_title":"Gold"}]} sets JSONData.main_title to "Gold".
                    JSONObject app = jParser.getJSONFromUrl(URL_GET_DATA).getJSONArray(TAG_APP).getJSONObject(0);
                    //Each text is under the key of its JSONData field's name; a missing key gives ""
                    for (Field field : JSONData.class.getDeclaredFields()) {
                        // Only static String fields take part, because set(null, ...) needs a
                        // static field. A failure part-way through, such as a field that cannot be
                        // set, jumps to the catch and leaves the fields already written with their
                        // new values.
                        if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                            field.set(null, app.optString(field.getName()));
                        }
                    }
                }
                catch(Exception e) {
                    //Error: the texts stay as they were
                    Log.d("GetDataActivity", e.toString());
                }

                // Reached on success and failure alike; the navigation is posted to the main
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        startActivity(new Intent(GetDataActivity.this, MainActivity.class));
                        finish();
                    }
                });
            }
        }).start();
    }
}
