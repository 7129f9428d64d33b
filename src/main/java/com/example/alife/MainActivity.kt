package com.example.alife

import android.app.Activity
import android.os.Bundle
import app.audio.channel.ChannelHandler
import playback.PcmSession

class MainActivity : Activity() {
    val session = PcmSession()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dart's pcm_player channel reaches the session through this handler.
        C2.Channels.setMethodCallHandler("pcm_player", ChannelHandler(this, 20))
    }
}
