/*
 * Shows a page in a WebView. Its source, either a URL or inline HTML, and its title come from the
 * starting intent, and pull-to-refresh reloads it.
 */
package com.teldazo.app.ui.dashboard

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.teldazo.app.databinding.ActivityWebviewBinding

/** Shows the page at URL, or else the HTML in CONTENT, under the toolbar title TITLE. */
class WebviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("TITLE") ?: ""
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // With a WebViewClient set, links followed in the page load inside this WebView rather
        // than being handed to another app.
        binding.webView.webViewClient = WebViewClient()

        val url = intent.getStringExtra("URL")
        // An empty URL counts as absent, so URL set to "" with CONTENT set shows the HTML.
        if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
        } else {
            // A null base URL loads the HTML with no origin, and a missing CONTENT gives a blank
            // page.
            binding.webView.loadDataWithBaseURL(null, intent.getStringExtra("CONTENT") ?: "", "text/html", "UTF-8", null)
        }

        binding.swipeRefresh.setOnRefreshListener {
            binding.webView.reload()
            // The spinner is cleared at once rather than when loading ends, because reload is not
            // waited on.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
