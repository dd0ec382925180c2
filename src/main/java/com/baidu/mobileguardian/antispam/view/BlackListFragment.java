/*
 * Shows the blacklist tab. onCreateView inflates the shared settings list layout and attaches a
 * BlackListAdapter built from the context given through setContext.
 */
package com.baidu.mobileguardian.antispam.view;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

public class BlackListFragment extends Fragment {

	/**
	 * Set by SpamTabFragmentFactory right after construction. onCreateView passes it to the
	 * adapter, so setContext must run before the view is created.
	 */
	private Context context;
	private ListView listView;
	
	public BlackListFragment() {
		// touches the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.antispamseting_fragment, null);  
		listView = (ListView) view.findViewById(R.id.antispamlistview);
		listView.setAdapter(new BlackListAdapter(context));
		return view;  
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
}
