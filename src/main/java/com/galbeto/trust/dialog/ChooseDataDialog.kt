/*
 * Bottom-sheet list picker over DataItemBean entries that works in single-choice or multi-choice
 * mode and reports the choice through a listener when confirm is tapped. Construction order
 * matters: the window is set up first, then preselected entries are merged into the selection
 * state, and only then are the adapter and click handlers created. Selection lives in the
 * isSelected flags of the caller's dataList items, which are changed in place. Alongside those
 * flags, selectItem holds the single choice and selectedList holds the multiple picks.
 */
package com.galbeto.trust.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galbeto.trust.R
import com.galbeto.trust.bean.DataItemBean
import com.galbeto.trust.databinding.DialogChooseItemDataBinding
import com.galbeto.trust.dialog.adapter.ChooseDataAdapter
import com.galbeto.trust.extend.drawable
import com.galbeto.trust.util.ScreenUtils
import com.dalrotia.base.ext.click

/**
 * 列表数据选择弹窗
 */
class ChooseDataDialog(
    context: Context,
    private val dataList: List<DataItemBean>,
    private val isMultipleChoose: Boolean = false,
    hasSelectedList: List<DataItemBean> = ArrayList()
) : Dialog(context, R.style.DataChooseDialog) {

    private var binding: DialogChooseItemDataBinding

    // 适配器
    private lateinit var adapter: ChooseDataAdapter

    // 当前被选中的项
    var selectItem: DataItemBean? = null

    // 多选的数组
    private val selectedList = ArrayList<DataItemBean>()

    init {
        binding = DialogChooseItemDataBinding.inflate(LayoutInflater.from(context))
        initWindow()
        // Preselection applies only in multi-choice mode, and single choice is preset through
        // setSelectItem instead. Each preselected entry with a positive id and a non-empty label
        // becomes a fresh selected copy in selectedList, and the matching dataList item, if any,
        // is flagged.
        if (hasSelectedList.isNotEmpty()) {
            if (isMultipleChoose) {
                for (i in hasSelectedList.indices) {
                    if (hasSelectedList[i].id > 0 && !hasSelectedList[i].label.isNullOrEmpty()) {
                        selectedList.add(DataItemBean().apply {
                            isSelected = true
                            label = hasSelectedList[i].label!!
                            id = hasSelectedList[i].id
                        })
                    }

                    for (item in dataList) {
                        if (item.id == hasSelectedList[i].id) {
                            item.isSelected = true
                            break
                        }
                    }
                }

            }
        }
        initView()
        initListener()
    }

    private fun initListener() {
        binding.apply {
            ivClose.click {
                this@ChooseDataDialog.dismiss()
            }
            tvConfirm.click {
                // Confirm is ignored while the current mode has no selection, so the dialog stays
                // open. Otherwise the listener, if set, receives the selection and the dialog
                // closes.
                if (isMultipleChoose) {
                    if (selectedList.isNotEmpty()) {
                        onMultipleSaveListener?.multipleSave(selectedList)
                        this@ChooseDataDialog.dismiss()
                    }
                } else {
                    if (selectItem != null) {
                        onItemDataChooseListener?.onItemChoose(selectItem!!)
                        this@ChooseDataDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun initView() {
        adapter = ChooseDataAdapter(R.layout.item_choose_data, dataList.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            if (!isMultipleChoose) {
                // 单选
                for (i in dataList.indices) {
                    dataList[i].isSelected = false
                }
                dataList[position].isSelected = true
                // All rows are redrawn because both the old and the new selection change.
                adapter.notifyDataSetChanged()
                selectItem = dataList[position]
            } else {
                // 多选
                if (dataList[position].isSelected) {
                    dataList[position].isSelected = false
                    // A preselected entry is a copy, so it is found by id.
                    selectedList.removeAll { it.id == dataList[position].id }
                } else {
                    // A new pick is accepted only while the count is below limitSelectCount, or
                    // when the limit is -1. With the default of 0 nothing can be added; with a
                    // limit of 3, a tap on a fourth unselected row is ignored.
                    if (selectedList.size < limitSelectCount || limitSelectCount == -1) {
                        dataList[position].isSelected = true
                        selectedList.add(dataList[position])
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        binding.apply {
            rvDataList.setAdapter(adapter)
            // A one-column grid, so rows stack vertically like a list.
            rvDataList.layoutManager = GridLayoutManager(context, 1)
            rvDataList.addItemDecoration(getRecyclerViewDivider(R.drawable.data_choose_recyclerview_divider))
        }

    }


    private fun getRecyclerViewDivider(drawableId: Int): RecyclerView.ItemDecoration {
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider drawable must resolve, because the !! throws otherwise.
        itemDecoration.setDrawable(context.drawable(drawableId)!!)
        return itemDecoration
    }

    private fun initWindow() {
        setContentView(binding.root)
        val window = this.window!!
        //设置显示在底部
        window.setGravity(Gravity.BOTTOM)
        //设置动画
        window.setWindowAnimations(R.style.DataChooseDialog_Anim)
        val layoutParams = window.attributes as WindowManager.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        // Ten or more entries cap the height at two-thirds of the screen, for example 1280 of 1920
        // pixels, while shorter lists wrap their content.
        if (dataList.size >= 10) {
            layoutParams.height = ScreenUtils.getScreenHeight() * 2 / 3
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        window.attributes = layoutParams
    }


    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    // 设置选中的key
    fun setSelectItem(selectKey: Long) {
        // Flags the first entry whose id matches and makes it selectItem. Other flags are left
        // unchanged, and an unknown key changes nothing.
        for (i in dataList.indices) {
            if (dataList[i].id == selectKey) {
                dataList[i].isSelected = true
                selectItem = dataList[i]
                adapter.notifyDataSetChanged()
                break
            }
        }
    }

    // 单选保存监听器
    private var onItemDataChooseListener: OnItemDataChooseListener? = null

    fun setOnItemDataChooseListener(listener: OnItemDataChooseListener) {
        onItemDataChooseListener = listener
    }

    // 多选保存监听器
    var onMultipleSaveListener: OnMultipleSaveListener? = null

    // 多选的数量
    var limitSelectCount = 0

    interface OnItemDataChooseListener { //定义接口
        fun onItemChoose(item: DataItemBean)
    }


    interface OnMultipleSaveListener { //定义接口
        /**
         * Receives selectedList itself, which can hold preselected copies rather than dataList
         * items.
         */
        fun multipleSave(selectedList: List<DataItemBean>)
    }

}
