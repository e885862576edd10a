// Stand-in for the platform's com.ralnoro.services.logging.MessageCount (counts of logged messages).
package com.ralnoro.services.logging;

/**
 * Counts of the messages a logger wrote.
 */
public class MessageCount {
}
