package com.baidu.mobileguardian.antispam.modules.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.content.pm.ResolveInfo;
import android.provider.CallLog;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.mobileguardian.antispam.MissedCallLog;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.ViewLogicManager;
import com.baidu.mobileguardian.antispam.engine.LabelInfo;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.PhoneLabel;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MarkNumberTest {

    @Before
    public void setUp() throws Exception {
        // the app start of every process (MobileGuardianApp), bair's core in this process, on Wi-Fi
        BairCoreSupport.startCore();
    }

    /**
     * The detail page of a missed call shows the number; picking a label stores the user's mark and
     * uploads it to the mark server, which counts it when the app asks about the number.
     */
    @Test
    public void pickingALabelMarksTheNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer standIn = StandInServer.start();
        standIn.pointAt(context);
        RecordItem item = new RecordItem();
        item.name = "13900000001";
        item.number = "北京";
        item.time = System.currentTimeMillis();
        Intent intent = new Intent(context, AntispamMarkDetailsPage.class).putExtra("infoList", item);
        AntispamMarkDetailsPage page = Robolectric.buildActivity(AntispamMarkDetailsPage.class, intent).setup().get();
        assertEquals("139 0000 0001", ((TextView) page.findViewById(R.id.callNum)).getText().toString());

        Message msg = Message.obtain();
        msg.what = 1;
        Bundle data = new Bundle();
        data.putString(ViewLogicManager.LABEL_KEY, "诈骗");
        msg.setData(data);
        page.handleMessage(msg);

        PhoneLabelManager labels = PhoneLabelManager.getInstance(context);
        assertEquals("诈骗", labels.queryLocalMarkedLabel("13900000001"));

        for (int i = 0; i < 200 && standIn.stored("marks").list() == null; i++) {
            Thread.sleep(50);
        }
        labels.requestCloudLabel("13900000001", false);
        LabelInfo cloud = null;
        for (int i = 0; i < 200 && (cloud = labels.queryLocalLabelInfo("13900000001")) == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(labels.getLabelId("诈骗"), cloud.labelId);
        assertEquals(1, cloud.count);
        standIn.stop();
    }

    /** The detail page's "more" row opens the page of all the number's calls by its action. */
    @Test
    public void moreRowOpensAllCallLogs() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MissedCallLog.class, CallLog.AUTHORITY);
        RecordItem item = new RecordItem();
        item.name = "13900000002";
        item.time = System.currentTimeMillis();
        Intent intent = new Intent(context, AntispamMarkDetailsPage.class).putExtra("infoList", item);
        AntispamMarkDetailsPage page = Robolectric.buildActivity(AntispamMarkDetailsPage.class, intent).setup().get();

        page.findViewById(R.id.show_more_log).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        ResolveInfo info = context.getPackageManager().resolveActivity(next, 0);
        assertEquals(AntispamMarkDetailCallLogs.class.getName(), info.activityInfo.name);
        AntispamMarkDetailCallLogs logs = Robolectric.buildActivity(AntispamMarkDetailCallLogs.class, next).setup().get();
        assertEquals(1, ((ListView) logs.findViewById(R.id.antispam_allCallList)).getAdapter().getCount());
    }

    /** A new label that replaces the user's own mark takes the user's one off the shared label's count. */
    @Test
    public void newLabelTakesOldMarkOffSharedCount() {
        Context context = RuntimeEnvironment.getApplication();
        PhoneLabelManager labels = PhoneLabelManager.getInstance(context);
        ContentValues row = new ContentValues();
        row.put("number", "13900000003");
        row.put("labelid", labels.getLabelId("诈骗"));
        row.put("count", 3);
        context.getContentResolver().insert(PhoneLabel.uri, row);
        // the user's own mark is the shared label, and counts in it
        RecordItem item = new RecordItem();
        item.name = "13900000003";
        item.time = System.currentTimeMillis();
        item.checked = true;
        item.selected = true;
        item.remark = "诈骗";
        item.label = "诈骗";
        item.type = 3;
        Intent intent = new Intent(context, AntispamMarkDetailsPage.class).putExtra("infoList", item);
        AntispamMarkDetailsPage page = Robolectric.buildActivity(AntispamMarkDetailsPage.class, intent).setup().get();

        page.refreshViewPager("装修", 1);

        assertEquals(2, labels.queryLocalLabelInfo("13900000003").count);
    }
}
