/*
 * Sets up the tirth detail screen frame: a toolbar with back navigation and a fixed title, plus
 * lookups of the image and text views, which nothing in this class fills.
 */
package com.brabevel.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.R;
import com.brabevel.base.BaseActivity;

public class TirthDetailActivity extends BaseActivity {

    private ImageView imageTirth;
    private TextView tvTirthName, tvName, tvStateName, tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tirth_detail);

        initID();
    }

    private void initID() {
        // The toolbar is set up before getSupportActionBar is called, since that result is used
        // without a null check.
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_tirth_detail));

        imageTirth = findViewById(R.id.image_tirth);
        tvTirthName = findViewById(R.id.tv_tirth_name);
        tvName = findViewById(R.id.tv_name);
        tvStateName = findViewById(R.id.tv_state_name);
        tvDescription = findViewById(R.id.tv_description);
    }
}
