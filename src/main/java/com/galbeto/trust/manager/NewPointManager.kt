package com.galbeto.trust.manager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galbeto.trust.bean.NewCountBean
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber

class NewPointManager {
    private var newCountBean = NewCountBean()

    var newCountBeanLiveData = MutableLiveData(newCountBean)
    @JvmName("newCountBeanLiveData") fun getNewCountBeanLiveData() = newCountBeanLiveData

    companion object {
        val instance: NewPointManager by lazy {
            NewPointManager()
        }
        @JvmName("instance") fun getInstance() = instance
    }

    /**
     * 获取新消息的数量
     */
    fun getNewCount(
        owner: LifecycleOwner? = null,
        successUnit: (it: NewCountBean) -> Unit = {}
    ) {
        ApiService.api.getNewCount()
            .compose(RxUtil.ioMain())
            .subscribe(
                HttpResultSubscriber(
                    owner,
                    {
                        instance.newCountBeanLiveData.value = it
                        successUnit.invoke(it)
                    },
                    {})
            )
    }

}
