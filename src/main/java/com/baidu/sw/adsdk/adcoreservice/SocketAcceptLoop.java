/*
 * Accept loop for the service's local server socket. It answers one short text request per
 * connection and then closes the connection. A client that sends exactly PackageName gets the
 * service's package name back; any other text is logged and left unanswered. The loop ends when
 * accept throws, for example once the server socket is closed, or when the quit flag is seen after
 * an accept.
 */
package com.baidu.sw.adsdk.adcoreservice;

import android.net.LocalSocket;

import com.baidu.bairInject.Hack;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

class SocketAcceptLoop implements Runnable {

	final ADCoreService service;

	SocketAcceptLoop(ADCoreService s)
	{
		service = s;
		// Resolve the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}
	@Override
	public void run() {
		LocalSocket s = null;

		while (true) 
		{
			try {
				s = service.mServerSocket.accept();
			} catch (IOException ex) {
				LogHelper.logError("ADCoreServiceSocket","LocalServerSocket is closing, stop accept()!");
				return;
			}

			// The flag is checked only after accept returns, so a quit request takes effect at the
			// next connection, which is closed unanswered.
			if (service.mQuitThread == true)
			{
				try {
					s.close();
				} catch (IOException e) {
				}
				break;
			}

			try
			{
				InputStreamReader in = new InputStreamReader(s.getInputStream());
				OutputStreamWriter out = new OutputStreamWriter(s.getOutputStream());
				
				char buff[] = new char[512];
				
				// A single read of at most 512 chars, so a request split across reads is compared
				// by its first part only.
				int size = in.read(buff, 0, 512);
				
				// -1 means the peer closed without sending. continue still runs the finally block,
				// so the socket is closed.
				if (size < 0 || size > 512)
				{
					continue;	
				}
				String operation = String.valueOf(buff, 0, size);
				
				LogHelper.logDebug("ADCoreServiceSocket","LocalServerSocket operation:" + operation);
				
				// Matching is exact and case-sensitive; trailing whitespace or a newline makes the
				// request fall through unanswered.
				switch(operation)
				{
				case "PackageName":
				{
					buff = service.getPackageName().toCharArray();
					
					out.write(buff, 0, buff.length);
					out.flush();
				}
					break;
				}

			}
			catch (IOException ex) {
			    ex.printStackTrace();
			} finally {
				try {
					s.close();
				} catch (IOException e) {
				}
			}			
		}

		LogHelper.logDebug("ADCoreServiceSocket", "Quit accept thread().");
		// Reset on the quit path only, so a later loop starts with the flag cleared.
		service.mQuitThread = false;
	}
}
