/*
 * Shows the committee member list from a local Realm database and refreshes that database from the
 * server. onViewCreated opens the Realm, starts the network load and attaches the search listener.
 * A successful response is written into Realm in a background transaction, and the list is then
 * bound to an adapter over every member, sorted by post and then by name. Each change to the
 * search text replaces that adapter with one over a query on name or post. The Realm opened in
 * onViewCreated is shared by every query and write, and onDestroyView closes it after detaching
 * the adapter.
 */
package com.brabevel.fragments.drawerFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.adapters.CommitteeMemberAdapter;
import com.brabevel.base.BaseFragment;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.CommitteeMembers;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMembersFragment extends BaseFragment {

    private SearchView svMembers;
    private RecyclerView rvCommitteeMember;
    /**
     * Null until a load succeeds or the search text first changes. After that it is replaced with
     * a new adapter each time, never updated in place.
     */
    private CommitteeMemberAdapter adapter;
    /**
     * Valid only between onViewCreated and onDestroyView. Async callbacks check getView() before
     * using it so that they never touch it after it is closed.
     */
    private Realm realm;

    public AddMembersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_members, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be opened before the two calls below, because both of them query or write through
        // this instance.
        realm = Realm.getDefaultInstance();

        svMembers = view.findViewById(R.id.search_member);
        rvCommitteeMember = view.findViewById(R.id.rv_committee_member);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // swapping adapters does not force a relayout of the parent.
        rvCommitteeMember.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvCommitteeMember.setLayoutManager(layoutManager);

        // The network load runs first. The search listener only reacts to later text changes, so
        // the list shows nothing until the load or a search supplies an adapter.
        getCommitteeMemberList();
        searchMember();
    }

    private void searchMember() {

        svMembers.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling. Results
                // already follow every keystroke through onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter only exists once a list has been loaded or searched
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                // After the existing adapter's filter runs, searchMemberList swaps in a fresh
                // adapter built from the Realm query.
                searchMemberList(newText);
                return true;
            }
        });
    }

    private void searchMemberList(String search) {

        // Matches rows whose name or post contains the text, ignoring case. Typing "sec" matches a
        // post of "Secretary" as well as "SECRETARY". Results are ordered by post and then by
        // name. findAllAsync returns at once and fills its results in the background.
        OrderedRealmCollection<CommitteeMembers> memberRealmList = realm.where(CommitteeMembers.class)
                .contains("CM_Name", search, Case.INSENSITIVE)
                .or().contains("CM_Post", search, Case.INSENSITIVE)
                .sort(new String[]{"CM_Post", "CM_Name"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                .findAllAsync();

        adapter = new CommitteeMemberAdapter(getActivity(), memberRealmList);
        rvCommitteeMember.setAdapter(adapter);
    }

    private void getCommitteeMemberList() {

        // When there is no connection, only a warning toast is shown. Nothing is fetched, and the
        // list stays empty until a search is typed.
        if (DetectConnectionUtils.checkInternetConnection(getActivity())) {

            // The stored user id is the only field in the POST body, sent as "user_id".
            String loggedInUserId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id");

            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("user_id", loggedInUserId);

            // The dialog cannot be cancelled by the user. It is dismissed as the first step of the
            // callback, whatever the outcome.
            MaterialDialog progressDialog = progressDialog();
            progressDialog.show();

            OkHttpClientWrapper okHttpCall = new OkHttpClientWrapper(getActivity());
            okHttpCall.newCall("https://backend.example/sangh/api/v1/api.php?rquest=getAllCommitteeMembers", requestMap, OkHttpClientWrapper.RequestMethod.POST, new OkHttpClientWrapper.ServiceCallbackWrapper() {
                @Override
                public void onSuccessResponse(@NonNull String responseToParse, @Nullable Exception error) {

                    progressDialog.dismiss();
                    // The response can arrive after the view is destroyed. Returning here keeps it
                    // from touching views or the closed Realm.
                    if (getView() == null) {
                        return;
                    }

                    if (error == null) {

                        try {

                            JSONObject response = new JSONObject(responseToParse);
                            String status;

                            // A response without "status" gets the generic toast. If "msg" is
                            // present, only the status "error" produces a toast showing that
                            // message. If "msg" is absent and the status is "success", the "data"
                            // array is stored.
                            if (response.has("status")) {
                                status = response.getString("status");

                                if (response.has("msg")) {
                                    String message = response.getString("msg");
                                    if (status.equalsIgnoreCase("error")) {
                                        setErrorToast("" + message);
                                    }

                                } else if (status.equalsIgnoreCase("success")) {

                                    if (response.has("data")) {
                                        JSONArray jsonArray = response.getJSONArray("data");
                                        LogClass.e("MemberList", "" + jsonArray);

                                        // The transaction runs on a background thread with its own
                                        // Realm, which is the parameter that shadows the field.
                                        // The success and error callbacks come back on the calling
                                        // thread.
                                        realm.executeTransactionAsync(new Realm.Transaction() {
                                            @Override
                                            public void execute(@NonNull Realm realm) {
                                                // Rows whose primary key already exists are updated,
                                                // and the rest are inserted, so repeated loads do
                                                // not duplicate members.
                                                realm.createOrUpdateAllFromJson(CommitteeMembers.class, jsonArray);
                                            }
                                        }, new Realm.Transaction.OnSuccess() {
                                            @Override
                                            public void onSuccess() {
                                                // The view may have gone while the write ran, so it
                                                // is checked again before the RecyclerView is used.
                                                if (getView() == null) {
                                                    return;
                                                }
                                                LogClass.e("Success", "Success");
                                                // Replaces any search adapter with one over the full
                                                // sorted list, including the rows just written.
                                                adapter = new CommitteeMemberAdapter(getContext(), getMemberRealmList());
                                                rvCommitteeMember.setAdapter(adapter);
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
            setWarningToast(getString(R.string.msg_error_internet));
        }
    }

    /**
     * Synchronous query over every member, sorted by post and then by name. It is called only
     * after the background write has committed, so the new rows are included.
     */
    private OrderedRealmCollection<CommitteeMembers> getMemberRealmList() {

        OrderedRealmCollection<CommitteeMembers> memberRealmList = realm.where(CommitteeMembers.class)
                .sort(new String[]{"CM_Post", "CM_Name"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                .findAll();

        return memberRealmList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the Realm is closed so that the RecyclerView no longer
        // reads results from a closed instance.
        rvCommitteeMember.setAdapter(null);
        realm.close();
    }

    private MaterialDialog progressDialog() {

        // An indeterminate spinner showing the loading text. It cannot be dismissed by the back
        // button or by tapping outside, so it stays up until the response callback dismisses it.
        MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();

        return progressDialog;
    }
}
