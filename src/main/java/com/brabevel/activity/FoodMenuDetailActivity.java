/*
 * Shows the food menu for one day, turning a day label from the launching intent into a calendar
 * date. That date is posted to the server, and the returned rows replace every FoodDetails row in
 * Realm before a list adapter is bound to the stored results. getIntentData must run before
 * initID, because initID displays the derived fields and starts the request that sends foodDate.
 * The Realm instance opened in onCreate is closed in onDestroy, and the network and Realm success
 * callbacks check isDestroyed before touching views or that instance.
 */
package com.brabevel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.adapters.FoodDetailsAdapter;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.model.FoodDetails;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodMenuDetailActivity extends BaseActivity {
    private RecyclerView rvFoodDetails;
    private FoodDetailsAdapter adapter;
    private ImageView imageFoodMenu;
    private TextView tvDay, tvDate, tvNasta, tvNastaDetails, tvBreakfast, tvDinner,
            tvDinnerName, tvDinnerDetail, tvLunch, tvLunchName, tvLunchDetail;

    /**
     * fDays holds the raw extra, foodDate the request format (yyyy-MM-dd) and foodDate2 the
     * display format (dd MMM yyyy).
     */
    String fDays, foodDate, foodDate2;
    /**
     * Opened in onCreate and closed in onDestroy; the adapter reads live results from this
     * instance.
     */
    private Realm realm;
    Date fDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu_detail);
        // Realm is opened before getIntentData and initID because initID ends by calling
        // getFoodList, whose callbacks use this instance.
        realm = Realm.getDefaultInstance();

        getIntentData();
        initID();
    }

    // Day 1 corresponds to 20 December 2019
    public Date getDate(int days) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, 2019);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 20);
        cal.add(Calendar.DAY_OF_MONTH, days-1);
        return cal.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    private void getIntentData(){
        if (getIntent().getExtras() != null){
            fDays = getIntent().getStringExtra("F_Time");

            // The extra must be at least four characters long with an integer after them, or
            // substring or parseInt throws; without extras all three fields stay null.
            Date date = getDate(Integer.parseInt(fDays.substring(4)));
            foodDate = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
            foodDate2 = new SimpleDateFormat("dd MMM yyyy").format(date.getTime());
        }
    }

    private void initID(){
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_food_menu_details));

        tvDay = findViewById(R.id.tv_day);
        tvDate = findViewById(R.id.tv_date);

        tvDay.setText(fDays);
        tvDate.setText(foodDate2);

        rvFoodDetails = findViewById(R.id.rv_food_details);
        // setHasFixedSize tells RecyclerView that adapter changes will not alter its own size, so
        // it can skip relayout.
        rvFoodDetails.setHasFixedSize(true);
        rvFoodDetails.setLayoutManager(new LinearLayoutManager(this));
        getFoodList();
    }

    private void getFoodList(){
        // Offline, only a warning is shown; no request is made and the list stays empty.
        if (DetectConnectionUtils.checkInternetConnection(this)){
            final MaterialDialog dialog = progressDialog();
            dialog.show();

            Map<String, Object> parameters = new HashMap<>();
            parameters.put("F_Date", foodDate);
            final String endPointUrl = "https://portal.example/api/v1/api.php?rquest=getFoodDetail";
            new OkHttpClientWrapper(this).newCall(
                    endPointUrl, parameters, OkHttpClientWrapper.RequestMethod.POST,
                    new OkHttpClientWrapper.ServiceCallbackWrapper() {
                @Override
                public void onSuccessResponse(String message, Exception error) {
                    // The progress dialog is dismissed before the isDestroyed check, so it closes
                    // on every outcome.
                    dialog.dismiss();
                    if (isDestroyed()) {
                        return;
                    }
                    if (error == null) {
                        try {
                            JSONObject jsonObject = new JSONObject(message);

                            // A response without a status key is treated as a failure and shows
                            // the generic message.
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");

                                // When a msg key is present, only an error status shows a toast,
                                // and the data branch is never reached.
                                if (jsonObject.has("msg")) {
                                    String msg = jsonObject.getString("msg");

                                    if (status.equalsIgnoreCase("error"))
                                        setErrorToast("" + msg);
                                } else if (status.equalsIgnoreCase("success")) {
                                    if (jsonObject.has("data")) {
                                        final JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        LogClass.e("FoodList", ""+jsonArray);

                                        realm.executeTransactionAsync(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Deleting and inserting in one async transaction
                                                // means the table holds only the latest response,
                                                // and readers never see it half replaced.
                                                realm.delete(FoodDetails.class);
                                                realm.createOrUpdateAllFromJson(FoodDetails.class, jsonArray);
                                            }
                                        }, new Realm.Transaction.OnSuccess() {
                                            @Override
                                            public void onSuccess() {
                                                // The activity may have been destroyed and its Realm
                                                // closed while the background transaction ran.
                                                if (isDestroyed()) {
                                                    return;
                                                }
                                                LogClass.e("Success", "Success");
                                                // findAll results are live, so the adapter reflects
                                                // later changes to the table without a new query.
                                                adapter = new FoodDetailsAdapter(FoodMenuDetailActivity.this, getFoodDetailsRealmList());
                                                rvFoodDetails.setAdapter(adapter);
                                            }
                                        }, new Realm.Transaction.OnError() {
                                            @Override
                                            public void onError(Throwable error) {
                                                setErrorToast("" + error);
                                            }
                                        });
                                    }
                                }
                            } else {
                                setDefaultToast(getString(R.string.something_went_wrong));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setDefaultToast(getString(R.string.something_went_wrong));
                        }
                    } else {
                        // A non-null error from the wrapper is a transport failure; the response
                        // body is not parsed.
                        error.printStackTrace();
                        setDefaultToast(getString(R.string.something_went_wrong));
                    }
                }
            });
        }else
            setWarningToast(getString(R.string.msg_error_internet));
    }

    private OrderedRealmCollection<FoodDetails> getFoodDetailsRealmList() {
        // Returns all rows with no date filter; they match the requested day only because each
        // successful load deletes the previous rows first.
        return realm.where(FoodDetails.class).findAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private MaterialDialog progressDialog() {
        // An indeterminate spinner that the user cannot cancel, so it stays up until the response
        // callback dismisses it.
        return new MaterialDialog.Builder(this)
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
    }

}
