/*
 * Checks the member directory against a copy of the server data in which one address is changed:
 * the list order, the search filter, the member detail screen and the advanced-search gotra
 * picker. The list is reached by calling HomeActivity's navigation handler with the members menu
 * item. It is then measured and laid out by hand, so that RecyclerView binds rows that can be read
 * and tapped. Detail tests start MemberDetailsActivity from an intent holding P_ID and P_Name,
 * then wait for the fetched fields to appear. Contact taps open a MaterialDialog, and its Call
 * entry produces the dial intent.
 */
package com.brabevel;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.activity.AdvanceSearchActivity;
import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.MemberDetailsActivity;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MembersTest extends AppTestBase {

    /** Anil's address without his village, so a village search cannot pass through the address. */
    @Override
    protected File dataFile() throws Exception {
        // Edits index 2 of the members array in a parsed copy, so the base file stays unchanged.
        // The edited JSON goes to a temp file that is deleted when the JVM exits.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(super.dataFile().toPath()), UTF_8));
        data.getJSONArray("members").getJSONObject(2).put("P_Address", "3 Market Lane");
        File file = File.createTempFile("members", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(UTF_8));
        return file;
    }

    static View row(RecyclerView rv, int position) {
        // Exact 1080 by 4000 specs force a real layout pass, and that pass is what creates view
        // holders. A position that does not fit in 4000 pixels has no holder, so the itemView
        // access would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Reads the rows in adapter order, so a list compares equal only if the adapter's order
        // matches, e.g. alphabetical for the three members.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(rv, i).findViewById(R.id.tv_user_name)).getText().toString());
        }
        return names;
    }

    /** Taps "Call" in the contact dialog that is showing and returns the number dialled. */
    static String dialFromContactDialog(Activity activity) {
        // Expects the latest dialog to be the MaterialDialog opened by the tap just before;
        // tv_call lives in that dialog's custom view.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getCustomView().findViewById(R.id.tv_call).performClick();
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().toString();
    }

    private RecyclerView openMemberList(HomeActivity home) throws Exception {
        // Calls the handler directly instead of opening the drawer. The main looper is then idled
        // so the fragment transaction runs and rv_member_list exists.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.action_members_list));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = home.findViewById(R.id.rv_member_list);
        // Three is the full data set. Waiting for that count, and not only for an attached
        // adapter, means the members have actually arrived.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        return rv;
    }

    @Test
    public void membersAreListedByNameAndOpenDetailsDialerAndAdvancedSearch() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rv = openMemberList(home);
        assertEquals(Arrays.asList("Anil Shah", "Mahesh Kumar Jain", "Sunita Mehta"), names(rv));

        // In name order, position 2 is Sunita Mehta. Her row puts P_ID "2" into the details
        // intent, and tapping her number goes through the contact dialog to tel:5550100102.
        row(rv, 2).performClick();
        Intent details = nextStarted(home);
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("P_ID"));

        row(rv, 2).findViewById(R.id.tv_phone_number).performClick();
        assertEquals("tel:5550100102", dialFromContactDialog(home));

        home.findViewById(R.id.fab_advance_search).performClick();
        assertEquals(AdvanceSearchActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void searchMatchesNameVillageContactOrAddress() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rv = openMemberList(home);
        SearchView search = home.findViewById(R.id.search_member);
        // Each query must leave exactly one row. Upper case shows that matching ignores case,
        // "0100101" is a middle part of a contact number, and the village and address cases rely
        // on the edited data, so that only the named field can match.
        String[][] cases = {
                {"SUNITA", "Sunita Mehta"},          // name
                {"falna", "Anil Shah"},              // village only
                {"0100101", "Mahesh Kumar Jain"},    // contact number
                {"temple street", "Sunita Mehta"},   // address only
        };
        for (String[] c : cases) {
            // Passing false sets the text without submitting it, so the filter follows the text
            // change alone; each query replaces the one before.
            search.setQuery(c[0], false);
            waitUntil(() -> rv.getAdapter().getItemCount() == 1);
            assertEquals(c[0], Arrays.asList(c[1]), names(rv));
        }
        search.setQuery("zzz", false);
        // A query that matches nothing must empty the list; this wait is the only check.
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void detailsFetchTheMembersWhenNotStored() throws Exception {
        // Runs without a login and with no stored members, so the activity has to fetch them. The
        // name field changing to Sunita Mehta shows that the fetch has finished.
        Intent intent = new Intent().putExtra("P_ID", "2").putExtra("P_Name", "Sunita Mehta");
        MemberDetailsActivity activity = Robolectric.buildActivity(MemberDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        waitUntil(() -> "Sunita Mehta".equals(name.getText().toString()));

        int[] ids = {R.id.tv_form_no, R.id.tv_gotra, R.id.tv_city, R.id.tv_address, R.id.tv_aadhar_no,
                R.id.tv_trainCoach, R.id.tv_busCoach, R.id.tv_stay23, R.id.tv_stay31};
        // The fields show the record's values as given. tv_aadhar_no holds a phone number here,
        // and tapping it dials that number through the same contact dialog.
        String[] texts = {"1002", "Kothari", "Bali", "7 Temple Street, Bali", "5550100202",
                "Coach S4", "Bus No. 3", "Room 13, Madhuban Bhavan", "Room 16, Golden Stay"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        activity.findViewById(R.id.tv_contact).performClick();
        assertEquals("tel:5550100102", dialFromContactDialog(activity));
        activity.findViewById(R.id.tv_aadhar_no).performClick();
        assertEquals("tel:5550100202", dialFromContactDialog(activity));
    }

    @Test
    public void detailsOfAMemberTheServerLacksAreFetchedOnce() throws Exception {
        // With an empty data array, member 99 is never found. After half a second only one request
        // has been counted, so a miss does not send the fetch again.
        answerEveryRequestWith("{\"status\":\"success\",\"data\":[]}");
        Intent intent = new Intent().putExtra("P_ID", "99").putExtra("P_Name", "Nobody");
        Robolectric.buildActivity(MemberDetailsActivity.class, intent).setup();
        // The deadline is taken once, so the wait simply lets 500 ms of wall time pass.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, requests.get());
    }

    @Test
    public void aReplyAfterTurningThePhoneIsIgnored() throws Exception {
        answerEveryRequestWith("{}");
        loggedIn();
        // Has no assertion of its own; the test fails only if turnBeforeTheReply throws while the
        // members list is opened with the "{}" reply pending.
        turnBeforeTheReply(R.id.action_members_list);
    }

    @Test
    public void gotraFieldOpensTheSingleChoicePicker() {
        AdvanceSearchActivity activity = Robolectric.buildActivity(AdvanceSearchActivity.class).setup().get();
        // The picker must show the gotra title and the choose_inquiry_type items, and it must open
        // with index 0 selected.
        activity.findViewById(R.id.tv_select_gotra).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals(activity.getString(R.string.label_select_gotra), picker.getTitleView().getText().toString());
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.choose_inquiry_type)),
                picker.getItems().stream().map(CharSequence::toString).collect(Collectors.toList()));
        assertEquals(0, picker.getSelectedIndex());
    }
}
