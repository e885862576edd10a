/*
 * Records queries as DELIMITER-separated text lines, mainly in history.log under a "query" folder
 * of the data directory, and reads them back by file name or by id. MDX queries and query requests
 * each have their own line format, built by the two toString methods and written through a
 * dedicated log4j logger. That logger's rolling appender buffers its output, so every reader of
 * history.log flushes it before opening the file. Other files in the folder are created and
 * appended to directly, and their names are resolved through fileInDir, which rejects paths
 * outside the folder.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.data.transaction.TransactionId;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.processor.QueryRequest;
import com.ralnoro.solutions.odcs.util.IOUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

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

public final class QueryLog {

    /**
     * Fields are split on DELIMITER; encode swaps it for ENCODED_DELIMITER in user names and in
     * comments passed to log(String, ...), so that text cannot add fields.
     */
    public static final char DELIMITER = '~';
    public static final char ENCODED_DELIMITER = '^';
    public static final String FILENAME = "history.log";

    private static final Logger logger = Logger.getLogger(QueryLog.class);

    /**
     * Written as the third field of query-request lines only, so a reader can tell that layout
     * apart.
     */
    private static final int VERSION = 6;
    private static final File DIR = new File(ODCSConfig.DATA_DIR, "query");
    /**
     * Kept in a field so readers and shutdown can flush buffered lines to disk.
     */
    private static final MyAppender appender;
    private static final Logger qlog;

    static {
        // Creates the folder before the appender opens its file inside it.
        DIR.mkdirs();
        Layout layout = new MyLayout();
        try {
            File file = new File(DIR, FILENAME);
            appender = new MyAppender(layout, file.getAbsolutePath());
            qlog = Logger.getLogger("QueryLog");
            // Dropping other appenders and turning off additivity keeps history lines out of the
            // root logger's output; Level.ALL means info calls are never filtered.
            qlog.removeAllAppenders();
            qlog.addAppender(appender);
            qlog.setLevel(Level.ALL);
            qlog.setAdditivity(false);
        } catch (IOException x) {
            // A runtime exception thrown from a static initializer surfaces as
            // ExceptionInInitializerError, and the class cannot be used afterwards.
            throw new ODCSRuntimeException(x);
        }
    }

    // create a file in the log dir
    public static void create(String filename) throws IOException {
        File f = fileInDir(filename);
        // An existing file is an error rather than being reused.
        if (f.exists())
            throw new IOException(filename + " already exists");

        f.createNewFile();
    }

    public static void log(MDXQuery query, QueryOptions qOptions, SecurityContext security) {
        // Logging is skipped entirely when the config flag is off, and any failure while
        // formatting is only logged as a warning, so the query itself is not affected.
        if (ODCSConfig.LOG_QUERY_HISTORY) {
            try {
                String queryString = query.getQueryString();
                qlog.info(toString(queryString, qOptions, security));
            } catch (Exception x) {
                logger.warn(x.getMessage(), x);
            }

        }
    }

    public static void log(VCubeID vCubeId, QueryRequest queryRequest, SecurityContext security) {
        if (ODCSConfig.LOG_QUERY_HISTORY) {
            try {
                qlog.info(toString(vCubeId, queryRequest, security));
            } catch (Exception x) {
                logger.warn(x.getMessage(), x);
            }
        }
    }

    // add a query (one of those generated via ODCS query methods) to a file in
    // the log dir
    public static void log(String logFile, String id, String line, String comment) throws IOException {
        // This is only a capacity hint. The line must contain DELIMITER, or substring(-1) throws.
        int len = id.length() + line.length() + Layout.LINE_SEP_LEN;
        if (comment != null)
            len += comment.length();

        StringBuffer sb = new StringBuffer(len);

        sb.append(id);

        // the line's own id is replaced by the given one
        int start = line.indexOf(DELIMITER);
        // Example: id "9" and line "5~100~alice~q~old" give "9~100~alice~q~old" with no comment,
        // or "9~100~alice~q~new" with comment "new", because everything after the last DELIMITER
        // is replaced.
        if (comment == null || comment.trim().length() == 0) {
            sb.append(line.substring(start));

        } else {
            int end = line.lastIndexOf(DELIMITER);
            sb.append(line.substring(start, end + 1));
            sb.append(encode(comment));
        }

        sb.append(Layout.LINE_SEP);

        // history.log goes through the logger so that rolling and buffering apply. Any other file
        // is opened in append mode and closed even if the write fails.
        if (FILENAME.equals(logFile)) {
            qlog.info(sb.toString());
        } else {
            File file = fileInDir(logFile);
            FileWriter out = null;
            try {
                out = new FileWriter(file, true);
                out.write(sb.toString());
            } finally {
                IOUtil.close(out);
            }
        }
    }

    public static File[] getLogFiles() {
        // Only regular files are returned. listFiles returns null if the folder cannot be read.
        return DIR.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile();
            }
        });
    }

    // get query strings from files in log dir

    public static String getQueryString(String filename, String id) throws IOException {
        // Including the delimiter stops id "1" from matching a line that starts "12~". The first
        // matching line wins, and null means no match.
        String target = id + DELIMITER;

        if (FILENAME.equals(filename)) {
            appender.flush();
        }

        FileReader rdr = null;
        BufferedReader in = null;

        try {
            rdr = new FileReader(fileInDir(filename));
            in = new BufferedReader(rdr);
            String line;
            while (true) {
                line = in.readLine();
                if (line == null)
                    break;
                if (line.startsWith(target))
                    return line;
            }

        } finally {
            IOUtil.close(in);
            IOUtil.close(rdr);
        }

        return null;
    }

    public static ArrayList getQueryStrings(String filename) throws IOException {
        if (FILENAME.equals(filename)) {
            appender.flush();
        }

        FileReader fin = null;
        BufferedReader in = null;

        try {
            // The whole file is held in memory, one entry per line without separators.
            ArrayList list = new ArrayList( 1024 );
            fin = new FileReader(fileInDir(filename));
            in = new BufferedReader(fin);
            while (true) {
                String line = in.readLine();
                if (line == null)
                    break;
                list.add(line);
            }

            return list;

        } finally {
            IOUtil.close(in);
            IOUtil.close(fin);
        }
    }

    public static void shutdown() {
        appender.flush();
    }

    /**
     * Both paths are made canonical and the base gets a trailing separator. For a folder
     * /data/query, the name "../x" resolves to /data/x and is rejected, and so is a sibling such
     * as /data/query2.
     */
    private static File fileInDir(String filename) throws IOException {
        File file = new File(DIR, filename);
        String base = DIR.getCanonicalPath();
        if (!base.endsWith(File.separator))
            base += File.separator;
        if (!file.getCanonicalPath().startsWith(base))
            throw new IOException(filename + " is not in " + DIR);
        return file;
    }

    private static String encode(String s) {
        return s == null ? "" : s.replace(QueryLog.DELIMITER, QueryLog.ENCODED_DELIMITER);
    }

    /**
     * Writes a count followed by the ids. For example, members 3 and 7 append "~2~3~7".
     */
    private static void appendMembers(StringBuffer sb, MemberID[] mbrIds) {
        sb.append(QueryLog.DELIMITER);
        sb.append(mbrIds.length);
        for (int i = 0; i < mbrIds.length; i++) {
            sb.append(QueryLog.DELIMITER);
            sb.append(mbrIds[i].intValue());
        }
    }

    /**
     * Appends the dimension id, the hierarchy id, the included members and then the excluded
     * members.
     */
    private static void appendSelector(StringBuffer sb, Selector selector) {
        sb.append(QueryLog.DELIMITER);
        sb.append(selector.getDimensionID().intValue());
        sb.append(QueryLog.DELIMITER);
        sb.append(selector.getHierarchyID().intValue());
        appendMembers(sb, selector.getMemberIDs());
        appendMembers(sb, selector.getExcludedMemberIDs());
    }

    /**
     * Field order: query id, time in millis, VERSION, user name (empty without a security
     * context), simple class name of the request, cube id, selector count, the selectors, and a
     * trailing DELIMITER.
     */
    private static String toString(VCubeID vCubeId, QueryRequest queryRequest, SecurityContext security) {
        Selector[] selectors = queryRequest.getSelectors();

        StringBuffer sb = new StringBuffer(2048);

        sb.append(queryRequest.getParameters().getQueryId());
        sb.append(QueryLog.DELIMITER);

        sb.append(System.currentTimeMillis());
        sb.append(QueryLog.DELIMITER);

        // this is the format version
        sb.append(VERSION);
        sb.append(QueryLog.DELIMITER);

        if (security != null)
            sb.append(encode(security.getName()));

        sb.append(QueryLog.DELIMITER);

        String type = queryRequest.getClass().getName();
        // Keeps only the text after the last '.', so a nested class keeps its '$' part.
        sb.append(type.substring(type.lastIndexOf('.') + 1));

        sb.append(QueryLog.DELIMITER);
        sb.append(vCubeId.intValue());

        sb.append(QueryLog.DELIMITER);
        sb.append(selectors.length);
        for (int i = 0; i < selectors.length; i++)
            appendSelector(sb, selectors[i]);

        sb.append(QueryLog.DELIMITER);
        sb.append(Layout.LINE_SEP);

        return sb.toString();
    }

    /**
     * Field order: transaction id, time in millis, user name, query type, query string, comment.
     * This format has no version field.
     */
    private static String toString(String queryString, QueryOptions qOptions, SecurityContext security) {
        StringBuffer sb = new StringBuffer(2048);

        sb.append(TransactionId.get().intValue());
        sb.append(QueryLog.DELIMITER);

        sb.append(System.currentTimeMillis());
        sb.append(QueryLog.DELIMITER);

        if (security != null)
            sb.append(encode(security.getName()));

        sb.append(QueryLog.DELIMITER);
        sb.append(qOptions.getQueryType());

        sb.append(QueryLog.DELIMITER);
        sb.append(queryString);

        sb.append(QueryLog.DELIMITER);
        if (qOptions.getComment() != null) {
            sb.append(qOptions.getComment());
        }
        sb.append(Layout.LINE_SEP);

        return sb.toString();
    }

    private static final class MyLayout extends Layout {

        /**
         * Outputs the bare message, which already ends with a line separator. ignoresThrowable
         * returning true leaves stack traces out of the file.
         */
        public String format(LoggingEvent event) {
            return event.getRenderedMessage();
        }

        public boolean ignoresThrowable() {
            return true;
        }

        public void activateOptions() { }
    }

    private static final class MyAppender extends RollingFileAppender {

        /**
         * Appends to the existing file with buffered IO, rolling at 1MB and keeping up to 99
         * backups.
         */
        public MyAppender(Layout layout, String filename) throws IOException {
            super(layout, filename, true);
            setBufferedIO(true);
            setMaxBackupIndex(99);
            setMaxFileSize("1MB");
            setName("QueryLog");
        }

        // to allow access from enclosing class
        public void flush() {
            // qw is the protected writer inherited from log4j's WriterAppender, and this method
            // makes it flushable from outside.
            qw.flush();
        }
    }

}
