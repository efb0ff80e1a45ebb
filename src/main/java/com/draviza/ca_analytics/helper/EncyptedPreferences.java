/*
 * Stores strings in the "ca_analytics_preference" SharedPreferences, passing both keys and values
 * through encrypt, which is Base64 encoding plus a reversible rewrite of its padding. init must
 * run before getString or put, because both use the preferences field it sets. encrypt is
 * deterministic, so toKey maps a given key to the same stored key on every call. That is what lets
 * getString find the values that put wrote.
 */
package com.draviza.ca_analytics.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class EncyptedPreferences {
    private static final String charsetName = "utf-8";
    private static int flags = Base64.NO_WRAP;
    private SharedPreferences preferences;
    private static EncyptedPreferences instance = null;

    private final String preferenceName ="ca_analytics_preference";
    /**
     * When true, NO_WRAP Base64 and the prefix and marker rewrite are used; when false, DEFAULT
     * Base64 is used with no rewrite.
     */
    boolean useFlags = true;

    private static String prefix = "z";

    private static String postfixA = "a";
    private static String postfixB = "b";
    private static String postfixC = "c";

    private EncyptedPreferences(){

    }

    private String decrypt(String string) {
        String str = "";
        // An empty stored value decodes to an empty string, and a decoding failure is printed and
        // also yields an empty string.
        if(string.length()<=0) return "";
        try {
            if (useFlags)
                string = myDecode(string);
            byte[] encByte = useFlags ? Base64.decode(string.getBytes(), flags) : Base64.decode(string.getBytes(), Base64.DEFAULT);
            str = new String(encByte, charsetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    private String encrypt(String string) {
        String str = "";
        try {
            String encoded = useFlags ? (new String(Base64.encode(string.getBytes(charsetName), flags), charsetName)): new String(Base64.encode(string.getBytes(charsetName), Base64.DEFAULT), charsetName);
            str = useFlags ? myEncode(encoded) : encoded;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    public static EncyptedPreferences getInstance(){
        if( null == instance)
            instance = new EncyptedPreferences();

        return instance;
    }

    // Strips the prefix and turns the trailing marker back into Base64 padding
    private String myDecode(String prefs) {
        if(prefs==null) return "";
        if(prefs.length()<2) return "";
        // Example: "zaGka" drops the leading "z" to give "aGka", then the trailing 'a' becomes one
        // "=", giving "aGk=". A trailing 'c' adds nothing.
        StringBuilder builder = new StringBuilder(prefs.substring(1));
        char last = builder.charAt(builder.length() - 1);
        String substring = builder.substring(0, builder.length() - 1);
        StringBuilder builder2 = new StringBuilder(substring);
        if (last == 'a')
            builder2.append("=");
        else if (last == 'b')
            builder2.append("==");
        return builder2.toString();
    }

    // Replaces Base64 padding with a trailing marker and adds the prefix
    private String myEncode(String prefs) {
        if(prefs==null) return "";
        int postfix = 0;
        // Example: "hi" encodes to "aGk=", and one "=" is stripped, so the marker is "a" and the
        // result is "zaGka". Base64 yields at most two padding characters, so the three cases
        // cover every count.
        while (prefs.length() > 0 && prefs.charAt(prefs.length() - 1) == '=') {
            prefs = prefs.substring(0, prefs.length() - 1);
            ++postfix;
        }
        String postString = "";
        if (postfix == 2) {
            postString = prefs + postfixB;
        } else if (postfix == 1) {
            postString = prefs + postfixA;
        } else {
            postString = prefs + postfixC;
        }
        return new StringBuilder(prefix + postString).toString();
    }

    private void putValue(String key, String value) {
        String val = encrypt(value);
        preferences.edit().putString(key, val).apply();
    }

    private String toKey(String s) {
        return encrypt(s);
    }

    public String getString(String key, String def) {
        if (preferences.contains(toKey(key)))
            return decrypt(preferences.getString(toKey(key), ""));
        else
            return def;
    }

    public void init(Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // A null value deletes the entry rather than storing it.
        if (value==null)
            preferences.edit().remove(toKey(key)).apply();
        else
            putValue(toKey(key), value);
    }
}
