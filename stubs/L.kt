// Stand-in for the media player library's listener, events and track group (L).
package L

interface M_2 {
    fun u(event: E_2)

    fun j(event: d_2)

    fun q(event: N.c_2)

    fun g(event: G_2)

    fun x(tracks: z1.a0_2)
}

class E_2

class d_2

class G_2

class J_2

class U_2(val a: Int)
