package com.dw.quan.outsideshare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dw.quan.BaseActivity;

/**
 * Shows the web page of the "url" extra inside the app; links open in the same view and Back goes
 * back through the pages first. Finishes when no url is given.
 */
public class WebViewActivity extends BaseActivity
{
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("url");
		// A null or empty url closes the screen at once, leaving webView null, which onKeyDown and
		// onDestroy check.
		if (TextUtils.isEmpty(url))
		{
			finish();
			return;
		}

		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onReceivedTitle(WebView view, String title)
			{
				setTitle(title);
			}
		});
		setContentView(webView);
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back steps through history; on the first page it falls through to the default handling,
		// which closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack())
		{
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy()
	{
		if (webView != null)
		{
			webView.destroy();
		}
		super.onDestroy();
	}
}
