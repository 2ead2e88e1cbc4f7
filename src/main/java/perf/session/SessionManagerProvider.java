/*
 * Injection provider whose get() returns SessionManager.getInstance() after Helpers.checkNotNull.
 * The result does not depend on the PerfDependencies passed in.
 */
package perf.session;

import com.google.firebase.perf.session.SessionManager;

import inject.InstanceProvider;

import util.Helpers;

public final class SessionManagerProvider implements InstanceProvider {
  public final PerfDependencies perfDependencies;

  public SessionManagerProvider(PerfDependencies perfDependencies) {
    this.perfDependencies = perfDependencies;
  }

  @Override
  public final Object get() {
    SessionManager sessionManager = SessionManager.getInstance();
    Helpers.checkNotNull(sessionManager);
    return sessionManager;
  }
}
