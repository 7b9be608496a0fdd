/*
 * Receives Firebase push messages and new registration tokens, and passes Marketing Cloud traffic
 * to SFMCSdk.requestSdk wrapped in an SdkReadyAction. onMessageReceived tags each message with a
 * source string, "MarketingCloud" or "Firebase", then hands it to a subclass through one of two
 * abstract hooks. A single Gson instance per service is shared by every DataPayload it builds.
 */
package notification.payload;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import sdk.SdkReadyAction;

public abstract class MarketingCloudMessagingService extends FirebaseMessagingService {
    public static final Companion defaultInstance = new Companion();
    public final Gson gson = new Gson();

    @Override
     public final void onMessageReceived(RemoteMessage remoteMessage) {

        String parameterName = "remoteMessage";
        Intrinsics.checkNotNullParameter(remoteMessage, parameterName);
        super.onMessageReceived(remoteMessage);
        String source;
        // Marketing Cloud pushes go to the SDK here, and the subclass hooks below still run for
        // them, with source set to "MarketingCloud".
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            SFMCSdk.Companion.requestSdk(new SdkReadyAction(4, remoteMessage));
            source = "MarketingCloud";
        } else {
            source = "Firebase";
        }

        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
        // An empty data map produces no onDataPayload call, nor does a message with a notification
        // part, which is shown once, from that part, below.
        if (!data.isEmpty() && remoteMessage.getNotification() == null) {
            Map<String, String> data1 = remoteMessage.getData();
            Intrinsics.checkNotNullExpressionValue(data1, "remoteMessage.data");
            Gson jsonMapper = this.gson;
            this.onDataPayload(new DataPayload(jsonMapper, data1), source);
        }


        RemoteMessage.Notification notification;
        notification = remoteMessage.getNotification();
        // Because the data branch requires a null notification, at most one hook fires per
        // message, and a message with empty data and no notification fires neither.
        if (notification != null) {
            this.onNotification(notification, source);
        }
    }


    /**
     * Subclass hook for messages with a notification part; source is "MarketingCloud" or
     * "Firebase".
     */
    public abstract void onNotification(RemoteMessage.Notification notification, String source);


    /**
     * Subclass hook for data-only messages with a non-empty data map, whose JSON comes from this
     * service's shared Gson.
     */
    public abstract void onDataPayload(DataPayload payload, String source);

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        super.onNewToken(token);
        // Every new token is handed to the SDK, whatever the source of earlier messages;
        // subclasses that override this method must call it to keep that step.
        SFMCSdk.Companion.requestSdk(new SdkReadyAction(15, token));
    }

    public static final class Companion {

    }
}
