// Stand-in for the camera library's resolved feature group.
package resolution;

import featuregroups.FeatureGroup;

public class ResolvedResult implements ResolutionResult {
    public final FeatureGroup group;

    public ResolvedResult(FeatureGroup group) {
        this.group = group;
    }
}
