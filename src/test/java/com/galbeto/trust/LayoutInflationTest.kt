/*
 * Inflates every layout in R.layout with the app theme into a FrameLayout parent (not attached)
 * and checks each against the binding class generated for it. A layout whose binding class is a
 * ViewDataBinding goes through DataBindingUtil and must come back as that class's Impl. Any other
 * layout is inflated plainly and, if a binding class of that name exists, handed to its static
 * bind. Errors are collected rather than thrown, so one run lists every broken layout, and the
 * count of data-bound layouts is pinned at 58.
 */
package com.galbeto.trust

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout inflates with the app's theme into its binding class. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    /**
     * Builds the generated class name by capitalising each underscore-separated part and joining
     * them. For example, item_photo_list gives com.galbeto.trust.databinding.ItemPhotoListBinding.
     */
    private fun bindingName(layout: String) =
        "com.galbeto.trust.databinding." + layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val failures = mutableListOf<String>()
        var dataBound = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            try {
                val id = field.getInt(null)
                val bindingClass = runCatching { Class.forName(bindingName(name)) }.getOrNull()
                if (bindingClass != null && ViewDataBinding::class.java.isAssignableFrom(bindingClass)) {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
                    assertEquals(bindingName(name) + "Impl", binding.javaClass.name)
                    dataBound++
                } else {
                    val view = inflater.inflate(id, parent, false)
                    bindingClass?.getMethod("bind", View::class.java)?.invoke(null, view)
                }
            } catch (e: Throwable) {
                // The cause is reported when there is one, because reflective invoke and inflation
                // both wrap the underlying error.
                failures += "$name: ${(e.cause ?: e)}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertEquals(58, dataBound)
    }
}
