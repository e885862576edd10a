package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.framework.commons.actions.ActionMap;
import com.ralnoro.framework.commons.actions.ActionResourceLoader;
import com.ralnoro.net.ResourceLocatorInterface;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.app.App;
import com.ralnoro.solutions.app.AppHost;
import com.ralnoro.solutions.app.AppHost2;
import com.ralnoro.solutions.app.help.ISASJavaHelp;
import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.EmptyIcon;
import com.ralnoro.solutions.app.visuals.WindowManager;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.audit.client.AuditService;
import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.SourceSystemService;
import com.ralnoro.solutions.data.client.SourceSystemTO;
import com.ralnoro.solutions.data.client.SourceSystemWebDelegate;
import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.rcp.commons.ui.bridge.RCPSASJavaHelp;
import com.ralnoro.solutions.rcp.commons.ui.swt.swing.AwtEnvironment;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FinanceSessionBeanManager;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.LogUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.FinanceIconMap;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.ActionUIFactory;
import com.ralnoro.swing.visuals.util.IconMap;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Icon;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.omg.CORBA.COMM_FAILURE;

/**
 * A class that represents the application host. It provides shared
 * application services (clipboard, properties, actions, error handling, etc.)
 * to all windows in the app.
 * <p>
 * This class is a singleton. It is only created when needed, and only one
 * instance will exist at a time.
 */
public final class FinanceApp implements ActionMap, AppHost2 {

    /**
     * An Icon that is 16x16 and empty. This is often used when creating a tree
     * and there is no icon for a particular node.
     */
    public static final Icon EMPTY_ICON = new EmptyIcon(16, 16);

    // Log4j logger for FinanceApp
    private static final Logger LOG = Logger.getLogger(FinanceApp.class.getName());

    /**
     * The singleton instance of the FinanceApp.
     */
    private static FinanceApp INSTANCE;

    // Delegate session bean manager
    private FinanceSessionBeanManager _sbManager;

    // Shared clipboard (use for copy/paste operations in the entire application)
    private Clipboard _clipboard;

    // Shared SourceSystemTO
    private SourceSystemTO _sourceSystem;

    // Application properties
    private AppHostProperties _properties;

    // Action map
    private ActionMap _actionMap;

    // ActionUIFactory
    private ActionUIFactory _actionUIFactory;

    private Frame _frame;

    private AwtEnvironment _awtEnv;

    /**
     * Private constructor to satisfy singleton pattern.
     */
    private FinanceApp() {
        // WindowManager is initialised before the AWT environment is created so that window
        // lookups in getCurrentWindow can work from the start.
        WindowManager.init();
        // The result is discarded; the call only caches the environment. It stays null if the
        // workbench has no display yet, and is retried on later calls.
        getAWTEnvironment(); // Initialize AWT environment.
    }

    /**
     * Return app singleton.
     */
    public final static FinanceApp getInstance() {
        // Lazy creation with no synchronization; calls are expected from a single UI thread,
        // otherwise two instances could be built.
        if (INSTANCE == null) {
            INSTANCE = new FinanceApp();
        }
        return INSTANCE;
    }

    /**
     * Logs the error and shows it to the user in an error dialog.
     */
    public void handleError(Throwable throwable, String title, String message) {
        if (throwable == null) {
            LOG.error(message);
        } else {
            // Log4j is given an empty string instead of null so the throwable is logged alongside
            // a non-null message.
            LOG.error(message == null ? "" : message, throwable);
        }

        // If the cause is a connection error then show special message
        // Go through the list of causes
        if (throwable != null) {
            // The walk begins at getCause(), so a COMM_FAILURE passed directly as the throwable
            // does not trigger the communication warning; only a wrapped one does. The loop stops
            // at the first match, so at most one warning is shown.
            for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
                if (cause instanceof COMM_FAILURE) {
                    Util.showWarningDialog(getCurrentWindow(), RB.getStringResource("Msg.CommunicationBreakdown.txt"), null);
                    break;
                }
            }
        }

        // The generic error dialog is always shown afterwards, so a communication failure produces
        // two dialogs: the warning, then the error.
        appHandleError(throwable, title, message);
    }

    /**
     * Shows the error to the user in an error dialog.
     */
    public void handleError(Throwable t) {
        appHandleError(t);
    }

    /**
     * Logs the fatal error and alerts the user via a dialog box. Use this
     * operation only for fatal errors.
     * 
     * @param msg
     *            message (or array of messages) to show, or null for default
     * @param logMsg
     *            log message or null for default
     * @param t
     *            the exception if any or null
     * @param errorCls
     *            the class that checked for the error else null.
     */
    public static void handleFatalError(Object msg, String logMsg, Throwable t, Class errorCls) {
        handleFatalError(msg, logMsg, t, errorCls, null);
    }

    /**
     * Same as handleFatalError(Object, String, Throwable, Class) but with additional
     * options for a dialog.
     * 
     * @param msg
     * @param logMsg
     * @param t
     * @param errorCls
     * @param extendedOptions
     */
    public static void handleFatalError(Object msg, String logMsg, Throwable t, Class errorCls, Object[] extendedOptions) {
        // Log the error
        Toolkit.getDefaultToolkit().beep();

        Logger logger = LOG;

        if (errorCls != null)
            logger = Logger.getLogger(errorCls);

        if (logMsg == null)
            logMsg = Resources.getFatalErrorDefaultMsgTxt();

        if (t != null)
            logger.fatal(logMsg, t);
        else
            logger.fatal(logMsg);

        if (msg == null)
            msg = Resources.getFatalErrorDefaultMsgTxt();

        Object[] msgArray;
        if (msg.getClass().isArray()) {
            // The caller's entries are copied first and two slots are reserved at the end for a
            // blank spacer and the closing message; e.g. a 3-element array becomes 5 elements with
            // the copy covering indexes 0 to 2. A primitive array makes System.arraycopy throw
            // ArrayStoreException, since the target is Object[].
            msgArray = new Object[Array.getLength(msg) + 2];
            System.arraycopy(msg, 0, msgArray, 0, msgArray.length - 2);
        } else {
            // A single message still gets the same two trailing slots, so the dialog always shows
            // message, spacer and closing text in that order.
            msgArray = new Object[3];
            msgArray[0] = msg;
        }

        // Indexes are taken from the end so both the array and the single-message branch fill the
        // same two slots.
        msgArray[msgArray.length - 2] = " ";
        String exitMsg = Resources.getFatalErrorDefaultMsgTxt();
        msgArray[msgArray.length - 1] = exitMsg;
        msg = msgArray;

        String title = Resources.getFatalErrorDialogTitleTxt();
        Util.showErrorDialog(null, msg, title, extendedOptions);
    }

    /**
     * Get the Finance source system TO.
     */
    public final SourceSystemTO getSourceSystem() {
        // A null result from the service is cached as well, so after a null answer the service is
        // not asked again. A DataException leaves the field null, so the next call retries.
        if (_sourceSystem == null) {
            SourceSystemService service = new SourceSystemWebDelegate();
            String solutionName = getSolutionName();
            try {
                SourceSystemTO ssto = service.getSourceSystem(solutionName);
                if (ssto == null) {
                    DimensionsCoreActivator.logWarning(this, "Unable to load SourceSystem id for " + '\"' + solutionName
                            + "\".");
                }
                // Stash the result, even if it was null.
                _sourceSystem = ssto;
            } catch (DataException ex) {
                LogUtil.error(LOG, "Unable to load SourceSystem id for \"{0}\"", solutionName, ex);
            }
        }
        return _sourceSystem;
    }

    /**
     * The name of the SAS Financial Management application.
     */
    public String getAppName() {
        return "SAS Financial Management Studio";
    }

    /**
     * Returns the singleton delegate session bean manager. One is created if
     * necessary.
     * 
     * @return the singleton delegate session bean manager.
     */
    public FinanceSessionBeanManager getSessionBeanManager() {
        if (_sbManager == null)
            _sbManager = new FinanceSessionBeanManager();
        return _sbManager;
    }

    /**
     * Returns the history Action Map for all actions in the application. The
     * history Action Map is used to map codes to the names of audited actions.
     * 
     * @return The history Action Map for actions
     */
    public Map getHistoryActionMap() throws SASSolutionsException {
        // The Action Map contains codes for logging events in the auditing manager.
        FinanceSessionBeanManager sessionMgr = getSessionBeanManager();
        AuditService auditMgr = sessionMgr.getAuditManager();
        Map codeToActionsMap = auditMgr.getCodeToActionsName();
        return codeToActionsMap;
    }

    /**
     * Returns the singleton clipboard for all (copy/paste) operations.
     * 
     * @return the singleton clipboard for all (copy/paste)) operations.
     */
    public Clipboard getClipboard() {
        if (_clipboard == null) {
            _clipboard = new Clipboard(getClass().getName());
        }
        return _clipboard;
    }

    /**
     * Returns per-user per-application hosting properties.
     * 
     * @return a Properties instance
     */
    public AppHostProperties getProperties() {
        if (_properties == null) {
            _properties = new AppHostProperties();
        }
        return _properties;
    }

    public int[] getRoles() {
        // Always reports the single role 9, regardless of the user.
        return new int[] { 9 };
    }

    /**
     * Returns true if the user has administrator privileges.
     */
    public boolean isAdmin() {
        // Always true; no user lookup is made.
        return true;
    }

    /**
     * Returns true if the user has adjuster privileges.
     */
    public boolean isAdjuster() {
        return false;
    }

    /**
     * Returns true if the user has DimensionModeler privileges
     */
    public boolean isDimensionModeler() {
        return true;
    }

    /**
     * Returns the Solutions Common Component Solution name.
     */
    public String getSolutionName() {
        return SolutionsKey.SOLUTIONS_COMMON_COMPONENT;
    }

    public String getSourceSystemName() {
        return "SDE";
    }

    /**
     * Get the frame that is currently active.
     */
    public Window getCurrentWindow() {
        // Use the WindowManager to resolve this.
        // First try the active window, then try the first visible window.
        Window w = WindowManager.getActiveVisibleWindow();
        if (w == null) {
            // Falls back to a visible window related to the dialog parent frame. getAWTHost may
            // return null when no display is available.
            return WindowManager.getVisibleWindow(Util.getParentWindow(getAWTHost()));
        } else {
            return w;
        }
    }

    //
    // AppHost2 implementation
    //
    @SuppressWarnings("deprecation")
    public AppHost getAppHost() {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void appHandleError(Throwable t) {
        appHandleError(t, null, null);
    }

    @SuppressWarnings("deprecation")
    public void handleError(Throwable t, String message) {
        appHandleError(t, message);
    }

    @SuppressWarnings("deprecation")
    public void appHandleError(Throwable t, String message) {
        appHandleError(t, null, message);
    }

    @SuppressWarnings("deprecation")
    public void appHandleError(Throwable t, String title, String message) {
        if (title == null) {
            title = RB.getString("ErrorDialog.defaultTitle.txt");
        }

        if (message == null) {
            message = RB.getString("ErrorDialog.defaultMessage.txt");
        }

        if (t == null) {
            Util.showErrorDialog(getCurrentWindow(), message, title);
        } else {
            Util.showException(getCurrentWindow(), t, title, message);
        }
    }

    @SuppressWarnings("deprecation")
    public ISASJavaHelp getSASJavaHelp() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("deprecation")
    public String getHelpProduct() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("deprecation")
    public ResourceLocatorInterface getResourceLocator() {
        throw new UnsupportedOperationException();
    }

    private ActionMap getActionMap() {
        if (_actionMap == null) {
            ResourceBundle actionBundle = ResourceBundle.getBundle("com.ralnoro.solutions.rcp.dimensions.internal.bridge.Actions");
            _actionMap = new ActionResourceLoader(actionBundle, this);
        }
        return _actionMap;
    }

    public void add(Action action) {
        throw new UnsupportedOperationException();
    }

    public Action getAction(String name) {
        return getActionMap().getAction(name);
    }

    public ActionList getActionList(String name) {
        return getActionMap().getActionList(name);
    }

    /**
     * @return the ActionUIFactory used by this application. The ActionUIFactory is initialized to
     *         use the finance IconMap.
     */
    public ActionUIFactory getActionUIFactory() {
        if (_actionUIFactory == null) {
            _actionUIFactory = new ActionUIFactory();
            _actionUIFactory.setIconMap(FinanceIconMap.getIconMap());
        }
        return _actionUIFactory;
    }

    public String getApplicationDataPath() {
        return System.getProperty("user.home") + File.separatorChar +
                "Application Data" + File.separatorChar +
                "SAS" + File.separatorChar +
                getAppName();
    }

    public IconMap getIconMap() {
        return FinanceIconMap.getIconMap();
    }

    //
    // All property-handling utilities follow.
    //

    public static boolean getBooleanProperty(Properties properties, String propertyKey, boolean defaultValue) {
        // A missing key returns the default unchanged and leaves the properties untouched.
        String rawValue = properties.getProperty(propertyKey);
        if (rawValue == null)
            return defaultValue;

        // Fold case on the raw value.
        rawValue = rawValue.toLowerCase();

        // Look for proper boolean values.
        if ("yes".equals(rawValue)) {
            return true;
        } else if ("no".equals(rawValue)) {
            return false;
        }

        // Look for java string values.
        else if ("true".equals(rawValue)) {
            // Upgrade the bad value.
            setBooleanProperty(properties, propertyKey, true);
            return true;
        } else if ("false".equals(rawValue)) {
            // Upgrade the bad value.
            setBooleanProperty(properties, propertyKey, false);
            return false;
        }
        // Any other text, such as "1", falls back to the default and is left as it is.
        return defaultValue;
    }

    public static void setBooleanProperty(Properties properties, String propertyKey, boolean newValue) {
        properties.setProperty(propertyKey, newValue ? "yes" : "no");
    }

    public static int getIntegerProperty(Properties properties, String propertyKey, int defaultValue) {
        String rawValue = properties.getProperty(propertyKey);
        try {
            // A null value (missing key) and non-numeric text both throw NumberFormatException, so
            // both return the default.
            return Integer.parseInt(rawValue);
        } catch (NumberFormatException ex) {};
        return defaultValue;
    }

    public static void setIntegerProperty(Properties properties, String propertyKey, int newValue) {
        properties.setProperty(propertyKey, String.valueOf(newValue));
    }

    @SuppressWarnings("deprecation")
    public void exit() {
        PlatformUI.getWorkbench().close();
    }

    public Container getAWTHost() {
        // The frame is created once and reused as the parent for dialogs. It stays null until an
        // AWT environment exists.
        if (_frame == null && getAWTEnvironment() != null) {
            _frame = getAWTEnvironment().createDialogParentFrame();
        }
        return _frame;
    }

    public App getApp() {
        return null;
    }

    public String getTitle() {
        return getInstance().getAppName();
    }

    public void setTitle(String title) {
        // Do nothing.
    }

    public ISASJavaHelp getSASJavaHelp(String helpProduct) {
        return RCPSASJavaHelp.getSASJavaHelp("sas.help.eclipsehelp.fmsapp.en");
    }

    public AwtEnvironment getAWTEnvironment() {
        if (_awtEnv == null) {
            Display display = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getDisplay() : null;
            if (display == null) {
                return null;
            }
            _awtEnv = AwtEnvironment.getInstance(display);
        }
        return _awtEnv;
    }

    /**
     * Executes the runnable in the AWT thread.
     * @param runnable a runnable, never null.
     */
    public static final void runAWT(Runnable runnable) {
        try {
            // Makes sure the dialog parent frame exists before the runnable runs. If the
            // environment is null, the next line throws NullPointerException, which is wrapped
            // below as IllegalStateException.
            getInstance().getAWTHost();
            // Blocks the calling thread until the runnable completes.
            getInstance().getAWTEnvironment().invokeAndBlockSwt(runnable);
        } catch (Exception ex) {
            throw new IllegalStateException("Unable to execute AWT runnable.", ex);
        }
    }

    /**
     * Properties used to persist User Interface state of the AppHost.
     */
    public class AppHostProperties extends Properties {

        public AppHostProperties() {
            try {
                // A new empty file is created if none exists, so a first run loads nothing instead
                // of failing. Read errors are printed and leave the properties empty.
                FileInputStream fis = new FileInputStream(getPropertiesFile());
                load(fis);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        //
        // Implementation
        //

        // Returns and possibly creates the properties file.
        protected File getPropertiesFile() throws IOException {
            // Goes through the singleton rather than the enclosing instance; the result is the
            // same because only one FinanceApp exists.
            String dirName = FinanceApp.getInstance().getApplicationDataPath();
            File dir = new File(dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The path resolves to <user.home>/Application Data/SAS/SAS Financial Management
            // Studio/appHost.properties.
            String fileName = dirName + File.separatorChar + "appHost.properties";
            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        }

        public void saveProperties() throws IOException {
            FileOutputStream fos = new FileOutputStream(getPropertiesFile());
            // The application name is written as the header comment of the file.
            store(fos, getInstance().getAppName());
        }

        @SuppressWarnings("unchecked")
        public Enumeration keys() { return sortedEnumeration(super.keys()); }

        @SuppressWarnings("unchecked")
        private Enumeration sortedEnumeration(Enumeration e) {
            if (e == null) {
                return null;
            }
            List list = Collections.list(e);
            Collections.sort(list);
            return Collections.enumeration(list);
        }

    }

}
