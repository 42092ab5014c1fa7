/*
 * Fragment counterpart of BaseActivity: the same empty-list toggle and typed toasts, built on the
 * fragment's context, plus a toolbar helper that forwards to the host activity. The toasts and
 * setupToolbar need the fragment to be attached, since getContext and getActivity return null
 * otherwise.
 */
package com.brabevel.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

public class BaseFragment extends Fragment {

    /**
     * The host activity must be a BaseActivity or the cast throws ClassCastException; the title is
     * passed to its setupToolbar(String).
     */
    protected void setupToolbar(View view, String title) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setupToolbar(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Same contract as the activity version: exactly one of the two views ends up visible.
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

    /**
     * String concatenation turns a null message into the text null.
     */
    protected void setErrorToast(String errMSg) {
        FancyToast.makeText(getContext(), "" + errMSg, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    protected void setWarningToast(String warningMSg) {
        FancyToast.makeText(getContext(), "" + warningMSg, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
    }

    protected void setSuccessToast(String successMSg) {
        FancyToast.makeText(getContext(), "" + successMSg, FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
    }

    protected void setInfoToast(String infoMSg) {
        FancyToast.makeText(getContext(), "" + infoMSg, FancyToast.LENGTH_SHORT, FancyToast.INFO, false).show();
    }
    protected void setDefaultToast(String infoMSg) {
        FancyToast.makeText(getContext(), "" + infoMSg, FancyToast.LENGTH_SHORT, FancyToast.DEFAULT, false).show();
    }

}
