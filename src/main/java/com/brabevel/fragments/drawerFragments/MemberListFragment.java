/*
 * Shows the member list cached in Realm, with live text search and a button that opens the
 * advanced search screen. When the view is created, a Realm instance is opened and the views are
 * bound. The fragment then requests every member for the stored user id and installs the search
 * listener. A success reply replaces the cached MemberList table in one background transaction and
 * then binds a live list sorted by P_Name. Each keystroke in the search box builds a new adapter
 * over an async query. Both this search path and the sync path write the same adapter field, so
 * whichever finishes last decides what is shown. The Realm instance is closed in onDestroyView,
 * which is why each async callback checks getView first.
 */
package com.brabevel.fragments.drawerFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brabevel.R;
import com.brabevel.activity.AdvanceSearchActivity;
import com.brabevel.adapters.MemberListAdapter;
import com.brabevel.base.BaseFragment;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.MemberList;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberListFragment extends BaseFragment implements View.OnClickListener {

    private SearchView svMembers;
    private ImageView imageMemberList;
    private RecyclerView rvMemberList;
    private FloatingActionButton fabAdvanceSearch;
    /**
     * Replaced by both the sync and the search paths; the one set last is on screen and is the one
     * the next keystroke filters.
     */
    private MemberListAdapter adapter;
    /**
     * Opened in onViewCreated, closed in onDestroyView; used by the queries and by every callback
     * in between.
     */
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host this fragment takes part in options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        realm = Realm.getDefaultInstance();

        svMembers = view.findViewById(R.id.search_member);
        imageMemberList = view.findViewById(R.id.image_member_list);
        fabAdvanceSearch = view.findViewById(R.id.fab_advance_search);
        rvMemberList = view.findViewById(R.id.rv_member_list);

        rvMemberList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvMemberList.setLayoutManager(linearLayoutManager);

        // The request is sent before the search listener is installed; no list appears until a
        // sync or a query supplies one.
        setListeners();
        getMemberList();
        searchMember();
    }

    /**
     * The click listener is the fragment's own onClick, so the FAB click is routed by view id
     * there.
     */
    private void setListeners() {
        fabAdvanceSearch.setOnClickListener(this);
    }

    private void searchMember() {
        svMembers.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; results
                // already follow each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Null until the first sync or search. The filter runs on the adapter current at
                // that moment, and then searchMemberList installs a new one.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                searchMemberList(s);
                // True marks the text change as handled.
                return true;
            }
        });
    }

    // Matches the query against name, village, contact number and address
    private void searchMemberList(String s) {
        Sort orderBy = Sort.ASCENDING;
        // Each field gets a case-insensitive substring test, the tests are OR-ed, and the results
        // are sorted by P_Name ascending. For example, "pat" matches a member whose name contains
        // "Pat", or whose village, number or address contains it in any case. findAllAsync returns
        // at once with results that stay empty until the background query ends, then update in
        // place.
        OrderedRealmCollection<MemberList> memberListOrderedRealmCollection = realm.where(MemberList.class)
                .contains("P_Name", s, Case.INSENSITIVE)
                .or()
                .contains("P_Village", s, Case.INSENSITIVE)
                .or()
                .contains("P_ContactNo", s, Case.INSENSITIVE)
                .or()
                .contains("P_Address", s, Case.INSENSITIVE)
                .sort("P_Name", orderBy)
                .findAllAsync();
        // A new adapter on every keystroke; if a sync finishes afterwards, its onSuccess replaces
        // this with the full list.
        adapter = new MemberListAdapter(getActivity(), memberListOrderedRealmCollection);
        rvMemberList.setAdapter(adapter);
    }

    /**
     * Does nothing but warn when offline. Online it posts the user id and, on success, rewrites
     * the cached members before binding them sorted.
     */
    private void getMemberList() {
        if (DetectConnectionUtils.checkInternetConnection(getActivity())) {

            String userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id");
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("user_id", userId);

            // Can't be cancelled by back or an outside touch, so it stays until the response
            // callback dismisses it.
            final MaterialDialog progressDialog = progressDialog();
            progressDialog.show();

            OkHttpClientWrapper service = new OkHttpClientWrapper(getActivity());
            service.newCall("https://community-app.example/sangh/api/v1/api.php?rquest=getAllMembers", objectMap, OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                @Override
                public void onSuccessResponse(String response, Exception exception) {

                    // Dismissed first, so the spinner closes even when the view is already gone.
                    progressDialog.dismiss();
                    // The reply can come after onDestroyView closed the realm; returning keeps the
                    // code below off views and that instance.
                    if (getView() == null) {
                        return;
                    }

                    if (exception == null) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            // A missing status gives the generic toast. A msg field gives a toast
                            // only when status is error. Without msg, data is stored only when
                            // status is success and data exists. For example,
                            // {"status":"error","msg":"x"} shows "x", while
                            // {"status":"success","msg":"x"} does nothing.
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
                                            // The write runs on a Realm background thread;
                                            // OnSuccess and OnError are delivered back on this
                                            // thread.
                                            realm.executeTransactionAsync(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    // Replace the cached members with the fresh list
                                                    realm.delete(MemberList.class);
                                                    // The delete and the insert commit as one unit, so a
                                                    // failing element rolls back both and onError runs.
                                                    // createOrUpdate needs a primary key on MemberList;
                                                    // entries sharing a key end as one row with the
                                                    // later values.
                                                    realm.createOrUpdateAllFromJson(MemberList.class, jsonArray);
                                                }
                                            }, new Realm.Transaction.OnSuccess() {
                                                @Override
                                                public void onSuccess() {
                                                    if (getView() == null) {
                                                        return;
                                                    }
                                                    LogClass.e("Success", "Success");
                                                    // Replaces any search-result adapter with the full
                                                    // list, so a search typed before the sync finished
                                                    // is no longer applied.
                                                    adapter = new MemberListAdapter(getContext(), getMemberRealmList());
                                                    rvMemberList.setAdapter(adapter);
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
                            // Unparseable JSON, or a data field that is not an array, ends here.
                            e.printStackTrace();
                            setDefaultToast(getString(R.string.something_went_wrong));
                        }
                    } else {
                        // Transport failures reported by the wrapper get the same generic toast.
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
     * Live query over every cached member sorted A to Z by P_Name; it reflects later writes, such
     * as the next sync.
     */
    private OrderedRealmCollection<MemberList> getMemberRealmList() {
        Sort orderBy = Sort.ASCENDING;
        return realm.where(MemberList.class)
                .sort("P_Name", orderBy)
                .findAll();
    }

    private MaterialDialog progressDialog() {
        // Indeterminate spinner with a loading message; 100 would only be the maximum for a
        // determinate bar.
        return new MaterialDialog.Builder(getActivity())
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter, which holds results from this realm, before the realm is closed
        // below.
        rvMemberList.setAdapter(null);
        realm.close();
    }

    @Override
    public void onClick(View v) {
        // The FAB is the only view registered with this listener, so it is the only id handled; it
        // opens the advanced search screen.
        switch (v.getId()) {
            case R.id.fab_advance_search:
                startActivity(new Intent(getContext(), AdvanceSearchActivity.class));
                break;
        }
    }
}
