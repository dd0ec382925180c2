/*
 * Refreshes the cached label of one number from the cloud on a background thread. The task asks
 * PhoneLabelManager.fetchCloudLabels for a one-slot result and may notify the manager's listeners.
 * It then syncs local storage: the PhoneLabel row is deleted when there is no result or a zero
 * count, a PhoneLabel row is inserted for a positive count, and a PublicNumber row is inserted for
 * a name-only result. When the fetch reports failure, nothing changes and the existing cache entry
 * stays.
 */
package com.baidu.mobileguardian.antispam.engine;

import android.content.ContentValues;
import android.util.Log;

import com.baidu.mobileguardian.antispam.engine.db.PhoneLabel;
import com.baidu.mobileguardian.antispam.engine.db.PublicNumber;

class LabelUpdateTask implements Runnable {
    final PhoneLabelManager manager;
    final String phoneNumber;
    final boolean notifyListeners;

    LabelUpdateTask(PhoneLabelManager manager, String number, boolean notifyListeners) {
        this.manager = manager;
        this.phoneNumber = number;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public void run() {

        LabelInfo[] info = new LabelInfo[1];


        String[] phoneNumbers = new String[1];
        phoneNumbers[0] = phoneNumber;

        // Both arrays have one slot, so info[0] is the result for the single number sent.
        if (manager.fetchCloudLabels(phoneNumbers, info)) {
            if (notifyListeners) {
                for (LabelListener listener : manager.listeners) {
                    // Count 0 means reports existed but none had a positive count, so it is not
                    // passed on; name-only results (count -1) are.
                    if(info[0] != null && info[0].count!=0){
                        listener.onLabelInfo(info[0]);
                    }
                }
            }

            // Null here means the reply had no entry for the number, or an entry with neither
            // reports nor poi.
            if (info[0] == null ) {
                String selection = "number= ?";
                String[] args = {phoneNumber};
                PhoneLabelManager.appContext.getContentResolver().delete(PhoneLabel.uri, selection, args);
            } else if (info[0] != null && info[0].count != -1) {
                if (info[0].count == 0) {
                    String selection = "number = ? ";
                    String[] args = {phoneNumber};
                    try {
                        PhoneLabelManager.appContext.getContentResolver().delete(PhoneLabel.uri, selection, args);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ContentValues values = new ContentValues();
                    values.put("number", info[0].phoneNumber);
                    values.put("labelid", info[0].labelId);
                    values.put("count", info[0].count);
                    PhoneLabelManager.appContext.getContentResolver().insert(PhoneLabel.uri, values);
                }
            }else if(info[0] != null && info[0].name != null){
                ContentValues values = new ContentValues();
                values.put("number", info[0].phoneNumber);
                values.put("name", info[0].name);
                Log.i("PhoneLabel", "run: asyncUpdatePhoneLabel--" + info[0].name);
                PhoneLabelManager.appContext.getContentResolver().insert(PublicNumber.uri, values);
            }
        }
    }
}
