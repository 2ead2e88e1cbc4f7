// Stand-in for the billing library's event logger interface.
package app.crypto.aescmac;

import playbilling.FailureLogEvent;
import playbilling.SuccessLogEvent;

public interface BillingEventLogger {
    void logSuccess(SuccessLogEvent event);

    void logFailure(FailureLogEvent event);
}
