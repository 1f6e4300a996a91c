// Stand-in for android-youtube-player's YouTubePlayer: accepts calls and plays nothing.
package com.pierfrancescosoffritti.youtubeplayer.player;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();

    public boolean addListener(AbstractYouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    /**
     * Ignores both arguments, whereas the library loads and plays it.
     */
    public void loadVideo(String videoId, float startSeconds) {
    }

    void notifyReady() {
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onReady();
        }
    }
}
