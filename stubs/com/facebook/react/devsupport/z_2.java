// Stand-in for a React Native holder of three strings and a kind.
package com.facebook.react.devsupport;

public class z_2 {
    public final String a;
    public final String b;
    public final String c;
    public final int d;

    public z_2(String a, String b, String c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
