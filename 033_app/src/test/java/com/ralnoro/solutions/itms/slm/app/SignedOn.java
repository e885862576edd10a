package com.ralnoro.solutions.itms.slm.app;

import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.itms.slm.app.util.Configuration;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * For the tests: the application signed on to a new environment of the in-memory stand-in server,
 * as its sign-on dialog does, in a host window of the test's choice; and the parts of a screen.
 */
public final class SignedOn {
    private SignedOn() {
    }

    public static App app(final Container host) throws Exception {
        ITMSESBO.resetForNewEnvironment();
        File envDir = Files.createTempDirectory("slmenv").toFile();
        Environment env = new Environment(new Configuration(), "Test");
        env.setAttribute(Environment.ENV_PATH_KEY, envDir.getPath());
        // the App asks for an environment until it has one: sign-on is done here instead of in its dialog
        Field current = App.class.getDeclaredField("_env");
        current.setAccessible(true);
        current.set(null, env);
        App app = new App(new AppHost() {
            public Container getAWTHost() {
                return host;
            }

            public void setTitle(String title) {
            }

            public void exit() {
            }
        });
        env.setApp(app);
        env.connect("slmuser", "secret");
        app.setEnvironment(env);
        return app;
    }

    /** The first part of the screen of the given type, looking through its parts in depth. */
    public static Component find(Container c, Class type) {
        List found = all(c, type);
        return found.isEmpty() ? null : (Component) found.get(0);
    }

    /** The parts of the screen of the given type, in the order of its parts in depth. */
    public static List all(Container c, Class type) {
        List found = new ArrayList();
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponent(i);
            if (type.isInstance(child)) {
                found.add(child);
            } else if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    /** The first window of the given type once it shows. */
    public static Window showing(Class type) throws InterruptedException {
        while (true) {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++) {
                if (type.isInstance(windows[i]) && windows[i].isShowing()) {
                    return windows[i];
                }
            }
            Thread.sleep(50);
        }
    }

    /** Started: waits for the next message dialog, puts its message in message[0] and closes it. */
    public static Thread readNextMessage(final String[] message) {
        Thread reader = new Thread(() -> {
            try {
                JDialog shown = (JDialog) showing(JDialog.class);
                message[0] = (String) ((JOptionPane) find(shown, JOptionPane.class)).getMessage();
                SwingUtilities.invokeLater(shown::dispose);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        reader.setDaemon(true);
        reader.start();
        return reader;
    }
}
