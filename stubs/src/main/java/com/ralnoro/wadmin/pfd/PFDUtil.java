// Stand-in for the designer's process-flow diagram helpers.
package com.ralnoro.wadmin.pfd;

public class PFDUtil {
    /** The transform role of a message queue in a process flow. */
    public static final String PFD_TRANSFORMROLE_MQ = "MessageQueue";
}
