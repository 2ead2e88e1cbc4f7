// Stand-in for the billing library's event logger: writes each event to the log.
package app.crypto.aescmac;

import playbilling.BillingLog;
import playbilling.FailureLogEvent;
import playbilling.SuccessLogEvent;

public final class DefaultBillingEventLogger implements BillingEventLogger {
    @Override
    public void logSuccess(SuccessLogEvent event) {
        BillingLog.logVerbose("BillingLogger", "success: operation " + event.operation);
    }

    @Override
    public void logFailure(FailureLogEvent event) {
        BillingLog.logWarning("BillingLogger", "failure: reason " + event.reason + ", operation " + event.operation
                + ", response " + event.responseCode);
    }
}
