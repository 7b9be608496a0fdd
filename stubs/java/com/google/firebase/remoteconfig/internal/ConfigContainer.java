// Stand-in for Firebase Remote Config's internal ConfigContainer (not served): the app builds one
// from its defaults and reads nothing back, so the builder only takes the values.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder replaceConfigsWith(JSONObject configs) {
            return this;
        }

        public Builder withFetchTime(Date fetchTime) {
            return this;
        }

        public Builder withAbtExperiments(JSONArray abtExperiments) {
            return this;
        }

        public Builder withPersonalizationMetadata(JSONObject personalizationMetadata) {
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer();
        }
    }
}
