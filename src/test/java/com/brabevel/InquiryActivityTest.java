/*
 * Checks the inquiry form: the fields prefilled from the user, the type picker, validation of each
 * field, and what the test server receives. pickType opens the picker dialog from the type field
 * and checks its entries against the string array resource. It then lays out the picker's list by
 * hand, taps one entry and checks that the dialog closed. It returns the dialog, so later checks
 * can tell that no new dialog appeared. Each test logs in through open before the activity is
 * built.
 */
package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.activity.InquiryActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class InquiryActivityTest extends AppTestBase {

    private InquiryActivity open() {
        loggedIn();
        return Robolectric.buildActivity(InquiryActivity.class).setup().get();
    }

    /** Opens the type picker from the field and taps its entry at position. */
    private static MaterialDialog pickType(InquiryActivity activity, int position) {
        activity.findViewById(R.id.ed_inquiry_type).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker must show exactly the entries of the resource array, in the same order.
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.choose_inquiry_type)),
                picker.getItems().stream().map(CharSequence::toString).collect(Collectors.toList()));
        // The picker's list uses the support-library RecyclerView. Measuring and laying it out at
        // a fixed 1000 by 3000 size binds view holders for its entries, so the tap below can find
        // one.
        android.support.v7.widget.RecyclerView list = picker.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertFalse(picker.isShowing());
        return picker;
    }

    private static EditText field(InquiryActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void inquiryIsSentWithThePickedTypeAndPrefilledUser() throws Exception {
        InquiryActivity activity = open();
        assertEquals("Mahesh Kumar Jain", field(activity, R.id.ed_name).getText().toString());
        assertEquals("5550100101", field(activity, R.id.ed_phone_number).getText().toString());
        // Entry 1 fills in the Travel type, as the next line checks.
        pickType(activity, 1);
        assertEquals("Travel", field(activity, R.id.ed_inquiry_type).getText().toString());
        field(activity, R.id.ed_description).setText("Is there a doctor on the train?");
        activity.findViewById(R.id.btn_submit).performClick();

        // The toast appears only after the server answers, so once it shows, the inquiry has been
        // posted.
        waitForToast("Thank you, your inquiry has been sent");
        List<JSONObject> inquiries = server.getInquiries();
        // Exactly one inquiry arrives, with the picked type, the prefilled name and phone, and
        // user_id 1 of the logged-in user.
        assertEquals(1, inquiries.size());
        JSONObject inquiry = inquiries.get(0);
        assertEquals("Travel", inquiry.getString("inquiry_type"));
        assertEquals("Mahesh Kumar Jain", inquiry.getString("name"));
        assertEquals("5550100101", inquiry.getString("phone_no"));
        assertEquals("Is there a doctor on the train?", inquiry.getString("description"));
        assertEquals("1", inquiry.getString("user_id"));
    }

    @Test
    public void eachMissingFieldTurnsItsHintRedAndSendsNothing() throws Exception {
        InquiryActivity activity = open();
        // The colour that marks an error hint; each missing field below must turn its hint this
        // colour.
        int red = activity.getResources().getColor(android.R.color.holo_red_light);
        field(activity, R.id.ed_description).setText("Question");

        // The last entry only closes the picker, so the type is still missing
        MaterialDialog picker = pickType(activity, 5);
        EditText type = field(activity, R.id.ed_inquiry_type);
        assertEquals("", type.getText().toString());
        activity.findViewById(R.id.btn_submit).performClick();
        // The field is empty, so validation shows the error through its hint and hint colour.
        assertEquals(activity.getString(R.string.error_inquiry_type), type.getHint().toString());
        assertEquals(red, type.getCurrentHintTextColor());
        // The same dialog is still the latest one, so the failed submit opened no dialog of its
        // own.
        assertSame(picker, ShadowDialog.getLatestDialog());

        type.setText("General");
        int[] ids = {R.id.ed_name, R.id.ed_phone_number, R.id.ed_description};
        int[] hints = {R.string.label_enter_name, R.string.label_enter_phone_number, R.string.label_enter_description};
        // Each pass blanks one field with spaces only, which must count as missing, then restores
        // it, so only one field is missing per submit.
        for (int i = 0; i < ids.length; i++) {
            EditText missing = field(activity, ids[i]);
            String value = missing.getText().toString();
            // The hint must not be red before this submit, so the red checked below comes from
            // this submit.
            assertFalse(red == missing.getCurrentHintTextColor());
            missing.setText("  ");
            activity.findViewById(R.id.btn_submit).performClick();
            assertEquals(activity.getString(hints[i]), missing.getHint().toString());
            assertEquals(red, missing.getCurrentHintTextColor());
            assertSame(picker, ShadowDialog.getLatestDialog());
            missing.setText(value);
        }
        // None of the failed submits reached the server.
        assertTrue(server.getInquiries().isEmpty());
    }

    @Test
    public void anErrorAnswerShowsItsMessage() throws Exception {
        // Every request is answered with an error status, and its msg text is what the toast must
        // show.
        answerEveryRequestWith("{\"status\":\"error\",\"msg\":\"Inquiries are closed\"}");
        InquiryActivity activity = open();
        field(activity, R.id.ed_inquiry_type).setText("General");
        field(activity, R.id.ed_description).setText("Question");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("Inquiries are closed");
    }
}
