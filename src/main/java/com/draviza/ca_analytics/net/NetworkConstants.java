package com.draviza.ca_analytics.net;

/**
 * The analytics server's addresses. Its base address is the system property
 * "ca_analytics.server", by default this machine.
 */
public class NetworkConstants {

    public static final String SERVER_PROPERTY = "ca_analytics.server";
    public static final int RECORD_DOWNLOAD = 1;

    public static String uriSetup(int api) {
        // Read on every call, so a property set later applies to the next address built.
        String base = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080/");
        switch (api) {
            case RECORD_DOWNLOAD:
                return base + "recordDownloadEvent";
            // An unknown api code gets the bare base address.
            default:
                return base;
        }
    }
}
