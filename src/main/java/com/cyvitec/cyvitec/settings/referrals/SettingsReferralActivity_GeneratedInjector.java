/*
 * Declares the single method that fills a SettingsReferralActivity's injected dependencies.
 */
package com.cyvitec.cyvitec.settings.referrals;

public interface SettingsReferralActivity_GeneratedInjector {
  void injectSettingsReferralActivity(SettingsReferralActivity settingsReferralActivity);
}
