/*
 * Declares the one method Hilt calls to inject a NotificationsActivity's members.
 */
package com.cyvitec.cyvitec.settings.notifications;

public interface NotificationsActivity_GeneratedInjector {
  void injectNotificationsActivity(NotificationsActivity notificationsActivity);
}
