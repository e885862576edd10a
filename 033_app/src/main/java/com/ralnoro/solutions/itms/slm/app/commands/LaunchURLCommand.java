package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.swing.visuals.PanelInterface;

import java.io.IOException;

public class LaunchURLCommand extends AbstractCommand {
    // Constants for getting system information. In this case we
    // are looking for windows platform.
    private static final String WIN_ID = "Windows";
    private static final String WIN_PATH = "rundll32";
    private static final String WIN_FLAG = "url.dll,FileProtocolHandler";
    private static final String UNIX_PATH = "netscape";
    private static final String UNIX_FLAG = "-remote openURL";

    private App _app = null;
    private Entity _selectedObj = null;

    /*  
     * @see com.ralnoro.solutions.app.util.AbstractCommand#clone()
     */
    public Object clone() {
        return null;
    }

    /**
     * @return The selected object
     */
    public Entity getSelectedObject() {
        return _selectedObj;
    }

    /**
     * Execute the command
     * 
     * @see com.ralnoro.solutions.app.util.Command#execute()
     */
    public void execute(Object arg) {
        String urlname = null;
        super.execute(arg);

        _app = (App) this.getApp();

        _selectedObj = (Entity) getAction().getValue("_selectedObject");

        // If there is no selected object, we expect to find the Address we want to display
        // in a URL value within the action itself
        if (_selectedObj != null) {
            String entityType = (String) _selectedObj.getAttribute("TYPE");

            // We check that the selected object is of appropriate type
            if (entityType.toUpperCase().equals("URL")) {
                urlname = (String) _selectedObj.getAttribute("URL");
                displayURL(urlname);
            }
        } else {
            urlname = (String) getAction().getValue("_URL");

            // Only launch the browser for a non-blank address
            if (urlname != null && urlname.trim().length() > 0)
                displayURL(urlname);
            else
                return;
        }
    }

    protected PanelInterface getPanelInterface() {
        return null;
    }

    private void displayURL(String url) {
        // This indicates when the system is Windows machine
        boolean windows = isWindowsPlatform();
        String cmd = null;
        boolean htmending = false;

        try {
            // Windows passes the address to rundll32's URL handler. Other systems try the netscape
            // -remote mechanism.
            if (windows) // windows
            {

                // If the website is html file, we should add ending character
                // '?' to launch the browser correctly in IE
                if (((url.toLowerCase().startsWith("http:"))
                        || (url.toLowerCase().startsWith("ftp:")) || (url.toLowerCase()
                        .startsWith("www.")))
                        && ((url.toLowerCase().endsWith("html")) || (url.toLowerCase()
                                .endsWith("htm"))))
                    htmending = true;
                String target = url.trim();
                if (htmending)
                    target = target + "?";
                // cmd is kept only for the error details text. The process gets separate
                // arguments, so spaces in the address are not split.
                cmd = WIN_PATH + " " + WIN_FLAG + " " + target;

                Runtime.getRuntime().exec(new String[] { WIN_PATH, WIN_FLAG, target });
            } else // unix
            {
                // example command:"netscape -remote openURL(http://www.javaworld.com)"
                cmd = UNIX_PATH + " " + UNIX_FLAG + "(" + url + ")";

                Process p = Runtime.getRuntime().exec(remoteCommand(url));
                // wait for exit code -- if it's 0, command worked, otherwise we need to start the
                // browser up.
                try {
                    // This blocks the calling thread until the remote command exits. A non-zero
                    // exit code means no browser accepted it, so a new one is started.
                    int exitCode = p.waitFor();
                    if (exitCode != 0) {
                        // Command failed, start up the browser.
                        // command:"netscape http://www.javaworld.com"
                        cmd = UNIX_PATH + " " + url;

                        p = Runtime.getRuntime().exec(new String[] { UNIX_PATH, url });
                    }

                } catch (InterruptedException x) {
                    MessageDialog.showCriticalDialog(_app, null,
                            RB.getString("LaunchURLCommand.browserException.txt"), RB
                                    .getString("LaunchURLCommand.browserException.title.txt"),
                            RB.getString("LaunchURLCommand.browserException.details.txt") + cmd, x);

                    ExceptionHandler.handle(x);
                }

            }
        } catch (IOException x) {
            MessageDialog.showCriticalDialog(_app, null,
                    RB.getString("LaunchURLCommand.browserException.txt"), RB
                            .getString("LaunchURLCommand.browserException.title.txt"),
                    RB.getString("LaunchURLCommand.browserException.details.txt") + cmd, x);

            ExceptionHandler.handle(x);

        }
    }

    /**
     * Builds {"netscape", "-remote", "openURL(url)"}. The last flag is overwritten, combined with
     * the address; for example, "a" gives "openURL(a)".
     */
    private static String[] remoteCommand(String url) {
        String[] flags = UNIX_FLAG.split(" ");
        String[] command = new String[flags.length + 1];
        command[0] = UNIX_PATH;
        System.arraycopy(flags, 0, command, 1, flags.length);
        command[flags.length] = flags[flags.length - 1] + "(" + url + ")";
        return command;
    }

    /**
     * True only when os.name starts with "Windows" and is case-sensitive; a missing property
     * counts as non-Windows.
     */
    private static boolean isWindowsPlatform() {
        String os = System.getProperty("os.name");
        // windows
        if (os != null && os.startsWith(WIN_ID))
            return true;

        return false;
    }

}
