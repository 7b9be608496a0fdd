package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.rentevia.apc.R;

import f8.l_2;

import json.i_2;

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

import u4.Task;
import u4.k_2;

import z6.n_2;

import zc.Intrinsics;

/**
 * Reads the update list from the "android_app" key and the blocking texts from "android_texts".
 * Either getter falls back instead of throwing when its value cannot be read or parsed.
 */
public final class RemoteConfigRepository implements RemoteConfigSource {

    public final Context context;

    public final String appConfigKey;

    public final String textsConfigKey;

    public final f8.e_2 remoteConfig;

    public final i_2 gson;


    public RemoteConfigRepository(Context context) {
        Intrinsics.f(context, "context");
        this.context = context;
        this.appConfigKey = "android_app";
        this.textsConfigKey = "android_texts";

        f8.e_2 instance = q6.e_2.c().b(l_2.class).c();
        Intrinsics.e(instance, "getInstance()");
        f8.j_2.a_2 settingsBuilder = new f8.j_2.a_2();
        settingsBuilder.a = 60L;
        f8.j_2 remoteConfigSettings = new f8.j_2(settingsBuilder);
        com.google.firebase.messaging.i_2 applySettings =
                new com.google.firebase.messaging.i_2(1, instance, remoteConfigSettings);
        k_2.c(instance.c, applySettings);

        // Reads the key/value entries of the bundled defaults XML.
        Context appContext = instance.a;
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
                // Only text inside a key or value tag is kept. tagName is cleared at every end
                // tag, so text between tags is ignored.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing either tag is logged and skipped, never stored with
                            // a null. A repeated key overwrites the earlier entry.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Reset after every entry so a key from one entry never pairs with a
                            // value from the next.
                            key = null;
                            value = null;
                        }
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
            // A parse error keeps the entries read before it and goes on to store them as
            // defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        setDefaults:
        {
            g8.f_2 defaultsContainer;
            try {
                new JSONObject();
                Date fetchTime = g8.f_2.g;
                JSONArray abtExperiments = new JSONArray();
                JSONObject personalizationMetadata = new JSONObject();
                // The map is stored even when empty, for example when resources were missing or
                // parsing failed at once.
                JSONObject configs = new JSONObject(defaults);
                defaultsContainer = new g8.f_2(configs, fetchTime, abtExperiments, personalizationMetadata, 0L);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                // On a JSON failure no defaults are stored, but construction still completes.
                k_2.e(null);
                break setDefaults;
            }
            instance.f.d(defaultsContainer).p(n_2.INSTANCE, new e3.c_2(11));
        }

        // Also started here with its result ignored. activate() calls it again and waits for its
        // outcome.
        instance.a();
        this.remoteConfig = instance;
        this.gson = new i8.j_2().a();
    }

    /**
     * Any failure while reading the key or parsing the JSON returns the fixed fallback pc.n_2.d
     * instead of throwing.
     */
    @Override
    public final List<RemoteUpdate> getUpdates() {
        List updates;
        try {
            String json = this.remoteConfig.b(this.appConfigKey);

            i_2 mapper = this.gson;
            // The token keeps the List<RemoteUpdate> type argument, which a plain class literal
            // would lose to erasure.
            Type type = new UpdateListToken().b;

            Object object = mapper.c(json, new p8.a_2<>(type));
            Intrinsics.e(object, "{\n            val jsonDa\u2026e>>() {}.type)\n\n        }");
            updates = (List) object;
        } catch (Throwable e) {
            updates = pc.n_2.d;
        }

        return updates;
    }

    /**
     * Suspends until the task completes and resumes with true on success or false on failure. A
     * failed task never surfaces as an exception.
     */
    @Override
    public final Object activate(rc.d<? super Boolean> completion) {
        rc.h_2 continuation = new rc.h_2<>(androidx.constraintlayout.widget.j_2.o(completion));
        Task<Boolean> task = this.remoteConfig.a();
        BlockingResultLambda onResult = new BlockingResultLambda(continuation);
        task.g(new OnFetchSuccessBridge(onResult)).e(new FetchFailureListener(continuation));
        return continuation.a();
    }

    /**
     * Falls back to the bundled blocking_* strings when the key cannot be read or does not parse
     * as RemoteTexts.
     */
    @Override
    public final RemoteTexts getTexts() {
        RemoteTexts text;

        try {
            String json = this.remoteConfig.b(this.textsConfigKey);
            Object object = this.gson.b(RemoteTexts.class, json);
            Intrinsics.e(object, "{\n            val jsonDa\u2026s::class.java)\n\n        }");
            text = (RemoteTexts) object;
        } catch (Throwable e) {
            String title = this.context.getResources().getString(R.string.blocking_title);
            Intrinsics.e(title, "context.resources.getStr\u2026(R.string.blocking_title)");
            String description = this.context.getResources().getString(R.string.blocking_description);
            Intrinsics.e(description, "context.resources.getStr\u2026ing.blocking_description)");
            String button = this.context.getResources().getString(R.string.blocking_button);
            Intrinsics.e(button, "context.resources.getStr\u2026R.string.blocking_button)");
            text = new RemoteTexts(title, description, button);
        }

        return text;
    }
}
