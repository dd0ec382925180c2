package com.baidu.bair.ext.bairplugin.stub;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.bair.impl.bairplugin.logic.PluginManager;

/**
 * 插件进程3 (PluginService3) 的占位Activity，插件的Activity在此宿主组件中运行
 */
public class PluginStubActivity3 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginManager.getInstance().runInStub(this, savedInstanceState);
    }
}
