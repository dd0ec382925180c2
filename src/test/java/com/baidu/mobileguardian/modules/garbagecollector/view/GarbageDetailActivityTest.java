package com.baidu.mobileguardian.modules.garbagecollector.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GarbageDetailActivityTest {

    /** GarbageMain opens the detail page with a junk path: it lists the entries directly under it. */
    @Test
    public void listsEntriesUnderTheJunkPath() throws Exception {
        AppStartSupport.start();
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        new File(root, "sub").mkdirs();
        FileOutputStream out = new FileOutputStream(new File(root, "a.log"));
        out.write(new byte[1536]);
        out.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarbageDetailActivity.class);
        intent.putExtra(GarbageDetailActivity.PATH_KEY, root.getAbsolutePath());
        intent.putExtra(GarbageDetailActivity.NAME_KEY, "日志");
        GarbageDetailActivity activity = Robolectric.buildActivity(GarbageDetailActivity.class, intent).setup().get();

        assertEquals("日志", ((TextView) activity.findViewById(R.id.menu_title)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.detail_listv);
        assertEquals(2, list.getAdapter().getCount());
        FileInfo log = (FileInfo) list.getAdapter().getItem(
                ((FileInfo) list.getAdapter().getItem(0)).name.equals("a.log") ? 0 : 1);
        assertEquals(1536, log.size);
    }
}
