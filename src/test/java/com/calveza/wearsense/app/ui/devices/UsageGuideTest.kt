/*
 * Walks from the Devices tab to the usage guide, then into the FAQ and the product manual, without
 * any ring connected. Only the stored device name is set, and the manual screen's image is
 * expected to follow it.
 */
package com.calveza.wearsense.app.ui.devices

import android.view.View
import android.widget.LinearLayout
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.ui.activity.ActivityUsageGuide
import com.calveza.wearsense.app.ui.activity.FaqActivity
import com.calveza.wearsense.app.ui.activity.ProductManualActivity
import com.calveza.wearsense.app.ui.fragment.DevicesFragment
import com.calveza.wearsense.app.ui.view.ZoomImageView
import com.calveza.wearsense.app.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The usage guide from the Devices tab: the FAQ with its two sections, and the manual of the bound model. */
class UsageGuideTest : DevicesTestBase() {
    @Test
    fun theGuideOpensTheFaqSectionsAndTheBoundModelsManual() {
        // No bindRing: only this name is stored.
        SharedPreferencesUtil.putString(app, "last_device_name", "1-Sense Soul")
        val tab = showFragment(DevicesFragment())
        tab.requireView().findViewById<View>(R.id.rel_faq_message)!!.performClick()
        val guide = follow(tab.requireActivity(), ActivityUsageGuide::class.java)

        guide.findViewById<View>(R.id.rel_faq_message)!!.performClick()
        val faq = follow(guide, FaqActivity::class.java)
        val list = faq.findViewById<LinearLayout>(R.id.faqListContainer)!!
        // Row count of the section shown first, for comparison after switching tabs.
        val appRows = list.childCount
        faq.findViewById<View>(R.id.ringTabContainer)!!.performClick()
        // The ring section's rows replace the first section's, so the count must differ.
        assertNotEquals(appRows, list.childCount)
        val row = list.getChildAt(0)
        // Clicking a row's header is expected to expand its content.
        row.findViewById<View>(R.id.faqItemHeader)!!.performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.faqItemContent)!!.visibility)

        guide.findViewById<View>(R.id.rel_product_manual)!!.performClick()
        val manual = follow(guide, ProductManualActivity::class.java)
        // createdFromResId tells which drawable the zoom view was loaded from.
        assertEquals(R.drawable.user_manual_sg3s, shadowOf(manual.findViewById<ZoomImageView>(R.id.zoomImage)!!.drawable).createdFromResId)
    }
}
