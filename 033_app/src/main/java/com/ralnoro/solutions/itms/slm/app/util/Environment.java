/*
 * Holds one named server connection definition as a set of string attributes. The attributes are
 * seeded from resource defaults, read from and written to a Preferences node, and cloned or sorted
 * by name then ID. The connect methods build a remote Connection from those attributes and open
 * it, create the submit and function interfaces, and run a validation macro. They then query the
 * server session object, compare versions, verify or create the environment database, activate it
 * and record the user in the Configuration. Per-environment switches (debug, log trap, trap
 * socket, debug library) come from a properties file shared by all instances through one static
 * HostProperties. Log trapping wraps each server step in start/stop calls that route trap output
 * into an in-memory buffer, so failure dialogs can show it.
 */
package com.ralnoro.solutions.itms.slm.app.util;

import com.ralnoro.entities.AttributeGroup;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.rmi.Rocf;
import com.ralnoro.sasserver.sclfuncs.SclfuncsV2Interface;
import com.ralnoro.sasserver.submit.SubmitV2Interface;
import com.ralnoro.solutions.app.util.AppHostProperties;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.esbo.SLMServerSessionESBO;

import java.awt.Cursor;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.jar.Attributes;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;

public class Environment extends Entity implements Cloneable, Comparable {

    // Environment attributes
    public static final String NAME_KEY = "name";
    public static final String HOST_KEY = "host";
    public static final String PORT_KEY = "port";
    public static final String DESC_KEY = "desc";
    public static final String ENV_PATH_KEY = "envpath";
    public static final String USESHARE_KEY = "useshare";
    public static final String SHARESERVICE_KEY = "shareservice";
    public static final String SOFT_PATH_KEY = "slmpath";
    public static final String HOSTOS_KEY = "hostOS";
    public static final String MXGFMT_KEY = "mxgfmt";
    public static final String SPAWNER_KEY = "spawner";
    public static final String AUTHENTICATION_KEY = "authentication";
    public static final String SASCMD_KEY = "SAScmd";
    public static final String USER_PROMPT_KEY = "userprompt";
    public static final String USER_PROMPT_TIMEOUT_KEY = "userprompttimeout";
    public static final String PASSWORD_PROMPT_KEY = "passwordprompt";
    public static final String PASSWORD_PROMPT_TIMEOUT_KEY = "passwordprompttimeout";
    public static final String COMMAND_PROMPT_KEY = "commandprompt";
    public static final String COMMAND_PROMPT_TIMEOUT_KEY = "commandprompttimeout";
    public static final String PORT_PROMPT_KEY = "portprompt";
    public static final String PORT_PROMPT_TIMEOUT_KEY = "portprompttimeout";

    /**
     * Attributes whose defaults depend on the host OS or the spawner setting.
     * resetDefaultOSAttributes reloads only these five, so the timeout attributes keep whatever
     * addAttribute or a caller set.
     */
    private static String[] OSAttributes = {
        SASCMD_KEY,
        USER_PROMPT_KEY,
        PASSWORD_PROMPT_KEY,
        COMMAND_PROMPT_KEY,
        PORT_PROMPT_KEY };

    // Hidden ones
    private static final String TYPE_KEY = "TYPE";
    /**
     * The constructor sets TYPE and ID and then hides both from display. ID is also written by
     * save and read by the Preferences constructor, while save does not write TYPE.
     */
    private static final String ID_KEY = "ID";
    
    private static final String TYPE = "ENVIRONMENT";

    // Configuration keys
    public static final String LAST_ENV_KEY = "Environment";
    /**
     * Together with LAST_ENV_KEY above, these are the Configuration keys for the last-used
     * environment, the last user and the list of all users, written at the end of a successful
     * connect.
     */
    public static final String LAST_USER_KEY = "Username";
    public static final String ALL_USERS_KEY = "Usernames";
    public static final String VERIFY_OK = "OK";

    /**
     * Result codes from the server session's verifyEnvironment call. VERIFY_OK and an accepted
     * VERIFY_UPGRADE_REQUIRED let connect continue. VERIFY_BAD_PARM_CALL and
     * VERIFY_UNEXPECTED_ERROR have no branch of their own and land in the generic failure branch.
     */
    public static final String VERIFY_INVALID_PATH = "INVALID_PATH";
    public static final String VERIFY_LIBREF_ASSIGN_FAILED = "LIBREF_ASSIGN_FAILED";
    public static final String VERIFY_SHARE_CONNECT_FAILED = "SHARE_CONNECT_FAILED";
    public static final String VERIFY_SHARE_NOALLOC_ALLOWED = "SHARE_NOALLOC_ALLOWED";

    public static final String VERIFY_WRITE_ACCESS_DENIED = "WRITE_ACCESS_DENIED";
    public static final String VERIFY_NOT_INITIALIZED = "NOT_INITIALIZED";
    public static final String VERIFY_CONTAINS_OTHER_DATA = "CONTAINS_OTHER_DATA";
    public static final String VERIFY_UPGRADE_REQUIRED  = "UPGRADE_REQUIRED";
    public static final String VERIFY_BAD_PARM_CALL = "BAD_PARM_CALL";
    public static final String VERIFY_UNEXPECTED_ERROR = "UNEXPECTED_ERROR";

    // Attributes
    private AttributeGroup _attrGrp = null;
    private Attributes _attrs = null;

    // RSC stuff
    private Connection _connection = null;
    private Rocf _rocf = null;

    // Whether this environment has not yet been loaded from or saved to preferences
    private boolean _new = true;

    // Session info
    public SubmitV2Interface submitInterface = null;
    /**
     * Function interface used to read macro variables back after program text runs. Like
     * submitInterface, it stays null until connect creates both through the Rocf factory, so the
     * wrappers below need a successful connect first.
     */
    private SclfuncsV2Interface _scl = null;
    private Configuration _config = null;

    private ResourceBundle _rb = null;
    private SLMServerSessionESBO _SLMEsbo = null;
    private App _app = null;
    private Window _parentWindow = null;
    /**
     * Static, so every Environment shares one instance, created by the first constructor call and
     * bound to that first Environment. Per-environment values are kept apart by putting the
     * encoded name in each property key.
     */
    private static HostProperties _hProp = null;

    /**
     * Buffer and print stream that collect log-trap output between startLogTrap and stopLogTrap;
     * both stay null when trapping was disabled at connect time.
     */
    private ByteArrayOutputStream _logTrapByteStream = null;
    private PrintStream _logTrapStream = null;
    private LogTrap _logTrap = null;

    //------------------------------------------------------------------------------
    public Environment(Configuration config) {

        _config = config;
        _rb = ResourceBundle.getBundle("com.ralnoro.solutions.itms.slm.app.i18n.Resources");
        // Creates the shared HostProperties only once; later instances reuse it.
        if (_hProp == null) _hProp = new HostProperties(this);

        //Populate attribute descriptors
        _attrs = new Attributes(6);
        // Each addAttribute call stores its default through super.setAttribute, which skips the
        // SPAWNER and HOSTOS handling in the override below. HOSTOS and SPAWNER do not exist yet
        // during the first calls, so resetDefaultOSAttributes runs explicitly once both have
        // values.
        addAttribute(NAME_KEY);
        addAttribute(DESC_KEY);
        addAttribute(HOST_KEY);
        addAttribute(PORT_KEY);
        addAttribute(SOFT_PATH_KEY);
        addAttribute(ENV_PATH_KEY);
        addAttribute(USESHARE_KEY);
        addAttribute(SHARESERVICE_KEY);
        addAttribute(MXGFMT_KEY);
        addAttribute(SASCMD_KEY);
        addAttribute(USER_PROMPT_KEY);
        addAttribute(USER_PROMPT_TIMEOUT_KEY);
        addAttribute(PASSWORD_PROMPT_KEY);
        addAttribute(PASSWORD_PROMPT_TIMEOUT_KEY);
        addAttribute(COMMAND_PROMPT_KEY);
        addAttribute(COMMAND_PROMPT_TIMEOUT_KEY);
        addAttribute(PORT_PROMPT_KEY);
        addAttribute(PORT_PROMPT_TIMEOUT_KEY);
        addAttribute(HOSTOS_KEY);
        addAttribute(SPAWNER_KEY);
        addAttribute(AUTHENTICATION_KEY);
        // Runs after HOSTOS and SPAWNER have defaults, since it reads both to choose the
        // OS-specific resource keys.
        resetDefaultOSAttributes();
        setAttribute(TYPE_KEY, TYPE);
        getAttributeDescriptor(TYPE_KEY).setVisible(false);
        // getID finds no ID yet, so it stores the instance hash code as the ID. The ID descriptor
        // only exists after that call, which is why the hide step follows it.
        getID();
        getAttributeDescriptor(ID_KEY).setVisible(false);
    }

    //------------------------------------------------------------------------------
    public Object clone() {
        // The copy starts with fresh defaults from the constructor and then receives every
        // persisted attribute, including ID, so compareTo finds the clone equal to its source.
        // HOSTOS and SPAWNER are copied before the OS-dependent prompt attributes, because setting
        // either one resets those to defaults; reversing the order would lose the copied prompts.
        // Session state (connection, interfaces, log trap, App, window) is not copied.
        Environment e = new Environment(getConfiguration());
        e.setAttribute(NAME_KEY, (String)getAttribute(NAME_KEY));
        e.setAttribute(HOST_KEY, (String)getAttribute(HOST_KEY));
        e.setAttribute(PORT_KEY, (String)getAttribute(PORT_KEY));
        e.setAttribute(DESC_KEY, (String)getAttribute(DESC_KEY));
        e.setAttribute(SOFT_PATH_KEY, (String)getAttribute(SOFT_PATH_KEY));
        e.setAttribute(ENV_PATH_KEY, (String)getAttribute(ENV_PATH_KEY));
        e.setAttribute(USESHARE_KEY, (String)getAttribute(USESHARE_KEY)); 
        e.setAttribute(SHARESERVICE_KEY, (String)getAttribute(SHARESERVICE_KEY));
        e.setAttribute(MXGFMT_KEY, (String)getAttribute(MXGFMT_KEY));
        e.setAttribute(HOSTOS_KEY, (String)getAttribute(HOSTOS_KEY));
        e.setAttribute(SPAWNER_KEY, (String)getAttribute(SPAWNER_KEY));
        e.setAttribute(AUTHENTICATION_KEY, (String)getAttribute(AUTHENTICATION_KEY));
        e.setAttribute(SASCMD_KEY, (String)getAttribute(SASCMD_KEY));
        e.setAttribute(USER_PROMPT_KEY, (String)getAttribute(USER_PROMPT_KEY));
        e.setAttribute(USER_PROMPT_TIMEOUT_KEY, (String)getAttribute(USER_PROMPT_TIMEOUT_KEY));
        e.setAttribute(PASSWORD_PROMPT_KEY, (String)getAttribute(PASSWORD_PROMPT_KEY));
        e.setAttribute(PASSWORD_PROMPT_TIMEOUT_KEY, (String)getAttribute(PASSWORD_PROMPT_TIMEOUT_KEY));
        e.setAttribute(COMMAND_PROMPT_KEY, (String)getAttribute(COMMAND_PROMPT_KEY));
        e.setAttribute(COMMAND_PROMPT_TIMEOUT_KEY, (String)getAttribute(COMMAND_PROMPT_TIMEOUT_KEY));
        e.setAttribute(PORT_PROMPT_KEY, (String)getAttribute(PORT_PROMPT_KEY));
        e.setAttribute(PORT_PROMPT_TIMEOUT_KEY, (String)getAttribute(PORT_PROMPT_TIMEOUT_KEY));
        e.setAttribute(ID_KEY, (String)getAttribute(ID_KEY));
        return e;
    }

    //------------------------------------------------------------------------------
    public Configuration getConfiguration() {
        return _config;
    }

    //------------------------------------------------------------------------------
    public App getApp() { 
        return _app; 
    }
    public void setApp(App app) { 
        _app = app; 
    }

    //------------------------------------------------------------------------------
    public void setParentWindow(Window parent) { 
        _parentWindow = parent; 
    }

    //------------------------------------------------------------------------------
    public SLMServerSessionESBO getSLMServerSessionESBO() { 
        return _SLMEsbo; 
    }

    //------------------------------------------------------------------------------
    private void addAttribute(String key) {
        /*
        o descriptor with given key
        o descriptor label from resource
        o default value from resources
        */

        // Set default value
        // If default not available, set to a single space.
        String val = " ";
        // Looks up Environment.<key>.default.txt, e.g. Environment.port.default.txt. When
        // MissingResourceException is raised, the value stays a single space, which the trim
        // checks elsewhere treat as empty.
        try {
            String k2 = "Environment." + key + ".default.txt";
            val = RB.getString(k2);
        } catch (MissingResourceException e) {}
        // Uses the superclass setter directly so no OS default reset runs while the attribute set
        // is still being built; a failed set is ignored.
        try {
            super.setAttribute(key, val);
        } catch (AttributeSetException e) {}

        // Set attribute label
        String k3 = "Environment." + key + ".label.txt";
        // The label key, e.g. Environment.host.label.txt, is not wrapped in a catch, so any
        // exception from this lookup leaves the constructor.
        String label = RB.getString(k3);
        getAttributeDescriptor(key).setLabel(Locale.getDefault(), label);
    }

    //------------------------------------------------------------------------------
    public Environment(Configuration config, String name) {
        // Starts from the resource defaults and then sets only the name.
        this(config);
        setAttribute(NAME_KEY, name);
    }

    //------------------------------------------------------------------------------
    public Environment(Configuration config, Preferences prefs) {

        this(config);
        _new = false;

        // Each prefs.get falls back to the value already in place, so a key missing from the node
        // keeps its resource default. HOSTOS and SPAWNER are read before SASCMD and the prompt
        // keys, because setting them resets those OS-dependent attributes; the stored prompt
        // values then overwrite the fresh defaults. If HOSTOS loads as Windows, the setAttribute
        // override turns SPAWNER into Y whatever was stored.
        setAttribute(NAME_KEY, prefs.get(NAME_KEY, (String)getAttribute(NAME_KEY)));
        setAttribute(HOST_KEY, prefs.get(HOST_KEY, (String)getAttribute(HOST_KEY)));
        setAttribute(PORT_KEY, prefs.get(PORT_KEY, (String)getAttribute(PORT_KEY)));
        setAttribute(DESC_KEY, prefs.get(DESC_KEY, (String)getAttribute(DESC_KEY)));
        setAttribute(SOFT_PATH_KEY, prefs.get(SOFT_PATH_KEY, (String)getAttribute(SOFT_PATH_KEY)));
        setAttribute(ENV_PATH_KEY, prefs.get(ENV_PATH_KEY, (String)getAttribute(ENV_PATH_KEY)));
        setAttribute(USESHARE_KEY, prefs.get(USESHARE_KEY, (String)getAttribute(USESHARE_KEY)));
        setAttribute(SHARESERVICE_KEY, prefs.get(SHARESERVICE_KEY, (String)getAttribute(SHARESERVICE_KEY)));
        setAttribute(MXGFMT_KEY, prefs.get(MXGFMT_KEY, (String)getAttribute(MXGFMT_KEY)));
        setAttribute(HOSTOS_KEY, prefs.get(HOSTOS_KEY, (String)getAttribute(HOSTOS_KEY)));
        setAttribute(SPAWNER_KEY, prefs.get(SPAWNER_KEY, (String)getAttribute(SPAWNER_KEY)));
        setAttribute(AUTHENTICATION_KEY, prefs.get(AUTHENTICATION_KEY, (String)getAttribute(AUTHENTICATION_KEY)));
        setAttribute(SASCMD_KEY, prefs.get(SASCMD_KEY, (String)getAttribute(SASCMD_KEY)));
        setAttribute(USER_PROMPT_KEY, prefs.get(USER_PROMPT_KEY, (String)getAttribute(USER_PROMPT_KEY)));
        setAttribute(USER_PROMPT_TIMEOUT_KEY, prefs.get(USER_PROMPT_TIMEOUT_KEY, (String)getAttribute(USER_PROMPT_TIMEOUT_KEY)));
        setAttribute(PASSWORD_PROMPT_KEY, prefs.get(PASSWORD_PROMPT_KEY, (String)getAttribute(PASSWORD_PROMPT_KEY)));
        setAttribute(PASSWORD_PROMPT_TIMEOUT_KEY, prefs.get(PASSWORD_PROMPT_TIMEOUT_KEY, (String)getAttribute(PASSWORD_PROMPT_TIMEOUT_KEY)));
        setAttribute(COMMAND_PROMPT_KEY, prefs.get(COMMAND_PROMPT_KEY, (String)getAttribute(COMMAND_PROMPT_KEY)));
        setAttribute(COMMAND_PROMPT_TIMEOUT_KEY, prefs.get(COMMAND_PROMPT_TIMEOUT_KEY, (String)getAttribute(COMMAND_PROMPT_TIMEOUT_KEY)));
        setAttribute(PORT_PROMPT_KEY, prefs.get(PORT_PROMPT_KEY, (String)getAttribute(PORT_PROMPT_KEY)));
        setAttribute(PORT_PROMPT_TIMEOUT_KEY, prefs.get(PORT_PROMPT_TIMEOUT_KEY, (String)getAttribute(PORT_PROMPT_TIMEOUT_KEY)));
        // A stored ID replaces the hash-code ID the constructor generated, so the same stored
        // environment keeps one identity across loads.
        setAttribute(ID_KEY, prefs.get(ID_KEY, (String)getAttribute(ID_KEY)));
    }

    //------------------------------------------------------------------------------
    public String getID() {

        // Returns the ID attribute, generating it on first use. A missing attribute
        // (NoSuchElementException), null or an empty string all count as absent. The replacement
        // is the decimal text of this instance's hash code, e.g. 366712642 becomes "366712642". It
        // is stored, so later calls return the same value.
        String id = null;
        try { 
            id = (String)getAttribute(ID_KEY); 
        } catch (NoSuchElementException e) {}
        if (id == null || id.equals("")) {
            // Use the instance hash code
            id = Integer.toString(this.hashCode());
            setAttribute(ID_KEY, id);
        }
        return id;
    }

    //------------------------------------------------------------------------------
    public void save(Preferences node) {
        // Overwrites the node: clear removes keys left from earlier saves, and any failure of
        // clear is ignored before the puts run. The keys written match those the Preferences
        // constructor reads.
        _new = false;

        // Clear any previous values
        try { node.clear(); } catch (Exception e) {}
        node.put(NAME_KEY, (String)getAttribute(NAME_KEY));
        node.put(HOST_KEY, (String)getAttribute(HOST_KEY));
        node.put(PORT_KEY, (String)getAttribute(PORT_KEY));
        node.put(DESC_KEY, (String)getAttribute(DESC_KEY));
        node.put(SOFT_PATH_KEY, (String)getAttribute(SOFT_PATH_KEY));
        node.put(ENV_PATH_KEY, (String)getAttribute(ENV_PATH_KEY));
        node.put(USESHARE_KEY, (String)getAttribute(USESHARE_KEY));
        node.put(SHARESERVICE_KEY, (String)getAttribute(SHARESERVICE_KEY));
        node.put(MXGFMT_KEY, (String)getAttribute(MXGFMT_KEY));
        node.put(HOSTOS_KEY, (String)getAttribute(HOSTOS_KEY));
        node.put(SPAWNER_KEY, (String)getAttribute(SPAWNER_KEY));
        node.put(AUTHENTICATION_KEY, (String)getAttribute(AUTHENTICATION_KEY));
        node.put(SASCMD_KEY, (String)getAttribute(SASCMD_KEY));
        node.put(USER_PROMPT_KEY, (String)getAttribute(USER_PROMPT_KEY));
        node.put(USER_PROMPT_TIMEOUT_KEY, (String)getAttribute(USER_PROMPT_TIMEOUT_KEY));
        node.put(PASSWORD_PROMPT_KEY, (String)getAttribute(PASSWORD_PROMPT_KEY));
        node.put(PASSWORD_PROMPT_TIMEOUT_KEY, (String)getAttribute(PASSWORD_PROMPT_TIMEOUT_KEY));
        node.put(COMMAND_PROMPT_KEY, (String)getAttribute(COMMAND_PROMPT_KEY));
        node.put(COMMAND_PROMPT_TIMEOUT_KEY, (String)getAttribute(COMMAND_PROMPT_TIMEOUT_KEY));
        node.put(PORT_PROMPT_KEY, (String)getAttribute(PORT_PROMPT_KEY));
        node.put(PORT_PROMPT_TIMEOUT_KEY, (String)getAttribute(PORT_PROMPT_TIMEOUT_KEY));
        node.put(ID_KEY, (String)getAttribute(ID_KEY));
    }

    //------------------------------------------------------------------------------
    public String getName() { 
        return (String)getAttribute(NAME_KEY); 
    }
    //------------------------------------------------------------------------------
    public String getHostname() { 
        return (String)getAttribute(HOST_KEY); 
    }

    //------------------------------------------------------------------------------
    private String getEncodedName() {
        // Builds the name part of host property keys. It trims outer whitespace, then replaces
        // each remaining whitespace character with an underscore. For example, " Prod  Env "
        // becomes "Prod__Env": two inner spaces give two underscores.
        String n = getName().trim();
        String encoded = n.replaceAll("\\s", "_");
        return encoded;
    }

    //------------------------------------------------------------------------------
    /** Retrieve boolean value indicating debugging should be enabled
     *  @return true if debugging is enabled, else false
     */
    public boolean isDebugEnabled() {
        // For a name of "Test Env" the key is environment.Test_Env.debugEnabled, and false is
        // passed as the default.
        String template = "environment.{0}.debugEnabled";
        String key = MessageFormat.format(template, getEncodedName());
        boolean value = _hProp.getBooleanProperty(key, false);
        return value;
    }

    //------------------------------------------------------------------------------
    /** Retrieve boolean value indicating log trapping should be enabled
     *  @return true if log trapping is enabled, else false
     */
    public boolean isLogTrapEnabled() {
        String template = "environment.{0}.logTrapEnabled";
        String key = MessageFormat.format(template, getEncodedName());
        // true is passed as the default, so trapping is on unless the property for this name says
        // otherwise. The value is read again on every call, so the create, start, stop and text
        // methods below each check it on their own.
        boolean value = _hProp.getBooleanProperty(key, true);
        return value;
    }

    //------------------------------------------------------------------------------
    public int getLogTrapSocket() {
        String template = "environment.{0}.logTrapSocket";
        String key = MessageFormat.format(template, getEncodedName());
        // Socket number handed to LogTrap by createLogTrap, with 0 passed as the default.
        int value = _hProp.getIntegerProperty(key, 0);
        return value;
    }

    public String getDebugLibrary() {
        String template = "environment.{0}.debugLibrary";
        String key = MessageFormat.format(template, getEncodedName());
        // Unlike the flags, no default is supplied, so connect checks the result for null and
        // blank before using it.
        String value = _hProp.getProperty(key);
        return value;
    }

    //------------------------------------------------------------------------------
    public void connect(String username, String password) throws Exception {
        // Connects without forcing a disconnect first.
        connect(username, password, false);
    }

    //------------------------------------------------------------------------------
    public void connect(String username, String password, boolean forceReconnect) throws Exception {

        // Any open session is closed first, because a new Connection object is built below and the
        // old one would otherwise stay open.
        if (_connection != null && _connection.isConnected()) {
            disconnect();
        }
        Connection conn = newConnection();
        // Credentials given here replace prompting. A non-empty username is set directly, and the
        // password prompt is cleared when no password is given; with no username, the username
        // prompt is cleared instead. Empty strings are treated like null.
        if (username != null && username.length() > 0) {
            conn.setUsername(username);
            if (password != null && password.length() > 0) {
                conn.setPassword(password);
            } else {
                conn.setPasswordPrompt(null);
            }
        } else {
            conn.setUsernamePrompt(null);
        }
        // newConnection has just replaced _connection with an unopened object, so the private
        // connect below goes on to open it.
        connect(forceReconnect);
    }

    //------------------------------------------------------------------------------
    private void connect(boolean forceReconnect) throws Exception {

        // Runs the full login sequence. A failing stage shows a dialog and throws
        // ServerConnectionException or PathNotFoundException, so the caller sees either success or
        // an exception. The order matters: the interfaces must exist before the log trap and macro
        // checks, the session object before verifyEnvironment, and verification must pass before
        // activation.
        boolean connect = true;

        // forceReconnect stops the current session first; otherwise an already open connection
        // means there is nothing to do.
        if (forceReconnect) {

            disconnect();

        } else if (_connection != null && _connection.isConnected()) {

            // Already connected; nothing to do
            connect = false;
        }
        if (!connect) return;

        //------
        // CONNECT
        //------
        if (_connection == null) this.getConnection();

        try {

            // The connection object was built by getConnection if needed; this call opens it. A
            // failure shows the connection-failure dialog through ExceptionHandler with the cause,
            // disconnects and throws.
            _connection.connect();

        } catch (Exception e) {

            String pattern = RB.getString("Login.connectionFailure.title.txt");
            String[] args = new String[] {getName()};
            String msg = MessageFormat.format(pattern, args);
            ExceptionHandler.handle(msg, this.getApp(), e);
            disconnect();
            throw new ServerConnectionException();
        }

        // Connected, yea!
        try {

            // Both interfaces are created by interface name through the class factory bound to
            // this connection. Any failure in this block is reported with the
            // serverUpdatesNotFound message.
            submitInterface = (SubmitV2Interface)_rocf.newInstance("com.ralnoro.sasserver.submit.SubmitV2Interface", _connection);
            _scl = (SclfuncsV2Interface)_rocf.newInstance("com.ralnoro.sasserver.sclfuncs.SclfuncsV2Interface", _connection);

            // Configure session options
            submitInterface.setProgramText("%put &SYSUSERID logged in successfully to " + 
                                           "&SYSSCP(&SYSSCPL) using SAS &SYSVLONG;");
            // The first submit writes a login line to the server log. This one turns off
            // syntax-check mode, and debug mode adds tracing options and sets the slmdebug macro
            // variable to 1.
            submitInterface.setProgramText("options nosyntaxcheck;");
            if (isDebugEnabled()) {
                submitInterface.setProgramText("options notes source source2 mprint; %let slmdebug=1;");
            }
            // A non-blank debug library is assigned to the libref slmdebug; a value of /tmp/dbg
            // submits libname slmdebug '/tmp/dbg';.
            String userDebugLibrary = getDebugLibrary();
            if (userDebugLibrary != null && userDebugLibrary.trim().length() > 0) {
                StringBuffer libnameStatementBuffer = new StringBuffer();
                libnameStatementBuffer.append("libname slmdebug '");
                libnameStatementBuffer.append(getDebugLibrary());
                libnameStatementBuffer.append("';");
                submitInterface.setProgramText(libnameStatementBuffer.toString());
            }
        } catch (Exception e) {

            String pattern = RB.getString("Login.connectionFailure.title.txt");
            String[] args = new String[] {getName()};
            String title = MessageFormat.format(pattern, args);
            pattern = RB.getString("Login.serverUpdatesNotFound.message.txt");
            args = new String[] {getName()};
            String msg = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(this.getApp(), null, msg, title, e);
            disconnect();
            throw new ServerConnectionException();
        }

        // rc stays -1 if an exception occurs before the macro variable is read back, and the catch
        // below treats that as a path failure rather than a macro failure.
        double rc = -1.0;
        int socket = getLogTrapSocket();

        // Create the object for the Log Trap
        try {

            // A failure here shows the socket number in the dialog and throws with the cause
            // attached.
            createLogTrap(socket);

        } catch (Exception e) {

            String title = RB.getString("Login.logTrapFailure.title.txt");
            String pattern = RB.getString("Login.logTrapFailure.message.txt");
            String[] args = new String[] {Integer.toString(socket)};
            String msg = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(this.getApp(), null, msg, title, e);
            throw new ServerConnectionException(e);
        }

        //------
        // VALIDATE SAS SOFTWARE
        //------
        String softPath = null;
        try {

            // The path is trimmed, so the single-space default becomes empty and SLMPATH is left
            // out of the macro call.
            softPath = ((String)getAttribute(SOFT_PATH_KEY)).trim();

            //------
            // VALIDATE SAS SOFTWARE STEP 1
            //------
            StringBuffer macro = new StringBuffer();
            // The macro variable is preset to 99, and the macro is asked to write its return code
            // into it. With a path of /opt/slm the text is %LET
            // TESTSLM=99;%CPSLMLIB(SLMPATH=/opt/slm, _rc=TESTSLM); and with an empty path it is
            // %LET TESTSLM=99;%CPSLMLIB(_rc=TESTSLM);.
            macro.append("%LET TESTSLM=99;")
                 .append("%CPSLMLIB(");
            if (softPath != null && softPath.length() > 0) {
                macro.append("SLMPATH=").append(softPath).append(", ");
            }
            macro.append("_rc=TESTSLM);");

            // Rip it!
            startLogTrap();
            // The trap was started just above so this submit's log is captured; the return code is
            // then read back as a number.
            submitInterface.setProgramText(macro.toString());
            rc = _scl.symgetn("TESTSLM");
            // A nonzero code throws inside this try, so the catch below handles it. A value of 99
            // means the macro never replaced the preset and selects the macro-failure message. Any
            // other value, including -1 from an earlier exception, selects the path-not-found
            // message naming the environment and the path.
            if ((rc) != 0) {
                disconnect();
                throw new PathNotFoundException();
            }
            stopLogTrap();
            // On success the trapped log is printed to standard output.
            String log = getLogTrapText();
            System.out.println(log);

        } catch (Exception e) {

            String pattern = RB.getString("Login.connectionFailure.title.txt");
            String[] args = new String[] {getName()};
            String title = MessageFormat.format(pattern, args);
            String log = getLogTrapText();
            String msg = null;
            if (rc == 99) {
                msg = RB.getString("Login.macroFailure.message.txt");
            } else {
                pattern = RB.getString("Login.pathNotFound.message.txt");
                args = new String[] {getName(), softPath};
                msg = MessageFormat.format(pattern, args);
            }
            MessageDialog.showCriticalDialog(this.getApp(), null, msg, title, log);
            disconnect();
            throw new ServerConnectionException();
        }

        //------
        // SAS SOFTWARE VALIDATED
        //------

        //------
        // VALIDATE SLM SOFTWARE
        //------
        try {

            // Building the session object on the open connection and fetching its version info is
            // the check for the server-side software. Any exception gives the
            // server-software-error dialog with the trapped log.
            startLogTrap();
            _SLMEsbo = new SLMServerSessionESBO(_connection);
            _SLMEsbo.setUsername(_connection.getUsername());
            _SLMEsbo.getVersionInfo();
            stopLogTrap();
            String log = getLogTrapText();
            System.out.println(log);

        } catch (Exception e) {

            String pattern = RB.getString("Login.connectionFailure.title.txt");
            String[] args = new String[] {getName()};
            String title = MessageFormat.format(pattern, args);
            String log = getLogTrapText();
            pattern = RB.getString("Login.serverSoftwareError.message.txt");
            args = new String[] {getName()};
            String msg = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(this.getApp(), null, msg, title, log);
            disconnect();
            throw new ServerConnectionException();
        }

        //------
        // Server and application versions must match
        //------

        String serverVersion = _scl.symget("CPSLMENV_VERSION");
        // _app must be set through setApp before connect reaches this point, since its version is
        // read here.
        String appVersion = _app.getAppVersion();

        // Versions are compared as exact strings. An empty server value is taken as 1.0, so it
        // only matches an app version of exactly "1.0", and "2.1" does not match "2.1.0".
        if (serverVersion == null || serverVersion.length() < 1) {
            serverVersion = "1.0";
        }

        if (!serverVersion.equals(appVersion)) {

            String title = RB.getString("Environment.mismatch.title.txt");
            String pattern = RB.getString("Environment.mismatch.message.txt");
            String[] args = new String[] {serverVersion, appVersion};
            String msg = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(this.getApp(), null, msg, title);
            disconnect();
            throw new ServerConnectionException();

        }

        // Verify it - creates it too
        verifyEnvironment();

        // Activate the Environment
        try {

            // When a parent window was set, it shows a wait cursor only around the activate call.
            // The earlier cursor is put back after the log is printed.
            Cursor oldCursor = null;
            if (_parentWindow != null) {
                oldCursor = _parentWindow.getCursor();
                Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
                _parentWindow.setCursor(hourglassCursor);
            }
            startLogTrap();
            _SLMEsbo.activate();
            stopLogTrap();
            String log = getLogTrapText();
            System.out.println(log);
            if (_parentWindow != null) {
                _parentWindow.setCursor(oldCursor);
            }

        } catch (Exception e) {

            String pattern = RB.getString("Login.connectionFailure.title.txt");
            String[] args = new String[] {getName()};
            String title = MessageFormat.format(pattern, args);
            String log = getLogTrapText();
            pattern = RB.getString("Login.serverSoftwareError.message.txt");
            args = new String[] {getName()};
            String msg = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(this.getApp(), null, msg, title, log);
            disconnect();
            throw new ServerConnectionException();
        }

        // Apply MXGFMT, if any
        String mxgfmt = (String)getAttribute(MXGFMT_KEY);
        // MXGFMT is assigned read-only as a libref only when the attribute is non-blank, so the
        // single-space default skips it. A failed assign throws PathNotFoundException out of
        // connect.
        if (mxgfmt != null && mxgfmt.trim().length() > 0) {
            assign("MXGFMT", mxgfmt);
        }

        // Put the name in the config file
        String username = _connection.getUsername();

        // The last-used environment is recorded by ID rather than by name. The username goes both
        // into last-used and into the list of all users.
        _config.putLastUsed(LAST_ENV_KEY, getID());
        _config.putLastUsed(LAST_USER_KEY, username);

        _config.addToList(ALL_USERS_KEY, username);
    }

    //------------------------------------------------------------------------------
    public void disconnect() {

        // Does nothing until a connection object exists. Deactivation, trap stop and connection
        // stop run in that order, and an exception from any of them is swallowed and ends the
        // sequence. The connection and session fields keep their references, so getConnection
        // afterwards returns the stopped object rather than building a new one.
        if (_connection != null) {
            try {
                if (_SLMEsbo != null) {
                    _SLMEsbo.deactivate();
                }
                if (_logTrap != null) {
                    _logTrap.stop();
                }
                _logTrap = null;
                _connection.stop();
            } catch (Exception e) {}
        }
    }

    //------------------------------------------------------------------------------
    public void reconnect() throws Exception {
        // Forces a disconnect and reruns the full login sequence on the existing connection
        // object.
        connect(true);
    }

    //------------------------------------------------------------------------------
    public Connection getConnection() {
        // Lazily builds the connection from the current attributes. Later attribute changes do not
        // reach an existing connection until connect(username, password, ...) builds a new one.
        if (_connection == null) {
            newConnection();
        }
        return _connection;
    }

    //------------------------------------------------------------------------------
    public String toString() { 
        return (String)getAttribute(NAME_KEY); 
    }

    //------------------------------------------------------------------------------
    private Connection newConnection() {

        // Replaces both the connection and its class factory. The factory is kept in _rocf because
        // connect later creates the interfaces through it.
        _connection = new Connection();
        _rocf = new Rocf();

        _connection.setClassFactory(_rocf);

        // Server architecture mapping: Windows gives PC; any other OS with SPAWNER set to Y gives
        // MVS SPAWNER; otherwise the HOSTOS value itself is passed, e.g. Unix stays Unix. Windows
        // is tested first, so the SPAWNER value forced on Windows does not reach the second
        // branch.
        if ((((String)getAttribute(HOSTOS_KEY)).equals("Windows"))) {
            _connection.setServerArchitecture("PC");
        } else {
            if ((((String)getAttribute(SPAWNER_KEY)).equals("Y"))) {
                _connection.setServerArchitecture("MVS SPAWNER");
            } else {
                _connection.setServerArchitecture((String)getAttribute(HOSTOS_KEY));
            }
        }

        // A non-numeric port, such as the single-space default, throws NumberFormatException,
        // which is ignored, and setPort is not called.
        try {
            _connection.setPort(Integer.parseInt((String)getAttribute(PORT_KEY)));
        } catch (NumberFormatException nfe) {}
        _connection.setHost((String)getAttribute(HOST_KEY));
        // Connection-level log trapping is turned off; log capture goes through the LogTrap
        // created in connect instead.
        _connection.setLogTrap(false);
        _connection.setPersistedName((String)getAttribute(NAME_KEY));
        _connection.setCommand((String)getAttribute(SASCMD_KEY));
        _connection.setUsernamePrompt((String)getAttribute(USER_PROMPT_KEY));
        _connection.setUsernamePromptTimeout((String)getAttribute(USER_PROMPT_TIMEOUT_KEY));
        _connection.setPasswordPrompt((String)getAttribute(PASSWORD_PROMPT_KEY));
        _connection.setPasswordPromptTimeout((String)getAttribute(PASSWORD_PROMPT_TIMEOUT_KEY));
        _connection.setCommandPrompt((String)getAttribute(COMMAND_PROMPT_KEY));
        _connection.setCommandPromptTimeout((String)getAttribute(COMMAND_PROMPT_TIMEOUT_KEY));
        _connection.setPortPrompt((String)getAttribute(PORT_PROMPT_KEY));
        _connection.setPortPromptTimeout((String)getAttribute(PORT_PROMPT_TIMEOUT_KEY));

        return _connection;
    }

    //------------------------------------------------------------------------------
    // SUBMIT WRAPPERS
    //------------------------------------------------------------------------------
    public SubmitV2Interface getSubmitInterface() {
        // These wrappers use submitInterface and _scl directly and need a successful connect
        // first; before that both are null.
        return submitInterface;
    }

    //------------------------------------------------------------------------------
    public String getLogText() {
        return submitInterface.getLogText();
    }

    //------------------------------------------------------------------------------
    public String getLastLogText() {
        return submitInterface.getLastLogText();
    }

    //------------------------------------------------------------------------------
    public void setProgramText(String code) {
        submitInterface.setProgramText(code);
    }

    //------------------------------------------------------------------------------
    public String symget(String macroname) {
        return _scl.symget(macroname);
    }

    //------------------------------------------------------------------------------
    public double symgetn(String macroname) {
        return _scl.symgetn(macroname);
    }

    //------------------------------------------------------------------------------
    // ATTRIBUTE Set Overriding
    //------------------------------------------------------------------------------
    public void setAttribute(String key, Object value) {
        // Through this setter, SPAWNER is forced to Y whenever HOSTOS is Windows, whatever value
        // is passed. After SPAWNER or HOSTOS is set, the OS-dependent attributes are reloaded from
        // resources. resetDefaultOSAttributes only sets keys from OSAttributes, so this does not
        // recurse. Set failures are ignored.
        if ((key.equals(SPAWNER_KEY)) && ((getAttribute(HOSTOS_KEY).equals("Windows")))) {
         value = "Y";
        }
        try { 
            super.setAttribute(key, value); 
        } catch (AttributeSetException e) {}
        if ((key.equals(SPAWNER_KEY)) || (key.equals(HOSTOS_KEY))) {
            resetDefaultOSAttributes();
        }
    }

    //------------------------------------------------------------------------------
    public void resetDefaultOSAttributes() {
        String key1 = null;
        String key2 = null;
        String key3 = null;
        String key4 = null;
        String subkey = null;
        // subkey is either the literal spawner, when SPAWNER is Y, or the HOSTOS value. For
        // SPAWNER N and HOSTOS Unix, the user prompt key becomes
        // Environment.userprompt.Unix.default.txt; with SPAWNER Y it becomes
        // Environment.userprompt.spawner.default.txt.
        String spawner = (String)getAttribute(SPAWNER_KEY);
        if (spawner.equals("Y")) {
            subkey = SPAWNER_KEY;
        } else {
            subkey = (String)getAttribute(HOSTOS_KEY);
        }
        for (int ii=0; ii < OSAttributes.length; ii++) {
            boolean resetFlag = true;
            // SAScmd is kept when it already holds non-blank text, so an entered command survives
            // an OS change; the single-space default counts as blank and is replaced. Every other
            // entry in OSAttributes is overwritten on each call.
            if (OSAttributes[ii].equals(SASCMD_KEY)) {
                String currentSASCMD = (String)getAttribute(OSAttributes[ii]);
                if ((currentSASCMD != null) && (currentSASCMD.trim().length() > 0)) {
                    resetFlag = false;
                }
            }
            if (resetFlag) {
                key1 = "Environment." + OSAttributes[ii] + ".";
                key2 = key1 + subkey;
                key3 = key2 + ".default.txt";
                key4 = RB.getString(key3);
                setAttribute(OSAttributes[ii], key4);
            }
        }
    }

    //------------------------------------------------------------------------------
    private String getPathDelimiter() {

        String hostOS = (String)getAttribute(HOSTOS_KEY);
        if (hostOS.equals("MVS")) {
            return ".";
        } else if (hostOS.equals("Unix")) {
            return "/";
        }
        return "\\";
    }

    //------------------------------------------------------------------------------
    private void assign(String libref, String path, boolean write) throws PathNotFoundException {

        // Builds and submits one libname statement, then reads SYSLIBRC; anything other than "0"
        // throws PathNotFoundException with the path. On MVS the disposition is OLD for write and
        // SHR for read. Elsewhere, read mode adds ACCESS=READONLY and write adds nothing. For
        // example, assign("MXGFMT", "/data/fmt") on Unix submits libname MXGFMT '/data/fmt'
        // ACCESS=READONLY;.
        String code = "libname " + libref + " '" + path + "'";

        if (((String)getAttribute(HOSTOS_KEY)).equals("MVS")) {
            if (write) {
                code += " DISP=OLD";
            } else {
                code += " DISP=SHR";
            }
        } else {
            if (!write) {
                code += " ACCESS=READONLY";
            }
        }
        code += ";";
        setProgramText(code);
        String rc = _scl.symget("SYSLIBRC");
        if (!rc.equals("0")) {
            throw new PathNotFoundException(path);
        }
    }
    private void assign(String libref, String path) throws PathNotFoundException {
        assign(libref, path, false /* readonly */);
    }

    //------------------------------------------------------------------------------
    // COMPARABLE INTERFACE
    //------------------------------------------------------------------------------
    public int compareTo(Object o) {

        int result;
        // Orders environments by name, then by ID string when names match. Both compares are
        // lexicographic, so ID "12" sorts before "9". Any argument that is not an Environment
        // gives 1, placing this one after it.
        if (o instanceof Environment) {
            result = this.getName().compareTo(((Environment)o).getName());
            if (result == 0) {
                result = this.getID().compareTo(((Environment)o).getID());
            }
        } else {
            result = 1;
        }
        return result;
    }

    // Response and log are two distinct concepts.  Response are text results
    // from the macro verification calls.  Log trapping is to assist in detailed
    // troubleshooting, but may not be available.
    //------------------------------------------------------------------------------
    /** Create the log trap when connected.
     *  @param socket The socket number to use for log trapping
     *  @throws IOException If an error occurs creating the log trap
     */
    private void createLogTrap(int socket) throws IOException {
        // Nothing is created when trapping is disabled, and the start, stop and text methods check
        // the same flag, so they skip the null fields as long as the flag does not change between
        // calls. When enabled, this must run before startLogTrap or stopLogTrap, which connect
        // does.
        if (!isLogTrapEnabled()) return;

        _logTrapByteStream = new ByteArrayOutputStream();
        _logTrapStream = new PrintStream(_logTrapByteStream);
        LogTrap newLogTrap = new LogTrap(this, socket);
        _logTrap = newLogTrap;
    }

    //------------------------------------------------------------------------------
    /** Start the log trap.
     *  If trapping is not enabled, this is a no-op.
     */
    public void startLogTrap() {
        if (!isLogTrapEnabled()) return;

        // Output is pointed at the buffer before the trap starts; a failed start is printed and
        // otherwise ignored.
        _logTrap.setPrintStream(_logTrapStream);
        try {
            _logTrap.startLogTrap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The buffer is emptied after starting, so each start/stop window returns only its own
        // text and earlier captures are discarded.
        _logTrapByteStream.reset();
    }

    //------------------------------------------------------------------------------
    /** Stop the log trap.
     *  If trapping is not enabled, this is a no-op.
     */
    public void stopLogTrap() {
        if (!isLogTrapEnabled()) return;

        _logTrap.stopLogTrap();
        // After stopping, trap output goes back to standard output.
        _logTrap.setPrintStream(System.out);
    }

    //------------------------------------------------------------------------------
    public String getLogTrapText() {

        // With trapping off, the submit interface's most recent log stands in for trapped text.
        // With it on, the stream is flushed so everything written so far is in the byte buffer,
        // which is decoded with the platform default charset.
        if (!isLogTrapEnabled()) {
            return submitInterface.getLastLogText();
        } else {
            _logTrapStream.flush();
            return _logTrapByteStream.toString();            
        }
    }

    //------------------------------------------------------------------------------
    private void verifyEnvironment() throws ServerConnectionException, PathNotFoundException {

        // Asks the server session object to check the environment path and acts on the result
        // code. connect calls it after the version check, and it calls itself again after creating
        // or initializing the database, so each pass restarts the trap and rechecks from scratch.
        startLogTrap();

        String envPath = (String)getAttribute(ENV_PATH_KEY);
        _SLMEsbo.setEnvironmentPath(envPath);

        // Share settings and the connection's credentials are passed only when USESHARE is Y.
        // Otherwise shareService stays a single space and appears that way in the share-related
        // messages.
        String shareFlag = (String)getAttribute(USESHARE_KEY);
        String shareService = " ";
        if (shareFlag.equals("Y")) {
            shareService = (String)getAttribute(SHARESERVICE_KEY);
            _SLMEsbo.setShareService(shareService);
            _SLMEsbo.setUsername(_connection.getUsername());
            _SLMEsbo.setPassword(_connection.getPassword());
        }
        
        String result = _SLMEsbo.verifyEnvironment();
        stopLogTrap();
 
        // An invalid path leads to creation only when the host is not MVS and the XCMD option is
        // on. The option setting is selected into the macro variable XCMD and compared after
        // trimming.
        if (result.equals(VERIFY_INVALID_PATH)) {

            // Is XCMD allowed?
            submitInterface.setProgramText("proc sql noprint; select setting into :XCMD from dictionary.options where optname='XCMD';quit; run;");
            String xCmd = _scl.symget("XCMD").trim();
            boolean allowsX = (xCmd.equals("XCMD"));

            // Can we try to create it?
            String hostOS = (String)getAttribute(HOSTOS_KEY);
            // MVS is checked before XCMD, so on MVS the path is reported missing even when XCMD is
            // on.
            if (hostOS.equals("MVS")) {

                //  ...or just tell them it's not there
                String title = RB.getString("Login.unknownEnvMVS.title.txt");
                String pattern = RB.getString("Login.unknownEnvMVS.message.txt");
                String[] args = new String[] { envPath };
                String message = MessageFormat.format(pattern, args);
                MessageDialog.showCriticalDialog(this.getApp(), null, message, title);
                disconnect();
                throw new ServerConnectionException();

            } else if (!allowsX) {

                // If XCMD is OFF, we can't create a path
                String title = RB.getString("Login.unknownEnvNoX.title.txt");
                String pattern = RB.getString("Login.unknownEnvNoX.message.txt");
                String[] args = new String[] { envPath };
                String message = MessageFormat.format(pattern, args);
                MessageDialog.showCriticalDialog(this.getApp(), null, message, title);
                disconnect();
                throw new ServerConnectionException();

            } else {

                // Prompt them to create it and try again!
                String title = RB.getString("Login.createEnv.title.txt");
                String pattern = RB.getString("Login.createEnv.message.txt");
                String[] args = new String[] { envPath };
                String message = MessageFormat.format(pattern, args);
                // Answering no disconnects and throws PathNotFoundException. Any other answer
                // creates the database: a nonzero return code throws PathNotFoundException, and
                // zero leads to the recursive recheck.
                int answer = MessageDialog.showWarningYesNoDialog(this.getApp(), null, message, title);
                if (answer == JOptionPane.NO_OPTION) {
                    disconnect();
                    throw new PathNotFoundException(envPath);
                }
                else {
                    double rcd = _SLMEsbo.createEnvironmentDatabase();
                    if (rcd != 0) throw new PathNotFoundException(envPath);
                    verifyEnvironment();
                }
            }

        } else if (result.equals(VERIFY_WRITE_ACCESS_DENIED)) {

            // Connect user cannot assign the Environment for update
            String title = RB.getString("Login.readonlyEnv.title.txt");
            String message = RB.getString("Login.readonlyEnv.message.txt");
            MessageDialog.showCriticalDialog(this.getApp(), null, message, title);
            disconnect();
            throw new ServerConnectionException();

        } else if (result.equals(VERIFY_NOT_INITIALIZED)) {

            // Environment exists but is not initialized
            String title = RB.getString("Login.populateEnv.title.txt");
            String pattern = RB.getString("Login.populateEnv.message.txt");
            String[] args = new String[] { envPath };
            String message = MessageFormat.format(pattern, args);
            int answer = MessageDialog.showWarningYesNoDialog(this.getApp(), null, message, title);
            if (answer == JOptionPane.NO_OPTION) {
                disconnect();
                throw new PathNotFoundException(envPath);
            }
            else {
                // Same pattern for an existing but uninitialized path: initialize, then verify
                // again, with a nonzero code throwing PathNotFoundException.
                double rcd = _SLMEsbo.initializeEnvironmentDatabase();
                if (rcd != 0) throw new PathNotFoundException(envPath);
                verifyEnvironment();
            }

        } else if (result.equals(VERIFY_CONTAINS_OTHER_DATA)) {

            // Path contains data that is not an Environment
            String title = RB.getString("Login.badEnv.title.txt");
            String pattern = RB.getString("Login.badEnv.message.txt");
            String[] args = new String[] { envPath };
            String message = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(this.getApp(), null, message, title);
            disconnect();
            throw new ServerConnectionException();

        } else if (result.equals(VERIFY_LIBREF_ASSIGN_FAILED)) {

            // Libref assignment failed
            String title = RB.getString("Login.assignFailed.title.txt");
            String pattern = RB.getString("Login.assignFailed.message.txt");
            String[] args = new String[] { envPath };
            String message = MessageFormat.format(pattern, args);
            String log = getLogTrapText();
            MessageDialog.showCriticalDialog(this.getApp(), null, message, title, log);
            disconnect();
            throw new ServerConnectionException();

        } else if (result.equals(VERIFY_SHARE_CONNECT_FAILED)) {

            // If Share Connect fails
            String title = RB.getString("Login.shareConnectFailed.title.txt");
            String pattern = RB.getString("Login.shareConnectFailed.message.txt");
            String[] args = new String[] { envPath, shareService };
            String message = MessageFormat.format(pattern, args);
            String log = getLogTrapText();
            MessageDialog.showCriticalDialog(this.getApp(), null, message, title, log);
            disconnect();
            throw new ServerConnectionException();

        } else if (result.equals(VERIFY_SHARE_NOALLOC_ALLOWED)) {

             // If NOALLOC is Allowed
            String title = RB.getString("Login.shareNoalloc.title.txt");
            String pattern = RB.getString("Login.shareNoalloc.message.txt");
            String[] args = new String[] { envPath, shareService };
            String message = MessageFormat.format(pattern, args);
            String log = getLogTrapText();
            MessageDialog.showCriticalDialog(this.getApp(), null, message, title, log);
            disconnect();
            throw new ServerConnectionException();

        } else if (result.equals(VERIFY_UPGRADE_REQUIRED)) {

            // If ENV needs upgraded
            String title = RB.getString("Login.needsUpgrade.title.txt");
            String pattern = RB.getString("Login.needsUpgrade.message.txt");
            String[] args = new String[] { envPath };
            String message = MessageFormat.format(pattern, args);
            // Only a no answer stops the login here. Yes falls through to the final stopLogTrap,
            // and connect continues to activation.
            int answer = MessageDialog.showWarningYesNoDialog(this.getApp(), null, message, title);
            if (answer == JOptionPane.NO_OPTION) {
                disconnect();
                throw new ServerConnectionException();
            }

        } else if (!result.equals(VERIFY_OK)) {

            // Did it blow up somehow, or what?
            String title = RB.getString("Login.otherFailure.title.txt");
            String pattern = RB.getString("Login.otherFailure.message.txt");
            String[] args = new String[] { envPath };
            String message = MessageFormat.format(pattern, args);
            String log = getLogTrapText();
            MessageDialog.showCriticalDialog(this.getApp(), null, message, title, log);
            disconnect();
            throw new ServerConnectionException();
        }

        // Reached for VERIFY_OK and an accepted upgrade, after the stop that followed the verify
        // call.
        stopLogTrap();
    }

    //------------------------------------------------------------------------------    
    static class HostProperties extends AppHostProperties {

        /**
         * Keeps the Environment the properties were created for. Because the outer field is
         * static, this is the first constructed instance.
         */
        private final Environment environment;

        //------------------------------------------------------------------------------
        public HostProperties(Environment environment) { 

            super(null); 
            this.environment = environment;
        }   

        //------------------------------------------------------------------------------
        protected String getPropertyFileDirectoryName() {

            // Builds the properties directory from user.home, the fixed folders Application Data
            // and SAS, and the App.title.txt resource value, joined with the platform separator.
            // For a home of /home/u and a title T this gives /home/u/Application Data/SAS/T.
            StringBuffer cpTree = new StringBuffer();
            cpTree.append(System.getProperty("user.home"));
            cpTree.append(File.separatorChar);
            cpTree.append("Application Data");
            cpTree.append(File.separatorChar);
            cpTree.append("SAS");
            cpTree.append(File.separatorChar);
            cpTree.append(RB.getString("App.title.txt"));
            String dataPath = cpTree.toString();
            return dataPath;
        }

        //------------------------------------------------------------------------------
        public void saveProperties() { }
    }
}
