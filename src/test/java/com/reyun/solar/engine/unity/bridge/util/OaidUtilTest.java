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
    public void setOaidWithoutThePluginLogsTheFailure() {
        ShadowLog.clear();
        OaidUtil.setOaid("");
        assertTrue(ShadowLog.getLogsForTag("SolarEngine.OaidUtil").isEmpty());

        OaidUtil.setOaid("oaid-1");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SolarEngine.OaidUtil");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).msg.startsWith("setOaid failed"));
        assertTrue(logs.get(0).throwable instanceof ClassNotFoundException);
    }
}
