/*
 * One click listener class that serves four behaviours chosen by id, each reading its four untyped
 * captured objects with its own casts. Id 0 applies a track-selection override on a media3 Player,
 * reports the chosen track name to a TrackDialog and closes its settings window. Ids 1 and 2
 * forward the objects and the clicked view to static methods on com.applovin classes. Any other id
 * performs a similar track override through io.bidmachine player classes. The objects passed in
 * for each id must match that branch's casts, or onClick throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

public final class ClickHandler implements View.OnClickListener {

    /**
     * The values 0, 1 and 2 pick their own branch, and every other value takes the default
     * io.bidmachine branch.
     */
    public final int id;
    /**
     * The type and meaning of these four depend on id. For id 0 they are, in order, the dialog,
     * the player, the track group and the track item.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ClickHandler(Object first, Object second, Object third, Object fourth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                TrackDialog dialog = (TrackDialog) first;
                Player player = (Player) second;
                TrackGroup trackGroup = (TrackGroup) third;
                TrackItem item = (TrackItem) fourth;
                // 29 is Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS. When the player does not
                // offer it, the click does nothing.
                if (player.isCommandAvailable(29)) {
                    // Builds new parameters from the current ones. It adds an override that limits
                    // this track group to the single item index and re-enables the group's track
                    // type, so the override applies even if that type was turned off.
                    player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(trackGroup, ListUtils.listOf(Integer.valueOf(item.trackIndex)))).setTrackTypeDisabled(item.group.getType(), false).build());
                    // The dialog records the selection before its settings window is dismissed.
                    dialog.onTrackSelected(item.trackName);
                    dialog.controlView.settingsWindow.dismiss();
                    return;
                }
                return;
            case 1:
                // Ids 1 and 2 pass all four captured objects, cast, plus the clicked view, to a
                // static method.
                com.applovin.impl.b2.U((com.applovin.impl.b2) first, (com.applovin.impl.sdk.ad.b) second, (com.applovin.impl.sdk.l) third, (Activity) fourth, view);
                return;
            case 2:
                com.applovin.impl.c2.W((com.applovin.impl.c2) first, (com.applovin.impl.sdk.ad.b) second, (com.applovin.impl.sdk.l) third, (Activity) fourth, view);
                return;
            default:
                io.bidmachine.media3.ui.f adapter = (io.bidmachine.media3.ui.f) first;
                io.bidmachine.media3.common.n0 playerObject = (io.bidmachine.media3.common.n0) second;
                io.bidmachine.media3.common.s0 group = (io.bidmachine.media3.common.s0) third;
                io.bidmachine.media3.ui.l trackInfo = (io.bidmachine.media3.ui.l) fourth;
                io.bidmachine.media3.exoplayer.x exoPlayer = (io.bidmachine.media3.exoplayer.x) playerObject;
                // Same availability check as in id 0, made through r(29). If it fails, the click
                // is ignored.
                if (exoPlayer.r(29)) {
                    io.bidmachine.media3.exoplayer.trackselection.i parameters = exoPlayer.q();
                    io.bidmachine.media3.exoplayer.trackselection.h builder = new io.bidmachine.media3.exoplayer.trackselection.h(parameters);
                    // The override pairs the group with trackInfo.b. builder.a receives the
                    // group's c before the override is put into the builder's map s, keyed by its
                    // group.
                    io.bidmachine.media3.common.t0 override = new io.bidmachine.media3.common.t0(group, ListUtils.listOf(trackInfo.b));
                    io.bidmachine.media3.common.s0 overrideGroup = override.a;
                    builder.a(overrideGroup.c);
                    builder.s.put(overrideGroup, override);
                    builder.d(trackInfo.a.b.c);
                    exoPlayer.I(new io.bidmachine.media3.exoplayer.trackselection.i(builder));
                    String str = trackInfo.c;
                    // Only when the adapter's u is 0 is the track name written into slot 1 of
                    // v.h.u. In every case t.m is then dismissed.
                    switch (adapter.u) {
                        case 0:
                            adapter.v.h.u[1] = str;
                            break;
                        default:
                            break;
                    }
                    adapter.t.m.dismiss();
                    return;
                }
                return;
        }
    }
}
