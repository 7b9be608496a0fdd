package com.rentevia.mobileui;

import a2.c_2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.auth.pkce.PKCEAuthenticator;

import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.rentevia.aas.authentication.model.AuthConfiguration;
import com.rentevia.aas.authentication.net.SLCommunicationAuthRepository;

import config.MarketingConstants;

import app.base.BaseApplication;

import db.TokenStorage;

import app.di.AppModules;
import di.DatabaseModule;
import di.NetworkModule;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import je.a_2;

import app.marketing.MarketingCloudNotificationConfig;
import app.marketing.MarketingCloudPush;

import notifications.FirebaseTokenRegistrar;

import yc.l_2;

import zc.j_2;
import zc.k_2;

public final class STLCApp extends BaseApplication {

    @Override
    public List<a_2> getModules() {
        // Modules are returned in this order: network, database, then app modules.
        return c_2.w(new a_2[]{
                NetworkModule.module,
                DatabaseModule.module,
                AppModules.module
        });
    }

    @Override
    public void onCreate() {
        o2.a_2.h(this);
        super.onCreate();

        // Built on every onCreate, but only used below when no authenticator exists yet in this
        // process.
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
            TokenStorage tokenStorage = new TokenStorage(this, packageName, 28);
            boolean debugMode = authConfig.getDebugMode();
            SLCommunicationAuthRepository repository = new SLCommunicationAuthRepository(debugMode, true, authConfig);
            // The static instance is kept for the process lifetime, so a later onCreate keeps the
            // first authenticator and its configuration.
            PKCEAuthenticator.instance = new PKCEAuthenticator(context, authConfig, tokenStorage, repository);
        }

        // Builds the tap action for each push message: every notification opens the same VIEW
        // intent, whatever the message holds.
        final class NotificationIntentLambda extends k_2 implements l_2 {
            NotificationIntentLambda() {
                super(1);
            }

            @Override
            public Object i(Object message) {
                j_2.f((NotificationMessage) message, "message");
                Intent[] intents = {
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"))
                };

                // The fixed request code with FLAG_UPDATE_CURRENT reuses one matching
                // PendingIntent and only replaces its extras, rather than creating one per
                // message.
                return PendingIntent.getActivities(STLCApp.this, 1001, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        Context applicationContext = this.getApplicationContext();
        // Only one push provider is registered, the Marketing Cloud one.
        Set set = Collections.singleton(new MarketingCloudPush(this.getApplicationContext(),
                MarketingConstants.MC_CONFIG,
                new MarketingCloudNotificationConfig(new NotificationIntentLambda(), SenderNameProvider.INSTANCE)));
        // Unlike the authenticator above, a second initialization in the same process is an error
        // rather than skipped.
        if (FirebaseTokenRegistrar.instance != null) {
            throw new IllegalStateException("Composed notification provider has already been initialized");
        }
        FirebaseTokenRegistrar.instance = new FirebaseTokenRegistrar(applicationContext, set, null);
    }
}
