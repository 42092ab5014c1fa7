/*
 * Shows one yatra record that is looked up in the local Realm database by the id passed in the
 * intent. The intent is read first because initID puts the passed place name in the toolbar.
 * setYatraDetail then opens a Realm instance, copies the row's values into the views and closes
 * the instance on each return path. It finishes the screen when no row matches.
 */
package com.brabevel.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.GlideApp;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;
import com.brabevel.helper.LogClass;
import com.brabevel.model.Yatra;

import io.realm.Realm;

public class YatraDetailActivity extends BaseActivity {

    private ImageView imageYatra;
    private TextView tvYatraName, tvName, tvStateName, tvDescription;
    /**
     * These default to empty so the toolbar title and the query have a value when the activity
     * starts without extras.
     */
    private String yatraID = "";
    private String yatraPlace = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yatra_detail);

        getIntentData();
        initID();
        setYatraDetail();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(yatraPlace);

        imageYatra = findViewById(R.id.image_yatra);
        tvYatraName = findViewById(R.id.tv_yatra_name);
        tvName = findViewById(R.id.tv_name);
        tvStateName = findViewById(R.id.tv_state_name);
        tvDescription = findViewById(R.id.tv_description);
    }

    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            yatraID = getIntent().getStringExtra("PL_ID");
            yatraPlace = getIntent().getStringExtra("PL_Name");

            LogClass.e("yatraID", yatraID);
        }
    }

    private void setYatraDetail() {
        Realm realm = Realm.getDefaultInstance();

        // findFirst returns the first stored row with this PL_ID, or null when none matches.
        Yatra model = realm.where(Yatra.class)
                .equalTo("PL_ID", yatraID).findFirst();
        // With no stored row for this id there is nothing to show.
        if (model == null) {
            realm.close();
            finish();
            return;
        }

        // image
        String image = model.getPL_Image();
        // With no image URL the view keeps the image from the layout.
        if (image != null && !image.equalsIgnoreCase("")) {
            GlideApp.with(this)
                    .load(image)
                    .into(imageYatra);
        }

        // name
        String name = model.getPL_Name();
        if (name != null && !name.equalsIgnoreCase("")) {
            tvName.setText(name);
        } else {
            // Blank values are written explicitly as empty text, clearing any text the layout
            // supplied.
            tvName.setText("");
        }

        // description
        String description = model.getPL_Remarks();
        if (description != null && !description.equalsIgnoreCase("")) {
            tvDescription.setText(description);
        } else {
            tvDescription.setText("");
        }

        // state name is always cleared
        String yatraName = model.getPL_Name();
        if (yatraName != null && !yatraName.equalsIgnoreCase("")) {
            tvStateName.setText("");
        } else {
            tvStateName.setText("");
        }
        // Every value was read into a local string and passed to a view before this close, because
        // a managed Realm object can't be read once its instance is closed.
        realm.close();
    }
}
