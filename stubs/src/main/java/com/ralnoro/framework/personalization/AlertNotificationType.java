// Stand-in for the platform's AlertNotificationType (com.ralnoro.framework.personalization).
package com.ralnoro.framework.personalization;

public class AlertNotificationType {
}
