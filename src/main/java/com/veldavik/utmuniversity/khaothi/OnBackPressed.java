/*
 * Declares a single back-press callback with no arguments.
 */
package com.veldavik.utmuniversity.khaothi;

public interface OnBackPressed {
    public void onBackPressed();
}
