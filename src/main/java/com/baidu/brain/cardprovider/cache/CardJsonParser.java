/*
 * Converts server JSON into card model objects and back. parseCardList and parseExport turn an
 * export list into CardStrategy objects, and through cacheCardData they store each card's raw JSON
 * in CardDataCache under its id. parseCardMetaData later reads that stored JSON onto an
 * AbstractCard and hands the optional res, action and op sections to helper parsers. exportToJson
 * and parseExportMetaData write and read a compact export form with the same short keys oid, sid,
 * pro, mc, cc and ids. Parse failures are printed, and most are also reported to StatReporter
 * under 924/924006, rather than thrown.
 */
package com.baidu.brain.cardprovider.cache;

import com.baidu.brain.cardprovider.CardLog;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardDataGroupBuilder;
import com.baidu.brain.cardprovider.model.CardDescriptorBuilder;
import com.baidu.brain.cardprovider.model.CardParam;
import com.baidu.brain.cardprovider.model.CardScheduleBuilder;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.cardprovider.model.CardStrategyBuilder;
import com.baidu.brain.common.StatReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardJsonParser {
	/**
	 * Fills mCardList keyed by export id and returns a status. It returns 1 when field e is 101 or
	 * 106 and every entry of r was read as a JSON object, 2 for 102, and 3 for 107. It returns 0
	 * for null input, any other code, or malformed JSON. Entries for which parseExport returns
	 * null are skipped. Entries already put stay in the map when a later entry throws.
	 */
	public static int parseCardList(String json, Map<String, CardStrategy> mCardList){
		int ret = 0;
		
		if (null == json) {
			CardLog.logError("parseResponseCardData json data is null");
		} else {
			CardLog.logInfo("parse cards time: parseResponseCardData enter...");
			CardLog.logObject(json);
			JSONObject jsonObj;
			JSONArray cardsJsonArray;
			try {
				jsonObj = new JSONObject(json);
				int errCode = jsonObj.getInt("e");

				switch (errCode) {
				case 101:
				case 106:
					cardsJsonArray = jsonObj
							.getJSONArray("r");
					for (int i = 0; i < cardsJsonArray.length(); i++) {
						JSONObject exportJsonObj = cardsJsonArray
								.getJSONObject(i);
						CardLog.logInfo("parse cards time: parseExport begin...");
						CardStrategy export = parseExport(exportJsonObj);
						CardLog.logInfo("parse cards time: parseExport end...");
						if (null != export) {
							mCardList.put(export.getId(), export);
						}
					}
					break;
				case 102:
					return 2;
				case 107:
					return 3;
				default:
					// Reading m can throw too; that lands in the catch below and still returns 0.
					CardLog.logError("parseResponseCardData failed. errcode:" + errCode +" msg:" + jsonObj.getString("m"));
					return ret;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return ret;
			}
			CardLog.logInfo("parse cards time: parseResponseCardData exit...");
			ret = 1;
		}
		
		return ret;
	}
	
	/**
	 * Returns the strings in r for codes 101 and 106, an empty list for 107, and null for any
	 * other code or for malformed JSON. An empty result and a failure can therefore be told apart.
	 */
	public static List<String> parseAppExports(String json){
		List<String> mList = null;
		
		mList = new ArrayList<String>();
		
		if(mList != null){
			try {
				JSONObject jsonObj = new JSONObject(json);
				int errCode = jsonObj.getInt("e");
				switch (errCode) {
				case 101:
				case 106:
					JSONArray cardsJsonArray = jsonObj.getJSONArray("r");
					int count = cardsJsonArray.length();
					for (int i = 0; i < count; i++) {
						mList.add(cardsJsonArray.getString(i));
					}
					break;
				case 107:
					CardLog.logError("parseResponseCardData CardJsonConfig.JSON_CARD_RESULT_SOFT_DISABLED");
					break;
				default:
					CardLog.logError("parseResponseCardData failed. errcode:" + errCode +" msg:" + jsonObj.getString("m"));
					mList = null;
					break;
				}
			} catch (JSONException e) {
				mList = null;
				StatReporter.getInstance().reportString(924, 924006, "parse app exports list error:" + e.getMessage());
				e.printStackTrace();
			}
		}
		
		return mList;
	}
	
	/**
	 * Maps oid to id, sid to name, pro to rank, mc to weight and cc to limit, and adds one param
	 * per entry of ids, keyed by that entry's id. Returns null for a null argument or when any
	 * required field is missing. In the second case, cards from earlier ids entries have already
	 * been written to CardDataCache.
	 */
	public static CardStrategy parseExport(JSONObject jons){
		CardStrategy card = null;
		
		if (null!=jons) {
			CardStrategyBuilder builder = new CardStrategyBuilder();
			
			try {
				builder.setId(jons.getString("oid"));
				builder.setName(jons.getString("sid"));
				builder.setRank(jons.getInt("pro"));
				builder.setWeight(jons.getInt("mc"));
				builder.setLimit(jons.getInt("cc"));
				
				JSONArray jsons_cards = jons.getJSONArray("ids");
				int count = jsons_cards.length();
				for (int i = 0; i < count; i++) {
					JSONObject jsons_go = jsons_cards.getJSONObject(i);
					// The id is read before cacheCardData runs, so a missing id throws here.
					// cacheCardData also saves the card's full JSON, and when t or st is missing
					// it yields null, which is put as the param value.
					builder.putParam(jsons_go.getString("id"), cacheCardData(jsons_go));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				builder = null;
				StatReporter.getInstance().reportString(924, 924006, "parse exports error:" + e.getMessage());
			}
			card = (builder==null)?null:builder.build();
		}
		
		return card;
	}
	
	/**
	 * Reads t and st into a CardParam and saves the whole card object as a JSON string under its
	 * id. If t or st is missing, nothing is saved and null is returned.
	 */
	private static  CardParam cacheCardData(JSONObject jsons_card){
		CardParam param = null;
		
		CardLog.logInfo("parse cards time: cacheCardData begin...");
		try {
			String id = jsons_card.getString("id");
			String type = jsons_card.getString("t");
			String subType = jsons_card.getString("st");
			
			param = new CardParam(type, subType);
			CardDataCache.getInstance().saveCard(id, jsons_card.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		CardLog.logInfo("parse cards time: cacheCardData end...");
    	
		return param;
	}
	
	/**
	 * Requires id, n, t, st and tid, which set id, label, title, subtitle and url; res, action and
	 * op are optional. Returns true once the required fields are read, even if parsing inside a
	 * helper fails, because each helper catches its own JSONException. A missing required field
	 * leaves the setters that already ran applied and returns false.
	 */
	public static boolean parseCardMetaData(String json, AbstractCard mCard){
		boolean ret = false;
		
		JSONObject cardJsonObj;
		try {
			cardJsonObj = new JSONObject(json);
			if (cardJsonObj != null) {
				mCard.setId(cardJsonObj
						.getString("id"));
				mCard.setLabel(cardJsonObj
						.getString("n"));
				mCard.setTitle(cardJsonObj
						.getString("t"));
				mCard.setSubtitle(cardJsonObj
						.getString("st"));
				mCard.setUrl(cardJsonObj
						.getString("tid"));
				
				if (cardJsonObj
						.has("res")) {
					JSONArray cardResJsonArray = cardJsonObj
							.getJSONArray("res");
					parseCardRes(cardResJsonArray, mCard);
				}
				if (cardJsonObj.has("action")) {
					JSONArray cardActionJsonArray = cardJsonObj
							.getJSONArray("action");
					parseCardActions(cardActionJsonArray, mCard);
				}
				if (cardJsonObj.has("op")) {
					JSONObject strategyJsonObj = cardJsonObj
							.getJSONObject("op");
					parseCardStrategy(strategyJsonObj, mCard);
				}
				ret = true;
			}
		} catch (JSONException e1) {
			StatReporter.getInstance().reportString(924, 924006, "parse cards error:" + e1.getMessage());
			e1.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * Writes the keys parseExport reads. Each param becomes an object of id, t and st, taken from
	 * the map key and the CardParam's getKey and getValue. Null params are skipped, and ids is
	 * left out when getParams is null. On a JSONException, the partly built object is still
	 * returned as a string.
	 */
	public static String exportToJson(CardStrategy export){
		String json = null;
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("oid", export.getId());
			jsonObj.put("sid", export.getName());
			jsonObj.put("pro", export.getRank());
			jsonObj.put("mc", export.getWeight());
			jsonObj.put("cc", export.getLimit());
			if (export.getParams() != null) {
				JSONArray jsonArray = new JSONArray();
				for (Map.Entry<String, CardParam> entry : export.getParams().entrySet()) {
					if (entry.getValue() == null) {
						continue;
					}
					JSONObject item = new JSONObject();
					item.put("id", entry.getKey());
					item.put("t", entry.getValue().getKey());
					item.put("st", entry.getValue().getValue());
					jsonArray.put(item);
				}
				jsonObj.put("ids", jsonArray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		json = jsonObj.toString();
		return json;
	}
	
	/**
	 * Reads the form that exportToJson writes. It passes t and st straight to putParam instead of
	 * going through cacheCardData, so no card JSON is stored. On a JSONException the fields set so
	 * far remain, and build is still called on that partial builder.
	 */
	public static CardStrategy parseExportMetaData(String json){
		CardStrategyBuilder builder = new CardStrategyBuilder();
		try {
			JSONObject jsonObj = new JSONObject(json);
			
			builder.setId(jsonObj.getString("oid"));
			builder.setName(jsonObj.getString("sid"));
			builder.setRank(jsonObj.getInt("pro"));
			builder.setWeight(jsonObj.getInt("mc"));
			builder.setLimit(jsonObj.getInt("cc"));
			
			JSONArray jsonArray = jsonObj.getJSONArray("ids");
			int count = jsonArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject jsons_go = jsonArray.getJSONObject(i);
				builder.putParam(jsons_go.getString("id"), 
								 jsons_go.getString("t"), 
								 jsons_go.getString("st"));
			}
		} catch (JSONException e) {
			StatReporter.getInstance().reportString(924, 924006, "parse JsonToExportMetaData error:" + e.getMessage());
			e.printStackTrace();
		}
		
		return builder.build();
	}
	
	/**
	 * Each res entry becomes a data group keyed by aid and named by t. For each attr item, every
	 * key whose name differs from the item's la value is added as an item of that type with its
	 * string value. A group is put on the card only after all its attr items are read. The first
	 * JSONException stops the loop, and groups already put stay on the card.
	 */
	private static void parseCardRes(JSONArray cardResJsonArray, AbstractCard mCard) {
		if (cardResJsonArray == null) {
			CardLog.logError("card res is null. cardid:" + mCard.getId() + " cardtype:" + mCard.getTitle());
		} else {
			try {
				int length = cardResJsonArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject cardResJsonObj = cardResJsonArray.getJSONObject(i);
					String group = cardResJsonObj.getString("aid");
					CardDataGroupBuilder dataBuilder = new CardDataGroupBuilder();
					dataBuilder.setId(group);
					dataBuilder.setName(cardResJsonObj.getString("t"));
					
					JSONArray groupJsonArray = cardResJsonObj.getJSONArray("attr");
					if (groupJsonArray != null) {
						int size = groupJsonArray.length();
						
						for (int j = 0; j < size; j++) {
							JSONObject itemJsonObj = groupJsonArray.getJSONObject(j);
							String type = itemJsonObj.getString("la");
							Iterator<String> iterator = itemJsonObj.keys();
							
							while(iterator.hasNext()) {
								String key = iterator.next();
								if(!key.equals(type)){
									dataBuilder.addItem(type, key, itemJsonObj.getString(key));
								}
							}
						}
						
						mCard.putGroup(group, dataBuilder.build());
					}
				}
			} catch (JSONException e) {
				StatReporter.getInstance().reportString(924, 924006, "parse cardres error:" + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each action object becomes a descriptor. Its id sets both the descriptor id and the key it
	 * is stored under, t sets the title, and every other key is added as an extra string. Keys are
	 * handled in the object's iteration order.
	 */
	private static void parseCardActions(JSONArray cardActionJsonArray,
			AbstractCard mCard) {
		if (cardActionJsonArray == null) {
			CardLog.logError("card action is null. cardid:" + mCard.getId() + " cardtype:" + mCard.getTitle());
		} else {
			try {
				int length = cardActionJsonArray.length();
				for (int i = 0; i < length; i++) {
					CardDescriptorBuilder dataBuilder = new CardDescriptorBuilder();
					JSONObject actionJsonObj = cardActionJsonArray.getJSONObject(i);
					
					String id = null;
					Iterator<String> iterator = actionJsonObj.keys();
					while(iterator.hasNext()) {
						String key = iterator.next();
						switch (key) {
						case "id":
							id = actionJsonObj.getString(key);
							dataBuilder.setId(id);
							break;
						case "t":
							dataBuilder.setTitle(actionJsonObj.getString(key));
							break;
						default:
							dataBuilder.putExtra(key, actionJsonObj.getString(key));
							break;
						}
					}
					
					// A missing id is only logged; the descriptor is still put, with a null key.
					if(id == null){
						CardLog.logError("parseCardActionData action id is null...");
					}
					mCard.putDescriptor(id, dataBuilder.build());
				}
			} catch (JSONException e) {
				StatReporter.getInstance().reportString(924, 924006, "parse cardaction error:" + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each schedule field has its own try, so a missing b, e, mp, sp or sf leaves only that field
	 * unset, and the schedule is still built and set. Only a missing cr is reported to
	 * StatReporter.
	 */
	private static void parseCardStrategy(JSONObject strategyJsonObj, AbstractCard mCard) {
		if(strategyJsonObj == null){
			CardLog.logError("card strategy is null. cardid:" + mCard.getId() + " cardtype:" + mCard.getTitle());
		} else {
			CardScheduleBuilder builder = new CardScheduleBuilder();
			
			try {
				builder.setBeginTime(strategyJsonObj.getString("b"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				builder.setEndTime(strategyJsonObj.getString("e"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				builder.setShowCount(strategyJsonObj.getInt("mp"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				builder.setClickCount(strategyJsonObj.getInt("sp"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				builder.setDayLimit(strategyJsonObj.getInt("sf"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				builder.setTag(strategyJsonObj.getString("cr"));
			} catch (JSONException e) {
				StatReporter.getInstance().reportString(924, 924006, "parse cardstrategy error:" + e.getMessage());
				e.printStackTrace();
			}
			
			mCard.setSchedule(builder.build());
		}
	}
}
