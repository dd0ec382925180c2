/*
 * Static helpers that fill card sub-views from a CardDataGroup and wire their click handling from
 * card descriptors. The image, text, button and rating binders share one lookup: read the "p"
 * value, plus "col" for text colour, under a language key. When that value is missing or empty
 * they retry with the key from CommonConfig.instance.getEndpoint(). The mode string "mb" switches
 * the key to "all" and turns the retry off. Click wiring reads CardDescriptor entries by element
 * name, makes the BaseCardView the listener and records the action title in the view's
 * ViewActionTag.
 */
package com.baidu.brain.viewgenerator.util;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.math.MathUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.brain.cachecontroller.image.ImageLoader;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardActionListener;
import com.baidu.brain.cardprovider.model.CardDataGroup;
import com.baidu.brain.cardprovider.model.CardDescriptor;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.Credentials;
import com.baidu.brain.viewgenerator.ui.BaseCardView;

import java.util.Map;

public class CardViewBinder {
	
	/**
	 * Loads the "p" value into taget as an image URL through ImageLoader, passing cardView with
	 * the request. Returns false only when taget or item is null; every other path returns true,
	 * even when nothing was loaded. mDefaultImage must be non-null because equals is called on it.
	 */
	static public boolean bindImage(BaseCardView cardView, CardDataGroup item, ImageView taget, String mDefaultImage) {
		
		if (taget == null || item == null) {
			ViewLog.logError("parseDateToImageView error ");
			return false;
		}

		// The access key serves as the language key for getItemValue; "mb" replaces it with "all"
		// and also disables the default-language retries below.
		String language = Credentials.instance.getAccessKey();
		if (mDefaultImage.equals("mb")) {
			language = "all";
		}
		String valuePath = item.getItemValue(language, "p");
		if (valuePath != null) {
			ViewLog.logDebug("ResData type=" + item.getName()
					+ " , url = " + valuePath +",language ="+language);
			if (!valuePath.equals("")) {
				ImageLoader.getInstance(taget.getContext()).displayImage(valuePath, taget, cardView);
			} 
			else if (!mDefaultImage.equals("mb")) {
				// Switch to default language to get value again
				String defaultLan = CommonConfig.instance.getEndpoint();
				ViewLog.logDebug("Switch to default language = " + defaultLan);
				valuePath = item.getItemValue(defaultLan, "p");
				ImageLoader.getInstance(taget.getContext()).displayImage(valuePath, taget, cardView);
			}
		} else {
			if (!mDefaultImage.equals("mb")) {
				// Switch to default language to get value again
				String defaultLan = CommonConfig.instance.getEndpoint();
				ViewLog.logDebug("Switch to default language = " + defaultLan);
				valuePath = item.getItemValue(defaultLan, "p");
				if (valuePath != null) {
					ImageLoader.getInstance(taget.getContext()).displayImage(valuePath, taget, cardView);
				}
			}
		}
		return true;
	}

	/**
	 * Sets the text colour from "col" and the text from "p", using the same language choice and
	 * default-language retry as bindImage. Returns false only for a null taget or item.
	 */
	static public boolean bindText(CardDataGroup item, TextView taget,
			String mDefaultImage) {

			if (taget == null || item == null) {
					ViewLog.logError("parseDateToTextView  error ");
					return false;

			}
		
			String language = Credentials.instance.getAccessKey();
			if (mDefaultImage.equals("mb")) {
				language = "all";
			}
			//字体颜色
			String valuePath = item.getItemValue(language, "col");
			// A present "col" value must be a string Color.parseColor accepts, such as "#FF0000";
			// any other string throws IllegalArgumentException out of this method.
			if (valuePath != null) {
				int intColor = Color.parseColor(valuePath);
				taget.setTextColor(intColor);
			}
			
			valuePath = item.getItemValue(language, "p");
			if (valuePath != null) {
				ViewLog.logDebug("resData type=" + item.getName() + ", content = "+ valuePath + ",language = " + language);
				if (!valuePath.equals("")) {
					taget.setText(valuePath);
				} else if (!mDefaultImage.equals("mb")) {
					// Switch to default language to get value again
					String defaultLan = CommonConfig.instance.getEndpoint();
					ViewLog.logDebug("Switch to default language = " + defaultLan);
					valuePath = item.getItemValue(defaultLan, "p");
					taget.setText(valuePath);
				}

			} else {
				if (!mDefaultImage.equals("mb")) {
					// Switch to default language to get value again
					String defaultLan = CommonConfig.instance.getEndpoint();
					ViewLog.logDebug("Switch to default language = " + defaultLan);
					valuePath = item.getItemValue(defaultLan, "p");
					taget.setText(valuePath);
				}
			}
		return true;
	}

	/**
	 * Same lookup as bindText, applied to a Button. When no "p" value exists under the first key,
	 * the retry result is applied only if non-null, and "content is null" is logged on that path
	 * either way.
	 */
	static public boolean bindButton(CardDataGroup item, Button taget,
			String mDefaultImage) {
		
			if (taget == null || item == null) {
				    ViewLog.logDebug("parse ");
					return false;
			}

			String language = Credentials.instance.getAccessKey();
			if (mDefaultImage.equals("mb")) {
				language = "all";
			}
			//字体颜色
			String valuePath = item.getItemValue(language, "col");
			if (valuePath != null) {
				int intColor = Color.parseColor(valuePath);
				taget.setTextColor(intColor);
			}
			
			// get p value
			valuePath = item.getItemValue(language, "p");

			if (valuePath != null) {
				ViewLog.logDebug("resData type=" + item.getName() + ", content = "+ valuePath+ ",language =" + language);
				if (!valuePath.equals("")) {
					taget.setText(valuePath);
				} else if (!mDefaultImage.equals("mb")) {
					// Switch to default language to get value again
					String defaultLan = CommonConfig.instance.getEndpoint();
					ViewLog.logDebug("Switch to default language = " + defaultLan);
					valuePath = item.getItemValue(defaultLan, "p");
					taget.setText(valuePath);
				}

			} else {
				if (!mDefaultImage.equals("mb")) {

						String defaultLan = CommonConfig.instance.getEndpoint();
						ViewLog.logDebug("Switch to default language = " + defaultLan);
						valuePath = item.getItemValue(defaultLan, "p");
						if (valuePath != null) {
							taget.setText(valuePath);
						}
				}
				ViewLog.logError("content is  null");
			}
		return true;
	}

	/**
	 * Shows "p" as a rating: the value is parsed as a float and clamped to 0–5. For example "7.5"
	 * shows "5.0", "-1" shows "0.0" and "3" shows "3.0". A non-numeric value is logged and leaves
	 * the text unchanged. The default-language retry follows the same rules.
	 */
	static public boolean bindRating(CardDataGroup item, TextView taget, String mDefaultImage) {
		
			if (taget == null || item == null) {
					ViewLog.logError("parseDateToTextView  error ");
					return false;

			}

		    String language = Credentials.instance.getAccessKey();
			if (mDefaultImage.equals("mb")) {
				language = "all";
			}
			//字体颜色
			String valuePath = item.getItemValue(language, "col");
			if (valuePath != null) {
				int intColor = Color.parseColor(valuePath);
				taget.setTextColor(intColor);
				}
			// get p value
			valuePath = item.getItemValue(language, "p");
			if (valuePath != null) {
				ViewLog.logDebug("resData type=" + item.getName() + ", content = "+ valuePath + ",language = " + language);
				if (!valuePath.equals("")) {
					try{
						float x = Float.parseFloat(valuePath);
						x = MathUtils.clamp(x, 0.0f, 5.0f);
						taget.setText(String.valueOf(x));
					}catch(NumberFormatException  e){
						ViewLog.logError(e.toString());
					
						}

				} else if (!mDefaultImage.equals("mb")) {
					// Switch to default language to get value again
						String defaultLan = CommonConfig.instance.getEndpoint();
						ViewLog.logDebug("Switch to default language = " + defaultLan);
						valuePath = item.getItemValue(defaultLan, "p");
						if (valuePath != null) {
							try{
							float x = Float.parseFloat(valuePath);
						    x = MathUtils.clamp(x, 0.0f, 5.0f);
							taget.setText(String.valueOf(x));
						}catch(NumberFormatException  e){
							ViewLog.logError(e.toString());
						}
						}
					}

			} else {
				if (!mDefaultImage.equals("mb")) {
					// Switch to default language to get value again
					String defaultLan = CommonConfig.instance.getEndpoint();
					ViewLog.logDebug("Switch to default language = " + defaultLan);
					valuePath = item.getItemValue(defaultLan, "p");
							if (valuePath != null) {
								try{
									float x = Float.parseFloat(valuePath);
									x = MathUtils.clamp(x, 0.0f, 5.0f);
									taget.setText(String.valueOf(x));
								}catch(NumberFormatException  e){
									ViewLog.logError(e.toString());
								}
						}
				}
		}
		return true;
	}

	/**
	 * Enables or clears clicks on taget from the CardDescriptor stored under elementName. A null
	 * map changes nothing. A missing key, a "NO_ACTION" title or an empty page value removes any
	 * listener. Otherwise cardView becomes the listener and the title is copied into the view's
	 * tag. Map values must be CardDescriptor and the tag, if set, a ViewActionTag, or the casts
	 * throw ClassCastException.
	 */
	static public void bindClickAction(BaseCardView cardView,String elementName, Map contentProvider2,View taget) {
		
		if(contentProvider2 != null){
			if (contentProvider2.containsKey(elementName)) {
				CardDescriptor cmds = (CardDescriptor) contentProvider2
						.get(elementName);
				if (cmds.getTitle().equals("NO_ACTION")
						|| cmds.getPageValue().equals("")) {
					// hasOnClickListeners exists only from API level 15, so older versions clear
					// the listener unconditionally.
					if (Build.VERSION.SDK_INT >= 15) {
						if (taget.hasOnClickListeners())
							taget.setOnClickListener(null);
					} else {
						taget.setOnClickListener(null);
					}
				} else {
					ViewActionTag actionDes = (ViewActionTag) taget.getTag();
					if (actionDes != null)
						actionDes.actionType = cmds.getTitle();
					taget.setClickable(true);
					taget.setOnClickListener(cardView);
					ViewLog.logDebug("register listern " + taget + ", actionType ="+ cmds.getTitle());
				}
			
			}else{
				if (Build.VERSION.SDK_INT >= 15) {
					if (taget.hasOnClickListeners())
						taget.setOnClickListener(null);
				}else {
					taget.setOnClickListener(null);
				}
			}
		}
		
	}
	
	static public void setViewBounds(View taget, int x,int y,int width,int height){
		 return;
	}
	
	/**
	 * Returns the key of the first descriptor whose title is not "NO_ACTION", or "" when there are
	 * none. Which key comes first follows the iteration order of the map from getDescriptors.
	 */
	static public String findActionViewId(AbstractCard contentProvider) {
		
		
		for (Map.Entry<String, CardDescriptor> entry : contentProvider.getDescriptors().entrySet()) {
		      
			if(! entry.getValue().getTitle().equals("NO_ACTION")){
				String elementName = entry.getKey();
				ViewLog.logDebug("Register out view action resID =" + elementName);
				return elementName;
			}  
		}
		
		return "";
		
	}
	
	/**
	 * Hands click registration to the card through bind(targetView, taget); a null card is only
	 * logged, and nothing is registered.
	 */
	static public void registerClickListener(CardActionListener taget,
			AbstractCard contentProvider, View targetView) {
		
		
		if(contentProvider == null ){
			ViewLog.logError("CardMetaData is null");
		}else {
			
                        if(contentProvider != null){
                            contentProvider.bind(targetView, taget);
                            ViewLog.logDebug("register listern " + targetView);
                        }
			
		}
		return;
		
	}

}
