// Stand-in for the media player library's position hand-off, frame timing and index callback (q0).
package q0

object b {
    fun f(positionUs: Long, target: O.t_2, value: Any?) = hand(positionUs, target, value, "f")

    fun g(positionUs: Long, target: O.t_2, value: Any?) = hand(positionUs, target, value, "g")

    private fun hand(positionUs: Long, target: O.t_2, value: Any?, by: String) {
        target.positionUs = positionUs
        target.value = value
        target.handedBy = by
    }
}

// e frames a second, j frames in all.
class t_2(
    val e: Int,
    val j: Long,
)

fun interface h_2 {
    fun c(presentationTimeUs: Long): Long
}
