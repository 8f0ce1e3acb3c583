/*
 * Shows one grammar lesson. It reads a category and an HTML file name from the launching intent,
 * loads the matching bundled asset into a zoomable WebView with JavaScript enabled, and builds the
 * screen title from the file name. It also loads a banner ad and, for users who are not premium,
 * posts a delayed full-screen ad through a Handler; onDestroy removes that callback so it cannot
 * fire after the screen is gone. The action bar menu offers sharing and a translate dialog.
 */
package com.lt.englishgrammar.function.detail

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import app.config.AppConfig
import app.logging.Utils
import app.translate.TranslateDialogFragment
import com.lt.englishgrammar.R
import com.lt.englishgrammar.common.baseclass.BaseActivity
import android.webkit.WebView
import com.google.android.gms.ads.AdView

class DetailGrammarActivity: BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_view_detail
    private var handler = Handler()
    /**
     * This is kept as a single field so that the instance posted in onCreate is the same one that
     * removeCallbacks finds in onDestroy.
     */
    private var runnable = object:Runnable{
        override fun run() {
            showAdsFull()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val category = intent.getStringExtra(AppConfig.categoryKey)
        val htmlLink = intent.getStringExtra(AppConfig.htmlLinkKey)
        // The htmlLink extra must be present and non-empty. For example, "present_simple.html"
        // gives "P" plus characters 1 up to the length without ".html", which produces
        // "Present_simple".
        title = htmlLink!!.substring(0, 1).toUpperCase() + htmlLink.substring(1, htmlLink.replace(".html", "").length)
        //config webview
        val webViewMain = findViewById<WebView>(R.id.webview_detal)!!
        webViewMain.settings.setSupportZoom(true)
        webViewMain.settings.builtInZoomControls = true
        webViewMain.settings.javaScriptEnabled = true
        webViewMain.loadUrl("file:///android_asset/grammar/$category/$htmlLink")
        //show ads
        Utils.loadAd(findViewById<AdView>(R.id.adView)!!, this)
        if(!mySharePreference.isPremium()){
            // 30000 ms is 30 seconds; premium users never get the full-screen ad.
            handler.postDelayed(runnable, 30000L)
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        // Without this, a screen closed within 30 seconds would still trigger showAdsFull.
        handler.removeCallbacks(runnable)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            R.id.action_share -> {
                Utils.shareApp(this)
                true
            }
            R.id.action_open_translate -> {
                val translateDialogFragment = TranslateDialogFragment()
                translateDialogFragment.show(supportFragmentManager,"translateDialogFragment")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
