/*
 * Stand-in for a class of the AppLovin ad SDK (com.applovin.impl.sdk), which is not served: a view
 * owner that window insets are applied to (WindowInsetsDispatcher).
 */
package com.applovin.impl.sdk;

public class l {
}
