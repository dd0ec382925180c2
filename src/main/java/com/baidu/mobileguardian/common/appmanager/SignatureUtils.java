/*
 * Produces compact fingerprints of signing data. One is a 32-bit value folded from the MD5 of an
 * installed package's first signature; the other is an MD5 hex string over the .SF signature files
 * inside an APK. Both methods are static and keep no state. getApkSignatureMd5 uses
 * ZipEntryNameComparator so its result does not depend on the order of entries in the archive.
 */
package com.baidu.mobileguardian.common.appmanager;

import android.content.pm.Signature;

import com.baidu.mobileguardian.common.utils.FileHashUtils;
import com.baidu.mobileguardian.common.utils.FileUtils2;

import java.io.Closeable;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SignatureUtils {
    /**
     * 返回签名文件里的hash值，一般情况下不用考虑multi-signers的情况，只取第一个
     * @return 错误码:-1，code值32位，故取long
     */
    public static long getSignatureHash(Signature[] signatures) {
        // Null or empty input yields 0, whereas a missing or short MD5 string makes parseHash
        // return -1.
        if (signatures == null || signatures.length == 0) {
            return 0;
        }
        
        // Only the first signer counts; the bytes of its character form are taken in the platform
        // default charset.
        String s = signatures[0].toCharsString();
        String md5 = FileHashUtils.getMd5(s.getBytes());
        return parseHash(md5);
    }

    private static long parseHash(String hash) {
        // Stays -1 when hash is null or shorter than 32 characters. Only characters 8 through 23
        // are read. Example: for the slice ffffffff00000001, high is 4294967295 and low is 1; the
        // sum 4294967296 is masked to 0.
        long value = -1;
        if (hash!=null && hash.length() >= 32) {
            String s = hash.substring(8, 24);
            
            // the two 8-digit halves are summed, keeping the low 32 bits
            long high = 0;
            for (int i = 0; i < 8; i++) {
                high = high * 16 + Integer.parseInt(s.substring(i ,i + 1), 16);
            }
            
            long low = 0;
            for (int i = 8; i < s.length(); i++) {
                low = low * 16 + Integer.parseInt(s.substring(i ,i + 1), 16);
            }
            
            value = (low + high) & 0xffffffffL;
        }
        return value;
    }
    
    /**
     * Returns null on any exception, such as an unreadable path.
     */
    public static String getApkSignatureMd5(String apkPath) {
    	// 1. get all the signature files
    	Vector<InputStream> tempVector = new Vector<InputStream>();
    	List<ZipEntry> signFiles = new ArrayList<ZipEntry>();
    	ZipFile zip = null;
    	InputStream seqStream = null;
	    try {
			zip = new ZipFile(apkPath);
	    	Enumeration<? extends ZipEntry> entries = zip.entries();
	    	while (entries.hasMoreElements()) {
	    		ZipEntry z = entries.nextElement();
	    		String name = z.getName().trim();
	    		
	    		if(z.isDirectory() || !name.startsWith("META-INF")) {
	    			continue;
	    		}
	    		
	    		String nameInMetaInf = name.replace("META-INF/", "");
	    		// Looks only at top-level META-INF entries. Example: META-INF/CERT.RSA maps to
	    		// META-INF/CERT.SF, which is added only if that entry exists.
	    		if (!nameInMetaInf.contains("/")) {
	    			if (nameInMetaInf.endsWith(".RSA") || nameInMetaInf.endsWith(".DSA")) {
	    				String relatedSignFile= name.substring(0, name.length() - 4) + ".SF";
	    				ZipEntry relatedZip = zip.getEntry(relatedSignFile);
	    				if (relatedZip != null) {
	    					signFiles.add(relatedZip);
	    				}
	    			}
	    		}
	    	}
	
	    	// Sorting by name fixes the order in which the files are concatenated.
	    	Collections.sort(signFiles, new ZipEntryNameComparator());
	    	for (ZipEntry z : signFiles) {
				tempVector.add(zip.getInputStream(z));
			}
	    	
	    	// The .SF files are read back to back as one stream; if none were found, the digest
	    	// covers empty input instead of failing.
	    	seqStream = new SequenceInputStream(tempVector.elements());
	    	MessageDigest digest = MessageDigest.getInstance("MD5");  
	    	byte[] buffer = new byte[32 * 1024];
	    	int n;
	    	while ((n = seqStream.read(buffer)) != -1) {
	    		digest.update(buffer, 0, n);
	    	}
	    	
	    	return FileHashUtils.toHex(digest.digest());
	    } catch (Exception e) {
	    } finally {
	    	// Runs on both success and failure, after the return value has been computed.
	    	FileUtils2.closeQuietly((Closeable) seqStream);
	    	FileUtils2.closeQuietly(zip);
	    }
	    return null;
    }
}
