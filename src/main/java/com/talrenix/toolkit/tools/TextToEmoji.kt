package com.talrenix.toolkit.tools

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.listeners.CloseTextToEmojiClickListener

import com.talrenix.toolkit.R

/** The text-to-emoji tool: only its screen and its close control exist. */
class TextToEmoji : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_to_emoji)
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener(CloseTextToEmojiClickListener(this))
    }
}
