// Stand-in for the consent SDK's factory of the form's web-view settings, made from the context.
package app.crypto.aescmac

import android.content.Context
import j5.m0_2
import j5.s_2

class x_2(private val context: m0_2<Context>) : m0_2<s_2> {
    override fun b_5() = s_2(context.b_5())
}
