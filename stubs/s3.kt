// Stand-in for a component provider interface (s3).
package s3

fun interface b {
    fun g(source: u3.b): Any
}
