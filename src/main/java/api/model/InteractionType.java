/*
 * Has one constant, LGN, which every InteractionDataModel constructor assigns.
 */
package api.model;

public enum InteractionType {
    LGN
}
