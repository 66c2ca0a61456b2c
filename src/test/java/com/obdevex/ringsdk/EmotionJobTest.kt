/*
 * Emotion results for one day, worked out from the PPI measurements the ring holds, plus the
 * emotion measuring interval. Each test fills data.ppi before connectAndBind. getEmotion then
 * delivers one EmotionModel per measurement through its callback. The tests compare stress and
 * valence between a narrow and a wide spread of intervals, and check that an empty last
 * measurement still lets the earlier mood through.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.EmotionModel
import com.obdevex.ringsdk.callback.EmotionDataCallback
import com.obdevex.ringsdk.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.ring.PpiMeasurement

/** Emotion from the ring's PPI raw data, worked out by the emotion service; the measuring interval. */
class EmotionJobTest : RingSdkTestBase() {

    @Test
    fun emotionOfADayFromItsPpiData() {
        val today = TimeUtil.cleanDay(System.currentTimeMillis())
        // a steady, fast rhythm: little variability reads as stress
        data.ppi += PpiMeasurement(today + 3600_000L, List(120) { 600 + it % 3 })
        // a slow, varied rhythm reads as calm
        data.ppi += PpiMeasurement(today + 7200_000L, List(120) { if (it % 2 == 0) 900 else 1020 })
        connectAndBind()
        val moods = mutableListOf<EmotionModel>()
        ServiceSdkCommandV2.getEmotion(today, 0, EmotionDataCallback { moods += it })
        waitFor(30) { moods.size == 2 }
        // Sorting by datetime pairs the moods with the measurements at +1 h and +2 h of the day.
        val (tense, calm) = moods.sortedBy { it.datetime }
        assertTrue(tense.stress > calm.stress)
        assertTrue(calm.valence > tense.valence)
        assertEquals(ring.mac, tense.device)
    }

    @Test
    fun aMeasurementWithoutIntervalsLastInTheDayKeepsTheMoodsBeforeIt() {
        val today = TimeUtil.cleanDay(System.currentTimeMillis())
        data.ppi += PpiMeasurement(today + 3600_000L, List(120) { if (it % 2 == 0) 900 else 1020 })
        // The last measurement of the day has no intervals; the mood from the one before must
        // still arrive, and it must be the only one.
        data.ppi += PpiMeasurement(today + 7200_000L, emptyList())
        connectAndBind()
        val moods = mutableListOf<EmotionModel>()
        ServiceSdkCommandV2.getEmotion(today, 0, EmotionDataCallback { moods += it })
        waitFor(30) { moods.isNotEmpty() }
        assertEquals(1, moods.size)
    }

    @Test
    fun measuringIntervalIsSetAndRead() {
        connectAndBind()
        var set = false
        // The value set, 45, must come back unchanged from the read.
        ServiceSdkCommandV2.setEmotionMeasureInterval(45) { set = it }
        waitFor { set }
        var interval = 0
        ServiceSdkCommandV2.getEmotionMeasureInterval { interval = it }
        waitFor { interval == 45 }
    }
}
