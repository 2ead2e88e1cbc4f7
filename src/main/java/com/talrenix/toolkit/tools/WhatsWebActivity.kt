/*
 * Opens the messenger's web client inside a WebView.
 */
package com.talrenix.toolkit.tools

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.talrenix.toolkit.R

/** Shows the messenger's web client in a WebView, with JavaScript on. */
class WhatsWebActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whats_web)
        val webView = findViewById<WebView>(R.id.web_view)
        // Scripts and DOM storage are switched on before the page loads, so the page has both from
        // its first run.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(WEB_CLIENT_URL)
    }

    companion object {
        /**
         * The address loaded in onCreate.
         */
        const val WEB_CLIENT_URL = "https://web.whatsapp.com/"
    }
}
