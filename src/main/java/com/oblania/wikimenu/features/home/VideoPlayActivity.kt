/*
 * Screen that plays one video. onCreate inflates the layout, registers observers, and reads
 * InitData from the launching intent. It parses the InitData code field as a URI, hands it to the
 * VideoView, focuses the view and starts playback at once.
 */
package com.oblania.wikimenu.features.home

import android.net.Uri
import android.os.Bundle
import android.widget.VideoView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitDataFromIntent

class VideoPlayActivity : BaseActivity() {

    private lateinit var initData: InitData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)
        setObservers()
        initData = intent.getInitDataFromIntent()
        val videoPlayer = findViewById<VideoView>(R.id.videoPlayer)
        val uri = Uri.parse(initData.code)
        videoPlayer.setVideoURI(uri)
        videoPlayer.requestFocus()
        videoPlayer.start()
    }
}
