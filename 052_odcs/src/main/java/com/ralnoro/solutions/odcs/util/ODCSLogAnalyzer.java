/*
 * Scans a text log line by line and summarizes it: SQL statement counts per table with row or time
 * totals, per-phase query timings, security masking times and cache hits. analyze can keep only
 * lines whose leading timestamp lies between startDate and endDate inclusive, and passes each kept
 * line to processLine. processLine routes the line by substring to at most one process* method.
 * Those methods add to the instance counters, the per-table TreeMaps, the shared QueryInfo and,
 * when queryLimit is positive, the queriesByTime ranking. After the scan the summary goes to
 * standard output when no PrintWriter was set, and otherwise is written as HTML tables with links
 * built from selfURL; the setters must run before analyze, and totals are never reset between
 * runs.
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

public class ODCSLogAnalyzer {
    
    // Command line params
    public static final String FILE_ARG = "file";
    /**
     * Argument keys are compared after normalizeArgs lowercases them and strips one leading - or
     * /, so -Start=... matches start.
     */
    public static final String START_ARG = "start";
    public static final String END_ARG = "end";
    
    /**
     * Pattern for both the command-line bounds and each log line's leading timestamp; it spans two
     * space-separated tokens, and its 23-character length is also used to cut the timestamp out of
     * a line for query sort keys.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss,SSS";

    /**
     * These labels are the sortBy values carried in report links and the querySortBy choices
     * processRunQuery compares against; Setup, Rollup, Total and Post Process are also the labels
     * getTime searches for in log lines.
     */
    public static final String QUERY_SORT_BY_SETUP = "Setup";
    public static final String QUERY_SORT_BY_PROCESS = "Process";
    public static final String QUERY_SORT_BY_ROLLUP = "Rollup";
    public static final String QUERY_SORT_BY_POSTPROCESS = "Post Process";
    public static final String QUERY_SORT_BY_TOTAL = "Total";
    public static final String QUERY_SORT_BY_FORMULA = "Formula";

    String file;

    /**
     * Inclusive bounds on a line's timestamp; null leaves that side open, and when both are null
     * no line is parsed for a date at all.
     */
    Date startDate;

    Date endDate;

    /**
     * When null, analyze prints plain text to standard output; otherwise the report is written
     * here as HTML.
     */
    PrintWriter out;
    
    /**
     * Base of every link the HTML report builds; it is HTML-escaped but otherwise used as given.
     */
    String selfURL;
    
    /**
     * A positive value turns on collection of per-query rows in queriesByTime and caps how many
     * are printed; zero, as main passes, collects none.
     */
    int queryLimit;
    
    /**
     * One of the QUERY_SORT_BY_* labels choosing which timing ranks queries; null or any other
     * value ranks by Total.
     */
    String querySortBy;

    int linesRead = 0;

    /**
     * Counts lines that passed the date filter and reached processLine, whether or not any handler
     * recognized them.
     */
    int linesSelected = 0;

    int sqlSelects = 0;

    /**
     * Sum of the elapsed numbers parsed by processSQLSelect, treated as milliseconds when printed.
     */
    long sqlSelectTime = 0L;

    // key is table name
    Map selects = new TreeMap();

    int sqlInserts = 0;

    // key is table name
    Map inserts = new TreeMap();

    int sqlUpdates = 0;

    // key is table name
    Map updates = new TreeMap();

    int sqlDeletes = 0;

    // key is table name
    Map deletes = new TreeMap();

    // key is sort time + "  " + log timestamp, value is a QueryHolder
    Map queriesByTime = new TreeMap(new ReverseStringComparator());

    /**
     * Formats durations as if they were epoch milliseconds; in UTC the hour field equals whole
     * hours of the duration, and 24 hours or more wraps because no day field is shown.
     */
    DateFormat timeFormat;

    /**
     * Per-phase timing accumulators filled by processRunQuery and processSecurity and read by both
     * report forms.
     */
    QueryInfo queryInfo = new QueryInfo();
    
    /**
     * Count of lines containing " reused from cache"; these are not part of any queryInfo count.
     */
    int queriesCache = 0;

    /**
     * Only stores the filter and limit; the output target, link base and sort come from the
     * setters.
     */
    public ODCSLogAnalyzer(String file, Date startDate, Date endDate, int queryLimit) {
        this.file = file;
        this.startDate = startDate;
        this.endDate = endDate;
        this.queryLimit = queryLimit;

        // format for time portion of query timings, assume DAY is zero too
        timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
        // Adjust for its 0 offset from DAY
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    public void setPrintWriter(PrintWriter out) {
    	this.out = out;
    }
    
    public void setSelfURL(String url) {
        selfURL = url;
    }
    
    /**
     * Affects ranking only if called before analyze, because sort keys are built as each query
     * line is read.
     */
    public void setQuerySort(String querySortBy) {
        this.querySortBy = querySortBy;
    }

    /**
     * Reads the whole file, then writes the report in one of two forms. An IOException from
     * opening or reading propagates after the reader is closed; a NumberFormatException thrown
     * inside a handler also escapes unchanged.
     */
    public void analyze() throws IOException {
        // timings about the analyze run
        long startTime = System.currentTimeMillis();

        FileReader fr = null;
        try {
            fr = new FileReader(file);
            BufferedReader br = new BufferedReader(fr);

            // One formatter serves the whole scan and is used only when a bound is set.
            DateFormat dateFormat = getDateFormat();

            for (String line = br.readLine(); line != null; line = br.readLine()) {

                linesRead++;

                // Filtering happens only when a bound exists; without bounds every line, dated or
                // not, reaches processLine.
                if (startDate != null || endDate != null) {
                    int firstSpace = line.indexOf(" ");
                    if (firstSpace < 0) {
                        continue;
                    }

                    // The timestamp is the text before the second space, as "yyyy-MM-dd
                    // HH:mm:ss,SSS" is two tokens, so a line with fewer than two spaces is
                    // dropped.
                    int secondSpace = line.indexOf(" ", firstSpace + 1);
                    if (secondSpace < 0) {
                        continue;
                    }

                    try {
                        Date recordDate = dateFormat.parse(line.substring(0, secondSpace));

                        // Both comparisons are inclusive: a record stamped exactly at startDate or
                        // endDate is kept.
                        if (startDate != null && startDate.compareTo(recordDate) > 0) {
                            continue;
                        }

                        if (endDate != null && endDate.compareTo(recordDate) < 0) {
                            continue;
                        }
                    } catch (ParseException pe) {
                        // line doesn't begin with a date, skip it
                        continue;
                    }
                }

                processLine(line);
            }
        } finally {
            if (fr != null) {
                fr.close();
            }
        }

        // Wall time of the scan only, formatted the same way as a query duration.
        long timeElapsed = System.currentTimeMillis() - startTime;

        // The two forms differ: text lists each TimeInfo through its toString and gives security
        // its own line, while HTML adds security time into the headline total and lists the
        // expensive queries.
        if (out == null) {
        // Dump to screen
        System.out.println("Log file:   " + file);
        System.out.println("Start date: " + startDate);
        System.out.println("End date:   " + endDate);
        System.out.println("Complete in " + formatTime(timeElapsed, true));
        System.out.println("Lines read: " + linesRead);
        System.out.println("Lines selected: " + linesSelected);

        dumpInfo("SQL SELECT", this.sqlSelects, this.sqlSelectTime, this.selects);
        dumpInfo("SQL INSERT", this.sqlInserts, -1, this.inserts);
        dumpInfo("SQL UPDATE", this.sqlUpdates, -1, this.updates);
        dumpInfo("SQL DELETE", this.sqlDeletes, -1, this.deletes);
        
        // The count is only query lines whose Total value parsed; the time excludes security
        // masking.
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

        // Dump as html
        StringBuffer sb = new StringBuffer();
        sb.append("<table>");
        sb.append("<tr><td>ODCS Log File Location:</td><td>").append(escapeHtml(file)).append("</td></tr>");
        sb.append("<tr><td>Beginning Timestamp:</td><td>").append(startDate).append("</td></tr>");
        sb.append("<tr><td>Ending Timestamp:</td><td>").append(endDate).append("</td></tr>");
        sb.append("<tr><td>Maximum Query Display:</td><td>").append(queryLimit).append("</td></tr>");
        sb.append("<tr><td>Complete in:</td><td>").append(formatTime(timeElapsed, true)).append("</td></tr>");
        sb.append("<tr><td>Lines read:</td><td>").append(linesRead).append("</td></tr>");
        sb.append("<tr><td>Lines selected:</td><td>").append(linesSelected).append("</td></tr>");
        sb.append("</table>");
        
        out.println(sb);
        sb = new StringBuffer();

        // Headline time adds security masking time to query Total time, while the count beside it
        // is queries only.
        long totalTime = queryInfo.total.total + queryInfo.security.total;
        
	    sb.append("<p>").append(queryInfo.total.count).append(" queries");
	    sb.append(" in ").append(formatTime(totalTime, true));
	    sb.append(" (").append(queriesCache).append(" from cache)");
	    
        sb.append("<p>");
        sb.append("<table border=\"1\">");
        sb.append("<tr><th></th><th>Time</th><th>Min</th><th>Max</th><th>Avg</th></tr>");        
        // Each phase label links back to this report with that label as sortBy, so the row headers
        // act as the sort control; the Security row has no link.
        sb.append(this.dumpLine(QUERY_SORT_BY_SETUP, queryInfo.setup, true));
        sb.append(this.dumpLine(QUERY_SORT_BY_PROCESS, queryInfo.process, true));
        sb.append(this.dumpLine(QUERY_SORT_BY_ROLLUP, queryInfo.rollup, true));
        sb.append(this.dumpLine(QUERY_SORT_BY_POSTPROCESS, queryInfo.postProcess, true));
        sb.append(this.dumpLine(QUERY_SORT_BY_FORMULA, queryInfo.formula, true));
        sb.append(this.dumpLine(QUERY_SORT_BY_TOTAL, queryInfo.total, true));
        sb.append(this.dumpLine("Security", queryInfo.security, false));
        sb.append("</table>");
        
        out.println(sb);
        
        // Empty when queryLimit is zero or no query line yielded an id, in which case the section
        // is skipped.
        if (queriesByTime.size() > 0) {
            int count = 0;
            out.println("<p>Expensive Queries sorted by ");
            if (this.querySortBy == null) {
            	out.println(QUERY_SORT_BY_TOTAL);
            } else {
            	out.println(escapeHtml(this.querySortBy));
            }
        	out.println(" Time<p>");
        	
            out.println("<table border=\"1\">");
            out.println("<tr><th>Duration</th><th>Timestamp</th><th>Query ID</th><th>Transaction ID</th></tr>");
            // Entries come out longest first through ReverseStringComparator, and count stops the
            // listing after queryLimit rows.
            for (Iterator i = queriesByTime.entrySet().iterator(); i.hasNext();) {
                StringBuffer line = new StringBuffer();

                // Incremented before the check, so exactly queryLimit rows print: with a limit of
                // 3 the fourth pass sees 4 and breaks.
                count++;
                if (count > queryLimit) {
                	break;
                }
                Map.Entry e = (Map.Entry) i.next();
                String timeStamp = (String) e.getKey();
                QueryHolder q = (QueryHolder) e.getValue();
                
                // break out the sortable time and timeStamp
                int spaceIdx = timeStamp.indexOf(" ");

                line.append("<tr><td align=\"right\">");
                // The key's first token is the zero-padded HH:mm:ss.SSS value, stripped here for
                // display; everything after the first space is the second separator space plus the
                // log timestamp, so that cell starts with one space.
                line.append(stripTime(timeStamp.substring(0, spaceIdx)));
                line.append("</td><td>").append(escapeHtml(timeStamp.substring(spaceIdx + 1)));
                line.append("</td><td>");
                line.append("<a href=\"HistoryLogServlet");
                // The id is URL-encoded first and HTML-escaped second, so an ampersand in it
                // becomes %26 inside the href.
                line.append("?mode=details&amp;id=").append(escapeHtml(encodeParam(q.id))).append("\">");
                line.append(escapeHtml(q.id));
                line.append("</a></td>");
                line.append("<td>");
                // The transaction cell stays empty when the line had no " <...> " segment; the
                // link fragment is the query id.
                if (q.xa_id != null) {
                	line.append("<a href=\"").append(escapeHtml(selfURL));
                	line.append("?mode=xa&amp;log=").append(escapeHtml(encodeParam(file)));
                	line.append("&amp;id=").append(escapeHtml(encodeParam(q.xa_id)));
                	line.append("#").append(escapeHtml(q.id));
                	line.append("\">").append(escapeHtml(q.xa_id)).append("</a>");
                }
                line.append("</td></tr>");
    
                out.println(line);
            }
            out.println("</table>");
        }

        // INSERT, UPDATE and DELETE pass -1 to leave out a time heading, since only SELECT lines
        // record time.
        dumpInfo("SQL SELECT", this.sqlSelects, this.sqlSelectTime, this.selects);
        dumpInfo("SQL INSERT", this.sqlInserts, -1, this.inserts);
        dumpInfo("SQL UPDATE", this.sqlUpdates, -1, this.updates);
        dumpInfo("SQL DELETE", this.sqlDeletes, -1, this.deletes);
        }
    }

    protected String formatTime(long ms) {
    	// The unstripped form keeps the fixed HH:mm:ss.SSS width that the query sort keys rely on.
    	return formatTime(ms, false);
    }

    /**
     * Replaces the five HTML-special characters with entities; a null argument becomes the text
     * "null" through String.valueOf.
     */
    private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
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
     * URLEncoder turns spaces into "+" and a null into "null". Every Java runtime must support
     * UTF-8, so the catch only satisfies the checked exception.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Example: 781 ms formats as 00:00:00.781, and with stripFirst it becomes 0.781.
     */
    protected String formatTime(long ms, boolean stripFirst) {
        Date df = new Date(ms);
        String formatted = timeFormat.format(df);
        if (stripFirst) {
        	formatted = stripTime(formatted);         	 
        }
        return formatted;
    }
    
    /**
     * Drops leading zeros and colons but stops at five characters, so at least one digit, the dot
     * and the milliseconds remain. For 00:00:00.781 seven characters go, leaving 0.781; for
     * 00:01:05.000 it stops at the 1, giving 1:05.000. charAt(0) is read first, so the input must
     * not be empty.
     */
    protected String stripTime(String formatted) {
        while ((formatted.charAt(0) == '0' || formatted.charAt(0) == ':') && formatted.length() != 5) {
            formatted = formatted.substring(1);
       	}
        return formatted;
    }
    
    protected void dumpInfo(String desc, TimeInfo info) {
        System.out.println("  " + desc + " " + info);        
    }
    
    /**
     * A negative totalTime means the statement type has no timing. An empty map still prints the
     * heading, and in HTML an empty table.
     */
    protected void dumpInfo(String desc, int count, long totalTime, Map info) {
        if (out == null) {
        	String line = desc + " (count=" + count;
            if (totalTime >= 0) {
            	line += ", time=" + formatTime(totalTime);
            }
        	line += ")";
            System.out.println(line);
        
            for (Iterator i = info.entrySet().iterator(); i.hasNext();) {
               	Map.Entry e = (Map.Entry) i.next();
               	System.out.println("  " + e.getValue());
            }
        } else {
            StringBuffer sb = new StringBuffer();
        	sb.append("<p>").append(desc);
            
        	if (totalTime >= 0) {
        		sb.append(" in ").append(formatTime(totalTime, true));
            }
            sb.append("<p><table border=\"1\">");
            sb.append("<tr><th>Table</th><th>Count</th><th>Time</th></tr>");
    
            for (Iterator i = info.entrySet().iterator(); i.hasNext();) {
            	// Need to dump as HTML:
            	Map.Entry e = (Map.Entry) i.next();
            	BaseInfo bi = (BaseInfo) e.getValue();
            	sb.append("<tr><td>").append(escapeHtml(bi.table)).append("</td>");
            	sb.append("<td align=\"right\">").append(bi.count).append("</td>");
            	sb.append("<td align=\"right\">");
                // Only SelectInfo entries gain totalTime, so the Time cell stays blank for other
                // statements and for selects whose lines had no ": returned " text.
                if (bi.totalTime > 0L) {
                	sb.append(formatTime(bi.totalTime, true));
                }
            	sb.append("</td></tr>");
            }
            sb.append("</table>");
            out.println(sb);
        }
    }

    /**
     * Builds one HTML row: the label, then total, min, max and average, each through
     * formatTime(..., true). With withLink the label links to selfURL. The link carries the
     * current log, the bounds reformatted in DATE_FORMAT, the limit when positive, and desc as
     * sortBy.
     */
    protected String dumpLine(String desc, TimeInfo ti, boolean withLink) {
        StringBuffer line = new StringBuffer();
        line.append("<tr><td>");
        
        if (withLink) {
            line.append("<a href=\"").append(escapeHtml(selfURL));
            line.append("?log=").append(escapeHtml(encodeParam(file)));
            if (startDate != null) {
            	line.append("&amp;startTime=").append(escapeHtml(encodeParam(getDateFormat().format(startDate))));
            }
            if (endDate != null) {
            	line.append("&amp;endTime=").append(escapeHtml(encodeParam(getDateFormat().format(endDate))));
            }
            if (queryLimit > 0) {
            	line.append("&amp;maxQueries=").append(queryLimit);
            }
            line.append("&amp;").append("sortBy=").append(escapeHtml(encodeParam(desc)));
            line.append("\">");
        }
        line.append(escapeHtml(desc));
        if (withLink) {
        	line.append("</a>");
        }
        line.append("</td>");
        
        line.append("<td align=\"right\">").append(formatTime(ti.total, true)).append("</td>");
        line.append("<td align=\"right\">").append(formatTime(ti.min, true)).append("</td>");
        line.append("<td align=\"right\">").append(formatTime(ti.max, true)).append("</td>");
        // Average uses integer division: totals of 781 and 100 over a count of 2 give 440, and a
        // zero count gives 0.
        line.append("<td align=\"right\">").append(formatTime(ti.getAverage(), true)).append("</td>");
        line.append("</tr>");
        return line.toString();
    }

    /**
     * Tests run in order and the first match wins, so a SELECT line that also contains " UPDATE "
     * counts only as a select. indexOf must be above zero, so text at the very start of a line
     * never matches, and a line matching nothing still counts as selected.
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

    // Expects lines such as:
    // yyyy-MM-dd HH:mm:ss,SSS [...] ODCSConnectionBroker - DataCommand: query [2] Post Process[  0.045s] Rollup[  0.080s] Fact Processing[  0.155s] Setup[  0.499s] Total[  0.781s]
    protected void processRunQuery(String line) {

        // Total[  0.781s]
        Date theTotal = getTime(line, QUERY_SORT_BY_TOTAL, true);

        // Setup[  0.499s]
        Date theSetup = getTime(line, QUERY_SORT_BY_SETUP, true);

        // Calculate formula  resolution time
        Date theFormulaRes = getTime(line, "Formula Resolution", true);
        
        // Fact Processing[  0.155s]
        Date theProcess = getTime(line, "Fact Processing", true);

        // Rollup[  0.080s]
        Date theRollup = getTime(line, QUERY_SORT_BY_ROLLUP, true);
        
        // Each phase is found by its label through getTime; an absent or unparsed label gives
        // null, which TimeInfo.add(Date) skips, so per-phase counts can differ from the Total
        // count.
        Date theBasicFormula = getTime(line, "Basic Formula Execution", true);
        
        // Post Process[  0.045s]
        Date thePostProcess = getTime(line, QUERY_SORT_BY_POSTPROCESS, true);
        
        Date theReportFormula = getTime(line, "Report Formula Execution", true);
        
        queryInfo.total.add(theTotal);
        queryInfo.setup.add(theSetup);
        queryInfo.process.add(theProcess);
        queryInfo.rollup.add(theRollup);
        queryInfo.postProcess.add(thePostProcess);
        // Formula time is the sum of whichever of the three formula labels parsed. It is added
        // even when it stays 0, so formula.count grows with every query line.
        long fmla = 0;
        
        // The extra if statements are required because the parameters may be
        // null!
        if (theFormulaRes != null) {
        	fmla += theFormulaRes.getTime();
        }
        
        if (theBasicFormula != null) {
        	fmla += theBasicFormula.getTime();
        }
        
        if (theReportFormula != null) {
        	fmla += theReportFormula.getTime();
        }
        
        queryInfo.formula.add(fmla);

        // Entries are built only when a display limit is set; all of them are kept and trimmed
        // only when printed.
        if (queryLimit > 0) {
	        // the query id is the text within the first pair of brackets
	        int startIdx = line.indexOf("[");
	        // Uses the first '[' and first ']' anywhere in the line, so whichever bracket pair
	        // comes first supplies the id.
	        int endIdx = line.indexOf("]");
	        
	        if (startIdx > 0 && endIdx > startIdx) {
	            String queryId = line.substring(startIdx + 1, endIdx);            
	    
	            // create a sort key that will read backwards by timestamp
	            // backwards means that we reverse sort the timings
	            StringBuffer key = new StringBuffer();
	            // Total is the default ranking value and the fallback for a null or unknown
	            // querySortBy.
	            long sortBy = theTotal.getTime();
	
	        	if (QUERY_SORT_BY_SETUP.equals(querySortBy)) {
	        	    sortBy = theSetup.getTime();
	        	} else if (QUERY_SORT_BY_PROCESS.equals(querySortBy)) {
	        	    sortBy = theProcess.getTime();
	        	} else if (QUERY_SORT_BY_ROLLUP.equals(querySortBy)) {
	        	    sortBy = theRollup.getTime();
	        	} else if (QUERY_SORT_BY_POSTPROCESS.equals(querySortBy)) {
	        	    sortBy = thePostProcess.getTime();
	        	} else if (QUERY_SORT_BY_FORMULA.equals(querySortBy)) {
	        	    sortBy = fmla;
	        	}
	
        	    // formatTime without stripping gives fixed-width HH:mm:ss.SSS, so string order
        	    // matches duration order; 00:00:01.200 sorts above 00:00:00.781, and the reverse
        	    // comparator lists it first.
        	    key.append(formatTime(sortBy)).append(" ");
	
	            key.append(" ");
	            // Appends the line's first 23 characters, its timestamp, so the key is unique per
	            // duration and timestamp; a second query with the same pair replaces the first in
	            // the map.
	            key.append(line.substring(0, "yyyy-MM-dd HH:mm:ss,SSS".length()));
	            
	            QueryHolder q = new QueryHolder();
	            q.id = queryId;
	            q.xa_id = getTransactionID(line);
	
	            queriesByTime.put(key.toString(), q);
	        }
        }
    }

    // the transaction id is the text between " <" and "> "
    protected String getTransactionID(String line) {
	// Uses the first " <" and the first "> ": "x <abc> y" gives abc. Returns null when either is
	// missing, when " <" is at index 0, or when "> " comes first.
	int beginIdx = line.indexOf(" <");
	int endIdx = line.indexOf("> ");
		
	String id = null;
	if (beginIdx > 0 && endIdx > beginIdx) {
	    id = line.substring(beginIdx + 2, endIdx);
	}
		
	return id;
    }

    // Assumption is that the first time occurrence is in seconds
    protected Date getTime(String line, String comp, boolean forward) {
        // Finds the first occurrence of comp, which must not be at index 0. With forward set, the
        // value starts after the first ':' following the label; otherwise it starts right after
        // the label. It ends three characters past the first '.' after the label, and is then
        // trimmed and parsed. A missing '.' gives null.
        int compIdx = line.indexOf(comp);
        Date time = null;

        if (compIdx > 0) {
            int timeStartIdx = line.indexOf(".", compIdx);
            int timeEndIdx = line.indexOf(":", compIdx);

            if (!forward) {
                timeEndIdx = compIdx + comp.length() - 1;
            }
            
            if (timeStartIdx > 0) {
                time = parseTime(line.substring(timeEndIdx + 1, timeStartIdx + 4).trim());
            }
        }

        return time;
    }

    /**
     * Parses with the UTC duration format, so HH:mm:ss.SSS text becomes that many milliseconds;
     * text that does not match returns null instead of throwing.
     */
    protected Date parseTime(String value) {
        Date date = null;
        try {
            date = timeFormat.parse(value);
        } catch (ParseException pe) {
        }

        return date;
    }

    protected void processCacheQuery() {
    	queriesCache++;
    }
    
    /**
     * Reads the text between " masked in " and the line's last two characters, which are taken as
     * the unit without checking. So "... masked in 42ms" adds 42. Anything not a plain integer
     * throws NumberFormatException out of analyze.
     */
    protected void processSecurity(String line) {
    	String[] q = {" masked in ", "ms"};
    	int idx = line.indexOf(q[0]);
    	
    	if (idx < 0) {
    		return;
    	}
    	
    	String value = line.substring(idx + q[0].length(), line.length() - q[1].length());
    	queryInfo.security.add(Integer.parseInt(value));
    }
    
    // yyyy-MM-dd HH:mm:ss,SSS [...] INSERT INTO TEST1:TEST1_TE inserted 3 row(s)
    protected void processSQLInsert(String line) {
        // The statement is counted before any parsing, so sqlInserts includes lines whose table
        // could not be read. For the sample line the table is TEST1:TEST1_TE and 3 is added to
        // records; if " inserted " or " row(s)" is missing, only the counts rise.
        this.sqlInserts++;

        String[] q = {" INSERT INTO ", " ", " inserted ", " row(s)"};
        int insertIdx = line.indexOf(q[0]);
        if (insertIdx < 0) return;

        int spaceIdx = line.indexOf(" ", insertIdx + q[0].length());
        if (spaceIdx < 0) return;

        String tableName = line.substring(insertIdx + q[0].length(), spaceIdx).trim();

        InsertInfo info = (InsertInfo) inserts.get(tableName);
        if (info == null) {
            info = new InsertInfo();
            info.table = tableName;

            inserts.put(tableName, info);
        }

        info.count++;

        // " inserted " is searched from the start of the line, not from after the table name.
        int insertedIdx = line.indexOf(q[2]);
        if (insertedIdx < 0) return;

        int rowIdx = line.indexOf(q[3], insertedIdx);
        if (rowIdx < 0) return;

        // The text between the markers must be a plain integer, or NumberFormatException is
        // thrown.
        int records = Integer.parseInt(line.substring(insertedIdx + q[2].length(), rowIdx));
        info.records += records;
    }

    // yyyy-MM-dd HH:mm:ss,SSS [...] DELETE FROM TEST1:TEST1_TE deleted 228 row(s)
    protected void processSQLDelete(String line) {
        // Same scheme as processSQLInsert with " deleted ": the sample line adds 228 to the
        // records of TEST1:TEST1_TE.
        this.sqlDeletes++;

        String[] q = {" DELETE FROM ", " ", " deleted ", " row(s)"};
        int deleteIdx = line.indexOf(q[0]);
        if (deleteIdx < 0) return;

        int spaceIdx = line.indexOf(" ", deleteIdx + q[0].length());
        if (spaceIdx < 0) return;

        String tableName = line.substring(deleteIdx + q[0].length(), spaceIdx).trim();

        // Table names are case-sensitive TreeMap keys, so tables print in sorted order and a
        // differently cased name gets its own entry.
        DeleteInfo info = (DeleteInfo) this.deletes.get(tableName);
        if (info == null) {
            info = new DeleteInfo();
            info.table = tableName;

            this.deletes.put(tableName, info);
        }

        info.count++;

        int deletedIdx = line.indexOf(q[2]);
        if (deletedIdx < 0) return;

        int rowIdx = line.indexOf(q[3], deletedIdx);
        if (rowIdx < 0) return;

        int records = Integer.parseInt(line.substring(deletedIdx + q[2].length(), rowIdx));
        info.records += records;
    }

    // yyyy-MM-dd HH:mm:ss,SSS [...] UPDATE TEST1:TEST1_TE updated 228 row(s)
    protected void processSQLUpdate(String line) {
        // Same scheme as processSQLInsert with " updated "; the statement is counted even when the
        // table or row count cannot be read.
        this.sqlUpdates++;

        String[] q = {" UPDATE ", " ", " updated ", " row(s)"};
        int updateIdx = line.indexOf(q[0]);
        if (updateIdx < 0) return;

        int spaceIdx = line.indexOf(" ", updateIdx + q[0].length());
        if (spaceIdx < 0) return;

        String tableName = line.substring(updateIdx + q[0].length(), spaceIdx).trim();

        UpdateInfo info = (UpdateInfo) this.updates.get(tableName);
        if (info == null) {
            info = new UpdateInfo();
            info.table = tableName;

            this.updates.put(tableName, info);
        }

        info.count++;

        int updatedIdx = line.indexOf(q[2]);
        if (updatedIdx < 0) return;

        int rowIdx = line.indexOf(q[3], updatedIdx);
        if (rowIdx < 0) return;

        int records = Integer.parseInt(line.substring(updatedIdx + q[2].length(), rowIdx));
        info.records += records;
    }

    // the table name follows " FROM " and ends at the next space or colon;
    // the elapsed time is read between the last " in " and three characters before the last "("
    protected void processSQLSelect(String line) {
        // Counted before parsing. For " FROM T1:X where" the table is T1, because the colon comes
        // before the next space.
        this.sqlSelects++;

        String[] q = {" FROM ", " "};
        int selectIdx = line.indexOf(q[0]);
        if (selectIdx < 0) return;

        int spaceIdx = line.indexOf(" ", selectIdx + q[0].length());
        int colonIdx = line.indexOf(":", selectIdx + q[0].length());
        if (spaceIdx < 0 && colonIdx < 0) return;

        if (colonIdx >= 0 && (spaceIdx < 0 || colonIdx < spaceIdx)) {
            spaceIdx = colonIdx;
        }

        String tableName = line.substring(selectIdx + q[0].length(), spaceIdx).trim();

        SelectInfo info = (SelectInfo) this.selects.get(tableName);
        if (info == null) {
            info = new SelectInfo();
            info.table = tableName;

            this.selects.put(tableName, info);
        }

        info.count++;

        // Only lines with ": returned " add time; the others only count toward their table.
        int returnedIdx = line.indexOf(": returned ");
        if (returnedIdx < 0) return;

        // Uses the last " in " and the last '(' on the line: for a tail " in 120ms (" the text
        // between is "120ms ", and dropping the three characters before '(' leaves 120.
        int elapsedStart = line.lastIndexOf(" in ");
        int elapsedEnd = line.lastIndexOf("(");
        int elapsed = Integer.parseInt(line.substring(elapsedStart + 4, elapsedEnd - 3));
        info.totalTime += elapsed;
        
        this.sqlSelectTime += elapsed;        
    }

    /**
     * Validates file, start and end, then runs with limit 0 and no writer, so the output is the
     * plain-text report without the expensive-query list.
     */
    public static void main(String[] args) {
        Map argMap = normalizeArgs(args);
        String file = (String) argMap.get(FILE_ARG);
        String startTime = (String) argMap.get(START_ARG);
        String endTime = (String) argMap.get(END_ARG);

        boolean gotError = false;

        // A missing file, or a "?" or "help" key with or without a value, prints usage and returns
        // without analyzing.
        if (file == null) {
            gotError = true;
        } else if (argMap.get("?") != null || argMap.get("help") != null) {
            gotError = true;
        }

        if (gotError) {
            System.out.println("Usage:");
            System.out.println("");
            System.out.println(ODCSLogAnalyzer.class.getName() + " " + FILE_ARG + "=<log file name> [" + START_ARG + "=<start timestamp>] [" + END_ARG + "=<end timestamp>]");
            System.out.println("NOTE: timestamps are given in the format " + DATE_FORMAT);

            return;
        }

        DateFormat dateFormat = getDateFormat();

        Date startDate = null;
        Date endDate = null;
        if (startTime != null) {
            try {
                startDate = dateFormat.parse(startTime);
            } catch (ParseException pe) {
                System.err.println("Invalid start date: " + startTime);
                return;
            }
        }

        if (endTime != null) {
            try {
                endDate = dateFormat.parse(endTime);
            } catch (ParseException pe) {
                System.err.println("Invalid end date: " + endTime);
                return;
            }

        }

        // Equal bounds pass this check and select only lines stamped at that exact millisecond.
        if (startDate != null && endDate != null) {
            if (startDate.compareTo(endDate) > 0) {
                System.err.println("Start date must be prior to end date");
                return;
            }
        }

        ODCSLogAnalyzer analyzer = new ODCSLogAnalyzer(file, startDate, endDate, 0);
        try {
            analyzer.analyze();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits each argument at its first '=': "-File=a.log" becomes key file with value a.log. An
     * argument with no '=', or starting with '=', keeps its whole text as the key with an empty
     * value. A repeated key keeps the last value, and only keys are lowercased.
     */
    protected static Map normalizeArgs(String[] args) {
        Map map = new HashMap();

        for (int i = 0; i < args.length; i++) {
            String key = args[i];
            String value = "";
            int idx = args[i].indexOf("=");
            if (idx > 0) {
                key = args[i].substring(0, idx);
                value = args[i].substring(idx + 1);
            }

            if (key.startsWith("-") || key.startsWith("/")) {
                key = key.substring(1);
            }

            key = key.toLowerCase();

            map.put(key, value);
        }

        return map;
    }

    /**
     * A new SimpleDateFormat on each call, so callers never share one; that class holds mutable
     * parse state and is not thread-safe.
     */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat(DATE_FORMAT);
    }

    /**
     * Reverses natural String order so the TreeMap iterates from the largest key; non-String keys
     * throw ClassCastException.
     */
    class ReverseStringComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            return ((String) o1).compareTo((String) o2) * -1;
        }
    }

    /**
     * Per-table tally used by the SQL handlers: count is statements seen, and totalTime is filled
     * only by processSQLSelect.
     */
    class BaseInfo {
        public String table;

        public int count;

        public long totalTime = 0L;

        public String toString() {
            return table + " count=" + count;
        }
    }

    /**
     * Adds the accumulated select time, printed as milliseconds through the enclosing class's
     * formatTime.
     */
    class SelectInfo extends BaseInfo {
        public String toString() {
            String s = super.toString();
            s += " time=" + formatTime(totalTime);
            return s;
        }
    }

    /**
     * records sums the row counts read from update lines; DeleteInfo and InsertInfo do the same
     * for their lines.
     */
    class UpdateInfo extends BaseInfo {
        public int records;

        public String toString() {
            String s = super.toString();
            s += " records=" + records;
            return s;
        }
    }

    class DeleteInfo extends BaseInfo {
        public int records;

        public String toString() {
            String s = super.toString();
            s += " records=" + records;
            return s;
        }
    }

    class InsertInfo extends BaseInfo {
        public int records;

        public String toString() {
            String s = super.toString();
            s += " records=" + records;
            return s;
        }
    }

    /**
     * Running count, sum, min and max of durations in milliseconds.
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

            if (count != 0) {
                sb.append(" avg=").append(formatTime(getAverage()));
            }

            return sb.toString();
        }

        public long getAverage() {
            long avg = 0L;

            if (count != 0) {
                avg = total / count;
            }

            return avg;
        }

        /**
         * Null dates, from labels that were absent or did not parse, are ignored and not counted.
         */
        public void add(Date value) {
            if (value != null) {
                this.add(value.getTime());
            }
        }

        /**
         * Zero is the empty marker for min and max, so the first value seeds both: add(120) then
         * add(80) leaves min 80 and max 120.
         */
        public void add(long value) {
            count++;
            total += value;

            if (min == 0L) {
                min = value;
            } else if (value < min) {
                min = value;
            }

            if (max == 0L) {
                max = value;
            } else if (value > max) {
                max = value;
            }
        }
    }

    /**
     * One accumulator per phase; processSecurity fills security, and processRunQuery fills the
     * rest.
     */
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
     * Value stored for each ranked query: id from the first bracket pair, and xa_id from
     * getTransactionID, which may be null.
     */
    class QueryHolder {
    	public String id;
    	public String xa_id;
    }
}
