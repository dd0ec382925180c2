package com.baidu.mobileguardian.antispam.engine.module.view;

import android.support.v4.app.FragmentActivity;

import com.baidu.bairInject.Hack;

/**
 * An activity with no behaviour of its own beyond the class reference in its constructor.
 */
public class Mainshow extends FragmentActivity {

	public Mainshow() {
		// keeps a reference to the injected Hack class
		Class<Hack> hack = Hack.class;
	}

}
