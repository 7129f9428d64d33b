// Stand-in for the engine's message reply (B0).
package B0

fun interface b {
    fun o(reply: Any?)
}
