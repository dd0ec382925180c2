/*
 * Base for the deep-clean screens that holds the module type and content type they work on. Both
 * stay -1 until a subclass sets them, and they are exposed through the DCTitleHost getters; each
 * subclass also supplies its return action.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.view.BdBaseActivity;

public abstract class DCFragmentParentActivity extends BdBaseActivity implements DCTitleHost {
    private int mModuleType = -1;
    private int mContentType = -1;

    public DCFragmentParentActivity() {
        // Keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public abstract String getFromAction();

    protected void setModuleType(int moduleType) {
        mModuleType = moduleType;
    }

    @Override
    public int getModuleType() {
        return mModuleType;
    }

    protected void setContentType(int contentType) {
        mContentType = contentType;
    }

    @Override
    public int getContentType() {
        return mContentType;
    }
}
