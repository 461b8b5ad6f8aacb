// Stand-in for the scanner library's scanned-code parcel, as the scanner UI returns it marshalled.
package scanparcels;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class ScannedCodeParcel implements Parcelable {
    public String name;
    public int format;
    public int flags;
    public String rawValue;
    public byte[] data;
    public CodeEntryParcel barcode;
    public TextRecordParcel documentBounds;
    public SizeRangeParcel sizeRange;
    public CodeSizeParcel barcodeSize;
    public AnalysisInfoParcel analysisInfo;
    public CapabilitiesParcel capabilities;
    public PreviewSizeParcel previewSize;
    public SessionParcel session;
    public VideoProfileParcel videoProfile;

    public static final Creator<ScannedCodeParcel> CREATOR = new Creator<ScannedCodeParcel>() {
        @Override
        public ScannedCodeParcel createFromParcel(Parcel in) {
            ScannedCodeParcel code = new ScannedCodeParcel();
            code.name = in.readString();
            code.format = in.readInt();
            code.flags = in.readInt();
            code.rawValue = in.readString();
            code.data = in.createByteArray();
            code.barcode = read(in, CodeEntryParcel.class);
            code.documentBounds = read(in, TextRecordParcel.class);
            code.sizeRange = read(in, SizeRangeParcel.class);
            code.barcodeSize = read(in, CodeSizeParcel.class);
            code.analysisInfo = read(in, AnalysisInfoParcel.class);
            code.capabilities = read(in, CapabilitiesParcel.class);
            code.previewSize = read(in, PreviewSizeParcel.class);
            code.session = read(in, SessionParcel.class);
            code.videoProfile = read(in, VideoProfileParcel.class);
            return code;
        }

        @Override
        public ScannedCodeParcel[] newArray(int size) {
            return new ScannedCodeParcel[size];
        }
    };

    private static <T extends Serializable> T read(Parcel in, Class<T> type) {
        return in.readSerializable(ScannedCodeParcel.class.getClassLoader(), type);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(format);
        out.writeInt(this.flags);
        out.writeString(rawValue);
        out.writeByteArray(data);
        for (Serializable value : new Serializable[] {barcode, documentBounds, sizeRange, barcodeSize,
                analysisInfo, capabilities, previewSize, session, videoProfile}) {
            out.writeSerializable(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
