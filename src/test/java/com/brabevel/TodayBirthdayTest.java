/*
 * Checks the today's-birthday screen that opens from the navigation drawer. The test data are
 * rewritten so that at most one member, the second, has today's month and day as birthday, and
 * dataFile hands the base class the version where that member does. With that member listed, the
 * screen must show their name and formatted birth date, and tapping the number must reach the
 * dialer through the contact dialog. When a second server has no birthday today, the same screen
 * must drop the row it already showed and show the empty view.
 */
package com.brabevel;

import static com.brabevel.MembersTest.dialFromContactDialog;
import static com.brabevel.MembersTest.names;
import static com.brabevel.MembersTest.row;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.activity.HomeActivity;
import com.brabevel.server.ApiServer;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TodayBirthdayTest extends AppTestBase {

    @Override
    protected File dataFile() throws Exception {
        return data(true);
    }

    /** Sunita (P_ID 2) born today 40 years ago or not; the others born on another day. */
    private File data(boolean sunitaToday) throws Exception {
        // The base data must hold a members array with at least two entries; index 1 is the one
        // the first test expects to appear as "Sunita Mehta".
        JSONObject data = new JSONObject(new String(Files.readAllBytes(super.dataFile().toPath()), UTF_8));
        JSONArray members = data.getJSONArray("members");
        // Thirty years back plus one day gives every member a month and day one day after today's,
        // so nobody matches today unless changed below.
        LocalDate otherDay = LocalDate.now().minusYears(30).plusDays(1);
        for (int i = 0; i < members.length(); i++) {
            members.getJSONObject(i).put("P_DOB", otherDay.toString());
        }
        if (sunitaToday) {
            // Forty years back keeps today's month and day, so only this member is born today.
            members.getJSONObject(1).put("P_DOB", LocalDate.now().minusYears(40).toString());
        }
        File file = File.createTempFile("birthdays", ".json");
        // The temp file is removed when the JVM exits; it is written in UTF-8 to match how the
        // base file is read.
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(UTF_8));
        return file;
    }

    private RecyclerView openBirthdays(HomeActivity home) {
        // The drawer item is handed straight to onNavigationItemSelected instead of clicking
        // through the drawer.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.action_today_birthday));
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter may still be loading when this returns, so callers wait for rows.
        return home.findViewById(R.id.rv_birthday);
    }

    @Test
    public void todaysBirthdaysAreListedAndTheNumberOpensTheContactDialog() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rv = openBirthdays(home);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Sunita Mehta"), names(rv));
        // The expected text uses the "dd MMM yyyy" pattern in Locale.US: a two-digit day, an
        // English short month name and a four-digit year.
        assertEquals(LocalDate.now().minusYears(40).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)),
                ((TextView) row(rv, 0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_empty_view).getVisibility());

        row(rv, 0).findViewById(R.id.tv_phone_number).performClick();
        assertEquals("tel:5550100102", dialFromContactDialog(home));
    }

    @Test
    public void nobodysBirthdayTodayShowsTheEmptyView() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView first = openBirthdays(home);
        // Waiting for the single row first makes the empty state later a change from a filled
        // list, not the starting state.
        waitUntil(() -> first.getAdapter().getItemCount() == 1);

        // A day later nobody has a birthday: the stored row must give way to the empty view
        server.stop();
        // The new server serves data(false), and api.server is set to its URL so the app's next
        // request reaches it.
        server = ApiServer.start(0, data(false));
        System.setProperty("api.server", server.getUrl());
        // The same HomeActivity is reused, so the rows it already holds must be cleared, not just
        // left alone.
        RecyclerView rv = openBirthdays(home);
        View empty = home.findViewById(R.id.tv_empty_view);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, rv.getVisibility());
    }
}
