/*
 * Continuation for the resolver's notifications-enabled check. Each resumption records the result,
 * flags the label and re-enters NotificationsEnabledResolver.areNotificationsEnabled with this
 * object.
 */
package notifications;

import java.util.HashMap;
import java.util.Iterator;

import app.permissions.PermissionStateProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.resolver.NotificationsEnabledResolver;

@DebugMetadata(c = "com.rentevia.ass.notifications.ISLNotificationHandler$DefaultImpls", f = "ISLNotificationHandler.kt", l = {40}, m = "areNotificationsEnabled")
public final class AreNotificationsEnabledContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    // These fields give the resolver room to keep two maps, the key and iterator of an entry walk,
    // and a settings provider across suspensions.
    public HashMap results;
    public HashMap pending;
    public String currentKey;
    public Iterator entries;
    public PermissionStateProvider notificationSettings;

    public AreNotificationsEnabledContinuation(Continuation<? super AreNotificationsEnabledContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the stored step in the low bits untouched.
        this.label |= Integer.MIN_VALUE;
        return NotificationsEnabledResolver.areNotificationsEnabled(null, null, this);
    }
}
