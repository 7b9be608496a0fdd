/*
 * Application class that supplies the app's Koin modules and, at process start, sets up the shared
 * PKCE authenticator and the push-notification registrar. onCreate runs the click tracker hook
 * first, then the base class, then builds the auth configuration. It creates the authenticator
 * only if none exists, and finally registers a single Marketing Cloud push provider. That
 * provider's tap action opens MainActivity. The registrar is a process-wide singleton, so it must
 * be set exactly once; a second attempt throws.
 */
package com.rentevia.mobileui;

import kotlin.collections.CollectionsKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.auth.pkce.PKCEAuthenticator;

import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.rentevia.mobileui.ui.MainActivity;
import com.rentevia.aas.authentication.model.AuthConfiguration;
import com.rentevia.aas.authentication.net.SLCommunicationAuthRepository;

import config.MarketingConstants;

import app.base.BaseApplication;

import db.TokenStorage;

import app.di.AppModules;
import app.di.AssistantModules;
import app.di.AuthModules;
import app.di.HomeModules;
import app.di.SettingsModules;
import app.di.OnBoardingModules;
import app.di.UpdateModules;
import di.DatabaseModule;
import di.NetworkModule;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.koin.core.module.Module;

import app.marketing.MarketingCloudNotificationConfig;
import app.marketing.MarketingCloudPush;

import notifications.FirebaseTokenRegistrar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.ClickTracker;

public final class STLCApp extends BaseApplication {

    @Override
    public List<Module> getModules() {
        // Returns a fixed list of nine modules, built anew on each call.
        return CollectionsKt.listOf(new Module[]{
                NetworkModule.module,
                DatabaseModule.module,
                AppModules.module,
                UpdateModules.module,
                OnBoardingModules.module,
                AuthModules.module,
                HomeModules.module,
                SettingsModules.module,
                AssistantModules.module
        });
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the tracker sees the application before anything the base
        // class starts.
        ClickTracker.onApplicationCreate(this);
        super.onCreate();

        // Bundles the client credentials and the sign-in, password-reset, cookie-redemption and
        // token endpoints; the reset URL keeps a %s format slot for a query value.
        AuthConfiguration authConfig = new AuthConfiguration(
                "CLIENT_ID_PLACEHOLDER",
                "CLIENT_KEY_PLACEHOLDER",
                "https://clientes.insurer.example/",
                "https://sso-apis.insurer.example/auth/realms/3scale/protocol/openid-connect/auth",
                "https://apis.insurer.example/apc/v1/perfiles/identidades/reseteo-password?dni=%s",
                "https://sso-apis.insurer.example/auth/realms/3scale/rhsso-mobile-login/cookie-redem",
                "https://sso-apis.insurer.example/auth/realms/3scale/protocol/openid-connect/token",
                false);

        // The authenticator is created only once per process
        if (PKCEAuthenticator.instance == null) {
            Context context = getApplicationContext();
            String packageName = getPackageName();
            // Token storage is keyed by this app's package name, so tokens are kept per installed
            // app.
            TokenStorage tokenStorage = new TokenStorage(this, packageName, 28);
            boolean debugMode = authConfig.getDebugMode();
            // The repository takes its debug flag from the same configuration, so both share one
            // setting.
            SLCommunicationAuthRepository repository = new SLCommunicationAuthRepository(debugMode, true, authConfig);
            PKCEAuthenticator.instance = new PKCEAuthenticator(context, authConfig, tokenStorage, repository);
        }

        // Builds the tap action for each push message: every notification opens MainActivity,
        // whatever the message holds.
        final class NotificationIntentLambda extends Lambda implements Function1 {
            NotificationIntentLambda() {
                // Arity 1: the push library calls invoke with the message.
                super(1);
            }

            @Override
            public Object invoke(Object message) {
                // The message is only checked for null; its content never changes the resulting
                // intent.
                Intrinsics.checkNotNullParameter((NotificationMessage) message, "message");
                Intent[] intents = {
                        new Intent(STLCApp.this, MainActivity.class)
                };

                // Request code 1001 and identical intents mean every notification maps to the same
                // PendingIntent, which FLAG_UPDATE_CURRENT refreshes instead of duplicating;
                // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
                return PendingIntent.getActivities(STLCApp.this, 1001, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        }

        Context applicationContext = this.getApplicationContext();
        // Only one push provider is registered, the Marketing Cloud one.
        // Its channel, the one SenderNameProvider answers for every message, is created when the
        // registration starts.
        Set set = Collections.singleton(new MarketingCloudPush(this.getApplicationContext(),
                MarketingConstants.MC_CONFIG,
                new MarketingCloudNotificationConfig(new NotificationIntentLambda(), SenderNameProvider.INSTANCE, "EXAMPLECO")));
        // Guards the singleton: if the registrar was already created in this process, fail fast
        // rather than silently replacing it and its provider set.
        if (FirebaseTokenRegistrar.sharedInstance != null) {
            throw new IllegalStateException("Composed notification provider has already been initialized");
        }
        FirebaseTokenRegistrar.sharedInstance = new FirebaseTokenRegistrar(applicationContext, set, null);
    }
}
