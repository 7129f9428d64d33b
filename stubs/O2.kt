// Stand-in for the web view plug-in's API (O2): its error, instance manager, API, registrar and the
// objects it makes for Dart.
package O2

class a_2(
    val j: String,
    val k: String,
    val l: String?,
) : Throwable(k)

class c_2 {
    val instances = HashMap<Long, Any>()

    fun a(identifier: Long, instance: Any) {
        require(identifier !in instances) { "Identifier has already been added: $identifier" }
        instances[identifier] = instance
    }
}

class Registrar(val m: Any)

class i_2(val a: Registrar)

class X_2(val api: i_2)

class f(val k: (a_2) -> Unit)
