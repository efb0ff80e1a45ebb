/*
 * Runs a mute or an unmute on an AudioControl: kind 0 calls mute and any other kind calls unmute,
 * each with the stored volume.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AudioControl;
import io.bidmachine.rendering.internal.RenderTask;

public final class MuteTask implements RenderTask {

    public final int kind;
    /**
     * Cast to AudioControl only in run, so a wrong type fails there and not at construction.
     */
    public final Object target;
    public final Integer volume;

    public MuteTask(
            Object target,
            Integer volume,
            int kind) {
        this.kind = kind;
        this.target = target;
        this.volume = volume;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Integer volume = this.volume;
        switch (kind) {
            case 0: {
                ((AudioControl) target).mute(volume);
                break;
            }
            default: {
                ((AudioControl) target).unmute(volume);
                break;
            }
        }
    }
}
