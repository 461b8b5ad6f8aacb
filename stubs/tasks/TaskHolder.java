// Stand-in for the tasks library's holder of a task that is marked done.
package tasks;

public class TaskHolder {
    public final Task task = new Task();

    public static class Task {
        public boolean done;

        public void markDone() {
            done = true;
        }
    }
}
