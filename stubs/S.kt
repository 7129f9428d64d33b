// Stand-in for the media player library's player state and channel counts (S).
package S

class A_2(val a: Info)

class Info(val R: L.E_2)

class c_2(
    val g: Int,
    val e: Int,
)
