package app.perf;

import com.google.firebase.perf.metrics.Trace;

import g9.k_2;

import h9.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a Trace into an m_2 and recurses into each nested trace in D, so the depth follows the
 * trace tree.
 */
public final class TraceMetricBuilder {
    public final Trace trace;

    public TraceMetricBuilder(Trace trace) {
        this.trace = trace;
    }

    public final m_2 toMetric() {
        m_2.a_2 builder = m_2.Z();
        builder.z(this.trace.z);
        builder.x(this.trace.G.s);
        Trace currentTrace = this.trace;
        k_2 start = currentTrace.G;
        k_2 end = currentTrace.H;
        start.getClass();
        builder.y(end.t - start.t);
        // Each counter contributes its value at this moment; later increments are not seen.
        for (Counter counter : (Collection<Counter>) this.trace.A.values()) {
            builder.w(counter.name, counter.count.get());
        }
        ArrayList arrayList = this.trace.D;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                builder.v(new TraceMetricBuilder((Trace) it.next()).toMetric());
            }
        }
        Map<String, String> attributes = this.trace.getAttributes();
        builder.s();
        m_2.K(builder.t).putAll(attributes);
        Trace sessionTrace = this.trace;
        List<d9.a_2> unmodifiableList;
        // The list is copied under its own lock and null entries are dropped, so b never sees
        // concurrent changes or nulls.
        synchronized (sessionTrace.C) {
            ArrayList arrayList2 = new ArrayList();
            for (d9.a_2 entry : sessionTrace.C) {
                if (entry != null) {
                    arrayList2.add(entry);
                }
            }
            unmodifiableList = Collections.unmodifiableList(arrayList2);
        }
        h9.k_2[] converted = d9.a_2.b(unmodifiableList);
        // When b returns null, no session entries are attached.
        if (converted != null) {
            List asList = Arrays.asList(converted);
            builder.s();
            m_2.M(builder.t, asList);
        }
        return builder.o();
    }
}
