/*
 * Binds a toolbar view's button and title to one activity through chained setters. grab must come
 * first, since the others use the views it finds. setDrawer makes the button open the drawer from
 * the start edge. setSecondary needs setDrawer first: it locks the drawer closed and turns the
 * button into a back button that finishes the activity.
 */
package com.dormerio.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dormerio.R;

public class ToolBar {
    private Activity activity;
    private Button button;
    private TextView title;
    private DrawerLayout drawer;

    public ToolBar grab(Activity activity, View toolbar) {
        this.activity = activity;
        button = toolbar.findViewById(R.id.toolbarButton);
        title = toolbar.findViewById(R.id.toolbarTitle);
        return this;
    }

    public ToolBar setDrawer(final DrawerLayout drawer) {
        this.drawer = drawer;
        button.setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        return this;
    }

    public ToolBar setTitle(String text) {
        title.setTypeface(Util.getPrimaryTypeFace(activity));
        title.setText(text);
        return this;
    }

    public void setSecondary() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        button.setText(R.string.back);
        button.setOnClickListener(v -> activity.finish());
    }
}
