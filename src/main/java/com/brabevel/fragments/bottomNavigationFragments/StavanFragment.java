/*
 * Follows the same pattern as the other list tabs: it inflates fragment_stavan and, once the view
 * exists, attaches a vertical LinearLayoutManager and a StavanAdapter built from the context
 * alone.
 */
package com.brabevel.fragments.bottomNavigationFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.brabevel.adapters.StavanAdapter;

public class StavanFragment extends Fragment  {
    private RecyclerView rvStavan;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stavan, container, false);
        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvStavan = view.findViewById(R.id.rv_stavan);
        // The list's own size stays fixed when the adapter contents change, so RecyclerView can
        // skip relaying out the container.
        rvStavan.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvStavan.setLayoutManager(linearLayoutManager);
        // A new adapter is created each time the view is recreated, and the rows come from the
        // adapter rather than from this fragment.
        StavanAdapter adapter = new StavanAdapter(getContext());
        rvStavan.setAdapter(adapter);

    }
}
