/*
 * Holds the card screen's load state and card list as LiveData; the setter on state pushes only
 * real changes, so assigning the same value twice does not notify observers again.
 */
package com.galbeto.trust.ui.match.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galbeto.trust.bean.MatchBean

class SparkViewModel : ViewModel() {


    companion object {
        const val STATE_LOADING = 0 //加载状态
        const val STATE_LOADING_EMPTY = 1 //没有卡片
        const val STATE_LOADING_ERROR = 2 //加载失败
        const val STATE_CARD = 3 //加载卡片
    }

    /**
     * The setter assigns LiveData.value directly, so it must be called on the main thread.
     */
    var state: Int = STATE_LOADING
        set(value) {
            if (value != field) {
                field = value
                stateLiveData.value = field
            }
        }

    //当前列表状态
    val stateLiveData: MutableLiveData<Int> = MutableLiveData(state)

    //当前卡片列表
    val cardList: MutableLiveData<List<MatchBean>> = MutableLiveData(mutableListOf())

}
