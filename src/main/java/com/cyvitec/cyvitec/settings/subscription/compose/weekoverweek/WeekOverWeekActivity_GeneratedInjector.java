/*
 * Declares one method that performs member injection on a WeekOverWeekActivity instance.
 */
package com.cyvitec.cyvitec.settings.subscription.compose.weekoverweek;

public interface WeekOverWeekActivity_GeneratedInjector {
  void injectWeekOverWeekActivity(WeekOverWeekActivity weekOverWeekActivity);
}
