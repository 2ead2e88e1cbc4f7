// Stand-ins for the consent SDK's internal (dagger-style) classes that AdManager.loadForm calls.
// Consent services are not rebuilt: no consent server is reached, so the form loader never holds
// form info (n.b stays empty) and loadForm takes its "No available form can be built." path.
package j5

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.atomic.AtomicReference

/** Provider: b_5 = get. */
interface m0_2<out T> {
    fun b_5(): T
}

/** Instance factory: provides the instance it was given. */
class n0_2<T>(private val instance: T) : m0_2<T> {
    override fun b_5() = instance
}

/** Scoped provider: one instance, made on first use; a wraps a factory. */
class l0_2<T> private constructor(private val factory: m0_2<T>) : m0_2<T> {
    private val instance by lazy { factory.b_5() }

    override fun b_5() = instance

    companion object {
        fun <T> a(factory: m0_2<T>): m0_2<T> = l0_2(factory)
    }
}

/** Delegate factory: its provider s is set after construction. */
class k0_2<T> : m0_2<T> {
    var s: m0_2<T>? = null

    override fun b_5() = s!!.b_5()
}

/** Entry point for a context; c gives the form loader. */
class p0_2 private constructor(private val context: Context) {
    fun c() = n(n0_2(d_2(f_2(n0_2(context)))), AtomicReference<o_2?>())

    companion object {
        fun a(context: Context) = p0_2(context.applicationContext)
    }
}

/** Form loader: a provides the component builder, b holds the form info once the server sent it. */
class n(val a: m0_2<d_2>, val b: AtomicReference<o_2?>)

/** Form info: a = base URL, b = HTML. */
class o_2(val a: String, val b: String)

/** Component builder: s = the component, t = the form info to build with. */
class d_2(val s: Any) {
    var t: o_2? = null
}

/** Component: c provides the context; d, e, g, h are its other providers (none here). */
class f_2(val c: m0_2<Context>, val d: Any? = null, val e: Any? = null, val g: Any? = null, val h: Any? = null)

/** Main-thread handler holder. */
object i0_2 {
    val a = Handler(Looper.getMainLooper())
}

/** Form load listeners: a on success, b on failure. */
class j_2(val a: () -> Unit, val b: () -> Unit)

/** Consent form: d = its info, e = its router, g = its web view, i = the pending load listeners. */
class k_2(val d: o_2, val e: Any) {
    lateinit var g: WebView
    val i = AtomicReference<j_2?>()
}

/** Form factory: a form from the form info and the router. */
class l_2(c: m0_2<Context>, e: Any?, s: m0_2<s_2>, d: Any?, private val info: m0_2<o_2>, private val router: r_2) :
    m0_2<k_2> {
    override fun b_5() = k_2(info.b_5(), router)
}

/** The form's web view client. */
class p(webView: WebView) : WebViewClient()

/** The form's web view, made in the settings' context. */
class q_2(settings: s_2, handler: Handler, bridge: t_2) : WebView(settings.a)

/** Router: s provides the web-view settings, t is the JS bridge factory. */
class r_2(val s: m0_2<s_2>, val t: Any)

/** Consent information (a type only here). */
interface s0_2

/** Web-view settings: a = the context the form's web view is made in. */
class s_2(val a: Context)

/** JS bridge: hands the page's messages to the form that a provides. */
class t_2(val a: m0_2<Any>)

/** JS bridge factory. */
class u_2(c: m0_2<Context>, s: m0_2<s_2>, g: Any?, h: Any?, private val form: m0_2<Any>, d: Any?) : m0_2<t_2> {
    override fun b_5() = t_2(form)
}
