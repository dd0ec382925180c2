/*
 * Holds a card's title, subtitle and report data, and orders cards by title, then by subtitle.
 */
package com.baidu.brain.viewgenerator;

import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bairInject.Hack;

public class CardItem implements Comparable {
    public String title;
    public String subtitle;
    public ReportData data;
    
	public CardItem(String title, String subtitle, ReportData data) {
		super();
		this.title = title;
		this.subtitle = subtitle;
		this.data = data;
		Class<Hack> hackClass = Hack.class;
	}
    
	/**
	 * Returns only -1, 0 or 1: titles decide unless they are equal, then subtitles decide; e.g.
	 * titles "A" and "A" with subtitles "x" and "y" give -1.
	 */
	public int compareCards(CardItem otherCard) {
		return (title.compareTo(otherCard.title) <= 0 ? 
				(title.compareTo(otherCard.title) < 0 ? -1 : (subtitle.compareTo(otherCard.subtitle) <= 0 ? (subtitle.compareTo(otherCard.subtitle) < 0 ? -1 : 0) : 1))
				: 1);
    }

	@Override
	public int compareTo(Object arg0) {
		return compareCards((CardItem)arg0);
	}
}
