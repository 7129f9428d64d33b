// Stand-in for the engine's method-call result (B2).
package B2

interface o_2 {
    fun a(errorCode: String, errorMessage: String?, errorDetails: Any?)

    fun b(result: Any?)

    fun c()
}
