// Stand-in for fingerprint_auth's FingerprintManager (not served by any registry; a fingerprint
// sensor is a device): the device has no fingerprint hardware unless a test sets sensorReading.
package com.ra.fingerprint_auth;

import android.content.Context;

public class FingerprintManager {
    /**
     * What the device's sensor reads: null while the device has no fingerprint hardware (the
     * default), TRUE for a finger that matches, FALSE for one that does not.
     */
    public static volatile Boolean sensorReading = null;

    private final String title;
    private final String negativeButtonText;

    private FingerprintManager(FingerprintBuilder builder) {
        title = builder.title;
        negativeButtonText = builder.negativeButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    /**
     * No dialog is shown here, and the title and button text go unused, while the library checks
     * the SDK, hardware and permission and then shows a prompt.
     */
    public void authenticate(FingerprintCallback callback) {
        Boolean reading = sensorReading;
        if (reading == null) {
            callback.onBiometricAuthenticationNotSupported();
        } else if (reading) {
            callback.onAuthenticationSuccessful();
        } else {
            callback.onAuthenticationFailed();
        }
    }

    public static class FingerprintBuilder {
        private final Context context;
        private String title;
        private String negativeButtonText;

        public FingerprintBuilder(Context context) {
            this.context = context;
        }

        public FingerprintBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public FingerprintBuilder setNegativeButtonText(String text) {
            negativeButtonText = text;
            return this;
        }

        public FingerprintManager build() {
            return new FingerprintManager(this);
        }
    }
}
