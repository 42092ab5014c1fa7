/*
 * Displays the safety instruction layout under a toolbar titled with the safety instruction label;
 * the screen keeps no state and registers no listeners.
 */
package com.brabevel.activity;

import android.os.Bundle;

import com.brabevel.R;
import com.brabevel.base.BaseActivity;

public class SafetyInstructionActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_instruction);
        initID();
    }


    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_safety_instruction));
    }
}
