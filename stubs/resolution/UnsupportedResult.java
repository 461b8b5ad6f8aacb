// Stand-in for the camera library's outcome when no feature set is supported.
package resolution;

public final class UnsupportedResult implements ResolutionResult {
    public static final UnsupportedResult INSTANCE = new UnsupportedResult();

    private UnsupportedResult() {
    }
}
