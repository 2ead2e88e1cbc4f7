// Stand-in for the billing library's success log event: the operation that succeeded.
package playbilling;

public final class SuccessLogEvent {
    public final int operation;

    public SuccessLogEvent(int operation) {
        this.operation = operation;
    }
}
