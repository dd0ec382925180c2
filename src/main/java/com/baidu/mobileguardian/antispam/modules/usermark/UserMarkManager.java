/*
 * Keeps the user's labels for phone numbers in content providers and reports label marks to a
 * cloud service. addItem and updateItem write or delete the local row. For labels in the antispam
 * type set, they also post background tasks that upload an add (type 1) or a delete (type 4) at
 * once. Uploads that fail land in the static pendingAddList or pendingDeleteList, which
 * CacheFlushTask retries; every change to a list is made while holding that list object's monitor.
 * removeItemByKey and clearItemByKey pass a number to the dialer and to the new-contact screen.
 */
package com.baidu.mobileguardian.antispam.modules.usermark;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.baidu.bair.ext.svc.storage.DataChunk;
import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.controller.AntispamListProvider;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.CallLogContract;
import com.baidu.mobileguardian.antispam.engine.db.MarkedPhoneLabel;
import com.baidu.mobileguardian.antispam.modules.markapi.ViewItemStore;
import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;
import com.baidu.mobileguardian.antispam.util.AntiSpamConstants;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.network.CloudQueryManager;
import com.baidu.mobileguardian.common.utils.TaskScheduler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMarkManager implements ViewItemStore
{
    private String logTag="UserMarkMangeImpl";

    /**
     * Static and assigned only in the private constructor, which runs once, so the context from
     * the first getInstance call is kept and later ones are ignored.
     */
    private static Context mContext=null;
    private static UserMarkManager instance=null;
    /**
     * Marks whose immediate add upload failed. Duplicates are possible because cacheAddMark
     * appends without checking, and FlushAddTask sends the whole list and clears it only on
     * success.
     */
    static ArrayList<StrangeCallViewItem> pendingAddList=new ArrayList<StrangeCallViewItem>();
    /**
     * Marks whose immediate delete upload failed, with the same append, flush and clear rules as
     * pendingAddList.
     */
    static ArrayList<StrangeCallViewItem> pendingDeleteList=new ArrayList<StrangeCallViewItem>();
    /**
     * 获取类实例
     */
    public static UserMarkManager getInstance(Context _context)
    {
        // The unlocked null test skips locking once the instance exists. The second test inside
        // the lock stops two racing first callers from each building an instance and each starting
        // its own flush loop.
        if(instance==null)
        {
            synchronized (UserMarkManager.class)
            {
                if(instance==null)
                {
                    instance=new UserMarkManager(_context);
                }
            }
        }
        return instance;
    }

    private UserMarkManager(Context _context)
    {
        mContext=_context;
        // Starting the retry loop here ties it to the single instance: the first run comes after
        // 50*1000, then CacheFlushTask reschedules itself.
        TaskScheduler.schedule(new CacheFlushTask(this), 50*1000l);
        Class<Hack> hackClass = Hack.class;
    }
    /**
     * Inserts number, label and the label's numeric id into MarkedPhoneLabel. Only for a label in
     * the antispam types, it posts two independent background tasks and waits for neither. The
     * first drops a queued delete of the same number and label, so a later flush does not also
     * report removing the mark just set. The second uploads the add.
     */
    @Override
    public void addItem(StrangeCallViewItem item)
    {
        PhoneLabelManager pManager=PhoneLabelManager.getInstance(mContext);
        int typeId=pManager.getLabelId(item.label);
        ContentValues values = new ContentValues();
        values.put("number", item.number);
        values.put("label", item.label);
        values.put("labelId", Integer.valueOf(typeId));
        mContext.getContentResolver().insert(MarkedPhoneLabel.uri, values);
        if(AntispamListProvider.getAntispamTypes(mContext.getApplicationContext()).contains(item.label)){
            ThreadPools.getInstance().postBkg(new RemoveDeleteCacheTask(this,item), 4);
            ThreadPools.getInstance().postBkg(new CacheAddTask(this, item), 4);
        }
    }
    /**
     * Deletes every MarkedPhoneLabel row whose number matches, whatever its label. For an antispam
     * label it then drops a queued add of the same mark and uploads a delete. Example: rows (N, A)
     * and (N, B) with item label A lose both rows, but only mark A is reported as deleted.
     */
    @Override
    public void updateItem(StrangeCallViewItem item)
    {
        String where = "number= ?";
        String[] args = { item.number };
        mContext.getContentResolver().delete(MarkedPhoneLabel.uri, where, args);
        if(AntispamListProvider.getAntispamTypes(mContext.getApplicationContext()).contains(item.label)){
            ThreadPools.getInstance().postBkg(new RemoveAddCacheTask(this, item), 4);
            ThreadPools.getInstance().postBkg(new CacheDeleteTask(this, item), 4);
        }
    }
    /**
     * Registers item.label with item.type through addLabel before reading the label's id, then
     * inserts the row; unlike addItem it never uploads and never touches the pending lists.
     */
    @Override
    public void replaceItem(StrangeCallViewItem item)
    {
        AntiSpamDataHelper.getInstance(this.mContext).addLabel(item.label,item.type);
        PhoneLabelManager pManager = PhoneLabelManager.getInstance(this.mContext);
        int typeId = pManager.getLabelId(item.label);
        ContentValues values = new ContentValues();
        values.put("number", item.number);
        values.put("label",item.label);
        values.put("labelId", Integer.valueOf(typeId));
        this.mContext.getContentResolver().insert(MarkedPhoneLabel.uri, values);
    }
    /**
     * Writes a call-log row holding number, item.time as the date, location and the label id to
     * CallLogContract; nothing is deleted and nothing is uploaded.
     */
    @Override
    public void removeItem(StrangeCallViewItem item)
    {
        PhoneLabelManager pManager=PhoneLabelManager.getInstance(mContext);
        int typeId=pManager.getLabelId(item.label);
        ContentValues values = new ContentValues();
        values.put("number", item.number);
        values.put("date", Long.valueOf(item.time));
        values.put("location", item.location);
        values.put("labelid", Integer.valueOf(typeId));
        mContext.getContentResolver().insert(CallLogContract.uri, values);
    }
    @Override
    public void removeItemByKey(String key)
    {
        // NEW_TASK is needed because mContext need not be an Activity, and such a start without
        // the flag throws. Any exception, such as no app for the call intent or a denied
        // permission, ends in a long toast instead of a crash.
        try
        {
            Intent intent=new Intent("android.intent.action.CALL");
            intent.setData(Uri.fromParts("tel", key, null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.mContext.startActivity(intent);

        } catch(Exception e) {
            Toast.makeText(mContext, "手机没有拨号应用", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void clearItemByKey(String key)
    {
        // Opens the new-contact screen with key in the "phone" extra; any failure to start it
        // shows a long toast.
        try {
            Intent intent=new Intent("android.intent.action.INSERT");
            intent.setType("vnd.android.cursor.dir/contact");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("phone",key);
            this.mContext.startActivity(intent);
        } catch(Exception e)
        {
            Toast.makeText(mContext, "手机没有联系人应用", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public StrangeCallViewItem findItem(String key)
    {
        return null;
    }
    /**
     * Sends {typeKey: markReportKey, msgKey: {"BigType": markTypeId, "MarkInfo": [{"number",
     * "type" as label id, "typeName" as label}, ...]}} as one request. An empty list still sends a
     * request, with an empty MarkInfo array. The network query runs synchronously, and every
     * caller shown here reaches this method through tasks posted to ThreadPools.
     */
    final boolean uploadMarks(ArrayList<StrangeCallViewItem> dataList,int markTypeId) {
        boolean result=false;
        PhoneLabelManager pManager=PhoneLabelManager.getInstance(mContext);
        JSONObject cloudRequestObject = null;
        try {
            cloudRequestObject = new JSONObject();
            cloudRequestObject.put(AntiSpamConstants.typeKey, AntiSpamConstants.markReportKey);
            JSONObject cloudRequestMsgObject = new JSONObject();
            cloudRequestMsgObject.put("BigType", markTypeId);
            JSONArray markInfoArray=new JSONArray();
            for(int i=0;i<dataList.size();i++) {
                JSONObject infoObject=new JSONObject();
                infoObject.put("number",dataList.get(i).number);
                infoObject.put("type",pManager.getLabelId(dataList.get(i).label));
                infoObject.put("typeName", dataList.get(i).label);
                markInfoArray.put(infoObject);
            }
            cloudRequestMsgObject.put("MarkInfo",markInfoArray);
            cloudRequestObject.put(AntiSpamConstants.msgKey, cloudRequestMsgObject);
            DataChunk dataChunk = CloudQueryManager
                    .getInstance(this.mContext).query(cloudRequestObject.toString(), 2, AntiSpamConstants.queryTimeoutMs);
            JSONObject serverResponseObject = null;
            // True needs all three: status 0, a top-level "r" object, and r.response exactly "OK".
            // Example: {"r":{"response":"OK"}} gives true. {"r":{}} makes responseData "" and
            // gives false, as does a body without "r" or a nonzero status.
            if(dataChunk.status == 0)
            {
                serverResponseObject = new JSONObject(new String(dataChunk.bytes));
                if(serverResponseObject.has("r"))
                {
                    String responseData = serverResponseObject.getJSONObject("r").has("response") ? serverResponseObject.getJSONObject("r").getString("response") : "";
                    if(responseData.equals("OK"))
                    {
                        result=true;
                    }
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            // Any failure, from building the JSON to reading the reply, is only printed; result
            // stays false, so callers queue or keep the marks for another try.
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Tries an immediate single-item upload with type 1 and appends the item to pendingAddList
     * only if it fails, leaving it for the next CacheFlushTask run. Marking the same number twice
     * while uploads fail queues it twice.
     */
    public void cacheAddMark(StrangeCallViewItem item) {
        ArrayList<StrangeCallViewItem> waitList=new ArrayList<StrangeCallViewItem>();
        waitList.add(item);
        boolean isUploadSuccess=uploadMarks(waitList,1);
        waitList.clear();
        if(!isUploadSuccess){
            // Taking the lock waits out any FlushAddTask upload in progress, so this append cannot
            // be wiped by that flush's clear, which ends before the lock is released.
            synchronized (pendingAddList){
                pendingAddList.add(item);
                Log.i(logTag,item.number+"--"+item.label+"加入数据库缓存addToDatabase，等待写入数据库--addToDatabase大小"+String.valueOf(pendingAddList.size())+"--deleteFromDatabase大小"+String.valueOf(pendingDeleteList.size()));
            }
        }
    }
    /**
     * Tries an immediate single-item upload with type 4 and appends the item to pendingDeleteList
     * only if it fails. Repeated failures for the same mark queue it more than once.
     */
    public void cacheDeleteMark(StrangeCallViewItem item) {
        ArrayList<StrangeCallViewItem> waitList=new ArrayList<StrangeCallViewItem>();
        waitList.add(item);
        boolean isUploadSuccess=uploadMarks(waitList,4);
        waitList.clear();
        if(!isUploadSuccess){
            synchronized (pendingDeleteList){
                pendingDeleteList.add(item);
                Log.i(logTag, item.number + "--" + item.label + "加入数据库缓存deleteFromDatabase，等待写从数据库删除--addToDatabase大小"+String.valueOf(pendingAddList.size())+"--deleteFromDatabase大小"+String.valueOf(pendingDeleteList.size()));
            }
        }
    }
    /**
     * Matches by number and label content, not object identity, so a fresh item for the same mark
     * still matches. Breaking after the first removal both avoids skipping the element that shifts
     * into slot j and leaves any second copy of the mark queued.
     */
    public void removeFromDeleteCache(StrangeCallViewItem item){
        synchronized (pendingDeleteList) {
            for (int j = 0; j < pendingDeleteList.size(); j++) {
                if (pendingDeleteList.get(j).number.equals(item.number) && pendingDeleteList.get(j).label.equals(item.label)) {
                    pendingDeleteList.remove(j);
                    Log.i(logTag,item.number+"--"+item.label+"从删除数据库缓存deleteFromDatabase中删掉--addToDatabase大小"+String.valueOf(pendingAddList.size())+"--deleteFromDatabase大小"+String.valueOf(pendingDeleteList.size()));
                    break;
                }
            }
        }
    }
    /**
     * Same first-match removal as removeFromDeleteCache, applied to pendingAddList and without
     * logging.
     */
    public void removeFromAddCache(StrangeCallViewItem item){
        synchronized (pendingAddList) {
            for (int j = 0; j < pendingAddList.size(); j++) {
                if (pendingAddList.get(j).number.equals(item.number) && pendingAddList.get(j).label.equals(item.label)) {
                    pendingAddList.remove(j);
                    break;
                }
            }
        }
    }
}
