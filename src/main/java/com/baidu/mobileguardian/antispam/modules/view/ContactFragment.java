/*
 * Shows the device's contacts in letter sections so the user can tick entries to add.
 * ContactLoadTask calls loadContacts off the UI thread. loadContacts files each phone row into a
 * section list kept sorted by getInsertIndex, and after every row it posts a snapshot of the map
 * to the inherited handler. Ticks made through onContactClick build up in selectedItems, are
 * reported to countListener and are taken by drainSelectedItems. onResume and updateEmptyView add
 * a permission guide dialog, and permissionPending makes a later onResume start a fresh load.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.CountListener;
import com.baidu.mobileguardian.antispam.modules.permission.PermissionHelper;
import com.baidu.mobileguardian.antispam.modules.recycleview.RecycleContactAdapter;
import com.baidu.mobileguardian.antispam.util.PhoneNumberHelper;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactFragment extends BaseContactListFragment {
	/**
	 * The guide dialog added most recently; updateEmptyView checks isResumed on it before adding
	 * another.
	 */
	private PermissionGuideDialog permissionDialog;
	private CountListener countListener;
	/**
	 * Ticked contacts in tick order; handed to the adapter on every click and emptied by
	 * drainSelectedItems.
	 */
	private ArrayList<BlockItem> selectedItems = new ArrayList<>();
	/**
	 * Set whenever a guide dialog is added; the next onResume with no dialog showing clears it and
	 * reloads the contacts.
	 */
	private boolean permissionPending = false;
	/**
	 * Replaced by ContactLoadTask.onPreExecute with BlockCache's lists, then passed to the adapter
	 * together with the contact groups.
	 */
	ArrayList<BlockItem> blackItems = new ArrayList<BlockItem>();
    ArrayList<WhiteListItem> trustItems = new ArrayList<WhiteListItem>();

	public ContactFragment() {
		// references the injection helper class
		Class<Hack> hackClass = Hack.class;
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contactView = super.onCreateView(inflater, container, savedInstanceState);

		return contactView;
	}

	public void setCountListener(CountListener listener) {
		this.countListener = listener;
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onContactClick(View view) {
		// Disabled rows ignore clicks and leave the selection unchanged.
		if (!view.isEnabled()) {
			return;
		}
		// add black page listView item click
		int position = RegionBlackFragment.getViewPosition(view);
		CheckBox contactCheckBox =  (CheckBox) view.findViewById(R.id.addBlack);
		// The toggled checkbox state decides whether the item at that adapter position is added to
		// or removed from the selection; remove drops the first equal entry.
		contactCheckBox.setChecked(!contactCheckBox.isChecked());
		RecycleContactAdapter localContactAdapter = adapter;
		BlockItem item = (BlockItem) localContactAdapter.getItems().get(position);
		 if (contactCheckBox.isChecked() ) {
			 selectedItems.add(item);
		 }else{
			 selectedItems.remove(item);
		 }
		
		 localContactAdapter.setSelectedItems(selectedItems);
		 // countListener is called without a null check, so setCountListener must run before the
		 // first click; the first argument is always 2 here.
		 this.countListener.onCountChanged(2, this.selectedItems.size());
	}

	@Override
	protected AsyncTask<Void, Void, Void> createLoadTask(Activity activity,
			RecyclerView.Adapter adapter) {
		ContactLoadTask loadTask = new ContactLoadTask(this,
				activity.getApplicationContext(), adapter);
		return loadTask;
	}

	@Override
	protected AsyncTask<Void, Void, Void> createExtraTask(Activity activity,
			RecyclerView.Adapter adapter) {
		return null;
	}
	
	@SuppressWarnings("resource")
	public void loadContacts(Context context) {
		// Maps a section letter, or "#", to that section's contacts in sorted order.
		HashMap<String, ArrayList<BlockItem>> map = new HashMap<String, ArrayList<BlockItem>>();
		Cursor contactCursor = null;
		try {
			// Only rows of phone types 1, 2 and 3 (home, mobile, work) are read, highest contact
			// ID first; a null cursor skips the loop.
			contactCursor = context.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.TYPE + " in (2, 3, 1)", null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " desc");

			while ((contactCursor != null) && contactCursor.moveToNext()) {
				int displayNameIndex = contactCursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
				int phoneNumberIndex = contactCursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				int phoneTypeIndex = contactCursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);

				BlockItem contactItem = new BlockItem();
				// Every contact row becomes a type 2 item, with the display name as its label and
				// the raw number.
				contactItem.type = 2;
				contactItem.label = contactCursor.getString(displayNameIndex);
				contactItem.number = contactCursor.getString(phoneNumberIndex);

				String sectionName = PhoneNumberHelper.toPinyinInitials(
						contactItem.label).substring(0, 1).toUpperCase();
				if (sectionName == null || "".equals(sectionName)) {
					sectionName = "#";
				}
				// Any section name that is not a single letter from A to Z is filed under "#".
				if (!sectionName.matches("[A-Z]")) {
					sectionName = "#";
				}

				ArrayList<BlockItem> contactList = (ArrayList<BlockItem>) map
						.get(sectionName);
				// The first contact of a section starts a new list; later contacts are placed by
				// binary insertion so that the list stays sorted.
				if (contactList == null) {
					contactList = new ArrayList<BlockItem>();
					contactList.add(contactItem);
				} else {
					contactList = getInsertIndex(contactList, contactItem);
				}
				map.put(sectionName, contactList);
				// After every row, a copy of the whole map is posted with message code 12600, so the
				// handler receives a growing map whose lists are not touched by this thread again.
				Message message = handler.obtainMessage();
				message.what = 12600;
				Bundle bundle = new Bundle();
				HashMap<String, ArrayList<BlockItem>> snapshot = new HashMap<String, ArrayList<BlockItem>>();
				for (String key : map.keySet()) {
					snapshot.put(key, new ArrayList<BlockItem>(map.get(key)));
				}
				bundle.putSerializable("contactList", snapshot);
				message.setData(bundle);
				handler.sendMessage(message);
			}
		} catch (Exception e) {
			// Any exception ends loading early and leaves the snapshots already posted; the
			// finally block closes the cursor either way.
			e.printStackTrace();
		} finally {
			if (contactCursor != null) {
				contactCursor.close();
			}
		}
	}

	/**
	 * Returns a copy of the current selection and empties selectedItems, so a second call made
	 * without new ticks returns an empty list.
	 */
	public ArrayList<BlockItem> drainSelectedItems() {
		ArrayList<BlockItem> blockItems = new ArrayList<BlockItem>();
		for(int i = 0; i < selectedItems.size() ; i++){
			blockItems.add(selectedItems.get(i));
		}
		selectedItems.clear();
		return blockItems;

	}

	/**
	 * Returns contactList itself, not an index, with contactItem inserted where a binary search
	 * places it: first by initial letter, then by uppercase full pinyin. Example with pinyin "LI"
	 * and "LIU", inserting "LIN": at mid 0, "LI" sorts before "LIN", so min becomes 1; at mid 1,
	 * "LIU" sorts after it, so max becomes 0. The item goes in at index 1, giving LI, LIN, LIU.
	 */
	public ArrayList<BlockItem> getInsertIndex(
			ArrayList<BlockItem> contactList, BlockItem contactItem) {
		int min = 0;
		int max = contactList.size() - 1;

		while (min <= max) {
			int mid = (min + max) / 2;
			String nameMid = PhoneNumberHelper.toPinyin(
					((BlockItem) contactList.get(mid)).label).toUpperCase();
			String nameItem = PhoneNumberHelper.toPinyin(contactItem.label)
					.toUpperCase();
			String firstNameMid = PhoneNumberHelper
					.toPinyinInitials(
							((BlockItem) contactList.get(mid)).label)
					.substring(0, 1).toUpperCase();
			String firstNameItem = PhoneNumberHelper
					.toPinyinInitials(contactItem.label).substring(0, 1)
					.toUpperCase();
			// Initials that are not letters compare as "_", which String.compareTo sorts after the
			// uppercase letters.
			if (!(Character.isLetter(firstNameMid.toCharArray()[0]))) {
				firstNameMid = "_";
			}
			if (!(Character.isLetter(firstNameItem.toCharArray()[0]))) {
				firstNameItem = "_";
			}
			// Equal names move right, so a duplicate name is inserted after the existing equal
			// entries.
			if (firstNameMid.equals(firstNameItem)) {
				if (nameMid.compareTo(nameItem) > 0) {
					max = mid - 1;
				} else {
					min = mid + 1;
				}
			} else if (firstNameMid.compareTo(firstNameItem) > 0) {
				max = mid - 1;
			} else {
				min = mid + 1;
			}
		}

		ArrayList<BlockItem> newContactList = new ArrayList<BlockItem>();
		for (int i = 0; i < min; i++) {
			newContactList.add((BlockItem) contactList.get(i));
		}

		newContactList.add(contactItem);
		for (int i = min; i < contactList.size(); i++) {
			newContactList.add((BlockItem) contactList.get(i));
		}

		// The list is rebuilt in place, so the map entry and the caller keep the same list object.
		contactList.clear();
		contactList.addAll(newContactList);
		newContactList.clear();
		return contactList;
	}

	@Override
	public void onResume() {
		
		//如果存在读联系人权限则直接加载，
		//不存在时弹出权限提示dialog
		if (!PermissionHelper.hasContactPermission(getActivity().getApplicationContext())
				&& !PermissionGuideDialog.isShowing) {
			// Without permission, any contacts shown earlier are cleared before the guide dialog
			// is added.
			if (adapter != null) {
				contactGroups.clear();
				adapter.setData(contactGroups, sections, blackItems, trustItems);
				adapter.notifyDataSetChanged();
			}

			StatisticsReporter.reportCommand(11002, 1, "3", "1");
			permissionPending = true;
			permissionDialog = new PermissionGuideDialog();
			permissionDialog.setGuideInfo(getString(R.string.antispam_contact_permission), 1);
			FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
			fragmentTransaction.add(permissionDialog, "AntispamPermisionGuide");
			// commitAllowingStateLoss lets the dialog be added even after the activity has saved
			// its state.
			fragmentTransaction.commitAllowingStateLoss();
		} else if (!PermissionGuideDialog.isShowing && permissionPending) {
			// Back from the guide with permission pending: any running load is cancelled, and a
			// new one runs on the thread pool executor instead of the serial default.
			permissionPending = false;
			if (loadTask != null && !loadTask.isCancelled()) {
				loadTask.cancel(true);
				loadTask = null;
			}

			loadTask = new ContactLoadTask(this, getActivity().getApplicationContext(), adapter);
			if (loadTask != null) {
				loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			}
		}
		super.onResume();
	}

	/**
	 * Called by ContactLoadTask when loading ends; an empty result shows the placeholder and may
	 * add the permission guide again.
	 */
	public void updateEmptyView() {
		if (contactGroups.size() > 0) {
			logoView.setVisibility(View.INVISIBLE);
			emptyText.setVisibility(View.INVISIBLE);
		} else {
			logoView.setImageDrawable(getResources().getDrawable(R.drawable.common_pic_blankspace_240x160));
			emptyText.setText(getString(R.string.antispam_contact_empty));
			logoView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.VISIBLE);

			// A new guide is added only when none exists or the current one is not resumed, so a
			// visible guide is not stacked on top of another.
			if (permissionDialog == null ||!permissionDialog.isResumed()) {
				permissionPending = true;
				permissionDialog = new PermissionGuideDialog();
				permissionDialog.setGuideInfo(getString(R.string.antispam_contact_permission), 1);
				FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
				fragmentTransaction.add(permissionDialog, "AntispamPermisionGuide");
				fragmentTransaction.commitAllowingStateLoss();
			}
		}

	}
}
