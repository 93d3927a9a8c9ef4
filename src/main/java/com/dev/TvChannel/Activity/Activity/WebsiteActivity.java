/*
 * Shows one fixed website: onCreate inflates activity_website, finds its WebView and loads the
 * address held in webSite into it.
 */
package com.dev.TvChannel.Activity.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.NetherlandsTvChannel.R;

public class WebsiteActivity extends Activity {

	private String webSite = "http://www.tvchannel.example";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_website);

		WebView webView = findViewById(R.id.webView);
		webView.loadUrl(webSite);
	}
}
