// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

import scanparcels.SessionParcel;

public class SessionData extends SessionParcel {
    public SessionData(String value) {
        super(value);
    }
}
