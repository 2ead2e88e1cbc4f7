package app.perf;

import com.google.firebase.perf.metrics.AppStartTrace;

import g9.k_2;

import h9.m_2;

import java.util.ArrayList;

/**
 * Reports app start as one "_as" metric with up to three child phases. Each duration is end.t
 * minus start.t; for example, 1000 and 1450 give 450.
 */
public final class AppStartReportTask implements Runnable {
    public final AppStartTrace appStartTrace;
    public AppStartReportTask(AppStartTrace appStartTrace) {
        this.appStartTrace = appStartTrace;
    }

    @Override
    public final void run() {
        AppStartTrace trace = appStartTrace;
        // Read only; the value is not used.
        k_2 staticTimer = AppStartTrace.O;
        trace.getClass();
        m_2.a_2 rootBuilder = m_2.Z();
        rootBuilder.z("_as");
        rootBuilder.x(trace.g().s);
        k_2 rootStart = trace.g();
        k_2 rootEnd = trace.D;
        // getClass() throws NullPointerException when rootStart is null, before the subtraction
        // can.
        rootStart.getClass();
        rootBuilder.y(rootEnd.t - rootStart.t);
        // Holds one child, or three when C is set.
        ArrayList arrayList = new ArrayList(3);
        m_2.a_2 firstBuilder = m_2.Z();
        firstBuilder.z("_astui");
        firstBuilder.x(trace.g().s);
        k_2 firstStart = trace.g();
        k_2 firstEnd = trace.B;
        firstStart.getClass();
        firstBuilder.y(firstEnd.t - firstStart.t);
        arrayList.add((m_2) firstBuilder.o());
        // The two later phases split the span at C, so they are added only when C is non-null.
        if (trace.C != null) {
            m_2.a_2 secondBuilder = m_2.Z();
            secondBuilder.z("_astfd");
            secondBuilder.x(trace.B.s);
            k_2 secondStart = trace.B;
            k_2 secondEnd = trace.C;
            secondStart.getClass();
            secondBuilder.y(secondEnd.t - secondStart.t);
            arrayList.add((m_2) secondBuilder.o());
            m_2.a_2 thirdBuilder = m_2.Z();
            thirdBuilder.z("_asti");
            thirdBuilder.x(trace.C.s);
            k_2 thirdStart = trace.C;
            k_2 thirdEnd = trace.D;
            thirdStart.getClass();
            thirdBuilder.y(thirdEnd.t - thirdStart.t);
            arrayList.add((m_2) thirdBuilder.o());
        }
        rootBuilder.s();
        m_2.J(rootBuilder.t, arrayList);
        h9.k_2 info = trace.J.a();
        rootBuilder.s();
        m_2.L(rootBuilder.t, info);
        trace.t.d(rootBuilder.o(), h9.d_2.FOREGROUND_BACKGROUND);
    }
}
