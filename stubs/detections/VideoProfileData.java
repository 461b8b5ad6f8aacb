// Stand-in for the scanner library's detected value of the same shape as its parcel.
package detections;

public class VideoProfileData {
    public final SessionDetailsData sessionDetails;
    public final String videoCodec;
    public final String audioCodec;
    public final CodeEntryData[] videoFormats;
    public final TextRecordData[] audioFormats;
    public final String[] profiles;
    public final TextLinesData[] samples;

    public VideoProfileData(SessionDetailsData sessionDetails, String videoCodec, String audioCodec, CodeEntryData[] videoFormats, TextRecordData[] audioFormats, String[] profiles, TextLinesData[] samples) {
        this.sessionDetails = sessionDetails;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.videoFormats = videoFormats;
        this.audioFormats = audioFormats;
        this.profiles = profiles;
        this.samples = samples;
    }
}
