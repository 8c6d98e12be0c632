package com.galbeto.trust.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.galbeto.trust.R

/**
 * An e-mail field that, once '@' is typed, offers the address completed with common mail
 * domains that start with what follows the '@': "anna@g" offers "anna@gmail.com". Picking an
 * offer puts the whole address into the field.
 */
class EmailAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    companion object {
        /** Common mail domains, most used first: the offers keep this order. */
        val COMMON_DOMAINS = listOf(
            "gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com", "aol.com",
            "live.com", "msn.com", "me.com", "mail.com", "ymail.com", "protonmail.com",
            "comcast.net", "att.net", "verizon.net"
        )

        /**
         * The completions of text: empty unless text has exactly one '@' with a name before it;
         * a domain equal to the typed one is not offered again.
         */
        fun completions(text: String, domains: List<String> = COMMON_DOMAINS): List<String> {
            val at = text.indexOf('@')
            if (at <= 0 || text.indexOf('@', at + 1) >= 0) return emptyList()
            val name = text.substring(0, at)
            val typed = text.substring(at + 1).lowercase()
            return domains.filter { it.startsWith(typed) && it != typed }.map { "$name@$it" }
        }
    }

    init {
        // Filtering starts with the first character, the filter itself waits for the '@'.
        threshold = 1
        setAdapter(EmailAdapter(context))
    }

    private class EmailAdapter(private val context: Context) : BaseAdapter(), Filterable {

        private var items: List<String> = emptyList()

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): String = items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.email_auto_complete_item, parent, false)
            // The item layout is a TextView itself, or holds one with the id tv.
            val textView = view as? TextView ?: view.findViewById(R.id.tv)
            textView?.text = items[position]
            return view
        }

        override fun getFilter(): Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val list = completions(constraint?.toString() ?: "")
                return FilterResults().apply {
                    values = list
                    count = list.size
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                items = (results?.values as? List<String>) ?: emptyList()
                if (items.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
            }
        }
    }
}
