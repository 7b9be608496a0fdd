/*
 * Converts the server's data models into the app's models, one resolveModel extension per data
 * type, each copying fields by position into the target constructor. The profile mapper fails when
 * userInfo is missing, while a missing agency or mediation channel just leaves those fields null.
 */
package mapper

import api.model.LoginApiAssistantModel
import api.model.LoginApiAssistantPolicyTokenModel
import api.model.PushNotificationsModel
import api.model.RegistableModel
import api.model.RegisterModel
import api.model.UserInfoModel
import api.model.UserProfileModel
import app.model.ConsentPushNotificationsDataModel
import app.model.LoginApiAssistantDataModel
import app.model.RegistableDataModel
import app.model.RegisterDataModel
import app.model.UserDataModel
import app.model.UserProfileDataModel

/** The server's consent record as the app's model. */
fun toPushNotificationsModel(model: ConsentPushNotificationsDataModel): PushNotificationsModel =
    PushNotificationsModel(model.consent, model.creator, model.lastModifiedByUser, model.createdDate, model.lastModifiedDate,
        model.status, model.mobileApp, model.user, model.device, model.documentManager)

/**
 * Extension form of toPushNotificationsModel, so this type maps through resolveModel like the
 * others.
 */
fun ConsentPushNotificationsDataModel.resolveModel(): PushNotificationsModel = toPushNotificationsModel(this)

fun RegistableDataModel.resolveModel(): RegistableModel =
    RegistableModel(client, registerProcessId, requestStatus, phone, email, isRegistrable)

fun RegisterDataModel.resolveModel(): RegisterModel =
    RegisterModel(client, idProcessRegister, email, insuranceNumber, insuranceType, verificationCode, optId, phoneNumber)

/** The profile: the user's data with the office (contacto) that serves the user. */
fun UserProfileDataModel.resolveModel(): UserProfileModel {
    // A profile without userInfo cannot be mapped: it throws IllegalStateException instead of
    // building empty user fields.
    val user = userInfo ?: throw IllegalStateException("The profile has no userInfo")
    // The arguments are positional, so their order must follow UserProfileModel's constructor.
    return UserProfileModel(user.surname, user.email, user.nif, user.address, user.birthday, user.name, user.rol,
        user.identificationType, user.phoneNumber, user.mobileNumber, agencyInfo?.name, agencyInfo?.address, agencyInfo?.phone,
        user.mediationChannel?.code, user.clientId)
}

/** The OpenID Connect claims: the subject as id, the given name as name. */
fun UserDataModel.resolveModel(): UserInfoModel = UserInfoModel(sub, givenName)

/**
 * A null policyToken list becomes an empty array, never null; each entry keeps its policyId and
 * token.
 */
fun LoginApiAssistantDataModel.resolveModel(): LoginApiAssistantModel =
    LoginApiAssistantModel(policyToken.orEmpty().map { LoginApiAssistantPolicyTokenModel(it.policyId, it.token) }.toTypedArray())
