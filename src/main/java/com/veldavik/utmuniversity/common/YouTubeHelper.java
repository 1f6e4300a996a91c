package com.veldavik.utmuniversity.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouTubeHelper {
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})");

    /**
     * The 11-character id of a watch, youtu.be or embed link, or null when the link has none.
     */
    public static String extractVideoIdFromUrl(String url) {
        if (url == null) return null;
        Matcher m = VIDEO_ID.matcher(url);
        return m.find() ? m.group(1) : null;
    }
}
