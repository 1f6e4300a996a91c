// Stand-in for android-youtube-player's AbstractYouTubePlayerListener (only onReady is reported).
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }
}
