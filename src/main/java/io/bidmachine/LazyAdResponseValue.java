/*
 * Deferred log text about one AdResponse; no text is built until get is called. The int type,
 * fixed at construction, picks which message is returned.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class LazyAdResponseValue implements LazyValue {

    public final int type;
    public final AdResponse response;

    public LazyAdResponseValue(int type, AdResponse response) {
        this.type = type;
        this.response = response;
    }

    @Override
    public final Object get() {
        // Types 0 and 1 defer to the response log messages of AdObjectImpl and AdRequest, 2 to 7
        // to AdResponse's lifecycle messages, and 8 to 16 to AdResponseAdProcessCallback's event
        // messages.
        switch (type) {
            case 0:
                return AdObjectImpl.responseLogMessage(response);
            case 1:
                return AdRequest.responseLogMessage(response);
            case 2:
                return AdResponse.createdMessage(response);
            case 3:
                return AdResponse.loadedMessage(response);
            case 4:
                return AdResponse.shownMessage(response);
            case 5:
                return AdResponse.expiredMessage(response);
            case 6:
                return AdResponse.destroyedMessage(response);
            case 7:
                return AdResponse.releasedMessage(response);
            case 8:
                return AdResponseAdProcessCallback.loadSuccessMessage(response);
            case 9:
                return AdResponseAdProcessCallback.loadFailMessage(response);
            case 10:
                return AdResponseAdProcessCallback.showSuccessMessage(response);
            case 11:
                return AdResponseAdProcessCallback.showFailMessage(response);
            case 12:
                return AdResponseAdProcessCallback.clickedMessage(response);
            case 13:
                return AdResponseAdProcessCallback.impressionMessage(response);
            case 14:
                return AdResponseAdProcessCallback.finishedMessage(response);
            case 15:
                return AdResponseAdProcessCallback.closedMessage(response);
            case 16:
                return AdResponseAdProcessCallback.expiredMessage(response);
            // Types 17 and 18 put a fixed word before the response's string form; for example,
            // type 17 gives "remove - " followed by the response.
            case 17:
                return String.format("remove - %s", response);
            case 18:
                return String.format("store - %s", response);
            // Every other type, including negative ones, gives the receive message.
            default:
                return String.format("receive - %s", response);
        }
    }
}
