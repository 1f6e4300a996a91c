/*
 * Exposes the app's C2D_MESSAGE permission string as a constant for code to use.
 */
package com.veldavik.utmuniversity;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.veldavik.utmuniversity.permission.C2D_MESSAGE";
    }
}
