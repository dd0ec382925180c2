package com.baidu.bair.impl.bairplugin.parser;

import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;

import com.baidu.bair.impl.bairplugin.intent.PluginPackage;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a plugin apk's manifest: package (the plugin name), versionName (its label) and the
 * launcher activity (its main class, kept as the descriptor's package name).
 */
public class PluginParser {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * @return the descriptor, or null when the manifest can't be read
     */
    public static PluginPackage parse(String path) {
        XmlResourceParser parser = null;
        try {
            AssetManager assets = AssetManager.class.newInstance();
            int cookie = (Integer) AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
            if (cookie == 0) {
                return null;
            }
            parser = assets.openXmlResourceParser(cookie, "AndroidManifest.xml");
            PluginPackage plugin = new PluginPackage();
            String activity = null;
            String mainActivity = null;
            boolean main = false;
            boolean launcher = false;
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("manifest".equals(tag)) {
                        plugin.setName(parser.getAttributeValue(null, "package"));
                        plugin.setLabel(parser.getAttributeValue(ANDROID_NS, "versionName"));
                    } else if ("activity".equals(tag)) {
                        activity = parser.getAttributeValue(ANDROID_NS, "name");
                        main = false;
                        launcher = false;
                    } else if ("action".equals(tag)) {
                        main |= "android.intent.action.MAIN".equals(parser.getAttributeValue(ANDROID_NS, "name"));
                    } else if ("category".equals(tag)) {
                        launcher |= "android.intent.category.LAUNCHER".equals(parser.getAttributeValue(ANDROID_NS, "name"));
                    }
                } else if (type == XmlPullParser.END_TAG && "activity".equals(parser.getName())) {
                    if (mainActivity == null && main && launcher) {
                        mainActivity = activity;
                    }
                    activity = null;
                }
            }
            if (mainActivity != null && mainActivity.startsWith(".") && plugin.getName() != null) {
                mainActivity = plugin.getName() + mainActivity;
            }
            plugin.setPackageName(mainActivity);
            plugin.setMainClass(mainActivity);
            plugin.setEnabled(true);
            return plugin;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }
}
