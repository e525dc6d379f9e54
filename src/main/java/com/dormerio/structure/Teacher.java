/*
 * Teacher text fields that Gson fills by name from JSON.
 */
package com.dormerio.structure;

public class Teacher {
    public String name;
    public String description;
    public String other_courses;
    public String image;
}
