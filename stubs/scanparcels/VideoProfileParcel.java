// Stand-in for the scanner library's nested result parcel, written inside ScannedCodeParcel.
package scanparcels;

import java.io.Serializable;

public class VideoProfileParcel implements Serializable {
    public final SessionDetailsParcel sessionDetails;
    public final String videoCodec;
    public final String audioCodec;
    public final CodeEntryParcel[] videoFormats;
    public final TextRecordParcel[] audioFormats;
    public final String[] profiles;
    public final TextLinesParcel[] samples;

    public VideoProfileParcel(SessionDetailsParcel sessionDetails, String videoCodec, String audioCodec, CodeEntryParcel[] videoFormats, TextRecordParcel[] audioFormats, String[] profiles, TextLinesParcel[] samples) {
        this.sessionDetails = sessionDetails;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.videoFormats = videoFormats;
        this.audioFormats = audioFormats;
        this.profiles = profiles;
        this.samples = samples;
    }
}
