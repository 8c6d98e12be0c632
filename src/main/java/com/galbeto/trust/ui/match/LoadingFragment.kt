/*
 * Shows the loading, empty and network-error screens for the match page and runs the member fetch.
 * It shares a SparkViewModel with its parent fragment and reacts to each observed state. On
 * loading it shows a spinner, waits 500 ms, then requests members using the saved filter and a
 * paging cursor. The result goes back to the view model as a card list plus a card, empty or error
 * state.
 */
package com.galbeto.trust.ui.match

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galbeto.trust.base.BaseFragment
import com.galbeto.trust.bean.MatchFilterBean
import com.galbeto.trust.databinding.FragmentLoadingBinding
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.MatchFilterManager
import com.galbeto.trust.ui.match.viewmodel.SparkViewModel
import com.galbeto.trust.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingFragment : BaseFragment<FragmentLoadingBinding>() {

    /**
     * Scoped to the parent fragment, so both read and write one view model; requireParentFragment
     * throws if this fragment is not nested.
     */
    private val sparkViewModel: SparkViewModel by viewModels({ requireParentFragment() })

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        sparkViewModel.stateLiveData.observe(this) {
            switchState(it)
        }
    }

    private fun switchState(state: Int) {
        // Reread on every state change so a fetch uses the current filter; getMatchMembers needs
        // it set first.
        matchFilterBean = MatchFilterManager.getInstance().getMatchFilterBean()
        when (state) {
            SparkViewModel.STATE_LOADING -> { //加载中
                getBinding().mProgressLoading.showLoading()
                // lifecycleScope cancels this if the fragment is destroyed within 500 ms, so no
                // request is sent.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    getMatchMembers()
                }
            }
            SparkViewModel.STATE_LOADING_EMPTY -> { //空布局
                getBinding().mProgressLoading.showContent()
            }
            SparkViewModel.STATE_LOADING_ERROR -> { //失败布局
                // Retry puts the shared state back to loading, the state that starts a fetch.
                getBinding().mProgressLoading.showNetworkError {
                    sparkViewModel.state = SparkViewModel.STATE_LOADING
                }
            }
            SparkViewModel.STATE_CARD -> { //列表成功
            }
        }
    }


    /**
     * Paging cursor, starting at "0" for each new instance.
     */
    private var lastId = "0"
    private lateinit var matchFilterBean: MatchFilterBean
    fun getMatchMembers() {
        ApiService.getApi().getMatchMembers(
            matchFilterBean.genders,
            matchFilterBean.minAge,
            matchFilterBean.maxAge,
            matchFilterBean.countryId,
            matchFilterBean.stateId,
            matchFilterBean.cityId,
            lastId
        ).compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(mActivity, {
                if (it.isNotEmpty()) {
                    // The last result's searchResultId becomes the cursor for the next request.
                    lastId = it[it.size - 1].searchResultId
                    sparkViewModel.cardList.value = it
                    sparkViewModel.state = SparkViewModel.STATE_CARD
                } else {
                    sparkViewModel.state = SparkViewModel.STATE_LOADING_EMPTY
                }
            }, {
                sparkViewModel.state = SparkViewModel.STATE_LOADING_ERROR
                ToastUtils.textToast(it.message)
            }))
    }
}
