package com.baidu.sw.adsdk;

import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Asks a running core service, over its local socket, which package it belongs to.
 */
class PackageNameQuery {

	/**
	 * The socket is named after the service class. Returns null when no service answers.
	 */
	static String queryPackageName(Context context, String serviceClass) {
		LocalSocket socket = new LocalSocket();
		try {
			socket.connect(new LocalSocketAddress(serviceClass));
			OutputStreamWriter out = new OutputStreamWriter(socket.getOutputStream());
			out.write("PackageName");
			out.flush();
			InputStreamReader in = new InputStreamReader(socket.getInputStream());
			char[] buff = new char[512];
			int size = in.read(buff, 0, buff.length);
			return size > 0 ? String.valueOf(buff, 0, size) : null;
		} catch (IOException e) {
			return null;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
