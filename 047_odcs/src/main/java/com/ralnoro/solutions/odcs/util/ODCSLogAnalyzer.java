/*
 * Summarizes a log file. Each line can be limited to a timestamp range, and each selected line is
 * classified by substring. Its data goes into per-table SQL counters, per-phase query timing
 * statistics, security and cache counters, and a map of individual queries ordered by cost.
 * analyze reads the file and passes each selected line to processLine, which sends it to one
 * parser per line type; those parsers update the counters and maps held in the instance fields.
 * After reading, analyze prints plain text to standard output when no PrintWriter was set, and
 * otherwise writes HTML tables whose links are built from selfURL. setPrintWriter, setSelfURL and
 * setQuerySort must be called before analyze, because the sort choice is applied while lines are
 * read. Durations are kept as millisecond counts and rendered through a UTC HH:mm:ss.SSS
 * formatter.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Counters are never reset, so a second analyze call on the same instance adds to the totals of
 * the first.
 */
public class ODCSLogAnalyzer {
    public static final String FILE_ARG = "file";
    public static final String START_ARG = "start";
    public static final String END_ARG = "end";

    /**
     * Pattern for the leading log timestamp, the start and end arguments and the dates in report
     * links. Its length, 23 characters, is how many leading characters processRunQuery copies as a
     * query's timestamp.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss,SSS";

    /**
     * Sort names accepted by setQuerySort; dumpLine uses the same strings as row titles and as the
     * sortBy value of each title's link.
     */
    public static final String QUERY_SORT_BY_SETUP = "Setup";
    public static final String QUERY_SORT_BY_PROCESS = "Process";
    public static final String QUERY_SORT_BY_ROLLUP = "Rollup";
    public static final String QUERY_SORT_BY_POSTPROCESS = "Post Process";
    public static final String QUERY_SORT_BY_TOTAL = "Total";
    public static final String QUERY_SORT_BY_FORMULA = "Formula";
    
    String file;
    Date startDate;
    Date endDate;
    PrintWriter out;
    String selfURL;
    /**
     * Maximum rows in the expensive-query table; zero or less stops processRunQuery from
     * collecting individual queries.
     */
    int queryLimit;
    /**
     * Chooses which phase time orders queriesByTime; null or an unmatched value falls back to the
     * Total time.
     */
    String querySortBy;
    
    int linesRead = 0;
    int linesSelected = 0;
    
    int sqlSelects = 0;
    long sqlSelectTime = 0;
    /**
     * Per-table statistics keyed by table name; the TreeMap makes both reports list tables in
     * ascending string order.
     */
    Map selects = new TreeMap();

    int sqlInserts = 0;
    Map inserts = new TreeMap();
    
    int sqlUpdates = 0;
    Map updates = new TreeMap();
    
    int sqlDeletes = 0;
    Map deletes = new TreeMap();
    
    /**
     * Maps a key of fixed-width duration plus line timestamp to a QueryHolder, longest duration
     * first. Two queries with the same duration and timestamp share a key, so the later one
     * replaces the earlier.
     */
    Map queriesByTime = new TreeMap(new ReverseStringComparator());

    /**
     * In UTC, a Date built from a duration formats as elapsed time, e.g. 83456 ms gives
     * 00:01:23.456; durations of 24 hours or more wrap around.
     */
    DateFormat timeFormat;
    
    QueryInfo queryInfo = new QueryInfo();
    
    int queriesCache = 0;
    
    public ODCSLogAnalyzer(String file, Date startDate, Date endDate, int queryLimit) {
        this.file = file;
        this.startDate = startDate;
        this.endDate = endDate;
        this.queryLimit = queryLimit;
        timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    public void setPrintWriter(PrintWriter out) {
        this.out = out;
    }
    
    public void setSelfURL(String url) {
        this.selfURL = url;
    }
    
    public void setQuerySort(String by) {
        this.querySortBy = by;
    }
    
    /**
     * Reads the log once and then writes the report. An IOException from opening or reading
     * propagates after the reader is closed; runtime exceptions thrown by the line parsers on
     * malformed numbers also escape and end the run.
     */
    public void analyze() throws IOException {
        long start = System.currentTimeMillis();
        FileReader fr = null;
        try {
            fr = new FileReader(file);
            BufferedReader in = new BufferedReader(fr);
            DateFormat df = getDateFormat();
            while (true) {
                String line = in.readLine();
                if (line == null)
                    break;

                linesRead++;
                
                // figure out if we want to process this line
                if (startDate != null || endDate != null) {
                    
                    // The timestamp is everything before the second space, meaning date plus time.
                    // A line with fewer than two spaces, or whose prefix does not parse, is
                    // skipped, but only while a bound is set.
                    int pos = line.indexOf(" ");
                    if (pos < 0)
                        continue;
                    pos = line.indexOf(" ", pos + 1);
                    if (pos < 0)
                        continue;
                    try {
                        Date lineDate = df.parse(line.substring(0, pos));
                        // Both bounds are inclusive: a line stamped exactly at startDate or
                        // endDate is kept.
                        if (startDate != null)
                            if (startDate.compareTo(lineDate) > 0)
                                continue;
                        if (endDate != null)
                            if (endDate.compareTo(lineDate) < 0)
                                continue;
                    } catch (ParseException pe) {
                        continue;
                    }

                }
                // Without bounds every line reaches processLine, so linesSelected equals
                // linesRead.
                processLine(line);
            }
        } finally {
            if (fr != null)
                fr.close();
        }
        long elapsed = System.currentTimeMillis() - start;
        // Console mode prints every section to standard output, including one line per TimeInfo.
        if (out == null) {
            System.out.println("Log file:   " + file);
            System.out.println("Start date: " + startDate);
            System.out.println("End date:   " + endDate);
            System.out.println("Complete in "
                    + formatTime(elapsed, true));
            System.out.println("Lines read: " + linesRead);
            System.out.println("Lines selected: " + linesSelected);
            dumpInfo("SQL SELECT", sqlSelects, sqlSelectTime, selects);
            dumpInfo("SQL INSERT", sqlInserts, -1, inserts);
            dumpInfo("SQL UPDATE", sqlUpdates, -1, updates);
            dumpInfo("SQL DELETE", sqlDeletes, -1, deletes);
            System.out.println("Queries run: " + queryInfo.total.count + " in " + formatTime(queryInfo.total.total));
            dumpInfo("TOTAL       ", queryInfo.total);
            dumpInfo("SETUP       ", queryInfo.setup);
            dumpInfo("PROCESS     ", queryInfo.process);
            dumpInfo("ROLLUP      ", queryInfo.rollup);
            dumpInfo("POST PROCESS", queryInfo.postProcess);
            dumpInfo("FORMULA", queryInfo.formula);
            System.out.println("Queries from cache: " + queriesCache);
            System.out.println("Query security: " + queryInfo.security.count + " in " + formatTime(queryInfo.security.total));
            dumpInfo("SECURITY    ", queryInfo.security);
        } else {
            // HTML mode builds each section in a buffer and prints it whole; strings taken from
            // the log pass through escapeHtml, and values placed in URLs pass through encodeParam.
            StringBuffer sb = new StringBuffer();
            sb.append("<table>");
            sb.append("<tr><td>ODCS Log File Location:</td><td>").append(escapeHtml(file)).append("</td></tr>");
            sb.append("<tr><td>Beginning Timestamp:</td><td>").append(startDate).append("</td></tr>");
            sb.append("<tr><td>Ending Timestamp:</td><td>").append(endDate).append("</td></tr>");
            sb.append("<tr><td>Maximum Query Display:</td><td>").append(queryLimit).append("</td></tr>");
            sb.append("<tr><td>Complete in:</td><td>").append(formatTime(elapsed, true)).append("</td></tr>");
            sb.append("<tr><td>Lines read:</td><td>").append(linesRead).append("</td></tr>");
            sb.append("<tr><td>Lines selected:</td><td>").append(linesSelected).append("</td></tr>");
            sb.append("</table>");
            out.println(sb);
            
            sb = new StringBuffer();
            sb.append("<p>").append(queryInfo.total.count).append(" queries in ");
            // The headline adds security masking time to the query Total, while the console report
            // shows the two separately.
            sb.append(formatTime(queryInfo.total.total + queryInfo.security.total, true));
            sb.append(" (").append(queriesCache).append(" from cache)");
            sb.append("<p><table border=\"1\">");
            sb.append("<tr><th></th><th>Time</th><th>Min</th><th>Max</th><th>Avg</th></tr>");
            sb.append(dumpLine(QUERY_SORT_BY_SETUP, queryInfo.setup, true));
            sb.append(dumpLine(QUERY_SORT_BY_PROCESS, queryInfo.process, true));
            sb.append(dumpLine(QUERY_SORT_BY_ROLLUP, queryInfo.rollup, true));
            sb.append(dumpLine(QUERY_SORT_BY_POSTPROCESS, queryInfo.postProcess, true));
            sb.append(dumpLine(QUERY_SORT_BY_FORMULA, queryInfo.formula, true));
            sb.append(dumpLine(QUERY_SORT_BY_TOTAL, queryInfo.total, true));
            sb.append(dumpLine("Security", queryInfo.security, false));
            sb.append("</table>");
            out.println(sb);
            
            if (queriesByTime.size() > 0) {
                out.println("<p>Expensive Queries sorted by ");
                // The heading names the sort that processRunQuery applied, with null shown as the
                // Total default.
                if (querySortBy == null)
                    out.println(QUERY_SORT_BY_TOTAL);
                else
                    out.println(escapeHtml(querySortBy));
                out.println(" Time<p>");
                out.println("<table border=\"1\">");
                out.println("<tr><th>Duration</th><th>Timestamp</th><th>Query ID</th>" +
                        "<th>Transaction ID</th></tr>");
                // Iteration follows the reverse comparator, so rows come out longest first.
                Iterator iter = queriesByTime.entrySet().iterator();
                int count = 0;
                while (iter.hasNext()) {
                    sb = new StringBuffer();
                    count++;
                    // count is incremented before the check, so at most queryLimit rows are
                    // written.
                    if (count > queryLimit)
                        break;
                    Map.Entry e = (Map.Entry) iter.next();
                    String key = (String) e.getKey();
                    QueryHolder qh = (QueryHolder) e.getValue();
                    // The unstripped duration at the start of the key contains no space, so the
                    // first space separates it from the timestamp. The remainder keeps one leading
                    // space, because two spaces were appended when the key was built.
                    int pos = key.indexOf(" ");
                    sb.append("<tr><td align=\"right\">")
                        .append(escapeHtml(stripTime(key.substring(0, pos))))
                        .append("</td><td>").append(escapeHtml(key.substring(pos + 1)))
                        .append("</td><td>");
                    // The query id links to a relative HistoryLogServlet details page; the
                    // ampersand is written as &amp; because it sits inside an HTML attribute.
                    sb.append("<a href=\"HistoryLogServlet");
                    sb.append("?mode=details&amp;id=").append(encodeParam(qh.id)).append("\">");
                    sb.append(escapeHtml(qh.id));
                    sb.append("</a></td>");
                    sb.append("<td>");
                    // The cell stays empty when the line had no transaction marker; otherwise it
                    // links to selfURL in xa mode, with the query id as the fragment.
                    if (qh.xa_id != null) {
                        sb.append("<a href=\"").append(escapeHtml(selfURL));
                        sb.append("?mode=xa&amp;log=").append(encodeParam(file)).append("&amp;id=").append(encodeParam(qh.xa_id));
                        sb.append("#").append(escapeHtml(qh.id));
                        sb.append("\">").append(escapeHtml(qh.xa_id)).append("</a>");
                    }
                    sb.append("</td></tr>");
                    out.println(sb);
                }
                out.println("</table>");
            }
            dumpInfo("SQL SELECT", sqlSelects, sqlSelectTime, selects);
            dumpInfo("SQL INSERT", sqlInserts, -1, inserts);
            dumpInfo("SQL UPDATE", sqlUpdates, -1, updates);
            dumpInfo("SQL DELETE", sqlDeletes, -1, deletes);
        }
    }
    
    /**
     * Unstripped form, always HH:mm:ss.SSS with leading zeros; processRunQuery relies on that
     * fixed width to make its keys sort correctly.
     */
    protected String formatTime(long ms) {
        return formatTime(ms, false);
    }
    
    /**
     * Works one character at a time, so the entities it inserts are never escaped again; null
     * becomes the text null.
     */
    private static String escapeHtml(Object o) {
        String s = String.valueOf(o);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * A null argument is encoded as the text null. UTF-8 is a charset every Java platform must
     * support, so the catch is not expected to run.
     */
    private static String encodeParam(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
    
    protected String formatTime(long ms, boolean strip) {
        Date d = new Date(ms);
        String s = timeFormat.format(d);
        if (strip) {
            s = stripTime(s);
        }
        return s;
    }
    
    /**
     * Drops leading '0' and ':' characters until another character leads or five characters
     * (s.SSS) remain. So 00:01:23.456 gives 1:23.456, 00:00:00.456 gives 0.456, and 00:00:00.000
     * gives 0.000. An empty string throws at charAt(0).
     */
    protected String stripTime(String s) {
        while ((s.charAt(0) == '0' || s.charAt(0) == ':') && s.length() != 5) {
            s = s.substring(1);
        }
        return s;
    }
    
    /**
     * Prints regardless of out, so it is called only from the console branch.
     */
    protected void dumpInfo(String title, TimeInfo info) {
        System.out.println("  " + title + " " + info);
    }
    
    /**
     * A negative time means no aggregate time is shown, which is how INSERT, UPDATE and DELETE are
     * reported. The HTML table leaves a time cell blank when it is zero; only processSQLSelect
     * ever sets totalTime.
     */
    protected void dumpInfo(String title, int count, long time, Map info) {
        if (out == null) {
            String s = title + " (count=" + count;
            if (time >= 0)
                s += ", time=" + formatTime(time);
            s += ")";
            System.out.println(s);
            Iterator iter = info.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry e = (Map.Entry) iter.next();
                System.out.println("  " + e.getValue());
            }
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("<p>").append(title);
            if (time >= 0)
                sb.append(" in ").append(formatTime(time, true));
            sb.append("<p><table border=\"1\">");
            sb.append("<tr><th>Table</th><th>Count</th><th>Time</th></tr>");
            Iterator iter = info.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry e = (Map.Entry) iter.next();
                BaseInfo bi = (BaseInfo) e.getValue();
                sb.append("<tr><td>").append(escapeHtml(bi.table)).append("</td>");
                sb.append("<td align=\"right\">").append(bi.count).append("</td>");
                sb.append("<td align=\"right\">");
                if (bi.totalTime > 0) {
                    sb.append(formatTime(bi.totalTime, true));
                }
                sb.append("</td></tr>");
            }
            sb.append("</table>");
            out.println(sb);
        }
    }
    
    /**
     * Builds one HTML row of total, min, max and average. With includeLink, the title links to
     * selfURL and repeats the log, range and limit, passing the title as sortBy. Dates are
     * formatted back with DATE_FORMAT, so the link carries the same range that filtered this run.
     */
    protected String dumpLine(String title, TimeInfo info, boolean includeLink) {
        StringBuffer sb = new StringBuffer();
        sb.append("<tr><td>");
        if (includeLink) {
            sb.append("<a href=\"").append(escapeHtml(selfURL));
            sb.append("?log=").append(encodeParam(file));
            if (startDate != null)
                sb.append("&amp;startTime=").append(encodeParam(getDateFormat().format(startDate)));
            if (endDate != null)
                sb.append("&amp;endTime=").append(encodeParam(getDateFormat().format(endDate)));
            if (queryLimit > 0)
                sb.append("&amp;maxQueries=").append(queryLimit);
            sb.append("&amp;sortBy=").append(encodeParam(title));
            sb.append("\">");
        }
        sb.append(escapeHtml(title));
        if (includeLink)
            sb.append("</a>");
        sb.append("</td>");
        sb.append("<td align=\"right\">").append(formatTime(info.total, true)).append("</td>");
        sb.append("<td align=\"right\">").append(formatTime(info.min, true)).append("</td>");
        sb.append("<td align=\"right\">").append(formatTime(info.max, true)).append("</td>");
        sb.append("<td align=\"right\">").append(formatTime(info.getAverage(), true)).append("</td>");
        sb.append("</tr>");
        return sb.toString();
    }
    
    /**
     * Tests run in this order and the first match wins, so a line containing both " SELECT " and "
     * UPDATE " counts as a select. indexOf > 0 ignores a match at position 0. A line matching none
     * is still counted as selected.
     */
    protected void processLine(String line) {
        linesSelected++;
        if (line.indexOf(" SELECT ") > 0) {
            processSQLSelect(line);
        } else if (line.indexOf(" INSERT INTO ") > 0) {
            processSQLInsert(line);
        } else if (line.indexOf(" UPDATE ") > 0) {
            processSQLUpdate(line);
        } else if (line.indexOf(" DELETE FROM ") > 0) {
            processSQLDelete(line);
        } else if (line.indexOf("Post Process") > 0) {
            processRunQuery(line);
        } else if (line.indexOf(" Security applied") > 0) {
            processSecurity(line);
        } else if (line.indexOf(" reused from cache") > 0) {
            processCacheQuery();
        }
    }
    
    /**
     * The select is counted even when no table name can be found. The table name is the text after
     * the first " FROM ", up to the next space or colon, whichever comes first.
     */
    protected void processSQLSelect(String line) {
        sqlSelects++;
        String clause = " FROM ";
        int pos = line.indexOf(clause);
        if (pos < 0)
            return;
        int pos2 = line.indexOf(" ", pos + clause.length());
        int pos3 = line.indexOf(":", pos + clause.length());
        if (pos2 < 0 && pos3 < 0)
            return;
        // table name ends at whichever of space or colon comes first
        if (pos3 >= 0 && (pos2 < 0 || pos3 < pos2))
            pos2 = pos3;

        String table = line.substring(pos + clause.length(), pos2).trim();
        
        SelectInfo info = (SelectInfo) selects.get(table);
        if (info == null) {
            info = new SelectInfo();
            info.table = table;
            selects.put(table, info);
        }
        info.count++;
        // Timing needs ": returned ". The number lies between the last " in " and three characters
        // before the last '(', so " in 125ms (" near the end of the line adds 125 ms. Any other
        // layout makes substring or parseInt throw out of analyze.
        clause = ": returned ";
        pos = line.indexOf(clause);
        if (pos < 0)
            return;
        pos2 = line.lastIndexOf(" in ");
        pos3 = line.lastIndexOf("(");
        String subString = line.substring(pos2 + 4, pos3 - 3);
        int t = Integer.parseInt(subString);
        info.totalTime += t;
        sqlSelectTime += t;
    }
    
    /**
     * The table is the token after " UPDATE ". records accumulates N from " updated N row(s)";
     * when the row phrase is absent, only count grows.
     */
    protected void processSQLUpdate(String line) {
        sqlUpdates++;
        String clause = " UPDATE ";
        int pos = line.indexOf(clause);
        if (pos < 0)
            return;
        int pos2 = line.indexOf(" ", pos + clause.length());
        if (pos2 < 0)
            return;
        String table = line.substring(pos + clause.length(), pos2).trim();
        
        UpdateInfo info = (UpdateInfo) updates.get(table);
        if (info == null) {
            info = new UpdateInfo();
            info.table = table;
            updates.put(table, info);
        }
        info.count++;
        clause = " updated ";
        pos = line.indexOf(clause);
        if (pos < 0)
            return;
        pos2 = line.indexOf(" row(s)", pos);
        if (pos2 < 0)
            return;
        int r = Integer.parseInt(line.substring(pos + clause.length(), pos2));
        info.records += r;
    }

    /**
     * Same steps as processSQLUpdate, using " DELETE FROM " and " deleted N row(s)".
     */
    protected void processSQLDelete(String line) {
        sqlDeletes++;
        String clause = " DELETE FROM ";
        int pos = line.indexOf(clause);
        if (pos < 0)
            return;
        int pos2 = line.indexOf(" ", pos + clause.length());
        if (pos2 < 0)
            return;
        String table = line.substring(pos + clause.length(), pos2).trim();
        
        DeleteInfo info = (DeleteInfo) deletes.get(table);
        if (info == null) {
            info = new DeleteInfo();
            info.table = table;
            deletes.put(table, info);
        }
        info.count++;
        clause = " deleted ";
        pos = line.indexOf(clause);
        if (pos < 0)
            return;
        pos2 = line.indexOf(" row(s)", pos);
        if (pos2 < 0)
            return;
        int r = Integer.parseInt(line.substring(pos + clause.length(), pos2));
        info.records += r;
    }

    /**
     * Same steps as processSQLUpdate, using " INSERT INTO " and " inserted N row(s)".
     */
    protected void processSQLInsert(String line) {
        sqlInserts++;
        String clause = " INSERT INTO ";
        int pos = line.indexOf(clause);
        if (pos < 0)
            return;
        int pos2 = line.indexOf(" ", pos + clause.length());
        if (pos2 < 0)
            return;
        String table = line.substring(pos + clause.length(), pos2).trim();
        
        InsertInfo info = (InsertInfo) inserts.get(table);
        if (info == null) {
            info = new InsertInfo();
            info.table = table;
            inserts.put(table, info);
        }
        info.count++;
        clause = " inserted ";
        pos = line.indexOf(clause);
        if (pos < 0)
            return;
        pos2 = line.indexOf(" row(s)", pos);
        if (pos2 < 0)
            return;
        int r = Integer.parseInt(line.substring(pos + clause.length(), pos2));
        info.records += r;
    }
    
    /**
     * A phase that is absent or does not parse yields null, and TimeInfo.add(Date) skips it, so
     * phase counts can differ from the Total count. Formula time is the sum of resolution and
     * basic execution and is always added, so it gets a 0 ms sample when both are missing.
     */
    protected void processRunQuery(String line) {
        Date totalTime = getTime(line, "Total", true);
        Date setupTime = getTime(line, "Setup", true);
        Date formulaResolutionTime = getTime(line, "Formula Resolution", true);
        Date processTime = getTime(line, "Fact Processing", true);
        Date rollupTime = getTime(line, "Rollup", true);
        Date formulaBasicExecutionTime = getTime(line, "Basic Formula Execution", true);
        Date postProcessTime = getTime(line, "Post Process", true);
        queryInfo.total.add(totalTime);
        queryInfo.setup.add(setupTime);
        queryInfo.process.add(processTime);
        queryInfo.rollup.add(rollupTime);
        queryInfo.postProcess.add(postProcessTime);
        long totalFormulaTime = 0;
        if (formulaResolutionTime != null)
            totalFormulaTime += formulaResolutionTime.getTime();
        if (formulaBasicExecutionTime != null)
            totalFormulaTime += formulaBasicExecutionTime.getTime();
        queryInfo.formula.add(totalFormulaTime);
        
        if (queryLimit > 0) {
        
            // The query id is the text inside the first [ and ] pair; the [ must not be at index
            // 0.
            int pos1 = line.indexOf("[");
            int pos2 = line.indexOf("]");
            if (pos1 > 0 && pos2 > pos1) {
                String id = line.substring(pos1 + 1, pos2);
                StringBuffer key = new StringBuffer();
                long time;
                // Assumes the phase times exist when a query id is present. A missing Total, or a
                // missing selected phase, gives a NullPointerException here. The Formula sort uses
                // the sum kept above.
                time = totalTime.getTime();
                if (QUERY_SORT_BY_SETUP.equals(querySortBy))
                    time = setupTime.getTime();
                else if (QUERY_SORT_BY_PROCESS.equals(querySortBy))
                    time = processTime.getTime();
                else if (QUERY_SORT_BY_ROLLUP.equals(querySortBy))
                    time = rollupTime.getTime();
                else if (QUERY_SORT_BY_POSTPROCESS.equals(querySortBy))
                    time = postProcessTime.getTime();
                else if (QUERY_SORT_BY_FORMULA.equals(querySortBy))
                    time = totalFormulaTime;
                // The key is the unstripped duration, two spaces, then the line's first 23
                // characters (its timestamp). The fixed width makes string order match numeric
                // order; for example 00:00:09.000 sorts below 00:00:10.000.
                key.append(formatTime(time))
                    .append(" ");
                key.append(" ")
                .append(line.substring(0, DATE_FORMAT.length()));
                QueryHolder qh = new QueryHolder();
                qh.id = id;
                qh.xa_id = getTransactionID(line);
                queriesByTime.put(key.toString(), qh);
            }
        }
    }
    
    /**
     * Returns the text between the first " <" and the first "> ", or null when either marker is
     * missing or they are out of order.
     */
    protected String getTransactionID(String line) {
        String id = null;
        int pos1 = line.indexOf(" <");
        int pos2 = line.indexOf("> ");
        if (pos1 > 0 && pos2 > pos1)
            id = line.substring(pos1 + 2, pos2);
        return id;
    }
    
    /**
     * Finds the first occurrence of name, then cuts from just after the next colon to three
     * characters past the next dot. The cut is parsed as HH:mm:ss.SSS in UTC, so getTime gives the
     * duration; "Setup: 00:00:01.250" yields 1250 ms. With colon false, the cut starts right after
     * name. Returns null when name is absent or at index 0, or when no dot follows.
     */
    protected Date getTime(String line, String name, boolean colon) {
        int pos = line.indexOf(name);
        Date d = null;
        if (pos > 0) {
            int pos2 = line.indexOf(".", pos);
            int pos3 = line.indexOf(":", pos);
            if (!colon)
                pos3 = pos + name.length() - 1;
            if (pos2 > 0) {
                String s = line.substring(pos3+1, pos2 + 4).trim();
                d = parseTime(s);
            }
        }
        return d;
    }
    
    /**
     * Parse failures are swallowed and returned as null, which callers treat as a missing phase.
     */
    protected Date parseTime(String s) {
        Date d = null;
        try {
            d = timeFormat.parse(s);
        } catch (ParseException pe) {
            
        }
        return d;
    }
    
    protected void processCacheQuery() {
        queriesCache++;
    }
    
    /**
     * Adds the number between " masked in " and the line's final two characters as a security
     * sample in milliseconds. A line without the phrase is ignored, and non-numeric text throws
     * NumberFormatException.
     */
    protected void processSecurity(String line) {
        String clause = " masked in ";
        int pos = line.indexOf(clause);
        if (pos < 0)
            return;
        int t = Integer.parseInt(line.substring(pos + clause.length(), line.length() - 2));
        queryInfo.security.add(t);
    }

    /**
     * Missing file, or a ? or help argument, prints usage. A bad date, or a start after the end,
     * prints an error and returns without analysing. queryLimit is 0 and no writer is set, so the
     * console report is produced and individual queries are not collected.
     */
    public static void main(String[] args) {
        Map argMap = normalizeArgs(args);
        String file = (String) argMap.get(FILE_ARG);
        String start = (String) argMap.get(START_ARG);
        String end = (String) argMap.get(END_ARG);
        boolean showHelp = false;
        if (file == null) {
            showHelp = true;
        } else {
            if (argMap.get("?") != null || argMap.get("help") != null)
                    showHelp = true;
        }
        if (showHelp) {
            System.out.println("Usage:");
            System.out.println("");
            System.out.println(ODCSLogAnalyzer.class.getName() + " "
                    + FILE_ARG + "=<log file name> [" + START_ARG + "=<start timestamp>] ["
                    + END_ARG + "=<end timestamp>]");
            System.out.println("NOTE: timestamps are given in the format "
                    + DATE_FORMAT);                  
        } else {
            DateFormat df = getDateFormat();
            Date startDate = null;
            Date endDate = null;
            if (start != null) {
                try {
                    startDate = df.parse(start);
                } catch (ParseException pe) {
                    System.err.println("Invalid start date: " + start);
                    return;
                }
            }
            if (end != null) {
                try {
                    endDate = df.parse(end);
                } catch (ParseException pe) {
                    System.err.println("Invalid end date: " + end);
                    return;
                }                
            }
            if (startDate != null && endDate != null) {
                if (startDate.compareTo(endDate) > 0) {
                    System.err.println("Start date must be prior to end date");
                    return;
                }
            }
            ODCSLogAnalyzer la = new ODCSLogAnalyzer(file, startDate, endDate, 0);
            try {
                la.analyze();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * An argument without '=', or one starting with it, becomes a name with an empty value; that
     * empty value is what lets a bare help flag be detected. Names are lower-cased and stripped of
     * one leading - or /, and a repeated name keeps the last value.
     */
    protected static Map normalizeArgs(String[] args) {
        Map map = new HashMap();
        for (int i = 0; i < args.length; i++) {
            String s = args[i];
            String name = s;
            String value = "";
            int eq = s.indexOf("=");
            if (eq > 0) {
                name = s.substring(0, eq);
                value = s.substring(eq + 1);
            }
            if (name.startsWith("-") || name.startsWith("/")) {
                name = name.substring(1);
            }
            map.put(name.toLowerCase(), value);
        }
        return map;
    }
    
    /**
     * Returns a new formatter on each call, so no SimpleDateFormat instance is shared between
     * callers.
     */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat(DATE_FORMAT);
    }
    
    /**
     * Inner, non-static classes, so toString methods can call the enclosing formatTime.
     */
    class BaseInfo {
        public String table;
        public int count;
        public long totalTime = 0;
        
        public String toString() {
            return table + " count=" + count;
        }
    }
    
    class SelectInfo extends BaseInfo {
        SelectInfo() {
            super();
        }
        
        public String toString() {
            return super.toString() + " time=" + formatTime(totalTime);
        }
    }
    
    class UpdateInfo extends BaseInfo {
        public int records;
        UpdateInfo() {
            super();
        }
        public String toString() {
            return super.toString() + " records=" + records;
        }
    }

    class InsertInfo extends BaseInfo {
        public int records;
        InsertInfo() {
            super();
        }
        public String toString() {
            return super.toString() + " records=" + records;
        }
    }

    class DeleteInfo extends BaseInfo {
        public int records;
        DeleteInfo() {
            super();
        }
        public String toString() {
            return super.toString() + " records=" + records;
        }
    }

    /**
     * Running statistics over millisecond samples. min and max treat 0 as unset, so a 0 ms sample
     * is replaced by the next one: samples 0, 5, 3 end with min 3 and max 5.
     */
    class TimeInfo {
        public int count;
        public long total;
        public long min;
        public long max;
        
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(" time=").append(formatTime(total));
            sb.append(" min=").append(formatTime(min));
            sb.append(" max=").append(formatTime(max));
            if (count != 0)
                sb.append(" avg=").append(formatTime(getAverage()));
            return sb.toString();
        }
        
        /**
         * Integer division truncates: a total of 1000 over 3 samples gives 333, and zero samples
         * give 0.
         */
        public long getAverage() {
            long avg = 0;
            if (count != 0)
                avg = total / count;
            return avg;
        }
        
        public void add(Date d) {
            if (d != null)
                add(d.getTime());
        }
        
        public void add(long ms) {
            count++;
            total += ms;
            if (min == 0)
                min = ms;
            else {
                if (ms < min)
                    min = ms;
            }
            if (max == 0)
                max = ms;
            else {
                if (ms > max)
                    max = ms;
            }
        }
    }
    
    class QueryInfo {
        public TimeInfo total = new TimeInfo();
        public TimeInfo setup = new TimeInfo();
        public TimeInfo process = new TimeInfo();
        public TimeInfo rollup = new TimeInfo();
        public TimeInfo postProcess = new TimeInfo();
        public TimeInfo security = new TimeInfo();
        public TimeInfo formula = new TimeInfo();
    }
    
    /**
     * Negates natural String order, so queriesByTime iterates from the largest key down.
     */
    class ReverseStringComparator implements Comparator {
        public int compare(Object first, Object second) {
            String s0 = (String) first;
            String s1 = (String) second;
            int n = s0.compareTo(s1);
            n *= -1;
            return n;
        }        
    }
    
    /**
     * Query id taken from the brackets, and optional transaction id from the angle markers, for
     * one row of the HTML report.
     */
    class QueryHolder {
        public String id;
        public String xa_id;
    }
}
