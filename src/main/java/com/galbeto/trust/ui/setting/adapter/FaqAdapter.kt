/*
 * Feeds an ExpandableListView with FAQ data: each FaqBean is a group that shows its title, and
 * each entry of its content list is a child row that shows answer text. Group and child views are
 * reused through a holder kept in the view's tag, so views are looked up by id only when a row is
 * first inflated. When an answer contains the phrase "delete your account." in any letter case,
 * setDeleteText turns that phrase into a bold, primary-colored link that opens
 * DeleteAccountActivity.
 */
package com.galbeto.trust.ui.setting.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.galbeto.trust.R
import com.galbeto.trust.bean.FaqBean
import com.galbeto.trust.extend.color
import com.galbeto.trust.ui.setting.activity.DeleteAccountActivity
import java.util.Locale

class FaqAdapter(private val context: Context, private val faqList: List<FaqBean>) : BaseExpandableListAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getGroupCount(): Int {
        return faqList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return faqList[groupPosition].content.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return faqList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return faqList[groupPosition].content[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids restart at zero in every group, so a child id is unique only together with its
     * group id.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        val holder: CategoryViewHolder
        var convert = convertView
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is stored in the tag; otherwise the holder saved earlier is reused.
        if (convert == null) {
            convert = inflater.inflate(R.layout.item_faq_list_parent, parent, false)
            holder = CategoryViewHolder(convert)
            convert!!.tag = holder
        } else {
            holder = convert.tag as CategoryViewHolder
        }

        holder.tvCategory?.text = faqList[groupPosition].title

        return convert
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        val holder: AnswerViewHolder
        var convert = convertView
        if (convert == null) {
            convert = inflater.inflate(R.layout.item_faq_list_child, parent, false)
            holder = AnswerViewHolder(convert)
            convert!!.tag = holder
        } else {
            holder = convert.tag as AnswerViewHolder
        }
        // Every content entry must be a String, or reading it here throws.
        val content = faqList[groupPosition].content[childPosition]
        holder.tvAnswer?.text = content
        // The check runs on a lowercased copy, so any capitalisation of the phrase makes a link.
        // LinkMovementMethod is required, or the ClickableSpan never receives taps.
        if (content.toLowerCase(Locale.getDefault()).contains("delete your account.")) {
            holder.tvAnswer?.text = setDeleteText(content)
            holder.tvAnswer?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.tvAnswer?.text = content
        }
        return convert
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    // Makes the phrase "delete your account." bold and clickable, opening the delete account screen
    private fun setDeleteText(content: String): SpannableString {
        val spans = SpannableString(content)
        val start = content.toLowerCase(Locale.getDefault()).indexOf("delete your account.")
        // 20 is the length of "delete your account." including the period. For example, with "You
        // can delete your account." the start is 8 and the end is 28, which is the full length of
        // the string.
        val end = start + 20
        spans.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spans.setSpan(object : ClickableSpan() {
            // Uses the primary color and removes the default link underline, so the phrase reads
            // as bold colored text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.color(R.color.colorPrimary)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                context.startActivity(Intent(context,DeleteAccountActivity::class.java))
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spans
    }

    /**
     * Caches the title and indicator views of a group row so that recycled rows skip findViewById.
     */
    private class CategoryViewHolder constructor(itemView: View?) {
        var ivIndicator: ImageView?
        var tvCategory: TextView?

        init {
            tvCategory = itemView?.findViewById(R.id.tvCategory)
            ivIndicator = itemView?.findViewById(R.id.ivIndicator)
        }
    }

    /**
     * Caches the answer text view of a child row for reuse when the row is recycled.
     */
    private class AnswerViewHolder constructor(itemView: View?) {
        var tvAnswer: TextView?

        init {
            tvAnswer = itemView?.findViewById(R.id.tvAnswer)
        }
    }
}
