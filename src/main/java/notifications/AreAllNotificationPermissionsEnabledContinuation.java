/*
 * Continuation for the resolver's all-permissions check. It stores the resumed result and a state
 * label, then passes itself back to NotificationsEnabledResolver.checkPermissions so the suspended
 * call can carry on.
 */
package notifications;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.resolver.NotificationsEnabledResolver;

@DebugMetadata(c = "com.rentevia.ass.notifications.ISLNotificationHandler$DefaultImpls", f = "ISLNotificationHandler.kt", l = {47}, m = "areAllNotificationPermissionsEnabled")
public final class AreAllNotificationPermissionsEnabledContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public AreAllNotificationPermissionsEnabledContinuation(Continuation<? super AreAllNotificationPermissionsEnabledContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit keeps the low bits intact, so the resolver can tell this is a
        // resumption. For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return NotificationsEnabledResolver.checkPermissions(null, null, this);
    }
}
