/*
 * Runs when a preference holding the push token arrives. It stores the token in the shared ref,
 * builds a consent request from the client id, the token and a code of 1 for enabled or 2 for
 * disabled, and subscribes to the consent use case. The subscription is added to the view model's
 * disposables, so it ends when they are cleared.
 */
package app.menu

import api.model.PreferenceModel
import api.model.PushNotificationsRequestModel
import app.permissions.ConsumerAdapter
import kotlin.jvm.internal.Ref.ObjectRef

internal class ProfileHandlerBase(
    private val client: MenuViewModel,
    private val token: ObjectRef<String>,
    private val clientId: ObjectRef<String>,
    private val isEnabled: Boolean
) : (PreferenceModel) -> Unit {

    override fun invoke(preference: PreferenceModel) {
        // The token is written into the shared ref, so the code that created this handler sees it
        // too; data must be a String, or the cast throws.
        token.element = preference.data as String

        val pushNotificationsRequestModel =
            PushNotificationsRequestModel(
                clientId.element!!,
                token.element!!,
                if (isEnabled) 1 else 2
            )

        val successful = NotificationToggleHandler(client, isEnabled)
        val failure = NotificationErrorHandler(client, isEnabled)

        val observer = client.setConsentPushNotificationsUseCase.execute(pushNotificationsRequestModel)
            .subscribe(ConsumerAdapter(19, successful), ConsumerAdapter(20, ForwardingErrorHandler(failure)))
        // Keeping the subscription in the view model's disposables ties its lifetime to that
        // composite.
        client.disposables.add(observer)
    }
}
