/*
 * Implements many unrelated callback interfaces in one class, with behaviour chosen by an integer
 * kind and an untyped state object. Every method casts state to the type its branch needs, so a
 * handler works only through the interface that matches its kind and state. The message methods
 * report object-creation replies and register instances under ids, wrapping any exception into a
 * three-entry reply. The method-call handler drives an audio session: start, clear, stop and
 * dispose submit session tasks to its executor, and enqueue hands PCM bytes to a write task
 * stamped with a generation counter that the other three calls raise.
 */
package app.audio.channel

import O2.X_2
import O2.a_2
import O2.c_2
import O2.f
import O2.i_2
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import com.example.alife.MainActivity
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import playback.PcmWriteTask
import tasks.SessionTask

/**
 * Both properties are read on every callback: kind picks the branch and state is cast to whatever
 * that branch needs, so a state of the wrong type fails with ClassCastException only when the
 * callback runs, not at construction.
 */
class ChannelHandler(
    val state: Any?,
    // Selects which behaviour each callback runs.
    val kind: Int,
) :
    C2.c_2,
    C2.b,
    P2.c_2,
    O.l,
    P.w,
    l0.o_2,
    s3.b,
    q0.h_2,
    C2.n_2 {
    constructor(
        environment: T.a_2,
        state: Any?,
        kind: Int,
    ) : this(state, kind)

    /**
     * Fixes kind at 19, which matches none of the explicit branches below, so a, o and e take
     * their else paths and b uses q0.b.g.
     */
    constructor(
        environment: T.a_2,
        state: Any?,
        value: Long,
    ) : this(state, 19)

    override fun b(
        positionUs: Long,
        target: O.t_2,
    ) {
        // Kind 21 routes to q0.b.f and every other kind to q0.b.g; both receive the position, the
        // target and the c field of state read as X0.E_2.
        when (kind) {
            21 -> q0.b.f(positionUs, target, (state as X0.E_2).c)
            else -> q0.b.g(positionUs, target, (state as X0.E_2).c)
        }
    }

    // Maps a time in microseconds to an index, clamped to the valid range.
    override fun c(presentationTimeUs: Long): Long {
        val presentationTimeMs =
            (state as q0.t_2).e
        // The product comes before the division so truncation happens once; with e of 30 and
        // 2,510,000 us, 2,510,000 * 30 / 1,000,000 is 75.3, which truncates to 75.
        val index = presentationTimeUs * presentationTimeMs / 1_000_000
        val frameCount =
            state.j
        // The bounds passed are 0 and j - 1, the first and last index when state holds j entries.
        return O.H_2.k(
            index,
            0,
            frameCount - 1,
        )
    }

    /**
     * Keeps only data as state and fixes kind 18, the branch of a that copies its a_3 field into
     * the w field of the value.
     */
    constructor(
        environment: T.a_2,
        info: i0.u_2,
        data: f0.g_2,
        error: IOException,
        flag: Boolean,
    ) : this(data, 18)

    override fun f(view: View?): Boolean {
        // Returns true on the first class in the array that the view is an instance of; an empty
        // array gives false, and so does a null view, since Class.isInstance is false for null.
        for (viewClass in state as Array<Class<*>>) {
            if (viewClass.isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns state itself, cast to u3.c_2, whatever the source.
     */
    override fun g(source: u3.b): Any = state as u3.c_2

    override fun a(value: Any?) {
        when (kind) {
            // Kinds 9 to 14 each hand state, cast to the type that method expects, to a different
            // method of the value read as L.M_2; kind 12 passes the R field of state's a field
            // instead of state.
            9 -> (value as L.M_2).u(state as L.E_2)

            10 -> (value as L.M_2).j(state as L.d_2)

            11 -> (value as L.M_2).q(state as N.c_2)

            12 -> (value as L.M_2).u((state as S.A_2).a.R)

            13 -> (value as L.M_2).g(state as L.G_2)

            14 -> (value as L.M_2).x(state as z1.a0_2)

            // Kind 16 stores state as the o field of the value.
            16 -> {
                val entriesPerVp =
                    state as L.J_2
                (value as T.h_2).o = entriesPerVp
            }

            17 -> {
                (state as S.c_2).let { channelCounts ->
                    value as T.h_2
                    // Kind 17 adds to the y and z totals rather than replacing them, so repeated
                    // calls accumulate: y at 2 with g of 3 becomes 5.
                    value.y +=
                        channelCounts.g
                    value.z +=
                        channelCounts.e
                }
            }

            18 -> {
                (value as T.h_2).w =
                    (state as f0.g_2).a_3
            }

            else -> value as T.h_2
        }
    }

    /**
     * Each kind handles the reply for creating one type of object over a message channel; the
     * branches differ only in the type name and channel they report.
     */
    override fun o(value: Any?) {
        when (kind) {
            0 -> {
                val callback = (state as f).k
                // A list reply with more than one element is an error: its first three entries
                // build an a_2 passed with the type name to B.i_2.s, while a list of one or no
                // element leads to no call.
                if (value is List<*>) {
                    if (value.size > 1) {
                        B.i_2.s(
                            a_2(
                                value[0] as String,
                                value[1] as String,
                                value[2] as String?,
                            ),
                            "WebSettings",
                            callback,
                        )
                    }
                } else {
                    // Anything other than a list is treated as a failure to reach the channel, and
                    // an error naming the full channel is passed on with the same callback.
                    B.i_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.",
                        "",
                        "WebSettings",
                        callback,
                    )
                }
            }

            1 -> {
                val callback = (state as f).k
                if (value is List<*>) {
                    if (value.size > 1) {
                        B.i_2.s(
                            a_2(
                                value[0] as String,
                                value[1] as String,
                                value[2] as String?,
                            ),
                            "WebStorage",
                            callback,
                        )
                    }
                } else {
                    B.i_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.",
                        "",
                        "WebStorage",
                        callback,
                    )
                }
            }

            3 -> {
                val callback = (state as f).k
                if (value is List<*>) {
                    if (value.size > 1) {
                        B.i_2.s(
                            a_2(
                                value[0] as String,
                                value[1] as String,
                                value[2] as String?,
                            ),
                            "WebView",
                            callback,
                        )
                    }
                } else {
                    B.i_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                        "",
                        "WebView",
                        callback,
                    )
                }
            }

            4 -> {
                val callback = (state as f).k
                if (value is List<*>) {
                    if (value.size > 1) {
                        B.i_2.s(
                            a_2(
                                value[0] as String,
                                value[1] as String,
                                value[2] as String?,
                            ),
                            "WebViewClient",
                            callback,
                        )
                    }
                } else {
                    B.i_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                        "",
                        "WebViewClient",
                        callback,
                    )
                }
            }

            6 -> {
                val callback = (state as f).k
                if (value is List<*>) {
                    if (value.size > 1) {
                        B.i_2.s(
                            a_2(
                                value[0] as String,
                                value[1] as String,
                                value[2] as String?,
                            ),
                            "WebViewPoint",
                            callback,
                        )
                    }
                } else {
                    B.i_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                        "",
                        "WebViewPoint",
                        callback,
                    )
                }
            }

            else -> {
                // Every kind without its own branch, including 2 and 5, reports as
                // X509Certificate.
                val callback = (state as f).k
                if (value is List<*>) {
                    if (value.size > 1) {
                        B.i_2.s(
                            a_2(
                                value[0] as String,
                                value[1] as String,
                                value[2] as String?,
                            ),
                            "X509Certificate",
                            callback,
                        )
                    }
                } else {
                    B.i_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                        "",
                        "X509Certificate",
                        callback,
                    )
                }
            }
        }
    }

    override fun e(
        message: Any?,
        reply: B0.b,
    ) {
        // Both branches register an instance under the id in the first element of message and
        // always answer through reply.o, whether registration succeeded or threw.
        when (kind) {
            2 -> {
                // Kind 2 registers the process-wide WebStorage from WebStorage.getInstance()
                // rather than a new object.
                val width = state as i_2
                val id = (message as List<Any?>)[0] as Long
                var wrapped: List<Any?>
                try {
                    (width.a.m as c_2)
                        .a(
                            id,
                            WebStorage.getInstance(),
                        )
                    // A one-element list holding null is the success reply.
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    // An a_2 forwards its own three fields; any other Throwable is described by
                    // class name, toString and a text with its cause and stack trace, so a failure
                    // reply always has three entries.
                    if (exception is a_2) {
                        wrapped =
                            listOf(
                                exception.j,
                                exception.k,
                                exception.l,
                            )
                    } else {
                        wrapped =
                            listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: ${exception.cause}, Stacktrace: ${Log.getStackTraceString(
                                    exception,
                                )}",
                            )
                    }
                }
                reply.o(wrapped)
            }

            else -> {
                val width = state as i_2
                val id = (message as List<Any?>)[0] as Long
                var wrapped: List<Any?>
                try {
                    (width.a.m as c_2)
                        .a(id, X_2(width))
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    if (exception is a_2) {
                        wrapped =
                            listOf(
                                exception.j,
                                exception.k,
                                exception.l,
                            )
                    } else {
                        wrapped =
                            listOf(
                                exception.javaClass.simpleName,
                                exception.toString(),
                                "Cause: ${exception.cause}, Stacktrace: ${Log.getStackTraceString(
                                    exception,
                                )}",
                            )
                    }
                }
                reply.o(wrapped)
            }
        }
    }

    override fun d(
        audioSessionId: Int,
        positionOffsetUs: L.U_2,
        requestedPermissions: IntArray,
    ): z1.a0_2 {
        val list =
            z1.I_2.j()
        val size =
            positionOffsetUs.a
        // One l0.i_2 is built for each index from 0 up to positionOffsetUs.a, each given the
        // matching entry of requestedPermissions, so that array needs at least that many elements
        // or the loop throws ArrayIndexOutOfBoundsException.
        for (i in 0 until size) {
            list.b(
                l0.i_2(
                    audioSessionId,
                    positionOffsetUs,
                    i,
                    state as l0.l,
                    requestedPermissions[i],
                ),
            )
        }
        return list.f()
    }

    /**
     * Dispatches a method call by name onto the session held by MainActivity; each known name
     * submits work to the session's executor and answers with result.b(null) without waiting for
     * that work.
     */
    override fun J(call: C2.m_2, result: B2.o_2) {
        val method = call.a
        if (method != null) {
            val activity = state as MainActivity
            val r = activity.session
            when (method) {
                "start" -> {
                    // A missing sampleRate argument falls back to 24000.
                    val argument =
                        call.a<Int>("sampleRate") ?: 24000
                    r.sampleRate = argument

                    (r.executor as ExecutorService).execute(SessionTask(1, r))
                    result.b(null)
                    return
                }

                "enqueue" -> {
                    val pcm =
                        call.b as? ByteArray
                    // Arguments that are not a ByteArray, including null, are answered with
                    // invalid_args and nothing is queued.
                    if (pcm == null) {
                        result.a("invalid_args", "PCM bytes are required", null)
                        return
                    }
                    // The counter is read when the bytes arrive, so each write task carries the
                    // generation current at enqueue time; clear, stop and dispose raise the
                    // counter before submitting their task, so any write enqueued earlier holds a
                    // smaller number than the counter afterwards.
                    val generation = (r.counter as AtomicInteger).get()

                    (r.executor as ExecutorService).execute(
                        PcmWriteTask(generation, r, pcm),
                    )
                    result.b(null)
                    return
                }

                "clear" -> {
                    (r.counter as AtomicInteger).incrementAndGet()
                    (r.executor as ExecutorService).execute(SessionTask(2, r))
                    result.b(null)
                    return
                }

                "stop" -> {
                    (r.counter as AtomicInteger).incrementAndGet()
                    (r.executor as ExecutorService).execute(SessionTask(3, r))
                    result.b(null)
                    return
                }

                "dispose" -> {
                    (r.counter as AtomicInteger).incrementAndGet()
                    (r.executor as ExecutorService).execute(SessionTask(0, r))
                    result.b(null)
                    return
                }
            }
        }

        // Reached for a null method name or any name other than the five above, which are answered
        // through result.c().
        result.c()
    }
}
