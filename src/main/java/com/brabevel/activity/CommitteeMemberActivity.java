/*
 * Lists committee members from a local Realm store, refreshes it from a server, and lets the user
 * filter by name or post. onCreate opens the Realm before initID because both the network callback
 * and the search query use it, and onDestroy detaches the adapter before closing it. When the
 * device is online, the member list is requested, written to Realm in a background transaction
 * and, once stored, shown sorted by post then name. Each search text change replaces the adapter
 * with a fresh asynchronous query, so the adapter field holds whichever list was set last.
 */
package com.brabevel.activity;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.adapters.CommitteeMemberAdapter;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.CommitteeMembers;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommitteeMemberActivity extends BaseActivity {

    private SearchView svMembers;
    private RecyclerView rvCommitteeMember;
    private CommitteeMemberAdapter adapter;
    /**
     * Owned by this activity from onCreate to onDestroy; the queries and the transaction below run
     * on it, so it must not be used after it is closed.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_member);
        realm = Realm.getDefaultInstance();
        initID();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_committee_members));
        svMembers = findViewById(R.id.search_member);
        rvCommitteeMember = findViewById(R.id.rv_committee_member);
        rvCommitteeMember.setHasFixedSize(true);
        rvCommitteeMember.setLayoutManager(new LinearLayoutManager(this));
        // The fetch starts before the search listener is attached, and the adapter stays null
        // until a search query or the stored list supplies one.
        getCommitteeMemberList();
        searchMember();
    }

    private void searchMember() {
        svMembers.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is only set once the list has been loaded
                if (adapter != null) {
                    // The current adapter's filter runs first, then searchMemberList swaps in a
                    // new adapter built from a Realm query for the same text.
                    adapter.getFilter().filter(newText);
                }
                searchMemberList(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    /**
     * Matches members whose CM_Name or CM_Post contains the text, ignoring case, sorted by post
     * then name; for example "sec" matches a post of "Secretary". findAllAsync returns at once
     * with results that fill in when the background query finishes.
     */
    private void searchMemberList(String newText) {
        RealmResults<CommitteeMembers> numbers = realm.where(CommitteeMembers.class).contains("CM_Name", newText, Case.INSENSITIVE)
                .or().contains("CM_Post", newText, Case.INSENSITIVE).sort(new String[]{"CM_Post", "CM_Name"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING}).findAllAsync();
        adapter = new CommitteeMemberAdapter(this, numbers);
        rvCommitteeMember.setAdapter(adapter);
    }

    private void getCommitteeMemberList() {
        // Without a connection no request is made; only a warning toast is shown.
        if (DetectConnectionUtils.checkInternetConnection(CommitteeMemberActivity.this)) {
            String userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id");
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", userId);
            final MaterialDialog materialDialog = progressDialog();
            materialDialog.show();
            new OkHttpClientWrapper(this).newCall("https://community.example/sangh/api/v1/api.php?rquest=getAllCommitteeMembers", params, OkHttpClientWrapper.RequestMethod.POST,
                    new OkHttpClientWrapper.ServiceCallbackWrapper() {
                        @Override
                        public void onSuccessResponse(String response, final Exception error) {
                            // The dialog is dismissed before the destroyed check, so it is closed
                            // even when the response is then dropped because the views and Realm
                            // are no longer usable.
                            materialDialog.dismiss();
                            if (isDestroyed()) {
                                return;
                            }
                            if (error == null) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    // A body without status shows the generic error toast. When
                                    // msg is present, only an "error" status produces a toast.
                                    // When msg is absent, only "success" with a data array is
                                    // stored, and any other combination is ignored silently.
                                    if (object.has("status")) {
                                        String status = object.getString("status");
                                        if (object.has("msg")) {
                                            String message = object.getString("msg");
                                            if (status.equalsIgnoreCase("error")) {
                                                setErrorToast(message + "");
                                            }
                                        } else {
                                            if (status.equalsIgnoreCase("success")) {
                                                if (object.has("data")) {
                                                    final JSONArray jsonArray = object.getJSONArray("data");
                                                    LogClass.e("MemberList", "" + jsonArray);
                                                    // The array is written on a background thread with
                                                    // its own Realm instance (the execute parameter
                                                    // shadows the field). createOrUpdateAllFromJson
                                                    // merges rows by the model's primary key, so
                                                    // repeated loads update existing members instead of
                                                    // adding copies.
                                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                                        @Override
                                                        public void execute(Realm realm) {
                                                            realm.createOrUpdateAllFromJson(CommitteeMembers.class, jsonArray);
                                                        }
                                                    }, new Realm.Transaction.OnSuccess() {
                                                        @Override
                                                        public void onSuccess() {
                                                            // OnSuccess is delivered back on this activity's
                                                            // thread, possibly after the activity was destroyed,
                                                            // so this check keeps the views and the closed Realm
                                                            // from being touched.
                                                            if (isDestroyed()) {
                                                                return;
                                                            }
                                                            LogClass.e("Success", "Success");
                                                            // The full sorted list replaces whatever adapter is
                                                            // set, including one built from an earlier search.
                                                            adapter = new CommitteeMemberAdapter(CommitteeMemberActivity.this, getMemberRealmList());
                                                            rvCommitteeMember.setAdapter(adapter);
                                                        }
                                                    }, new Realm.Transaction.OnError() {
                                                        @Override
                                                        public void onError(Throwable error) {
                                                            setErrorToast(error + "");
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
                                    setDefaultToast(getString(R.string.something_went_wrong));
                                }
                            } else {
                                error.printStackTrace();
                                setDefaultToast(getString(R.string.something_went_wrong));
                            }
                        }
                    });
        } else {
            String message = getString(R.string.msg_error_internet);
            setWarningToast(message);
        }
    }

    /**
     * Synchronous findAll over all stored members, sorted ascending by CM_Post and then CM_Name,
     * so members with the same post appear in name order.
     */
    private OrderedRealmCollection<CommitteeMembers> getMemberRealmList() {
        return realm.where(CommitteeMembers.class).sort(new String[]{"CM_Post", "CM_Name"},
                new Sort[]{Sort.ASCENDING, Sort.ASCENDING}).findAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is detached first so the list stops reading Realm results, which become
        // invalid once the Realm is closed.
        rvCommitteeMember.setAdapter(null);
        realm.close();
    }

    /**
     * An indeterminate spinner (progress(true, ...)) that the user cannot dismiss; only the
     * request callback closes it.
     */
    private MaterialDialog progressDialog() {
        return new MaterialDialog.Builder(this)
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
    }
}
