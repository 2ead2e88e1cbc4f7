// Stand-in for the billing library's failure log event: reason, operation and response code.
package playbilling;

public final class FailureLogEvent {
    public final int reason;
    public final int operation;
    public final int responseCode;

    public FailureLogEvent(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }
}
