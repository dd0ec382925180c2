package com.baidu.mobileguardian.modules.deepclean.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.baidu.mobileguardian.common.QueryProvider;
import com.baidu.mobileguardian.common.executor.ThreadPoolsSupport;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Camera photos on Robolectric's external storage, listed by a MediaStore stand-in, and the deep
 * clean photo scan over them (DeepCleanManager.init + scan, as DCMainActivity and
 * DCMainListFragment start it).
 */
public final class ScannedPhotos {
    private ScannedPhotos() {
    }

    /** The images table the photo scan queries: _id, date_modified, _size, _data, orientation. */
    public static class Media extends QueryProvider {
        static final List<File> photos = new ArrayList<File>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                File f = photos.get(i);
                cursor.addRow(new Object[] {i + 1, f.lastModified() / 1000, f.length(), f.getPath(), 0});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    /**
     * An 800x600 photo of noise (the largest picture size of Robolectric's camera) at full JPEG
     * quality without chroma subsampling, so it is over 1 MiB; modified at the given time.
     */
    public static File photo(String name, long lastModified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 800; x++) {
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(1f);
        IIOMetadata meta = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param);
        Element tree = (Element) meta.getAsTree("javax_imageio_jpeg_image_1.0");
        NodeList components = tree.getElementsByTagName("componentSpec");
        for (int i = 0; i < components.getLength(); i++) {
            ((Element) components.item(i)).setAttribute("HsamplingFactor", "1");
            ((Element) components.item(i)).setAttribute("VsamplingFactor", "1");
        }
        meta.setFromTree("javax_imageio_jpeg_image_1.0", tree);
        ImageOutputStream out = ImageIO.createImageOutputStream(file);
        writer.setOutput(out);
        writer.write(null, new IIOImage(image, null, meta), param);
        out.close();
        assertTrue(file.length() > 1024 * 1024);
        file.setLastModified(lastModified);
        return file;
    }

    /**
     * Runs the deep clean photo scan over the photos and waits for its last step, the progress of
     * the screenshot category reaching 1.
     */
    public static CategoryItem scan(Application app, File... photos) throws Exception {
        // the scan runs on the pools of this test's process, not on those an earlier test left busy
        ThreadPoolsSupport.newProcess();
        Media.photos.clear();
        for (File photo : photos) {
            Media.photos.add(photo);
        }
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        DeepCleanManager manager = DeepCleanManager.getInstance();
        manager.init(app);
        manager.scan();
        CategoryItem photoModule = DeepCleanManager.getScanPresenter(app).getHandler(131340);
        long deadline = System.currentTimeMillis() + 20000;
        while (photoModule.findCategory(256).getProgress() < 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(photoModule.findCategory(256).getProgress() >= 1);
        return photoModule;
    }
}
