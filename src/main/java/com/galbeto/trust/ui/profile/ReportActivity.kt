/*
 * Lets the user pick one reason from a list loaded from the server and report the profile whose id
 * arrives in the intent. initUI sets up the toolbar, reads that id, builds and loads the list in
 * getReportList, then wires the send button. reportList is shared state: the adapter displays it,
 * the load and item clicks keep one entry checked, and the send handler reads the checked entry. A
 * successful report shows a dialog, and confirming or dismissing it closes the screen.
 */
package com.galbeto.trust.ui.profile

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.ReportBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityReportBinding
import com.galbeto.trust.dialog.AlterDialog
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.ui.profile.adapter.ReportAdapter
import com.dalrotia.base.ext.click

class ReportActivity : BaseActivity<ActivityReportBinding>() {
    private lateinit var userId: String
    private lateinit var adapter: ReportAdapter
    private val reportList = mutableListOf<ReportBean>()

    override fun initUI() {
        toolbar.apply {
            center(string(R.string.label_Report))
            left(R.drawable.icon_back).click {
                finish()
            }
        }
        // A missing extra becomes an empty id, which is still sent unchanged when reporting.
        userId = intent.getStringExtra(IntentExtraKeyConfig.EXTRA_USER_PROFILE_ID) ?: ""
        getReportList()
        initListener()
    }

    private fun initListener() {
        binding.tvSend.click {
            var selectBean: ReportBean? = null
            // Walks the whole list and keeps the last checked entry, which is the single reason
            // that the click handler allows.
            reportList.forEach {
                if (it.isCheck) selectBean = it
            }
            // Nothing is sent while no reason is checked, for example before the list has loaded
            // or when it came back empty.
            if (selectBean != null) {
                openLoadingDialog()
                ApiService.api.reportUser(userId, selectBean!!.typeId, selectBean!!.typeName, selectBean!!.typeName)
                        .compose(RxUtil.ioMain()).subscribe(HttpResultSubscriber(this@ReportActivity, {
                            showAlterDialog()
                        }, {

                        }, {
                            // The last callback closes the loading dialog that was opened before
                            // the request.
                            closeLoadingDialog()
                        }))
            }
        }
    }

    fun showAlterDialog() {
        var mAlterDialog = AlterDialog(this, string(R.string.report_success_tip)) {
            finish()
        }
        // Dismissing the dialog by other means also finishes the activity, so the screen closes
        // either way.
        mAlterDialog.setOnDismissListener {
            finish()
        }
        mAlterDialog.show()
    }

    fun getReportList() {
        binding.mRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = ReportAdapter(reportList)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Clearing every entry before checking the clicked one keeps exactly one reason
                // selected. The whole list is redrawn because both the old row and the new row
                // change.
                reportList.forEach {
                    it.isCheck = false
                }
                reportList[position].isCheck = true
                adapter.notifyDataSetChanged()
            }
        })
        binding.mRv.adapter = adapter
        binding.mProgressCombineView.showLoading()
        ApiService.api.getReportList()
                .compose(RxUtil.ioMain()).subscribe(HttpResultSubscriber(this, {
                    reportList.addAll(it)
                    if (reportList.size > 0) {
                        // Preselects the first reason so Send works without a tap.
                        reportList[0].isCheck = true
                    }
                    adapter.notifyDataSetChanged()
                    binding.mProgressCombineView.showContent()
                }, {
                    // Retry calls getReportList again, which rebuilds the layout manager and
                    // adapter. reportList is only appended on success, so a failed attempt adds no
                    // duplicates.
                    binding.mProgressCombineView.showNetworkError {
                        getReportList()
                    }
                }))
    }
}
