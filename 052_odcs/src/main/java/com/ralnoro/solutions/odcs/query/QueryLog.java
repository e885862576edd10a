package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.IOUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;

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
 * Logs each business query to a file. The history file is kept in the
 * "query" directory of the data dir and rolls over at 1MB, keeping up to
 * 99 backups. <p>
 *
 * Each query log file is a CSV file with each query on a line. Each
 * line looks like this: <br>
 * "query,ts,v,user,type,cube,axes,&lt;axis data...&gt;,"
 *
 * <ul>
 *   <li>query: the query id.</li>
 *   <li>ts: the timestamp of the query (milliseconds since midnight, Jan 1, 1970 UTC)</li>
 *   <li>v: the version of the query log format</li>
 *   <li>user: the user who initiated the query, empty if not set</li>
 *   <li>type: the simple class name of the query</li>
 *   <li>cube: the id of the virtual cube the query references.</li>
 *   <li>axes: the number of axes in the query.</li>
 *   <li>axis data: each axis with the following format
 * did,hid,members,excludes where:
 *     <ul>
 * 	     <li>did: dimension id</li>
 * 	     <li>hid: hierarchy id</li>
 * 	     <li>members: the included member ids as num,&lt;member ids&gt; where num is the
 *           number of included member ids in the list, and &lt;member ids&gt; is a comma separated list
 *           of ids.</li>
 * 	     <li>excludes: the excluded member ids as num,&lt;member ids&gt; where num is the
 *           number of ids in the list, and &lt;member ids&gt; is a comma separated list
 *           of ids.</li>
 *     </ul>
 *     Member ids of virtual members are prefixed with '-'.
 *     </li>
 * </ul>
 */
public final class QueryLog {

	public static final char DELIMITER = ',';
	public static final char ENCODED_DELIMITER = '^';
	public static final String FILENAME = "history.log";
	private static final Logger logger = Logger.getLogger(QueryLog.class);
	private static final int VERSION = 6;
	/**
	 * Query logs live in the "query" directory under the data directory; it is created at class
	 * load.
	 */
	private static final File DIR = new File(ODCSConfig.DATA_DIR, "query");
	private static final MyAppender appender;
	private static final Logger qlog;

	static {
		DIR.mkdirs();
		MyLayout layout = new MyLayout();
		try {
			File file = new File(DIR, FILENAME);
			// A failure to open the history file fails class initialization, which makes QueryLog
			// unusable for the rest of the JVM.
			appender = new MyAppender(layout, file.getAbsolutePath());
			qlog = Logger.getLogger("QueryLog");
			// Own appenders and no additivity keep query lines out of the other logs and the other
			// logs out of this file.
			qlog.removeAllAppenders();
			qlog.addAppender(appender);
			qlog.setLevel(Level.ALL);
			qlog.setAdditivity(false);
		} catch (IOException e) {
			throw new ODCSRuntimeException(e);
		}
	}

	/**
	 * Creates the given file name in the query log dir.
	 *
	 * @param fileName the file to create.
	 * @throws IOException if that name already exists, or if there was another IO problem.
	 */
	public static void create(String fileName) throws IOException {
		File file = resolveFile(fileName);
		if (file.exists()) {
			throw new IOException(new StringBuffer()
				.append(fileName).append(" already exists").toString());
		}
		file.createNewFile();
	}

	public static void log(Query query) {
		// History logging is off unless configured; errors while writing are only warned about so
		// a query is never failed by its log.
		if (!ODCSConfig.LOG_QUERY_HISTORY) {
			return;
		}

		try {
			qlog.info(toString(query));
		} catch (Exception e) {
			logger.warn(e.getMessage(), e);
		}
	}

	/**
	 * Appends the given query string to the given log.
	 *
	 * @param fileName the name of the queries file to append to.
	 * @param queryId the query $id for the query.
	 * @param queryString the query string to log (retreieved from this same class
	 *	via getQueryString). This is an encoded query string corresponding to the
	 *	query $id.
	 * @param comment the optional comment to add to the query.
	 * @throws IOException if there was a problem writing the string.
	 */
	public static void log(String fileName, String queryId, String queryString,
			String comment) throws IOException {
		// Initial capacity estimate only; the buffer grows if the encoded comment or anything else
		// is longer.
		int size = queryId.length() + queryString.length() + Layout.LINE_SEP_LEN;
		if (comment != null) size += comment.length();
		StringBuffer sb = new StringBuffer(size);

		sb.append(queryId);

		// The line is re-keyed: everything before the first delimiter (the old query id) is
		// replaced by queryId.
		int index = queryString.indexOf(DELIMITER);
		if (comment == null || comment.trim().length() == 0) {
			sb.append(queryString.substring(index));
		} else {
			// With a comment, the text after the last delimiter is replaced by the comment, with
			// its commas encoded so the CSV stays intact.
			int lastIndex = queryString.lastIndexOf(DELIMITER);
			sb.append(queryString.substring(index, lastIndex + 1));
			sb.append(encode(comment));
		}
		sb.append(Layout.LINE_SEP);

		// Writes to the history file go through the appender so they join its buffering and
		// rollover.
		if (FILENAME.equals(fileName)) {
			qlog.info(sb.toString());
		} else {
			File file = resolveFile(fileName);
			FileWriter fw = null;
			try {
				fw = new FileWriter(file, true);
				fw.write(sb.toString());
			} finally {
				IOUtil.close(fw);
			}
		}
	}

	public static File[] getLogFiles() {
		return DIR.listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.isFile();
			}
		});
	}

	/**
	 * Returns the given query string in the given file.
	 *
	 * @param fileName the name of the file to seach.
	 * @param queryId the query to seach for.
	 * @return the line for the query, or null if it was not found.
	 * @throws IOException if there was a problem looking for the string.
	 */
	public static String getQueryString(String fileName, String queryId)
			throws IOException {
		// The trailing delimiter keeps id "1.2" from matching a line for "1.23".
		String lookingFor = queryId + DELIMITER;
		FileReader fr = null;
		BufferedReader bfr = null;
		try {
			File file = resolveFile(fileName);
			fr = new FileReader(file);
			bfr = new BufferedReader(fr);

			String line;
			while (true) {
				line = bfr.readLine();
				if (line == null) {
					return null;
				} else if (line.startsWith(lookingFor)) {
					break;
				}
			}
			return line;

		} finally {
			IOUtil.close(fr);
		}
	}

	public static ArrayList getQueryStrings(String fileName) throws IOException {
		//make sure history is flushed
		if (FILENAME.equals(fileName)) {
			appender.flush();
		}

		FileReader fr = null;
		BufferedReader bfr = null;
		try {
			ArrayList list = new ArrayList(1024);
			File file = resolveFile(fileName);
			fr = new FileReader(file);
			bfr = new BufferedReader(fr);

			String line;
			while (true) {
				line = bfr.readLine();
				if (line == null) {
					return list;
				} else {
					list.add(line);
				}
			}

		} finally {
			IOUtil.close(fr);
		}
	}

	public static void shutdown() {
		appender.flush();
	}

	private static File resolveFile(String fileName) throws IOException {
		File file = new File(DIR, fileName);
		// Canonical paths are compared, with a trailing separator, so names such as "../x" or a
		// sibling directory with the same prefix are refused.
		String dirPath = DIR.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(dirPath)) {
			throw new IOException(new StringBuffer()
				.append(fileName).append(" is not in the query directory").toString());
		}
		return file;
	}

	private static String encode(String s) {
		if (s == null) {
			return "";
		} else {
			// Commas become '^' so free text cannot add CSV fields.
			return s.replace(DELIMITER, ENCODED_DELIMITER);
		}
	}

	private static void appendMembers(StringBuffer sb, short[] memberIdxs,
			CompressedIndexTree tree) {
		sb.append(DELIMITER);
		sb.append(memberIdxs.length);
		for (int i = 0; i < memberIdxs.length; i++) {
			sb.append(DELIMITER);
			// Virtual members are marked by a leading '-' on their id.
			if (tree.isVC(memberIdxs[i])) {
				sb.append('-');
			}
			sb.append(tree.id(memberIdxs[i]));
		}
	}

	private static void appendAxis(StringBuffer sb, Query query, short dimIdx) {
		QueryCube qc = query.getQueryCube();
		sb.append(DELIMITER);
		sb.append(qc.getDimensionIds()[dimIdx]);
		sb.append(DELIMITER);
		sb.append(qc.getHierarchyIds()[dimIdx]);
		Axis axis = query.axes[dimIdx];

		//special case when the axis is dummy: no members are logged
		if (axis.isDummyAxis()) {
			appendMembers(sb, ArrayUtil.EMPTY_SHORT_ARRAY, axis.getTree());
			appendMembers(sb, ArrayUtil.EMPTY_SHORT_ARRAY, axis.getTree());

		} else {
			appendMembers(sb, axis.getMemberIdxs(), axis.getTree());
			appendMembers(sb, axis.getExcludedMemberIdxs(), axis.getTree());
		}
	}

	private static String toString(Query query) {
		QueryCube qc = query.getQueryCube();
		Axis axes[] = query.axes;

		StringBuffer sb = new StringBuffer(2048);
		sb.append(query.getQueryId()); sb.append(DELIMITER);
		sb.append(System.currentTimeMillis()); sb.append(DELIMITER);
		sb.append(VERSION); sb.append(DELIMITER);

		SecurityDTO securityDTO = query.getSecurityDTO();
		if (securityDTO != null) {
			sb.append(encode(securityDTO.getUserName()));
		}

		sb.append(DELIMITER);
		String queryClassName = query.getClass().getName();
		// Only the simple class name is logged, for example "a.b.SumQuery" gives "SumQuery".
		sb.append(queryClassName.substring(queryClassName.lastIndexOf('.') + 1));
		sb.append(DELIMITER);
		sb.append(qc.getVCubeId());
		sb.append(DELIMITER);
		sb.append(axes.length);
		for (short i = 0; i < axes.length; i++) {
			appendAxis(sb, query, i);
		}
		// The trailing delimiter ends the line with an empty last field, which log(String, ...)
		// overwrites when a comment is added.
		sb.append(DELIMITER);
		sb.append(Layout.LINE_SEP);
		return sb.toString();
	}


	/**
	 * Buffered RollingFileAppender for the query history that can be
	 * flushed on demand.
	 */
	private static final class MyAppender extends RollingFileAppender {

		public MyAppender(Layout layout, String filename) throws IOException {
			// Opens the file in append mode, so history is kept across restarts.
			super(layout, filename, true);
			setBufferedIO(true);

			setMaxBackupIndex(99);
			setMaxFileSize("1MB");

			setName("QueryLog");
		}

		public void flush() {
			// qw is the appender's underlying writer; flush pushes buffered lines to disk on
			// demand.
			qw.flush();
		}

	}

	private static final class MyLayout extends Layout {
		public void activateOptions() {
			//do nothing
		}
		public String format(LoggingEvent event) {
			// Only the message is written, with no timestamp or level, because each message is
			// already a full CSV line with its separator.
			return event.getRenderedMessage();
		}
		public boolean ignoresThrowable() {
			return true;
		}
	}

} // class QueryLog
