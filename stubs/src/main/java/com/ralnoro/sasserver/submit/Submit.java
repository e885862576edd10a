// Stand-in for the analytics server's code-submit service; no language engine runs here: the log echoes each statement, %LET sets a macro variable, a macro call's _rc= variable is set to 0 and a query of the session options reads them.
package com.ralnoro.sasserver.submit;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Submit implements SubmitV2Interface {
    private static final Pattern LET = Pattern.compile("%let\\s+(\\w+)\\s*=\\s*([^;]*);", Pattern.CASE_INSENSITIVE);
    private static final Pattern OPTION = Pattern.compile(
            "select\\s+setting\\s+into\\s*:(\\w+)\\s+from\\s+dictionary\\.options\\s+where\\s+optname\\s*=\\s*'(\\w+)'",
            Pattern.CASE_INSENSITIVE);
    /** The options of the stand-in session: it runs on this machine, as its user, with host commands allowed. */
    private static final Map OPTIONS = java.util.Collections.singletonMap("XCMD", "XCMD");
    private static final Pattern RC = Pattern.compile("%\\w+\\s*\\([^)]*_rc\\s*=\\s*(\\w+)", Pattern.CASE_INSENSITIVE);

    private final Map macroVariables;
    private final StringBuffer log = new StringBuffer();
    private String lastLog = "";
    private int line = 1;

    public Submit(Map macroVariables) {
        this.macroVariables = macroVariables;
    }

    public synchronized void setProgramText(String text) {
        for (Matcher m = LET.matcher(text); m.find();) {
            macroVariables.put(m.group(1).toUpperCase(), m.group(2).trim());
        }
        for (Matcher m = OPTION.matcher(text); m.find();) {
            Object setting = OPTIONS.get(m.group(2).toUpperCase());
            macroVariables.put(m.group(1).toUpperCase(), setting == null ? "" : setting);
        }
        for (Matcher m = RC.matcher(text); m.find();) {
            macroVariables.put(m.group(1).toUpperCase(), "0");
        }
        StringBuffer entry = new StringBuffer();
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            entry.append(line++).append("  ").append(lines[i]).append('\n');
        }
        lastLog = entry.toString();
        log.append(lastLog);
    }

    public synchronized String getLogText() {
        return log.toString();
    }

    public synchronized String getLastLogText() {
        return lastLog;
    }
}
