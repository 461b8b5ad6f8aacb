// Stand-in for the tasks library's task that is completed by a call.
package tasks;

public class SettableTask {
    public boolean complete;
    public Object result;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }
}
