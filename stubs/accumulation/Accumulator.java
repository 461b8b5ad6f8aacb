// Stand-in for the camera library's accumulator of per-frame values.
package accumulation;

public class Accumulator {
}
