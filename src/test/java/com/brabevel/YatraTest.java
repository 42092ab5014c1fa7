/*
 * Opens the yatra list from HomeActivity's navigation drawer and waits for three places to load.
 * The test then checks the first row's start date and place name, and that tapping the row opens
 * YatraDetailActivity showing the place and its station. An intent with a place id the served
 * places lack makes the detail screen finish at once. The second test answers every request with
 * an empty JSON object and passes the yatra menu item to turnBeforeTheReply.
 */
package com.brabevel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.YatraDetailActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class YatraTest extends AppTestBase {

    @Test
    public void placesAreListedWithTheirStartDateAndOpenTheirDetail() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.action_yatra));
        // Draining the main Looper runs the work posted by the menu selection before the list is
        // looked up.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rv_yatra);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The expected date keeps a leading space, so the row's text must be built with a space
        // before the date.
        assertEquals(" 23 Dec 2019", ((TextView) row.findViewById(R.id.tv_yatra_date)).getText().toString());
        assertEquals("Shikharji", ((TextView) row.findViewById(R.id.tv_place)).getText().toString());
        row.findViewById(R.id.card_yatra).performClick();

        Intent intent = nextStarted(home);
        assertEquals(YatraDetailActivity.class.getName(), intent.getComponent().getClassName());
        YatraDetailActivity detail = Robolectric.buildActivity(YatraDetailActivity.class, intent).setup().get();
        assertEquals("Shikharji", detail.getSupportActionBar().getTitle().toString());
        assertEquals("Shikharji", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Station: Parasnath", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());

        // This place id is absent from the served places, and only the id and name extras are set.
        Intent unknown = new Intent().putExtra("PL_ID", "99").putExtra("PL_Name", "Nowhere");
        // isFinishing is true right after setup, so the detail screen gives up on an unknown place
        // at once instead of showing empty fields.
        assertTrue(Robolectric.buildActivity(YatraDetailActivity.class, unknown).setup().get().isFinishing());
    }

    @Test
    public void aReplyAfterTurningThePhoneIsIgnored() throws Exception {
        answerEveryRequestWith("{}");
        loggedIn();
        turnBeforeTheReply(R.id.action_yatra);
    }
}
