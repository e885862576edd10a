// Stand-in for the risk platform's session notification levels.
package com.ralnoro.risk.common;

public enum NotificationLevel {
    APPLICATION,
    INFRASTRUCTURE
}
