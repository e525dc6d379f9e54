// Stand-in for Fabric, the crash-reporting SDK, which no registry here serves: it starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    /**
     * Empty and returns nothing, unlike Fabric.with, which starts the given kits.
     */
    public static void with(Context context, Crashlytics kit) {
    }
}
