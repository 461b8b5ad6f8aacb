// Stand-in for the document scanner's scan outcome.
package scansupport;

public enum ScanStatus {
    CANCELLED
}
