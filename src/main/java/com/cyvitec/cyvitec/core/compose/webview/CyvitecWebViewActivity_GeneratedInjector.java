package com.cyvitec.cyvitec.core.compose.webview;

/**
 * Entry point the Hilt component uses to inject CyvitecWebViewActivity's fields.
 */
public interface CyvitecWebViewActivity_GeneratedInjector {
  void injectCyvitecWebViewActivity(CyvitecWebViewActivity cyvitecWebViewActivity);
}
