// Stand-in for the camera library's feature resolution outcome.
package resolution;

public interface ResolutionResult {
}
