/*
 * Holds a client id and an interaction type as an immutable pair, which Gson maps to the JSON keys
 * idCliente and tipoInteraccion. The constructor takes only the id and always sets the type to
 * LGN. equals, hashCode and toString work on both fields.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionDataModel {
    @SerializedName("idCliente")
    private final String clientId;
    @SerializedName("tipoInteraccion")
    private final InteractionType interactionType;

    /**
     * A null clientId makes checkNotNullParameter throw, which lets hashCode call
     * clientId.hashCode() without a null check.
     */
    public InteractionDataModel(String clientId) {
        InteractionType interactionType2 = InteractionType.LGN;
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        this.clientId = clientId;
        this.interactionType = interactionType2;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final InteractionType getInteractionType() {
        return this.interactionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InteractionDataModel)) {
            return false;
        }
        InteractionDataModel interactionDataModel = (InteractionDataModel) obj;
        if (!Intrinsics.areEqual(this.clientId, interactionDataModel.clientId)) {
            return false;
        }
        // Comparing with == is exact here, because each enum constant has a single instance.
        return this.interactionType == interactionDataModel.interactionType;
    }

    public final int hashCode() {
        return this.interactionType.hashCode() + (this.clientId.hashCode() * 31);
    }

    public final String toString() {
        return "InteractionDataModel(clientId=" + this.clientId + ", interactionType=" + this.interactionType + ")";
    }
}
