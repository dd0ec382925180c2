/*
 * Builds the card view generator from an Android context via CardViewGenerator2.getInstance.
 */
package com.baidu.brain.viewgenerator;

import android.content.Context;

import com.baidu.brain.viewgenerator.base.BaseGeneratorFactory;
import com.baidu.brain.viewgenerator.util.ViewLog;

/**
 * Creates the CardViewGenerator implementation.
 *
 */
public class CardViewGeneratorFactory extends BaseGeneratorFactory {
	
	public static CardViewGenerator createGenerator(Context context) {
		// Stays null when the context is null, so callers must null-check the result.
		CardViewGenerator ui = null;
		if (context != null)
		{
		    ViewLog.logDebug("Create CardViewGenerator imp");
			ui = CardViewGenerator2.getInstance(context);
		} else {
		    ViewLog.logError("Context is null ,could not create CardViewGenerator imp");
		}
		return ui;
	}
}
