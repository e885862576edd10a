package com.ralnoro.solutions.risk;

/**
 * The levels of notification for {@link RiskSessionListener} instances to receive.
 */
public enum NotificationLevel
{
  /**
   * Indicates the notification occurs at the application logic level.
   */
  APPLICATION,
  /**
   * Indicates the notification occurs at the infrastructure level, which means application logic does not exist there.
   */
  INFRASTRUCTURE;
}
