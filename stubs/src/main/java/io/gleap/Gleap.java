// Stand-in for the Gleap feedback SDK (not served by any registry; Gleap is a hosted service):
// accepts the calls and keeps what it is told, so it can be read back; opens nothing.
package io.gleap;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class Gleap {
    private static Gleap instance;

    private String apiKey;
    private GleapActivationMethod[] activationMethods = {GleapActivationMethod.SHAKE};
    private boolean feedbackButtonShown = true;
    private String contactId;
    private GleapSessionProperties contactProperties;
    private final Map<String, String> customData = new HashMap<>();
    private int openCount;

    /**
     * The application is ignored here, while the Gleap SDK uses it to set itself up.
     */
    public static void initialize(String apiKey, Application application) {
        getInstance().apiKey = apiKey;
    }

    public static synchronized Gleap getInstance() {
        if (instance == null) instance = new Gleap();
        return instance;
    }

    public void open() {
        openCount++;
    }

    public void showFeedbackButton(boolean show) {
        feedbackButtonShown = show;
    }

    public void setActivationMethods(GleapActivationMethod[] methods) {
        activationMethods = methods;
    }

    public void identifyContact(String userId, GleapSessionProperties properties) {
        contactId = userId;
        contactProperties = properties;
    }

    public void clearIdentity() {
        contactId = null;
        contactProperties = null;
    }

    public void setCustomData(String key, String value) {
        customData.put(key, value);
    }

    public String getApiKey() {
        return apiKey;
    }

    public GleapActivationMethod[] getActivationMethods() {
        return activationMethods;
    }

    public boolean isFeedbackButtonShown() {
        return feedbackButtonShown;
    }

    public String getContactId() {
        return contactId;
    }

    public GleapSessionProperties getContactProperties() {
        return contactProperties;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public int getOpenCount() {
        return openCount;
    }
}
