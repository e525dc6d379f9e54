/*
 * Holds a category's text fields, which Gson fills by name from JSON.
 */
package com.dormerio.structure;

public class Category {
    public static final String LEVEL = "level";

    public String title;
    public String introduction;
    public String related;
    public String application;
    public String image;
}
