/*
 * Shows a vertical list of LabharthiParivar records that are fetched from the server and cached in
 * Realm. When the view is created, a Realm instance is opened and a linear list is set up. If the
 * device is online, the stored user id is then posted to the server behind a spinner that cannot
 * be cancelled. On a success reply, the cached LabharthiParivar table is wiped and refilled from
 * the data array in a single background transaction, and the adapter is attached only once that
 * commits. The shared Realm instance lives from onViewCreated to onDestroyView, and every async
 * callback checks getView first, because it may run after that.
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
import com.brabevel.adapters.LabharthiParivarAdapter;
import com.brabevel.base.BaseFragment;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.LabharthiParivar;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LabharthiParivarFragment extends BaseFragment {

    private RecyclerView rvLabharthiParivar;
    private LabharthiParivarAdapter adapter;
    /**
     * Shared by the request callback, the transaction callbacks and getLabharthiParivarRealmList;
     * valid only between onViewCreated and onDestroyView.
     */
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_labharthi_parivar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be open before the request starts because its reply is written through this
        // instance; paired with the close in onDestroyView.
        realm = Realm.getDefaultInstance();

        rvLabharthiParivar = view.findViewById(R.id.rv_labharthi_parivar);

        // The list's own bounds do not depend on adapter content, so item changes skip relayout of
        // the RecyclerView itself.
        rvLabharthiParivar.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvLabharthiParivar.setLayoutManager(linearLayoutManager);

        // The list is left without an adapter until a sync succeeds, so offline or on failure it
        // shows nothing.
        getLabharthiParivarList();
    }

    /**
     * Offline it only warns and sends no request. Online it posts the user id and, on success,
     * replaces the cached records before binding them.
     */
    private void getLabharthiParivarList() {
        if (DetectConnectionUtils.checkInternetConnection(getActivity())) {

            // The only parameter sent, read from shared preferences and posted as a form field.
            String userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id");
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("user_id", userId);

            // Not cancellable by back or an outside touch, so it stays until the response callback
            // dismisses it.
            final MaterialDialog progressDialog = progressDialog();
            progressDialog.show();

            OkHttpClientWrapper service = new OkHttpClientWrapper(getActivity());
            service.newCall("https://community-app.example/sangh/api/v1/api.php?rquest=getAllSponsors", objectMap, OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                @Override
                public void onSuccessResponse(String response, Exception exception) {

                    // Dismissed ahead of the view check, so the spinner is removed whether or not
                    // the view still exists.
                    progressDialog.dismiss();
                    // The reply may arrive after onDestroyView closed the realm; bailing out here
                    // keeps the code below off destroyed views and that instance.
                    if (getView() == null) {
                        return;
                    }

                    if (exception == null) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            // Branches: a missing status gives the generic toast. A msg field
                            // gives a toast only when status is error, and does nothing for other
                            // statuses. Without msg, data is stored only on status success with
                            // data present. For example, {"status":"success","data":[]} empties
                            // the cache and binds an empty list.
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");
                                if (jsonObject.has("msg")) {
                                    String msg = jsonObject.getString("msg");
                                    if (status.equalsIgnoreCase("error")) {
                                        setErrorToast("" + msg);
                                    }
                                } else {
                                    if (status.equalsIgnoreCase("success")) {
                                        if (jsonObject.has("data")) {
                                            final JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            LogClass.e("MemberList", "" + jsonArray);
                                            // Runs the write on a Realm background thread;
                                            // OnSuccess and OnError are delivered back on this
                                            // thread.
                                            realm.executeTransactionAsync(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    // Replace the cached sponsors with the fresh list
                                                    realm.delete(LabharthiParivar.class);
                                                    // The delete and the insert are one transaction, so
                                                    // a failing element rolls both back, keeps the old
                                                    // rows and triggers onError. createOrUpdate needs a
                                                    // primary key on the model; entries sharing a key
                                                    // end as one row with the later values.
                                                    realm.createOrUpdateAllFromJson(LabharthiParivar.class, jsonArray);
                                                }
                                            }, new Realm.Transaction.OnSuccess() {
                                                @Override
                                                public void onSuccess() {
                                                    if (getView() == null) {
                                                        return;
                                                    }
                                                    LogClass.e("Success", "Success");
                                                    // Bound to a live findAll result, which reflects
                                                    // later writes; each successful sync builds a new
                                                    // adapter.
                                                    adapter = new LabharthiParivarAdapter(getContext(), getLabharthiParivarRealmList());
                                                    rvLabharthiParivar.setAdapter(adapter);
                                                }
                                            },
                                                    new Realm.Transaction.OnError() {
                                                        @Override
                                                        public void onError(Throwable error) {
                                                            if (getView() == null) {
                                                                return;
                                                            }
                                                            // Shows the throwable's toString, that is, its class
                                                            // name and message.
                                                            setErrorToast("" + error);
                                                        }
                                                    });
                                        }
                                    }
                                }
                            } else {
                                setDefaultToast(getString(R.string.something_went_wrong));
                            }
                        } catch (JSONException e) {
                            // Unparseable JSON, or a data field that is not an array, comes here
                            // and shows the generic toast.
                            e.printStackTrace();
                            setDefaultToast(getString(R.string.something_went_wrong));
                        }
                    } else {
                        // An exception from the wrapper in place of a body gives the same generic
                        // toast.
                        exception.printStackTrace();
                        setDefaultToast(getString(R.string.something_went_wrong));
                    }
                }
            });
        } else {
            setWarningToast(getString(R.string.msg_error_internet));
        }
    }

    /**
     * Live, unsorted query over every cached record; the order is not set by this query.
     */
    private OrderedRealmCollection<LabharthiParivar> getLabharthiParivarRealmList() {
        return realm.where(LabharthiParivar.class).findAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance opened in onViewCreated; any later callback returns at its getView
        // check first.
        realm.close();
    }

    private MaterialDialog progressDialog() {
        // Indeterminate spinner with a loading message (100 only matters for a determinate bar);
        // built from getActivity, so the fragment must be attached.
        return new MaterialDialog.Builder(getActivity())
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
    }
}
