package com.baidu.mobileguardian.modules.realtimescan.listener;

/**
 * 标记类型,用于区分WifiReceiver的包内构造函数
 */
class ReceiverToken {

}
