// Stand-in for the futures library's list future: its completer is attached once.
package futures;

import completers.Completer;

public class CombinedListFuture {
    public Completer completer;
}
