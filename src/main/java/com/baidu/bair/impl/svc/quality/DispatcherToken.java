package com.baidu.bair.impl.svc.quality;

/**
 * 仅用作RecordDispatcher构造函数的参数类型
 * 
 */
class DispatcherToken
{}
