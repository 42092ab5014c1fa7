/*
 * Checks both gallery screens under Robolectric. On the drawer grid, tapping an image shows a
 * preview dialog, and tapping the preview image dismisses it. On the folder screen, the thumbnail
 * strip selects pages of a pager. Each test waits until its adapter holds two items from the test
 * server before touching any view.
 */
package com.brabevel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brabevel.activity.HomeActivity;
import com.brabevel.activity.ImageGalleryActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GalleryTest extends AppTestBase {

    @Test
    public void galleryGridTapShowsThePreviewThatClosesOnTap() throws Exception {
        loggedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.action_image_gallery));
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.rv_image_gallery);
        // The grid holds two items; position 1 is tapped, so the preview is not tied to the first
        // image.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_gallery).performClick();
        // ShadowDialog returns the most recently shown dialog, which here is the preview.
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.findViewById(R.id.iv_preview_image).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void galleryByFolderListsFoldersAndThumbnailsSwitchPages() throws Exception {
        loggedIn();
        ImageGalleryActivity activity = Robolectric.buildActivity(ImageGalleryActivity.class).setup().get();
        RecyclerView folders = activity.findViewById(R.id.rv_image_by_folder);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        LinearLayout thumbs = activity.findViewById(R.id.thumb_container);
        // Once the two folders have loaded, the pager and the thumbnail strip already hold ten
        // entries each; the next lines check them without another wait.
        waitUntil(() -> folders.getAdapter() != null && folders.getAdapter().getItemCount() == 2);

        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(10, thumbs.getChildCount());
        // Each thumbnail moves the pager to its own index: child 3 gives page 3, and child 7 gives
        // page 7.
        thumbs.getChildAt(3).findViewById(R.id.img_thumb).performClick();
        assertEquals(3, pager.getCurrentItem());
        thumbs.getChildAt(7).findViewById(R.id.img_thumb).performClick();
        assertEquals(7, pager.getCurrentItem());
    }
}
