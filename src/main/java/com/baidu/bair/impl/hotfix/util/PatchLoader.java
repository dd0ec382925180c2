/*
 * Finds, checks and unpacks patch files. scanPatches opens every file in a directory and requires
 * the magic prefix. It parses the header with parsePatch and verifies the signature, deleting any
 * file that fails, then sorts the survivors by timestamp. extractDex copies a patch's dex payload,
 * which starts headerSize bytes into the file, to a dex directory, or reuses an earlier copy whose
 * two sampled marker bytes still match.
 */
package com.baidu.bair.impl.hotfix.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PatchLoader {

  private Context context;

  /**
   * Every patch file begins with these ASCII bytes, and parsePatch counts their length into
   * headerSize.
   */
  private static String magic = "BAIRPATCH";

  public PatchLoader(Context context) {
    this.context = context;
  }

  public List<PatchFile> scanPatches(String patchDir) {
    List<PatchFile> result = new LinkedList<PatchFile>();
    File file = new File(patchDir);
    File[] files = file.listFiles();
    if (files != null) {
      for (File f : files) {
        try {
          byte[] bytes = new byte[magic.length()];
          // On a magic match this stream is handed on to parsePatch, positioned just after the
          // magic, and parsePatch closes it.
          FileInputStream fis = new FileInputStream(f);
          int len = fis.read(bytes, 0, magic.length());
          // A file shorter than the magic or with a different prefix is deleted; an empty file
          // reads -1 and is deleted as well.
          if (len > 0 && new String(bytes, 0, len).equals(magic)) {
            PatchFile patch = parsePatch(fis);
            if (patch != null) {
              if (verifySignature(patch)) {
                patch.fileName = f.getName();
                result.add(patch);
              } else {
                f.delete();
              }
            } else {
              f.delete();
              Log.e("BairHotFix", "file " + f.getAbsolutePath() + " wrong format delete!");
            }
          } else {
            f.delete();
            Log.e("BairHotFix", "file " + f.getAbsolutePath() + " is not BariHotfix patch delete!");
          }
        } catch (FileNotFoundException e) {
          Log.e("BairHotFix", "file " + f.getAbsolutePath() + " is not exists ");
        } catch (IOException e) {
          Log.e("BairHotFix", "read " + f.getAbsolutePath() + " failed");
        }
      }
    }
    Collections.sort(result, new PatchComparator());
    return result;
  }

  /**
   * Rebuilds the signed text by joining the header fields in a fixed order with no separators, so
   * timestamp 5 followed by dataLength 12 adds "512". The signature must cover exactly this
   * string, so any change to the order or the fields makes every existing patch fail.
   */
  private boolean verifySignature(PatchFile patch) {
    boolean verified;
    try {
      // The key is read from assets on every call, and a read failure counts as a failed
      // verification.
      String publicKey = AssetUtil.readAsset(context, "rsa_public_key.pem");
      verified = SignatureVerifier.verify(
        new StringBuffer()
          .append(patch.packageName)
          .append(patch.versionName)
          .append(patch.timestamp)
          .append(patch.dataLength)
          .append(patch.metadata.packageName)
          .append(patch.metadata.minVersion)
          .append(patch.metadata.maxVersion)
          .append(patch.metadata.channel)
          .append(patch.metadata.subChannel)
          .append((new String(patch.markers))).toString(),
        patch.signature,
        publicKey);
    } catch (IOException e) {
      Log.d("BairHotfix", "get public key failed");
      verified = false;
    }

    return verified;
  }

  /**
   * Reads the header fields in file order and adds each field's byte count to headerSize, so that
   * extractDex can skip straight to the dex data. Strings are a 4-byte little-endian length
   * followed by that many bytes. Any exception, including a failed cast, makes the method return
   * null.
   */
  private PatchFile parsePatch(FileInputStream input) {
    try {
      PatchFile patch = new PatchFile();
      ValueHolder holder = new ValueHolder();
      byte[] buffer = new byte[4096];

      patch.headerSize = magic.length();
      patch.headerSize += readLong(input, buffer, holder);
      patch.timestamp = (Long) holder.value;

      patch.headerSize += readString(input, buffer, holder);
      patch.packageName = (String) holder.value;

      patch.headerSize += readString(input, buffer, holder);
      patch.versionName = (String) holder.value;

      PatchMetadata metadata = new PatchMetadata();
      patch.headerSize += readString(input, buffer, holder);
      metadata.packageName = (String) holder.value;
      patch.headerSize += readString(input, buffer, holder);
      metadata.minVersion = (String) holder.value;
      patch.headerSize += readString(input, buffer, holder);
      metadata.maxVersion = (String) holder.value;
      patch.headerSize += readString(input, buffer, holder);
      metadata.channel = (String) holder.value;
      patch.headerSize += readString(input, buffer, holder);
      metadata.subChannel = (String) holder.value;
      patch.metadata = metadata;

      // Dependencies are length-prefixed strings ended by a length of -1, and the terminator's 4
      // bytes still count toward headerSize.
      patch.dependencies = new LinkedList<String>();
      while (true) {
        patch.headerSize += readInt(input, buffer, holder);
        int size = (Integer) holder.value;
        if (-1 == size) {
          break;
        } else {
          input.read(buffer, 0, size);
          patch.headerSize += size;
          patch.dependencies.add(new String(buffer, 0, size));
        }
      }

      patch.headerSize += readInt(input, buffer, holder);
      patch.dataLength = (Integer) holder.value;
      // After the length come the dex data and then the signature; the data is not copied here,
      // and only two of its bytes are sampled.
      if (patch.dataLength > 0) {
        // calculate markers
        if (patch.dataLength > 300) {
          // For dataLength 1234, step1 and step2 are both 34, so the bytes at data offsets 34 and
          // 69 become the markers. The final skip of 1234 - 70 = 1164 then ends exactly at the end
          // of the data.
          int step1 = patch.dataLength % 100;
          int step2 = patch.dataLength % 200;
          input.skip(step1);
          input.read(patch.markers, 0, 1);
          input.skip(step2);
          input.read(patch.markers, 1, 1);
          input.skip(patch.dataLength - (step1 + step2 + 2));
        } else {
          // Small payloads get the fixed markers 0 and 1, which extractDex assigns the same way,
          // so an existing small dex always matches.
          patch.markers[0] = 0;
          patch.markers[1] = 1;
          input.skip(patch.dataLength);
        }
      } else {
        input.close();
        return null;
      }

      // The signature's length is left out of headerSize because headerSize only has to reach the
      // start of the dex data.
      readString(input, buffer, holder);
      patch.signature = (String) holder.value;
      input.close();
      return patch;
    } catch (Exception e) {
      Log.e("BairHotFix", "file format except");
      return null;
    }
  }

  /**
   * Returns the dex path, or null when an argument is missing, the package name has no dot or the
   * copy fails. The file is named after packageName without its last segment, so "com.example.app"
   * gives "com.example.dex".
   */
  public String extractDex(String patchDir, PatchFile patch, String dexDir) {
    if (patch == null || dexDir == null || patchDir == null) {
      return null;
    } else {
      int index = patch.packageName.lastIndexOf(".");
      if (-1 == index) {
        return null;
      }

      String dexName = patch.packageName.substring(0, index) + ".dex";
      File patchfile = new File(patchDir, patch.fileName);
      File dexfile = new File(dexDir, dexName);

      if (dexfile.exists()) {
        try {
          if (patch.dataLength <= 0) {
            dexfile.delete();
            return null;
          }
          // The existing dex is sampled at the same offsets that parsePatch used on the payload.
          FileInputStream fis = new FileInputStream(dexfile);

          byte[] markers = new byte[2];

          if (patch.dataLength > 300) {
            int step1 = patch.dataLength % 100;
            int step2 = patch.dataLength % 200;
            fis.skip(step1);
            fis.read(markers, 0, 1);
            fis.skip(step2);
            fis.read(markers, 1, 1);
          } else {
            markers[0] = 0;
            markers[1] = 1;
          }
          fis.close();
          // reuse the existing dex only if its sampled bytes match the patch
          if (markers[0] != patch.markers[0] || markers[1] != patch.markers[1]) {
            dexfile.delete();
          } else {
            return dexfile.getAbsolutePath();
          }
        } catch (FileNotFoundException e) {
          Log.e("BairHotFix", "open exists dex failed");
        } catch (IOException e) {
          Log.e("BairHotFix", "read exists dex failed");
        }
      }

      try {
        FileInputStream fis = new FileInputStream(patchfile);
        FileOutputStream fos = new FileOutputStream(dexfile);
        // Skipping headerSize bytes passes the magic and every header field, so the stream stops
        // at the first dex byte.
        fis.skip(patch.headerSize);
        // Only dataLength bytes are copied, which leaves the trailing signature out of the dex.
        copyBytes(fis, fos, patch.dataLength);
        fis.close();
        fos.close();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        return null;
      } catch (IOException e) {
        e.printStackTrace();
        dexfile.delete();
        return null;
      }

      return dexfile.getAbsolutePath();
    }
  }

  /**
   * Splits count into whole 1024-byte blocks plus a remainder, so 2500 gives two full blocks and a
   * 452-byte tail.
   */
  private void copyBytes(InputStream is, OutputStream os, int count) throws IOException {
    byte[] buffer = new byte[1024];
    int times = count / 1024;
    int rest = count - times * 1024;
    for (int i = 0; i < times; i++) {
      os.write(buffer, 0, is.read(buffer));
    }
    if (rest > 0) {
      os.write(buffer, 0, is.read(buffer, 0, rest));
    }
  }

  /**
   * Returns length + 4, the bytes consumed. A negative length, or one above the buffer's size,
   * makes read throw, and parsePatch turns that into null.
   */
  private int readString(FileInputStream fis, byte[] buffer, ValueHolder<String> holder) throws IOException {
    int length;
    if (fis.read(buffer, 0, 4) < 0) {
      throw new IOException();
    }
    length = ByteUtils.readInt(buffer, 0);

    if (fis.read(buffer, 0, length) < 0) {
      throw new IOException();
    }
    holder.value = new String(buffer, 0, length);

    return length + 4;
  }

  /**
   * Returns 8, the bytes consumed, which parsePatch adds to headerSize.
   */
  private int readLong(FileInputStream fis, byte[] buffer, ValueHolder<Long> holder) throws IOException {
    if (fis.read(buffer, 0, 8) < 0) {
      throw new IOException();
    }
    holder.value = ByteUtils.readLong(buffer, 0);
    return 8;
  }

  private int readInt(FileInputStream fis, byte[] buffer, ValueHolder<Integer> holder) throws IOException {
    if (fis.read(buffer, 0, 4) < 0) {
      throw new IOException();
    }
    holder.value = ByteUtils.readInt(buffer, 0);
    return 4;
  }
}
