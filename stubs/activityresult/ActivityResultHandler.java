// Stand-in for the activity result library's callback.
package activityresult;

public interface ActivityResultHandler {
    void onActivityResult(Object result);
}
