/*
 * Builds an advanced search form with four picker fields and three free-text fields under a titled
 * toolbar. onCreate runs initID before setListeners because the listeners attach to views that
 * initID looks up. Clicks go through onClick, where the gotra field opens a single-choice dialog
 * drawn with two fonts loaded from the app's assets.
 */
package com.brabevel.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brabevel.R;
import com.brabevel.base.BaseActivity;

public class AdvanceSearchActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvSelectGotra, tvSelectGender, tvSelectTapasya, tvSelectBloodGroup;
    private EditText edEnterTrain, edEnterBus, edEnterDharamshala;

    /**
     * Loaded once in initID and passed to the dialog, where the first typeface styles the title
     * and buttons and the second styles the items.
     */
    private Typeface fontBold, fontRegular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_search);
        initID();
        setListeners();
    }

    private void initID() {
        setupToolbar(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_advance_search));
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/playfairdisplay_bold.otf");
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/droidserif_regular.ttf");
        tvSelectGotra = findViewById(R.id.tv_select_gotra);
        tvSelectGender = findViewById(R.id.tv_select_gender);
        tvSelectTapasya = findViewById(R.id.tv_select_tapasya);
        tvSelectBloodGroup = findViewById(R.id.tv_select_blood_group);
        edEnterTrain = findViewById(R.id.ed_enter_train);
        edEnterBus = findViewById(R.id.ed_enter_bus);
        edEnterDharamshala = findViewById(R.id.ed_enter_dharamshala);
    }

    private void setListeners() {
        tvSelectGotra.setOnClickListener(this);
        tvSelectGender.setOnClickListener(this);
        tvSelectTapasya.setOnClickListener(this);
        tvSelectBloodGroup.setOnClickListener(this);
    }


    /**
     * Opens a modal list dialog with the first item (index 0) preselected; with cancelable(false)
     * and canceledOnTouchOutside(false), neither the back key nor an outside tap closes it.
     */
    private void selectGotraDialog() {
        new MaterialDialog.Builder(AdvanceSearchActivity.this)
                .title(getString(R.string.label_select_gotra))
                .titleGravity(GravityEnum.CENTER)
                .titleColor(getResources().getColor(R.color.primaryTextColor))
                .items(R.array.choose_inquiry_type)
                .typeface(fontBold, fontRegular)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .itemsColor(getResources().getColor(R.color.secondaryTextColor))
                .choiceWidgetColor(getResources().getColorStateList(R.color.white))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Returning true accepts the tapped item as the new radio selection; the
                        // chosen index and text are not read here.
                        return true;
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build().show();
    }

    @Override
    public void onClick(View v) {
        // Only the gotra view has a case here; clicks on the other registered views match no case
        // and do nothing.
        switch (v.getId()) {
            case R.id.tv_select_gotra:
                selectGotraDialog();
                break;
        }
    }
}
