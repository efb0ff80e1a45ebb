/*
 * Checks the one-shot task-removed flag kept in the service's companion. A start command clears
 * any earlier mark and returns START_NOT_STICKY, onTaskRemoved sets the mark, and
 * consumeTaskRemoved reports it and resets it.
 */
package com.unity3d.ads.adplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AdTaskRemovalDetectionServiceTest {

    @Test
    public void taskRemovalIsReportedOnceAfterStart() {
        ServiceController<AdTaskRemovalDetectionService> controller =
                Robolectric.buildService(AdTaskRemovalDetectionService.class).create();
        AdTaskRemovalDetectionService service = controller.get();

        // The mark is set before the start to prove that the start resets it; otherwise the first
        // consume would return true.
        AdTaskRemovalDetectionService.Companion.markTaskRemoved();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
        assertFalse("a start clears an earlier removal",
                AdTaskRemovalDetectionService.Companion.consumeTaskRemoved());

        service.onTaskRemoved(new Intent());
        assertTrue(AdTaskRemovalDetectionService.Companion.consumeTaskRemoved());
        // A second consume returns false, so one removal is reported only once.
        assertFalse(AdTaskRemovalDetectionService.Companion.consumeTaskRemoved());
        controller.destroy();
    }
}
