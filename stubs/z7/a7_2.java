// Stand-in for the barcode scanner library's scanned-barcode parcel: public fields, as it has them.
package z7;

import android.graphics.Point;

public class a7_2 {
    public int X;
    public String Y;
    public String Z;
    public int d0;
    public Point[] e0;
    public byte[] o0;
    public Value f0;
    public Value g0;
    public Value h0;
    public Value i0;
    public Value j0;
    public Value k0;
    public Value l0;
    public Value n0;
    public Contact m0;

    /** A typed value; each type reads the fields it has. */
    public static class Value {
        public String X;
        public String Y;
        public String Z;
        public String d0;
        public String e0;
        public String f0;
        public String g0;
        public String h0;
        public String j0;
        public String k0;
        public String l0;
    }

    /** Contact details: X a name with d0, e0, f0. */
    public static class Contact {
        public Value X;
        public String Y;
        public String Z;
        public Value[] d0;
        public Value[] e0;
        public String[] f0;
        public Value[] g0;
    }
}
