package app.holder;

import android.content.Context;

import callbacks.Provider;

import services.Service;

import java.util.HashMap;

/**
 * Holds a service provider. The context argument is not kept.
 */
public final class ProviderHolder {
   public final Provider<Service> provider;
   /**
    * Starts empty, and nothing in this class fills it.
    */
   public final HashMap entries = new HashMap();

   public ProviderHolder(Context context, Provider<Service> provider) {
      this.provider = provider;
   }
}
