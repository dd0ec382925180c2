package com.baidu.bair.ext.hotfix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.baidu.bair.impl.hotfix.HotfixManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

@RunWith(RobolectricTestRunner.class)
public class BairHotfixTest {

    private Application app;
    private File patchDir;
    private final byte[] dex = "dex\n035\0 patch classes".getBytes();

    @Before
    public void setUp() throws Exception {
        Field instance = HotfixManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        patchDir = new File(HotfixManager.getInstance(app).getPatchDir());
    }

    /** A patch signed with the key of assets/rsa_public_key.pem is extracted and its version taken. */
    @Test
    public void signedPatchIsExtractedAndApplied() throws Exception {
        writePatch("fix1.apk", "1.3.0.1310", "1.3.0.1310");
        BairHotfix.init(app);
        assertEquals("1.3.0.1310", BairHotfix.getCurVersionName());
        File extracted = new File(new File(app.getFilesDir(), "BairHotfix"), "fix1.dex");
        assertArrayEquals(dex, readAll(extracted));
        assertTrue(new File(patchDir, "fix1.apk").exists());
    }

    /** A patch whose header differs from what was signed is deleted and not applied. */
    @Test
    public void tamperedPatchIsDeleted() throws Exception {
        writePatch("fix2.apk", "1.3.0.1311", "1.3.0.9999");
        BairHotfix.init(app);
        assertFalse(new File(patchDir, "fix2.apk").exists());
        assertFalse(new File(new File(app.getFilesDir(), "BairHotfix"), "fix2.dex").exists());
        assertFalse("1.3.0.1311".equals(BairHotfix.getCurVersionName()));
    }

    private void writePatch(String name, String version, String signedVersion) throws Exception {
        String pkg = app.getPackageName();
        long timestamp = 1000L;
        String[] metadata = {pkg, "", "9", "*", "*"};
        StringBuilder content = new StringBuilder().append(name).append(signedVersion).append(timestamp)
                .append(dex.length);
        for (String m : metadata) {
            content.append(m);
        }
        content.append(new String(new byte[] {0, 1}));
        Signature signer = Signature.getInstance("SHA1WithRSA");
        signer.initSign(privateKey());
        signer.update(content.toString().getBytes());
        String sign = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("BAIRPATCH".getBytes());
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(timestamp).array());
        writeString(out, name);
        writeString(out, version);
        for (String m : metadata) {
            writeString(out, m);
        }
        writeInt(out, -1);
        writeInt(out, dex.length);
        out.write(dex);
        writeString(out, sign);
        patchDir.mkdirs();
        FileOutputStream file = new FileOutputStream(new File(patchDir, name));
        file.write(out.toByteArray());
        file.close();
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array(), 0, 4);
    }

    private static void writeString(ByteArrayOutputStream out, String value) throws Exception {
        byte[] bytes = value.getBytes();
        writeInt(out, bytes.length);
        out.write(bytes);
    }

    private PrivateKey privateKey() throws Exception {
        String pem = new String(readAll(getClass().getResourceAsStream(
                "/com/baidu/bair/impl/hotfix/test_private_key.pem")));
        byte[] der = Base64.decode(pem.replaceAll("-----[A-Z ]+-----", ""), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    private static byte[] readAll(File file) throws Exception {
        return readAll(new java.io.FileInputStream(file));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
