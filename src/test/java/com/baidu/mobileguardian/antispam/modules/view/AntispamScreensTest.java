package com.baidu.mobileguardian.antispam.modules.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.provider.CallLog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.MissedCallLog;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.AntispamListProvider;
import com.baidu.mobileguardian.antispam.engine.AntispamSettings;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDbManager;
import com.baidu.mobileguardian.antispam.engine.db.MarkRecord;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.modules.radialtimepicker.RadialTimePickerDialog;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.modules.usermark.LabelStore;
import com.baidu.mobileguardian.antispam.view.StrangerAddListener;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AntispamScreensTest {

    @Before
    public void setUp() throws Exception {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
        // the database manager is a process singleton: an earlier test's holds that test's numbers
        LoopbackCloud.newProcess(AntiSpamDbManager.class);
    }

    /** The one-key optimize list opens the main screen by its action; the gear opens the settings. */
    @Test
    public void mainScreenOpensByActionAndLeadsToSettings() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.baidu.mobileguardian.antispam.action.STATE_ANTISPAM_MAIN");
        intent.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertEquals(AntispamShow.class.getName(), info.activityInfo.name);

        AntispamShow show = Robolectric.buildActivity(AntispamShow.class, intent).setup().get();
        assertEquals(2, show.mPager.getAdapter().getCount());
        show.findViewById(R.id.setBtn).performClick();
        Intent next = shadowOf(show).getNextStartedActivity();
        assertEquals(AntispamSettingCenter.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("comeFrom", 0));
    }

    /** The settings centre's spinner sets the block mode (its third entry is smart mode, 4), and its
     *  rows open the settings screens. */
    @Test
    public void settingCentreSetsModeAndOpensScreens() {
        Context context = RuntimeEnvironment.getApplication();
        AntispamSettingCenter center = Robolectric.buildActivity(AntispamSettingCenter.class).setup().get();
        ((Spinner) center.findViewById(R.id.block_mode_spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, AntispamSettings.getInstance(context).getBlockMode());

        int[] rows = {R.id.time_rule, R.id.black_list, R.id.white_list, R.id.block_return,
                R.id.float_window_manage, R.id.useDefineLabelManage};
        Class<?>[] screens = {AntispamSetTimeSetActivity.class, AntispamSettingBlackList.class,
                AntispamWhiteList.class, AntispamBlockReturnSetting.class,
                AntispamInOrOutWindowSetting.class, AntispamUseDefineLabelManage.class};
        for (int i = 0; i < rows.length; i++) {
            center.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A typed number goes to the black list, a typed prefix ("10086*") to the prefix list, and
     *  with fromBlackOrWhite=1 to the white list; a number is stored as calls are compared (no +86). */
    @Test
    public void typedNumbersAreAddedToBlackAndWhiteLists() {
        Context context = RuntimeEnvironment.getApplication();
        addTyped(0, "+8613900000009");
        addTyped(0, "10086*");
        addTyped(1, "+8613900000008");

        ContentBlockStore black = ContentBlockStore.getInstance(context);
        assertEquals("13900000009", black.getMarkedRecords().get(0).number);
        assertEquals("10086", black.getTrashRecords().get(0).number);
        assertTrue(AntispamSettings.getInstance(context).isBlocked("13900000008"));
    }

    private void addTyped(int fromWhere, String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AntispamBlackListAddStylerActivity.class)
                .putExtra("addStyler", fromWhere == 1 ? 2 : 4).putExtra("fromBlackOrWhite", fromWhere);
        AntispamBlackListAddStylerActivity activity =
                Robolectric.buildActivity(AntispamBlackListAddStylerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.useDefine)).setText(number);
        activity.findViewById(R.id.makesureBtnBlack).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Block mode rows store the mode; the time picker stores the do-not-disturb range. */
    @Test
    public void settingsStoreBlockModeAndTimeRange() {
        Context context = RuntimeEnvironment.getApplication();
        AntispamBlockMode mode = Robolectric.buildActivity(AntispamBlockMode.class).setup().get();
        mode.findViewById(R.id.onlyWhiteGo).performClick();
        assertEquals(2, AntispamSettings.getInstance(context).getBlockMode());

        AntispamSetTimeSetActivity time = Robolectric.buildActivity(AntispamSetTimeSetActivity.class).setup().get();
        time.onTimeSet(new RadialTimePickerDialog(), 23, 30, 6, 45);
        // the picker opens at the stored range and hands back what it shows
        time.findViewById(R.id.timeSetBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RadialTimePickerDialog picker = (RadialTimePickerDialog) time.getSupportFragmentManager()
                .findFragmentByTag("RadialTimePickerDialogFragment");
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String area = SharedPrefsManager.getInstance().getString(context, "antispam_settings", "time_block_time_area", "");
        assertEquals("23:30-06:45", area);
    }

    /** The block mode screen's label chooser, open while the device turns, can still be confirmed. */
    @Test
    public void labelChooserSurvivesRotation() {
        ActivityController<AntispamBlockMode> controller = rotatedWithDialog(AntispamBlockMode.class, R.id.labelSet);

        DialogFragment chooser = (DialogFragment) controller.get().getFragmentManager()
                .findFragmentByTag("AntispamBlockModeLabelChoose");
        chooser.getDialog().findViewById(R.id.makeSureBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getFragmentManager().findFragmentByTag("AntispamBlockModeLabelChoose") == null);
    }

    /** Starts the screen, opens its dialog with the given view and turns the device. */
    private static <T extends Activity> ActivityController<T> rotatedWithDialog(Class<T> screen, int opener) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        controller.get().findViewById(opener).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A label picked in the add screen's label tab joins the black-listed labels, a call picked
     *  in its call-log tab the black-listed numbers. */
    @Test
    public void pickedLabelAndCallAreBlackListed() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MissedCallLog.class, CallLog.AUTHORITY);
        String label = ((BlockItem) pickFirstRow(2)).number;
        assertEquals("13900000021", ((RecordItem) pickFirstRow(0)).name);

        boolean listed = false;
        for (BlockItem item : ContentBlockStore.getInstance(context).getBlockedRecords()) {
            listed |= label.equals(item.number);
        }
        assertTrue(label, listed);
        assertEquals("13900000021", ContentBlockStore.getInstance(context).getCallRecords().get(0).number);
    }

    /** Opens the add screen on a list tab, picks its first row once loaded and confirms. */
    private static Object pickFirstRow(int addStyler) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AntispamBlackListAddStylerActivity.class)
                .putExtra("addStyler", addStyler);
        AntispamBlackListAddStylerActivity activity =
                Robolectric.buildActivity(AntispamBlackListAddStylerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.antispam_listview);
        for (int i = 0; i < 50 && list.getAdapter().getCount() <= 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object row = list.getAdapter().getItem(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        activity.findViewById(R.id.makesureBtn).performClick();
        return row;
    }

    /** The contacts tab gives its list the screen's height, with the letter bar beside it. */
    @Test
    public void contactsTabListHasRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AntispamBlackListAddStylerActivity.class)
                .putExtra("addStyler", 1);
        AntispamBlackListAddStylerActivity activity =
                Robolectric.buildActivity(AntispamBlackListAddStylerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View list = activity.findViewById(R.id.antispam_recycle_listview);
        assertTrue(list.getHeight() > 0);
        assertEquals(list.getRight(), activity.findViewById(R.id.nav_id).getLeft());
    }

    /** The black list and white list screens list the numbers the add screen stored. */
    @Test
    public void listScreensShowStoredNumbers() throws InterruptedException {
        addTyped(0, "13900000019");
        addTyped(1, "13900000018");

        AntispamSettingBlackList black = Robolectric.buildActivity(AntispamSettingBlackList.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView blackList = (ListView) black.findViewById(R.id.antispam_listview_black);
        assertTrue(listed(blackList, "13900000019"));

        AntispamWhiteList white = Robolectric.buildActivity(AntispamWhiteList.class).setup().get();
        ListView whiteList = (ListView) white.findViewById(R.id.antispam_listview_black);
        for (int i = 0; i < 50 && !listed(whiteList, "13900000018"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(listed(whiteList, "13900000018"));
    }

    /** Whether a row of the list (black or white list entries; the last row is a spacer) holds the number. */
    private static boolean listed(ListView list, String number) {
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            Object item = list.getAdapter().getItem(i);
            String n = item instanceof BlockItem ? ((BlockItem) item).number : ((WhiteListItem) item).number;
            if (number.equals(n)) {
                return true;
            }
        }
        return false;
    }

    /** Picking a return tone stores it and dials the carrier code that sets it. */
    @Test
    public void returnToneIsStoredAndDialled() {
        Context context = RuntimeEnvironment.getApplication();
        AntispamBlockReturnSetting screen = Robolectric.buildActivity(AntispamBlockReturnSetting.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) screen.findViewById(R.id.block_return_spinner)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, SharedPrefsManager.getInstance().getInt(context, "antispam_settings", "block_return_voice_type", 1));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:**67*13800000000%23", dial.getDataString());
    }

    /** A label added in the user-defined label screen is offered for marking, and as a spam label
     *  it counts for the smart block mode. */
    @Test
    public void userDefinedLabelIsOfferedAndClassified() {
        Context context = RuntimeEnvironment.getApplication();
        AntispamUseDefineLabelManage screen = Robolectric.buildActivity(AntispamUseDefineLabelManage.class).setup().get();
        // what the add-label dialog sends for a new spam label
        Message msg = Message.obtain();
        msg.what = 3;
        Bundle data = new Bundle();
        data.putString("newLabel", "装修");
        data.putInt("labelType", 1);
        msg.setData(data);
        screen.handleMessage(msg);

        assertEquals(1, PhoneLabelManager.getInstance(context).classifyLabel("装修"));
        assertTrue(AntispamListProvider.getKeywordsByFrequency(context).contains("装修"));
    }

    /** A label's rename dialog, open while the device turns, still renames it. */
    @Test
    public void labelRenameSurvivesRotation() {
        ActivityController<AntispamUseDefineLabelManage> controller =
                Robolectric.buildActivity(AntispamUseDefineLabelManage.class).setup();
        Message msg = Message.obtain();
        msg.what = 3;
        Bundle data = new Bundle();
        data.putString("newLabel", "装修");
        data.putInt("labelType", 1);
        msg.setData(data);
        controller.get().handleMessage(msg);
        new LabelItemClickListener(controller.get().labelAdapter, 0).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        AddLabelDialog dialog = (AddLabelDialog) controller.get().getFragmentManager().findFragmentByTag("AddNewLabelView");
        dialog.inputEdit.setText("搬家");
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Integer> counts = LabelStore.getInstance(RuntimeEnvironment.getApplication()).getCounts();
        assertTrue(counts.containsKey("搬家"));
        assertTrue(!counts.containsKey("装修"));
    }

    /** Adding a stranger that has no local label puts it on the black list. */
    @Test
    public void strangerIsAddedToBlackList() {
        Context context = RuntimeEnvironment.getApplication();
        MarkRecord stranger = new MarkRecord();
        stranger.number = "13900000031";
        new StrangerAddListener(new ArrayAdapter<String>(context, 0), context, stranger).onClick(null);
        assertTrue(AntiSpamDataHelper.getInstance(context).isBlackNumber("13900000031"));
    }

    /** The return message dialog, open while the device turns, still sets the screen's message. */
    @Test
    public void returnMessageSurvivesRotation() {
        ActivityController<AntispamBlockReturnSetting> controller =
                rotatedWithDialog(AntispamBlockReturnSetting.class, R.id.message_context);

        AddLabelDialogFragment dialog = (AddLabelDialogFragment) controller.get().getFragmentManager()
                .findFragmentByTag("AntispamSetNewMessage");
        dialog.labelInput.setText("稍后回电");
        dialog.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("稍后回电", ((TextView) controller.get().findViewById(R.id.msgContext)).getText().toString());
    }
}
