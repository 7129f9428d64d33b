// Stand-in for the media player library's track selection (l0).
package l0

fun interface o_2 {
    fun d(audioSessionId: Int, positionOffsetUs: L.U_2, requestedPermissions: IntArray): z1.a0_2
}

class l

class i_2(
    val rendererIndex: Int,
    val group: L.U_2,
    val trackIndex: Int,
    val parameters: l,
    val support: Int,
)
