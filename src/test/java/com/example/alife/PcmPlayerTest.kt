package com.example.alife

import android.media.AudioTrack
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
class PcmPlayerTest {
    private val played = CopyOnWriteArrayList<String>()
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        ShadowAudioTrack.addAudioDataListener { _, data, format -> played += "${data.toList()} at ${format.sampleRate}" }
        activity = launchApp()
    }

    private fun call(method: String?, arguments: Any? = null): String {
        val replies = Replies()
        C2.Channels.handler("pcm_player")!!.J(C2.m_2(method, arguments), replies)
        return replies.last()
    }

    private fun drain() {
        activity.session.executor.submit {}.get()
    }

    @Test
    fun startAndEnqueueReachTheTrackInOrderAtTheGivenRate() {
        assertEquals("success null", call("start", mapOf("sampleRate" to 16000)))
        assertEquals("success null", call("enqueue", byteArrayOf(1, 2)))
        call("enqueue", byteArrayOf(3))
        drain()
        assertEquals(listOf("[1, 2] at 16000", "[3] at 16000"), played)
    }

    @Test
    fun startWithoutSampleRatePlaysAt24000() {
        call("start")
        call("enqueue", byteArrayOf(1))
        drain()
        assertEquals(listOf("[1] at 24000"), played)
    }

    @Test
    fun enqueueWithoutBytesIsRejectedAndWritesNothing() {
        call("start")
        assertEquals("error invalid_args: PCM bytes are required", call("enqueue"))
        assertEquals("error invalid_args: PCM bytes are required", call("enqueue", listOf(1, 2)))
        drain()
        assertEquals(emptyList<String>(), played)
    }

    @Test
    fun unknownOrNullMethodIsNotImplemented() {
        assertEquals("not implemented", call("pause"))
        assertEquals("not implemented", call(null))
    }

    @Test
    fun clearDropsWritesQueuedBeforeIt() {
        call("start")
        val held = CountDownLatch(1)
        activity.session.executor.execute { held.await() }
        call("enqueue", byteArrayOf(1))
        call("clear")
        call("enqueue", byteArrayOf(2))
        held.countDown()
        drain()
        assertEquals(listOf("[2] at 24000"), played)
    }

    @Test
    fun disposeReleasesTheTrack() {
        call("start")
        drain()
        val track = activity.session.track!!
        call("dispose")
        drain()
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        assertNull(activity.session.track)
    }
}
