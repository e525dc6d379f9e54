/*
 * Starts crash reporting through Fabric with Crashlytics, then sets the shared static categoryId
 * and courseId from the build flavor. Other screens read these fields; the introductions screen
 * passes categoryId to its network requests.
 */
package com.dormerio;

import android.content.Context;

import com.activeandroid.app.Application;
import com.crashlytics.android.Crashlytics;
import com.dormerio.structure.Category;
import com.dormerio.util.HaamimApps;

import io.fabric.sdk.android.Fabric;

public class HaamimApplication extends Application {

    /**
     * Defaults to 3 and stays 3 when the flavor matches none of the checked constants. Both fields
     * are static, so every reader sees the value set in onCreate.
     */
    public static int categoryId = 3;
    public static int courseId = 3;
    public static String default_tab = Category.LEVEL;
    Context context = this;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        // Pick the category/course that belongs to the current build flavor
        if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)) {

            categoryId = 1;
            courseId = 1;

        } else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)) {

            categoryId = 2;
            courseId = 2;

        } else if (BuildConfig.FLAVOR.equals(HaamimApps.universal)){

            // Both universal flavors get the same value, -1, for both ids.
            categoryId = -1;
            courseId = -1;

        }else if (BuildConfig.FLAVOR.equals(HaamimApps.universal1)){

            categoryId = -1;
            courseId = -1;

        }else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)){

            categoryId = 4;
            courseId = 4;

        }

    }

}
