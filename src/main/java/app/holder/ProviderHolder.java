/*
 * Holds an analytics-connector Provider given at construction plus an initially empty raw HashMap;
 * the Context argument is accepted but not stored.
 */
package app.holder;

import android.content.Context;

import com.google.firebase.inject.Provider;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashMap;

public final class ProviderHolder {
   public final Provider<AnalyticsConnector> provider;
   public final HashMap entries = new HashMap();

   public ProviderHolder(Context context, Provider<AnalyticsConnector> provider) {
      this.provider = provider;
   }
}
