/*
 * Callback for a click on a view; it receives the view that was clicked.
 */
package app.status2

import android.view.View

interface ButtonClickListener {
    fun onButtonClicked(view: View)
}
