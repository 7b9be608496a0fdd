package repository;

import api.model.InteractionDataModel;
import api.model.LoginRequestModel;
import api.model.PushNotificationsRequestModel;
import api.model.RegisterStepRequest;
import api.model.RegistableRequestModel;
import coroutines.context.Continuation;
import network.ApiCall;

import java.io.Serializable;

/**
 * Builds one ApiCall per request type. The two cached getters take a Continuation and return a
 * Serializable.
 */
public interface RequestFactory {
    ApiCall buildDefault();

    ApiCall buildForEvent(InteractionDataModel event);

    ApiCall buildForId(String id);

    ApiCall buildForRequest(RegistableRequestModel request);

    ApiCall buildForResult(PushNotificationsRequestModel request);

    ApiCall buildForSession(LoginRequestModel request);

    ApiCall buildForUser(RegisterStepRequest request);

    Serializable getCachedList(Continuation continuation);

    Serializable getCachedValue(Continuation continuation);
}
