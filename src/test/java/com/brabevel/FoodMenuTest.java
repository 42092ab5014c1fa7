/*
 * Checks the food menu drawer page and its per-day detail screen under Robolectric. openFoodMenu
 * logs in, opens the home screen and selects the food item. It then stores the home activity and
 * the day list in fields that openDay and the tests read, so it must run first in each test.
 * openDay taps one day card, builds the detail activity from the intent the tap started and waits
 * for its rows. meals joins the meal title of each row into one string.
 */
package com.brabevel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.activity.FoodMenuDetailActivity;
import com.brabevel.activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FoodMenuTest extends AppTestBase {

    /**
     * Set by openFoodMenu; openDay needs both.
     */
    private HomeActivity home;
    private RecyclerView days;

    private void openFoodMenu() {
        loggedIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.action_food));
        shadowOf(getMainLooper()).idle();
        days = home.findViewById(R.id.rv_food_menu);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the day card at the position and opens the detail screen it asks for, once its rows came. */
    private FoodMenuDetailActivity openDay(int position) throws Exception {
        // A view holder exists only for positions that have been laid out, so the list is scrolled
        // first. Idling the looper then lets the layout pass run before the card is looked up.
        days.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_food_menu).performClick();
        Intent intent = nextStarted(home);
        assertEquals(FoodMenuDetailActivity.class.getName(), intent.getComponent().getClassName());
        FoodMenuDetailActivity detail = Robolectric.buildActivity(FoodMenuDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_food_details);
        // The adapter appears once the day's rows are fetched, so the rows can be counted only
        // after this wait.
        waitUntil(() -> rows.getAdapter() != null);
        return detail;
    }

    private static String meals(FoodMenuDetailActivity detail) {
        RecyclerView rows = detail.findViewById(R.id.rv_food_details);
        StringBuilder meals = new StringBuilder();
        // Reads tv_breakfast of each row, which holds the meal title. Three rows give "Breakfast
        // Lunch Dinner"; with no rows, trim leaves an empty string.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            meals.append(text(rows.findViewHolderForAdapterPosition(i).itemView, R.id.tv_breakfast)).append(' ');
        }
        return meals.toString().trim();
    }

    @Test
    public void fourteenDaysFromTheTwentiethAndADayOpensItsMenu() throws Exception {
        openFoodMenu();
        // Fourteen day cards, the first labelled Day 1 with the date checked below.
        assertEquals(14, days.getAdapter().getItemCount());
        View first = days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Day 1", text(first, R.id.tv_day));
        assertEquals("Fri, 20 Dec 2019", text(first, R.id.tv_date));

        FoodMenuDetailActivity detail = openDay(0);
        assertEquals("Day 1", text(detail.findViewById(android.R.id.content), R.id.tv_day));
        assertEquals("Breakfast Lunch Dinner", meals(detail));
        WebView menu = ((RecyclerView) detail.findViewById(R.id.rv_food_details)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.wv_nasta);
        // The menu HTML reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the exact markup that was passed.
        assertEquals("<ul><li>Poha</li><li>Jalebi</li><li>Tea / Milk</li></ul>",
                shadowOf(menu).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void eachDayCardAsksForItsOwnDate() throws Exception {
        openFoodMenu();
        // The second day has two meal rows, which shows that each card fetches its own date and
        // does not reuse the first day's rows.
        FoodMenuDetailActivity second = openDay(1);
        assertEquals("21 Dec 2019", text(second.findViewById(android.R.id.content), R.id.tv_date));
        assertEquals("Breakfast Lunch", meals(second));

        // Position 13 is the last card, Day 14.
        FoodMenuDetailActivity last = openDay(13);
        assertEquals("Day 14", text(last.findViewById(android.R.id.content), R.id.tv_day));
        assertEquals("02 Jan 2020", text(last.findViewById(android.R.id.content), R.id.tv_date));
        // The last day has no rows, so meals returns an empty string.
        assertEquals("", meals(last));
    }
}
