/*
 * Declares one method that fills the members of a SummaryFragment instance.
 */
package com.cyvitec.cyvitec.order.summary;

public interface SummaryFragment_GeneratedInjector {
  void injectSummaryFragment(SummaryFragment summaryFragment);
}
