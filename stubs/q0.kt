// Stand-in for the media player library's position hand-off, frame timing and index callback (q0).
package q0

object b {
    fun f(positionUs: Long, target: O.t_2, c: Any?) = hand(positionUs, target, c, "f")

    fun g(positionUs: Long, target: O.t_2, c: Any?) = hand(positionUs, target, c, "g")

    private fun hand(positionUs: Long, target: O.t_2, c: Any?, by: String) {
        target.positionUs = positionUs
        target.value = c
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
