/*
 * Checks the committee member list, its search and its detail screen under Robolectric, using the
 * test data with two members added by dataFile. listSearchAndTap waits for the list to load and
 * checks its order and filter. It then taps the one remaining row and returns the intent that the
 * tap started. Both list tests run it, one from the home drawer and one from the committee screen.
 * openDetail repeats the filter and tap from the committee screen and builds the detail activity
 * from the started intent, so the detail tests see the screen a real tap would open.
 */
package com.brabevel;

import static com.brabevel.MembersTest.dialFromContactDialog;
import static com.brabevel.MembersTest.names;
import static com.brabevel.MembersTest.row;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.activity.CommitteeMemberActivity;
import com.brabevel.activity.CommitteeMemberDetailActivity;
import com.brabevel.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CommitteeTest extends AppTestBase {

    /**
     * Two more members after the stored ones: Bharat (Secretary, Facebook but no WhatsApp) and Amit
     * (Treasurer), so neither the stored order nor a sort by one key gives post-then-name.
     */
    @Override
    protected File dataFile() throws Exception {
        // Parses the parent's fixture and extends a copy in memory; the parent's file is only
        // read.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(super.dataFile().toPath()), UTF_8));
        // The third member is cloned from the second stored member through a string round trip, so
        // it keeps that member's post and other fields and only the listed keys change. Its empty
        // chat number is what hides the chat card in the last test.
        JSONObject bharat = new JSONObject(data.getJSONArray("committeeMembers").getJSONObject(1).toString())
                .put("CM_ID", "3").put("CM_Name", "Bharat Jain").put("CM_ContactNo", "5550100303")
                .put("CM_WhatsAppNo", "").put("CM_FacebookLink", "https://facebook.example/bharat.jain");
        // The fourth member is copied from the third, then gets its own ID, name and post.
        JSONObject amit = new JSONObject(bharat.toString())
                .put("CM_ID", "4").put("CM_Name", "Amit Shah").put("CM_Post", "Treasurer");
        data.getJSONArray("committeeMembers").put(bharat).put(amit);
        // A temp file marked deleteOnExit keeps the extended data apart from the base fixture and
        // is removed when the JVM exits.
        File file = File.createTempFile("committee", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(UTF_8));
        return file;
    }

    /** Checks the fetched list's order and the name/post search, then opens the detail of a row. */
    private Intent listSearchAndTap(Activity activity) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rv_committee_member);
        SearchView search = activity.findViewById(R.id.search_member);
        // The adapter is only set once the fetch answers, so the wait checks for null before
        // counting. Four rows are the two stored members plus the two added above.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        // The expected order runs President, Secretary, Secretary, Treasurer, and the two
        // secretaries are ordered by name. The stored order and a sort on names alone would both
        // give a different list.
        assertEquals(Arrays.asList("Dinesh Bafna", "Bharat Jain", "Kavita Sanghvi", "Amit Shah"), names(rv));

        // The filter matches the post without regard to case: the upper-case query finds both
        // secretaries.
        search.setQuery("SECRETARY", false);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Bharat Jain", "Kavita Sanghvi"), names(rv));
        // A query that matches nothing must empty the adapter, not leave the previous rows in
        // place.
        search.setQuery("zzz", false);
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        // A lower-case part of a name matches on the name field too, which leaves exactly one row
        // at position 0 for the tap.
        search.setQuery("kavita", false);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Kavita Sanghvi"), names(rv));

        row(rv, 0).performClick();
        // nextStarted returns the intent the row's click started. CM_ID 2 is the stored member
        // that the name search found.
        Intent detail = nextStarted(activity);
        assertEquals(CommitteeMemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("CM_ID"));
        return detail;
    }

    @Test
    public void drawerCommitteeListIsSortedSearchableAndOpensDetail() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selects the committee drawer item directly on the activity. Idling the main looper then
        // lets the fragment transaction commit before the list is looked up.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.action_add_members));
        shadowOf(Looper.getMainLooper()).idle();
        listSearchAndTap(home);
    }

    @Test
    public void committeeScreenIsSortedSearchableAndOpensDetail() throws Exception {
        // The same checks run on the standalone committee screen, here without calling loggedIn
        // first.
        listSearchAndTap(Robolectric.buildActivity(CommitteeMemberActivity.class).setup().get());
    }

    /** The detail screen as the committee screen opens it for the member found by the search. */
    private CommitteeMemberDetailActivity openDetail(String name) throws Exception {
        CommitteeMemberActivity list = Robolectric.buildActivity(CommitteeMemberActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_committee_member);
        // Waiting for all four rows keeps the filter from running on a list that has not loaded
        // yet.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 4);
        ((SearchView) list.findViewById(R.id.search_member)).setQuery(name, false);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        // The started intent is passed to buildActivity, so the detail screen reads the same
        // extras a real launch would carry.
        return Robolectric.buildActivity(CommitteeMemberDetailActivity.class, nextStarted(list)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheMemberAndItsNumbersOpenTheContactDialog() throws Exception {
        CommitteeMemberDetailActivity detail = openDetail("Dinesh");
        assertEquals("Dinesh Bafna", text(detail, R.id.tv_name));
        assertEquals("President", text(detail, R.id.tv_post));
        assertEquals("Overall yatra arrangements", text(detail, R.id.tv_remark));
        // Tapping a number opens the contact dialog. dialFromContactDialog gives back the tel: URI
        // of the dial that the dialog started.
        detail.findViewById(R.id.tv_contact).performClick();
        assertEquals("tel:5550100301", dialFromContactDialog(detail));
        detail.findViewById(R.id.tv_alternate_no).performClick();
        assertEquals("tel:5550100311", dialFromContactDialog(detail));
    }

    @Test
    public void whatsAppCardAndFacebookIconShowOnlyWhenSet() throws Exception {
        CommitteeMemberDetailActivity dinesh = openDetail("Dinesh");
        // The first stored member has no link, so the link icon is gone while the chat card shows.
        assertEquals(View.GONE, dinesh.findViewById(R.id.image_fb).getVisibility());
        View whatsApp = dinesh.findViewById(R.id.card_whats_app);
        assertEquals(View.VISIBLE, whatsApp.getVisibility());
        whatsApp.performClick();
        // The card's started intent wraps the chat intent in EXTRA_INTENT: an smsto URI on the
        // member's number, aimed at the chat app's package.
        Intent chat = nextStarted(dinesh).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("smsto:5550100301", chat.getData().toString());
        assertEquals("com.whatsapp", chat.getPackage());

        CommitteeMemberDetailActivity bharat = openDetail("Bharat");
        // The added member has an empty chat number and a link set, so the two visibilities are
        // reversed.
        assertEquals(View.GONE, bharat.findViewById(R.id.card_whats_app).getVisibility());
        View facebook = bharat.findViewById(R.id.image_fb);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        facebook.performClick();
        Intent page = nextStarted(bharat);
        // Tapping the icon opens the stored link with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://facebook.example/bharat.jain", page.getData().toString());
    }
}
