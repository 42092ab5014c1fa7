/*
 * Shows a vertical list whose adapter gets only a context from this fragment, with no network,
 * Realm or dialog work; it extends the plain androidx Fragment, not the project's base fragment.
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
import com.brabevel.adapters.LyricsAdapter;

public class LyricsFragment extends Fragment {

    private RecyclerView rvLyrics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lyrics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvLyrics = view.findViewById(R.id.rv_lyrics);

        rvLyrics.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvLyrics.setLayoutManager(linearLayoutManager);

        // The adapter is given no data here, so the items it shows come entirely from the adapter
        // itself.
        LyricsAdapter lyricsAdapter = new LyricsAdapter(getContext());
        rvLyrics.setAdapter(lyricsAdapter);
    }
}
