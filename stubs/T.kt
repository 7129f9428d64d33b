// Stand-in for the media player library's environment and figures (T).
package T

class a_2

class h_2 {
    var o: L.J_2? = null
    var y = 0
    var z = 0
    var w = 0
}
