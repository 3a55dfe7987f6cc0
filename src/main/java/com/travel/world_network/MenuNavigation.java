/*
 * Shows one full-screen web fragment and swaps in a fresh one each time a service is picked from
 * an options menu built from a string array. The picked item id is kept as a string that getMyData
 * exposes.
 */
package com.travel.world_network;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.travel.anakdalam.R;
import com.travel.world_network._fragment.WebviewFragment;

public class MenuNavigation extends FragmentActivity {
    private String myData = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] layanan = getResources().getStringArray(R.array.layanan);
        for (int i = 0; i < layanan.length; i++) {
            // Ids start at 1, so position 0 gets id 1 and the ninth entry gets id 9, while the
            // menu order follows the array position.
            menu.add(Menu.NONE, i + 1, i, layanan[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        myData = String.valueOf(item.getItemId());
        showPage();
        return true;
    }

    public String getMyData() {
        return myData;
    }

    private void showPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new WebviewFragment())
                .commit();
    }
}
