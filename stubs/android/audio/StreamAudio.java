// Stand-in for the audio item of com.github.jeancsanchez:JcPlayer, which no package registry
// serves here. Kept in package "audio", where the app imports it from.
package audio;

/** A titled audio stream reachable by URL. */
public class StreamAudio {

    private final String title;
    private final String url;

    private StreamAudio(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static StreamAudio fromUrl(String title, String url) {
        return new StreamAudio(title, url);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
