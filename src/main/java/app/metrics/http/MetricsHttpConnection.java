package app.metrics.http;

import app.metrics.http.a_2;
import app.metrics.http.b_2;
import app.metrics.http.h_2;

import com.google.protobuf.i_2;

import g9.k_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Proxy for an {@link HttpURLConnection} to collect metrics.
 */
public final class MetricsHttpConnection {
    /** Used to log diagnostic information. */
    public static final z8.a_2 logger = z8.a_2.d();

    /** The connection being monitored. */
    public final HttpURLConnection connection;

    /** Used to capture the time used for this metric. */
    public final k_2 timer;

    /** Builder which holds the metric data for this request. */
    public final a9.e_2 metrics;

    /** Set on the first call to connect or recordRequestMethod. */
    public long connectTime = -1;

    /** Set on the first call to getResponseCode or getResponseMessage. */
    public long responseTime = -1;

    /**
     * Initializes metrics for {@code connection} and records its URL.
     */
    public MetricsHttpConnection(HttpURLConnection connection, k_2 timer, a9.e_2 metrics) {
        this.connection = connection;
        this.timer = timer;
        this.metrics = metrics;
        // The URL is taken at construction, before any request is made.
        metrics.m(connection.getURL().toString());
    }

    /**
     * Calls {@link HttpURLConnection#connect()}, recording metrics.
     */
    public final void connect() {
        // -1 means no start time yet. connect and recordRequestMethod share this check, so
        // whichever runs first fixes the start and later calls keep it.
        if (connectTime == -1) {
            timer.c();
            connectTime = timer.s;
            metrics.h(connectTime);
        }
        try {
            connection.connect();
        } catch (IOException e) {
            // On failure the elapsed time is stored before the metric is passed to h_2.c, and the
            // original exception is rethrown.
            metrics.l(timer.a());
            h_2.c(metrics);
            // sneakyThrow rethrows the checked IOException unchanged, although this method
            // declares no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls {@link HttpURLConnection#getContent()}, recording metrics.
     */
    public final Object getContent() {
        try {
            recordRequestMethod();
            // Reading the response code first sends the request, so the code is recorded even if
            // reading the content then fails.
            metrics.f(connection.getResponseCode());

            Object content;
            try {
                content = connection.getContent();
            } catch (IOException e) {
                metrics.l(timer.a());
                h_2.c(metrics);
                throw e;
            }
            // A stream result is wrapped in a_2 with the same metrics and timer. Anything else is
            // already complete, so its length, the elapsed time and c() are recorded here.
            if (content instanceof InputStream) {
                metrics.j(connection.getContentType());
                content = new a_2((InputStream) content, metrics, timer);
            } else {
                metrics.j(connection.getContentType());
                metrics.k(connection.getContentLength());
                metrics.l(timer.a());
                metrics.c();
            }
            return content;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls {@link HttpURLConnection#getContent(Class[])}, recording metrics.
     */
    public final Object getContent(Class[] classes) {
        try {
            recordRequestMethod();
            metrics.f(connection.getResponseCode());

            Object content;
            try {
                content = connection.getContent(classes);
            } catch (IOException e) {
                metrics.l(timer.a());
                h_2.c(metrics);
                throw e;
            }
            if (content instanceof InputStream) {
                metrics.j(connection.getContentType());
                content = new a_2((InputStream) content, metrics, timer);
            } else {
                metrics.j(connection.getContentType());
                metrics.k(connection.getContentLength());
                metrics.l(timer.a());
                metrics.c();
            }
            return content;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls {@link HttpURLConnection#getErrorStream()}, recording metrics.
     */
    public final InputStream getErrorStream() {
        recordRequestMethod();
        // Here a failing response code is only logged, so the error stream is still returned.
        try {
            metrics.f(connection.getResponseCode());
        } catch (IOException e) {
            logger.a("IOException thrown trying to obtain the response code");
        }
        InputStream stream = connection.getErrorStream();
        // getErrorStream returns null when there is no error body; null is passed through
        // unwrapped.
        if (stream != null) {
            stream = new a_2(stream, metrics, timer);
        }
        return stream;
    }

    /**
     * Calls {@link HttpURLConnection#getInputStream()}, recording metrics.
     */
    public final InputStream getInputStream() {
        try {
            recordRequestMethod();
            metrics.f(connection.getResponseCode());
            metrics.j(connection.getContentType());

            InputStream stream;
            try {
                stream = connection.getInputStream();
            } catch (IOException e) {
                metrics.l(timer.a());
                h_2.c(metrics);
                throw e;
            }
            if (stream != null) {
                stream = new a_2(stream, metrics, timer);
            }
            return stream;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls {@link HttpURLConnection#getOutputStream()}, recording metrics.
     */
    public final OutputStream getOutputStream() {
        // Unlike the read methods, this does not call recordRequestMethod, so no start time or
        // method is recorded here.
        OutputStream stream;
        try {
            stream = connection.getOutputStream();
        } catch (IOException e) {
            metrics.l(timer.a());
            h_2.c(metrics);
            throw sneakyThrow(e);
        }
        if (stream != null) {
            stream = new b_2(stream, metrics, timer);
        }
        return stream;
    }

    /**
     * Calls {@link HttpURLConnection#getResponseCode()}, recording metrics.
     */
    public final int getResponseCode() {
        recordRequestMethod();
        // Store the elapsed time in the metric only once.
        if (responseTime == -1) {
            // The elapsed time goes into the builder under metrics.z. Later calls, including
            // getResponseMessage, skip this block.
            responseTime = timer.a();
            i_2.a_2 builder = metrics.z;
            builder.s();
            h9.h_2.N((h9.h_2) builder.t, responseTime);
        }
        try {
            int statusCode = connection.getResponseCode();
            metrics.f(statusCode);
            return statusCode;
        } catch (IOException e) {
            metrics.l(timer.a());
            h_2.c(metrics);
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls {@link HttpURLConnection#getResponseMessage()}, recording metrics.
     */
    public final String getResponseMessage() {
        recordRequestMethod();
        // Store the elapsed time in the metric only once.
        if (responseTime == -1) {
            responseTime = timer.a();
            i_2.a_2 builder = metrics.z;
            builder.s();
            h9.h_2.N((h9.h_2) builder.t, responseTime);
        }
        try {
            String message = connection.getResponseMessage();
            // The code comes from a second getResponseCode call, which can also throw into the
            // handler below.
            metrics.f(connection.getResponseCode());
            return message;
        } catch (IOException e) {
            metrics.l(timer.a());
            h_2.c(metrics);
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality, hash and string form all come from the wrapped connection; obj is compared
        // with the connection itself.
        return connection.equals(obj);
    }

    @Override
    public final int hashCode() {
        return connection.hashCode();
    }

    @Override
    public final String toString() {
        return connection.toString();
    }

    /**
     * Records the start time if not yet set, and the request method.
     */
    public final void recordRequestMethod() {
        if (connectTime == -1) {
            timer.c();
            connectTime = timer.s;
            metrics.h(connectTime);
        }
        String requestMethod = connection.getRequestMethod();
        if (requestMethod != null) {
            metrics.e(requestMethod);
        } else {
            // No method was set: POST when output is enabled, otherwise GET.
            if (connection.getDoOutput()) {
                metrics.e("POST");
            } else {
                metrics.e("GET");
            }
        }
    }

    /**
     * Rethrows {@code thrown} without declaring its checked type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
