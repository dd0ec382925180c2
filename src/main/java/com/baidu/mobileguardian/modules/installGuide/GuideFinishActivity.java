/*
 * Shows the last screen of the install guide. onCreate inflates the layout, registers this
 * activity as the click listener of its one button and reports a statistic for the screen being
 * shown. A click on that button reports a second statistic, opens MainActivity and finishes, so
 * the guide screen is not left on the back stack.
 */
package com.baidu.mobileguardian.modules.installGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.MainActivity;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class GuideFinishActivity extends BdBaseActivity implements View.OnClickListener {

    private Button mFinishBtn;

    /**
     * Only takes a reference to the Hack class; no state is set up here.
     */
    public GuideFinishActivity() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umode_guide_finish);

        mFinishBtn = (Button) findViewById(R.id.guide_step_btn);
        mFinishBtn.setOnClickListener(this);
        StatisticsReporter.reportCommand(12001, 1, "6", "1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the guide button has this listener, so any other id falls to the default branch
            // and does nothing.
            case R.id.guide_step_btn:
            	StatisticsReporter.reportCommand(12001, 1, "7", "1");
                Intent intent = new Intent(GuideFinishActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
