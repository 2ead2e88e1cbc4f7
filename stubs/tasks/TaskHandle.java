// Stand-in for the store library's Task: the outcome of an asynchronous request.
package tasks;

public interface TaskHandle<T> {
    boolean isSuccessful();

    T getResult();
}
