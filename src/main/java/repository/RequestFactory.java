package repository;

import api.model.InteractionDataModel;
import api.model.LoginRequestModel;
import api.model.PushNotificationsRequestModel;
import api.model.RegisterStepRequest;
import api.model.RegistableRequestModel;
import kotlin.coroutines.Continuation;
import network.ApiCall;

import java.io.Serializable;

/**
 * Builds one ApiCall per request type. The two getters of the user are suspend functions (the user's
 * profile and info): they take a Continuation and return the value or COROUTINE_SUSPENDED.
 */
public interface RequestFactory {
    ApiCall buildDefault();

    ApiCall buildForEvent(InteractionDataModel event);

    ApiCall buildForId(String id);

    ApiCall buildForRequest(RegistableRequestModel request);

    ApiCall buildForResult(PushNotificationsRequestModel request);

    ApiCall buildForSession(LoginRequestModel request);

    ApiCall buildForUser(RegisterStepRequest request);

    Object getUserProfile(Continuation continuation);

    Object getUserInfo(Continuation continuation);
}
