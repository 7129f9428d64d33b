package app.audio.channel

import android.view.View
import android.webkit.WebStorage
import android.widget.Button
import android.widget.TextView
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    @Test
    fun instancesAreRegisteredForDart() {
        val manager = O2.c_2()
        val api = O2.i_2(O2.Registrar(manager))
        fun register(kind: Int, id: Long): List<*> {
            var reply: Any? = null
            ChannelHandler(api, kind).e(listOf(id)) { reply = it }
            return reply as List<*>
        }
        assertEquals(listOf(null), register(2, 7L))
        assertTrue(manager.instances[7L] is WebStorage)
        assertEquals(listOf(null), register(5, 8L))
        assertSame(api, (manager.instances[8L] as O2.X_2).api)
        val error = register(5, 8L)
        assertEquals(listOf("IllegalArgumentException", "java.lang.IllegalArgumentException: Identifier has already been added: 8"), error.take(2))
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"))
    }

    @Test
    fun newInstanceRepliesReachTheCallback() {
        val errors = ArrayList<String>()
        val callback = O2.f { errors += "${it.j} ${it.k.substringAfterLast("android.")} ${it.l}" }
        ChannelHandler(callback, 0).o(listOf("code", "message", "details"))
        ChannelHandler(callback, 0).o(listOf("only"))
        ChannelHandler(callback, 1).o(null)
        ChannelHandler(callback, 7).o("reply")
        val channelError = "channel-error %s.pigeon_newInstance'. "
        assertEquals(listOf("code message details", channelError.format("WebStorage"), channelError.format("X509Certificate")), errors)
    }

    @Test
    fun playerEventsReachTheirListenerMethods() {
        val heard = ArrayList<Pair<String, Any>>()
        val listener =
            object : L.M_2 {
                override fun u(event: L.E_2) { heard += "u" to event }
                override fun j(event: L.d_2) { heard += "j" to event }
                override fun q(event: N.c_2) { heard += "q" to event }
                override fun g(event: L.G_2) { heard += "g" to event }
                override fun x(tracks: z1.a0_2) { heard += "x" to tracks }
            }
        val events = listOf(L.E_2(), L.d_2(), N.c_2(), L.E_2(), L.G_2(), z1.I_2.j().f())
        val states = events.toMutableList<Any>().apply { this[3] = S.A_2(S.Info(events[3] as L.E_2)) }
        states.forEachIndexed { i, state -> ChannelHandler(state, 9 + i).a(listener) }
        assertEquals(listOf("u", "j", "q", "u", "g", "x").zip(events), heard)
    }

    @Test
    fun playerFiguresAreSetOrAdded() {
        val figures = T.h_2()
        val entries = L.J_2()
        ChannelHandler(entries, 16).a(figures)
        val counts = ChannelHandler(S.c_2(2, 6), 17)
        counts.a(figures)
        counts.a(figures)
        ChannelHandler(T.a_2(), i0.u_2(), f0.g_2(5), IOException(), false).a(figures)
        ChannelHandler(T.a_2(), f0.g_2(9), 3L).a(figures)
        assertSame(entries, figures.o)
        assertEquals(listOf(4, 12, 5), listOf(figures.y, figures.z, figures.w))
    }

    @Test
    fun positionsAreHandedOnToTheTarget() {
        val target = O.t_2()
        ChannelHandler(X0.E_2("c"), 21).b(5L, target)
        assertEquals(listOf(5L, "c", "f"), listOf(target.positionUs, target.value, target.handedBy))
        ChannelHandler(X0.E_2("d"), 1).b(6L, target)
        assertEquals(listOf(6L, "d", "g"), listOf(target.positionUs, target.value, target.handedBy))
    }

    @Test
    fun frameIndexIsClampedToTheFrames() {
        val frames = ChannelHandler(q0.t_2(30, 100), 0)
        assertEquals(listOf(75L, 0L, 99L), listOf(2_500_000L, -1_000_000L, 10_000_000L).map(frames::c))
    }

    @Test
    fun viewMatcherChecksTheHeldClasses() {
        val context = RuntimeEnvironment.getApplication()
        val matcher = ChannelHandler(arrayOf<Class<*>>(TextView::class.java), 0)
        assertTrue(matcher.f(Button(context)))
        assertFalse(matcher.f(View(context)))
        assertFalse(matcher.f(null))
        assertFalse(ChannelHandler(arrayOf<Class<*>>(), 0).f(View(context)))
    }

    @Test
    fun providerGivesTheHeldComponent() {
        val component = u3.c_2()
        assertSame(component, ChannelHandler(component, 0).g(object : u3.b {}))
    }

    @Test
    fun oneTrackEntryPerTrackOfTheGroup() {
        val group = L.U_2(3)
        val tracks = ChannelHandler(l0.l(), 0).d(1, group, intArrayOf(4, 3, 2)).map { it as l0.i_2 }
        assertEquals(listOf("1 0 4", "1 1 3", "1 2 2"), tracks.map { "${it.rendererIndex} ${it.trackIndex} ${it.support}" })
        assertTrue(tracks.all { it.group === group })
    }
}
