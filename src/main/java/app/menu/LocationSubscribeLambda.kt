package app.menu

import api.model.PreferenceModel
import api.model.PushNotificationsRequestModel
import kotlin.jvm.internal.Ref.ObjectRef

internal class LocationSubscribeLambda(
    private val client: MenuViewModel,
    private val token: ObjectRef<String>,
    private val clientId: ObjectRef<String>,
    private val isEnabled: Boolean
) : (PreferenceModel) -> Unit {

    override fun invoke(preference: PreferenceModel) {
        // The cast throws if preference.data is not a String. That value becomes the device token.
        token.element = preference.data as String

        val pushNotificationsRequestModel =
            PushNotificationsRequestModel(
                clientId = clientId.element!!,
                device = token.element!!,
                geo = if (isEnabled) 1 else 2
            )

        val successful = SaveConsentSuccessful(client, isEnabled)
        val failure = SaveConsentFailure(client, isEnabled)

        val observer = client.repository.saveConsent(pushNotificationsRequestModel)
            .subscribe({ successful(it) }, { failure(it) })
        // The subscription is kept in the view model's disposables.
        client.disposables.add(observer)
    }
}
