package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.solutions.services.messaging.AlertCondition;
import com.ralnoro.solutions.services.messaging.AlertEventFactory;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.formula.LevelMapNode;

/**
 * Contains utility methods for the notification services.
 */
public final class NotificationUtil {

    /**
     * Determines if the specified comparator is valid.
     */
    public static boolean thresholdOperatorIsValid(int comparator) {
        // Accepts exactly the five codes 0 through 4; any negative value or anything above 4 is
        // rejected.
        return ((0 <= comparator) && (4 >= comparator));
    }

    /**
     * Sends an event for the condition described by the node label and
     * value.
     */
    public static void sendAlert(String title, LevelMapNode clm, Object value,
            boolean mvChangeDebug) {
        // The debug message is built only when the flag is set, so the label concatenation costs
        // nothing otherwise.
        if (mvChangeDebug) {
            SASServicesFactory.debug("SPM MV LISTENER: Sending an alert for "
                + clm.toString() + value);
        }
        // Every alert goes out under the threshold event name, whatever the title; the condition
        // carries the node's string form and the value as given.
        AlertEventFactory.sendAlertEvent(NotificationConst.EVENT_THRESHOLD,
                title, new AlertCondition(clm.toString(), value));
    }
}
