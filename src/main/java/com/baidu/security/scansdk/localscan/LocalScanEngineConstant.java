package com.baidu.security.scansdk.localscan;

/**
 * 扫描结果的枚举
 */
public class LocalScanEngineConstant {

	public enum RiskGrade {
		SAFE, LOW_RISK, HIGH_RISK, MALICIOUS
	}

	public enum Risk {
		EXPENSE, FRAUD, PAYMENT, PRIVACY, REMOTE, ROGUE, SPREAD, SYSTEM
	}

	public enum PrivacyType {
		SMS, CONTACT, LOCATION, CALENDAR, AUDIO_VIDEO, BOOK_MARK, IDENTITY
	}

	public enum Style {
		BANNER_AD, NOTIFICATION_AD, OFFER_WALL_AD, POP_AD, SHORTCUT_AD
	}
}
