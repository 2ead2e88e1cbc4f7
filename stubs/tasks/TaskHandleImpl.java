// Stand-in for the store library's Task implementation (used on one thread): completes once;
// listeners added later run at once, the others when it completes.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskHandleImpl<T> implements TaskHandle<T> {
    private final List<TaskCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    @Override
    public boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public T getResult() {
        if (!isSuccessful()) {
            throw new IllegalStateException("Task has not succeeded", exception);
        }
        return result;
    }

    public TaskHandleImpl<T> addOnCompleteListener(TaskCompleteListener listener) {
        // Calls the listener inline, unlike Google's Task, which posts it to the main thread.
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    void complete(T value, Exception failure) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = failure;
        for (TaskCompleteListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
