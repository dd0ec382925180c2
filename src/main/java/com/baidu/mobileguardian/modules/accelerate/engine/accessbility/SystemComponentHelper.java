/*
 * Static lookups for the system screens, labels and view ids an accessibility automation searches
 * for. It resolves the app-details, install and uninstall activities through PackageManager,
 * falling back to fixed stock component names when nothing resolves or the PackageManager is null.
 * Package and class getters wrap these resolvers, so each getter call resolves the intent again.
 * The find methods try keys in order on a root node and return the first non-empty match list, or
 * null.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;
import com.baidu.mobileguardian.common.utils.IntentResolver;
import com.baidu.mobileguardian.common.utils.PackageUtils2;

import java.io.File;
import java.util.List;

public class SystemComponentHelper {
	public static final ComponentName getSettingsComponent(final Context context) {
		ComponentName componentName = null;
		// Builds an app-details intent for an empty package name so that only the handling
		// activity matters, not any particular app.
		Intent intent = PackageUtils2.createAppDetailsIntent("");
		PackageManager packageManager = SystemServiceUtils.getPackageManager(context);
		if (packageManager != null) {
			componentName = intent.resolveActivity(packageManager);
		}
		// success
		if (componentName != null) {
			return componentName;
		}

		// failed to match: return the default
		componentName = new ComponentName("com.android.settings",
				"com.android.settings.applications.InstalledAppDetailsTop");
		return componentName;
	}
	
	public static final String getSettingsPackage(final Context context) {
		// getSettingsComponent never returns null, so only an empty package name leads to the
		// stock settings fallback.
		ComponentName componentName = getSettingsComponent(context);
		// success
		if (!TextUtils.isEmpty(componentName.getPackageName())) {
			return componentName.getPackageName();
		}
		return "com.android.settings";
	}
	
	public static final boolean matchesSettingsPackage(final Context context, CharSequence packageName) {
		return isSamePackage(getSettingsPackage(context), packageName);
	}
	
	/**
	 * A null or empty first argument is replaced by the stock settings package. When a is a
	 * String, equals is true only for a String b with the same text, so another CharSequence type
	 * never matches even with equal characters.
	 */
	public static final boolean isSamePackage(CharSequence a, CharSequence b) {
		if (a == null || TextUtils.isEmpty(a)) {
			a = "com.android.settings";
		}
		
		return a.equals(b);
	}
	
	public static final boolean isSettingsActivity(CharSequence settingsClass, CharSequence activityClass) {
		// An empty settings class falls back to the stock app-details class. The activity matches
		// when its name starts with that class. activityClass must not be null.
		if (TextUtils.isEmpty(settingsClass)) {
			settingsClass = "com.android.settings.applications.InstalledAppDetailsTop";
		}
		
		return activityClass.toString().startsWith(settingsClass.toString())
				|| activityClass.equals(settingsClass + ".SubSettings");
	}
	
	/**
	 * Extra dialog class names checked by exact equality after the suffix test.
	 */
	private static final String[] alertDialogClasses = { "com.htc.widget.HtcAlertDialog" };

	public static final boolean isAlertDialog(final CharSequence clsName) {
		// Any class name ending in "AlertDialog" matches. A null clsName gets past the first
		// equals but throws on toString.
		if ("android.app.AlertDialog".equals(clsName)
				|| clsName.toString().endsWith("AlertDialog")) {
			return true;
		}
		
		for (String cls : alertDialogClasses) {
			if (cls.equals(clsName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Force-stop button labels for several device variants in a fixed order. The last entry uses a
	 * numeric resource id.
	 */
	public static final String[] getForceStopTexts(Context context) {
		return new String[] {
				context.getText(R.string.ACCDefForceStopButtonText).toString(),
				context.getText(R.string.ACCHtcForceStopButtonText).toString(),
				context.getText(R.string.ACCBLTForceStopButtonText).toString(),
				context.getText(R.string.ACCLenovoForceStopButtonText).toString(),
				context.getText(R.string.ACCGalaxyForceStopButtonText).toString(),
				context.getText(R.string.ACCMeizuForceStopButtonText).toString(),
				context.getText(2131231167).toString()
		};
	}

	public static final String[] getForceStopKeys(Context context) {
		// Fixed keys; the context argument is not used.
		return new String[] {"force_stop","finish_application"};
	}
	
	public static final String[] getStopButtonTexts(Context context) {
		// Three labels from numeric resource ids. The same three ids also open
		// getUninstallButtonTexts.
		String b0 = context.getText(2131231261).toString();
		String b1 = context.getText(2131231262).toString();
		String b2 = context.getText(2131231263).toString();
		
		return new String[] { b0, b1, b2 };
	}
	
	public static final String[] getConfirmButtonIds() {
		// Fully qualified view id in the package:id/name form that view-id lookups take.
		return new String[] { "android:id/button1" };
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@SuppressLint("NewApi")
    public static final List<AccessibilityNodeInfo> findNodesByText(AccessibilityNodeInfo rootNode, String[] keys) {
		// Keys are tried in array order and the first key with any match wins; later keys are not
		// searched. For example, keys {"Force stop","End"} return only the "Force stop" nodes when
		// any exist. A null root or key array, an empty array, API below 14, or no match returns
		// null, never an empty list.
		List<AccessibilityNodeInfo> nodes = null;
		if (rootNode == null || keys == null) {
			return nodes;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			for (String key : keys) {
				nodes = rootNode.findAccessibilityNodeInfosByText(key);
				if (nodes != null && !nodes.isEmpty()) {
					return nodes;
				}
			}
		}
		return null;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static final List<AccessibilityNodeInfo> findNodesByViewId(AccessibilityNodeInfo rootNode, String[] ids) {
		List<AccessibilityNodeInfo> nodes = null;
		// Same first-match order as findNodesByText, but for view ids. It needs API 18, and an
		// empty id array also returns null.
		if (rootNode == null || ids == null || ids.length == 0) {
			return nodes;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            for (String id : ids) {
                nodes = rootNode.findAccessibilityNodeInfosByViewId(id);
                if (nodes != null && !nodes.isEmpty()) {
                    return nodes;
                }
            }
		}
		return null;
	}
	
    public static final String[] getOpenButtonTexts(Context context) {
        return new String[] {
                context.getText(R.string.ACCDefOpenButtonText).toString(), //打开
                context.getText(R.string.ACCHtcOpenButtonText).toString(),
                context.getText(R.string.ACCGalaxyOpenButtonText).toString() };
        
    }
    
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static final ComponentName getInstallComponent(Context context) {
        // Tries INSTALL_PACKAGE first. If nothing handles it, it switches to a VIEW intent with
        // the package-archive MIME type. If that intent does not resolve either, or the
        // PackageManager is null, it returns the stock installer component.
        Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE", Uri.fromFile(new File("")));
        if (!IntentResolver.isIntentResolvable(context, intent)) {
        	intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(new File("")),
            		"application/vnd.android.package-archive");
        }
        
        ComponentName componentName = null;
        PackageManager packageManager = SystemServiceUtils.getPackageManager(context);
        if (packageManager != null) {
        	componentName = intent.resolveActivity(packageManager);
        }

        if (componentName != null) {
            return componentName;
        }

        componentName = new ComponentName("com.android.packageinstaller",
                "com.android.packageinstaller.PackageInstallerActivity");
        return componentName;
    }

    public static final String getInstallClass(Context context) {
        ComponentName componentName = getInstallComponent(context);
        // getInstallComponent never returns null, so only an empty class name uses the fallback.
        if (!TextUtils.isEmpty(componentName.getClassName())) {
            return componentName.getClassName();
        }
        return "com.android.packageinstaller.PackageInstallerActivity";
    }

    public static final String[] getInstallConfirmTexts(Context context) {
        // Two labels for the confirm step of an install.
        return new String[] {
                context.getText(R.string.ACCDefNextButtonText).toString(),
                context.getText(R.string.ACCXiaomiConfirmButtonText).toString() };
    }
    
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static final ComponentName getUninstallComponent(Context context) {
        // resolve the specific component
        Uri uninstallUri = Uri.parse("package:");
        // Keeps the "package:" data Uri but switches the action to DELETE in place when
        // UNINSTALL_PACKAGE is not resolvable.
        Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE",
        		uninstallUri);
        if (!IntentResolver.isIntentResolvable(context, intent)) {
        	intent.setAction("android.intent.action.DELETE");
        }
		ComponentName componentName = null;
		PackageManager packageManager = SystemServiceUtils.getPackageManager(context);
		if (packageManager != null) {
			componentName = intent.resolveActivity(packageManager);
		}

		// success
		if (componentName != null) {
			return componentName;
		}

		// failed to match: return the default
		componentName = new ComponentName("com.android.packageinstaller",
				"com.android.packageinstaller.UninstallerActivity");
		return componentName;
    }
    
    public static final String getUninstallPackage(Context context) {
        // Each call re-resolves the intent, so calling both this and getUninstallClass performs
        // two lookups.
        ComponentName componentName = getUninstallComponent(context);
        // success
        if (!TextUtils.isEmpty(componentName.getPackageName())) {
            return componentName.getPackageName();
        }
        return "com.android.packageinstaller";
    }

    public static final String getUninstallClass(Context context) {
        ComponentName componentName = getUninstallComponent(context);
        // success
        if (!TextUtils.isEmpty(componentName.getClassName())) {
            return componentName.getClassName();
        }
        return "com.android.packageinstaller.UninstallerActivity";
    }

    /**
     * Six labels in all: the three getStopButtonTexts entries first, then three uninstall labels.
     */
    public static final String[] getUninstallButtonTexts(Context context) {
        String b0 = context.getText(2131231261).toString();
        String b1 = context.getText(2131231262).toString();
        String b2 = context.getText(2131231263).toString();
        String b3 = context.getText(R.string.ACCDefUninstallButtonText).toString();
        String b4 = context.getText(R.string.ACCHtcUninstallButtonText).toString();
        String b5 = context.getText(R.string.ACCXiaomiUninstallButtonText).toString();
        
        return new String[] { b0, b1, b2, b3, b4, b5 };
    }
}
