// Stand-in for VimeoExtractor's OnVimeoExtractionListener (not served by any registry).
package vimeoextractor;

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
