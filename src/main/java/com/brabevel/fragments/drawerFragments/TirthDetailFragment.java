/*
 * Shows the tirth list in a vertical RecyclerView. TirthListAdapter gets only the context, so what
 * it shows and how many rows it has are decided by the adapter itself. Nothing here fetches or
 * stores data.
 */
package com.brabevel.fragments.drawerFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.brabevel.adapters.TirthListAdapter;

public class TirthDetailFragment extends Fragment {

    private RecyclerView rvTirthDetail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tirth_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvTirthDetail = view.findViewById(R.id.rv_tirth_detail);

        // The list's own size does not depend on its item count, so RecyclerView skips a relayout
        // of itself when items change.
        rvTirthDetail.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvTirthDetail.setLayoutManager(linearLayoutManager);

        // A new adapter is made each time the view is created, since no state is kept between
        // views.
        TirthListAdapter tirthListAdapter = new TirthListAdapter(getContext());
        rvTirthDetail.setAdapter(tirthListAdapter);
    }
}
