/*
 * Post-call panel that shows a number's label, location and last-contact time, and lets the user
 * pick a mark from pages of keywords. onFinishInflate finds the child views and builds the keyword
 * pages, each bound to a main-thread handler created with this view. bindCallInfo must then fill
 * the panel from a CallInfo. changeMark records a chosen mark through UserMarkManager and
 * AntiSpamDataHelper counts, then asks FloatUIManager to close the panel. callInfo is the state
 * these methods share: changeMark rewrites its label, and updateBackground and updateTexts read
 * it.
 */
package com.baidu.mobileguardian.antispam.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.AntispamListProvider;
import com.baidu.mobileguardian.antispam.controller.CallInfo;
import com.baidu.mobileguardian.antispam.engine.LabelInfo;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.modules.markapi.ViewItemStore;
import com.baidu.mobileguardian.antispam.modules.usermark.UserMarkManager;
import com.baidu.mobileguardian.antispam.modules.view.StrangeCallViewItem;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.antispam.util.TimeUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Meant to be inflated from XML, because the view lookups and keyword pages are set up only in
 * onFinishInflate.
 */
public class EndCallMarkView extends RelativeLayout {
    Context context;
    CallInfo callInfo;

    RelativeLayout closeLayout;

    private TextView numText;
    private TextView labelText1;
    private TextView labelText2;
    private TextView locationText;
    private TextView callText;

    private EndCallMarkClickListener clickListener;

    private EndCallMarkPagerAdapter pagerAdapter;
    /**
     * labelViews and labelsViews hold the same page objects in the same order: one is typed as
     * View for the pager adapter, the other as MarkLabelsView for refreshing selections.
     */
    private List<View> labelViews;
    private List<ImageButton> pageButtons;
    private List<MarkLabelsView> labelsViews;
    private ViewPager labelPager;
    EndCallMarkPageListener pageListener;

    LinearLayout pageIndicator;
    /**
     * Holds one indicator view per keyword page, although initLabelViews attaches only the first
     * of them to pageIndicator.
     */
    List<View> pageIndicatorViews;
    private RelativeLayout topLayout;
    private ImageView countImage;
    private TextView countDivider;
    private ImageView locationImage;
    private TextView locationDivider;
    Button addContactButton;

    /**
     * Bound to the main looper, so messages it receives are handled on the UI thread whatever
     * thread sends them; the same handler is given to every keyword page.
     */
    private Handler handler = new EndCallMarkHandler(this, Looper.getMainLooper());

    private String mark;

    public EndCallMarkView(Context context) {
        super(context);
        this.context = context;
    }

    public EndCallMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Replaces the context used later for strings, label lookups and the user-mark store. The
     * keyword pages were already inflated with the constructor's context, because onFinishInflate
     * runs during inflation.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Fills the panel from info and depends on the child views found in onFinishInflate, so it
     * must run after inflation. With null info only the add-contact button changes. Event 2 shows
     * that button and wires it to the shared click listener; any other event hides it.
     */
    public void bindCallInfo(int event, CallInfo info) {
        this.callInfo = info;
        mark = null;
        if (info != null) {

            // A missing or empty location hides the icon, the text and the divider together, so no
            // stray separator is left in the row.
            if ((info.locationAndCompany != null) && (info.locationAndCompany.length() > 0)) {
                locationText.setText(info.locationAndCompany);
            } else {
                locationImage.setVisibility(View.GONE);
                locationText.setVisibility(View.GONE);
                locationDivider.setVisibility(View.GONE);
            }

            if ((info.lastContactTime != null) && (info.lastContactTime.length() > 0)) {
                Date c = null;
                // lastContactTime is expected in the yyyy-MM-dd HH:mm:ss pattern. If parsing
                // fails, c stays null and the raw string is shown instead of a relative time.
                SimpleDateFormat df = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                try {
                    c = df.parse(info.lastContactTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String calldate = (c != null) ? TimeUtils2.formatRelativeTime(
                        c.getTime(), context.getApplicationContext()) : info.lastContactTime;
                callText.setText(calldate);
            } else {
                callText.setText(context.getString(R.string.antispam_new_call));
            }
            // Both read callInfo, which was just set, so they run only inside the non-null branch.
            updateBackground();
            updateTexts();

            // 显示已选中的标记
            if (info.label != null && info.label.length() > 0 &&
                    info.type == 2) {
                // Every page is told the current label: for type 2 it is shown with labelCount,
                // for type 3 it is marked selected. The cast holds because initLabelViews adds
                // MarkLabelsView instances.
                for (int i = 0; i < labelViews.size(); i++) {
                    MarkLabelsView view = (MarkLabelsView) labelViews.get(i);
                    view.showLabelCount(info.label, info.labelCount);
                }
            } else if (info.type == 3) {
                for (int i = 0; i < labelViews.size(); i++) {
                    MarkLabelsView view = (MarkLabelsView) labelViews.get(i);
                    view.showLabelSelected(info.label);
                }
            }
        }

        if (event == 2) {
            addContactButton.setVisibility(View.VISIBLE);
            addContactButton.setOnClickListener(clickListener);
        } else {
            addContactButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        // Looks up the children once they exist and builds the keyword pages; every other method
        // here assumes this has already run.
        super.onFinishInflate();
        closeLayout = (RelativeLayout) findViewById(R.id.bt_close);
        numText = (TextView) findViewById(R.id.num);
        labelText1 = (TextView) findViewById(R.id.labelinf_text1);
        labelText2 = (TextView) findViewById(R.id.labelinf_text2);
        locationText = (TextView) findViewById(R.id.locationinf_text);
        callText = (TextView) findViewById(R.id.callinf_text);

        // One listener serves the close area and, after a bind with event 2, the add-contact
        // button.
        clickListener = new EndCallMarkClickListener(this);
        closeLayout.setOnClickListener(clickListener);

        topLayout = (RelativeLayout) findViewById(R.id.endviewtop);
        countImage = (ImageView) findViewById(R.id.countOrOtherImg);
        countDivider = (TextView) findViewById(R.id.countOrOtherdevider);
        locationImage = (ImageView) findViewById(R.id.locationImg);
        locationDivider = (TextView) findViewById(R.id.locationDevider);
        addContactButton = (Button) findViewById(R.id.add_contact);
        initLabelViews();
    }

    /**
     * Splits the keyword list from getKeywordsByFrequency into pages of six. Each page is a
     * MarkLabelsView bound to the shared handler and has a matching indicator view. The pager
     * adapter and page listener are wired last.
     */
    private void initLabelViews() {
        labelPager = (ViewPager) findViewById(R.id.labelpages);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        labelViews = new ArrayList<View>();
        pageButtons = new ArrayList<ImageButton>();
        labelsViews = new ArrayList<MarkLabelsView>();

        pageIndicator = (LinearLayout) findViewById(R.id.whichpage);
        pageIndicatorViews = new ArrayList<View>();

        List<String> labels = AntispamListProvider.getKeywordsByFrequency(context);

        // Ceiling division: 13 labels give 12/6+1 = 3 pages holding 6, 6 and 1 labels. An empty
        // list gives -1/6+1 = 1, because Java integer division truncates toward zero, so one empty
        // page is still built.
        int pageNum = (labels.size() - 1) / 6 + 1;
        // 添加一页节点视图
        for (int i = 0; i < pageNum; i++) {
            View labelLayout = inflater.inflate(R.layout.antispam_marklabels, null);
            MarkLabelsView layout = (MarkLabelsView) labelLayout;
            // end clamps the last page: with 13 labels, page 2 spans 12 to min(18, 13) = 13.
            // subList returns a view backed by labels, not a copy.
            int end = ((i * 6 + 6) > labels.size() ? labels.size() : (i * 6 + 6));
            List<String> showLabels = labels.subList(i * 6, end);

            layout.bindLabels(handler, showLabels);
            labelsViews.add(layout);
            labelViews.add(labelLayout);

            // 向滑动节点布局添加一个小视图节点
            View pageView = inflater.inflate(R.layout.antispam_viewpager_show_page_view, null);
            ImageView imageView1 = (ImageView) pageView.findViewById(R.id.firView);
            ImageView imageView2 = (ImageView) pageView.findViewById(R.id.secView);

            // The first indicator gets the cycle drawable in its first slot, and every later
            // indicator gets it in its second slot.
            if (i == 0) {
                imageView1.setBackgroundResource(R.drawable.antispam_viewpager_show_cycle);
                imageView2.setBackgroundResource(R.drawable.antispam_viewpager_show_eclipse);
            } else {
                imageView1.setBackgroundResource(R.drawable.antispam_viewpager_show_eclipse);
                imageView2.setBackgroundResource(R.drawable.antispam_viewpager_show_cycle);
            }

            pageIndicatorViews.add(pageView);

            // Only page 0's indicator is attached here; the others are just kept in
            // pageIndicatorViews.
            if (i == 0) {
                pageIndicator.addView(pageView);
            }
        }

        pagerAdapter = new EndCallMarkPagerAdapter(this, labelViews);
        labelPager.setAdapter(pagerAdapter);
        pageListener = new EndCallMarkPageListener(this);
        labelPager.setOnPageChangeListener(pageListener);
    }

    /**
     * Applies keyword as the user's mark for callInfo, choosing a new-mark, unmark or remark path
     * from the current label and callInfo.type. It then reports statistics, refreshes the pages
     * and asks FloatUIManager to close the panel. bindCallInfo must have set callInfo first. A
     * non-empty label with a type other than 2 or 3 stores nothing, but the reports and the close
     * request still happen.
     */
    public void changeMark(String keyword) {
        boolean delete = false;

        ViewItemStore detailed = UserMarkManager.getInstance(context);

        // No label yet: the keyword becomes the label and a new user-mark record is added.
        if (callInfo.label == null || callInfo.label.equals("")) {
            callInfo.label = keyword;
            detailed.addItem(toCallRecord(callInfo));
            Toast.makeText(
                    context,
                    context.getString(R.string.antispam_mark_guide),
                    Toast.LENGTH_SHORT).show();

        } else if (callInfo.type == 3
                && callInfo.label.equals(keyword)) {
            // Picking the current user mark again unmarks it; delete is passed on to the pages and
            // to FloatUIManager.
            delete = true;
            detailed.updateItem(toCallRecord(callInfo));
            Toast.makeText(context,
                    context.getString(R.string.antispam_remove_mark_guide),
                    Toast.LENGTH_SHORT).show();

            // If the locally stored label for this number has the same name, its count drops by
            // one; a stored count of 5 is written back as 4. The write uses callInfo.labelId but
            // labelInfo's count.
            LabelInfo labelInfo = PhoneLabelManager.getInstance(context)
                    .queryLocalLabelInfo(callInfo.number);
            if (labelInfo != null) {
                String s = PhoneLabelManager.getInstance(context).getLabelName(
                        labelInfo.labelId);
                int count = labelInfo.count;
                if (s.equals(callInfo.label)) {
                    AntiSpamDataHelper.getInstance(context).updateCount(
                            callInfo.number, callInfo.labelId, count - 1);
                }
            }
        } else if (callInfo.type == 3
                && (!callInfo.label.equals(keyword))) {
            // Remark: the record is updated while callInfo.label still holds the old mark, and the
            // old mark's local count is lowered. Only then does the label switch to keyword and a
            // new record get added.
            detailed.updateItem(toCallRecord(callInfo));
            LabelInfo labelInfo = PhoneLabelManager.getInstance(context)
                    .queryLocalLabelInfo(callInfo.number);
            if (labelInfo != null) {
                String s = PhoneLabelManager.getInstance(context).getLabelName(
                        labelInfo.labelId);
                int count = labelInfo.count;
                if (s.equals(callInfo.label)) {
                    AntiSpamDataHelper.getInstance(context).updateCount(
                            callInfo.number, callInfo.labelId, count - 1);
                }
            }

            callInfo.label = keyword;
            detailed.addItem(toCallRecord(callInfo));
            Toast.makeText(context,
                    context.getString(R.string.antispam_remark_guide),
                    Toast.LENGTH_SHORT).show();

            // Queried again after the switch, so the count rises by one only when the stored label
            // now matches the new keyword.
            labelInfo = PhoneLabelManager.getInstance(context)
                    .queryLocalLabelInfo(callInfo.number);
            if (labelInfo != null) {
                String s = PhoneLabelManager.getInstance(context).getLabelName(
                        labelInfo.labelId);
                int count = labelInfo.count;
                if (s.equals(callInfo.label)) {
                    AntiSpamDataHelper.getInstance(context).updateCount(
                            callInfo.number, callInfo.labelId, count + 1);
                }
            }
        } else if (callInfo.type == 2
                && callInfo.label.equals(keyword)) {

            // 更新数据库计数
            AntiSpamDataHelper.getInstance(context).updateCount(callInfo.number, callInfo.labelId, callInfo.labelCount + 1);
            // Agreeing with a type 2 label adds a user record and keeps callInfo.label. The count
            // written above is labelCount plus one, so 7 becomes 8.
            detailed.addItem(toCallRecord(callInfo));
            Toast.makeText(context,
                    context.getString(R.string.antispam_mark_guide),
                    Toast.LENGTH_SHORT).show();
        } else if (callInfo.type == 2
                && (!callInfo.label.equals(keyword))) {
            // A different keyword replaces the type 2 label but leaves every stored count
            // untouched.
            callInfo.label = keyword;
            detailed.addItem(toCallRecord(callInfo));
            Toast.makeText(context,
                    context.getString(R.string.antispam_mark_guide),
                    Toast.LENGTH_SHORT).show();
        }

        // The report's last argument follows the keyword's class: 1, 2, or anything else. Its
        // third argument depends on whether the call came from the mark list.
        int type = PhoneLabelManager.getInstance(context)
                .classifyLabel(keyword);
        if (type == 1) {

            if (callInfo.fromMarkList) {
                StatisticsReporter.reportCommand(7002, 1, "4", "1");
            } else {
                StatisticsReporter.reportCommand(7002, 1, "10", "1");
            }
        } else if (type == 2) {

            if (callInfo.fromMarkList) {
                StatisticsReporter.reportCommand(7002, 1, "4", "2");
            } else {
                StatisticsReporter.reportCommand(7002, 1, "10", "2");
            }
        } else {

            if (callInfo.fromMarkList) {
                StatisticsReporter.reportCommand(7002, 1, "4", "4");
            } else {
                StatisticsReporter.reportCommand(7002, 1, "10", "4");
            }
        }

        // Every page refreshes its selection with the delete flag before the panel is asked to
        // close.
        for (int i = 0; i < labelsViews.size(); i++) {
            MarkLabelsView view = labelsViews.get(i);
            view.refreshSelection(delete);
        }
        FloatUIManager.getInstance(context).requestDestroyEndCallMark(delete);
        // This second report is sent after every call, whichever branch ran above.
        if (callInfo.fromMarkList) {
            StatisticsReporter.reportCommand(7002, 1, "2", "4");
        } else {
            StatisticsReporter.reportCommand(7002, 1, "8", "4");
        }
    }

    /**
     * Colours the top bar. With a label, a classifyLabel result of 1 gives red and anything else
     * blue. Without a label, type 0 gives grey, type 1 green, and other types blue.
     */
    public void updateBackground() {
        if (callInfo.label != null && callInfo.label.length() > 0) {
            int type = PhoneLabelManager.getInstance(context)
                    .classifyLabel(callInfo.label);
            if (type == 1) {
                topLayout.setBackgroundColor(getResources()
                        .getColor(R.color.antispam_inout_window_red));
            } else {
                topLayout.setBackgroundColor(getResources()
                        .getColor(R.color.antispam_inout_window_blue));
            }
        } else {
            if (callInfo.type == 0) {
                topLayout.setBackgroundColor(getResources().getColor(
                        R.color.antispam_inout_window_grey));
            } else if (callInfo.type == 1) {
                topLayout.setBackgroundColor(getResources().getColor(
                        R.color.antispam_inout_window_green));
            } else {
                topLayout.setBackgroundColor(getResources().getColor(
                        R.color.antispam_inout_window_blue));
            }
        }
    }

    /**
     * Types 0 to 4 set the formatted number. The label row depends on the type: 2 shows label and
     * labelCount, 3 shows the label with the user-mark text, 1 shows the factory-mark text, and 0
     * and 4 hide the row. Any other type leaves every text as it was.
     */
    public void updateTexts() {
        switch (callInfo.type) {
            case 1:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setVisibility(View.GONE);
                labelText2.setText(context.getString(
                        R.string.antispam_factory_mark));
                break;
            case 0:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setVisibility(View.GONE);
                countImage.setVisibility(View.GONE);
                labelText2.setVisibility(View.GONE);
                countDivider.setVisibility(View.GONE);
                break;
            case 2:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setText(callInfo.label
                        + context.getString(R.string.antispam_phone));
                labelText2.setText(callInfo.labelCount
                        + context.getString(R.string.antispam_mark_people));
                break;
            case 3:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setText(callInfo.label
                        + context.getString(R.string.antispam_phone));
                labelText2.setText(context
                        .getString(R.string.antispam_user_mark));
                break;
            case 4:
                numText.setText(PhoneNumberHelper.formatPhoneNumber(callInfo.number, callInfo.locationAndCompany));
                labelText1.setVisibility(View.GONE);
                countImage.setVisibility(View.GONE);
                labelText2.setVisibility(View.GONE);
                countDivider.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the store record from info's current label, which is why changeMark sets or keeps the
     * label before each call. time is the moment this runs, not the time of the phone call.
     */
    public StrangeCallViewItem toCallRecord(CallInfo info) {
        StrangeCallViewItem record = new StrangeCallViewItem();
        record.number = info.number;
        record.label = info.label;
        record.time = System.currentTimeMillis();
        record.location = info.locationAndCompany;
        return record;
    }
}
