/*
 * Stand-in for the AppLovin MAX adapter's response parameters (not served), which
 * MediationResponseTask hands to the mediator.
 */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
