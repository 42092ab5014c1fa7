/*
 * Shows one drawable resource, downsampled, in a zoomable TouchImageView page. getInstance stores
 * the resource id in the arguments, onCreate reads it back, onViewCreated decodes and shows it,
 * and onDestroy recycles the bitmap.
 */
package com.brabevel.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brabevel.R;
import com.brabevel.ui.TouchImageView;

public class PageFragment extends Fragment {
    private int imageResource;
    private TouchImageView imageView;
    private Bitmap bitmap;

    /**
     * Must be used to create the fragment, because onCreate reads image_source from the arguments,
     * which a bare constructor leaves null.
     */
    public static PageFragment getInstance(int source) {
        PageFragment pageFragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image_source", source);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageResource = getArguments().getInt("image_source");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.image_pager);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each dimension, e.g. a 2000x1600 image becomes 500x400, one
        // sixteenth of the pixels.
        options.inSampleSize = 4;
        options.inDither = false;
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource, options);
        imageView.setImageBitmap(bitmap);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the bitmap's pixel memory, and the field is then cleared so the recycled bitmap is
        // not used again.
        bitmap.recycle();
        bitmap = null;
    }

}
