/*
 * Runs the smart touch control screen under Robolectric against a ring whose state sits in data. A
 * test seeds touchMode, touchAppSwitch or videoMode there, opens the screen, and clicks a row, the
 * switch, a check box or a sheet button. It then polls with waitFor until data holds the value the
 * screen wrote to the ring. openFromTheTab returns only after the loading dialog has closed, so
 * each click lands on a screen that already shows the ring's state. One test builds the activity
 * without the tab and swaps ring.answers so that one write goes unanswered, then restores them
 * before a pause and resume.
 */
package com.calveza.wearsense.app.ui.devices

import android.view.View
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.ui.activity.SmartTouchControlActivity
import com.calveza.wearsense.app.ui.fragment.DevicesFragment
import com.calveza.wearsense.app.ui.fragment.SelectReadBottomSheetFragment
import com.calveza.wearsense.app.ui.fragment.SelectVideoBottomSheetFragment
import com.calveza.wearsense.app.ui.view.CustomSwitch
import com.calveza.wearsense.app.ui.view.OneWayCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import standin.ring.RingAnswers

/** Smart touch control, opened from its tile on the Devices tab: the screen follows the ring and writes the user's choices to it. */
class SmartTouchTest : DevicesTestBase() {
    /**
     * The ring is bound before the Devices tab is built and its tile clicked, and the screen is
     * handed back only once its loading dialog is gone, so callers start from the state read from
     * the ring.
     */
    private fun openFromTheTab(): SmartTouchControlActivity {
        bindRing()
        val tab = showFragment(DevicesFragment())
        tab.requireView().findViewById<View>(R.id.rel_smart_touch)!!.performClick()
        val screen = follow(tab.requireActivity(), SmartTouchControlActivity::class.java)
        waitFor { !ShadowDialog.getLatestDialog().isShowing } // the loading dialog, until the ring's state is shown
        return screen
    }

    @Test
    fun theRingsModeIsShownAndAPickedModeAndTheSwitchAreWrittenToTheRing() {
        // Switch on and mode 2: the check below expects both the switch and the take-photo box
        // ticked. After that, the music row should write mode 1 and a switch click should write 0.
        data.touchAppSwitch = 1
        data.touchMode = 2
        val screen = openFromTheTab()
        val switch = screen.findViewById<CustomSwitch>(R.id.switch_application_reminder)!!
        assertTrue(switch.isChecked && screen.findViewById<OneWayCheckBox>(R.id.cb_take_photo)!!.isChecked)
        screen.findViewById<View>(R.id.layout_music)!!.performClick()
        waitFor { data.touchMode == 1 }
        switch.performClick()
        waitFor { data.touchAppSwitch == 0 }
    }

    @Test
    fun readingOpensThePageTurnSheetAndItsChoiceReachesTheRing() {
        val screen = openFromTheTab()
        screen.findViewById<View>(R.id.layout_reading)!!.performClick()
        // Fragment transactions are committed later, so they are run now; otherwise the sheet
        // could not yet be found by its tag.
        screen.supportFragmentManager.executePendingTransactions()
        val sheet = screen.supportFragmentManager.findFragmentByTag("SelectReadBottomSheet") as SelectReadBottomSheetFragment
        sheet.requireDialog().findViewById<View>(R.id.rel_up_down_page_turn)!!.performClick()
        sheet.requireDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        // Once confirmed, the up-down page turn reaches the ring as mode 5, and the app keeps it
        // as reading mode 2.
        waitFor { data.touchMode == 5 }
        assertEquals(2, SelectReadBottomSheetFragment.getSavedReadingMode(screen))
    }

    @Test
    fun aRingSwitchedOffInShortVideoModeIsShownAndTheSwitchIsWritten() {
        data.touchAppSwitch = 0
        data.touchMode = 3
        val screen = openFromTheTab()
        screen.findViewById<View>(R.id.switch_application_reminder)!!.performClick()
        waitFor { data.touchAppSwitch == 1 }
    }

    @Test
    fun returningAfterAFailedWriteShowsTheRingsModeWithoutOpeningItsSheet() {
        data.touchMode = 4
        bindRing()
        // Built directly rather than from the tab, with the ring in mode 4, which the final check
        // expects to show as reading.
        val controller = Robolectric.buildActivity(SmartTouchControlActivity::class.java).setup()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        val screen = controller.get()
        // the ring leaves the write of photo mode unanswered, so it stays in reading mode
        ring.answers = RingAnswers { p -> if (p[0] == 0x81.toByte() && p[1] == 0x04.toByte()) emptyList() else commands.answer(p) }
        screen.findViewById<View>(R.id.layout_camera)!!.performClick()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        // The usual answers are back before the pause and resume, so whatever the screen asks the
        // ring then is answered.
        ring.answers = commands
        controller.pause().resume()
        screen.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.findViewById<OneWayCheckBox>(R.id.cb_reading)!!.isChecked && !screen.findViewById<OneWayCheckBox>(R.id.cb_take_photo)!!.isChecked)
        assertNull(screen.supportFragmentManager.findFragmentByTag("SelectReadBottomSheet"))
    }

    @Test
    fun shortVideoPickedAgainWithItsSpeedStillTickedIsWrittenToTheRing() {
        data.touchMode = 3
        val screen = openFromTheTab()
        screen.findViewById<View>(R.id.layout_music)!!.performClick()
        // Waits for both the mode 1 write and the closed dialog, so the next click comes after
        // that write has finished.
        waitFor { data.touchMode == 1 && !ShadowDialog.getLatestDialog().isShowing }
        // quick swipe is still ticked under the hidden row: short video again, and its sheet confirmed
        screen.findViewById<View>(R.id.layout_short_video)!!.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        val sheet = screen.supportFragmentManager.findFragmentByTag("SelectVideoBottomSheet") as SelectVideoBottomSheetFragment
        sheet.requireDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        // The sheet is confirmed without a new pick, so the write back to mode 3 rests on the
        // speed that is still ticked.
        waitFor { data.touchMode == 3 }
    }

    @Test
    fun tappingTheOtherSpeedsBoxItselfWritesThatSpeedToTheRing() {
        data.touchMode = 3
        val screen = openFromTheTab() // switch on, short video with quick swipe ticked
        screen.findViewById<View>(R.id.cb_slow_swipe)!!.performClick()
        waitFor { data.videoMode == 2 }
    }
}
