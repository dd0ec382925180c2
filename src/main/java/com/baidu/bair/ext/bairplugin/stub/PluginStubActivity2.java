package com.baidu.bair.ext.bairplugin.stub;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.bair.impl.bairplugin.logic.PluginManager;

/**
 * 插件进程2 (PluginService2) 的占位Activity，插件的Activity在此宿主组件中运行
 */
public class PluginStubActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginManager.getInstance().runInStub(this, savedInstanceState);
    }
}
