/*
 * Immutable holder that bundles the app config, the transport service and lazy providers for
 * remote settings and log transport, so one object can be handed to consumers such as
 * SessionManagerProvider.
 */
package perf.session;

import components.ComponentProvider;

import config.AppConfig;

import logging.LogTransport;

import settings.RemoteSettings;

import transport.TransportService;

public final class PerfDependencies {

  /**
   * Providers rather than instances, so the settings and logger are obtained only when a consumer
   * asks for them.
   */
  public final ComponentProvider<RemoteSettings> settingsProvider;
  public final ComponentProvider<LogTransport> loggerProvider;
  public final AppConfig configManager;
  public final TransportService transportManager;

  public PerfDependencies(AppConfig configManager, TransportService transportManager,
      ComponentProvider<RemoteSettings> settingsProvider, ComponentProvider<LogTransport> loggerProvider) {
    this.configManager = configManager;
    this.transportManager = transportManager;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
  }
}
