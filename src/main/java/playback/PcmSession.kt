package playback

import android.media.AudioTrack
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The state of one PCM player. The tasks that change the track run one at a time on [executor];
 * [counter] is the generation that clear, stop and dispose move on.
 */
class PcmSession {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val counter = AtomicInteger()
    var sampleRate = 24000
    var track: AudioTrack? = null
}
