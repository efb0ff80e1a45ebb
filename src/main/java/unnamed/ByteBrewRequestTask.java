/*
 * Sends one JSON payload to a ByteBrew HTTP endpoint on whatever thread runs it, and the kind code
 * picks the endpoint. Kind 0 posts to the event-log endpoint and only logs the outcome. Any other
 * kind posts to the purchase-validation endpoint and reports back through
 * ByteBrewHandler.SignalValidatedPurchaseResults with one of three things: the server's JSON, a
 * built failure object, or an empty object when an exception is thrown. Both paths send the SDK
 * key as a header, and on HTTP 200 they pass any session_key response header to
 * ByteBrewHandler.SetSessionKey.
 */
package unnamed;

import android.util.Log;

import com.bytebrew.bytebrewlibrary.ByteBrewHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public final class ByteBrewRequestTask
        implements Runnable {
    /**
     * Chooses the request: 0 means event log, and any other value means purchase validation.
     */
    public final int kind;
    public final SdkSettings sdkConfig;
    public final JSONObject payload;

    public ByteBrewRequestTask(SdkSettings sdkConfig, JSONObject payload, int kind) {
        this.kind = kind;
        this.sdkConfig = sdkConfig;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int n = this.kind;
        JSONObject data = this.payload;
        SdkSettings sdkConfig = this.sdkConfig;
        // Only the default branch has a body, and it returns on every path, so kind 0 lands on the
        // empty case 0 and falls out of the switch to the event-log request below. For example,
        // kind 0 logs an event and kind 1 validates a purchase.
        switch (n) {
            default: {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL("https://api.bytebrew.io/api/game/purchase/validate").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("sdk-key", (String) sdkConfig.sdkKey);
                    // Both flags must be set before connect(): output permits writing the JSON
                    // body and input permits reading the reply.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.connect();
                    OutputStream stream = connection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, "UTF-8"));
                    writer.write(data.toString());
                    // Closing the writer flushes the UTF-8 body; the getResponseCode call below
                    // then completes the exchange and waits for the status.
                    writer.close();
                    stream.close();
                    if (connection.getResponseCode() == 200) {
                        if (connection.getHeaderField("session_key") != null) {
                            ByteBrewHandler.SetSessionKey(connection.getHeaderField("session_key"));
                        }
                        connection.getResponseMessage();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuffer buffer = new StringBuffer();
                        String line;
                        // readLine drops line breaks, but the joined text still parses because
                        // JSON allows no raw newlines inside strings.
                        while ((line = reader.readLine()) != null) {
                            buffer.append(line);
                        }
                        reader.close();
                        JSONObject responseData = new JSONObject(buffer.toString());
                        // These two markers are added to the server's reply before it is handed
                        // on, and they overwrite any keys of the same name.
                        responseData.put("platform", "Android");
                        responseData.put("purchaseProcessed", true);
                        ByteBrewHandler.SignalValidatedPurchaseResults(responseData);
                        Log.i("ByteBrew", "Purchase Validation Received");
                        return;
                    }
                    Log.i("ByteBrew Exception",": " + connection.getResponseMessage() + " : " + connection.getResponseCode());
                    // The failure result is stamped with a second-resolution timestamp in UTC, not
                    // the device zone.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    JSONObject responseData = new JSONObject();
                    responseData.put("isValid", false);
                    responseData.put("platform", "Android");
                    responseData.put("purchaseProcessed", false);
                    responseData.put("message", "Error occurred trying to validate, check game configs.");
                    // Requires the payload to hold externalData.itemID. If either is missing, a
                    // JSONException is thrown and caught below, so the listener gets an empty
                    // object instead of this one.
                    responseData.put("itemID", data.getJSONObject("externalData").getString("itemID"));
                    responseData.put("timestamp", dateFormat.format(new Date()));
                    ByteBrewHandler.SignalValidatedPurchaseResults(responseData);
                    return;
                }
                catch (Exception e) {
                    Log.i("ByteBrew Exception","Couldn't validate purchase: " + e.getMessage());
                    // An empty object marks failure with no fields, so listeners must cope with
                    // isValid, itemID and the other keys being absent.
                    ByteBrewHandler.SignalValidatedPurchaseResults(new JSONObject());
                    return;
                }
            }
            case 0:
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://api.bytebrew.io/api/game/logs/add").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("sdk-key", (String) sdkConfig.sdkKey);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.connect();
            OutputStream stream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream, "UTF-8"));
            writer.write(data.toString());
            writer.close();
            stream.close();
            // The event path reports nothing to ByteBrewHandler except a new session key; success
            // or failure shows only in the log.
            if (connection.getResponseCode() == 200) {
                if (connection.getHeaderField("session_key") != null) {
                    ByteBrewHandler.SetSessionKey(connection.getHeaderField("session_key"));
                }
                Log.i("ByteBrew", "Event Sent");
            } else {
                Log.i("ByteBrew Exception",
                        ": " + connection.getResponseMessage() + " : " + connection.getResponseCode());
            }
        } catch (Exception e) {
            Log.i("ByteBrew Exception", "Couldn't send Event: " + e.getMessage());
        }
    }
}
