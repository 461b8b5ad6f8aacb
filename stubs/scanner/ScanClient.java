// Stand-in for the scanner library's client.
package scanner;

public class ScanClient {
}
