/*
 * Fetches the service-provider list for the logged-in user, caches it in Realm, and lists it from
 * the cache. onViewCreated opens a Realm instance and starts the fetch. The POST carries user_id
 * and shows a blocking dialog, and the reply arrives on the main thread. On success an async
 * transaction replaces the ServiceProvider table, and its success callback builds the adapter over
 * a query on that instance. The instance lives from onViewCreated to onDestroyView, and every
 * callback checks getView() first.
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
import com.brabevel.adapters.ServiceProviderAdapter;
import com.brabevel.base.BaseFragment;
import com.brabevel.helper.ApiConstant;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.ServiceProvider;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceProviderFragment extends BaseFragment {

    private RecyclerView rvServiceProvider;
    private ServiceProviderAdapter adapter;
    /**
     * Used on the main thread only: it runs the async transaction and the query, and is closed in
     * onDestroyView.
     */
    private Realm realm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_provider, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opened before the fetch because the transaction callbacks and the adapter's query both
        // use this instance.
        realm = Realm.getDefaultInstance();

        rvServiceProvider = view.findViewById(R.id.rv_service_provider);

        rvServiceProvider.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvServiceProvider.setLayoutManager(linearLayoutManager);

        // The list stays empty until a fetch succeeds, so rows cached by an earlier run are not
        // shown offline.
        getServiceProviderList();
    }

    private void getServiceProviderList() {
        if (DetectConnectionUtils.checkInternetConnection(getActivity())) {

            // If the pref gives null, OkHttpClientWrapper leaves user_id out of the form, because
            // it skips null values.
            String userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id");
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("user_id", userId);

            // The dialog cannot be cancelled, so it blocks the screen until the callback dismisses
            // it, whatever the outcome.
            final MaterialDialog progressDialog = progressDialog();
            progressDialog.show();

            OkHttpClientWrapper service = new OkHttpClientWrapper(getActivity());
            service.newCall(ApiConstant.Urls.GET_ALL_SERVICE_PROVIDER, objectMap, OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                @Override
                public void onSuccessResponse(String response, Exception exception) {

                    // The dismiss comes before the view check, so the dialog closes even when the
                    // screen was rebuilt while waiting, as on rotation.
                    progressDialog.dismiss();
                    // With no view, the list and the toasts belong to a screen that is gone, so
                    // nothing more is done.
                    if (getView() == null) {
                        return;
                    }

                    if (exception == null) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            // {"status":"error","msg":"No data"} shows "No data".
                            // {"status":"success","data":[...]} fills the cache. A msg with any
                            // other status does nothing, and so does a status other than success
                            // without msg. A reply with no status gets the generic toast.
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
                                            LogClass.e("ServiceProvider", "" + jsonArray);
                                            // The transaction runs on Realm's background thread.
                                            // Its parameter shadows the field, so the field is not
                                            // touched off the main thread.
                                            realm.executeTransactionAsync(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    // Replace the cached service providers with the fresh list
                                                    realm.delete(ServiceProvider.class);
                                                    // The delete and create are one transaction, so the
                                                    // table holds either the old list or the new one. If
                                                    // the JSON does not fit ServiceProvider, the whole
                                                    // transaction rolls back and OnError gets the cause.
                                                    realm.createOrUpdateAllFromJson(ServiceProvider.class, jsonArray);
                                                }
                                            }, new Realm.Transaction.OnSuccess() {
                                                @Override
                                                public void onSuccess() {
                                                    // These callbacks run on the main thread after the
                                                    // commit. The view may have gone during the
                                                    // transaction, so it is checked again.
                                                    if (getView() == null) {
                                                        return;
                                                    }
                                                    LogClass.e("Success", "Success");
                                                    // findAll gives live Realm results tied to the field
                                                    // instance, so the adapter is rebuilt only here,
                                                    // after each successful refresh.
                                                    adapter = new ServiceProviderAdapter(getContext(), getServiceProviderRealmList());
                                                    rvServiceProvider.setAdapter(adapter);
                                                }
                                            },
                                                    new Realm.Transaction.OnError() {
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
                                }
                            } else {
                                setDefaultToast(getString(R.string.something_went_wrong));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON ends here, with the same toast as a reply that has no
                            // status.
                            setDefaultToast(getString(R.string.something_went_wrong));
                        }
                    } else {
                        exception.printStackTrace();
                        // The exception covers both connection failures and HTTP statuses outside
                        // 2xx, as OkHttpClientWrapper reports them.
                        setDefaultToast(getString(R.string.something_went_wrong));
                    }
                }
            });
        } else {
            // Offline, no request is sent and no dialog appears.
            setWarningToast(getString(R.string.msg_error_internet));
        }
    }

    private OrderedRealmCollection<ServiceProvider> getServiceProviderRealmList() {
        // Valid only while the field instance is open, from onViewCreated to onDestroyView.
        return realm.where(ServiceProvider.class).findAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view gets a new instance in onViewCreated, so opens and closes stay paired.
        realm.close();
    }

    private MaterialDialog progressDialog() {
        // Builds an indeterminate spinner with the loading text, which the user cannot dismiss by
        // back press or an outside tap.
        return new MaterialDialog.Builder(getActivity())
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
    }
}
