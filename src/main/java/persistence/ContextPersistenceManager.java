package persistence;

import android.content.Context;

import java.util.List;
import java.util.NoSuchElementException;

import api.model.PreferenceModel;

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
        return Completable.create(emitter -> {
            if (store.saveData(preferenceModel, preferenceModel.key)) {
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("ContextPersistenceManager.SavePreference :: Error on saveData"));
            }
        });
    }

    @Override
    public Completable savePreferenceList(final List<String> preferenceList) {
        Intrinsics.checkNotNullParameter(preferenceList, "preferenceList");
        return Completable.create(emitter -> {
            int removed = 0;
            for (String preference : preferenceList) {
                if (store.removeData(preference)) {
                    removed++;
                }
            }
            if (removed == preferenceList.size()) {
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("ContextPersistenceManager.clearPreferences :: Error on removeData"));
            }
        });
    }

    @Override
    public Single<PreferenceModel> getPreference(final Class<?> dataType, final String key) {
        Intrinsics.checkNotNullParameter(dataType, "dataType");
        Intrinsics.checkNotNullParameter(key, "key");
        return Single.fromCallable(() -> {
            Object data = store.get(dataType, key);
            if (data == null) {
                throw new NoSuchElementException("No preference stored under " + key);
            }
            return new PreferenceModel(data, key);
        });
    }
}
