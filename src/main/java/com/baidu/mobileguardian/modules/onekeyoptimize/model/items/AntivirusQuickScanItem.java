/*
 * Virus scan item for one-key optimization. scan uses the latest scan time to judge whether the
 * last scan is recent. If it is, scan merges the stored risk packages with the client's untrusted
 * risks, and a score of 15 means work remains. optimize submits those packages to the AV engine,
 * or every non-system app when none are known. The engine's onProgressUpdate and onScanResult
 * callbacks then post progress titles and the end event to the handler. When risks remain, addView
 * shows a card and listens for app changes and trust broadcasts. Both route package names through
 * removalHandler to removeRisk, which saves the shrinking list and completes the item once it is
 * empty.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.appmanager.AppChangeListener;
import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;
import com.baidu.mobileguardian.common.message.MessageCallback;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.engine.antivirus.ScanListener;
import com.baidu.mobileguardian.engine.antivirus.scan.AVManager;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.ItemEndEvent;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.CloudControlConfig;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.OptimizePrefs;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

public class AntivirusQuickScanItem extends ScanItem implements View.OnClickListener, AppChangeListener, MessageCallback, ScanListener {
	/**
	 * Id returned by submitScan, needed to cancel that task from onProgressUpdate.
	 */
	private int scanTaskId;
	private View view;
	private boolean needsScan;
	/**
	 * Untrusted risks from the last onScanResult; handleMessage and removeRisk shrink it as
	 * packages change or become trusted.
	 */
	private List<Risk> risks = new ArrayList<Risk>();
	private AVManager virusScanner;
	private AntivirusQuickScanItem$AntivirusReceiver receiver;
	private List<String> pkgNames = new ArrayList<String>(); // 需要扫描的包名
	final int maxScore = 15;
	/**
	 * Created with this item as its MessageCallback, so messages sent to it end in handleMessage.
	 */
	Handler removalHandler = new MessageHandler(this);
	/**
	 * Start of the current optimize call; used for elapsed-time reports and to pad the no-scan
	 * path to 500 ms.
	 */
	private long lastOptimizeTime = 0;
	/**
	 * 病毒扫描项
	 */
	public AntivirusQuickScanItem(Context context, Handler handler, Activity activity) {
		super(context, handler, activity);
	}

	@Override
	public void init() {
		LogUtils2.logDebug("AntivirusQuickScanItem", "init");
		scores = new int[itemCount];
		titles = new String[itemCount];
		summaries = new String[itemCount];
	}
	
	@Override
	public void onPrepare() {
		LogUtils2.logDebug("AntivirusQuickScanItem", "unInit");
		// The receiver is unregistered but kept; addView replaces it with a new one the next time
		// a card is shown.
		if(receiver != null) {
			LogUtils2.logDebug("AntivirusQuickScanItem", "unInit unRegisterReceiver");
			receiver.unRegisterReceiver();
		}		
		AppManager.getInstance(context).removeListener(this);
	}
	
	@Override
	public void scan() {
		LogUtils2.logDebug("AntivirusQuickScanItem", "scan");
		// The engine is fetched and initialized once, on the first scan; optimize and
		// onProgressUpdate use it, so scan must run first.
		if (virusScanner == null) {
			virusScanner = AVManager.getInstance(context);
			virusScanner.initModule();
		}

		// Takes the later of this item's own last scan time and the antivirus module's last
		// finished scan.
		long antivirusTime = (OptimizePrefs.getAntivirusTime(context) > AvSettings.getLastFinishScanTime(context) ? OptimizePrefs.getAntivirusTime(context) : AvSettings.getLastFinishScanTime(context));
		//一键优化 扫描条目为病毒的扫描
		StatisticsReporter.reportCommand(1003, 1, "15", "" + (int)((System.currentTimeMillis() - antivirusTime)/(1000 * 60 * 60)));
		
		// needsScan is true when that time lies within the window: 7 days with install scanning
		// on, otherwise the cloud-configured hours. Example: with 24 configured hours and a scan
		// 30 hours ago, needsScan is false and the full 15 is charged.
		if (AvSettings.isInstallScanSwitch(context)) {
			needsScan = (System.currentTimeMillis() - antivirusTime < 7 * 24 * 60 * 60 * 1000); // 安装包扫描
		} else {
			needsScan = (System.currentTimeMillis() - antivirusTime < CloudControlConfig.getCCAntivirusTime(context) * 3600000L);
		}

		if (needsScan) {
			// Starts from the stored risk list; current risks then remove trusted keys and add
			// untrusted keys only when they are absent.
			pkgNames = OptimizePrefs.getRiskPackageNames(context);

			AVManagerClient client = AVManagerClient.getInstance(context);

			List<Risk> data = client.getRisks(248, 1);
			for (Risk item : data) {
				if (item.userTrusted) {
					pkgNames.remove(item.packageKey);
				} else if (!pkgNames.contains(item.packageKey)) {
					pkgNames.add(item.packageKey);
				}
			}

			// Known risks charge the full score and clear needsScan; an empty list after a recent
			// scan means nothing to fix, so the score is 0.
			if (pkgNames.size() > 0) {
				needsScan = false;
				scores[0] = maxScore;
			} else {
				scores[0] = 0;
			}
		} else {
			scores[0] = maxScore;
		}
		LogUtils2.logDebug("AntivirusQuickScanItem", "scan ScoreLost: " + scores[0]);
	}

	/**
	 * 病毒扫描项修复
	 */
	@Override
	public void optimize() {
		LogUtils2.logDebug("AntivirusQuickScanItem", "optimize");
		lastOptimizeTime = System.currentTimeMillis();
		// A positive score triggers a real engine scan; otherwise the item shows its title and
		// completes after at least 500 ms.
		if (scores[0] > 0) {
			// With no known risk packages, every installed non-system app is scanned instead.
			if (pkgNames.size() == 0) {
				AppManager appManager = AppManager.getInstance(context);
				List<AppInfo2> apps = appManager.getAllApps();
				for (AppInfo2 item : apps) {
					if (!item.isSystemApp()) {
						pkgNames.add(item.getPackageName());
					}
				}
			}
			// Completion for this path is reported from the onScanResult callback, not from this
			// method.
			scanTaskId = virusScanner.submitScan(pkgNames, this, 512); // 加入扫描任务
			//一键加速 病毒扫描条目
			StatisticsReporter.reportCommand(1003, 1, "13", "" + pkgNames.size());
		} else {
			titles[0] = context.getString(2131231186);
			handler.obtainMessage(4, titles[0]).sendToTarget();
			summaries[0] = context.getString(2131231179);
			//一键优化 病毒扫描条目已自动优化
			StatisticsReporter.reportCommand(1004, 1, "7", "" + (System.currentTimeMillis() - lastOptimizeTime));
			try {
				// Example: 120 ms after lastOptimizeTime the thread sleeps 380 ms.
				long delay = 500 - (System.currentTimeMillis() - lastOptimizeTime);
				Thread.sleep(delay <= 0 ? 0 : delay);
				if(!isCancelled()) {
					handler.obtainMessage(5, new ItemEndEvent(0, summaries[0], true)).sendToTarget();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 添加一项
	 */
	@Override
	public void addView(LinearLayout llScanItems) {
		// The card, app change listener and trust receiver are set up only while a score remains
		// to be recovered.
		if (scores[0] > 0) {
			AppManager.getInstance(context).addListener(this);
			view = LayoutInflater.from(context).inflate(2130968770, llScanItems, false);
			TextView tvTitle = (TextView) view.findViewById(R.id.title);
			tvTitle.setText(2131231184);
			TextView tvContent = (TextView) view.findViewById(R.id.content);
			tvContent.setText(2131231182);
			TextView tvScore = (TextView) view.findViewById(R.id.score_text);
			tvScore.setText("+" + scores[0]);
			Button btnAction = (Button) view.findViewById(R.id.action);
			btnAction.setText(2131231181);
			btnAction.setOnClickListener(this);
			llScanItems.addView(view);
			//一键加速 病毒扫描条目 出现风险项的情况
			StatisticsReporter.reportCommand(1005, 2, "6", "3", "8", ""+risks.size());
			// A new receiver is made on each call; onPrepare unregisters the previous one.
			receiver = new AntivirusQuickScanItem$AntivirusReceiver(this, activityRef);
			receiver.registerReceiver();
		}
	}

	@Override
	public void onClick(View v) {
		if(activityRef.get() != null && !activityRef.get().isFinishing()){
			// The intent is limited to this app's package, so only its own screen can handle it.
			Intent it = new Intent("com.baidu.mobileguardian.action.ANTIVIRUS_QUICK");
			it.setPackage(context.getPackageName());
			activityRef.get().startActivity(it);
		}
	}
	
	/**
	 * Removes one risk and saves the remaining keys, so the next scan starts from them. Once none
	 * remain, it hides the card, sends the full score as recovered, zeroes it and stops listening
	 * for app changes.
	 */
	private void removeRisk(Risk risk) {
		risks.remove(risk);

		List<String> packageNames = new ArrayList<String>();
		for (Risk item : risks) {
			packageNames.add(item.packageKey);
		}

		OptimizePrefs.setRiskPackageNames(context, packageNames);

		if (risks.size() == 0) {
			view.setVisibility(View.GONE);
			summaries[0] = context.getString(2131231180);
			handler.obtainMessage(5, new ItemEndEvent(scores[0], summaries[0], true)).sendToTarget();
			scores[0] = 0;
			AppManager.getInstance(context).removeListener(this);
		}
	}

	@Override
	public void onScanFinished() {

	}

	@Override
	public void onTotalCounted(int count) {

	}

	@Override
	public void onScanStarted() {

	}

	@Override
	public void onStepChanged(int step) {

	}

	@Override
	public void onProgressUpdate(String packageName, float progress) {
		// A cancelled item stops its engine task at the next progress callback instead of updating
		// the title.
		if (isCancelled()) {
			virusScanner.cancelScan(scanTaskId);
		} else {
			titles[0] = context.getString(2131231185, packageName);
			handler.obtainMessage(4, titles[0]).sendToTarget();
		}
	}

	@Override
	public void onScanPaused() {

	}

	@Override
	public void onScanResult(List<Risk> risks) {
		// The list is rebuilt from scratch on each result, and only untrusted risks are kept.
		this.risks.clear();
		for (Risk item : risks) {
			if (!item.userTrusted) {
				this.risks.add(item);
			}
		}
		// Time and risk keys are saved even when the item was cancelled, so the next scan can
		// build on this result.
		OptimizePrefs.setAntivirusTime(context, System.currentTimeMillis());

		List<String> packageNames = new ArrayList<String>();
		for (Risk item : this.risks) {
			packageNames.add(item.packageKey);
		}
		OptimizePrefs.setRiskPackageNames(context, packageNames); // 无论最终扫描状态，都更新最近的扫描风险
		
		if(!isCancelled()) {
			// With no risks, the full score is reported as recovered, then zeroed. With risks, the
			// event carries 0 and a not-done flag, and the score stays positive for addView.
			if (this.risks.size() == 0) {
				summaries[0] = context.getString(2131231179);
				handler.obtainMessage(5, new ItemEndEvent(scores[0], summaries[0], true)).sendToTarget();
				scores[0] = 0;
			} else {
				AVScanPolicy.setScanResult(context, AvSettings.isFinishScan(context), true, true);
				// The summary is formatted with the number of remaining risks.
				summaries[0] = context.getString(2131231178, this.risks.size());
				handler.obtainMessage(5, new ItemEndEvent(0, summaries[0], false)).sendToTarget();
			}
			
			//一键优化 病毒扫描条目扫描结果
			StatisticsReporter.reportCommand(1003, 1, "14", this.risks.size()+"");
			StatisticsReporter.reportCommand(1004, 1, "7", "" + (System.currentTimeMillis() - lastOptimizeTime));
		}
		
	}

	@Override
	public void onChanged(AppEvent event) {
		// Only events of type 3 are handled, cast to PackageEvent; their package name takes the
		// same path through removalHandler as a trust broadcast.
		if (event.type == 3) {
			PackageEvent packageEvent = (PackageEvent) event;
			removalHandler.obtainMessage(111, packageEvent.pkgName).sendToTarget();
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 111:
				String packageName = (String)msg.obj;
				// Only the first risk with a matching key is removed; breaking right away also
				// avoids iterating a list that removeRisk has just changed.
				for (Risk risk : risks) {
					if (risk.packageKey.equals(packageName)) {
						removeRisk(risk);
						break;
					}
				}
				break;
			default:
		}
	}

}
