// Stand-in for the billing library's log event factory.
package app.crypto.aescmac;

import com.android.billingclient.api.BillingResult;

import playbilling.FailureLogEvent;
import playbilling.SuccessLogEvent;

public final class LogEventFactory {
    public static SuccessLogEvent createSuccess(int operation) {
        return new SuccessLogEvent(operation);
    }

    public static FailureLogEvent createFailure(int reason, int operation, BillingResult result) {
        return new FailureLogEvent(reason, operation, result.a);
    }
}
