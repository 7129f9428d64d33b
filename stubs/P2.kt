// Stand-in for a view matcher interface (P2).
package P2

import android.view.View

fun interface c_2 {
    fun f(view: View?): Boolean
}
