/*
 * Screen that shows a menu preview in a WebView. It injects its view model, wires its observers,
 * then passes the intent's init data to the view model. HTML from the view model is loaded into
 * the WebView. On an error it shows an error page and asks the view model to finish the screen
 * after 5000.
 */
package com.oblania.wikimenu.features.menu

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.HtmlError
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.getInitDataFromIntent
import javax.inject.Inject

class PreviewActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: PreviewViewModel

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        binViews()
        inject()
        // The base observers get this screen's progress bar.
        setupObservers(viewModel, progressBar = findViewById(R.id.previewProgress))
        setObservers()
        webView = findViewById(R.id.previewWebView)
        webView.webChromeClient = WebChromeClient()
        // The saved state is passed on, so the view model sees recreation as well as first start.
        viewModel.onCreateView(intent.getInitDataFromIntent(), savedInstanceState)
    }

    override fun inject() {
        (application as DaggerApp).appComponent.editMenuComponent.inject(this)
    }

    override fun setObservers() {
        viewModel.onHtmlMenu(this) { menuHtml ->
            val fileData = menuHtml.fileData
            log.debug(fileData.file.toString())
            // A null base URL and history URL are passed; only the HTML string is rendered.
            webView.loadDataWithBaseURL(null, menuHtml.strHtml, "text/html", "UTF-8", null)
        }
    }

    override fun onErrorListener(errorData: ErrorData) {
        // Only SERVER_FORBIDDEN maps to an error page; every other code shows fixed text.
        val html = when(errorData.code) {
            ErrorData.SERVER_FORBIDDEN -> HtmlError.code403()
            else -> "Know Error"
        }
        webView.loadData(html, "text/html", "UTF-8")
        viewModel.runAfter(5000) {
            finish()
        }
        super.onErrorListener(errorData)
    }

}
