// Stand-in for android-youtube-player's YouTubePlayerFullScreenListener (the stand-in never goes full screen).
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
