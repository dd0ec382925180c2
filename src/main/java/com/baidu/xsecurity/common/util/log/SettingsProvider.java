/*
 * Maps a tag to a settings object of the chosen type; TagLoggerA and TagLoggerB implement it.
 */
package com.baidu.xsecurity.common.util.log;

/**
 * 设置提供接口
 *
 */
public interface SettingsProvider<Settings> {

    Settings  provide(String tag);

}
