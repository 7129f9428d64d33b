// Stand-in for the web view plug-in's error helper (B).
package B

import O2.a_2
import android.util.Log

object i_2 {
    fun s(error: a_2, name: String, callback: (a_2) -> Unit) {
        Log.w(name, "${error.j}: ${error.k}", error)
        callback(error)
    }

    fun x(code: String, message: String, details: String?, name: String, callback: (a_2) -> Unit) =
        s(a_2(code, message, details), name, callback)
}
