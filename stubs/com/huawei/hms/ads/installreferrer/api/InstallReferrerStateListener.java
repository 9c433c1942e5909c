package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the one type of Huawei's install-referrer library (not served here) that Branch's
 * Huawei store code names in a signature: the JVM, unlike Android, loads it when Branch checks its
 * store classes. The library's client is left out on purpose, so Branch finds no Huawei store and
 * never calls this.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
