/*
 * Handles the selfie button in four steps. takeSelfie first checks the external-storage write
 * permission and requests it if missing. onRequestPermissionsResult calls takeSelfie again once
 * the permission is granted. The capture intent is started for a result, and onActivityResult
 * writes the returned bitmap to a PNG and opens the viewer with its name.
 */
package com.brabevel.fragments.drawerFragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brabevel.R;
import com.brabevel.activity.ViewSavedImageActivity;
import com.brabevel.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera app, saves it as JYS_Pali/<name>.png on external storage and opens
 * ViewSavedImageActivity on it.
 */
public class SelfieFragment extends BaseFragment {

    /**
     * The two codes travel on separate channels, the activity result and the permission result,
     * and each callback checks its own code.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_STORAGE_PERMISSION = 2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selfie, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_take_selfie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeSelfie();
            }
        });
    }

    // The photo is saved on external storage, so the permission comes first
    private void takeSelfie() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions is used, so the answer reaches this fragment's
            // onRequestPermissionsResult. The return means the capture starts only from that
            // callback.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            return;
        }
        try {
            // No output location is passed in the intent, which is why the photo comes back as an
            // extra and is not written to a file by the camera app.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            setWarningToast("No Camera app found!!!");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial, or an empty result from a dismissed dialog, does nothing. Only index 0 is
        // checked because exactly one permission was requested.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Runs the permission check again, which now passes and starts the capture.
            takeSelfie();
        }
    }

    /**
     * The camera app returns a small bitmap in the "data" extra. It is saved under a time-stamped
     * name, which goes to the viewer without its .png extension.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the camera gives RESULT_CANCELED, and this returns without a message.
        if (requestCode != REQUEST_IMAGE_CAPTURE || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        // The name is "selfie_", then an 8-digit date, "_", and a 6-digit 24-hour time. Locale.US
        // keeps the digits ASCII on any device locale. Two shots in the same second get the same
        // name, and the second file replaces the first.
        String imageName = "selfie_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File folder = new File(Environment.getExternalStorageDirectory(), "JYS_Pali");
        // The mkdirs result is ignored: false for an existing folder does no harm. If the folder
        // cannot be made, the stream below throws FileNotFoundException, which is caught as an
        // IOException.
        folder.mkdirs();
        // try-with-resources closes the file before the viewer starts, so the viewer reads a
        // complete PNG. PNG is lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(new File(folder, imageName + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            setErrorToast("Unexpected Error!!!");
            // Returns so the viewer is not opened on a file that failed to write.
            return;
        }
        Intent intent = new Intent(getContext(), ViewSavedImageActivity.class);
        intent.putExtra("imageName", imageName);
        startActivity(intent);
    }
}
