/*
 * Holds string constants, each of whose values is exactly the constant's own name.
 */
package com.dormerio.util;

public class HaamimApps {
    public static final String namaz = "namaz";
    public static final String tajvidq = "tajvidq";
    public static final String ravankhani = "ravankhani";
    public static final String soutvalahnq = "soutvalahnq";
    public static final String universal = "universal";
    public static final String universal1 = "universal1";
}
