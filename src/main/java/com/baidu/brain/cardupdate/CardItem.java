package com.baidu.brain.cardupdate;

/**
 * One export to refresh: oid is the export id, sid its strategy name, start and end the range
 * sent with it.
 */
public class CardItem {
    public String oid;
    public String sid;
    public int start;
    public int end;

    public CardItem(String oid, String sid, int start, int end) {
        this.oid = oid;
        this.sid = sid;
        this.start = start;
        this.end = end;
    }
}
