// Stand-in for the store library's Tasks helpers.
package tasks;

public final class TaskHelpers {
    public static <T> TaskHandleImpl<T> forResult(T result) {
        TaskSource<T> source = new TaskSource<>();
        source.setResult(result);
        return source.task;
    }
}
