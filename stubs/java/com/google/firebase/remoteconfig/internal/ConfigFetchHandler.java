// Stand-in for Firebase Remote Config's internal ConfigFetchHandler (not served): decides between
// the cached configs and a fetch. The cached task comes back while the last successful fetch is
// younger than the minimum interval; otherwise the configs come from the fetch the handler was
// built with (the SDK's HTTP client to Google's servers, which can't be reached here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final ConfigMetadataClient frcMetadata;
    private final Callable<ConfigContainer> fetch;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata, Callable<ConfigContainer> fetch) {
        this.frcMetadata = frcMetadata;
        this.fetch = fetch;
    }

    public Task<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(Task<ConfigContainer> cachedFetchConfigsTask,
                                                                    long minimumFetchIntervalInSeconds,
                                                                    Map<String, String> customFetchHeaders) {
        long now = System.currentTimeMillis();
        long lastSuccessfulFetch = frcMetadata.getLastSuccessfulFetchTime().getTime();
        if (cachedFetchConfigsTask.isSuccessful() && lastSuccessfulFetch != -1L
                && new Date(now).before(new Date(lastSuccessfulFetch + minimumFetchIntervalInSeconds * 1000L))) {
            return cachedFetchConfigsTask;
        }
        try {
            return Tasks.forResult(fetch.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
