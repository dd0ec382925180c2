/*
 * Handles OPEN_PAGE actions by starting an activity. With no special flag, execute builds the
 * Intent field by field from the ActionInfo through reflective setters; with the "launcher" flag,
 * it asks the package manager for the package's launch intent. It then starts the activity in a
 * new task from the shared context and posts a success result to the channel.
 */
package com.baidu.brain.strategy.action.handler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.baidu.bairInject.Hack;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionResult;

public class OpenPageHandler extends AbstractActionHandler {

    public OpenPageHandler() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void execute(ActionInfo info) {
        Intent intent = new Intent();
        if (info.getSpecialFlag() == null) {
            fillIntent(info, intent);
        } else if (info.getSpecialFlag().equals("launcher")) {
            intent = buildLauncherIntent(info);
            if (intent == null) {
                // A null launch intent means the package has no launcher entry, so this throws and
                // no success result is posted.
                throw new ActivityNotFoundException(info.getPackage());
            }
        }
        // NEW_TASK is required when starting an activity from a non-Activity context; setFlags
        // replaces any flags set earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonConfig.instance.getContext().startActivity(intent);
        channel.post(new ActionResult(info.getKey(), info.getEntrance(), 1, 
                "open page success"));
    }
    
    private Intent buildLauncherIntent(ActionInfo info) {
        return CommonConfig.instance.getContext().getPackageManager().getLaunchIntentForPackage(info.getPackage());
    }
    
    private void fillIntent(ActionInfo info, Intent intent) {
        invokeSetter(intent, "setPackage", info.getPackage());
        invokeSetter(intent, "setClassName", info.getPackage(), info.getClassName());
        invokeSetter(intent, "setAction", info.getActionName());
        invokeSetter(intent, "addCategory", info.getCategory());
        invokeSetter(intent, "putExtra", "KEY_USER_DATA", info.getUserData());
        // setData and setType each clear the other on an Intent, so setDataAndType below restores
        // both when both are present.
        invokeSetter(intent, "setData", parseUri(info.getUriData()));
        invokeSetter(intent, "setType", info.getUriType());
        invokeSetter(intent, "setDataAndType", parseUri(info.getUriData()), info.getUriType());
    }
    
    protected Uri parseUri(String text) {
        Uri result = null;
        try {
            // A failed parse yields null, which invokeSetter then skips.
            result = Uri.parse(text);
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    protected void invokeSetter(Object instance, String setter, Object arg1) {
        if (arg1 != null) {
            try {
				// Uri values are concrete subclasses, so the lookup uses Uri.class; a String
				// argument resolves, for example, setAction(String). Lookup or invoke failures
				// leave the field unset.
				instance.getClass().getMethod(setter, arg1 instanceof Uri ? Uri.class : arg1.getClass()).invoke(instance, arg1);
			} catch (Exception e) {
			}
        }
    }
    
    protected void invokeSetter(Object instance, String setter, Object arg1, Object arg2) {
        if (arg1 != null && arg2 != null) {
            try {
				instance.getClass().getMethod(setter, arg1 instanceof Uri ? Uri.class : arg1.getClass(), arg2.getClass())
				        .invoke(instance, arg1, arg2);
			} catch (Exception e) {
			    // ignore invoke method fail
			}
        }
    }
    
    @Override
    protected boolean matches(ActionInfo info) {
        return info.getType().equals("OPEN_PAGE");
    }
}
