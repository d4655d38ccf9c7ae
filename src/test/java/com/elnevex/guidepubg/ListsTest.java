/*
 * Robolectric tests of the menu, the three list screens, a row tap and the page viewer. Each list
 * is built once under English and once under Mexican Spanish. Each build checks the row count, the
 * title bound at position 3 and that every row's URL names an existing asset. The tap test follows
 * the ad step between the tap and the page, where an "ads" flag in "MyData" switches between the
 * two networks. One test also requires the Application object to be a JSONData.
 */
package com.elnevex.guidepubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevex.guidepubg.ui.MenuActivity;
import com.elnevex.guidepubg.ui.ShowPUBGActivity;
import com.elnevex.guidepubg.ui.TipPUBGList1Activity;
import com.elnevex.guidepubg.ui.TipPUBGList2Activity;
import com.elnevex.guidepubg.ui.WeaponsPUBGListActivity;
import com.elnevex.guidepubg.ui.tools.JSONData;
import com.elnevex.guidepubg.ui.tools.PUBG;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Captured when the instance is built (JUnit builds one per test), so any locale a test sets
     * is undone after it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void applicationIsJSONData() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof JSONData);
    }

    @Test
    public void menuOpensEachList() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Parallel arrays: the button at index i must start the list at index i.
        // getNextStartedActivity removes the intent it returns, so each pass checks only its own
        // click.
        int[] buttons = {R.id.btn_tips, R.id.btn_vehicles, R.id.btn_weapons};
        Class<?>[] lists = {TipPUBGList1Activity.class, TipPUBGList2Activity.class, WeaponsPUBGListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(lists[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tipsListShowsItsRowsInEitherLanguage() throws Exception {
        // 28 rows, with "4. Dive down" or its Spanish title at position 3, pin the tips list in
        // both languages.
        assertList(TipPUBGList1Activity.class, R.id.rv_tip_pubg_list_1, 28,
                "4. Dive down", "4. Descenso en picado");
    }

    @Test
    public void vehiclesListShowsItsRowsInEitherLanguage() throws Exception {
        assertList(TipPUBGList2Activity.class, R.id.rv_tip_pubg_list_2, 6, "Boat or speedboat", "Barco o lancha motora");
    }

    @Test
    public void weaponsListShowsItsRowsInEitherLanguage() throws Exception {
        assertList(WeaponsPUBGListActivity.class, R.id.rv_weapons_pubg_list, 10, "4. Sniper rifles", "4. Rifles de francotirador");
    }

    /** Row 4 shows the given title in English and in Spanish, and every row's page is an asset. */
    @SuppressWarnings("unchecked")
    private static void assertList(Class<? extends Activity> type, int listId, int rows, String english, String spanish)
            throws Exception {
        for (String title : new String[] {english, spanish}) {
            // The locale follows the title being checked: the English title runs under
            // Locale.ENGLISH and the other under es-MX. If both titles were the same string, both
            // passes would run in English.
            Locale.setDefault(title.equals(english) ? Locale.ENGLISH : new Locale("es", "MX"));
            Activity list = Robolectric.buildActivity(type).setup().get();
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                    ((RecyclerView) list.findViewById(listId)).getAdapter();
            assertEquals(rows, adapter.getItemCount());
            // Builds and binds a fresh holder for position 3, the fourth row, so the check does
            // not depend on which rows the RecyclerView has laid out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list.findViewById(listId), 0);
            adapter.bindViewHolder(row, 3);
            assertEquals(title, ((TextView) row.itemView.findViewById(R.id.tv_tip_title)).getText().toString());

            // Reads the private tipsList field by reflection, so each list class must keep its
            // rows in a field of that name holding PUBG objects.
            Field field = type.getDeclaredField("tipsList");
            field.setAccessible(true);
            for (PUBG pubg : (List<PUBG>) field.get(list)) {
                list.getAssets().open(pubg.getUrl().substring("file:///android_asset/".length())).close();
            }
        }
    }

    @Test
    public void tapOpensTheRowPageThroughAdMobThenFacebook() {
        // setup() takes the activity through to visible, so the rows are laid out and position 4
        // has a holder to click.
        TipPUBGList2Activity list = Robolectric.buildActivity(TipPUBGList2Activity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_tip_pubg_list_2);
        SharedPreferences prefs = list.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        // Two taps: the first is expected to go through AdMob and set "ads" to false, the second
        // through Facebook and set it back to true, which is read with a default of true.
        for (boolean adMob : new boolean[] {true, false}) {
            rows.findViewHolderForAdapterPosition(4).itemView.performClick();
            // the stored toggle names the network of the next tap
            assertEquals(!adMob, prefs.getBoolean("ads", true));
            // Nothing starts at tap time; the page opens only when the ad's posted answer runs,
            // which the idle below allows.
            assertEquals(null, shadowOf(list).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            Intent show = shadowOf(list).getNextStartedActivity();
            assertEquals(ShowPUBGActivity.class.getName(), show.getComponent().getClassName());
            // Position 4, the fifth row, must carry vehicle_eng_5.html, the English page, since
            // this test sets no locale.
            assertEquals("file:///android_asset/vehicle_eng_5.html", show.getStringExtra("tip_url"));
        }
    }

    @Test
    public void showPageLoadsTheUrlIntoItsWebView() {
        // The upper-case extension is passed through as it is; the test only checks that the
        // WebView got exactly this URL and that the screen stays open.
        String url = "file:///android_asset/pistolas_eng.HTML";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPUBGActivity.class).putExtra("tip_url", url);
        ShowPUBGActivity show = Robolectric.buildActivity(ShowPUBGActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) show.findViewById(R.id.wvdls)).getLastLoadedUrl());
        assertFalse(show.isFinishing());
    }
}
