/*
 * Lets the user delete their account after picking a reason from a fixed list and entering their
 * password. initUI turns the reason string resources into dialog items and wires the listeners.
 * Tapping the reason row opens a chooser dialog that stores the picked index in
 * selectReasonPosition. Submit checks both inputs and sends the reason text and password to the
 * API, signing out on success. The loading dialog opened before the request is closed in the
 * subscriber's onFinish callback.
 */
package com.galbeto.trust.ui.setting.activity

import android.text.TextUtils
import com.galbeto.trust.R
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.DataItemBean
import com.galbeto.trust.databinding.ActivityDeleteAccountBinding
import com.galbeto.trust.dialog.ChooseDataDialog
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.util.ToastUtils
import com.dalrotia.base.ext.click

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>() {

    /**
     * Filled once in initUI and reused every time the chooser dialog opens.
     */
    private var reasonTitle: MutableList<DataItemBean> = mutableListOf()
    private val reasonList = intArrayOf(
        R.string.label_delete_reason_one,
        R.string.label_delete_reason_two,
        R.string.label_delete_reason_three,
        R.string.label_delete_reason_four,
        R.string.label_delete_reason_five,
        R.string.label_delete_reason_six
    )
    /**
     * -1 means no reason is chosen yet, and submit refuses while it stays -1; otherwise it is an
     * index into reasonList, so picking the third reason stores 2.
     */
    var selectReasonPosition = -1

    override fun initUI() {
        toolbar.apply {
            center(string(R.string.label_Delete_Account))
            left(R.drawable.icon_back).click {
                finish()
            }
        }

        // Each reason's id is its index in reasonList
        for (i in reasonList.indices) {
            val reasonItem = DataItemBean()
            reasonItem.id = i.toLong()
            reasonItem.label = string(reasonList[i])
            reasonTitle.add(reasonItem)
        }
        initListener()
    }

    private fun initListener() {
        binding.apply {
            lnlReason.click {
                val dialog = ChooseDataDialog(this@DeleteAccountActivity, reasonTitle)
                dialog.setOnItemDataChooseListener(object : ChooseDataDialog.OnItemDataChooseListener {
                    override fun onItemChoose(item: DataItemBean) {
                        tvReason.text = item.label
                        // Converting the id back to Int gives the reasonList index that submit
                        // reads later.
                        selectReasonPosition = item.id.toInt()
                    }
                })
                dialog.setTitle(string(R.string.label_choose_reason))
                // Passes the current choice so the dialog can mark it, or -1 before any pick.
                dialog.setSelectItem(selectReasonPosition.toLong())
                dialog.show()
            }

            tvSubmit.click {
                if (selectReasonPosition == -1){
                    ToastUtils.textToast(string(R.string.label_choose_reason))
                    return@click
                }

                val password = etPassword.text.toString()
                // Only an empty field is rejected, so a password of spaces is still sent.
                if (TextUtils.isEmpty(password)){
                    ToastUtils.textToast(
                        string(R.string.tips_item_is_requested,
                            string(R.string.label_your_password))
                    )
                    return@click
                }

                // The API receives the reason's label text, not its index.
                deleteAccount(password, string(reasonList[selectReasonPosition]))
            }
        }
    }

    private fun deleteAccount(password: String, reason: String) {
        openLoadingDialog()

        ApiService.api.deleteAccount(reason, password)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(onSuccess = {
                UserManager.getInstance().signOut(this@DeleteAccountActivity)
            }, onFailed = { itFailed ->
                ToastUtils.textToast(itFailed.message)
            }, onFinish = {
                closeLoadingDialog()
            }))
    }

}
