/*
 * Content provider that sends every request on the com.baidu.mobileguardian.antispam authority to
 * a per-table method of AntiSpamDbManager. A static UriMatcher turns each single-segment path into
 * an int ID. Query, insert, delete and update each match the URI, switch on that ID, and fetch the
 * manager through getContext() on every call. Arguments pass through unchanged, and no change
 * notifications are sent. Unmatched URIs do nothing: query then yields null, while insert, delete
 * and update return null or 0 whatever the manager did.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.baidu.bairInject.Hack;

public class AntiSpamProvider extends ContentProvider {
	/**
	 * Authority string; the matcher only accepts URIs whose authority equals it exactly.
	 */
	public final static String ANTISPAM = "com.baidu.mobileguardian.antispam";
	public final static Uri ANTISPAM_URI = Uri.parse("content://"
			+ ANTISPAM);

	/**
	 * Each ID/path pair below is registered in the matcher, and the four switches dispatch on the
	 * IDs, so IDs 1 to 18 must stay distinct. The URI is built from the path strings, not the
	 * constant names, so clients must use the strings exactly.
	 */
	public static final int PUBLICNUMBER_TABLE_ID = 1;
	public static final String PUBLICNUMBER_TABLE = "public_number";
	public static final int PHONELABEL_TABLE_ID = 2;
	public static final String PHONELABEL_TABLE = "phone_label";
	public static final int MARKEDPHONE_TABLE_ID = 3;
	public static final String MARKEDPHONE_TABLE = "markedphone_label";
	public static final int BLACKLIST_TABLE_ID = 4;
	public static final String BLACKLIST_TABLE = "blacklist";
	public static final int STRANGER_TABLE_ID = 5;
	public static final String STRANGERCALL_TABLE = "strangercall";
	public static final int BLOCKCALL_TABLE_ID = 6;
	public static final String BLOCKCALL_TABEL = "blockcall";
	public static final int SELFMARKS_TABLE_ID = 7;
	public static final String SELFMARKS_TABEL = "selfmarks";
	public static final int BLACKCONTACT_TABLE_ID = 8;
	public static final String BLACKCONTACT_TABLE = "blackcontact";
	public static final int BLACKLABEL_TABLE_ID = 9;
	public static final String BLACKLABEL_TABLE = "blacklabel";
	public static final int BLACKLOCATION_TABLE_ID = 10;
	public static final String BLACKLOCATION_TABLE = "blacklocation";
	public static final int BLACKUSEDEFINENUMBER_TABLE_ID = 11;
	/**
	 * The path value is blockusedefinenumber, and URIs must use that string even though the
	 * constant name starts with BLACK.
	 */
	public static final String BLACKUSEDEFINENUMBER_TABLE = "blockusedefinenumber";
	public static final int BLACKUSEDEFINESECTION_TABLE_ID = 12;
	public static final String BLACKUSEDEFINESECTION_TABLE = "blockusedefinesection";
	public static final int BLOCKDAYOFWEEKDAY_TABLE_ID = 13;
	public static final String BLOCKDAYOFWEEKDAY_TABLE = "blockdayofweekday";
	public static final int WHITECALL_TABLE_ID = 14;
	public static final String WHITECALL_TABLE = "whitecall";
	public static final int WHITECONTACT_TABLE_ID = 15;
	public static final String WHITECONTACT_TABLE = "whitecontact";
	public static final int WHITEUSEDEFINESECTION_TABLE_ID = 16;
	/**
	 * Despite the SECTION in its name, this path is whiteusedefinenumber. Its ID routes to the
	 * WhiteUseDefineNumber manager methods, and WhiteUseDefineNumberColumns builds its URI from
	 * this constant.
	 */
	public static final String WHITEUSEDEFINESECTION_TABLE = "whiteusedefinenumber";
	public static final int USERREJECTPHONE_TABLE_ID = 17;
	public static final String USERREJECTPHONE_TABLE = "userrejectnumber";
	public static final int RINGINGONCE_TABEL_ID = 18;
	public static final String RINGINGONCE_TABEL = "ringingonce";

	/**
	 * Starts with NO_MATCH (-1). That code comes back for any URI no addURI call covers, and it
	 * falls to each switch's default branch.
	 */
	private static final UriMatcher sUriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static {
		sUriMatcher.addURI(ANTISPAM, PUBLICNUMBER_TABLE,
				PUBLICNUMBER_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, PHONELABEL_TABLE,
				PHONELABEL_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, MARKEDPHONE_TABLE,
				MARKEDPHONE_TABLE_ID);

		sUriMatcher.addURI(ANTISPAM, BLACKLIST_TABLE,
				BLACKLIST_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, STRANGERCALL_TABLE,
				STRANGER_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, BLOCKCALL_TABEL,
				BLOCKCALL_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, SELFMARKS_TABEL,
				SELFMARKS_TABLE_ID);

		sUriMatcher.addURI(ANTISPAM, BLACKCONTACT_TABLE,
				BLACKCONTACT_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, BLACKLABEL_TABLE,
				BLACKLABEL_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, BLACKLOCATION_TABLE,
				BLACKLOCATION_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, BLACKUSEDEFINENUMBER_TABLE,
				BLACKUSEDEFINENUMBER_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, BLACKUSEDEFINESECTION_TABLE,
				BLACKUSEDEFINESECTION_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, BLOCKDAYOFWEEKDAY_TABLE,
				BLOCKDAYOFWEEKDAY_TABLE_ID);

		sUriMatcher.addURI(ANTISPAM, WHITECALL_TABLE, WHITECALL_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, WHITECONTACT_TABLE,
				WHITECONTACT_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, WHITEUSEDEFINESECTION_TABLE,
				WHITEUSEDEFINESECTION_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, USERREJECTPHONE_TABLE,
				USERREJECTPHONE_TABLE_ID);
		sUriMatcher.addURI(ANTISPAM, RINGINGONCE_TABEL, RINGINGONCE_TABEL_ID);
	}

	AntiSpamDbManager mSpamDb;

	public AntiSpamProvider() {
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Reports success without opening anything; each operation gets the database manager when it
	 * runs.
	 */
	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Returns the cursor from the manager method the URI selects, with projection, selection,
	 * selectionArgs and sortOrder forwarded as given.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor c = null;
		// The same match code drives both the log line and the switch.
		int match = sUriMatcher.match(uri);
		Log.i("PhoneLabel", String.format("%s %d", uri.toString(), match));
		switch (match) {
		// Each case calls its table's manager method and breaks. Adding a table needs a new
		// constant, an addURI entry, and a case in all four switches.
		case PUBLICNUMBER_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryPublicNumber(projection, selection, selectionArgs,
							sortOrder);
			break;
		case PHONELABEL_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryPhoneLabel(projection, selection, selectionArgs,
							sortOrder);
			break;
		case MARKEDPHONE_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryMarkedPhoneLabel(projection, selection, selectionArgs,
							sortOrder);
			break;
		case BLACKLIST_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext()).queryBlacklist(
					projection, selection, selectionArgs, sortOrder);
			break;
		// STRANGER_TABLE_ID is the ID paired with the strangercall path.
		case STRANGER_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryStrangerCall(projection, selection, selectionArgs,
							sortOrder);
			break;
		case BLOCKCALL_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext()).queryBlockCall(
					projection, selection, selectionArgs, sortOrder);
			break;
		case SELFMARKS_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext()).querySelfMarks(
					projection, selection, selectionArgs, sortOrder);
			break;
		case BLACKCONTACT_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryBlackContact(projection, selection, selectionArgs,
							sortOrder);
			break;
		case BLACKLABEL_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryBlackLabel(projection, selection, selectionArgs,
							sortOrder);
			break;
		case BLACKLOCATION_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext()).queryBlackLocation(
					projection, selection, selectionArgs, sortOrder);
			break;
		// Reached through the blockusedefinenumber path.
		case BLACKUSEDEFINENUMBER_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryBlockUseDefineNumber(projection, selection,
							selectionArgs, sortOrder);
			break;
		case BLACKUSEDEFINESECTION_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryBlockUseDefineSection(projection, selection,
							selectionArgs, sortOrder);
			break;
		case BLOCKDAYOFWEEKDAY_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext()).queryBlockDayOfWeek(
					projection, selection, selectionArgs, sortOrder);
			break;
		case WHITECALL_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryWhiteCall(projection, selection, selectionArgs,
							sortOrder);
			break;
		case WHITECONTACT_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext()).queryWhiteContact(
					projection, selection, selectionArgs, sortOrder);
			break;
		// This ID's path is whiteusedefinenumber, and the query goes to queryWhiteUseDefineNumber.
		case WHITEUSEDEFINESECTION_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryWhiteUseDefineNumber(projection, selection,
							selectionArgs, sortOrder);
			break;
		case USERREJECTPHONE_TABLE_ID:
			c = AntiSpamDbManager.getInstance(getContext())
					.queryUserRejectNumber(projection, selection, selectionArgs,
							sortOrder);
			break;
		case RINGINGONCE_TABEL_ID:
			c = AntiSpamDbManager.getInstance(getContext()).queryRingingOnce(
					projection, selection, selectionArgs, sortOrder);
			break;
		// NO_MATCH and any unlisted ID leave c null, so the caller receives null rather than an
		// empty cursor.
		default:
			break;
		}
		return c;
	}

	/**
	 * No MIME type is reported for any URI.
	 */
	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Hands values to the table's insert method and ignores its outcome. It always returns null,
	 * never a URI for the new row.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Matched and switched on directly, over the same ID set as query.
		switch (sUriMatcher.match(uri)) {
		case PUBLICNUMBER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertPublicNumber(
					values);
			break;
		case PHONELABEL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertPhoneLabel(
					values);
			break;
		case MARKEDPHONE_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertMarkedPhoneLabel(
					values);
			break;
		case BLACKLIST_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertBlacklist(values);
			break;
		case STRANGER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.insertStrangerCall(values);
			break;
		case BLOCKCALL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertBlockCall(values);
			break;
		case SELFMARKS_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertSelfMarks(values);
			break;
		case BLACKCONTACT_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertBlackContact(
					values);
			break;
		case BLACKLABEL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertBlackLabel(values);
			break;
		case BLACKLOCATION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertBlackLocation(
					values);
			break;
		case BLACKUSEDEFINENUMBER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.insertBlockUseDefineNumber(values);
			break;
		case BLACKUSEDEFINESECTION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.insertBlockUseDefineSection(values);
			break;
		case BLOCKDAYOFWEEKDAY_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertBlockDayOfWeek(
					values);
			break;
		case WHITECALL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertWhiteCall(values);
			break;
		case WHITECONTACT_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertWhiteContact(
					values);
			break;
		case WHITEUSEDEFINESECTION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.insertWhiteUseDefineNumber(values);
			break;
		case USERREJECTPHONE_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).insertUserRejectNumber(
					values);
			break;
		case RINGINGONCE_TABEL_ID:
			AntiSpamDbManager.getInstance(getContext()).insertRingingOnce(values);
			break;
		// Unmatched URIs insert nothing and raise no error.
		default:
			break;
		}
		return null;
	}

	/**
	 * Forwards selection and selectionArgs to the table's delete method. It always returns 0,
	 * whatever the manager removed.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		switch (sUriMatcher.match(uri)) {
		case PUBLICNUMBER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deletePublicNumber(
					selection, selectionArgs);
			break;
		case PHONELABEL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deletePhoneLabel(
					selection, selectionArgs);
			break;
		case MARKEDPHONE_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteMarkedPhoneLabel(
					selection, selectionArgs);
			break;
		case BLACKLIST_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteBlacklist(
					selection, selectionArgs);
			break;
		case STRANGER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteStrangerCall(
					selection, selectionArgs);
			break;
		case BLOCKCALL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteBlockCall(
					selection, selectionArgs);
			break;
		case SELFMARKS_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteSelfMarks(
					selection, selectionArgs);
			break;
		case BLACKCONTACT_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteBlackContact(
					selection, selectionArgs);
			break;
		case BLACKLABEL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteBlackLabel(
					selection, selectionArgs);
			break;
		case BLACKLOCATION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteBlackLocation(
					selection, selectionArgs);
			break;
		case BLACKUSEDEFINENUMBER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.deleteBlockUseDefineNumber(selection, selectionArgs);
			break;
		case BLACKUSEDEFINESECTION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.deleteBlockUseDefineSection(selection, selectionArgs);
			break;
		case BLOCKDAYOFWEEKDAY_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteBlockDayOfWeek(
					selection, selectionArgs);
			break;
		case WHITECALL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteWhiteCall(
					selection, selectionArgs);
			break;
		case WHITECONTACT_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).deleteWhiteContact(
					selection, selectionArgs);
			break;
		case WHITEUSEDEFINESECTION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.deleteWhiteUseDefineNumber(selection, selectionArgs);
			break;
		case USERREJECTPHONE_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.deleteUserRejectNumber(selection, selectionArgs);
			break;
		case RINGINGONCE_TABEL_ID:
			AntiSpamDbManager.getInstance(getContext())
					.deleteRingingOnce(selection, selectionArgs);
			break;
		// Unmatched URIs delete nothing and still return 0.
		default:
			break;
		}
		return 0;
	}

	/**
	 * Forwards values, selection and selectionArgs to the table's update method. Like delete, it
	 * returns 0 for every URI, matched or not.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		switch (sUriMatcher.match(uri)) {
		case PUBLICNUMBER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updatePublicNumber(
					values, selection, selectionArgs);
			break;
		case PHONELABEL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updatePhoneLabel(
					values, selection, selectionArgs);
			break;
		case MARKEDPHONE_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateMarkedPhoneLabel(
					values, selection, selectionArgs);
			break;
		case BLACKLIST_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateBlacklist(values,
					selection, selectionArgs);
			break;
		case STRANGER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateStrangerCall(values,
					selection, selectionArgs);
			break;
		case BLOCKCALL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateBlockCall(values,
					selection, selectionArgs);
			break;
		case SELFMARKS_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateSelfMarks(values,
					selection, selectionArgs);
			break;
		case BLACKCONTACT_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateBlackContact(
					values, selection, selectionArgs);
			break;
		case BLACKLABEL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateBlackLabel(values,
					selection, selectionArgs);
			break;
		case BLACKLOCATION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateBlackLocation(
					values, selection, selectionArgs);
			break;
		case BLACKUSEDEFINENUMBER_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.updateBlockUseDefineNumber(values, selection, selectionArgs);
			break;
		case BLACKUSEDEFINESECTION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.updateBlockUseDefineSection(values, selection,
							selectionArgs);
			break;
		case BLOCKDAYOFWEEKDAY_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateBlockDayOfWeek(
					values, selection, selectionArgs);
			break;
		case WHITECALL_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateWhiteCall(values,
					selection, selectionArgs);
			break;
		case WHITECONTACT_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateWhiteContact(
					values, selection, selectionArgs);
			break;
		case WHITEUSEDEFINESECTION_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext())
					.updateWhiteUseDefineNumber(values, selection, selectionArgs);
			break;
		case USERREJECTPHONE_TABLE_ID:
			AntiSpamDbManager.getInstance(getContext()).updateUserRejectNumber(
					values, selection, selectionArgs);
			break;
		case RINGINGONCE_TABEL_ID:
			AntiSpamDbManager.getInstance(getContext()).updateRingingOnce(
					values, selection, selectionArgs);
			break;
		// Unmatched URIs update nothing and still return 0.
		default:
			break;
		}
		return 0;
	}

}
