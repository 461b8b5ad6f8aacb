// Stand-in for the scanner library's task source.
package scansource;

public class ScanTaskSource {
}
