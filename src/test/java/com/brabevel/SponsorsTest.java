/*
 * Drives HomeActivity under Robolectric into the sponsor list on the bottom navigation bar. The
 * first test follows a sponsor card into LabharthiParivarDetailActivity and checks its call,
 * contact-dialog, mail and web actions. The second test checks the toast for each of three
 * failures: no network, an error answer from the server, and a server that cannot be reached. Both
 * tests go through openSponsors, which logs in and builds a fresh HomeActivity each time, so every
 * part works on its own screen.
 */
package com.brabevel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.LabharthiParivarDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SponsorsTest extends AppTestBase {

    /** Home with the sponsors opened from the bottom bar. */
    private static HomeActivity openSponsors() {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_labharthi_parivar);
        // Draining the main Looper runs the work posted by the tab switch, so the sponsor views
        // exist before callers look them up.
        shadowOf(getMainLooper()).idle();
        return home;
    }

    @Test
    public void sponsorCardsOpenTheDetailWithCallContactMailAndWeb() throws Exception {
        HomeActivity home = openSponsors();
        RecyclerView list = home.findViewById(R.id.rv_labharthi_parivar);
        // The list fills asynchronously and is not yet filled when openSponsors returns, so the
        // test polls until the adapter exists and holds the two sponsors of the test data.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // needs the second card to be on screen.
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Yatra Labharthi", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        card.findViewById(R.id.card_labharthi_parivar).performClick();

        // Robolectric records the started intent instead of launching the activity, so the detail
        // screen is built by hand from that intent on the next lines.
        Intent intent = nextStarted(home);
        assertEquals(LabharthiParivarDetailActivity.class.getName(), intent.getComponent().getClassName());
        LabharthiParivarDetailActivity detail = Robolectric.buildActivity(LabharthiParivarDetailActivity.class, intent).setup().get();
        assertEquals("Hemlata Bafna", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Bafna Parivar, Sadri", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The action bar title equals the card title seen in the list, which shows that the title
        // travels in the intent's extras.
        assertEquals("Yatra Labharthi", detail.getSupportActionBar().getTitle().toString());

        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        detail.findViewById(R.id.image_call).performClick();
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100402", dial.getDataString());

        // The contact text opens a MaterialDialog, and its call row must lead to the same number
        // as the call icon.
        detail.findViewById(R.id.tv_contact).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact instanceof MaterialDialog && contact.isShowing());
        contact.findViewById(R.id.tv_call).performClick();
        assertEquals("tel:5550100402", nextStarted(detail).getDataString());

        detail.findViewById(R.id.image_mail).performClick();
        // The started intent wraps the real mail intent in EXTRA_INTENT, as Intent.createChooser
        // does, so the test unwraps it before checking the action and scheme.
        Intent mail = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        detail.findViewById(R.id.image_web).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(detail).getAction());
    }

    @Test
    public void offlineErrorAnswerAndUnreachableServerEachShowTheirToast() throws Exception {
        // Offline: the warning, and no request (its progress dialog never shows)
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored once the offline part is done,
        // because the later parts need requests to go out.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = openSponsors();
        assertEquals(home.getString(R.string.msg_error_internet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(cm).setActiveNetworkInfo(online);

        // An error answer: its msg
        answerEveryRequestWith("{\"status\":\"error\",\"msg\":\"No sponsors yet\"}");
        // The returned activity is not needed, because ShadowToast reads the latest toast of the
        // whole app.
        openSponsors();
        waitForToast("No sponsors yet");

        // The server unreachable
        server.stop();
        // The stopped server's URL is set again, so the next request goes to an address where
        // nothing answers and fails instead of getting a reply.
        System.setProperty("api.server", server.getUrl());
        openSponsors();
        // The offline part's activity is used here only to look up the string resource.
        waitForToast(home.getString(R.string.something_went_wrong));
    }
}
