/*
 * Shared helpers: one cached font, HTML-to-text conversion, and loading a URL's image into an
 * ImageView off the main thread.
 */
package com.dormerio.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class Util {
    private static Typeface primaryTypeFace;

    public static Typeface getPrimaryTypeFace(Context context) {
        // Loaded from assets once and then reused, so all callers get the same instance.
        if (primaryTypeFace == null)
            primaryTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/primary.ttf");
        return primaryTypeFace;
    }

    public static String convertHtmlToString(String html) {
        return html == null ? null : Html.fromHtml(html).toString().trim();
    }

    public static void setImage(final ImageView imageView, final String url) {
        NetworkManager.inBackground(() -> {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }, bitmap -> {
            // A failed download or undecodable stream gives null, which leaves the current image
            // unchanged.
            if (bitmap != null) imageView.setImageBitmap(bitmap);
        });
    }
}
