/*
 * Wraps one java.net connection, plain or TLS, behind a single set of methods so callers need not
 * know the scheme. openConnection picks which of the two fields is live and sets secure to match;
 * each later call branches on secure and forwards to that field. Callers therefore open first,
 * then apply settings such as certificates, timeouts, method and headers, then connect and read
 * the response, and finally disconnect. The other field is always null after a successful open.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bair.ext.common.util.url.UrlHelper;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;
import com.baidu.bairInject.Hack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

class HttpConnection
{
  /**
   * Exactly one of these two is non-null while connected; secure says which.
   */
  private HttpURLConnection httpConnection;
  private HttpsURLConnection httpsConnection;
  private Object lock = new Object();
  /**
   * Holds the URL exactly as passed to openConnection, not the normalized form.
   */
  private String url = "";
  /**
   * Written under lock in setMode but only stored and returned here.
   */
  private int mode = 0;
  private boolean secure = false;

  public HttpConnection()
  {
    Class<Hack> hack = Hack.class;
  }

  /**
   * Returns false, and logs, when normalizing or parsing the URL or opening the connection throws
   * an IOException; no network traffic happens until connect.
   */
  public boolean openConnection(String paramString)
  {
    try
    {
      String normalizedUrl = UrlHelper.normalize(paramString);
      URL localURL = new URL(normalizedUrl);
      if (localURL.getPath().equals(""))
      {
        localURL = new URL(normalizedUrl + "/");
      }
      // Any protocol other than "http" goes down the TLS branch and is cast to HttpsURLConnection.
      if (localURL.getProtocol().equals("http"))
      {
        this.httpConnection = ((HttpURLConnection)localURL.openConnection());
        this.httpsConnection = null;
        this.secure = false;
      }
      else
      {
        this.httpsConnection = ((HttpsURLConnection)localURL.openConnection());
        this.httpConnection = null;
        this.secure = true;
      }
      this.url = paramString;
      return true;
    }
    catch (IOException localIOException)
    {
      this.httpConnection = null;
      HttpNetworkLog.info("open connection" + localIOException.toString());
      return false;
    }
  }

  /**
   * Only drops the references and clears secure; it does not call disconnect. Call disconnect
   * before close if the socket should be released, because afterwards disconnect finds both fields
   * null and does nothing.
   */
  public boolean close()
  {
    if ((this.httpConnection != null) || (this.httpsConnection != null))
    {
      this.httpConnection = null;
      this.httpsConnection = null;
      this.secure = false;
      return true;
    }
    return false;
  }

  public int getMode()
  {
    return this.mode;
  }

  public boolean setMode(int paramInt)
  {
    synchronized (this.lock)
    {
      this.mode = paramInt;
      return true;
    }
  }

  public boolean isConnected()
  {
    return (this.httpConnection != null) || (this.httpsConnection != null);
  }

  /**
   * True only for a connected TLS connection whose first server certificate has a subject DN
   * string exactly equal to the argument. The certificates are only available after the handshake,
   * so call this after connect; before that, or when the peer is unverified, the result is false.
   */
  public boolean verifyServerCert(String paramString)
  {
    if ((isConnected()) && (isSecure()))
    {
      try
      {
        Certificate[] arrayOfCertificate = this.httpsConnection.getServerCertificates();
        if ((arrayOfCertificate != null) && (arrayOfCertificate.length > 0)
            && (((X509Certificate)arrayOfCertificate[0]).getSubjectDN().toString().equals(paramString)))
          return true;
      }
      catch (SSLPeerUnverifiedException localSSLPeerUnverifiedException)
      {
        return false;
      }
    }
    return false;
  }

  public boolean isSecure()
  {
    return this.secure;
  }

  /**
   * Builds a TLS socket factory from an optional client key store (opened with the given password)
   * and an optional trust store, and installs it on the HTTPS connection. It does nothing for a
   * plain connection, and it must run before connect for the factory to take effect. A store that
   * fails to load is logged and skipped.
   */
  public void setSslCertificates(KeyStore paramKeyStore1, String paramString, KeyStore paramKeyStore2)
  {
    TrustManager[] arrayOfTrustManager = null;
    if (!this.secure)
      return;
    KeyManagerFactory localKeyManagerFactory = null;
    if (paramKeyStore1 != null)
    {
      try
      {
        localKeyManagerFactory = KeyManagerFactory.getInstance("X509");
        localKeyManagerFactory.init(paramKeyStore1, paramString.toCharArray());
      }
      catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
      {
        HttpNetworkLog.error("No the algorithm " + localNoSuchAlgorithmException.toString());
      }
      catch (KeyStoreException localKeyStoreException)
      {
        HttpNetworkLog.error("keys error " + localKeyStoreException.toString());
        localKeyManagerFactory = null;
      }
      catch (UnrecoverableKeyException localUnrecoverableKeyException)
      {
        HttpNetworkLog.error("keys error " + localUnrecoverableKeyException.toString());
        localKeyManagerFactory = null;
      }
    }
    TrustManagerFactory localTrustManagerFactory = null;
    if (paramKeyStore2 != null)
    {
      try
      {
        localTrustManagerFactory = TrustManagerFactory.getInstance("X509");
        localTrustManagerFactory.init(paramKeyStore2);
      }
      catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
      {
        HttpNetworkLog.error("No the algorithm " + localNoSuchAlgorithmException.toString());
      }
      catch (KeyStoreException localKeyStoreException)
      {
        HttpNetworkLog.error("Certificate error " + localKeyStoreException.toString());
        localTrustManagerFactory = null;
      }
    }
    // With neither store usable, the connection keeps its default socket factory.
    if ((localKeyManagerFactory == null) && (localTrustManagerFactory == null))
      return;
    SSLContext localSSLContext;
    try
    {
      localSSLContext = SSLContext.getInstance("TLS");
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      HttpNetworkLog.error("No the algorithm " + localNoSuchAlgorithmException.toString());
      return;
    }
    try
    {
      // A null key or trust manager array makes SSLContext fall back to its provider's defaults
      // for that side, so passing only a trust store still sends no client certificate.
      localSSLContext.init(localKeyManagerFactory != null ? localKeyManagerFactory.getKeyManagers() : null,
          localTrustManagerFactory != null ? localTrustManagerFactory.getTrustManagers() : arrayOfTrustManager, null);
    }
    catch (KeyManagementException localKeyManagementException)
    {
      HttpNetworkLog.error("keymanager execption " + localKeyManagementException.toString());
      return;
    }
    this.httpsConnection.setSSLSocketFactory(localSSLContext.getSocketFactory());
  }

  /**
   * Requires a successful openConnection; with both fields null this throws NullPointerException.
   * The same holds for every forwarding method below.
   */
  public void connect()
    throws IOException
  {
    if (this.secure)
    {
      this.httpsConnection.connect();
      return;
    }
    this.httpConnection.connect();
  }

  /**
   * Like the other setters below, this has to be called before connect, because HttpURLConnection
   * rejects these changes once connected.
   */
  public void setDoInput(boolean paramBoolean)
  {
    if (this.secure)
    {
      this.httpsConnection.setDoInput(paramBoolean);
      return;
    }
    this.httpConnection.setDoInput(paramBoolean);
  }

  public void setDoOutput(boolean paramBoolean)
  {
    if (this.secure)
    {
      this.httpsConnection.setDoOutput(paramBoolean);
      return;
    }
    this.httpConnection.setDoOutput(paramBoolean);
  }

  public void setConnectTimeout(int paramInt)
  {
    if (this.secure)
    {
      this.httpsConnection.setConnectTimeout(paramInt);
      return;
    }
    this.httpConnection.setConnectTimeout(paramInt);
  }

  /**
   * Does nothing when the field matching secure is null, so it can be called after a failed open.
   */
  public void disconnect()
  {
    if (this.secure)
    {
      if (this.httpsConnection != null)
      {
        this.httpsConnection.disconnect();
        return;
      }
    }
    else
      if (this.httpConnection != null)
      {
        this.httpConnection.disconnect();
        return;
      }
  }

  /**
   * Enables streaming the request body in chunks of the given size instead of buffering it to
   * learn the length; it must be set before getOutputStream.
   */
  public void setChunkedStreamingMode(int paramInt)
  {
    if (this.secure)
    {
      this.httpsConnection.setChunkedStreamingMode(paramInt);
      return;
    }
    this.httpConnection.setChunkedStreamingMode(paramInt);
  }

  public void setRequestProperty(String paramString1, String paramString2)
  {
    if (this.secure)
    {
      this.httpsConnection.setRequestProperty(paramString1, paramString2);
      return;
    }
    this.httpConnection.setRequestProperty(paramString1, paramString2);
  }

  public OutputStream getOutputStream()
    throws IOException
  {
    if (this.secure)
      return this.httpsConnection.getOutputStream();
    return this.httpConnection.getOutputStream();
  }

  public InputStream getInputStream()
    throws IOException
  {
    if (this.secure)
      return this.httpsConnection.getInputStream();
    return this.httpConnection.getInputStream();
  }

  /**
   * Returns 0 when the response has no Last-Modified header.
   */
  public long getLastModified()
  {
    if (this.secure)
      return this.httpsConnection.getLastModified();
    return this.httpConnection.getLastModified();
  }

  public void setDefaultUseCaches(boolean paramBoolean)
  {
    if (this.secure)
    {
      this.httpsConnection.setDefaultUseCaches(paramBoolean);
      return;
    }
    this.httpConnection.setDefaultUseCaches(paramBoolean);
  }

  /**
   * Sends the request if it has not been sent yet, then blocks until the status line is read.
   */
  public int getResponseCode()
    throws IOException
  {
    if (this.secure)
      return this.httpsConnection.getResponseCode();
    return this.httpConnection.getResponseCode();
  }

  public void setReadTimeout(int paramInt)
  {
    if (this.secure)
    {
      this.httpsConnection.setReadTimeout(paramInt);
      return;
    }
    this.httpConnection.setReadTimeout(paramInt);
  }

  /**
   * Returns -1 when the length is unknown, for example with a chunked response.
   */
  public int getContentLength()
  {
    if (this.secure)
      return this.httpsConnection.getContentLength();
    return this.httpConnection.getContentLength();
  }

  /**
   * Throws ProtocolException for a method name HttpURLConnection does not accept.
   */
  public void setRequestMethod(String paramString)
    throws ProtocolException
  {
    if (this.secure)
    {
      this.httpsConnection.setRequestMethod(paramString);
      return;
    }
    this.httpConnection.setRequestMethod(paramString);
  }
}
