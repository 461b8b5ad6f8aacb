/*
 * Holds a scanned session value with an integer kind; both fields are set once.
 */
package app.camera.capture;

/** A scanned session value and its kind. */
public final class SessionInfo {
    public final String value;
    public final int kind;

    public SessionInfo(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
