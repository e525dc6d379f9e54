/*
 * Pairs a title with a list of strings; the list is stored and returned as given, so outside
 * changes to it show through getItems.
 */
package com.dormerio.util;

import java.util.List;

public class IntroBox {
    private final String title;
    private final List<String> items;

    public IntroBox(String title, List<String> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getItems() {
        return items;
    }
}
