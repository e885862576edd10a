package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.util.IOUtil;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * A query log written through a rolling file appender (1MB per file).
 * <p/>
 * The format of a log statement is:
 * logEntry = {
 * id (0 for newly logged queries)
 * tilde
 * currentTimeMillis (long)
 * tilde
 * login
 * tilde
 * queryType
 * tilde
 * query
 * tilde
 * comment or empty string
 * }
 * <p/>
 * Where: "tilde" is the ASCII tilde character, '~'.
 */

public final class QueryLog {

    /**
     * The character used to separate fields in the query history log.
     */
    public static final char DELIMITER = '~';

    /**
     * The character used to substitute for "DELIMITER" within the Query History Log Message Field(s).
     */
    public static final char ENCODED_DELIMITER = '^';

    /**
     * the file name of the query log
     */
    public static final String FILENAME = "history.log";

    /**
     * the Log4J Logger
     */
    private static final Logger logger = Logger.getLogger(QueryLog.class);

    /**
     * the log file version
     */
    private static final int VERSION = 6;

    /**
     * the directory containing the query log
     */
    private static final File DIR;

    /**
     * the QueryLog Appender
     */
    private static final MyAppender appender;

    /**
     * the Query Logger
     */
    private static final Logger qlog;

    static {
        DIR = new File(ODCSConfig.getDataDirectory(), "query");
        // mkdirs failing is not checked; the appender constructor then fails and the class fails
        // to initialise.
        DIR.mkdirs();
        Layout layout = new MyLayout();
        try {
            File file = new File(DIR, FILENAME);
            appender = new MyAppender(layout, file.getAbsolutePath());
            qlog = Logger.getLogger("QueryLog");
            qlog.removeAllAppenders();
            qlog.addAppender(appender);
            qlog.setLevel(Level.ALL);
            // Additivity is turned off so query entries reach only this file and not the root
            // logger's appenders.
            qlog.setAdditivity(false);
        } catch (IOException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Creates a new, empty log file in the query log directory.
     *
     * @param filename the name of the file to create
     * @throws IOException if the file already exists or cannot be created
     */
    public static void create(String filename) throws IOException {
        File f = resolve(filename);
        if (f.exists()) {
            throw new IOException(filename + " already exists");
        } else {
            f.createNewFile();
        }
    }

    /**
     * Logs a query execution to the query history log, if query history logging is enabled.
     *
     * @param query the query whose MDX query string is logged
     * @param qOptions the QueryOptions of the query
     */
    public static void log(MDXQuery query, QueryOptions qOptions) {
        if (ODCSConfig.LOG_QUERY_HISTORY) {
            try {
                String queryString = query.getQueryString();
                qlog.info(toString(queryString, qOptions));
            } catch (Exception x) {
                logger.warn(x.getMessage(), x);
            }
        }
    }

    /**
     * Invoked when editing the query comment; writes a new entry with the given id that keeps the fields of the
     * existing entry (including its original timestamp) and replaces the comment.
     *
     * @param logFile the query log filename
     * @param id      the id placed in front of the entry
     * @param line    the entire existing log entry as read from the query log
     * @param comment a new comment to associate with the query, may be 0-length to keep the prior comment
     */
    public static void log(String logFile, String id, String line, String comment) throws IOException {
        int len = id.length() + line.length() + Layout.LINE_SEP_LEN;
        if (comment != null) {
            len += comment.length();
        }
        StringBuffer sb = new StringBuffer(len);
        sb.append(id);

        // The id is replaced by cutting at the first '~', so an id containing '~' would break
        // later lookups by id prefix.
        int start = line.indexOf('~'); // find the first delimiter
        // A null or blank comment keeps the old comment along with every other field, including
        // the original timestamp.
        if (comment == null || comment.trim().length() == 0) {
            sb.append(line.substring(start)); // append everything from the first delimiter on
        } else {
            // Only the text after the last '~' is taken as the comment; the new comment is encoded
            // so its own '~' characters do not add fields.
            int end = line.lastIndexOf('~'); // find the last delimiter
            sb.append(line.substring(start, end + 1)); // append everything up to and including the last delimiter
            sb.append(encode(comment));
        }
        sb.append(Layout.LINE_SEP);
        // The active log goes through the appender so writes stay ordered with its buffer and
        // rolling; other files are appended directly.
        if (FILENAME.equals(logFile)) {
            qlog.info(sb.toString());
        } else {
            File file = resolve(logFile);
            FileWriter out = null;
            try {
                out = new FileWriter(file, true);
                out.write(sb.toString());
            } finally {
                IOUtil.close(out);
            }
        }
    }

    /**
     * returns an array of the log files
     *
     * @return an array of the log files; if no log files exist, then this returns an empty array.
     */
    public static File[] getLogFiles() {
        // listFiles returns null, not an empty array, when DIR cannot be listed.
        File[] files = DIR.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile();
            }
        });
        return files;
    }

    /**
     * Retrieves the log entry for the specified query id
     *
     * @param filename the filename
     * @param id       the id
     * @return null if the query does not exist
     * @throws IOException if the file cannot be read
     * @see #getQueryStrings(String)
     */
    public static String getQueryString(String filename, String id) throws IOException {
        // The delimiter is appended so that id "1" does not match a line starting with "12~"; the
        // first matching line is returned.
        String target = id + DELIMITER;
        if (FILENAME.equals(filename)) {
            appender.flush();
        }
        FileReader rdr = null;
        BufferedReader in = null;
        try {
            rdr = new FileReader(resolve(filename));
            in = new BufferedReader(rdr);
            String line;
            while (true) {
                line = in.readLine();
                if (line == null) {
                    break;
                } else if (line.startsWith(target)) {
                    return line;
                }
            }
            return null;
        } finally {
            IOUtil.close(in);
            IOUtil.close(rdr);
        }
    }

    /**
     * Retrieves the query strings from the query log.
     *
     * @param filename the log file to read
     * @return the query log entries
     * @throws IOException if the file cannot be read
     * @see #getQueryString(String, String)
     */
    public static ArrayList getQueryStrings(String filename) throws IOException {
        if (FILENAME.equals(filename)) {
            // The appender buffers its output, so it is flushed first or the newest entries would
            // be missing from the read.
            appender.flush();
        }
        FileReader fin = null;
        BufferedReader in = null;
        try {
            ArrayList list = new ArrayList(1024);
            fin = new FileReader(resolve(filename));
            in = new BufferedReader(fin);
            while (true) {
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                list.add(line);
            }
            return list;
        } finally {
            IOUtil.close(in);
            IOUtil.close(fin);
        }
    }

    /**
     * Flushes the query history log.
     */
    public static void shutdown() {
        appender.flush();
    }

    /**
     * Returns the file with the given name in the query log directory.
     *
     * @param filename the file name
     * @return the file
     * @throws IOException if the name refers to a location outside the query log directory
     */
    private static File resolve(String filename) throws IOException {
        File file = new File(DIR, filename);
        String base = DIR.getCanonicalPath();
        // Without the trailing separator, a directory whose name starts with the log directory's
        // name would pass the prefix check.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        // Both paths are canonical and the base ends with a separator, so names with ".." or a
        // sibling like "query2" are rejected.
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException(filename + " is not in the query log directory");
        }
        return file;
    }

    /**
     * Replaces occurrences of '~' in the specified string with '^'.
     *
     * @param s the string
     * @return the string with the '~' characters (DELIMITER) replaced by '^' characters (ENCODED_DELIMITER)
     */
    private static String encode(String s) {
        return (s == null) ? "" : s.replace(DELIMITER, ENCODED_DELIMITER);
    }

    /**
     * Returns a String representation of the query history log entry to be written to the log file.
     *
     * @param queryString the query string to be submitted to the ODCS Server.
     * @param qOptions    the QueryOptions associated with the query execution request.
     * @return a String representation of the query history log entry to be written to the log file.
     */
    private static String toString(String queryString, QueryOptions qOptions) {
        StringBuilder sb = new StringBuilder(1024 * 2);
        // New entries always carry id 0; a later comment edit writes a copy under a real id.
        sb.append(0);
        sb.append(DELIMITER);
        sb.append(System.currentTimeMillis());
        sb.append(DELIMITER);
        sb.append(SolutionsSecurityUtil.getUserName());
        sb.append(DELIMITER);
        sb.append(qOptions.getQueryType());
        sb.append(DELIMITER);
        sb.append(queryString);
        sb.append(DELIMITER);
        // Unlike the edit path, this comment is not encoded, so a '~' in it shifts what
        // lastIndexOf treats as the comment.
        if (qOptions.getComment() != null) {
            sb.append(qOptions.getComment());
        }
        // The line separator is put in the message because MyLayout outputs only the rendered
        // message.
        sb.append(Layout.LINE_SEP);
        return sb.toString();
    }

    /**
     * the layout of the query log
     */
    private static final class MyLayout extends Layout {
        /**
         * @param event the LoggingEvent
         * @return the message from the logging event
         */
        public String format(LoggingEvent event) {
            return event.getRenderedMessage();
        }

        /**
         * @return true
         */
        public boolean ignoresThrowable() {
            // Returning true means the layout does not print exception information, which the
            // appender then adds itself.
            return true;
        }

        /**
         * does nothing
         */
        public void activateOptions() {
            // no options to set
        }
    }

    /**
     * Rolling file appender for the query log
     */
    private static final class MyAppender extends RollingFileAppender {
        /**
         * Create a MyAppender
         *
         * @param layout   the layout
         * @param filename the log filename
         * @throws IOException if an I/O error occurs
         */
        public MyAppender(Layout layout, String filename) throws IOException {
            super(layout, filename, true);
            setBufferedIO(true);
            // With 1MB files and 99 backups, the log keeps at most about 100MB before the oldest
            // backup is dropped.
            setMaxBackupIndex(99);
            setMaxFileSize("1MB");
            setName("QueryLog");
        }

        /**
         * flushes the queryWriter
         */
        public void flush() {
            qw.flush();
        }
    }
}
