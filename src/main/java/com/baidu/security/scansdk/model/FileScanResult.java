/*
 * Holds one file's scan outcome (path, result code, risk grade, threat list and the raw JSON kept
 * as text) and renders it as a bracketed, semicolon-separated string for logging. Callers fill the
 * threat list after construction. toString walks each threat's optional fields and skips any that
 * are null or empty.
 */
package com.baidu.security.scansdk.model;

import com.baidu.bairInject.Hack;
import com.baidu.security.scansdk.localscan.LocalScanEngineConstant.PrivacyType;
import com.baidu.security.scansdk.localscan.LocalScanEngineConstant.Risk;
import com.baidu.security.scansdk.localscan.LocalScanEngineConstant.RiskGrade;
import com.baidu.security.scansdk.localscan.LocalScanEngineConstant.Style;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 扫描结果信息的实体
 */
public class FileScanResult implements Serializable {

	private static final long serialVersionUID = -2805157272724495156L;

	/**
	 * The JSON is stored in its string form so the field stays a plain String, or null when none
	 * is given. riskGrade starts as SAFE until a caller assigns another grade.
	 */
	public FileScanResult(String path, int resultCode, JSONObject jsonResult) {
		this.path = path;
		this.resultCode = resultCode;
		if (jsonResult != null) {
			this.jsonResult = jsonResult.toString();
		} else {
			this.jsonResult = null;
		}
		this.riskGrade = RiskGrade.SAFE;
		// reference the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	// 扫描的文件
	public String path;

	// 扫描的结果
	public int resultCode;

	// 文件的风险等级
	public RiskGrade riskGrade;

	// 风险信息列表
	public List<FileScanResultThreatInfo> threatInfos;

	// 返回的原始数据信息
	public String jsonResult;

	/**
	 * Fields always appear in the order path, resultCode, jsonResult, riskGrade, and null fields
	 * print as "null". For example, path "/a.apk" with resultCode 0 and no JSON begins
	 * "[path=/a.apk;resultCode=0;jsonResult=null;".
	 */
	public String toString() {
		StringBuilder desc = new StringBuilder();
		desc.append("[");
		desc.append("path=" + path + ";");
		desc.append("resultCode=" + resultCode + ";");
		desc.append("jsonResult=" + jsonResult + ";");
		desc.append("riskGrade=" + riskGrade + ";");
		// The threatInfos section is written only for a non-empty list, so a null list and an
		// empty list print the same.
		if (threatInfos != null && threatInfos.size() > 0) {
			desc.append("threatInfos=[");
			for (FileScanResultThreatInfo threatInfo : threatInfos) {
				// Each threat becomes its own "[info=...;...]" group, and each element of a
				// multi-valued field is written as a separate key, e.g. two risks give
				// "risk=...;risk=...;".
				desc.append("[info=" + threatInfo.name + ";");
				if (threatInfo.rating != null) {
					desc.append("rating=" + threatInfo.rating.toString() + ";");
				}
				if (threatInfo.privacies != null && threatInfo.privacies.size() > 0) {
					for (PrivacyType type : threatInfo.privacies) {
						desc.append("privacy=" + type.toString() + ";");
					}
				}
				if (threatInfo.risks != null && threatInfo.risks.size() > 0) {
					for (Risk risk : threatInfo.risks) {
						desc.append("risk=" + risk.toString() + ";");
					}
				}
				if (threatInfo.styles != null && threatInfo.styles.size() > 0) {
					for (Style style : threatInfo.styles) {
						desc.append("style=" + style.toString() + ";");
					}
				}
				if (threatInfo.actions != null && threatInfo.actions.size() > 0) {
					for (String action : threatInfo.actions) {
						desc.append("action=" + action + ";");
					}
				}
				desc.append("]");
			}
			desc.append("]");
		}
		desc.append("]");
		return desc.toString();
	}

}
