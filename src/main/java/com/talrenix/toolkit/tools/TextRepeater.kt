/*
 * Repeats an input text a chosen number of times, ending each copy with a newline, and shows the
 * result in a third field that can be shared. repeatText and repeatCount hold the current inputs.
 * onCreate fills both input fields with the same defaults as these fields, renders once, and only
 * then attaches text watchers. From then on, every edit updates the state and calls updateResult.
 * The share button sends the result as plain text through the system chooser.
 */
package com.talrenix.toolkit.tools

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talrenix.toolkit.R
import com.talrenix.toolkit.utils.WABoxApplication
import app.databinding.ActivityTextRepeaterBinding
import androidx.viewbinding.ViewBindings
import androidx.appcompat.app.AppCompatActivity
import app.listeners.BackPressClickListener

class TextRepeater : AppCompatActivity(), View.OnClickListener {

  companion object {
    const val DEFAULT_CODE = 0
  }
  /** View Binding for the main layout of this activity */
  lateinit var binding: ActivityTextRepeaterBinding
  /**
   * Must match the text seeded into etText: the watchers are attached after seeding, so the
   * seeding itself does not update this field.
   */
  var repeatText: String = "Hello"
  var repeatCount: Int = 5


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WABoxApplication.setUpLocale(baseContext)

    // Setup view binding and set the content view
    val view = layoutInflater.inflate(R.layout.activity_text_repeater, null, false)
    // Looks up a required child view and fails with its resource name when it is missing
    fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val etNoOfTimes = requireChild(R.id.et_no_of_times) as TextInputEditText
    val etText = requireChild(R.id.et_text) as TextInputEditText
    val etTextResult = requireChild(R.id.et_text_result) as TextInputEditText
    requireChild(R.id.filledTextFieldEmoji) as TextInputLayout
    requireChild(R.id.filledTextFieldText) as TextInputLayout
    val share = requireChild(R.id.share) as Button
    requireChild(R.id.textFieldEmoji) as TextInputLayout
    val toolbar = requireChild(R.id.toolbar) as Toolbar
    val toolbarText = requireChild(R.id.toolbar_text) as TextView
    binding = ActivityTextRepeaterBinding(view as RelativeLayout, etNoOfTimes, etText, etTextResult, share,
      toolbar, toolbarText)
    setContentView(binding.root)
    binding.toolbarText.setText(R.string.repeat_text_title)
    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
    binding.toolbar.setNavigationOnClickListener(BackPressClickListener(this))
    // These setText calls run before any watcher is attached, so the first result comes from the
    // explicit updateResult call.
    binding.etText.setText("Hello")
    binding.etNoOfTimes.setText("5")
    updateResult()
    binding.share.setOnClickListener(this)
    binding.etText.addTextChangedListener(object: TextWatcher{
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable) {
        repeatText = s.toString()
        updateResult()
      }

    })
    binding.etNoOfTimes.addTextChangedListener(object: TextWatcher{
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable) {
        // An empty count field leaves repeatCount unchanged, so clearing the field keeps the last
        // result on screen.
        if(binding.etNoOfTimes.length()>0) {
          // Counts too large for an Int are ignored
          val count = s.toString().toIntOrNull()
          if (count != null) {
            repeatCount = count
            updateResult()
          }
        }
      }

    })
  }

  fun updateResult() {
    val sb: StringBuilder = StringBuilder()
    // For example, "Hi" with count 3 gives "Hi\nHi\nHi\n". A count of 0 or below runs no
    // iterations and clears the result.
    for (i in 0 until repeatCount) {
      sb.append(repeatText).append("\n")
    }
    binding.etTextResult.setText(sb)
  }


  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.share -> {
        // Sharing happens only when the result is non-empty, so a count of 0 sends nothing.
        if (binding.etTextResult.text?.length!! > 0) {
          val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, binding.etTextResult.text.toString())
          }
          // The literal string is used as the chooser's title.
          val shareIntent = Intent.createChooser(sendIntent, "binding.share using")
          startActivity(shareIntent)
        }
      }
    }
  }
}
