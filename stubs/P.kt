// Stand-in for the media player library's position callback (P).
package P

fun interface w {
    fun b(positionUs: Long, target: O.t_2)
}
