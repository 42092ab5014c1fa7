/*
 * Exercises the selfie flow from the home bottom bar. With storage permission granted, the
 * take-selfie button starts the camera for a result. A fake bitmap result then leads to a saved
 * PNG and to ViewSavedImageActivity, which shows, shares and closes it. Without the grant, the
 * same tap only requests the permission. Robolectric's shadow activity records started intents,
 * and each getNextStartedActivityForResult call takes one off that record.
 */
package com.brabevel;

import static com.brabevel.HomeActivityTest.home;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.ViewSavedImageActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SelfieTest extends AppTestBase {

    /**
     * Idling after the bar tap lets the selfie fragment attach, so btn_take_selfie exists when it
     * is clicked.
     */
    private static HomeActivity tapTakeSelfie() {
        loggedIn();
        HomeActivity activity = home();
        activity.findViewById(R.id.bottom_navigation_view).findViewById(R.id.action_selfie).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_take_selfie).performClick();
        return activity;
    }

    @Test
    public void photoIsSavedUnderJysPaliThenShownSharedAndClosed() {
        // Granting the permission before the tap makes the button go straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = tapTakeSelfie();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // Simulates the camera's reply with a 4 by 4 bitmap in the "data" extra, the way a
        // thumbnail capture returns it, and feeds it back for the same intent.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        Intent viewer = nextStarted(home);
        assertEquals(ViewSavedImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The file name comes from the viewer's imageName extra. A non-zero length shows the
        // bitmap was written under JYS_Pali in external storage.
        File png = new File(Environment.getExternalStorageDirectory(), "JYS_Pali/" + viewer.getStringExtra("imageName") + ".png");
        assertTrue(png.length() > 0);

        ViewSavedImageActivity activity = Robolectric.buildActivity(ViewSavedImageActivity.class, viewer).setup().get();
        assertEquals("file exist", ShadowToast.getTextOfLatestToast());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_view)).getDrawable());

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "com.example.share.ShareActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), sharer);
        activity.findViewById(R.id.image_share).performClick();
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The shared stream must be the file Uri of the saved PNG.
        assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.image_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStoragePermissionTheButtonAsksForItInsteadOfTheCamera() {
        HomeActivity home = tapTakeSelfie();
        // The system's permission screen is the only thing started: no camera
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        // The first call already took the permission request off the record, so a null here shows
        // the camera was never started.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }
}
