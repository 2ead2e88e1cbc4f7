// Stand-in for the native-ad template view: a plain view (no native ad is ever served here), with
// the (Context, AttributeSet) constructor so layouts can hold it.
package com.talrenix.toolkit.nativetemplate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
