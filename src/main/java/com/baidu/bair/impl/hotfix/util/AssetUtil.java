/*
 * Copies or reads files bundled in the app's assets. extractAsset writes an asset into a directory
 * once and reuses that file on later calls, while readAsset returns an asset's whole content as
 * text.
 */
package com.baidu.bair.impl.hotfix.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetUtil {

  public static String extractAsset(Context context, String assetName, File extractDir) throws IOException {
    File out = new File(extractDir, assetName);
    // An existing file is returned as it is, even if the asset has changed, so the caller must
    // delete a stale copy to refresh it.
    if (!out.exists()) {
      InputStream in = context.getAssets().open(assetName);
      OutputStream outputStream = null;
      try {
        outputStream = new FileOutputStream(out);
        copyStream(in, outputStream);
        outputStream.close();
        outputStream = null;
      } catch (IOException e) {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (IOException ignored) {
          }
        }
        // The partly written file is removed because the exists check would otherwise return it on
        // the next call.
        out.delete();
        throw e;
      } finally {
        try {
          in.close();
        } catch (IOException ignored) {
        }
      }
    }
    return out.getAbsolutePath();
  }

  private static void copyStream(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[1024];
    int len;
    while((len = in.read(buffer)) != -1){
      out.write(buffer, 0, len);
    }
  }

  public static String readAsset(Context context, String assetName) throws IOException {
    InputStream in = context.getAssets().open(assetName);
    if (in == null) {
      throw new IOException();
    }
    byte[] buffer = new byte[1024];
    StringBuffer text = new StringBuffer();
    int len;
    while ((len = in.read(buffer)) != -1) {
      // Each chunk is decoded on its own with the platform default charset.
      text.append(new String(buffer, 0, len));
    }
    in.close();
    return text.toString();
  }

}
