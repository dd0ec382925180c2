/*
 * Loads the system partition's build.prop into a Properties object when an instance is built, then
 * answers lookups by key; create() is the only way to obtain an instance.
 */
package com.baidu.mobileguardian.antispam.modules.permission;

import android.os.Environment;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {
	private final Properties props = new Properties();

	private BuildProp() throws IOException {
		FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
		try {
			props.load(in);
		} finally {
			// The finally block closes the stream even when load throws, and the IOException still
			// reaches the caller of create.
			in.close();
		}
		// keeps a reference to the injected Hack class
		Class<Hack> hack = Hack.class;
	}

	public String getProp(String name) {
		// Returns null when the key is absent.
		return props.getProperty(name);
	}

	public static BuildProp create() throws IOException {
		return new BuildProp();
	}
}
