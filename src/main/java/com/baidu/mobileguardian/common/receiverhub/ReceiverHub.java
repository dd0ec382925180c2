/*
 * A process-wide singleton that owns six event subjects in a fixed array indexed by the
 * RECEIVER_SUBJECT_ID constants. Broadcast receivers fetch their subject by id and dispatch into
 * it, and listeners register on that same subject. All six are built eagerly on first getInstance;
 * the battery one is a BatteryReceiverSubject and the rest are plain ReceiverSubjects.
 */
package com.baidu.mobileguardian.common.receiverhub;

import android.content.Context;

import com.baidu.mobileguardian.common.receiverhub.receivers.BatteryReceiverSubject;

/**
 * receiver hub
 */
public class ReceiverHub {
    /**
     * Array size and bound for ids 0 to 5; adding a subject means a new id below this and a larger
     * value here.
     */
    public final static int MAX_SUBJECT_COUNT = 6;
    public final static int RECEIVER_SUBJECT_ID_BATTERY = 0;
    public final static int RECEIVER_SUBJECT_ID_NETWORK = 1;
    public final static int RECEIVER_SUBJECT_ID_MODULE_UPDATE = 2;
    public final static int RECEIVER_SUBJECT_ID_CLOUD_CONTROL = 3;
    public final static int RECEIVER_SUBJECT_ID_NOTIFICATION_EVENT = 4;
    public final static int RECEIVER_SUBJECT_ID_SMS_DATA_RECOVERY = 5;
    
    private Context appContext = null;
    
    private ReceiverSubject[] subjects = null;
    
    private static volatile ReceiverHub instance = null;
    private ReceiverHub(Context context) {
        // The application context is kept, not the caller's, so the singleton never holds an
        // Activity alive.
        appContext = context.getApplicationContext();
        
        subjects = new ReceiverSubject[MAX_SUBJECT_COUNT];
        
        batterySubject = new BatteryReceiverSubject(appContext);
        subjects[RECEIVER_SUBJECT_ID_BATTERY] = batterySubject;
        
        this.networkSubject = new ReceiverSubject();
        subjects[RECEIVER_SUBJECT_ID_NETWORK] = this.networkSubject;
        
        this.moduleUpdateSubject = new ReceiverSubject();
        subjects[RECEIVER_SUBJECT_ID_MODULE_UPDATE] = this.moduleUpdateSubject;
        
        this.cloudControlSubject = new ReceiverSubject();
        subjects[RECEIVER_SUBJECT_ID_CLOUD_CONTROL] = cloudControlSubject;

        this.notificationEventSubject = new ReceiverSubject();
        subjects[RECEIVER_SUBJECT_ID_NOTIFICATION_EVENT] = notificationEventSubject;

        this.brainDataSubject = new ReceiverSubject();
        subjects[RECEIVER_SUBJECT_ID_SMS_DATA_RECOVERY] = this.brainDataSubject;
    }

    /**
     * get receiver subject by id
     * @return    ReceiverSubject, or null if the id is out of range
     */
    public ReceiverSubject getSubject(int subjectId) {
        if (subjectId < 0 || subjectId >= MAX_SUBJECT_COUNT) {
            return null;
        }
        return this.subjects[subjectId];
    }
    
    // battery receiver subject
    private BatteryReceiverSubject batterySubject = null;
    // network subject
    private ReceiverSubject networkSubject = null;
    // app update subject
    private ReceiverSubject moduleUpdateSubject = null;
    // cloud control subject
    private ReceiverSubject cloudControlSubject = null;
    /**
     * Field initialisers run before the constructor body wherever they sit, so these nulls never
     * overwrite the subjects assigned above.
     */
    private ReceiverSubject notificationEventSubject = null;
    private ReceiverSubject brainDataSubject = null;

    /**
     * create receiver hub singleton object
     */
    public static ReceiverHub getInstance(Context context) {
        // Double-checked locking: volatile publishes a fully built hub, and the inner check stops
        // two threads from both building one. Later calls ignore their context.
        if(instance == null) {
            synchronized(ReceiverHub.class) {
                if (instance == null){
                    instance = new ReceiverHub(context);
                }
            }
        }
        return instance;
    }
}
