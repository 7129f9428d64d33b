package com.example.alife

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Dart's side of the pcm_player channel, once through: start at 16000, two chunks, one enqueue with no
 * bytes, then stop. Prints each reply and what the AudioTrack received.
 */
@RunWith(RobolectricTestRunner::class)
class PcmPlayerExample {
    @Test
    fun play() {
        ShadowAudioTrack.addAudioDataListener { _, data, format ->
            println("track received ${data.size} bytes at ${format.sampleRate} Hz")
        }
        val activity = launchApp()
        val channel = C2.Channels.handler("pcm_player")!!
        val calls =
            listOf(
                C2.m_2("start", mapOf("sampleRate" to 16000)),
                C2.m_2("enqueue", ByteArray(3200)),
                C2.m_2("enqueue", ByteArray(1600)),
                C2.m_2("enqueue", null),
                C2.m_2("stop", null),
            )
        for (call in calls) {
            val replies = Replies()
            channel.J(call, replies)
            activity.session.executor.submit {}.get()
            println("${call.a}: ${replies.last()}")
        }
    }
}

/** Starts the app as the launcher does: the manifest's launcher intent names the activity. */
fun launchApp(): MainActivity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup().get() as MainActivity
}

/** Keeps each reply that a method call gives. */
class Replies : B2.o_2 {
    private val replies = ArrayList<String>()

    override fun a(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        replies += "error $errorCode: $errorMessage"
    }

    override fun b(result: Any?) {
        replies += "success $result"
    }

    override fun c() {
        replies += "not implemented"
    }

    fun last() = replies.last()
}
