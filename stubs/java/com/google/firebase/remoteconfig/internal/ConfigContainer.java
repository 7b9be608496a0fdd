// Stand-in for Firebase Remote Config's internal ConfigContainer (not served): a set of configs
// with its fetch time, A/B experiments and personalization metadata, built as the SDK builds it.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject configs;
    private final Date fetchTime;
    private final JSONArray abtExperiments;
    private final JSONObject personalizationMetadata;

    private ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
                            JSONObject personalizationMetadata) throws JSONException {
        // Copies through the JSON text, as the SDK does, so a later change to the inputs does not
        // show here.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.abtExperiments = new JSONArray(abtExperiments.toString());
        this.personalizationMetadata = new JSONObject(personalizationMetadata.toString());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private JSONObject builderConfigs = new JSONObject();
        private Date builderFetchTime = new Date(0L);
        private JSONArray builderAbtExperiments = new JSONArray();
        private JSONObject builderPersonalizationMetadata = new JSONObject();

        public Builder replaceConfigsWith(JSONObject configs) {
            try {
                this.builderConfigs = new JSONObject(configs.toString());
            } catch (JSONException e) {
                // A JSONObject's own text always parses back.
            }
            return this;
        }

        public Builder withFetchTime(Date fetchTime) {
            this.builderFetchTime = fetchTime;
            return this;
        }

        public Builder withAbtExperiments(JSONArray abtExperiments) {
            try {
                this.builderAbtExperiments = new JSONArray(abtExperiments.toString());
            } catch (JSONException e) {
                // A JSONArray's own text always parses back.
            }
            return this;
        }

        public Builder withPersonalizationMetadata(JSONObject personalizationMetadata) {
            try {
                this.builderPersonalizationMetadata = new JSONObject(personalizationMetadata.toString());
            } catch (JSONException e) {
                // A JSONObject's own text always parses back.
            }
            return this;
        }

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(builderConfigs, builderFetchTime, builderAbtExperiments,
                    builderPersonalizationMetadata);
        }
    }
}
