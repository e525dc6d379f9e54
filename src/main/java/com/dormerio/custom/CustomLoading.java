/*
 * Shows a non-cancelable, indeterminate progress dialog over an activity and dismisses it;
 * hideLoading needs showLoading first.
 */
package com.dormerio.custom;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class CustomLoading {
    private Dialog dialog;

    public void showLoading(Activity activity) {
        dialog = ProgressDialog.show(activity, null, null, true, false);
    }

    public void hideLoading() {
        dialog.dismiss();
    }
}
