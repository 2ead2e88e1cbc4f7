// Stand-in for the store library's TaskCompletionSource: the side that completes a task.
package tasks;

public final class TaskSource<T> {
    public final TaskHandleImpl<T> task = new TaskHandleImpl<>();

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
