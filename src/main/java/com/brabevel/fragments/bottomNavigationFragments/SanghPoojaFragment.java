/*
 * Hosts a vertical list whose rows come from SanghPoojaAdapter. The fragment only inflates
 * fragment_sangh_pooja, finds the RecyclerView, and sets the layout manager and adapter once the
 * view exists.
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
import com.brabevel.adapters.SanghPoojaAdapter;

public class SanghPoojaFragment extends Fragment {
    private RecyclerView rvSanghPooja;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sangh_pooja, container, false);

        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvSanghPooja = view.findViewById(R.id.rv_sangh_pooja);
        // Tells RecyclerView that item changes do not resize the list itself, so adapter updates
        // can skip a full relayout.
        rvSanghPooja.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvSanghPooja.setLayoutManager(linearLayoutManager);

        // Only a context is passed in, so the adapter supplies its own rows.
        SanghPoojaAdapter adapter = new SanghPoojaAdapter(getContext());
        rvSanghPooja.setAdapter(adapter);
    }
}
