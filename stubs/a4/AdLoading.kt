// Stand-ins for the ads SDK's internal ad-loader classes that AdManager.loadNativeAd calls, and for
// its merged Runnable u2_2 (the consent form's load timeout). Ad services are not rebuilt: there is
// no ad service here, so every request the loader makes ends unfilled (and is logged).
package a4

import android.content.Context
import d5.f30
import d5.rw
import d5.tt

/** The ads client's API holder. */
class m_2

/** Static accessor of the ads client: f = the instance, b = its client API. */
class o_2 {
    val b = m_2()

    companion object {
        val f = o_2()
    }
}

/** The call that makes an ad-loader builder; d makes it. */
class j_2(api: m_2, context: Context, adUnitId: String, adapters: tt) {
    fun d(context: Context, remote: Boolean): Any = f0_2()
}

/** Ad-loader builder: j1 adds the native-ad listener, d builds the loader. */
class f0_2 {
    var a: rw? = null

    fun j1(listener: rw) {
        a = listener
    }

    fun d() = v2_2(w2_2())
}

/** The loader behind an AdLoader; with no ad service here, each request ends unfilled. */
class v2_2(private val stub: w2_2) {
    fun a(request: u3.e_2) {
        f30.h("Ad request not filled: no ad service here.", null)
    }
}

/** The empty ad-service stub a loader holds. */
class w2_2

/** Merged Runnable; kind 6 = the consent form's load timeout: a form still loading reports failure. */
class u2_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 6) (target as j5.k_2).i.getAndSet(null)?.b?.invoke()
    }
}
