package com.brabevel.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.model.ImageGallery;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

/**
 * Shows gallery images from a live Realm collection and opens a full-screen preview when one is
 * tapped. Each bound item loads its G_Images URL through Glide, and an empty URL loads a
 * placeholder drawable instead. The click handler passes that same URL to showImage. showImage
 * builds a new dialog on every tap, and the dialog closes when either its close icon or the image
 * itself is tapped.
 */
public class ImageGalleryAdapter extends RealmRecyclerViewAdapter<ImageGallery, ImageGalleryAdapter.ViewHolder> {

    private Context context;

    public ImageGalleryAdapter(Context context, OrderedRealmCollection<ImageGallery> data) {
        // true turns on auto-update, so the list refreshes when the Realm collection changes.
        super(data, true);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_by_folder, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final String profile = getItem(holder.getAdapterPosition()).getG_Images();
        // An empty URL shows the placeholder in the list, but the preview is still handed the
        // empty string.
        if (profile.equals("")) {
            GlideApp.with(context)
                    .load(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(holder.imageGallery);
        } else {
            GlideApp.with(context)
                    .load(profile)
                    .into(holder.imageGallery);
        }

        holder.imageGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage(profile);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageGallery;

        ViewHolder(View itemView) {
            super(itemView);
            imageGallery = itemView.findViewById(R.id.image_gallery);
        }
    }

    public void showImage(String url) {
        // The translucent full-screen theme makes the preview cover the whole screen over the
        // current content.
        final Dialog previewDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, back presses and outside touches do not close the dialog, so the
        // two click listeners below are the way out.
        previewDialog.setCancelable(false);
        previewDialog.setContentView(R.layout.preview_image);
        ImageView btnClose = previewDialog.findViewById(R.id.btnIvClose);

        ImageView ivPreview = previewDialog.findViewById(R.id.iv_preview_image);
        // Glide loads the URL asynchronously, so the dialog can appear before the image arrives.
        GlideApp.with(context).load(url).into(ivPreview);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewDialog.dismiss();
            }
        });
        ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewDialog.dismiss();
            }
        });

        previewDialog.show();

    }
}
