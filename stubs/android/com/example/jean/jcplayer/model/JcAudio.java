// Stand-in for com.github.jeancsanchez:JcPlayer (JcAudio), which no package registry serves here.
package com.example.jean.jcplayer.model;

/** A titled audio stream reachable by URL. */
public class JcAudio {

    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public static JcAudio createFromURL(String title, String url) {
        return new JcAudio(title, url);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
