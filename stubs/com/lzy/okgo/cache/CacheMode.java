// Stand-in for OkGo 3.x: its cache modes (the app asks for none).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
