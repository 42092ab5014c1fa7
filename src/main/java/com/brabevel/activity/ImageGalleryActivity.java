/*
 * Shows an image gallery screen: a horizontal list of gallery entries fetched from the server, and
 * a ViewPager of bundled drawables with a row of thumbnails that jump to pages. onCreate opens a
 * Realm kept until onDestroy, fills the drawable list and, when online, posts the stored user id
 * to the gallery endpoint behind a non-cancelable progress dialog. A good response replaces every
 * stored ImageGallery row in an async Realm transaction. Only after that commit are the list
 * adapter, pager adapter and thumbnails built, and network, JSON and Realm errors end in a toast.
 */
package com.brabevel.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.adapters.ImageGalleryAdapter;
import com.brabevel.adapters.ViewPagerAdapter;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.DetectConnectionUtils;
import com.brabevel.helper.LogClass;
import com.brabevel.helper.OkHttpClientWrapper;
import com.brabevel.helper.SharedPrefHelper;
import com.brabevel.model.ImageGallery;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageGalleryActivity extends BaseActivity {
    /**
     * Bundled drawables shown in the pager and the thumbnail row. Their order is the page order:
     * ten entries alternating between two images.
     */
    private static final int[] resourceIDs = {
            R.drawable.image_gallery,
            R.drawable.image_member_list,
            R.drawable.image_gallery,
            R.drawable.image_member_list,
            R.drawable.image_gallery,
            R.drawable.image_member_list,
            R.drawable.image_gallery,
            R.drawable.image_member_list,
            R.drawable.image_gallery,
            R.drawable.image_member_list,
    };
    private ViewPager viewPager;
    private ArrayList<Integer> images;
    private LinearLayout thumbnailsContainer;
    private RecyclerView rvImageByFolder;
    private ImageGalleryAdapter adapter;
    /**
     * Opened in onCreate and closed in onDestroy; the live results given to ImageGalleryAdapter
     * can be read only while it stays open.
     */
    private Realm realm;
    /**
     * Reassigned for each thumbnail; the last decode's settings stay here.
     */
    private BitmapFactory.Options options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        realm = Realm.getDefaultInstance();
        initID();
        initData();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_image_gallery));
        viewPager = findViewById(R.id.view_pager);
        rvImageByFolder = findViewById(R.id.rv_image_by_folder);
        rvImageByFolder.setHasFixedSize(true);
        // The entries from the server scroll sideways; setHasFixedSize says adapter changes won't
        // resize the RecyclerView itself.
        rvImageByFolder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initData() {
        images = new ArrayList<>();
        setImagesData();
        // Looked up before the request goes out, because inflateThumbnails uses it from the
        // success callback.
        thumbnailsContainer = findViewById(R.id.thumb_container);
        getImageGalleryList();
    }

    private View.OnClickListener onClickListener(final int x) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (x > 0) {
                    if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                } else {
                    if (viewPager.getCurrentItem() > 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                }
            }
        };
    }

    private void setImagesData() {
        for (int i = 0; i < resourceIDs.length; i++) {
            images.add(resourceIDs[i]);
        }
    }

    /**
     * INFLATE THUMBNAILS INTO THE THUMBNAIL CONTAINER
     */
    private void inflateThumbnails() {
        // Builds one thumbnail per entry in images, and thumbnail i opens page i.
        for (int i = 0; i < images.size(); i++) {
            final View thumbView = getLayoutInflater().inflate(R.layout.item_image, null);
            ImageView imgView = thumbView.findViewById(R.id.img_thumb);
            imgView.setOnClickListener(onChangePageClickListener(i));

            options = new BitmapFactory.Options();
            // Asks the decoder to subsample by 3 in each dimension to keep thumbnail bitmaps
            // small, and turns off dithering.
            options.inSampleSize = 3;
            options.inDither = false;
            final Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), images.get(i), options);
            imgView.setImageBitmap(imgBitmap);
            thumbnailsContainer.addView(thumbView);
        }
    }

    /**
     * CHANGES THE CURRENT VIEW POSITION WHEN A THUMB IS CLICKED ON
     */
    private View.OnClickListener onChangePageClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index is the thumbnail's position in images, the same list handed to
                // ViewPagerAdapter.
                viewPager.setCurrentItem(position);
            }
        };
    }

    private void getImageGalleryList() {
        // Offline, only a warning toast shows; no request is made and the list, pager and
        // thumbnails stay empty.
        if (DetectConnectionUtils.checkInternetConnection(this)) {
            String userId = SharedPrefHelper.getPrefsHelper().getPref("prefs_user_id");
            Map<String, Object> paramsPost = new HashMap<>();
            paramsPost.put("user_id", userId);
            // The dialog is dismissed first in the callback, before the destroyed check, so it
            // closes on every outcome.
            final MaterialDialog materialDialog = progressDialog();
            materialDialog.show();
            new OkHttpClientWrapper(this).newCall("https://api.example/sangh/api/v1/api.php?rquest=getAllGallery"
                    , paramsPost, OkHttpClientWrapper.RequestMethod.POST
                    , new OkHttpClientWrapper.ServiceCallbackWrapper() {
                        @Override
                        public void onSuccessResponse(String response, Exception e) {
                            materialDialog.dismiss();
                            // The response can arrive after the activity is gone; returning here
                            // keeps the code from touching views or the Realm closed in onDestroy.
                            if (isDestroyed()) {
                                return;
                            }
                            if (e == null) {
                                try {
                                    JSONObject jsonResponse = new JSONObject(response);
                                    // Branches on the response. {"status":"error","msg":"x"} shows
                                    // toast x. {"status":"success","data":[...]} saves the data. A
                                    // success that also carries msg does nothing, and a body
                                    // without status gets the generic toast.
                                    if (jsonResponse.has("status")) {
                                        String status = jsonResponse.getString("status");
                                        if (jsonResponse.has("msg")) {
                                            String msg = jsonResponse.getString("msg");
                                            if (status.equalsIgnoreCase("error")) {
                                                setErrorToast("" + msg);
                                            }
                                        } else if (status.equalsIgnoreCase("success")) {
                                            if (jsonResponse.has("data")) {
                                                final JSONArray jsonArrayGallery = jsonResponse.getJSONArray("data");
                                                LogClass.e("MemberList", "" + jsonArrayGallery);
                                                // Runs on a background thread; the parameter realm
                                                // hides the field and is the background instance
                                                // that must be used inside execute.
                                                realm.executeTransactionAsync(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realm) {
                                                        // Deletes every stored row, then inserts the
                                                        // response, so entries missing from the response
                                                        // vanish. createOrUpdateAllFromJson needs
                                                        // ImageGallery to declare a primary key, and a
                                                        // failure reaches onError.
                                                        realm.delete(ImageGallery.class);
                                                        realm.createOrUpdateAllFromJson(ImageGallery.class, jsonArrayGallery);
                                                    }
                                                }, new Realm.Transaction.OnSuccess() {
                                                    @Override
                                                    public void onSuccess() {
                                                        // Called back on the thread that started the
                                                        // transaction, after the commit; it checks again for
                                                        // an activity destroyed while the write ran.
                                                        if (isDestroyed()) {
                                                            return;
                                                        }
                                                        LogClass.e("Success", "Success");
                                                        // The adapter gets live Realm results from the
                                                        // UI-thread instance, so later writes to
                                                        // ImageGallery show up without resetting it.
                                                        adapter = new ImageGalleryAdapter(ImageGalleryActivity.this, getImageGalleryRealmList());
                                                        rvImageByFolder.setAdapter(adapter);

                                                        // The pager and thumbnails use the bundled
                                                        // drawables, not the server data, but are built only
                                                        // once the server data has been saved.
                                                        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), images);
                                                        viewPager.setAdapter(viewPagerAdapter);
                                                        inflateThumbnails();
                                                    }
                                                }, new Realm.Transaction.OnError() {
                                                    @Override
                                                    public void onError(Throwable error) {
                                                        // Shows the throwable's toString as the error text.
                                                        setErrorToast("" + error);
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        setDefaultToast(getString(R.string.something_went_wrong));
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    setDefaultToast(getString(R.string.something_went_wrong));
                                }
                            } else {
                                e.printStackTrace();
                                setDefaultToast(getString(R.string.something_went_wrong));
                            }
                        }
                    });
        } else {
            setWarningToast(getString(R.string.msg_error_internet));
        }
    }

    private OrderedRealmCollection<ImageGallery> getImageGalleryRealmList() {
        // Returns every stored ImageGallery row, unsorted; the result stays live while the field
        // realm is open.
        OrderedRealmCollection<ImageGallery> list = realm.where(ImageGallery.class)
                .findAll();
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate. Callbacks still pending check isDestroyed before
        // they use it.
        realm.close();
    }

    private MaterialDialog progressDialog() {
        // An indeterminate spinner that the user cannot dismiss by Back or by touching outside;
        // only the request callback closes it.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .progress(true, 100)
                .content(getString(R.string.loading_details))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
        return materialDialog;
    }
}
