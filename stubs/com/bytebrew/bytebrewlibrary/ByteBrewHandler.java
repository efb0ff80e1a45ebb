// Stand-in for the engine-facing handler of the ByteBrew analytics SDK (not served): only the
// members that unnamed.ByteBrewRequestTask calls. It keeps the session key and the last purchase
// validation result, which the real handler passes on to the game engine.
package com.bytebrew.bytebrewlibrary;

import org.json.JSONObject;

public class ByteBrewHandler {
    public static volatile String sessionKey;
    public static volatile JSONObject lastValidatedPurchaseResults;

    public static void SetSessionKey(String key) {
        sessionKey = key;
    }

    public static void SignalValidatedPurchaseResults(JSONObject results) {
        lastValidatedPurchaseResults = results;
    }
}
