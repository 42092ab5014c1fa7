/*
 * Opens the service-provider list through HomeActivity's navigation handler and waits for the two
 * providers from the server data. It then opens the second provider's detail screen with the
 * intent that the list started. Finally it checks that the detail's contact, email and website
 * labels start a dial intent, a chooser-wrapped mail intent and a view intent.
 */
package com.brabevel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.ServiceProviderDetailActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServiceProviderTest extends AppTestBase {

    @Test
    public void providersAreListedAndTheDetailDialsMailsAndBrowses() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.action_service_provider));
        shadowOf(getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rv_service_provider);
        // Two items is the whole list. Position 1 is Shree Travels and has a holder only once both
        // items are bound.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Shree Travels", ((TextView) row.findViewById(R.id.tv_service_name)).getText().toString());
        row.findViewById(R.id.card_sv).performClick();

        Intent intent = nextStarted(home);
        assertEquals(ServiceProviderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Reusing the started intent passes the extras the list set, so the detail screen shows
        // the tapped provider's name.
        ServiceProviderDetailActivity detail = Robolectric.buildActivity(ServiceProviderDetailActivity.class, intent).setup().get();
        assertEquals("Shree Travels", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        detail.findViewById(R.id.tv_contact).performClick();
        // Here the contact number is dialed directly, with no contact dialog.
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100502", dial.getDataString());

        detail.findViewById(R.id.tv_email).performClick();
        // Email goes through a chooser, so the mail intent is read from its EXTRA_INTENT.
        Intent mail = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:bookings@shreetravels.example", mail.getDataString());

        detail.findViewById(R.id.tv_company_website).performClick();
        Intent web = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://shreetravels.example", web.getDataString());
    }
}
