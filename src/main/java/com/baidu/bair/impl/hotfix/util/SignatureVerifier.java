/*
 * Checks a SHA1withRSA signature over a string, using a PEM public key and a Base64 signature. Any
 * failure, such as a bad key, bad Base64 or a mismatch, gives false instead of an exception.
 */
package com.baidu.bair.impl.hotfix.util;

import com.baidu.bair.ext.common.util.Base64Util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {
  public static boolean verify(String content, String sign, String publickey) {
    try {
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      // the .pem text without its BEGIN/END lines is the Base64 of the key
      byte[] encodedKey = Base64Util.decode(publickey.replaceAll("-----[A-Z ]+-----", ""));
      PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

      java.security.Signature signature = java.security.Signature.getInstance("SHA1WithRSA");

      signature.initVerify(pubKey);
      // getBytes uses the platform default charset, so the signer must have encoded the content
      // the same way.
      signature.update( content.getBytes() );

      boolean bverify = signature.verify( Base64Util.decode(sign ) );
      return bverify;

    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
