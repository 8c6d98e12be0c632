/*
 * Checks under Robolectric that the app runs with its own resources: the application class, R ids
 * mapping to their entry names and values, and AppTheme's colorPrimary.
 */
package com.galbeto.trust

import android.util.TypedValue
import com.galbeto.trust.application.TrustApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The linked resources APK is the app's: manifest application, R.java's ids and the libraries' themes. */
@RunWith(RobolectricTestRunner::class)
class ResourceLinkTest {

    @Test
    fun appStartsWithItsLinkedResourcesUnderTheCheckedInIds() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TrustApp)
        // The id in R maps back to the entry "app_name", so the ids agree with the linked
        // resources.
        assertEquals("app_name", app.resources.getResourceEntryName(R.string.app_name))
        assertEquals("Trust", app.getString(R.string.app_name))
        val theme = app.resources.newTheme().apply { applyStyle(R.style.AppTheme, true) }
        val value = TypedValue()
        // With resolveRefs true, references are followed, so value.data holds the final color
        // compared below.
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))
        assertEquals(app.getColor(R.color.colorPrimary), value.data)
    }
}
