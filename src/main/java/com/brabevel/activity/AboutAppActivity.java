/*
 * Shows the about-app screen with a titled toolbar, and tapping the about-person text opens the
 * committee member list. onCreate inflates the layout before initID, so the views that initID
 * looks up exist. initID registers the click listener last, after the view has been found.
 */
package com.brabevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.R;
import com.brabevel.base.BaseActivity;

public class AboutAppActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvAboutPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        initID();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_about_app));
        tvAboutPerson = findViewById(R.id.tv_about_person);
        setListeners();
    }

    private void setListeners() {
        tvAboutPerson.setOnClickListener(this);
    }

    /**
     * Starts the committee member list screen on top of this one; the intent carries no extras.
     */
    private void callCommitteeMember() {
        Intent memberList = new Intent(AboutAppActivity.this, CommitteeMemberActivity.class);
        startActivity(memberList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about_person:
                callCommitteeMember();
                break;

        }
    }
}
