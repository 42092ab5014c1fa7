/*
 * Shows a lyrics detail screen: onCreate inflates the layout, then initID sets up the toolbar with
 * a fixed title and binds four text views.
 */
package com.brabevel.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brabevel.R;
import com.brabevel.base.BaseActivity;

public class LyricsDetailActivity extends BaseActivity {

    private TextView tvLyricsName, tvPlace, tvTime, tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics_detail);

        initID();
    }

    private void initID(){

        setupToolbar(true);
        // getSupportActionBar() returns null unless an action bar is in place, so these calls rely
        // on setupToolbar running first.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_lyrics_detail));


        // These views are bound here, but nothing in this class fills them.
        tvLyricsName = findViewById(R.id.tv_lyrics_name);
        tvPlace = findViewById(R.id.tv_place);
        tvTime = findViewById(R.id.tv_time);
        tvDescription = findViewById(R.id.tv_description);
    }


}
