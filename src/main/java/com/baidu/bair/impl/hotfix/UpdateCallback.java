/*
 * Receives the results of the hotfix update task and moves a downloaded patch into HotfixManager's
 * patch folder, where the next load will scan it. The stored update version advances only when the
 * reported version is newer and every move succeeded. A failed move therefore leaves the stored
 * version unchanged.
 */
package com.baidu.bair.impl.hotfix;

import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.bair.impl.svc.config.ConfigManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class UpdateCallback implements CompletionListener {

    final HotfixChannel owner;

    UpdateCallback(final HotfixChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(final int version, final HashMap<String, UpdateItem> map) {
        // Versions not above the stored one are ignored, so a repeated notification for the same
        // version does nothing.
        if (ConfigManager.getInstance().getInt("BairHotfix_UpdateFileVersion",0) < version) {
            boolean moved = true;

            if (map != null) {
                final Set<String> keys = map.keySet();
                final Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    // Only the entry under this key is treated as a hotfix patch; other entries
                    // are left where they were downloaded.
                    if (key.equals("100001")) {
                        UpdateItem dr = map.get(key);
                        HotfixLog.info("hotfix patch download : " + dr.getFilePath());
                        try {
                            File file = new File(dr.getFilePath());
                            // getInstance(null) depends on HotfixManager having already been
                            // created with a real Context. The file keeps its downloaded name
                            // inside the patch folder.
                            FileUtils2.moveFile(file, (HotfixManager.getInstance(null).getPatchDir() + "/" + file.getName()));
                        } catch (IOException e) {
                            HotfixLog.info("move file failed ");
                            moved = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            moved = false;
                        }
                    }
                }
            }

            // A null map leaves moved true, so the version is recorded even though nothing was
            // moved.
            if (moved) {
                ConfigManager.getInstance().putInt("BairHotfix_UpdateFileVersion", version);
            }
        }

    }
}
