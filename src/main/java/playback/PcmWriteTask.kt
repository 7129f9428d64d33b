package playback

/**
 * Writes one PCM chunk to the session's track, unless clear, stop or dispose came after it was queued.
 */
class PcmWriteTask(
    private val generation: Int,
    private val session: PcmSession,
    private val pcm: ByteArray,
) : Runnable {
    override fun run() {
        val track = session.track ?: return
        if (generation == session.counter.get()) {
            track.write(pcm, 0, pcm.size)
        }
    }
}
