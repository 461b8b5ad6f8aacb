// Stand-in for the futures library's resolver: attaches the completer of a future.
package completers;

public interface FutureResolver {
    Object setFutureResult(Completer completer);
}
