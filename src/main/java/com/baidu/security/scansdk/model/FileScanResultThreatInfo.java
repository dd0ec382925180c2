/*
 * Describes one threat found in a file and turns numeric ids from scan data into enums. Each id
 * indexes a static description table (rating, privacy, risk, style or action), and the string
 * found there is matched against the constants declared here. A null table yields "", so a rating
 * falls back to SAFE and the enum lists skip the id; an id whose description matches no constant
 * is dropped without notice. The tables are static and shared by every instance, so the converters
 * can only give matches once they hold strings.
 */
package com.baidu.security.scansdk.model;

import com.baidu.bairInject.Hack;
import com.baidu.security.scansdk.localscan.LocalScanEngineConstant.PrivacyType;
import com.baidu.security.scansdk.localscan.LocalScanEngineConstant.Risk;
import com.baidu.security.scansdk.localscan.LocalScanEngineConstant.RiskGrade;
import com.baidu.security.scansdk.localscan.LocalScanEngineConstant.Style;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileScanResultThreatInfo implements Serializable {

	private static final long serialVersionUID = 1662291241342080330L;

	/**
	 * These are the exact strings the description tables must contain for a match; equals makes
	 * the comparison case-sensitive.
	 */
	public static final String SECURITY_LEVEL_MALICIOUS = "Malicious";
	public static final String SECURITY_LEVEL_HIGH_RISK = "HighRisk";
	public static final String SECURITY_LEVEL_LOW_RISK = "LowRisk";

	public static final String PRIVACY_BOOK_MARK = "BookMark";
	public static final String PRIVACY_LOCATION = "Location";
	public static final String PRIVACY_SMS = "SMS";
	public static final String PRIVACY_AUDIO_VIDEO = "Audio/Video";
	public static final String PRIVACY_CONTACT = "Contact";
	public static final String PRIVACY_CALENDAR = "Calendar";
	public static final String PRIVACY_IDENTITY = "Identity";

	public static final String RISK_PRIVACY = "Privacy";
	public static final String RISK_PAYMENT = "Payment";
	public static final String RISK_REMOTE = "Remote";
	public static final String RISK_SPREAD = "Spread";
	public static final String RISK_EXPENSE = "Expense";
	public static final String RISK_SYSTEM = "System";
	public static final String RISK_FRAUD = "Fraud";
	public static final String RISK_ROGUE = "Rogue";

	public static final String STYLE_BANNER = "BannerAd";
	public static final String STYLE_NOTIFICATION = "NotificationAd";
	public static final String STYLE_OFFER_WALL = "OfferWallAd";
	public static final String STYLE_POP = "PopAd";
	public static final String STYLE_SHORTCUT = "ShortcutAd";

	/**
	 * Lookup tables indexed directly by the ids passed to the converters; an id must be below the
	 * table's length.
	 */
	private static String[] sDescRating = null;
	private static String[] sDescPrivacy = null;
	private static String[] sDescRisk = null;
	private static String[] sDescStyle = null;
	private static String[] sDescAction = null;

	// 名称
	public String name;

	// 描述
	public String description;

	// 评级 RiskGrade
	public RiskGrade rating;

	// 隐私 PrivacyType
	public List<PrivacyType> privacies;

	// 风险 Risk
	public List<Risk> risks;

	// 广告形式 Style
	public List<Style> styles;

	// 建议 操作
	public List<String> actions;

	public FileScanResultThreatInfo() {
		// reference the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Returns null, not an empty list, for null or empty input. When the action table is null or
	 * empty, every id is skipped and an empty list comes back. Otherwise the table string is
	 * copied as it is, with no matching against constants, and an id past the end of the table
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private List<String> actionsToString(int[] actionIds) {
		if (actionIds == null || actionIds.length == 0) {
			return null;
		}
		List<String> actions = new ArrayList<String>();
		for (int id : actionIds) {
			if (sDescAction == null || sDescAction.length <= 0) {
				continue;
			}
			actions.add(sDescAction[id]);
		}
		return actions;
	}

	/**
	 * Output follows input order and keeps duplicates. For example, ids {2, 0} with table[2] =
	 * "PopAd" and table[0] = "Unknown" give [POP_AD], because the unmatched entry is dropped.
	 */
	private List<Style> stylesToString(int[] styleIds) {
		if (styleIds == null || styleIds.length == 0) {
			return null;
		}
		List<Style> styles = new ArrayList<Style>();
		for (int id : styleIds) {
			String des = (sDescStyle == null) ? "" : sDescStyle[id];
			if (STYLE_BANNER.equals(des)) {
				styles.add(Style.BANNER_AD);
			} else if (STYLE_NOTIFICATION.equals(des)) {
				styles.add(Style.NOTIFICATION_AD);
			} else if (STYLE_OFFER_WALL.equals(des)) {
				styles.add(Style.OFFER_WALL_AD);
			} else if (STYLE_POP.equals(des)) {
				styles.add(Style.POP_AD);
			} else if (STYLE_SHORTCUT.equals(des)) {
				styles.add(Style.SHORTCUT_AD);
			}
		}
		return styles;
	}

	/**
	 * Picks the first matching level, checked from most to least severe. For example, a table
	 * entry "HighRisk" gives HIGH_RISK, and any other string, or a null table, gives SAFE.
	 */
	public static RiskGrade ratingToEnum(int ratingId) {
		String des = (sDescRating == null) ? "" : sDescRating[ratingId];
		return SECURITY_LEVEL_MALICIOUS.equals(des) ? RiskGrade.MALICIOUS : SECURITY_LEVEL_HIGH_RISK.equals(des) ? RiskGrade.HIGH_RISK
				: SECURITY_LEVEL_LOW_RISK.equals(des) ? RiskGrade.LOW_RISK : RiskGrade.SAFE;
	}

	/**
	 * Follows the same pattern as the style conversion: null for null or empty input, and
	 * unmatched ids are dropped. The string "Audio/Video" includes the slash.
	 */
	private static List<PrivacyType> prevacyToEnum(int[] privacyIds) {
		if (privacyIds == null || privacyIds.length == 0) {
			return null;
		}
		List<PrivacyType> privacies = new ArrayList<PrivacyType>();
		for (int id : privacyIds) {
			String des = (sDescPrivacy == null) ? "" : sDescPrivacy[id];
			if (PRIVACY_BOOK_MARK.equals(des)) {
				privacies.add(PrivacyType.BOOK_MARK);
			} else if (PRIVACY_LOCATION.equals(des)) {
				privacies.add(PrivacyType.LOCATION);
			} else if (PRIVACY_SMS.equals(des)) {
				privacies.add(PrivacyType.SMS);
			} else if (PRIVACY_AUDIO_VIDEO.equals(des)) {
				privacies.add(PrivacyType.AUDIO_VIDEO);
			} else if (PRIVACY_CONTACT.equals(des)) {
				privacies.add(PrivacyType.CONTACT);
			} else if (PRIVACY_CALENDAR.equals(des)) {
				privacies.add(PrivacyType.CALENDAR);
			} else if (PRIVACY_IDENTITY.equals(des)) {
				privacies.add(PrivacyType.IDENTITY);
			}
		}
		return privacies;
	}

	/**
	 * Eight risk names are recognised. The list may come back empty even for non-empty input if no
	 * id matches.
	 */
	private static List<Risk> riskToEnum(int[] riskIds) {
		if (riskIds == null || riskIds.length == 0) {
			return null;
		}
		List<Risk> risks = new ArrayList<Risk>();
		for (int id : riskIds) {
			String des = (sDescRisk == null) ? "" : sDescRisk[id];
			if (RISK_PRIVACY.equals(des)) {
				risks.add(Risk.PRIVACY);
			} else if (RISK_PAYMENT.equals(des)) {
				risks.add(Risk.PAYMENT);
			} else if (RISK_REMOTE.equals(des)) {
				risks.add(Risk.REMOTE);
			} else if (RISK_SPREAD.equals(des)) {
				risks.add(Risk.SPREAD);
			} else if (RISK_EXPENSE.equals(des)) {
				risks.add(Risk.EXPENSE);
			} else if (RISK_SYSTEM.equals(des)) {
				risks.add(Risk.SYSTEM);
			} else if (RISK_FRAUD.equals(des)) {
				risks.add(Risk.FRAUD);
			} else if (RISK_ROGUE.equals(des)) {
				risks.add(Risk.ROGUE);
			}
		}
		return risks;
	}
}
