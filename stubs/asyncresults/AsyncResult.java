// Stand-in for the futures library's result: this one is already done with its value.
package asyncresults;

public class AsyncResult {
    public final Object value;

    public AsyncResult(Object value) {
        this.value = value;
    }
}
