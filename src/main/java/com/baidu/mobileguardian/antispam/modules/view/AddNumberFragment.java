/*
 * Screen where the user types one number, or a prefix pattern ending in '*', and submits it to a
 * block list or an SMS list. onCreate takes BlockCache's two record lists for duplicate checks.
 * onCreateView wires the field to InputTextWatcher, which enables submitButton only for acceptable
 * input. onClick then turns the text into items through getInputItems. The mode chosen by setMode
 * picks the destination: 1 hands WhiteListItems to SmsBlockStore and
 * WhiteListFragment.sharedDeleted, and any other value hands BlockItems to ContentBlockStore; a
 * successful submit finishes the hosting activity.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.PhoneRecord;
import com.baidu.mobileguardian.antispam.modules.usermark.SmsBlockStore;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class AddNumberFragment extends Fragment implements View.OnClickListener {

    private Activity activity = null;
    private InputMethodManager inputMethodManager = null;

    private View rootView = null;
    TextView countText = null;
    private EditText numberInput = null;
    private TextView headText = null;
    Button submitButton = null;

    /**
     * Read in onCreateView and onClick, so setMode must run before the view is created for the
     * heading change to apply; only the value 1 is treated specially.
     */
    private int mode;
    Context context;
    /**
     * Replaced in onCreate with the list BlockCache returns; isDuplicate reads this list and
     * existingWhiteItems.
     */
    private ArrayList<BlockItem> existingBlockItems = new ArrayList<BlockItem>();
    private ArrayList<WhiteListItem> existingWhiteItems = new ArrayList<WhiteListItem>();

    public AddNumberFragment() {
        // references the injection helper class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The application context, not the activity, is kept for the database helper, the stores
        // and the watcher's toasts.
        context = activity.getApplicationContext();
        BlockCache localBlockCache = BlockCache.getInstance();
        existingBlockItems = localBlockCache.getRecords();
        existingWhiteItems = localBlockCache.getSmsRecords();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.antispam_add_usedefine_black, container, false);
        numberInput = (EditText) rootView.findViewById(R.id.useDefine);
        submitButton = (Button) rootView.findViewById(R.id.makesureBtnBlack);
        countText = (TextView) rootView.findViewById(R.id.textCount);
        headText = (TextView) rootView.findViewById(R.id.headText);
        
        // Focus the field and toggle the soft keyboard so typing can start at once; onPause hides
        // the keyboard again.
        numberInput.requestFocus();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // The watcher enables submitButton only for well-formed input that is not already listed,
        // which getInputItems and onClick rely on.
        numberInput.addTextChangedListener(new InputTextWatcher(this));
        if (mode == 1) {
            headText.setText(getString(R.string.antispam_input_number_or_section));
        }

        submitButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * Returns a one-element list built from the input, or null when the field is empty. The
     * trailing '*' is stripped from the stored number, e.g. "10086*" is stored as "10086" with
     * type 6. The number is stored normalised, as incoming numbers are compared ("+86" dropped).
     */
    public ArrayList<BlockItem> getInputItems() {
        String rawNumber = numberInput.getText().toString();
        if (rawNumber != null && rawNumber.length() != 0) {
            ArrayList<BlockItem> inputItems = new ArrayList<>();
            BlockItem blockItem = new BlockItem();
            blockItem.type = getNumberType(rawNumber);
            blockItem.label = null;
            // A plain number that has labels in the database becomes type 2, carrying the value
            // queryLatestLabel returns; otherwise it keeps type 5 with a null label.
            if (blockItem.type == 5) {
                String checkLabel = queryLatestLabel(rawNumber);
                if (checkLabel != null) {
                    blockItem.type = 2;
                    blockItem.label = checkLabel;
                }
            }
            // The last character is dropped whenever the text contains '*'. The watcher enables
            // submit only when a '*' is the final character, so only that character is removed.
            blockItem.number = PhoneNumberHelper.normalizePhoneNumber(rawNumber.indexOf('*') == -1 ?
            		rawNumber : rawNumber.substring(0, rawNumber.length() - 1));
            inputItems.add(blockItem);
            return inputItems;
        }
        return null;
    }

    // 6 marks a prefix pattern ending in '*', 5 a plain number
    public int getNumberType(String number) {
        String name = AntiSpamDataHelper.getInstance(context).getPublicNumberName(number);
        // && binds tighter than ||, so a number with a non-empty public name is type 5 even if it
        // contains '*'. Example: "10086*" with no public name gives 6, and "10086" gives 5.
        if (name != null && name.length() > 0 || number.indexOf('*') == -1) {
            return 5;
        }
        return 6;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null when the view was never created, since onCreateView is what fetches it.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Only submitButton uses this listener; an empty field stores nothing and leaves the
        // screen open.
        if (view == submitButton) {
            ArrayList<BlockItem> inputItems = getInputItems();
            if (inputItems != null && inputItems.size() != 0) {
                if (mode == 1) {
                    SmsBlockStore smsBlockStore = SmsBlockStore.getInstance(context);
                    ArrayList<WhiteListItem> whiteItems = new ArrayList<>();
                    int i = 0;
                    // Each item is copied into a WhiteListItem, its label becoming the name, and
                    // two statistics events are reported per item, the second carrying the stored
                    // number.
                    while (i < inputItems.size()) {
                        WhiteListItem whiteItem = new WhiteListItem();
                        whiteItem.type = inputItems.get(i).type;
                        whiteItem.name = inputItems.get(i).label;
                        whiteItem.number = inputItems.get(i).number;
                        whiteItems.add(whiteItem);
                        StatisticsReporter.reportCommand(7009, 1, "13", "1");
                        StatisticsReporter.reportCommand(7009, 1,"14", inputItems.get(i).number);
                        ++i;
                    }
                    // The new items go to SmsBlockStore as pending items and are also appended to
                    // WhiteListFragment's shared sharedDeleted list.
                    smsBlockStore.setPendingItems(whiteItems);
                    WhiteListFragment.sharedDeleted.addAll(whiteItems);
                    whiteItems.clear();
                    inputItems.clear();
                }else {
                	ContentBlockStore contentBlockStore = ContentBlockStore.getInstance(context);
                	// getInputItems builds exactly one item, so get(0) is the whole submission.
                	contentBlockStore.setCallRecords(inputItems);
                	StatisticsReporter.reportCommand(7005, 1, "12", "1");
                	StatisticsReporter.reportCommand(7005, 1, "13", inputItems.get(0).number);
                	inputItems.clear();
                } 
                getActivity().finish();
            }
        }

    }

    /**
     * Exact comparison of the raw typed text with the numbers in both lists; no normalisation
     * happens here, so "+8610086" and "10086" count as different.
     */
    public boolean isDuplicate(String number) {
    	for (int i = 0; i < existingBlockItems.size(); i++) {
    		if (((BlockItem) existingBlockItems.get(i)).number.equals(number)) {
    			return true;
    		}
    	}
    	
    	for (int i = 0; i < existingWhiteItems.size(); i++) {
    		if (((WhiteListItem)existingWhiteItems.get(i)).number.equals(number)) {
    			return true;
    		}
    	}
    	
        return false;
    }

    public String queryLatestLabel(String number) {
        AntiSpamDataHelper antiSpamDataHelper = AntiSpamDataHelper.getInstance(context);
        ArrayList<PhoneRecord> records = antiSpamDataHelper.queryLabelsByNumber(number);
        // Returns the number field of the last PhoneRecord found, or null when there is none;
        // queryLabelsByNumber must not return null, because size() is called on its result.
        return records.size() > 0 ? records.get(records.size() -1).number : null;
    }

}
