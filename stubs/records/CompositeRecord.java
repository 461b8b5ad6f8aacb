// Stand-in for the scanner library's composite record of eight values.
package records;

import com.facebook.react.devsupport.z_2;
import codevalues.CodeEntry;
import codevalues.TextLines;
import codevalues.TextRecord;
import java.util.List;

public class CompositeRecord {
    public final z_2 session;
    public final String videoCodec;
    public final String audioCodec;
    public final List<CodeEntry> videoFormats;
    public final List<TextRecord> audioFormats;
    public final List<String> profiles;
    public final List<TextLines> samples;
    public final int kind;

    public CompositeRecord(z_2 session, String videoCodec, String audioCodec, List<CodeEntry> videoFormats, List<TextRecord> audioFormats, List<String> profiles, List<TextLines> samples, int kind) {
        this.session = session;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.videoFormats = videoFormats;
        this.audioFormats = audioFormats;
        this.profiles = profiles;
        this.samples = samples;
        this.kind = kind;
    }
}
