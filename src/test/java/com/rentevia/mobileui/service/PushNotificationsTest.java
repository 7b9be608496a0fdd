/*
 * Exercises push handling from the app's start, where STLCApp registers with Firebase and
 * Marketing Cloud. It covers the start token, a refreshed token, shown notifications and the
 * logged-in contact. Messages and tokens reach RenteviaNotificationService through intents built
 * the way the platform delivers them, and the SDK's push module is read back to check what it
 * received. The PostedTitles shadow records every posted title, so a replaced notification still
 * appears in its list.
 */
package com.rentevia.mobileui.service;

import org.junit.After;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.rentevia.mobileui.ui.MainActivity;
import com.rentevia.mobileui.ui.home.HomeRun;
import com.rentevia.mobileui.ui.loginauth.LoginRun;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permissions.SystemPermissionManager;
import app.resolver.NotificationsEnabledResolver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import notifications.FirebaseTokenRegistrar;

/**
 * Push notifications from the app's start (STLCApp registers with Firebase and Marketing Cloud),
 * with messages and tokens handed to the app's messaging service as the platform does.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    @After
    public void stopApp() {
        LoginRun.stop();
    }

    private Application app;
    private NotificationManager notifications;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Drains the main looper so work posted during the app's start has run before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PushModuleInterface pushModule() {
        // A one-element array lets the lambda store the module. The value is read right after
        // requestSdk, so it stays null unless the callback has already run by then.
        PushModuleInterface[] module = new PushModuleInterface[1];
        SFMCSdk.requestSdk(sdk -> sdk.mp(push -> module[0] = push));
        return module[0];
    }

    private static void startService(Intent intent) {
        // Creates the service and hands it the intent once, with flags 0 and start id 1.
        Robolectric.buildService(RenteviaNotificationService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Arguments alternate key then value, so their count must be even. With no arguments the
     * intent carries no extras.
     */
    private static void deliver(String... keysAndValues) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        startService(intent);
    }

    /** Notes every title posted: a later post with the same id hides an earlier one. */
    @Implements(NotificationManager.class)
    public static class PostedTitles extends ShadowNotificationManager {
        /**
         * The list is static so the shadow and the test share it. The shadow never empties it, so
         * the test that uses it clears it first.
         */
        static final List<CharSequence> titles = new ArrayList<>();

        @Implementation
        @Override
        protected void notify(String tag, int id, Notification notification) {
            // The title is recorded before delegating. A later post that replaces this
            // notification therefore does not remove the title from the list.
            titles.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            super.notify(tag, id, notification);
        }
    }

    private Notification onlyNotification() {
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void registersThePushTokenAtStart() {
        assertNotNull(FirebaseApp.getInstance());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, pushModule().getPushMessageManager().getPushToken());
        // The SDK's token must equal the one Firebase holds, and the EXAMPLECO channel must
        // already exist after the start.
        assertNotNull(notifications.getNotificationChannel("EXAMPLECO"));
    }

    @Test
    public void passesARefreshedTokenToTheSdk() {
        // A new token arrives as an ACTION_NEW_TOKEN intent with a "token" extra, as the platform
        // sends it.
        startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "refreshed-token"));
        assertEquals("refreshed-token", pushModule().getPushMessageManager().getPushToken());
    }

    @Test
    @Config(shadows = PostedTitles.class)
    public void showsDataAndNotificationPushesButNotAnEmptyOne() {
        PostedTitles.titles.clear();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A message with no extras must produce no notification.
        deliver();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // This is a data-only push: its title and alert values become the notification's title and
        // text, and the SDK records the message by its "_m" value.
        deliver("_sid", "SFMC", "_m", "m-1", "title", "Recibo", "alert", "Tu recibo está disponible");
        Notification data = onlyNotification();
        assertEquals("Recibo", shadowOf(data).getContentTitle());
        assertEquals("Tu recibo está disponible", shadowOf(data).getContentText());
        assertNotNull(notifications.getNotificationChannel(data.getChannelId()));
        // The tap intent is immutable and opens MainActivity.
        assertTrue(data.contentIntent.isImmutable());
        assertEquals(MainActivity.class.getName(),
                shadowOf(data.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("m-1", pushModule().getPushMessageManager().getHandledMessages().get(0).getData().get("_m"));

        // A push with both parts is shown once, from its notification part.
        deliver("gcm.n.e", "1", "gcm.n.title", "Aviso", "gcm.n.body", "Nueva póliza", "title", "Copia", "alert", "x");
        Notification notification = onlyNotification();
        assertEquals("Aviso", shadowOf(notification).getContentTitle());
        assertEquals("Nueva póliza", shadowOf(notification).getContentText());
        // There were two posts but only one notification is shown, so the second replaced the
        // first. The recorded titles still list both.
        assertEquals(Arrays.asList("Recibo", "Aviso"), PostedTitles.titles);
    }

    @Test
    public void makesTheLoggedInUserTheSdkContact() throws Exception {
        // HomeRun.open brings the app to its home screen. The wait below then polls until the
        // SDK's contact key equals the customer's client id.
        HomeRun.open();
        // 12345678Z's clientId in stubs/server/standin/customers.json.
        LoginRun.waitUntil("the customer is the SDK's contact",
                () -> "1000101".equals(pushModule().getRegistrationManager().getContactKey()));
    }

    @Test
    public void answersWhetherNotificationsAreEnabled() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        SystemPermissionManager permissions = new SystemPermissionManager(fragment);
        // The process-wide registrar is passed to the resolver, together with a permission manager
        // bound to a fragment attached by commitNow.
        FirebaseTokenRegistrar registrar = FirebaseTokenRegistrar.sharedInstance;

        // Without the notification permission the resolver answers false. After the permission is
        // granted it answers true.
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> NotificationsEnabledResolver.checkPermissions(registrar, permissions, cont)));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> NotificationsEnabledResolver.checkPermissions(registrar, permissions, cont)));
    }
}
