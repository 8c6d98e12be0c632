/*
 * Sets up the FAQ screen's toolbar, then loads the FAQ list once and gives it to the expandable
 * list.
 */
package com.galbeto.trust.ui.setting.activity

import com.dalrotia.base.ext.click
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.FaqBean
import com.galbeto.trust.databinding.ActivityFaqBinding
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.ui.setting.adapter.FaqAdapter

/**
 * FAQ: each question expands to its answers.
 */
class FaqActivity : BaseActivity<ActivityFaqBinding>() {

    override fun initUI() {
        getToolbar().apply {
            center(string(R.string.label_faq))
            left(R.drawable.icon_back).click { finish() }
        }
        // The expandable list has no adapter until onSuccess runs. HttpResultSubscriber treats a
        // missing data field as a failure, so onSuccess is never reached with a null list.
        ApiService.getApi().getFaqList()
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber<List<FaqBean>>(this, onSuccess = {
                binding.mExpandableListView.setAdapter(FaqAdapter(this, it))
            }))
    }
}
