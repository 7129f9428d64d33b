// Stand-in for the engine's method channels (C2): a method call, the handler and reply interfaces,
// and the registry that keeps each channel's method-call handler by name.
package C2

class m_2(
    val a: String?,
    val b: Any?,
) {
    // The argument under key when the arguments are a map, else null.
    @Suppress("UNCHECKED_CAST")
    fun <T> a(key: String): T? = (b as? Map<*, *>)?.get(key) as T?
}

fun interface n_2 {
    fun J(call: m_2, result: B2.o_2)
}

fun interface b {
    fun e(message: Any?, reply: B0.b)
}

fun interface c_2 {
    fun o(value: Any?)
}

object Channels {
    private val handlers = HashMap<String, n_2>()

    fun setMethodCallHandler(channel: String, handler: n_2) {
        handlers[channel] = handler
    }

    fun handler(channel: String): n_2? = handlers[channel]
}
