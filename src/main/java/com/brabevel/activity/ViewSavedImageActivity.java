/*
 * Displays a saved PNG in a zoomable image view and lets the user share it or close the screen.
 * onCreate reads the image name, decodes the matching file from the app's folder on external
 * storage, and wires the share and back buttons. The File kept in a field is what shareImage later
 * sends.
 */
package com.brabevel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brabevel.R;
import com.brabevel.ui.TouchImageView;

import java.io.File;

public class ViewSavedImageActivity extends AppCompatActivity implements View.OnClickListener {

    private String imageName;
    private TouchImageView imgViewImage;
    private ImageView imageShare,imageBack;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_saved_image);

        initID();
    }

    private void initID() {
        // The activity must be launched with an extras bundle, since getExtras() is dereferenced
        // directly; imageName is the file name without its .png extension.
        imageName = getIntent().getExtras().getString("imageName");
        imgViewImage = findViewById(R.id.img_view);
        imageShare = findViewById(R.id.image_share);
        imageBack = findViewById(R.id.image_back);

        getFile();
        setListeners();
    }

    private void setListeners() {
        imageShare.setOnClickListener(this);
        imageBack.setOnClickListener(this);
    }

    private void getFile() {
        // For an imageName of abc the path is the external storage root followed by
        // /JYS_Pali/abc.png; a missing file leaves the view empty and only shows a toast.
        String path_file = Environment.getExternalStorageDirectory() + "/JYS_Pali/" + imageName + ".png";
        file = new File(path_file);
        if (file.exists()) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // ARGB_8888 decodes with full colour and alpha at four bytes per pixel.
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(path_file, bmOptions);
            imgViewImage.setImageBitmap(bitmap);
            Toast.makeText(getApplicationContext(), "file exist", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "file not exist", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImage() {
        Uri uri = Uri.fromFile(new File(file.getPath()));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // When no app accepts an image send, resolveActivity returns null and the tap does
        // nothing.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.image_share) {
            shareImage();
        } else if (view.getId() == R.id.image_back) {
            finish();
        }
    }
}
