// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.CapabilitiesParcel;

public class CapabilitiesData extends CapabilitiesParcel {
    public CapabilitiesData(String title, String description, String location, String start, String end) {
        super(title, description, location, start, end);
    }
}
