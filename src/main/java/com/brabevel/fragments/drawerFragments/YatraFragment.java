/*
 * Lists the stored Yatra records, refreshing them from the server each time the view is created.
 * onViewCreated opens a Realm, sets up the RecyclerView without an adapter and calls getYatraList.
 * getYatraList posts the user id and, on a success response, replaces all Yatra rows with the
 * returned array in an async transaction. An adapter over every stored row is built and attached
 * only after that transaction succeeds, so the list stays blank while offline or on any failure.
 * The Realm lives from onViewCreated to onDestroyView, and each callback checks getView() first.
 */
package com.brabevel.fragments.drawerFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.adapters.YatraAdapter;
import com.brabevel.base.BaseFragment;
import com.brabevel.helper.ApiConstant;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.Yatra;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YatraFragment extends BaseFragment {

    private RecyclerView rvYatra;

    /**
     * Created only in the transaction's success callback; null until then.
     */
    private YatraAdapter adapter;
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_yatra, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with close() in onDestroyView; async callbacks that arrive later return at the
        // getView() check.
        realm = Realm.getDefaultInstance();

        rvYatra = view.findViewById(R.id.rv_yatra);

        // No adapter is attached here, so cached Yatra rows are not shown until a refresh
        // succeeds.
        rvYatra.setHasFixedSize(true);
        rvYatra.setLayoutManager(new LinearLayoutManager(getContext()));

        getYatraList();
    }

    private void getYatraList() {
        if (DetectConnectionUtils.checkInternetConnection(getActivity())) {

            String userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id");

            final Map<String, Object> params = new HashMap<>();
            params.put(ApiConstant.ApiKeys.USER_ID, userId);


            // Non-cancelable, so it stays up until the callback dismisses it.
            final MaterialDialog dialog = progressDialog();
            dialog.show();

            OkHttpClientWrapper okHttpClientWrapper =
                    new OkHttpClientWrapper(getActivity());
            okHttpClientWrapper.newCall(ApiConstant.Urls.ALL_PLACES_LIST, params,
                    OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                        @Override
                        public void onSuccessResponse(String result, Exception e) {
                            // Dismissed first so it never outlives the request, whatever the
                            // outcome.
                            dialog.dismiss();
                            if (getView() == null) {
                                return;
                            }
                            if (e == null) {
                                try {
                                    JSONObject mainObject = new JSONObject(result);

                                    if (mainObject.has(ApiConstant.ApiKeys.STATUS)) {

                                        String statusOfObject = mainObject.getString(ApiConstant.ApiKeys.STATUS);

                                        // When msg is present, only an error status produces
                                        // output (a toast). Success without msg goes on to read
                                        // data, and any other combination leaves the screen
                                        // unchanged.
                                        if (mainObject.has(ApiConstant.ApiKeys.MSG)) {

                                            String msg = mainObject.getString(ApiConstant.ApiKeys.MSG);

                                            if (statusOfObject.equalsIgnoreCase(ApiConstant.ApiKeys.ERROR)) {
                                                setErrorToast("" + msg);
                                            }

                                        } else if (statusOfObject.equalsIgnoreCase(ApiConstant.ApiKeys.SUCCESS)) {

                                            if (mainObject.has(ApiConstant.ApiKeys.DATA)) {

                                                JSONArray dataArray = mainObject.getJSONArray(ApiConstant.ApiKeys.DATA);

                                                // Logged under the tag "MemberList", the same tag
                                                // TodayBirthdayFragment uses for its response.
                                                LogClass.e("MemberList", "" + dataArray);

                                                // The transaction body runs on a background thread
                                                // with the Realm passed to execute; the callbacks
                                                // run on the thread that started it.
                                                realm.executeTransactionAsync(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        // Delete then insert in one transaction: the table
                                                        // ends up holding exactly the returned array, or
                                                        // stays unchanged if the transaction fails.
                                                        realm.delete(Yatra.class);

                                                        realm.createOrUpdateAllFromJson(Yatra.class, dataArray);
                                                    }
                                                }, new Realm.Transaction.OnSuccess() {
                                                    @Override
                                                    public void onSuccess() {
                                                        if (getView() == null) {
                                                            return;
                                                        }

                                                        LogClass.e("Success", "Success");

                                                        // Replaces any earlier adapter with one over a fresh
                                                        // query of all Yatra rows.
                                                        adapter = new YatraAdapter(getContext(), getYatraRealmList());
                                                        rvYatra.setAdapter(adapter);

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

                                        }

                                    } else {
                                        setDefaultToast(getString(R.string.something_went_wrong));
                                    }

                                } catch (JSONException exception) {
                                    exception.printStackTrace();
                                    // Reached for malformed JSON or for a missing or mistyped key
                                    // read by getString or getJSONArray.
                                    setDefaultToast(getString(R.string.something_went_wrong));
                                }

                            } else {

                                e.printStackTrace();
                                setDefaultToast(getString(R.string.something_went_wrong));

                            }
                        }

                    });
        } else {

            // No request is made without a connection; with no adapter set, the list simply stays
            // empty.
            setWarningToast(getString(R.string.msg_error_internet));

        }

    }

    /**
     * No filter or sort is applied, so every stored Yatra row is returned.
     */
    private OrderedRealmCollection<Yatra> getYatraRealmList() {
        return realm.where(Yatra.class).findAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here means any Realm use after onDestroyView must be guarded, which the
        // callbacks do through getView().
        realm.close();
    }

    private MaterialDialog progressDialog() {
        // Same indeterminate, non-cancelable dialog as TodayBirthdayFragment builds.
        return new MaterialDialog.Builder(getActivity()).progress(true, 100).content(getString(R.string.loading_details)).cancelable(false).canceledOnTouchOutside(false).build();
    }
}
