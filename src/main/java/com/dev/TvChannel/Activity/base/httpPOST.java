/*
 * Sends one form-encoded request off the main thread and yields the response text: the constructor
 * fixes the URL and the method, and the first map given to execute becomes the request body.
 */
package com.dev.TvChannel.Activity.base;

import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class httpPOST extends AsyncTask<HashMap<String, String>, Void, String> {

	private String url;
	private AppUtil.METHOD method;

	public httpPOST(String url, AppUtil.METHOD method) {
		this.url = url;
		this.method = method;
	}

	/** Sends the map as a form; the answer's body, or null when the request fails. */
	@Override
	protected String doInBackground(HashMap<String, String>... params) {
		try {
			StringBuilder form = new StringBuilder();
			// Only params[0] is read, and an empty map sends an empty body; pairs follow HashMap
			// order, which is unspecified. Example: {q=a b} encodes to q=a+b.
			for (Map.Entry<String, String> entry : params[0].entrySet()) {
				if (form.length() > 0)
					form.append('&');
				form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			connection.setRequestMethod(method.name());
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// The \\A delimiter makes next() return the whole body as one token. An error status
			// makes getInputStream throw, and an empty body makes next() throw; both end in null.
			return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		}
		catch (Exception e) {
			return null;
		}
	}
}
