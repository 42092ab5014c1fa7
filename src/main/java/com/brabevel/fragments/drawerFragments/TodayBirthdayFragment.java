/*
 * Shows the members whose P_DOB matches today's month and day: first from the Realm cache, then
 * again after refreshing that cache from the server. onViewCreated opens a Realm, builds today's
 * "MM-dd" key, fills the list from a cached query and then calls getMemberList. getMemberList
 * posts the user id. On a success response it replaces every stored MemberList row with the
 * returned array in an async Realm transaction, then rebuilds the adapter from the same query. The
 * Realm field lives from onViewCreated to onDestroyView, so each network and transaction callback
 * checks getView() before touching it or the views.
 */
package com.brabevel.fragments.drawerFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.adapters.TodayBirthdayAdapter;
import com.brabevel.base.BaseActivity;
import com.brabevel.base.BaseFragment;
import com.brabevel.helper.ApiConstant;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.MemberList;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayBirthdayFragment extends BaseFragment {

    /**
     * currentDate holds today's "MM-dd" key, which getMemberRealmList searches for in the stored
     * P_DOB values.
     */
    private String currentDate, apiDate;

    private TextView tvEmptyView;

    private RecyclerView rvTodayBirthday;

    private TodayBirthdayAdapter adapter;
    /**
     * Opened per view in onViewCreated and closed in onDestroyView; queries and async transactions
     * on it are valid only between those two calls.
     */
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_today_birthday, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        realm = Realm.getDefaultInstance();

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.menu_today_birthday));

        Calendar calendar = Calendar.getInstance();

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1 when formatting.
        int month = calendar.get(Calendar.MONTH);

        // Example: 5 March gives month 2 and day 5, formatted as "03-05"; Locale.US keeps the
        // digits ASCII so they compare against the stored text.
        currentDate = String.format(Locale.US, "%02d-%02d", month + 1, day);
        LogClass.e("CurrentDate", "" + currentDate);

        tvEmptyView = view.findViewById(R.id.tv_empty_view);
        rvTodayBirthday = view.findViewById(R.id.rv_birthday);
        rvTodayBirthday.setHasFixedSize(true);
        rvTodayBirthday.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on the cached rows, so earlier data shows before the network refresh
        // completes, or without it.
        adapter = new TodayBirthdayAdapter(getContext(), getMemberRealmList());
        rvTodayBirthday.setAdapter(adapter);

        // An empty cached result switches to the empty view; the refresh below can reverse this
        // once new rows are saved.
        if (adapter.getItemCount() == 0) {
            showEmptyView(tvEmptyView, rvTodayBirthday, true);
        } else {

            showEmptyView(tvEmptyView, rvTodayBirthday, false);
        }

        getMemberList();
    }

    private void getMemberList() {
        if (DetectConnectionUtils.checkInternetConnection(getActivity())) {

            String userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id");

            final Map<String, Object> params = new HashMap<>();
            params.put(ApiConstant.ApiKeys.USER_ID, userId);


            // The dialog cannot be cancelled by the user, so it stays up until the callback
            // dismisses it.
            final MaterialDialog dialog = progressDialog();
            dialog.show();

            OkHttpClientWrapper okHttpClientWrapper =
                    new OkHttpClientWrapper(getActivity());
            okHttpClientWrapper.newCall(ApiConstant.Urls.GET_TODAYS_BIRTHDAY, params,
                    OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                        @Override
                        public void onSuccessResponse(String result, Exception e) {
                            // Dismissed before any other check, so it goes away even when the view
                            // is already gone or the request failed.
                            dialog.dismiss();
                            // The response can arrive after onDestroyView; with no view, the views
                            // and the closed Realm are left alone.
                            if (getView() == null) {
                                return;
                            }
                            if (e == null) {
                                try {
                                    JSONObject mainObject = new JSONObject(result);

                                    if (mainObject.has(ApiConstant.ApiKeys.STATUS)) {

                                        String statusOfObject = mainObject.getString(ApiConstant.ApiKeys.STATUS);

                                        // A response with msg is treated only as a possible error
                                        // message: data is read only when msg is absent and status
                                        // equals success, ignoring case.
                                        if (mainObject.has(ApiConstant.ApiKeys.MSG)) {

                                            String msg = mainObject.getString(ApiConstant.ApiKeys.MSG);

                                            if (statusOfObject.equalsIgnoreCase(ApiConstant.ApiKeys.ERROR)) {
                                                setErrorToast("" + msg);
                                            }

                                        } else if (statusOfObject.equalsIgnoreCase(ApiConstant.ApiKeys.SUCCESS)) {

                                            if (mainObject.has(ApiConstant.ApiKeys.DATA)) {

                                                JSONArray dataArray = mainObject.getJSONArray(ApiConstant.ApiKeys.DATA);

                                                LogClass.e("MemberList", "" + dataArray);

                                                for (int i = 0; i < dataArray.length(); i++) {

                                                    JSONObject jsonObject = dataArray.getJSONObject(i);

                                                    apiDate = jsonObject.getString(ApiConstant.ApiKeys.P_DOB);
                                                    LogClass.e("ApiDate", "" + apiDate);

                                                }

                                                // The body runs on a background thread with its own
                                                // Realm instance (the execute parameter), while the
                                                // success and error callbacks come back on the
                                                // calling thread.
                                                realm.executeTransactionAsync(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        // Clearing the table before inserting in the same
                                                        // transaction makes the cache hold exactly the
                                                        // latest response, so members missing from it are
                                                        // not kept.
                                                        realm.delete(MemberList.class);

                                                        realm.createOrUpdateAllFromJson(MemberList.class, dataArray);
                                                    }
                                                }, new Realm.Transaction.OnSuccess() {
                                                    @Override
                                                    public void onSuccess() {
                                                        if (getView() == null) {
                                                            return;
                                                        }

                                                        LogClass.e("Success", "Success");

                                                        // A new adapter over a fresh query replaces the old
                                                        // one, and the empty view is re-evaluated against
                                                        // the refreshed rows.
                                                        adapter = new TodayBirthdayAdapter(getContext(), getMemberRealmList());
                                                        rvTodayBirthday.setAdapter(adapter);

                                                        if (adapter.getItemCount() == 0) {
                                                            showEmptyView(tvEmptyView, rvTodayBirthday, true);
                                                        } else {

                                                            showEmptyView(tvEmptyView, rvTodayBirthday, false);
                                                        }

                                                    }
                                                }, new Realm.Transaction.OnError() {
                                                    @Override
                                                    public void onError(Throwable error) {
                                                        if (getView() == null) {
                                                            return;
                                                        }
                                                        setErrorToast("" + error);
                                                    }
                                                });

                                            }

                                        } else {
                                            // Status is present but carries no msg and is not
                                            // success, so the list is hidden behind the empty
                                            // view.
                                            showEmptyView(tvEmptyView, rvTodayBirthday, true);
                                        }

                                    } else {
                                        setDefaultToast(getString(R.string.something_went_wrong));
                                    }

                                } catch (JSONException exception) {
                                    exception.printStackTrace();
                                    // Malformed JSON, or a key read with getString or getJSONArray
                                    // that is missing or of the wrong type, ends here with a
                                    // generic message.
                                    setDefaultToast(getString(R.string.something_went_wrong));
                                }

                            } else {

                                e.printStackTrace();
                                // Transport failures reach the callback as a non-null e and get
                                // the same generic message.
                                setDefaultToast(getString(R.string.something_went_wrong));

                            }
                        }

                    });
        } else {

            // Offline: no request is made, and the cached list set up in onViewCreated stays on
            // screen.
            setWarningToast(getString(R.string.msg_error_internet));

        }

    }

    /**
     * contains does a substring match on the stored P_DOB text, so a value such as "1990-03-05" is
     * listed on 5 March; the field name is a literal that must match the MemberList field.
     */
    private OrderedRealmCollection<MemberList> getMemberRealmList() {
        return realm.where(MemberList.class).contains("P_DOB", currentDate).findAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance opened in onViewCreated; later callbacks return early because
        // getView() is then null.
        realm.close();
    }

    private MaterialDialog progressDialog() {
        // progress(true, 100) requests an indeterminate spinner; cancelable and
        // canceledOnTouchOutside set to false keep it up until dismiss().
        return new MaterialDialog.Builder(getActivity()).progress(true, 100).content(getString(R.string.loading_details)).cancelable(false).canceledOnTouchOutside(false).build();
    }

}
