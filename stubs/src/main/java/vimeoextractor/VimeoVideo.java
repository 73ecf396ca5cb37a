// Stand-in for VimeoExtractor's VimeoVideo (not served by any registry): a video's title and its
// stream URLs by quality ("1080p", "720p", ...).
package vimeoextractor;

import java.util.Map;

public class VimeoVideo {
    private final String title;
    private final Map<String, String> streams;

    public VimeoVideo(String title, Map<String, String> streams) {
        this.title = title;
        this.streams = streams;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getStreams() {
        return streams;
    }
}
