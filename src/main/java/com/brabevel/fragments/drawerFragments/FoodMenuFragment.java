/*
 * Shows the food menu as a vertical list in a RecyclerView. The fragment loads no data itself:
 * FoodMenuAdapter is built from the context alone, and whatever rows appear come from inside that
 * adapter.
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
import com.brabevel.adapters.FoodMenuAdapter;

public class FoodMenuFragment extends Fragment {

    private RecyclerView rvFoodMenu;

    public FoodMenuFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_food_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvFoodMenu = view.findViewById(R.id.rv_food_menu);
        // Tells the RecyclerView its size does not depend on the adapter's contents, which holds
        // because the rows are fixed when the adapter is built.
        rvFoodMenu.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFoodMenu.setLayoutManager(layoutManager);

        // Constructed with only a context, so this fragment passes no list or query to the
        // adapter.
        FoodMenuAdapter adapter = new FoodMenuAdapter(getContext());
        rvFoodMenu.setAdapter(adapter);
    }
}
