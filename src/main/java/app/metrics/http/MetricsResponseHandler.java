package app.metrics.http;

import app.metrics.http.h_2;

import g9.k_2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Delegating response handler that keeps track of the elapsed time. {@link ResponseHandler#handleResponse} is called when
 * a response is received, at which point request latency is recorded. Content payload and response code metrics also are
 * recorded, if available.
 */
public final class MetricsResponseHandler<T extends Object> implements ResponseHandler<T> {
  /** The response handler delegate. */
  public final ResponseHandler<? extends T> delegate;

  /** Used to record timestamps related to the request. */
  public final k_2 timer;

  /** Data structure to hold the metrics associated with the request. */
  public final a9.e_2 metric;

  /**
   * Initialize the metrics collecting delegate response handler.
   * 
   * @param delegate
   *          the handler that will handle the response
   * @param timer
   *          used to time the latency
   * @param metric
   *          builder that collects information about the request
   */
  public MetricsResponseHandler(ResponseHandler<? extends T> delegate, k_2 timer, a9.e_2 metric) {
    this.delegate = delegate;
    this.timer = timer;
    this.metric = metric;
  }

  @Override
  public T handleResponse(HttpResponse response) {
    // Latency is taken when the response arrives, before the delegate runs, so the delegate's own
    // time is excluded.
    metric.l(timer.a());
    metric.f(response.getStatusLine().getStatusCode());

    // Length and type are recorded only when h_2 returns a value for them.
    Long contentLength = h_2.a(response);
    if (contentLength != null) {
      metric.k(contentLength);
    }

    String contentType = h_2.b(response);
    if (contentType != null) {
      metric.j(contentType);
    }
    // Metrics are completed before delegation, so they stay recorded even if the delegate throws.
    metric.c();

    try {
      return delegate.handleResponse(response);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Rethrows {@code thrown} without declaring its checked type.
   */
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
