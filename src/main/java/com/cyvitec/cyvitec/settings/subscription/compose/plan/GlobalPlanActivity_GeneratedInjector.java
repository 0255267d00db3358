/*
 * Declares one method that performs member injection on a GlobalPlanActivity instance.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.plan;

public interface GlobalPlanActivity_GeneratedInjector {
  void injectGlobalPlanActivity(GlobalPlanActivity globalPlanActivity);
}
