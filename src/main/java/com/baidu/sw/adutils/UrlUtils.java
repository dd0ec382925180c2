/*
 * Derives a download file name for a URL, preferring a "filename" value found in the response
 * headers and falling back to the last path segment. getFileName opens a network connection
 * through getFileNameFromUrlConnection, so it performs I/O.
 */
package com.baidu.sw.adutils;

import android.webkit.URLUtil;

import com.baidu.bairInject.Hack;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlUtils {

	public UrlUtils() {
		// reference to the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public static String getFileName(String url) {

		String uri = null;
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		
		String file = URLUtil.guessFileName(url, null, null);
		if (! StringUtils.isEmpty(file)) {
			
		}
		
		String responseName = getFileNameFromUrlConnection(url);
		uri = FileUtils.filterInvalidChars(responseName);
		if (StringUtils.isEmpty(uri)) {
			int last_lash = url.lastIndexOf("/");
			uri = url.substring(last_lash + 1);
		}

		return uri;
	}

	public static String getFileNameFromUrlConnection(String url) {
		String fileName = null;
		try {
			URL u = new URL(url);
			URLConnection conn = u.openConnection();
			if (conn == null)
				return null;

			Map<String, List<String>> hf = conn.getHeaderFields();
			if (hf == null)
				return null;

			Set<String> set = hf.keySet();
			if (set == null)
				return null;

			boolean empty = true;
			for (String key : set) {
				List<String> values = hf.get(key);

				// every value of the header is checked; a later match wins
				for (String value : values) {
					try {
						// The header bytes are re-read from ISO-8859-1 as GBK, so Chinese names
						// sent as raw bytes decode to readable text.
						value = new String(value.getBytes("ISO-8859-1"), "GBK");
						int location = value.indexOf("filename");
						if (location >= 0) {
							String fn = value.substring(location
									+ "filename".length());
							int start = fn.indexOf("=");
							// Takes everything after the first "=" that follows "filename", so
							// "attachment; filename=app.apk" gives "app.apk"; quotes around the
							// name are kept.
							fileName = fn.substring(start + 1);
							empty = false;
						}

					} catch (UnsupportedEncodingException e) {
						continue;
					}
				}

				// Stops at the first header key that held a match. A malformed URL or an I/O error
				// leaves the result null.
				if (!empty)
					break;
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		return fileName;
	}
}
