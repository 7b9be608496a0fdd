/*
 * Reads app update rules and blocking-screen texts from Firebase Remote Config. The constructor
 * configures the shared FirebaseRemoteConfig instance with a 60-second minimum fetch interval and
 * with defaults parsed from a bundled XML resource, and activate() suspends until fetchAndActivate
 * succeeds or fails. getUpdates and getTexts then parse the active JSON strings under two keys
 * with Gson; on any error the first falls back to an empty list and the second to string
 * resources.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.rentevia.apc.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigRepository implements RemoteConfigSource {

    public final Context context;

    /**
     * Key whose value is a JSON array of RemoteUpdate objects.
     */
    public final String appConfigKey;

    /**
     * Key whose value is a JSON object holding the three blocking texts.
     */
    public final String textsConfigKey;

    public final FirebaseRemoteConfig remoteConfig;

    public final Gson gson;


    public RemoteConfigRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.appConfigKey = "android_app";
        this.textsConfigKey = "android_texts";

        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Fetches within 60 seconds of the last one are served from the cached values instead of
        // the backend.
        settingsBuilder.setMinimumFetchIntervalInSeconds(60L);
        FirebaseRemoteConfigSettings remoteConfigSettings = settingsBuilder.build();
        // The settings task is not awaited.
        instance.setConfigSettingsAsync(remoteConfigSettings);

        // Reads the key/value entries of the bundled defaults XML.
        Context appContext = context.getApplicationContext();
        // Duplicate keys keep the last entry, since each one is stored with put.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = appContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defauls);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // A small state machine: START_TAG records the current tag, TEXT stores into key
                // or value depending on that tag, and the entry END_TAG commits the pair. For
                // example, an entry with key k and value v adds k=v, while an entry missing either
                // part is skipped with a warning.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag keeps text outside key and value tags
                        // from being read.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error keeps the entries collected so far, and those are still set as
            // defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // Building the ConfigContainer checks that the map converts to JSON; on a JSONException
        // the defaults are not set.
        setDefaults:
        {
            ConfigContainer defaultsContainer;
            try {
                new JSONObject();
                Date fetchTime = new Date(0L);
                JSONArray abtExperiments = new JSONArray();
                JSONObject personalizationMetadata = new JSONObject();
                JSONObject configs = new JSONObject(defaults);
                defaultsContainer = ConfigContainer.newBuilder().replaceConfigsWith(configs).withFetchTime(fetchTime).withAbtExperiments(abtExperiments).withPersonalizationMetadata(personalizationMetadata).build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break setDefaults;
            }
            // The copied map is applied without waiting for the task.
            instance.setDefaultsAsync(new HashMap<String, Object>(defaults));
        }

        // The fetch itself is left to activate(), which waits for its outcome.
        this.remoteConfig = instance;
        // Default Gson settings; the SerializedName annotations on the models map the JSON keys.
        this.gson = new com.google.gson.GsonBuilder().create();
    }

    @Override
    public final List<RemoteUpdate> getUpdates() {
        List updates;
        try {
            String json = this.remoteConfig.getString(this.appConfigKey);

            Gson mapper = this.gson;
            Type type = new UpdateListToken().getType();

            // For example, the array [{"blocking":true,"version_code":42,"priority":2}] yields one
            // RemoteUpdate with priority 2, code 42 and blocking true.
            Object object = mapper.fromJson(json, type);
            // A null parse result fails this check and, like malformed JSON, ends in the empty
            // list.
            Intrinsics.checkNotNullExpressionValue(object, "{\n            val jsonDa\u2026e>>() {}.type)\n\n        }");
            updates = (List) object;
        } catch (Throwable e) {
            updates = kotlin.collections.CollectionsKt.emptyList();
        }

        return updates;
    }

    @Override
    public final Object activate(kotlin.coroutines.Continuation<? super Boolean> completion) {
        // SafeContinuation takes the single resume from whichever listener runs; getOrThrow
        // returns the value at once if the task has already finished, and otherwise returns
        // COROUTINE_SUSPENDED so the caller resumes later.
        kotlin.coroutines.SafeContinuation<Boolean> continuation = new kotlin.coroutines.SafeContinuation<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(completion));
        Task<Boolean> task = this.remoteConfig.fetchAndActivate();
        BlockingResultLambda onResult = new BlockingResultLambda(continuation);
        // Success resumes with true and failure with false.
        task.addOnSuccessListener(new OnFetchSuccessBridge(onResult)).addOnFailureListener(new FetchFailureListener(continuation));
        return continuation.getOrThrow();
    }

    @Override
    public final RemoteTexts getTexts() {
        RemoteTexts text;

        try {
            String json = this.remoteConfig.getString(this.textsConfigKey);
            Object object = this.gson.fromJson(json, RemoteTexts.class);
            Intrinsics.checkNotNullExpressionValue(object, "{\n            val jsonDa\u2026s::class.java)\n\n        }");
            text = (RemoteTexts) object;
            // Gson leaves a field the JSON lacks null; such texts fall back like unreadable ones.
            if (text.getBlockingTitle() == null || text.getBlockingDescription() == null || text.getBlockingButton() == null) {
                throw new IllegalStateException("android_texts lacks a text");
            }
        } catch (Throwable e) {
            // The fallback replaces all three texts from the app's string resources, even when
            // only one was missing.
            String title = this.context.getResources().getString(R.string.blocking_title);
            Intrinsics.checkNotNullExpressionValue(title, "context.resources.getStr\u2026(R.string.blocking_title)");
            String description = this.context.getResources().getString(R.string.blocking_description);
            Intrinsics.checkNotNullExpressionValue(description, "context.resources.getStr\u2026ing.blocking_description)");
            String button = this.context.getResources().getString(R.string.blocking_button);
            Intrinsics.checkNotNullExpressionValue(button, "context.resources.getStr\u2026R.string.blocking_button)");
            text = new RemoteTexts(title, description, button);
        }

        return text;
    }
}
