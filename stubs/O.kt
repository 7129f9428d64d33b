// Stand-in for the media player library's event callback, position target and clamp (O).
package O

fun interface l {
    fun a(value: Any?)
}

// Keeps the position and value last handed to it, and which of q0.b.f or q0.b.g handed them.
class t_2 {
    var positionUs = 0L
    var value: Any? = null
    var handedBy: String? = null
}

object H_2 {
    fun k(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
