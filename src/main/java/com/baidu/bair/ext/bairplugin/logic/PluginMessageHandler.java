package com.baidu.bair.ext.bairplugin.logic;

import android.os.Handler;
import android.os.Message;

import com.baidu.bair.impl.bairplugin.logic.PluginManager;

/**
 * Each message type matches at most one branch. Unknown types are ignored.
 */
class PluginMessageHandler extends Handler {

	final PluginManagerService service;
	
	PluginMessageHandler(PluginManagerService s) {
		super();
		this.service = s;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 1001) {
			String pluginPackage = msg.getData()
					.getString("pluginPath");
			// A null path reaches install if the message lacks "pluginPath".
			int result = PluginManager.getInstance().install(pluginPackage);
			// Install codes: 0 is success and -1 to -5 are failures. Any other code shows nothing.
			switch (result) {
			case -1:
				service.showToast("插件安装失败");
				break;
			case 0:
				service.showToast("插件安装成功");
				break;
			case -2:
				service.showToast("插件安装失败，文件操作错误");
				break;
			case -3:
				service.showToast("插件安装失败，解析安装包错误");
				break;
			case -4:
				service.showToast("插件安装失败，已安装当前或更新版本");
				break;
			case -5:
				service.showToast("插件安装失败，相同插件运行中");
				break;
			default:
				break;
			}
		}

		if(msg.what == 1002) {
			String pluginId = msg.getData()
					.getString("pluginId");
			int result = PluginManager.getInstance().uninstall(pluginId);
			// The same numbers mean different things than for install. For example, -2 here means
			// the plugin is not installed.
			switch (result) {
			case -1:
				service.showToast("插件卸载失败");
				break;
			case 0:
				service.showToast("插件卸载成功");
				break;
			case -4:
				service.showToast("插件卸载失败，文件操作错误");
				break;
			case -3:
				service.showToast("插件卸载失败，正在运行中");
				break;
			case -2:
				service.showToast("插件卸载失败，未发现已安装插件");
				break;
			default:
				break;
			}
		}
		
		if(msg.what == 1003) {
			String pluginId = msg.getData()
					.getString("pluginId");
			int result = PluginManager.getInstance().launch(pluginId);
			// Success shows no toast, and only the listed failure codes do.
			switch (result) {
				case -1:
					service.showToast("插件启动失败");
					break;
				case -5:
					service.showToast("插件启动失败，没有可用进程");
					break;
				case -4:
					service.showToast("插件启动失败，没有主入口");
					break;
				case -2:
					service.showToast("插件启动失败，已达到可用进程上限");
					break;
				case -3:
					service.showToast("插件启动失败，未安装");
					break;
				default:
					break;
			}
		}
		
		if(msg.what == 1004) {
			String pluginId = msg.getData()
					.getString("pluginId");
			// The stop result is ignored and nothing is shown.
			PluginManager.getInstance().stop(pluginId);
		}		

	}
	
}
