// Stand-in for Firebase Remote Config's internal ConfigMetadataClient (not served): the fetch
// status and the time of the last successful fetch, kept in the SharedPreferences it holds under
// the SDK's keys (last_fetch_status: -1 success, 1 failure, 2 throttled).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    /** The time of the last successful fetch, or Date(-1) when there has been none. */
    public Date getLastSuccessfulFetchTime() {
        return new Date(frcMetadata.getLong("last_fetch_time_in_millis", -1L));
    }

    public void updateLastFetchAsFailed() {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void updateLastFetchAsThrottled() {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putInt("last_fetch_status", 2).apply();
        }
    }
}
