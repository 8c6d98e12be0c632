package com.galbeto.trust.manager

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.galbeto.trust.bean.MomentFilterBean
import com.galbeto.trust.util.SharedPreferenceUtil

class MomentFilterManager {

    private var momentFilterBean: MomentFilterBean? = null

    fun getMomentFilterBean(): MomentFilterBean {
        if (this.momentFilterBean == null) {
            val json = SharedPreferenceUtil.get("KEY_MOMENT_FILTER", "")
            if (!TextUtils.isEmpty(json)) {
                this.momentFilterBean = JSON.parseObject(json, MomentFilterBean::class.java)
            }
            if (this.momentFilterBean == null) {
                this.momentFilterBean = MomentFilterBean()
            }
        }
        return this.momentFilterBean!!
    }

    fun saveMomentFilter(filterBean: MomentFilterBean) {
        this.momentFilterBean = filterBean
        SharedPreferenceUtil.put("KEY_MOMENT_FILTER", JSON.toJSONString(filterBean))
    }

    companion object {
        val instance: MomentFilterManager by lazy {
            MomentFilterManager()
        }
        @JvmName("instance") fun getInstance() = instance
    }
}
