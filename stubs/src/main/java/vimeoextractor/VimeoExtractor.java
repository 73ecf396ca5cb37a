// Stand-in for VimeoExtractor (not served by any registry; Vimeo is an outside server): resolves
// only the videos added with addVideo and reports every other URL to the listener as a failure.
package vimeoextractor;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VimeoExtractor {
    private static final VimeoExtractor INSTANCE = new VimeoExtractor();
    private final Map<String, VimeoVideo> videos = new ConcurrentHashMap<>();

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    /** Makes the URL resolve to the video. */
    public void addVideo(String url, VimeoVideo video) {
        videos.put(url, video);
    }

    /**
     * Calls the listener before returning and ignores the password; the library fetches from Vimeo
     * on a background thread.
     */
    public void fetchVideoWithURL(String url, String password, OnVimeoExtractionListener listener) {
        VimeoVideo video = url == null ? null : videos.get(url);
        if (video != null) {
            listener.onSuccess(video);
        } else {
            listener.onFailure(new FileNotFoundException("No Vimeo video at " + url));
        }
    }
}
