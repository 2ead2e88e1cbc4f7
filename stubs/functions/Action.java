// Stand-in for a no-argument callback (Kotlin callers pass a lambda).
package functions;

public interface Action {
    void invoke();
}
