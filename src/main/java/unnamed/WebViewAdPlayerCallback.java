/*
 * Function adapter whose kind picks which static WebViewAdPlayer method receives the player and
 * the argument. Kind 0 casts the argument to Throwable for b; any other kind casts it to
 * StorageEventInfo for i.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.services.core.device.StorageEventInfo;

public final class WebViewAdPlayerCallback implements Function {
    public final int kind;
    public final WebViewAdPlayer player;

    public WebViewAdPlayerCallback(WebViewAdPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WebViewAdPlayer.b(this.player, (Throwable) obj);
            default:
                return WebViewAdPlayer.i(this.player, (StorageEventInfo) obj);
        }
    }
}
