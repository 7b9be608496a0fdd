/*
 * Two update modes; each UpdateRequest subclass fixes which one it uses.
 */
package app.update;

public enum UpdateType {
    IMMEDIATE, FLEXIBLE
}
