/*
 * Turns one JSON object into a LoginApiAssistantPolicyTokenDataModel by reading its "idPoliza" and
 * "token" members as strings. Gson reaches this through the @JsonAdapter annotation on that class.
 */
package app.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PolicyTokenDeserializer implements JsonDeserializer<LoginApiAssistantPolicyTokenDataModel> {

    @Override
    public LoginApiAssistantPolicyTokenDataModel deserialize(JsonElement json, Type typeOfT,
                                                             JsonDeserializationContext context) {
        // A non-object element makes this cast throw ClassCastException. A missing key makes get
        // return null, so the getAsString call that follows throws NullPointerException.
        JsonObject jsonObject = (JsonObject) json;
        final String policyId = jsonObject.get("idPoliza").getAsString();
        final String token    = jsonObject.get("token").getAsString();

        return new LoginApiAssistantPolicyTokenDataModel(policyId, token);
    }
}
