package com.galbeto.trust.manager

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.galbeto.trust.bean.MatchFilterBean
import com.galbeto.trust.util.SharedPreferenceUtil

class MatchFilterManager {

    private var matchFilterBean: MatchFilterBean? = null

    fun getMatchFilterBean(): MatchFilterBean {
        if (this.matchFilterBean == null) {
            //没有找到缓存，通过sp读取
            val json = SharedPreferenceUtil.get("KEY_MATCH_FILTER", "")
            if (!TextUtils.isEmpty(json)) {
                this.matchFilterBean = JSON.parseObject(json, MatchFilterBean::class.java)
            }
            if (this.matchFilterBean == null) {
                this.matchFilterBean = MatchFilterBean()
            }
        }

        return this.matchFilterBean!!
    }

    fun saveMatchFilterBean(filterBean: MatchFilterBean) {
        this.matchFilterBean = filterBean
        SharedPreferenceUtil.put("KEY_MATCH_FILTER", JSON.toJSONString(filterBean))
    }

    companion object {
        val instance: MatchFilterManager by lazy {
            MatchFilterManager()
        }
        @JvmName("instance") fun getInstance() = instance
    }
}
