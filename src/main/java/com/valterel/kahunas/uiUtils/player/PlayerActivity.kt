/*
 * Plays a video whose URL arrives in the launching intent's "VideoURL" extra, and picks one of
 * three views by the URL's text. URLs containing "youtu" go to the embedded YouTube player view
 * once their 11-character id is extracted. URLs containing "vimeo" are trimmed and resolved to a
 * direct stream for the native player surface; the Vimeo embed page in a WebView is the fallback
 * when no stream is found or extraction fails. Any other URL plays directly on the surface. The
 * player field is shared by playVideo and the lifecycle callbacks, which resume, pause and stop
 * it.
 */
package com.valterel.kahunas.uiUtils.player

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ActivityPlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.regex.Pattern
import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class PlayerActivity : AppCompatActivity() {

    var mContext: Context? = null
    /**
     * Set by playVideo, or by onResume when still null; each playVideo call replaces it with a new
     * instance.
     */
    var player: AndroidPlayer? = null
    var youTubePlayer: YouTubePlayerView? = null
    var webView: WebView? = null
    var closeBtn: ImageView? = null
    lateinit var binding: ActivityPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // Views are bound on every creation, including recreation from saved state; later uses
        // still go through safe calls.
        youTubePlayer = binding.youtubePlayerView
        webView = binding.webView
        closeBtn = binding.closeBtn

        if (intent.extras != null) {
            val videoURLVal = intent.extras?.getString("VideoURL")
            // Matching ignores case, so both youtube.com and youtu.be links land here.
            if (videoURLVal != null && videoURLVal.contains("youtu", true)) {
                youTubePlayer?.visibility = View.VISIBLE
                youTubePlayer?.getYouTubePlayerWhenReady(object : YouTubePlayerCallback{
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        // The id is extracted only once the player is ready; when no id matches,
                        // an empty string is loaded.
                        val videoId = extractYouTubed(videoURLVal)
                        youTubePlayer.loadVideo(videoId ?: "", 0f)
                    }
                })
            } else if (videoURLVal != null && videoURLVal.contains("vimeo", true)) {
                var updateUrl: String = videoURLVal
                val indexOfQMark = videoURLVal.lastIndexOf("?")
                if (indexOfQMark > 0) {
                    updateUrl = videoURLVal.removeRange(indexOfQMark, videoURLVal.length)
                }

                // A trailing non-numeric segment (e.g. a privacy hash) is dropped before extraction
                var lastParam = updateUrl.split("/").lastOrNull() ?: ""
                if (lastParam.isNotEmpty() && !TextUtils.isDigitsOnly(lastParam)) {
                    updateUrl = updateUrl.replace("/$lastParam", "")
                }
                VimeoExtractor.getInstance().fetchVideoWithURL(updateUrl,
                    null, object : OnVimeoExtractionListener {

                        override fun onSuccess(video: VimeoVideo) {
                            // Streams are tried from highest to lowest listed quality, 1080p then
                            // 960p then 720p; no other quality is used.
                            var pathVideo = video.streams["1080p"]
                            if (pathVideo == null) {
                                pathVideo = video.streams["960p"]
                                if (pathVideo == null) {
                                    pathVideo = video.streams["720p"]
                                }
                            }
                            if (!pathVideo.isNullOrEmpty()) {
                                // Both outcomes change view visibility, so they are posted to the
                                // UI thread.
                                runOnUiThread {
                                    playVideo(pathVideo)
                                }
                            } else {
                                runOnUiThread {
                                    // The embed id is the last path segment of the trimmed URL,
                                    // 12345 in the example above.
                                    val lastParamSecond = updateUrl.split("/").lastOrNull() ?: ""
                                    playVimeoEmbed(lastParamSecond)
                                }
                            }
                        }

                        override fun onFailure(throwable: Throwable) {
                            throwable.printStackTrace()
                            // A failed extraction also falls back to the embed page, keyed by the
                            // same last segment.
                            if (mContext != null) {
                                runOnUiThread {
                                    val lastParamSecond = updateUrl.split("/").lastOrNull() ?: ""
                                    playVimeoEmbed(lastParamSecond)
                                }
                            }
                        }
                    })
            } else {
                // Also reached when the extras lack VideoURL; the surface is then shown and a
                // player created, but nothing is played.
                playVideo(videoURLVal)
            }
        }

        closeBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    fun playVideo(videoURLVal: String?) {
        binding.playerView.visibility = View.VISIBLE
        val playerSurface = findViewById<PlayerSurface>(R.id.player_view)
        player = AndroidPlayer(this, playerSurface, null)
        if (videoURLVal != null) {
            player?.play(Uri.parse(videoURLVal.replace("http://", "https://")))
            player?.setCurrentPosition(0, true)
        }
    }

    fun extractYouTubed(embedURL: String?): String? {
        var url = embedURL ?: ""
        if (embedURL?.contains("&list=", true) == true) {
            url = embedURL.substringBefore("&list=")
        }
        val expression =
            "https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w\\-]*"
        val input: CharSequence = url

        val pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(input)
        // matches() requires the entire string to fit the pattern, so trailing text beyond the
        // allowed query characters yields null.
        if (matcher.matches()) {
            return matcher.group(1)
        }
        return null
    }

    fun playVimeoEmbed(videoId: String) {
        webView?.visibility = View.VISIBLE
        val urlBuilder = StringBuilder()
        urlBuilder.append("https://player.vimeo.com/video/")
        urlBuilder.append(videoId)
        urlBuilder.append("?title=0&autoplay=1")
        val url = urlBuilder.toString()
        webView?.webChromeClient = WebChromeClient()
        webView?.settings?.apply {
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            allowFileAccess = true
        }
        webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView?.settings?.apply {
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
            // Lets the autoplay parameter start playback without a tap.
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView?.requestFocus(View.FOCUS_DOWN)
        webView?.loadUrl(
            url
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        println("IN onConfigurationChanged()")
    }

    override fun onResume() {
        super.onResume()
        // If no playback path has created a player yet, one is made here so resume has a target.
        if (player == null) {
            val playerSurface = findViewById<PlayerSurface>(R.id.player_view)
            player = AndroidPlayer(this, playerSurface, null)
        }
        player?.resume()
    }

    override fun onPause() {
        // Pausing here, and stopping in onStop and onDestroy, happen before the superclass call.
        player?.pause()
        super.onPause()
    }

    override fun onStop() {
        player?.stop()
        super.onStop()
    }

    override fun onDestroy() {
        player?.stop()
        youTubePlayer?.release()
        super.onDestroy()
    }

}
