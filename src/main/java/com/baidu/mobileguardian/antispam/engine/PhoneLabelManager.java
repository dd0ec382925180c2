/*
 * Central singleton for phone-number labels: it maps label ids to display names, classifies label
 * names, reads cached and user-marked labels through content providers, and queries the cloud for
 * fresh labels. getInstance stores the application context and runs init, which fills the static
 * label tables and hands a CloudRefreshTask to TaskScheduler. That task and refresh both call
 * loadCloudConfig to pull tuning values and switches from CloudControlManager. requestCloudLabel
 * posts a LabelUpdateTask, which calls fetchCloudLabels, notifies the listeners list and writes
 * the result back to the PhoneLabel or PublicNumber provider.
 */
package com.baidu.mobileguardian.antispam.engine;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.util.SparseArray;

import com.baidu.bair.ext.svc.storage.DataChunk;
import com.baidu.mobileguardian.antispam.engine.db.MarkedPhoneLabel;
import com.baidu.mobileguardian.antispam.engine.db.PhoneLabel;
import com.baidu.mobileguardian.antispam.modules.usermark.LabelStore;
import com.baidu.mobileguardian.antispam.util.AntiSpamConstants;
import com.baidu.mobileguardian.common.cloudcontrol.CloudControlManager;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.network.CloudQueryManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.TaskScheduler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhoneLabelManager {

    /**
     * Shared with LabelUpdateTask, which uses it to reach the content resolver.
     */
    static Context appContext;

    private static PhoneLabelManager instance;

    public static PhoneLabelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PhoneLabelManager.class) {
                if (instance == null) {
                    instance = new PhoneLabelManager();
                    // Assigned only when the instance is first created; contexts passed to later
                    // calls are ignored.
                    PhoneLabelManager.appContext = context;
                    instance.init();
                }
            }
        }
        return instance;
    }

    /**
     * Built-in id-to-name table; customLabelNames replaces it entirely in getLabelName and
     * getLabelId whenever it holds any entry.
     */
    private static final SparseArray<String> labelNames = new SparseArray<>();
    private static final SparseArray<String> customLabelNames = new SparseArray<>();

    /**
     * Filled once in init; classifyLabel consults only spamLabelNames and serviceLabelNames.
     */
    private static final ArrayList<Integer> spamLabelIds = new ArrayList<>();
    private static final ArrayList<String> spamLabelNames = new ArrayList<>();
    private static final ArrayList<Integer> otherLabelIds = new ArrayList<>();
    private static final ArrayList<Integer> serviceLabelIds = new ArrayList<>();
    private static final ArrayList<String> serviceLabelNames = new ArrayList<>();
    private static final ArrayList<Integer> extraLabelIds = new ArrayList<>();
    private static final ArrayList<Integer> financeLabelIds = new ArrayList<>();
    private static final ArrayList<Integer> reservedLabelIds = new ArrayList<>();

    public static String labelOther = "其他";
    public static String labelUnknown = "未知";
    public static String labelRinging = "响铃一声";
    public static String labelFraud = "诈骗";
    public static String labelInsurance = "保险";
    public static String labelFinance = "金融";
    public static String labelIntermediary = "中介";
    public static String labelHeadhunting = "猎头";
    public static String labelAdvertising = "广告";
    public static String labelTakeaway = "外卖";
    public static String labelExpress = "快递";
    public static String labelHarassment = "骚扰";

    /**
     * Id -1 maps to the unknown label; a report-based result also keeps this id when no report has
     * a positive count.
     */
    public static int noLabelId = -1;
    public static int ringingLabelId = 0;
    public static int fraudLabelId = 1;
    public static int insuranceLabelId = 2;
    public static int financeLabelId = 3;
    public static int intermediaryLabelId = 4;
    public static int headhuntingLabelId = 5;
    public static int advertisingLabelId = 6;
    public static int takeawayLabelId = 7;
    public static int expressLabelId = 8;
    public static int harassmentLabelId = 9;

    private CloudRefreshTask refreshTask;

    /**
     * Raw cloud values stay 0 until loadCloudConfig finds a non-empty setting; the getters apply
     * floors or defaults.
     */
    private int cloudCountThreshold = 0;
    private int cloudIntervalMillis = 0;
    private int cloudBatchSize = 0;
    private int cloudQueryLimit = 0;
    private int cloudTimeoutSeconds = 0;

    /**
     * Each switch is true until a cloud value is found for it.
     */
    private boolean localLabelEnabled = true;
    private boolean cloudLabelEnabled = true;
    private boolean nameLookupEnabled = true;
    private boolean reportEnabled = true;
    private boolean debugEnabled = true;

    private void init() {
        initLabelNames();
        initSpamLabelLists();
        initServiceLabelIds();
        refreshTask = new CloudRefreshTask(this);
        // Handed to TaskScheduler with a 60 * 1000 ms argument; until the task runs, the getters
        // return their defaults and all switches are true.
        TaskScheduler.schedule(refreshTask, 60 * 1000L);
    }

    /**
     * Cancels the scheduled refresh; refresh can still reload the settings on demand afterward.
     */
    public void stop() {
        TaskScheduler.cancel(refreshTask);
        refreshTask = null;
    }

    public void refresh() {
        loadCloudConfig();
    }

    private void initLabelNames() {
        labelNames.put(noLabelId, labelUnknown);
        labelNames.put(ringingLabelId, labelRinging);
        labelNames.put(fraudLabelId, labelFraud);
        labelNames.put(insuranceLabelId, labelInsurance);
        labelNames.put(financeLabelId, labelFinance);
        labelNames.put(intermediaryLabelId, labelIntermediary);
        labelNames.put(headhuntingLabelId, labelHeadhunting);
        labelNames.put(advertisingLabelId, labelAdvertising);
        labelNames.put(takeawayLabelId, labelTakeaway);
        labelNames.put(expressLabelId, labelExpress);
        labelNames.put(harassmentLabelId, labelHarassment);
    }

    /**
     * Ids and names are added in the same order, so index i of spamLabelIds matches index i of
     * spamLabelNames; otherLabelIds and serviceLabelNames pair up the same way.
     */
    private void initSpamLabelLists() {
        spamLabelIds.add(fraudLabelId);
        spamLabelIds.add(financeLabelId);
        spamLabelIds.add(intermediaryLabelId);
        spamLabelIds.add(advertisingLabelId);
        spamLabelIds.add(harassmentLabelId);

        spamLabelNames.add(labelFraud);
        spamLabelNames.add(labelFinance);
        spamLabelNames.add(labelIntermediary);
        spamLabelNames.add(labelAdvertising);
        spamLabelNames.add(labelHarassment);

        otherLabelIds.add(insuranceLabelId);
        otherLabelIds.add(headhuntingLabelId);
        otherLabelIds.add(takeawayLabelId);
        otherLabelIds.add(expressLabelId);

        serviceLabelNames.add(labelInsurance);
        serviceLabelNames.add(labelHeadhunting);
        serviceLabelNames.add(labelTakeaway);
        serviceLabelNames.add(labelExpress);
    }

    private void initServiceLabelIds() {
        financeLabelIds.add(insuranceLabelId);
        financeLabelIds.add(headhuntingLabelId);
        financeLabelIds.add(takeawayLabelId);
        financeLabelIds.add(harassmentLabelId);
    }

    /**
     * Each key is fetched separately and overwrites its field only when the returned string is
     * non-empty, so a missing key keeps the previous or default value. Integer.parseInt throws
     * NumberFormatException on a non-numeric value, which leaves that field and every later
     * setting unread in this call.
     */
    final void loadCloudConfig() {
        String intCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.cloudControlTimeKey);
        if (intCloudValue != null && intCloudValue.length() > 0) {
            cloudCountThreshold = Integer.parseInt(intCloudValue);
        }
        intCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.addContactTimeKey);
        if (intCloudValue != null && intCloudValue.length() > 0) {
            cloudIntervalMillis = Integer.parseInt(intCloudValue);
        }
        intCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.showBlockControlDayKey);
        if (intCloudValue != null && intCloudValue.length() > 0) {
            cloudBatchSize = Integer.parseInt(intCloudValue);
        }
        intCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.spamTypeTimeKey);
        if (intCloudValue != null && intCloudValue.length() > 0) {
            cloudQueryLimit = Integer.parseInt(intCloudValue);
        }
        intCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.notSpamTypeTimeKey);
        if (intCloudValue != null && intCloudValue.length() > 0) {
            cloudTimeoutSeconds = Integer.parseInt(intCloudValue);
        }

        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
        // non-empty value, such as "1", turns the switch off.
        String strCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.addContactAction);
        if (strCloudValue != null && strCloudValue.length() > 0) {
            localLabelEnabled = Boolean.parseBoolean(strCloudValue);
        }
        strCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.makeSureMarkAction);
        if (strCloudValue != null && strCloudValue.length() > 0) {
            cloudLabelEnabled = Boolean.parseBoolean(strCloudValue);
        }
        strCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.makeRemarkAction);
        if (strCloudValue != null && strCloudValue.length() > 0) {
            nameLookupEnabled = Boolean.parseBoolean(strCloudValue);
        }
        strCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.addBlackAction);
        if (strCloudValue != null && strCloudValue.length() > 0) {
            reportEnabled = Boolean.parseBoolean(strCloudValue);
        }
        strCloudValue = CloudControlManager.getInstance(appContext).getCloudValueByKey(7,
                AntiSpamConstants.rejectContinueAction);
        if (strCloudValue != null && strCloudValue.length() > 0) {
            debugEnabled = Boolean.parseBoolean(strCloudValue);
        }
    }

    /**
     * Floor of 2: a stored 0 or 1 gives 2, and a stored 5 gives 5.
     */
    public int getCloudCountThreshold() {
        return cloudCountThreshold > 2 ? cloudCountThreshold : 2;
    }

    public int getCloudIntervalMillis() {
        // Floor of two minutes: a stored 60000 gives 120000, and a stored 300000 is kept.
        return cloudIntervalMillis > 2 * 60 * 1000 ? cloudIntervalMillis : 2 * 60 * 1000;
    }

    public int getCloudBatchSize() {
        // 0 means unset and gives 7; any other value, even a negative one, is returned as is.
        return cloudBatchSize == 0 ? 7 : cloudBatchSize;
    }

    public int getCloudQueryLimit() {
        // 0 means unset and gives 1.
        return cloudQueryLimit == 0 ? 1 : cloudQueryLimit;
    }

    public int getCloudTimeoutSeconds() {
        // 0 means unset and gives 3.
        return cloudTimeoutSeconds == 0 ? 3 : cloudTimeoutSeconds;
    }

    public boolean isLocalLabelEnabled() {
        return localLabelEnabled;
    }

    public boolean isCloudLabelEnabled() {
        return cloudLabelEnabled;
    }

    public boolean isNameLookupEnabled() {
        return nameLookupEnabled;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * SparseArray.get falls back to labelUnknown for an id missing from the active table; for
     * example, 6 gives labelAdvertising and 42 gives labelUnknown.
     */
    public String getLabelName(int labelId) {
        if (customLabelNames.size() > 0) {
            return customLabelNames.get(labelId, labelUnknown);
        }
        return labelNames.get(labelId, labelUnknown);
    }

    /**
     * Reverse lookup by linear search. SparseArray.indexOfValue compares with ==, so a name
     * matches only if it is the same String instance held in the table, such as one of the label
     * constants. Null, empty or unmatched names give noLabelId.
     */
    public int getLabelId(String labelName) {
        int labelId = noLabelId;

        if (labelName != null && labelName.length() > 0) {
            if (customLabelNames.size() > 0) {
                int pos = customLabelNames.indexOfValue(labelName);
                if (pos != -1) {
                    labelId = customLabelNames.keyAt(pos);
                }
            } else {
                int pos = labelNames.indexOfValue(labelName);
                if (pos != -1) {
                    labelId = labelNames.keyAt(pos);
                }
            }
        }

        return labelId;
    }

    /**
     * Receives results from LabelUpdateTask; add and remove lock the list, and add ignores
     * duplicates.
     */
    ArrayList<LabelListener> listeners = new ArrayList<LabelListener>();

    public void addListener(LabelListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(LabelListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Returns the user's mark from the first matching MarkedPhoneLabel row, or null when there is
     * no row or the query throws.
     */
    public String queryLocalMarkedLabel(String number){
        String label = null;
        String selectString = "number= ?";
        String[] params = new String[] { number };
        Cursor cursor = null;
        try {
            long nTimeStart = System.currentTimeMillis();
            cursor = appContext.getContentResolver().query(MarkedPhoneLabel.uri, MarkedPhoneLabel.columns, selectString, params, null);
            if (cursor != null && cursor.moveToNext()) {
                // Column 3 holds the label id; noLabelId means a free-text label whose text is in
                // column 2, and any other id is turned into a display name.
                int labelId = cursor.getInt(3);
                if (labelId == noLabelId) {
                    label = cursor.getString(2);
                } else {
                    label = getLabelName(labelId);
                }
            }
            // The elapsed query time is logged for each lookup.
            long nTimeEnd = System.currentTimeMillis();
            Log.i("PhoneLabel", "getLocalMarkedLabel: " + String.valueOf(nTimeEnd - nTimeStart));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return label;
    }
    /**
     * Deletes every marked row whose label text equals the argument; failures are only logged.
     */
    public void deleteMarkedLabel(String label){
        String[] args = {label};
        try {
           appContext.getContentResolver().delete(MarkedPhoneLabel.uri, "label =?", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the cached cloud label from the first matching PhoneLabel row, with labelId from
     * column 2 and count from column 3. It returns null when there is no row or the query fails.
     */
    public LabelInfo queryLocalLabelInfo(String number) {
        LabelInfo info = null;
        String selectString = "number= ?";
        String[] params = new String[] { number };
        Cursor cursor = null;
        try {
            long nTimeStart = System.currentTimeMillis();
            
        	Log.i("PhoneLabel", PhoneLabel.uri.toString());
        	cursor = appContext.getContentResolver().query(PhoneLabel.uri, PhoneLabel.columns, selectString, params, null);

            if (cursor != null && cursor.moveToNext()) {
                info = new LabelInfo();
                info.labelId = cursor.getInt(2);
                info.count = cursor.getInt(3);
                info.phoneNumber = number;
            }
            long nTimeEnd = System.currentTimeMillis();
            Log.i("PhoneLabel", "getLocalDbLabel: " + String.valueOf(nTimeEnd - nTimeStart));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }

    /*
     * 返回号码类型
     * 1:骚扰标记类
     * 2:业务服务类
     * 其他情况由LabelStore判定
     */
    public int classifyLabel(String label)
    {
        // Names are matched with equals: a spam name gives 1 and a service name gives 2. A null
        // label matches neither and goes to LabelStore.
        for (int i = 0; i < spamLabelNames.size(); i++)
            if (spamLabelNames.get(i).equals(label))
                return 1;

        for (int i = 0; i < serviceLabelNames.size(); i++)
            if (serviceLabelNames.get(i).equals(label))
                return 2;

        // Any other label is classified by the value LabelStore.getCount returns for it.
        return LabelStore.getInstance(appContext).getCount(label);
    }


    /**
     * Returns at once; the lookup, listener calls and cache write happen on a background thread
     * from ThreadPools.
     */
    public void requestCloudLabel(String number, boolean notifyListeners) {
        LabelUpdateTask task = null;

        task = new LabelUpdateTask(this, number, notifyListeners);
        ThreadPools.getInstance().postBkg(task);
    }


    /**
     * Queries the cloud for all numbers in one request and fills labelInfos in the same index
     * order. It returns true only when the status is 0 and the reply holds r.response. A null
     * labelInfos, a non-zero status or any exception gives false. Slots for numbers absent from
     * the reply are left untouched.
     */
    boolean fetchCloudLabels(String[] numbers, LabelInfo[] labelInfos) {
        boolean queryOk = false;
        try {
            DataChunk dc;
            int returnCode = 0;
            
            if(labelInfos != null) {
				String phs = "";
				// Joins the numbers with commas; for example, {"123","456"} becomes "123,456".
				for (int i = 0; i < numbers.length; i++) {
					phs += numbers[i];
					if (i != numbers.length - 1)
						phs += ",";
				}
				// The request body is {typeKey: numberQueryKey, msgKey: {numbers: joined list}}.
				JSONObject json = new JSONObject();
				json.put(AntiSpamConstants.typeKey, AntiSpamConstants.numberQueryKey);

				JSONObject json2 = new JSONObject();
				json2.put("numbers", phs);
				json.put(AntiSpamConstants.msgKey, json2);
				dc = CloudQueryManager.getInstance(appContext).query(json.toString(),
						4094, AntiSpamConstants.queryTimeoutMs);
				// A status of 0 is success, and bytes then hold the JSON response.
				returnCode = dc.status;
				if (returnCode == 0) {
					// Expected shape: {r: {response: {number: {reports: [...]} or {poi: {name,
					// address}}}}}.
					JSONObject response = new JSONObject(new String(dc.bytes));
					if (response.has("r")) {
						JSONObject r = response.getJSONObject("r");
						if (r.has("response")) {
							JSONObject resp = r.optJSONObject("response");
							for (int i = 0; i < numbers.length; i++) {
								if (resp.has(numbers[i])) {
									JSONObject o = resp.optJSONObject(numbers[i]);

									// A reports entry takes precedence over poi. It starts with
									// labelId noLabelId and count 0, so an empty array or all-zero
									// counts yield count 0.
									if (o.has("reports")) {
										labelInfos[i] = new LabelInfo();
										labelInfos[i].labelId = noLabelId;
										labelInfos[i].phoneNumber = numbers[i];
										labelInfos[i].count = 0;
										JSONArray reports = o.optJSONArray("reports");
										int count = 0;
										// keep the label reported most often
										for (int j = 0; j < reports.length(); j++) {
											// Strict > keeps the first of equal maxima; for
											// example, reports (id 6, count 3), (id 9, count 5),
											// (id 1, count 5) give labelId 9 and count 5.
											JSONObject obj = reports.getJSONObject(j);
											if (obj != null && obj.getInt("count") > count) {
												count = obj.getInt("count");
												labelInfos[i].labelId = obj.getInt("id");
												labelInfos[i].count = obj.getInt("count");
											}
										}
									}else{
										// Without reports, a poi entry gives a name-and-address
										// result whose count stays -1 from the constructor.
										if(o.has("poi")){
											JSONObject poi = o.optJSONObject("poi");
											labelInfos[i] = new LabelInfo();
											labelInfos[i].phoneNumber = numbers[i];
											labelInfos[i].name = poi.getString("name");
											labelInfos[i].address = poi.getString("address");
										}
									}
								}
							}
							// Set only after the loop, so an exception while parsing any number
							// leaves this false even though earlier slots may already be filled.
							queryOk = true;
						}
					}
				} else {
					queryOk = false;
					LogUtils2.logError(AntiSpamConstants.logTag,
							"getCloudLabelinf of " + phs + " return error " + dc.status);
				}
                
            }

        }catch (Exception ex) {

        }
        return queryOk;
    }
}
