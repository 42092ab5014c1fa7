/*
 * Shared base for screens. It offers toolbar setup variants that look up R.id.toolbar and install
 * it as the support action bar, one-line typed toasts, an empty-list toggle, and Up-button
 * handling that closes the screen. attachBaseContext wraps each subclass's context with ViewPump,
 * so view inflation passes through its interceptors. A setupToolbar variant must be called after
 * the layout is set, because findViewById needs the inflated toolbar.
 */
package com.brabevel.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.R;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected Toolbar setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        return toolbar;
    }

    /**
     * getSupportActionBar() is non-null here only because setSupportActionBar has just run.
     */
    protected Toolbar setupToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(title);
        return toolbar;
    }

    /**
     * Installs the toolbar again on each call, so it works without a prior setupToolbar call.
     */
    protected Toolbar setToolbarSubTitle(String subTitle) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setSubtitle(subTitle);
        return toolbar;
    }

    /**
     * With false, the toolbar is still installed, but the Up affordance is left as it was.
     */
    protected Toolbar setupToolbar(boolean setHomeAsUpEnabled) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (setHomeAsUpEnabled) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        return toolbar;
    }

    /**
     * Concatenating with an empty literal turns a null message into the text null instead of
     * throwing; of these helpers, only the success toast uses the long duration.
     */
    protected void setErrorToast(String errMSg) {
        FancyToast.makeText(this, "" + errMSg, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    protected void setWarningToast(String warningMSg) {
        FancyToast.makeText(this, "" + warningMSg, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
    }

    protected void setSuccessToast(String successMSg) {
        FancyToast.makeText(this, "" + successMSg, FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
    }

    protected void setInfoToast(String infoMSg) {
        FancyToast.makeText(this, "" + infoMSg, FancyToast.LENGTH_SHORT, FancyToast.INFO, false).show();
    }
    protected void setDefaultToast(String infoMSg) {
        FancyToast.makeText(this, "" + infoMSg, FancyToast.LENGTH_SHORT, FancyToast.DEFAULT, false).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow finishes this activity, and super is still called so the rest of the menu
        // handling runs.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Exactly one of the two views is visible afterwards; passing show as true means the list is
     * empty.
     */
    public void showEmptyView(TextView tvEmptyView, RecyclerView recyclerView, boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
