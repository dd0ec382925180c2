/*
 * Holds one threat's name, rating and arrays of risk, privacy, style and action codes. The
 * THREAT_DESC_ constants number the five description kinds. getDescription is implemented
 * natively.
 */
package com.baidu.security.acs;

public class ThreatInfo {

    public static final int THREAT_DESC_RATING = 0;
    public static final int THREAT_DESC_PRIVACY = 1;
    public static final int THREAT_DESC_RISK = 2;
    public static final int THREAT_DESC_STYLE = 3;
    public static final int THREAT_DESC_ACTION = 4;

    public String name;
    public int rating;
    public int[] risks;
    public int[] privacies;
    public int[] styles;
    public int[] actions;

    /**
     * The parameter order puts privacies before risks, unlike the field order. Check this order
     * when calling the constructor.
     */
    public ThreatInfo(String name, int rating, int[] privacies, int[] risks, int[] styles, int[] actions) {
        this.name = name;
        this.rating = rating;
        this.privacies = privacies;
        this.risks = risks;
        this.styles = styles;
        this.actions = actions;
    }

    public static native String[] getDescription(int type);

}
