package com.baidu.mobileguardian.modules.garbagecollector.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.engine.configure.ConfigureManager;
import com.baidu.mobileguardian.engine.configure.ConfigureType;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GarbageExpandableAdapterTest {

    /** Unchecking a junk category white-lists it (the next scan leaves it unchecked); checking it again removes it. */
    @Test
    public void uncheckedCategoryIsWhiteListedAndCheckingRemovesIt() {
        Application app = AppStartSupport.start();
        ArrayList<TrashItem> groups = new ArrayList<TrashItem>();
        groups.add(new TrashItem("缓存垃圾", R.drawable.cache_icon, "应用缓存", false, 0));
        TrashGroupItem row = new TrashGroupItem("Foo", R.drawable.cache_icon, 0, true, false, true);
        TrashCategory category = new TrashCategory("Thumbs", 0, "", "", true, 1, "FooThumbs");
        row.children.add(category);
        ArrayList<ArrayList<TrashGroupItem>> children = new ArrayList<ArrayList<TrashGroupItem>>();
        children.add(new ArrayList<TrashGroupItem>());
        children.get(0).add(row);
        GarbageExpandableAdapter adapter = new GarbageExpandableAdapter(app,
                new int[]{R.layout.expand_group, R.layout.collapse_group},
                new int[]{R.layout.expand_item, R.layout.collapse_item}, 0, groups, children);
        final List<Integer> sent = new ArrayList<Integer>();
        adapter.setCallback(new OnMessageClickListener() {
            @Override
            public void onClick(Message message) {
                sent.add(message.what);
            }
        });

        View item = adapter.getChildView(0, 1, false, null, new FrameLayout(app));
        item.findViewById(R.id.child_item_container).performClick();
        assertFalse(category.checked);
        assertTrue(ConfigureManager.getInstance(app).getNamesOfType(ConfigureType.eType1).contains("FooThumbs"));

        item.findViewById(R.id.child_item_container).performClick();
        assertTrue(category.checked);
        assertFalse(ConfigureManager.getInstance(app).getNamesOfType(ConfigureType.eType1).contains("FooThumbs"));
        assertEquals(2, sent.size());
        assertEquals(4, (int) sent.get(0));
    }
}
