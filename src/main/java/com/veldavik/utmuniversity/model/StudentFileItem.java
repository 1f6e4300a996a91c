/*
 * Pairs a title with a link and reports whether the link is a valid URL ending,
 * case-insensitively, in .jpg, .jpeg or .png.
 */
package com.veldavik.utmuniversity.model;

import android.text.TextUtils;
import android.webkit.URLUtil;

public class StudentFileItem {

    public String title;
    public String link;

    public boolean isImage(){
        if (!URLUtil.isValidUrl(link) || TextUtils.isEmpty(link)){
            return false;
        }
        return link.toLowerCase().endsWith(".jpg") || link.toLowerCase().endsWith(".jpeg") || link.toLowerCase().endsWith(".png");
    }
}
