/*
 * Backs PersistenceRepository with a PreferenceStorage named "preferences". Saves and clears are
 * Completables whose bodies run in app.sync task classes that are given this manager. Reads are
 * Singles that call the store when they are subscribed.
 */
package persistence;

import android.content.Context;

import java.util.List;
import java.util.NoSuchElementException;

import api.model.PreferenceModel;

import app.sync.PreferenceTask;
import app.sync.TaskHandler;

import db.PreferenceStorage;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the preferences in the app's private "preferences" store.
 */
public final class ContextPersistenceManager implements PersistenceRepository {
    public final PreferenceStorage store;

    public ContextPersistenceManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.store = new PreferenceStorage(context, "preferences");
    }

    @Override
    public Completable savePreference(final PreferenceModel preferenceModel) {
        Intrinsics.checkNotNullParameter(preferenceModel, "preferenceModel");
        // app.sync.TaskHandler's Completable body stores it (any kind).
        return Completable.create(new TaskHandler(0, this, preferenceModel));
    }

    @Override
    public Completable clearPreferences(final List<String> preferenceList) {
        Intrinsics.checkNotNullParameter(preferenceList, "preferenceList");
        // app.sync.PreferenceTask's Completable body removes each key (any kind).
        return Completable.create(new PreferenceTask(0, preferenceList, this));
    }

    @Override
    public Single<PreferenceModel> getPreference(final Class<?> dataType, final String key) {
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        Intrinsics.checkNotNullParameter(key, "key");
        // fromCallable runs the read at subscription, so an exception thrown here reaches the
        // subscriber as onError.
        return Single.fromCallable(() -> {
            Object data = store.get(dataType, key);
            // A null from store.get means nothing is stored under the key, so the Single fails
            // rather than emitting a PreferenceModel with null data.
            if (data == null) {
                throw new NoSuchElementException("No preference stored under " + key);
            }
            // The data keeps whatever object store.get returned for dataType, and the key is
            // passed back with it.
            return new PreferenceModel(data, key);
        });
    }
}
