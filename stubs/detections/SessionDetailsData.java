// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.SessionDetailsParcel;

public class SessionDetailsData extends SessionDetailsParcel {
    public SessionDetailsData(String title, String subtitle, String detail) {
        super(title, subtitle, detail);
    }
}
