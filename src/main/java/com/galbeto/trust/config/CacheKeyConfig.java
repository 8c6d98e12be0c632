package com.galbeto.trust.config;

/***************************************************************
 * 项目名称: app
 * Class describe: 缓存的key
 ****************************************************************/
public interface CacheKeyConfig {
    /**
     * These strings are storage keys. Renaming one leaves values saved under the old key
     * unreadable.
     */
    String CACHE_DEVICE_UUID = "cache_device_uuid";   //设备的唯一 uuid
    String CACHE_KEY_USER_INFO= "CACHE_KEY_USER_INFO";   //用户信息

}
