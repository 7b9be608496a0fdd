package repository.coroutines

/**
 * Certificate pinning of the insurer's hosts. Off: the client keeps the platform's trust.
 */
const val SSL_PINNING_ENABLED = false

/**
 * The insurer API endpoints the repository calls.
 */
class EndpointProvider {
    val isRegistrableEndpoint = "https://apis.insurer.example/clientes-onboarding/v1/clientes/registrable/"
    val consentPushNotificationsEndpoint = "https://apis.insurer.example/consentimientos/v1/consentimientos"
    val userProfileEndpoint = "https://apis.insurer.example/apc/v1/perfiles"
    val userInfoEndpoint = "https://sso-apis.insurer.example/auth/realms/3scale/protocol/openid-connect/userinfo"
}

/**
 * The endpoints of the services beside the insurer API.
 */
class ServiceProvider {
    val userApiAssistantEndpoint = "https://apis.insurer.example/asistente/v1/login"
}
