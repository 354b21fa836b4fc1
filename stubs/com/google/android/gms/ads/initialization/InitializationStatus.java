// Stand-in for the mobile ads SDK: the initialisation status.
package com.google.android.gms.ads.initialization;

/**
 * Empty, unlike the SDK's, which lists adapter states.
 */
public class InitializationStatus {
}
