/*
 * Checks OaidUtil.setOaid through its log: an empty OAID writes nothing under the
 * SolarEngine.OaidUtil tag, while a real one writes exactly one error-level entry carrying the
 * success message.
 */
package com.reyun.solar.engine.unity.bridge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OaidUtilTest {

    @Test
    public void setOaidIgnoresAnEmptyOaidAndHandsOnARealOne() {
        // Clearing the shadow log first keeps entries from earlier tests out of the count.
        ShadowLog.clear();
        OaidUtil.setOaid("");
        assertTrue(ShadowLog.getLogsForTag("SolarEngine.OaidUtil").isEmpty());

        OaidUtil.setOaid("my-oaid-123");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SolarEngine.OaidUtil");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("setOaid success !", logs.get(0).msg);
    }
}
