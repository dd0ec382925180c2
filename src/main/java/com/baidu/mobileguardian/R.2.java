package com.baidu.mobileguardian;

public final class R {
}
