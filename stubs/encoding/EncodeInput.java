// Stand-in for the camera library's encoder input: a packet and its JPEG quality.
package encoding;

import packets.ImagePacket;

public class EncodeInput {
    public final ImagePacket packet;
    public final int jpegQuality;

    public EncodeInput(ImagePacket packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
