package com.ralnoro.solutions.status;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.commons.util.SASLegalNotices;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.config.locator.LookupException;
import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.events.EventFactory;
import com.ralnoro.services.events.EventInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SummaryDataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.Version;
import com.ralnoro.solutions.mail.Mail;
import com.ralnoro.solutions.security.dto.ProductDTO;
import com.ralnoro.solutions.security.dto.SiteDTO;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.status.i18n.RB;
import com.ralnoro.solutions.util.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.dgc.VMID;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Logs information about parts of the SAS Application Server in an HTML or
 * plain-text document. This class can be run from the command line or called
 * from your application.
 * </p>
 * <h2>Command Line Usage</h2>
 * </p> <code><b>
 * java com.ralnoro.solutions.status.SiteStatus [options]</b></code>
 * </p>
 * The options are listed below. Any string arguments to an option must not
 * contain spaces and be passed without quotes.
 * </p>
 * <ul>
 * <li><i>-file [pathname]</i> Specifies the full pathname to the file that will
 * be generated. If a pathname is not specified, a file named
 * {@link #LOG_FILE_PREFIX}&lt;<i>DateTime</i>&gt;{@link #LOG_FILE_HTML_EXT}
 * will be written to the current working directory.</li>
 * <li><i>-help | -h</i> Displays usage information for this class.</li>
 * <li><i>-html</i> Generates the file in HTML; this is the default.</li>
 * <li><i>-nohtml | -text</i> Generates the file in plain text.</li>
 * <li><i>-noc | -nocontent</i> Does not log configured content such as
 * repositories, themes, stored processes and content types. Use this option if
 * you have a large number of repositories or other content, decreasing the
 * time to generate the report.</li>
 * <li><i>-nolog</i> Does not generate the report. This option cannot be
 * combined with -file or -send.</li>
 * <li><i>-send [emailToList]</i> Sends an email containing the logged
 * information as the body instead of writing it to a file. If no ToList is
 * specified, the property named Email.AdminEmailAddress in the
 * ApplicationConfiguration of Solutions Common is used. If using this option,
 * SMTP must be configured properly in the ApplicationConfiguration. You can
 * specify a space-separated emailToList as long as you put the list in quotes
 * when running from the command line.</li>
 * <li><i>-time | -t</i> Displays the last time the server was started.</li>
 * <li><i>-users | -u</i> Displays a sorted list of users logged onto the
 * system.</li>
 * <li><i>-v | -verbose</i> Displays progress information.</li>
 * </ul>
 * <h2>Examples</h2> <code><b>java SiteStatus</b></code>
 * </p> Logs information in an HTML document to the current working directory.
 * </p> <code><b>java SiteStatus -text -file c:\tmp\status.log -v</b></code>
 * </p> Prints progress information to the console and logs information in plain
 * text to the file.
 * </p> <code><b>java SiteStatus -nolog -users</b></code>
 * </p> Lists all users logged onto the system.
 *
 */
public class SiteStatus {
   private static final String RB_KEY = "SiteStatus.";
   
   /** The prefix used for the log file name if no file name is supplied. */
   private static final String LOG_FILE_PREFIX = "status";

   /** The extension used for the log file name when logging in HTML. */
   private static final String LOG_FILE_HTML_EXT = ".html";

   /** The extension used for the log file name when logging in text. */
   private static final String LOG_FILE_TEXT_EXT = ".txt";

   /**
    * The error count digit mask.
    * 
    * @see #getErrorCountString()
    */
   private static final String ERROR_DIGITS = "000";

   private static final int MAX_USER_WIDTH = 30;
   private static final int MAX_LINE_WIDTH = 79;

   private static final String DISPLAY_NAME = 
      "SAS Solutions Services SiteStatus v";

    /**
     * The Logger instance to log errors and debugging information.
     */
    private Logger logger;

    /**
     * Whether we have debugging on. This is retrieved from the logger instance.
     */
    private boolean debugEnabled;

    /**
     * Set to true if we should copy the log information to the console.
     */
    private boolean verbose;

    /** Set to <code>true</code> if we should include content in the report. */
    private boolean includeContent;

    /** Whether to log the status information to a file. */
    private boolean logToFile;

    /** Set to <code>true</code> if we should send the output in an email. */
    private boolean sendEmail;

    /**
     * Set to <code>true</code> if we should generate HTML. Otherwise we
     * generate plain text.
     */
    private boolean htmlFormatted;

    /**
     * The number of errors encountered, such as null objects. This value should
     * be 0 if the report completes successfully.
     */
    private int errorCount;

    /** The locale to use for log information. */
    private Locale locale;

    /** The report instance. */
    private StatusReportInterface report;

    /**
     * A report section to put errors in. The presence of this report indicates
     * there were errors; the report is only logged if there are errors.
     */
    private StatusReportSection reportingErrors;

    /** The full path to the log file, including the filename. */
    private String logFilePath;
    
    /** The list of email addresses to send the status data to. */
    private String emailList;

    /** Constructs a SiteStatus with default values. */
    public SiteStatus() {
        logger = Logger.getLogger(getClass());
        debugEnabled = logger.isDebugEnabled();
        setIncludeContent(true);
    }

    /**
     * Sets the Locale, used for identifying text for different languages.
     * 
     * @param locale
     *            <code>java.util.Locale</code> to use for log information
     * @see Locale
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Sets the Locale for a country, used for identifying text for different
     * languages.
     * <UL>
     * <LI>The format is "<language> or <language>_<country>
     * <LI>For example, "en_US" specifies English (lowercase) and "US" (country
     * identifier).
     * <LI>If no locale is specified, the default locale for the java VM is used
     * <LI>(see java.util.Locale for details).
     * </UL>
     * 
     * @param localeName
     *            the <code>String</code> designating country and/or language.
     */
    public void setLocale(String localeName) {
        this.locale = Utils.getLocaleFromString(localeName);
    }

    /**
     * Gets the set locale.
     * 
     * @return the set <code>Locale</code>. If no <code>Locale</code> is set
     *         (<code>null</code>), the default <code>Locale</code> is
     *         returned.
     */
    public Locale getLocale() {
        return (locale != null) ? locale : Locale.getDefault();
    }

    /**
     * Sets whether to copy the report information to standard out as it is
     * logged. The default is <code>false</code>.
     * 
     * @param verbose
     *            <code>true</code> to echo the log; otherwise,
     *            <code>false</code>
     */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * Returns whether to copy the report information to standard out as it is
     * logged.
     * 
     * @return <code>true</code> if should echo the log; otherwise,
     *         <code>false</code> (default)
     */
    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Sets whether to include repositories, themes, stored processes and
     * content types in the report. By default, this value is
     * <code>true</code>.
     * 
     * @param includeContent
     *            <code>true</code> to include content information;
     *            <code>false</code> skips the logging of content
     */
    public void setIncludeContent(boolean includeContent) {
        this.includeContent = includeContent;
    }

    /**
     * Returns whether to include repositories, themes, stored processes and
     * content types in the report. By default, this value is
     * <code>true</code>.
     * 
     * @return <code>true</code> if content information is included (default);
     *         <code>false</code> if it should not be logged
     */
    public boolean isIncludeContent() {
        return includeContent;
    }

    /**
     * Sets whether to log the status information to a file. 
     * 
     * @param logToFile
     *            <code>true</code> logs information to a file; 
     *            <code>false</code> skips logging the file
     */
    public void setLogToFile(boolean logToFile) {
        this.logToFile = logToFile;
    }

    /**
     * Returns whether to log the status information to a file.
     * 
     * @return <code>true</code> if information will be logged to a file;
     *         <code>false</code> if it should not be logged to a file
     */
    public boolean isLogToFile() {
        return logToFile;
    }

    /**
     * Sets whether to send the report information in an email. By default, this
     * value is <code>false</code>.
     * 
     * @param sendEmail
     *            <code>true</code> to send an email; <code>false</code> skips
     *            sending the email
     */
    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    /**
     * Returns whether to send the report information in an email. By default,
     * this value is <code>false</code>.
     * 
     * @return <code>true</code> if an email will be sent; <code>false</code>
     *         if it should not be sent
     */
    public boolean isSendEmail() {
        return sendEmail;
    }

    /**
     * Sets whether the report information should be generated in HTML. Pass
     * <code>true</code> for HTML or <code>false</code> for plain text.
     * 
     * @param htmlFormatted
     *            <code>true</code> to generate HTML; <code>false</code> to
     *            generate plain text
     */
    public void setHtmlFormatted(boolean htmlFormatted) {
        this.htmlFormatted = htmlFormatted;
    }

    /**
     * Returns whether HTML is being generated instead of plain text.
     * 
     * @return <code>true</code> if the report is being generated in HTML;
     *         <code>false</code> if plain text is generated
     */
    public boolean isHtmlFormatted() {
        return htmlFormatted;
    }

    /**
     * Increases the error count by one.
     * 
     * @return the current number of errors
     */
    public int incrementErrorCount() {
        this.errorCount += 1;
        return errorCount;
    }

    /**
     * Increases the error count by one and returns it as a 3-digit
     * <code>String</code> with leading zeros.
     * 
     * @return the error count in String format
     */
    public String getErrorCountString() {
        // Each call increases the error count, so the label is also a count of errors. For
        // example, the third call returns "003". Counts above 999 print in full with no
        // truncation.
        int count = incrementErrorCount();
        DecimalFormat df = new DecimalFormat(ERROR_DIGITS);
        return df.format(count);
    }

    /**
     * Returns the error count.
     * 
     * @return the current error count
     * @see #incrementErrorCount()
     */
    public int getErrorCount() {
        return this.errorCount;
    }

    /** Sets the error count back to 0. */
    public void resetErrorCount() {
        this.errorCount = 0;
    }

    /**
     * Sets the report instance.
     * 
     * @param report
     *            the report to generate the data in
     */
    public void setReport(StatusReportInterface report) {
        this.report = report;
    }

    /**
     * Returns the current report instance.
     * 
     * @return the report being used to log information
     */
    public StatusReportInterface getReport() {
        return report;
    }

    /**
     * Sets the absolute pathname to the log file to which the status data will
     * be written.
     * 
     * @param path
     *            the absolute path to the log file, including the file name
     */
    public void setLogFilePath(String path) {
        this.logFilePath = path;
    }

    /**
     * Returns the absolute pathname to the log file.
     * 
     * @return the log file path
     */
    public String getLogFilePath() {
        return logFilePath;
    }
    
    /**
     * Sets the list of email addresses to send the status data to.
     * @param emailList the list of email addresses to send to
     */
    public void setEmailList(String emailList) {
       this.emailList = emailList;
    }
    
    /**
     * Returns the list of email addresses to send the status data to.
     * @return the emailList the list of email addresses
     */
    public String getEmailList() {
       return emailList;
    }

    /**
     * Adds a reporting error to report. Note that this method does not increase
     * the error count. Consider using a
     * {@link #getErrorCountString() error count identifier} on the string that
     * is passed to this method.
     * 
     * @param activity
     *            the activity that failed
     * @param e
     *            the <code>Throwable</code> whose message will be reported
     * @see #addReportingError(String, Throwable, String)
     */
    public void addReportingError(String activity, Throwable e) {
        addReportingError(activity, e, null);
    }

    /**
     * Adds a reporting error to report. Note that this method does not increase
     * the error count. Consider using {@link #incrementErrorCount()} or a
     * {@link #getErrorCountString() error count identifier} on the string that
     * is passed to this method.
     * 
     * @param activity
     *            the activity that failed
     * @param e
     *            the <code>Throwable</code> whose message will be reported
     * @param explanation
     *            additional text to add for an explanation
     */
    public void addReportingError(String activity, Throwable e,
            String explanation) {
        final String COLON = ":";
        // The errors section is created lazily, so it exists only once an error has been added;
        // log() relies on this to decide whether the section is shown.
        if (reportingErrors == null) {
            initReportingErrorsSection();
        }
        String em = e.getMessage();
        // The message is split at its first colon into an exception part and a message part, for
        // example "LookupException: not found" gives "LookupException" and "not found". With no
        // colon, the whole trimmed text is the exception part and the message part stays empty.
        // The message from getMessage() must not be null here.
        int colon = em.indexOf(COLON);
        String msg = "", ex = "";
        if (colon < 0) {
            ex = em.trim();
        } else {
            ex = em.substring(0, colon).trim();
            msg = em.substring(colon + 1).trim();
        }
        // With no explanation, two cells are added for the activity row, exception and message,
        // which match the exception and message columns. With an explanation, the two parts are
        // joined back into one cell and the explanation takes the message column.
        if (explanation == null) {
            reportingErrors.setContentItem(activity, ex);
            reportingErrors.setContentItem(activity, msg);
        } else {
            StringBuffer all = new StringBuffer();
            all.append(ex);
            all.append(COLON);
            all.append(" ");
            all.append(msg);
            reportingErrors.setContentItem(activity, all.toString());
            reportingErrors.setContentItem(activity, explanation);
        }
    }

    /**
     * Initializes the reporting errors report section.
     */
    private void initReportingErrorsSection() {
        reportingErrors = new StatusReportSection(RB.get(RB_KEY
                + "reporting.errors.title.txt", getLocale()), RB.get(RB_KEY
                + "reporting.errors.group.txt", getLocale()));
        reportingErrors.setDescription(RB.get(RB_KEY
                + "reporting.errors.desc.txt", getLocale()));
        reportingErrors.setSortable(true);
        reportingErrors.addColumnLabel(0, RB.getString(RB_KEY
                + "report.col.label.activity.txt", getLocale()));
        reportingErrors.addColumnLabel(1, RB.getString(RB_KEY
                + "report.col.label.exception.txt", getLocale()));
        reportingErrors.addColumnLabel(2, RB.getString(RB_KEY
                + "report.col.label.message.txt", getLocale()));
    }

    /**
     * Prepare the content for the report. If you want to include other sections
     * not already created (for example, a section containing existing
     * workspaces and other repository resources), you can create the section
     * and call {@link #getReport()}.{@link
     * com.ralnoro.solutions.status.StatusReport#addSection(StatusReportSection)
     * addSection(StatusReportSection)}.
     * 
     * @return the generated report as a <code>String</code> of HTML or text
     *         data, depending on the value of {@link #htmlFormatted}.
     */
    public String log() {
        Locale locale = getLocale();
        // A temporary variable used to store titles:
        String subtitle;

        // get start time:
        String st = "0.0";
        try {
            st = StatusUtil.getStartupTime();
        } catch (SASFrameworkException e) {
            subtitle = RB.formatString(RB_KEY
                    + "reporting.errors.retrieving.info.fmt.txt", getLocale(),
                    getErrorCountString(), RB.getString(RB_KEY
                            + "start.time.txt", locale));
            addReportingError(subtitle, e);
        }

        report.setTitle(RB.getString(RB_KEY + "report.title.txt", locale));
        report.setGeneratedDateTime(DateFormat.getDateTimeInstance().format(
                new Date()));
        report.setPreface(RB.formatString(RB_KEY
                + "report.preface.fmt.txt", locale, st));

        if (verbose)
            System.out.print(RB.getString(RB_KEY + "verbose.log.site.txt",
                    locale));
        logSiteInformation();

        if (verbose)
            System.out.println(RB.getString(RB_KEY + "verbose.done.txt", locale));

        if (verbose)
            System.out.print(RB.getString(RB_KEY + "verbose.log.apps.txt",
                    locale));
        logApplicationInformation();
        if (verbose)
            System.out.println(RB.getString(RB_KEY + "verbose.done.txt", locale));

        if (verbose)
            System.out.print(RB.getString(RB_KEY + "verbose.log.startup.txt",
                    locale));
        logStartupConfiguration();

        if (verbose)
            System.out.println(RB.getString(RB_KEY + "verbose.done.txt", locale));

        if (verbose)
            System.out.print(RB.getString(RB_KEY + "verbose.log.conn.txt",
                    locale));
        logConnections();

        if (verbose)
            System.out.println(RB.getString(RB_KEY + "verbose.done.txt", locale));

        if (verbose)
            System.out.print(RB.getString(RB_KEY + "verbose.log.appdetails.txt",
                    locale));
        logDeployedApps();
        logApplicationConfiguration();
        if (verbose)
            System.out.println(RB.getString(RB_KEY + "verbose.done.txt", locale));

        // Content sections can be slow with many repositories, so they are optional; -noc turns
        // them off.
        if (isIncludeContent()) {
            if (verbose)
                System.out.print(RB.getString(RB_KEY
                        + "verbose.log.content.txt", locale));
            logConfiguredContent();
            if (verbose)
                System.out.println(RB.getString(RB_KEY + "verbose.done.txt",
                        locale));
        }

        // list any errors that occurred:
        if (reportingErrors != null) {
            logReportingErrors();
        }

        return report.generate();
    }

    /**
     * Logs site information.
     */
    private void logSiteInformation() {
        // Temporary variables used to store titles:
        String title;
        String subtitle;
        Locale locale = getLocale();

        // log site information:
        title = RB.getString(RB_KEY + "report.site.default.title.txt", locale);
        StatusReportSection section = new StatusReportSection(title, RB
                .getString(RB_KEY + "report.group.site.txt", locale));
        try {
            SiteDTO site = StatusUtil.getSiteInformation();
            section.setTitle(RB.formatString(RB_KEY
                    + "report.site.title.fmt.txt", locale, site.getName()));
            section.setDescription(RB.getString(RB_KEY + "report.site.desc.txt",
                    locale));
            section.setSortable(false);
            section.setContentItem(RB.getString(RB_KEY
                    + "report.row.label.site.name.txt", locale), site.getName());
            section.setContentItem(RB.getString(RB_KEY
                    + "report.row.label.site.id.txt", locale), Integer
                    .toString(site.getNumber()));
            section.setContentItem(RB.getString(RB_KEY
                    + "report.row.label.site.os.txt", locale), site
                    .getOperatingSystem());
            section.setContentItem(RB.getString(RB_KEY
                    + "report.row.label.site.exp.date.txt", locale), site
                    .getExpireDate().toString());

        } catch (SASSolutionsException sse) {
            if (debugEnabled)
                logger.error(sse);
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", locale, title));
            subtitle = RB.formatString(RB_KEY
                    + "reporting.errors.retrieving.info.fmt.txt", locale,
                    getErrorCountString(), title);
            addReportingError(subtitle, sse);
        }
        report.addSection(section);
    }

    /**
     * Logs information about installed applications.
     */
    private void logApplicationInformation() {
        // A temporary variable used to store titles:
        String title;
        Locale locale = getLocale();
        title = RB
                .getString(RB_KEY + "report.applications.title.txt", locale);
        StatusReportSection section = new StatusReportSection(title, RB
                .getString(RB_KEY + "report.group.configuration.txt", locale));

        try {
            section.setDescription(RB.getString(RB_KEY
                    + "report.applications.desc.txt", locale));

            List apps = StatusUtil.getApplications();
            if (apps != null) {
                for (Iterator i = apps.iterator(); i.hasNext();) {
                    String sca = (String) i.next();
                    String applicationVersion = "";
                    String applicationName = "";

                    // A failure to retrieve the logged version is ignored;
                    // the version is looked up another way below.
                    try {
                        applicationVersion = StatusUtil
                                .getApplicationVersion(sca);
                    } catch (Exception ex) {
                    }

                    try {
                        ApplicationInfo info = StatusUtil
                                .getSoftwareComponentInfo(sca);
                        if (info == null) {
                            throw new SASFrameworkException("Unavailable "
                                    + "SoftwareComponent for " + sca);
                        }

                        // set the name of the application
                        String app = info.getDescription();

                        // if there is no name for the app, use the sca instead
                        if (app == null || "".equals(app)) {
                            app = sca;
                        }

                        // An empty version, or the text "Undetermined", is looked up by product; a
                        // null result keeps the current value.
                        if (applicationVersion == null
                                || "".equals(applicationVersion)
                                || applicationVersion.equals("Undetermined")) {
                            String version = StatusUtil.getVersionForProduct(sca,
                                    this);
                            if (version != null)
                                applicationVersion = version;
                        }

                        // fall back to the SAS Solutions Services version when
                        // no version is known
                        if (applicationVersion == null
                                || (applicationVersion.equals("Undetermined") && app
                                        .startsWith("SAS Solutions Services")))
                            applicationVersion = Version.getVersion();

                        // Any remaining "Undetermined" is replaced with localized text before it
                        // is shown.
                        if ("Undetermined".equals(applicationVersion))
                            applicationVersion = RB.getString(RB_KEY
                                + "report.unknown.version.txt", locale);

                        section.setContentItem(app, applicationVersion);
                    } catch (SASFrameworkException sfe) {
                        String explain = RB
                                .getString(RB_KEY + "reporting.errors.appinfo.expl.txt");
                        addReportingError(RB.formatString(RB_KEY
                                + "reporting.errors.retrieving.info.fmt.txt", locale,
                                getErrorCountString(), title), sfe, explain);
                    }
                }
            }

            section.addColumnLabel(0, RB.getString(RB_KEY
                    + "report.col.label.application.txt", locale));
            section.addColumnLabel(1, RB.getString(RB_KEY
                    + "report.col.label.version.txt", locale));
            section.setSortable(true);
        } catch (SASFrameworkException sse) {
            if (debugEnabled)
                logger.error(sse);
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", locale, title));
        }
        report.addSection(section);
    }

    /**
     * Logs the startup configuration: the database, JDBC driver and JVM
     * versions, and the properties returned by
     * {@link StatusUtil#getStartupConfiguration()}.
     */
    private void logStartupConfiguration() {
        // A temporary variable used to store titles:
        String title;
        title = RB.getString(RB_KEY + "report.startup.config.title.txt",
                getLocale());
        StatusReportSection section = new StatusReportSection(title, RB
                .getString(RB_KEY + "report.group.configuration.txt",
                        getLocale()));
        try {
            section.setDescription(RB.getString(RB_KEY
                    + "report.startup.config.desc.txt", getLocale()));

            try {
                section.setContentItem(RB.getString(RB_KEY
                        + "startup.database.version.txt", getLocale()), StatusUtil.getMySqlVersion());
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }

            try {
                section.setContentItem(RB.getString(RB_KEY
                        + "startup.jdbc.version.txt", getLocale()),
                        StatusUtil.getJDBCDriverVersion());
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }

            try {
                section.setContentItem(RB.getString(RB_KEY
                        + "startup.jvm.version.txt", getLocale()), StatusUtil.getJVMVersion());
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }

            Properties properties = StatusUtil.getStartupConfiguration();
            for (Enumeration en = properties.propertyNames(); en
                    .hasMoreElements();) {
                String key = (String) en.nextElement();
                String resourceKey = RB_KEY + "startup." + key + ".txt";
                String resourceValue;
                // Each property key is shown with a localized label when one exists; otherwise the
                // raw key is shown.
                try {
                    resourceValue = RB.getString(resourceKey, getLocale());
                } catch (MissingResourceException mre) {
                    resourceValue = key;
                }
                section.setContentItem(resourceValue, properties
                        .getProperty(key));
            }
            section.setSortable(true);
        } catch (SASFrameworkException sse) {
            logger.error(sse);
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", getLocale(), title));
        }
        report.addSection(section);
    }

    private void logDeployedApps() {
        Locale locale = getLocale();
        String title = RB
                .getString(RB_KEY + "report.deployedapps.title.txt", locale);
        StatusReportSection section = null;

        try {
            Hashtable hashTable = StatusUtil.getDeployedApps();
            Enumeration apps = hashTable.keys();

            while (apps.hasMoreElements()) {
                String app = (String) apps.nextElement();

                // Each deployed application gets its own section, titled with the application name
                // and grouped under the deployed-applications title.
                section = new StatusReportSection(app, title);

                section.addColumnLabel(0, RB.getString(RB_KEY
                        + "startup.j2ee.container.info.txt", locale));
                section.addColumnLabel(0, RB.getString(RB_KEY
                        + "report.col.label.application.txt", locale));

                section.setDescription(RB.formatString(RB_KEY
                        + "report.deployedapps.desc.txt", locale, app));
                List value = (List) hashTable.get(app);
                Iterator it = value.iterator();
                while (it.hasNext()) {
                    section.setContentItem((String) it.next(), app);
                }
                section.setSortable(true);
                report.addSection(section);
            }

        } catch (SASFrameworkException e) {
            logger.error(e);
        }
    }

    private void logApplicationConfiguration() {
        try {
            List apps = StatusUtil.getApplications();
            if (apps != null) {
                for (Iterator i = apps.iterator(); i.hasNext();) {
                    String templateName = (String) i.next();
                    ApplicationInfo info = StatusUtil
                            .getSoftwareComponentInfo(templateName);

                    String applicationVersion = "";
                    String applicationName = "";

                    // A failure to retrieve the name or version is ignored.
                    try {
                        StatusUtil.getApplicationName(templateName);
                        applicationVersion = StatusUtil
                                .getApplicationVersion(templateName);
                    } catch (SASSolutionsException ssex) {
                        // the application isn't found
                    } catch (LookupException lex) {
                        // the template name is unknown
                    }

                    // An application without software component info is skipped.
                    if (info == null) continue;
                    String app = info.getDescription();
                    if (app == null || "".equals(app)) {
                        app = templateName;
                    }
                    if (applicationVersion == null
                            || "".equals(applicationVersion)) {
                        applicationVersion = StatusUtil
                                .getVersionForProduct(templateName);
                    }

                    String group = RB.formatString(RB_KEY
                            + "report.group.app.details.fmt.txt", getLocale(), app);

                    logApplicationSoftwareComponentInfo(info, group, app);
                    logApplicationLicenseInfo(info.getProductID(), group, app);
                    logApplicationProperties(templateName, group, app,
                        applicationVersion);

                }
            }
        } catch (SASFrameworkException sse) {
            if (debugEnabled) logger.error(sse);
            sse.printStackTrace();
        }
    }

    /**
     * Adds license information to the report.
     * 
     * @param productID
     *            the product identifier for which information will be retrieved
     * @param groupName
     *            the group name to associate the section with
     * @param appName
     *            the name of the application to associate with the license
     *            information
     */
    private void logApplicationLicenseInfo(String productID, String groupName,
            String appName) {
        Locale locale = getLocale();
        String title = RB.getString(RB_KEY + "report.app.license.title.txt",
                getLocale());
        StatusReportSection section = new StatusReportSection(title, groupName);
        String subtitle;
        try {
            ProductDTO pdto = StatusUtil.getProductInformation(productID);
            if (pdto == null) return;
            section.setDescription(RB.formatString(RB_KEY
                    + "report.app.license.desc.fmt.txt", locale, appName));
            section.setSortable(false);
            section.setContentItem(appName, pdto.getName());
            section.setContentItem(appName, (pdto.isLicensed()) ? RB.get(
                    RB_KEY + "report.yes.txt", locale) : RB.get(RB_KEY
                    + "report.no.txt", locale));
            section.setContentItem(appName, pdto.getExpireDate().toString());
            section.addColumnLabel(0, RB.getString(RB_KEY
                    + "report.col.label.application.txt", locale));
            section.addColumnLabel(1, RB.getString(RB_KEY
                    + "report.col.label.licensedProductName.txt", locale));
            section.addColumnLabel(2, RB.getString(RB_KEY
                    + "report.col.label.isLicensed.txt", locale));
            section.addColumnLabel(3, RB.getString(RB_KEY
                    + "report.col.label.exp.date.txt", locale));

        } catch (SASSolutionsException sse) {
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", locale, title));
            String explain = RB
                    .getString(RB_KEY + "reporting.errors.nolicense.expl.txt");
            subtitle = RB.formatString(RB_KEY
                    + "reporting.errors.retrieving.info.fmt.txt", locale,
                    getErrorCountString(), title);
            addReportingError(subtitle, sse, explain);
        }
        report.addSection(section);
    }

    private void logApplicationSoftwareComponentInfo(ApplicationInfo info,
            String groupName, String appName) {
        Locale locale = getLocale();
        if (info == null) return;
        String title = RB
                .getString(RB_KEY + "report.app.info.title.txt", getLocale());
        StatusReportSection section = new StatusReportSection(title, groupName);
        section.setDescription(RB.formatString(RB_KEY
                + "report.app.info.desc.fmt.txt", locale, appName));
        section.setSortable(false);
        section.setContentItem(RB.getString(RB_KEY + "report.row.label.uri.txt",
                locale), info.getUri());
        section.setContentItem(RB.getString(RB_KEY
                + "report.row.label.name.txt", locale), info.getName());
        section.setContentItem(RB.getString(RB_KEY
                + "report.row.label.host.txt", locale), info.getHostServerName());
        section.setContentItem(RB.getString(RB_KEY + "report.row.label.ip.txt",
                locale), info.getServerIPAddress());
        section.setContentItem(RB.getString(RB_KEY + "report.row.label.port.txt",
                locale), Integer.toString(info.getPort()));
        section.setContentItem(RB.getString(RB_KEY
                + "report.row.label.productid.txt", locale), info.getProductID());
        section.setContentItem(RB.getString(RB_KEY
                + "report.row.label.metadataid.txt", locale), info.getId());
        section.setContentItem(RB.getString(RB_KEY
                + "report.row.label.metadataCreated.txt", locale), info
                .getMetadataCreated());
        section.setContentItem(RB.getString(RB_KEY
                + "report.row.label.metadataUpdated.txt", locale), info
                .getMetadataUpdated());
        report.addSection(section);
    }

    private void logApplicationProperties(String templateName, String groupName,
            String appName, String applicationVersion) {
        String title = RB
                .getString(RB_KEY + "report.app.config.title.txt", getLocale());
        String inherited = "";
        Properties inheritedProps = null;
        Properties properties = null;

        try {
            properties = StatusUtil.getPropertiesForApp(templateName);
            // The "parent" property names an application whose properties are inherited; those are
            // loaded so that values left unchanged can be left out below.
            String parent = properties.getProperty("parent");
            if (parent != null) {
                inheritedProps = StatusUtil.getPropertiesForApp(parent);
                inherited = RB.formatString(RB_KEY
                        + "report.app.config.inherited.desc.fmt.txt",
                        getLocale(), parent);
            }
        } catch (SASFrameworkException sse) {
            String explain = RB
                    .getString(RB_KEY + "reporting.errors.appinfo.expl.txt");
            String subtitle = RB.formatString(RB_KEY
                    + "reporting.errors.retrieving.info.fmt.txt", getLocale(),
                    getErrorCountString(), title);
            addReportingError(subtitle, sse, explain);
            return;
        }
        properties.setProperty(RB.getString(RB_KEY + "product.txt"), appName);
        // A null version is shown as this package's version followed by "*".
        if (applicationVersion == null)
            properties.setProperty(RB.getString(RB_KEY + "version.txt"), Version.getVersion() + "*");

        StatusReportSection section = new StatusReportSection(title, groupName);

        StringBuffer desc = new StringBuffer();
        desc.append(RB.formatString(RB_KEY
                + "report.app.config.desc.fmt.txt", getLocale(), appName));
        desc.append(" ");
        desc.append(inherited);
        section.setDescription(desc.toString());
        for (Enumeration en = properties.propertyNames(); en.hasMoreElements();) {
            String key = (String) en.nextElement();
            // The "parent" entry itself is not listed.
            if (key.equals("parent")) continue;
            String value = properties.getProperty(key);
            String inheritedValue = null;
            if (null != inheritedProps)
                inheritedValue = inheritedProps.getProperty(key);
            
            // leave out properties whose value is inherited unchanged
            if (!value.equals(inheritedValue)) {
                section.setContentItem(key, value);
            }
        }
        section.setSortable(true);
        report.addSection(section);
    }

    private void logConnections() {
        String title = RB.getString(RB_KEY + "report.connections.title.txt",
                getLocale());
        StatusReportSection section = new StatusReportSection(title, RB
                .getString(RB_KEY + "report.group.configuration.txt",
                        getLocale()));
        section.setDescription(RB.getString(RB_KEY
                + "report.connections.desc.txt", getLocale()));
        try {
            List conns = StatusUtil.getConnectionInformation();

            if (conns == null)
                throw new SASSolutionsException("Connection list is null.");
            for (Iterator i = conns.iterator(); i.hasNext();) {
                ConnectionInfoTO info = (ConnectionInfoTO) i.next();
                String name = info.getName();
                String host = info.getHost();
                // filter out some value/name "pairs" that are empty:
                if (name != null && !name.equals("") && host != null
                        && !host.equals("") && info.getPort() != 0) {
                    section.setContentItem(name, info.getDeployedComponent());
                    section.setContentItem(name, info.getProtocol());
                    section.setContentItem(name, info.getHost());
                    section.setContentItem(name, Integer.toString(info.getPort()));
                }
            }
            section.setSortable(true);
            section.addColumnLabel(0, RB.getString(RB_KEY + "report.col.label.name.txt",
                    getLocale()));
            section.addColumnLabel(1, RB.getString(RB_KEY
                    + "report.col.label.deployedComponent.txt", getLocale()));
            section.addColumnLabel(2, RB.getString(RB_KEY
                    + "report.col.label.protocol.txt", getLocale()));
            section.addColumnLabel(3, RB.getString(RB_KEY + "report.col.label.host.txt",
                    getLocale()));
            section.addColumnLabel(4, RB.getString(RB_KEY + "report.col.label.port.txt",
                    getLocale()));
        } catch (SASFrameworkException sse) {
            if (debugEnabled) logger.error(sse);
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", getLocale(), title));
        }
        report.addSection(section);
    }

    private void logConfiguredContent() {
        // log repositories:
        logRepositories();
        // log themes:
        logThemes();
        // log stored processes:
        logStoredProcesses();
        // log content types:
        logContentTypes();
    }

    private void logRepositories() {
        Locale locale = getLocale();
        // Temporary variables used to store titles:
        String title;
        String subtitle;

        // log information for each repository in the Information Service:
        title = RB.getString(RB_KEY + "report.repositories.title.txt", locale);
        StatusReportSection section = new StatusReportSection(title, RB
                .getString(RB_KEY + "report.group.content.txt", locale));
        try {
            List repos = StatusUtil.getRepositoryInfo();
            if (repos == null)
                throw new SASSolutionsException("No repositories to log; "
                        + "check Information Service configuration.");
            section.setDescription(RB.getString(RB_KEY
                    + "report.repositories.desc.txt", locale));
            section.setSortable(true);
            // These lookups use the default resource locale, not the locale set on this object.
            String yes = RB.getString(RB_KEY + "report.yes.txt");
            String no = RB.getString(RB_KEY + "report.no.txt");
            for (Iterator i = repos.iterator(); i.hasNext();) {
                RepositoryInfoTO info = (RepositoryInfoTO) i.next();
                String repo = info.getRepositoryName();
                section.setContentItem(repo, info.getProtocol());
                section.setContentItem(repo, info.getHost());
                section.setContentItem(repo, Integer.toString(info.getPort()));
                section.setContentItem(repo, info.getDomain());
                section.setContentItem(repo, info.getBase());
                section.setContentItem(repo, (info.isAutoConnect()) ? yes : no);
            }
            section.addColumnLabel(0, RB.getString(RB_KEY + "report.col.label.name.txt",
                    locale));
            section.addColumnLabel(1, RB.getString(RB_KEY
                    + "report.col.label.protocol.txt", locale));
            section.addColumnLabel(2, RB.getString(RB_KEY + "report.col.label.host.txt",
                    locale));
            section.addColumnLabel(3, RB.getString(RB_KEY + "report.col.label.port.txt",
                    locale));
            section.addColumnLabel(4, RB.getString(RB_KEY
                    + "report.col.label.domain.txt", locale));
            section.addColumnLabel(5, RB.getString(RB_KEY + "report.col.label.base.txt", locale));
            section.addColumnLabel(6, RB.getString(RB_KEY
                    + "report.col.label.autoconnect.txt", locale));
        } catch (SASSolutionsException sse) {
            if (debugEnabled) logger.error(sse);
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", locale, title));
            subtitle = RB.formatString(RB_KEY
                    + "reporting.errors.retrieving.info.fmt.txt", locale,
                    getErrorCountString(), title);
            addReportingError(subtitle, sse);
        }
        report.addSection(section);
    }

    private void logThemes() {
        Locale locale = getLocale();
        String title = RB.getString(RB_KEY + "report.themes.title.txt", locale);
        StatusReportSection section = new StatusReportSection(title, RB
                .getString(RB_KEY + "report.group.content.txt", locale));

        try {
            Map themes = StatusUtil.getThemes();
            if (themes == null) throw new SASSolutionsException("No themes to log.");
            section.setDescription(RB.getString(RB_KEY
                    + "report.themes.desc.txt", locale));
            section.setSortable(true);
            for (Iterator i = themes.keySet().iterator(); i.hasNext();) {
                String key = (String) i.next();
                // The name shown is the part of the key after the first underscore; a key with no
                // underscore is shown whole, because indexOf returns -1 and substring(0) returns
                // the whole key.
                String name = key.substring(key.indexOf("_") + 1);
                section.setContentItem(name, key);
                section.setContentItem(name, (String) themes.get(key));
            }
            section.addColumnLabel(0, RB.getString(RB_KEY + "report.col.label.name.txt",
                    locale));
            section.addColumnLabel(1, RB.getString(RB_KEY
                    + "report.col.label.themecomp.txt", locale));
            section.addColumnLabel(2, RB.getString(RB_KEY
                    + "report.col.label.themeuri.txt", locale));
        } catch (SASSolutionsException sse) {
            if (debugEnabled) logger.error(sse);
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", getLocale(), title));
        }
        report.addSection(section);
    }

    private void logStoredProcesses() {
        Locale locale = getLocale();
        String title = RB.getString(RB_KEY + "report.stored.processes.title.txt", locale);
        StatusReportSection section = new StatusReportSection(title, RB
                .getString(RB_KEY + "report.group.content.txt", locale));
        try {
            Collection sprocs = StatusUtil.getStoredProcessInfo();
            if (sprocs == null) throw new SASSolutionsException("No Stored Processes to log.");

            section.setDescription(RB.getString(RB_KEY
                    + "report.stored.processes.desc.txt", locale));
            section.setSortable(true);
            for (Iterator i = sprocs.iterator(); i.hasNext();) {
                StoredProcessInfoTO info = (StoredProcessInfoTO) i.next();
                section.setContentItem(info.getName(), info
                        .getTransformationTarget());
                section.setContentItem(info.getName(), info
                        .getComputeLocation());
                section.setContentItem(info.getName(), info.getDirectory());
                section.setContentItem(info.getName(), info.getSourceFile());
            }
            section.addColumnLabel(0, RB.getString(RB_KEY + "report.col.label.name.txt",
                    locale));
            section.addColumnLabel(1, RB.getString(RB_KEY
                    + "report.col.label.transformationtarget.txt", locale));
            section.addColumnLabel(2, RB.getString(RB_KEY
                    + "report.col.label.computelocation.txt", locale));
            section.addColumnLabel(3, RB.getString(RB_KEY
                    + "report.col.label.directory.txt", locale));
            section.addColumnLabel(4, RB.getString(RB_KEY
                    + "report.col.label.sourcefile.txt", locale));
        } catch (SASFrameworkException sse) {
            if (debugEnabled) logger.error(sse);
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", getLocale(), title));
        }
        report.addSection(section);
    }

    private void logContentTypes() {
        Locale locale = getLocale();
        String title = RB.getString(RB_KEY + "report.content.types.title.txt", locale);
        StatusReportSection section = new StatusReportSection(title, RB
                .getString(RB_KEY + "report.group.content.txt", locale));
        try {
            Collection contentTypes = StatusUtil.getContentTypeInfo();
            if (contentTypes == null) throw new SASSolutionsException("No Content Types to log.");
            section.setDescription(RB.getString(RB_KEY
                    + "report.content.types.desc.txt", locale));
            section.setSortable(true);
            for (Iterator i = contentTypes.iterator(); i.hasNext();) {
                ContentTypeInfoTO info = (ContentTypeInfoTO) i.next();
                section.setContentItem(info.getName(), info.getManager());
                section.setContentItem(info.getName(), info.getFilter());
            }
            section.addColumnLabel(0, RB.getString(RB_KEY + "report.col.label.name.txt",
                    locale));
            section.addColumnLabel(1, RB.getString(RB_KEY
                    + "report.col.label.manager.txt", locale));
            section.addColumnLabel(2, RB.getString(RB_KEY + "report.col.label.filter.txt",
                    locale));
        } catch (SASFrameworkException sse) {
            sse.printStackTrace();
            if (debugEnabled) logger.error(sse);
            section.setDescription(RB.formatString(RB_KEY
                    + "report.section.error.fmt.txt", getLocale(), title));
        }
        report.addSection(section);
    }

    private void logReportingErrors() {
        report.addSection(reportingErrors);
    }

    private UserContextInterface getApplicationUserContext()
            throws SASFrameworkException {
       return PrivilegedUserLocator.getInstance().getMetadataUser();
    }

    /**
     * Returns the default local filename in which the report should be written.
     * It consists of a prefix, a <code>yyyyMMdd-HHmmss</code>-formatted time
     * stamp, and path extension (<code>".html"</code> for HTML, and
     * <code>".txt"</code> for plain text). For example,
     * <code>status<i>timeStamp</i>.html</code>.
     * 
     * @return the filename, without a directory, to use for the log file
     */
    public String getDefaultLogFileName() {
        // generate file name:
        Date now = new Date();
        Format fmt = new SimpleDateFormat("yyyyMMdd-HHmmss");
        StringBuffer sb = new StringBuffer();
        sb.append(LOG_FILE_PREFIX);
        sb.append(fmt.format(now));
        if (isHtmlFormatted()) {
            sb.append(LOG_FILE_HTML_EXT);
        } else {
            sb.append(LOG_FILE_TEXT_EXT);
        }
        return sb.toString();
    }

    /**
     * Writes a generated report to a file.
     * 
     * @param rpt
     *            the generated report
     */
    public void writeLogFile(String rpt) {
        BufferedWriter writer = null;
        // get pathname:
        String path = getLogFilePath();
        try {
            // The writer is closed only on success; after an IOException the trace is printed and
            // the verbose message still reports the path.
            writer = new BufferedWriter(new FileWriter(path));
            writer.write(rpt);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (verbose)
            System.out.println(RB.formatString(RB_KEY
                    + "verbose.file.write.fmt.txt", getLocale(), path));
    }

    /**
     * Sends an email containing the report within the message body to the
     * {@link #getEmailList() email list}, with the Content-Type set to text or
     * HTML, depending on the value of {@link #htmlFormatted}.
     * 
     * @param rpt
     *            the message body
     */
    public void send(String rpt) throws SASFrameworkException {
        send(rpt, getEmailList(), null, null);
    }

    /**
     * Sends an email containing the report within the message body with the
     * Content-Type set to text or HTML, depending on the value of
     * {@link #htmlFormatted}. The sender and the subject are taken from the
     * configured defaults.
     * 
     * @param rpt
     *            the message body
     * @param emailToList
     *            a space-separated <code>String</code> list of email addresses
     *            to add to the To recipients list
     */
    public void send(String rpt, String emailToList) throws SASFrameworkException {
        send(rpt, emailToList, null, null);
    }

    /**
     * Sends an email containing the report within the message body with the
     * Content-Type set to text or HTML, depending on the value of
     * {@link #htmlFormatted}. </p> For recipients, the emailToList passed in is
     * used; if it is empty, the Email.AdminEmailAddress property of the
     * configuration is used.
     * 
     * @param rpt
     *            the message body
     * @param emailToList
     *            a space-separated <code>String</code> list of email addresses
     *            to add to the To recipients list
     * @param fromAddress
     *            the sender address; if it is not valid, the configured
     *            Email.DefaultFrom is used
     * @param fromText
     *            the subject of the email; if empty, {@link #DISPLAY_NAME} is
     *            used
     */
    public void send(String rpt, final String emailToList, 
            final String fromAddress, final String fromText)
            throws SASFrameworkException {
        String from = fromAddress;
        String to = emailToList;
        try {
            EventBrokerServiceInterface evtBrokerService = 
               SASServicesFactory.getEventBrokerService();
            EventInterface event = new EventFactory()
                    .newEvent("SAS.Solutions.SendMail");
            event.setIdentity(new VMID().toString());
        
            event.setCredentials("name", "password", "domain");
            event.setPriority(10);
            event.setFrom(DISPLAY_NAME);
            event.setResponseType("none");

            ApplicationConfiguration ac = 
                    StatusUtil.getApplicationConfiguration(
                    "Solutions Common");

            HashMap map = new HashMap();
            String propKey = ac.getApplicationKey();
            String localhost = CommonLocator.getInstance().getApplicationInfo(
                    propKey).getHostServerName();

            // A null or empty recipient list falls back to the Email.AdminEmailAddress property of
            // the configuration.
            if (null == emailToList || "".equals(emailToList)) {
                to = ac.getProperty("Email.AdminEmailAddress");
            }

            // An invalid or missing sender address is replaced by Email.DefaultFrom, after it has
            // been checked against the local host name.
            if (!isValidEmailFromAddress(fromAddress,localhost)) {
                from = ac.getProperty("Email.DefaultFrom");
                from = Mail.validateFrom(
                    from, localhost);
            }

            String subject = fromText;
            
            if (null == fromText || "".equals(fromText)) {
               subject = DISPLAY_NAME;   
            }

            // mail parms
            map.put("Email.to", to);
            map.put("Email.DefaultFrom", from);
            map.put("Email.Subject", subject);
            map.put("Email.SMTPHost", ac
                    .getProperty("Email.SMTPHost"));
            map.put("Email.Charset", ac
                    .getProperty("Email.Charset"));

            if (isHtmlFormatted()) {
                map.put("Email.HTMLFormatFlag", "true");
            }

            UserContextInterface uc = null;
            try {
                uc = getApplicationUserContext();
            } catch (SASSolutionsException e) {
                if (debugEnabled) logger.error(e);
                throw e;
            }

            // the body is passed through the session context
            SessionContextInterface scontext = uc.getSessionContext();
            // The report body is passed through the session context, not the event body, because
            // the event body is set to an empty string further down; the session key is sent in
            // the map so the body can be found again.
            scontext.setAttribute("Email.Body", rpt);
            map.put("saspfs_sessionid", scontext.getEntityKey());

            event.setProperties(map);
            event.setBody("");
            // The event is sent asynchronously, so a completed call does not prove the mail was
            // delivered.
            evtBrokerService.sendAsyncEvent((String) event.serialize(0), null);

            if (verbose)
                System.out.println(RB.formatString(RB_KEY
                        + "verbose.email.sent.fmt.txt", getLocale(), to));
        } catch (RemoteException e) {
            if (debugEnabled) logger.error(e);
            throw new SASSolutionsException(
                    "Unable to send SiteStatus report via email due "
                            + "to remote error: " + e.getMessage());
        }
    }

    /**
     * Returns <code>true</code> if a specified "From" email address is not
     * empty, does not contain a space and is accepted by
     * {@link Mail#validateFrom(String, String)}; otherwise, returns
     * <code>false</code>.
     * 
     * @return <code>true</code> if a valid "From" email address;
     *         <code>false</code>, otherwise
     */
    protected boolean isValidEmailFromAddress(String address, String localhost) {
        if (address == null) return false;
        if (address.equals("")) return false;
        // An address that contains a space is rejected without calling validateFrom().
        if (address.indexOf(" ") < 0) {
            String newFrom = Mail.validateFrom(
                address, localhost);
            if (!(newFrom == null)) return true;
        }
        return false;
    }

    public void displayUsers() throws SASFrameworkException {
        Locale locale = getLocale();

        List ls = StatusUtil.getUsersFromSessionService();
        // With no user list, an exception is thrown to the caller.
        if (ls == null) {
            System.out.println(RB.getString(RB_KEY + "error.no.users.txt", locale));
            System.out.println();
            throw new SASSolutionsException("User list is null.");
        }
        try {
            // sorted by user name; the index keeps duplicate names apart
            Map map = new TreeMap();

            int i = 0;
            for (Iterator it = ls.iterator(); it.hasNext();) {
                SummaryDataInterface sdi = (SummaryDataInterface) it.next();
                // The running index is appended because a TreeMap keeps one value per key; without
                // it, several sessions of the same user would collapse into one row. Keys sort as
                // strings, so "bob-10" comes before "bob-2".
                map.put(sdi.getUsername() + "-" + i, sdi);
                i++;
            }

            Iterator it = map.entrySet().iterator();

            String totalCount = Integer.toString(map.entrySet().size());

            System.out.println(RB.formatString(RB_KEY
                            + "users.count.fmt.txt", locale, 
                            new Date().toString(), totalCount));

            System.out.println();
            String userid = RB.getString(RB_KEY + "users.userid.txt", locale);
            // The spacer pads each name to MAX_USER_WIDTH columns. A name of 30 characters or more
            // gets no padding, because spacer() adds nothing for a zero or negative width.
            System.out.println(userid + spacer(MAX_USER_WIDTH - userid.length())
                    + RB.getString(RB_KEY + "users.login.time.txt", locale));
            // This prints MAX_LINE_WIDTH - 1 dashes and then one more dash with the line break, 79
            // in all.
            for (int j = 0; j < (MAX_LINE_WIDTH - 1); j++) {
                System.out.print("-");
            }
            System.out.println("-");
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                SummaryDataInterface sdi = (SummaryDataInterface) entry.getValue();
                String username = sdi.getUsername();
                String temp = (new Date(sdi.getLoginTime())).toString();
                System.out.println(username
                        + spacer(MAX_USER_WIDTH - username.length()) + temp);
            }
            System.out.println();

        } catch (RemoteException re) {
            re.printStackTrace();
            System.exit(-1);
        }
    }

    private String spacer(int i) {
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < i; j++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Prints usage information to the command line, using localized text.
     */
    public void help() {
        final String TAB = "       ";
        Locale locale = getLocale();
        System.out.println(SASLegalNotices.getSingleLineCopyright("2003", null));
        System.out.println(RB.formatString(RB_KEY + "help.intro.txt", locale));
        System.out.println(RB.formatString(RB_KEY + "help.usage.txt", locale));
        System.out
                .println("    java com.ralnoro.solutions.status.SiteStatus [options] ");
        System.out.println();
        System.out.print("    -file [");
        System.out.print(RB.formatString(RB_KEY + "help.file.txt", locale));
        System.out.println("]");
        System.out.println(TAB + RB.formatString(RB_KEY + "help.opt.file.txt", locale));
        System.out.println();
        System.out.println("    -html | -nohtml | -text");
        System.out.println(TAB + RB.formatString(RB_KEY + "help.html.txt", locale));
        System.out.println();
        System.out.println("    -noc | -nocontent");
        System.out.println(TAB + RB.formatString(RB_KEY + "help.nocontent.txt", locale));
        System.out.println();
        System.out.println("    -nolog");
        System.out.println(TAB + RB.formatString(RB_KEY + "help.nolog.txt", locale));
        System.out.println();
        System.out.print("    -send [");
        System.out.print(RB.formatString(RB_KEY + "help.opt.email.txt", locale));
        System.out.println("]");
        System.out.println(TAB + RB.formatString(RB_KEY + "help.send.txt", locale));
        System.out.println();
        System.out.println("    -time | -t");
        System.out.println(TAB + RB.formatString(RB_KEY + "help.time.txt", locale));
        System.out.println();
        System.out.println("    -users | -u");
        System.out.println(TAB + RB.formatString(RB_KEY + "help.users.txt", locale));
        System.out.println();
        System.out.println("    -verbose | -v");
        System.out.println(TAB + RB.formatString(RB_KEY + "help.verbose.txt", locale));
        System.out.println();
    }

    /**
     * Main program for running <code>SiteStatus</code> from the command line.
     * 
     * @param args
     *            contains operations and options
     * @see #SiteStatus()
     */
    public static void main(String[] args) {

        System.out.println("");
        System.out.println(DISPLAY_NAME + SiteStatus.class.getPackage().getSpecificationVersion());
        System.out.println();

        final String HELP_OPT1 = "-h";
        final String HELP_OPT2 = "-help";

        final String TIME_OPT1 = "-t";
        final String TIME_OPT2 = "-time";

        final String VERBOSE1 = "-v";
        final String VERBOSE2 = "-verbose";

        SiteStatus ss = new SiteStatus();

        // defaults:
        boolean time = false;
        boolean log = true;
        boolean users = false;
        boolean verbose = false;
        ss.setHtmlFormatted(true);  
        // The report is created before the locale is set, so it is built with the locale returned
        // by getLocale() at that moment, which is the JVM default because no locale has been set
        // yet.
        ss.setReport(new HTMLStatusReport(ss.getLocale()));
        ss.setLocale(Locale.getDefault());
        ss.setLogToFile(true);

        Map props = new HashMap();
        for (int i = 0; i < args.length; i++) {
            // handle help options:
            if (HELP_OPT1.equalsIgnoreCase(args[i])
                    || HELP_OPT2.equalsIgnoreCase(args[i])) {
                ss.help();
                System.exit(0);
            }

            String key = args[i];
            String val = new String();

            // an argument that follows an option and does not start with `-`
            // is the value of that option:
            if (i < args.length - 1 && !args[i + 1].startsWith("-")) {
                val = args[i + 1];
                props.put(key, val);
                i += 1;
            } else {
                props.put(key, val);
            }
        }

        // error:
        if (props.containsKey("-html")
                && (props.containsKey("-text") || props.containsKey("-nohtml"))) {
            System.out.println(RB.formatString(
                    RB_KEY + "error.html.option.fmt.txt", ss.getLocale(), "-html"));
            System.exit(-2);
        }

        if (props.containsKey("-nolog")
                && (props.containsKey("-file") || props.containsKey("-send"))) {
            System.out.println(RB.getString(RB_KEY + "error.nolog.option.txt",
                    ss.getLocale()));
            System.exit(-3);
        }

        // check for time option:
        if (props.containsKey(TIME_OPT1) || props.containsKey(TIME_OPT2))
            time = true;
        if (props.containsKey(VERBOSE1) || props.containsKey(VERBOSE2)) {
            ss.setVerbose(true);
            verbose = true;
        }

        // handle locale input:
        if (props.containsKey("-loc")) {
            String locstr = (String) props.get("-loc");
            if (locstr == null || locstr.equals("")) {
                System.out.println(RB.formatString(
                        RB_KEY + "error.locale.option.fmt.txt", ss.getLocale(), "-loc"));
                System.exit(-2);
            }
            ss.setLocale(locstr);
        }

        if (props.containsKey("-locale")) {
            String locstr = (String) props.get("-locale");
            if (locstr == null || locstr.equals("")) {
                System.out.println(RB.formatString(
                        RB_KEY + "error.locale.option.fmt.txt", ss.getLocale(),
                        "-locale"));
                System.exit(-2);
            }
            ss.setLocale(locstr);
        }

        if (props.containsKey("-noc") || props.containsKey("-nocontent")) {
            ss.setIncludeContent(false);
        }

        // -locale and -loc are applied before this point, so the report created here uses the
        // chosen locale, unlike the default report created above.
        if (props.containsKey("-html")) {
            ss.setHtmlFormatted(true);
            ss.setReport(new HTMLStatusReport(ss.getLocale()));
        }

        if (props.containsKey("-nohtml") || props.containsKey("-text")) {
            ss.setHtmlFormatted(false);
            ss.setReport(new StatusReport(ss.getLocale()));
        }
        
        // handle file input; the default file name is used when the given
        // file cannot be created or written:
        if (props.containsKey("-file")) {
            String file = (String) props.get("-file");
            if (null == file || file.equals("")) {
            	ss.setLogFilePath(ss.getDefaultLogFileName());
            } else {
            	try {
            		// Backslashes are changed to forward slashes before the File is built. For
            		// example, "c:\tmp\status.log" becomes "c:/tmp/status.log".
            		if (file.indexOf("\\") >= 0) 
            			file = file.replace('\\', '/');
            		File f = new File(file);
           			if (!f.exists()) {
           				File dir = f.getParentFile();
           				if (dir != null && !dir.exists()) {
           					dir.mkdirs();
           				}
           				f.createNewFile();
           				// If the new file cannot be written, the report goes to the default file
           				// name in the current directory and the given path is not used.
           				if (f.canWrite()) {
               				ss.setLogFilePath(file);
           				} else {
                			ss.setLogFilePath(ss.getDefaultLogFileName());           					
           				}
           			} else {
          				// An existing file is deleted and created again, so a previous report at
          				// this path is lost before the new one is written.
          				f.delete();
           				f.createNewFile();
          				ss.setLogFilePath(file);
           			}
                } catch (IOException e) {
                	ss.setLogFilePath(ss.getDefaultLogFileName());
                }
           }
        } else {
            ss.setLogFilePath(ss.getDefaultLogFileName());
        }
      

        // handle email input:
        /*
         * an empty email list makes send() fall back to the configured admin
         * address. Sending replaces writing the report to a file.
         */
        if (props.containsKey("-send")) {
            String email = (String) props.get("-send");
            if (null == email || email.equals("")) {
                ss.setEmailList(null);
            } else {
                ss.setEmailList(email);
            }
            // Sending turns off writing to a file, so -send together with -file produces only the
            // email.
            ss.setSendEmail(true);
            ss.setLogToFile(false);
        }

        // check for no report option:
        if (props.containsKey("-nolog")) {
            log = false;
        }

        // check for user list option:
        if (props.containsKey("-u") || props.containsKey("-users")) {
            users = true;
        }

        Locale locale = ss.getLocale();
        if (verbose) System.out.println(RB.getString(RB_KEY + "begin.txt", locale));

        try {
            if (time) {
                String t = StatusUtil.getStartupTime();
                System.out.println(RB.formatString(RB_KEY
                        + "verbose.time.fmt.txt", locale, t));
                System.out.println();
            }
            if (users) {
                ss.displayUsers();
            }
            // The user list and start time are printed independently of the report; with -nolog
            // only those are produced.
            if (log) {
                String report = ss.log();
                if (ss.isLogToFile()) {
                    ss.writeLogFile(report);
                }
                if (ss.isSendEmail()) {
                    ss.send(report);
                }
            }
        } catch (SASFrameworkException sfe) {
            sfe.printStackTrace();
            System.exit(-1);
        }

        if (verbose) System.out.println(RB.getString(RB_KEY + "verbose.done.txt", locale));
        System.out.println();       
        System.exit(0);
    }

}
