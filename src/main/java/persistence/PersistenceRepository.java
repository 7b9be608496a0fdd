package persistence;

import java.util.List;

import api.model.PreferenceModel;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Stores the app's preferences. Nothing happens until the returned source is subscribed.
 */
public interface PersistenceRepository {
    /** Stores preferenceModel.data under preferenceModel.key. */
    Completable savePreference(PreferenceModel preferenceModel);

    /** Removes every key of the list. */
    Completable clearPreferences(List<String> preferenceList);

    /**
     * Reads the value stored under key as dataType. A key with nothing stored ends in
     * NoSuchElementException.
     */
    Single<PreferenceModel> getPreference(Class<?> dataType, String key);
}
