/*
 * Runs SAS code, reads SAS data set values and does file-system work on the workspace server
 * reached through a platform connection, which is chosen by logical index or passed in and
 * released by destroy. Code submission goes through the language service: an OPTIONS line is
 * submitted first, then the code, and the flushed log is scanned for errors. Result readers open a
 * JDBC connection over the workspace data service, build a SELECT query, convert the column values
 * and close everything in a finally block. File reads, writes, existence checks and directory
 * creation each assign a randomly named DISK fileref and deassign it again. A JVM start failure or
 * runtime failure during code submission is kept in a field that callers can read with
 * getThrowable.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IFileInfo;
import com.ralnoro.iom.SAS.IFileInfoHelper;
import com.ralnoro.iom.SAS.IFileInfoPackage.Status;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteIOException;
import com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.omg.CORBA.StringHolder;

/**
 * Each instance owns one platform connection. The Java classpath is cached in a static field and
 * shared by all instances, while the OPTIONS line and the last recorded failure belong to one
 * instance.
 */
public class WorkspaceServerWorker implements WorkspaceServerWorkerInterface {
	

	/**
	 * Set once by getClassPath and never reset, so every instance in the JVM uses the same
	 * classpath string.
	 */
	private static String _classpath = null;
	/**
	 * Stays null until getJavaOptions runs. After that, hasClasspathBeenSet is true and
	 * executeSASCode stops submitting any OPTIONS line.
	 */
	private String[] _javaOptions = null;
	/**
	 * Holds the last JVMFailureException or RuntimeException caught while submitting code. Nothing
	 * in this class clears it.
	 */
	private Throwable _throwable = null;
	

	/**
	 * WorkspaceServerWorker.PathStatus.
	 */
	class PathStatus {
		
		/**
		 * Full path of the directory that contains _directoryName; used as the first argument to
		 * MakeDirectory.
		 */
		private String _parentPath;
		
		/**
		 * Single path segment to create inside _parentPath.
		 */
		private String _directoryName;
		
		/**
		 * Main constructor.
		 * 
		 * @param parentPath
		 * @param directoryName
		 */
		public PathStatus(String parentPath, String directoryName) {
			super();
			this._parentPath = parentPath;
			this._directoryName = directoryName;
		}
		
		/**
		 * @return _parentPath
		 */
		public String getParentPath() {
			return _parentPath;
		}
		
		/**
		 * @return _directoryName
		 */
		public String getDirectoryName() {
			return _directoryName;
		}
		
		
	}
	
	/**
	 * Pairs a full path with an integer depth.
	 */
	class PathAndDepth {
		
		private int _depth;
		
		private String _fullPath;

		public PathAndDepth(int _depth, String _fullPath) {
			super();
			this._depth = _depth;
			this._fullPath = _fullPath;
		}

		public int getDepth() {
			return _depth;
		}

		public String getFullPath() {
			return _fullPath;
		}
		
	}

	/**
	 * Class logger.
	 */
	private static final Logger logger = LogManager.getLogger(WorkspaceServerWorker.class);

	/**
	 * fileread action.
	 */
	private static final String FILE_READ_ACTION = "fileread";
	
	/**
	 * filewrite action.
	 */
	private static final String FILE_WRITE_ACTION = "filewrite";
	
	/**
	 * directorylist action.
	 */
	private static final String DIR_LIST_ACTION = "directorylist";
	
	/**
	 * delete action.
	 */
	private static final String DELETE_ACTION = "delete";
	
	/**
	 * exists action.
	 */
	private static final String EXISTS_ACTION = "exists";
	
	/**
	 * makePath action.
	 */
	private static final String MAKE_PATH_ACTION = "makePath";
	
	/**
	 * addJavaOptions action (mostly internal)
	 */
	private static final String ADD_JAVA_OPTS = "addJavaOptions";
	
	/**
	 * The default random file reference prefix.
	 */
	private static final String RANDOM_FILEREF_PREFIX_DEFAULT = "RF";
	
	/**
	 * The property keyword that is used to set the random file reference prefix.
	 */
	private static final String RAND_FILEREF_PREFIX_PROP = 
		"com.ralnoro.solutions.risk.irm.server.io.randomfilerefprefix";
	
	/**
	 * The maximum length of the random file reference prefix.
	 * The FILEREF name is limited to 8 characters, so a prefix such as "RF"
	 * followed by up to 6 random digits fits.
	 */
	private static final int MAX_FILEREF_PREFIX_LEN = 2;
	
	/**
	 * Range of possible random file reference numbers.
	 */
	private static final int RANDOM_FILEREF_RANGE = 1000000; //6 digits
	
	/**
	 * Cached random file reference prefix.
	 */
	private static String _randomFileRefPrefix = null;
	
	/**
	 * Used to generate random potential file references.
	 */
	private Random _randomGenerator = new Random();
	
	/**
	 * Source of the workspace server. It is null only after destroy, and then getWorkspaceServer
	 * throws.
	 */
	private PersistenceManager.PlatformConnection _pfConn = null;
	/**
	 * XML header entries for the properties document.
	 */
	private static final String[] _header = new String[] {
		"<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
		"<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">",
		"<properties>"
			};

	/**
	 * XML trailer entries for the properties document.
	 */
	private static final String[] _trailer = new String[] {
		"</properties>"
	};	
	
	/**
	 * Construct W/ the beans logical server ID.
	 * 
	 * @param wsIdx the logical server ID.
	 * @throws IllegalArgumentException when the ID is not between 1 and the max server index specified
	 * in the beans configuration, inclusive.
	 */
	public WorkspaceServerWorker(int wsIdx) throws IllegalArgumentException {
		super();
		// The index is accepted only in the range 1 to maxIdx inclusive. For example, with three
		// configured servers, 1, 2 and 3 are accepted, while 0 and 4 are logged and rejected.
		int maxIdx = ApplicationConfig.getNumberOfLogicalWorkspaceServers();
		if (wsIdx > 0 && wsIdx <= maxIdx) {
			_pfConn = PersistenceManager.getPlatformConnection(wsIdx);
		} else {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidLogicalSeverIndex.fmt.txt", 
					new Object[] {new Integer(wsIdx), new Integer(1), new Integer(maxIdx)});
			
			IllegalArgumentException ie
			=
				new IllegalArgumentException( msg );
			
			logger.error(
				msg,
				ie
			);
			throw ie;
		}
		
	}
	/**
	 * Construct W/ a platform connection object.
	 * @param pfConn the platform connection.
	 * @throws IllegalArgumentException if pfConn is null.
	 */
	protected WorkspaceServerWorker(PersistenceManager.PlatformConnection pfConn) throws IllegalArgumentException {
		super();
		// A null connection is refused up front, so every later call can rely on _pfConn until
		// destroy runs.
		if (pfConn == null) {
			IllegalArgumentException e = new IllegalArgumentException();
			logger.error(
					e.getMessage(), 
					e
					);
			throw e;
		}
		
		_pfConn = pfConn;
	}
	
	/**
	 * Get the configured workspace server for this action.
	 * @param action
	 * @return
	 * @throws IOException when unable to get a workspace server.
	 */
	private IWorkspace getWorkspaceServer(String action) throws IOException {
		
		// The workspace is fetched on every call and not cached, so it always reflects the current
		// state of the platform connection.
		if (_pfConn != null && _pfConn.getWorkspace() != null)
			return _pfConn.getWorkspace();
		
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.unableToGetWSServer.fmt.txt", action );

		IOException e
		=
			new IOException( msg );
		
		logger.error( 
			msg,
			e
		);
		
		throw e;
		
	}
	
	/**
	 * Get a data base connection.
	 * @param action
	 * @return
	 * @throws IOException
	 */
	private Connection getConnection(String action) throws IOException {
		
		// Each call builds a new JDBC connection over the workspace data service. The result
		// readers close it through closeAll in their finally blocks.
		IWorkspace ws = getWorkspaceServer(action);
		
		IDataService dataService = ws.DataService();
		
		Connection conn = null;
		
		try {
			// The empty Properties means no extra connection settings are passed. A SQLException
			// here is wrapped with the action name so the failing operation can be identified.
			conn = new MVAConnection(dataService, new Properties());
		} catch (SQLException e) {
			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldNotGetConnectionFromWS.fmt.txt", action);
			
			IOException ioe
			=
				new IOException (
					msg,
					e);
			
			logger.error( 
				msg,
				ioe );		
			
			throw ioe;
		}
		
		
		return conn;
		
	}
	
	/**
	 * flush log lines and print them to the log.
	 * 
	 * @param langService
	 * @param action
	 * @return
	 * @throws IOException
	 */
	private String[] captureLogLines(ILanguageService langService, String action) throws IOException {
		
		CarriageControlSeqHolder logCarriageControlHldr = new CarriageControlSeqHolder();
		
		LineTypeSeqHolder logLineTypeHldr = new LineTypeSeqHolder();
		
		StringSeqHolder logHldr = new StringSeqHolder();
		
		try {
			// Integer.MAX_VALUE asks for every pending log line at once, so the log is empty again
			// before the next submission.
			langService.FlushLogLines(Integer.MAX_VALUE, logCarriageControlHldr, logLineTypeHldr, logHldr);
		} catch (GenericError e) {
			IOException ioe
			=
				new IOException(e.getMessage(), e);
			
			logger.error(
				e.getMessage(),
				e
			);
			
			throw ioe;
		}
		
		String[] logLines  = logHldr.value;
		
		// A null line sequence becomes an empty array, so callers can index and measure the result
		// without null checks.
		if (logLines == null)
			return new String[] {};

		if (logger.isTraceEnabled()) {
			for(int i = 0; i < logLines.length; i++ ) {
				logger.trace(logLines[i]);
			}
		}
		return logLines;		
	}
	
	/**
	 * Convert a value read from the result set to the requested result type.
	 * @param resultIn
	 * @param resultType
	 * @return
	 */
	private Object convertResultToType(Object resultIn, Class<?> resultType){
		
		Object out = null;
		
		// Any type other than String is treated as numeric. The value then comes from readResult
		// as an Integer or a Long, so the casts below match what readResult produced.
		boolean sasVarIsNumeric = resultType != String.class;
		
		boolean resultIsBoolean = resultType == Boolean.class || resultType == Boolean.TYPE;
		
		boolean resultIsInteger = resultType == Integer.class || resultType == Integer.TYPE;
		
		boolean resultIsLong = resultType == Long.class || resultType == Long.TYPE;

		// A Boolean is derived from the Integer column: 0 gives false and any other value, such as
		// 1 or 2, gives true. An Integer or Long is rewrapped. Anything else is cast to String and
		// trimmed, so "abc   " becomes "abc".
		if ( sasVarIsNumeric && resultIsBoolean ) {
			switch (((Integer)resultIn).intValue()) {
			case 0:
				out = new Boolean(false);
				break;
			default:
				out = new Boolean(true);
			}
		} else if (sasVarIsNumeric && resultIsInteger) {
			out = new Integer(((Integer)resultIn).intValue());
		} else if (sasVarIsNumeric && resultIsLong) {
			out = new Long(((Long)resultIn).longValue());
		} else {
			//assume string.
			out = ((String)resultIn).trim();
		}
		return out;
	}
	
	/**
	 * Read the result from the result set.
	 * @param rs the result set object to read from.
	 * @param resultType the class of object that the result should be mapped to.
	 * @return
	 * @throws SQLException
	 */
	private Object readResult(ResultSet rs, Class<?> resultType) throws SQLException {
		Object out = null;
		
		boolean sasVarIsNumeric = resultType != String.class;
		
		// Only the first column is read. A Long or long type uses getLong, and every other numeric
		// type, including Boolean, uses getInt. String uses getString without trimming; trimming
		// happens later in convertResultToType.
		if (sasVarIsNumeric) {
			if (resultType == Long.class || resultType == Long.TYPE)
				out = new Long(rs.getLong(1));
			else
				out = new Integer(rs.getInt(1));
		} else {
			out = rs.getString(1);
		}
		return out;
	}
	
	/**
	 * Return the actual value of a sas string. 
	 * @param in the string as read from the data set.
	 * @param emptyIsNull if true empty and blank values are to be considered null.
	 * @return the actual value or null.
	 */
	private static String getSASValue(String in, boolean emptyIsNull) {
		
		// Null input stays null whatever the flag.
		if (in == null)
			return null;
		
		in = in.trim();
		
		// With emptyIsNull set, a blank value such as "   " trims to length 0 and becomes null.
		// Without the flag, the same input comes back as "".
		if (emptyIsNull && in.length() <=0 ) {
			in = null;
			return in;
		}
		
		return in;
	}
	
	/**
	 * Close the JDBC objects.
	 * @param conn connection
	 * @param stmt statement
	 * @param rs result set
	 * @throws IOException
	 */
	private void closeAll(Connection conn, Statement stmt, ResultSet rs) throws IOException {
		
		// Closes in the reverse order of creation: result set, then statement, then connection.
		// Callers set each object to null once they have closed it, so this only closes what is
		// still open after a failure.
		try {
			if (rs != null) {
				rs.close();
				rs = null;
			}
			if (stmt != null) {
				stmt.close();
				stmt = null;
			}
			if (conn != null) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			IOException ioe
			=
				new IOException(e.getMessage(), e);

			logger.error(
				ioe.getMessage(),
				ioe);
			
			throw ioe;
		}
		
	}
	
	/**
	 * idx is the 1-based line number inside the property data, so the message points at the
	 * offending line.
	 */
	private void throwInvalidPropertyIOException(String line, int idx) throws IOException {
		
		String msg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.error.inValidPropertyLine.fmt.txt", 
				new Object[] { new Integer(idx), line });
		
		IOException e
		=
			new IOException( msg );
		throw e;
	}
	
	private static String escapeXml(String in) {
		// The ampersand is replaced first. Otherwise the entities added for the later characters
		// would be escaped again, for example "<" would end up as "&amp;lt;".
		return in.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	/**
	 * Turns "name=value" lines into a properties XML document that Properties.loadFromXML can
	 * read. The output holds 3 header lines, one entry per input line and 1 trailer line, so 5
	 * input lines give 9 output strings.
	 */
	private Object[] buildPropertyXMLArray(Object[] arrayIn) throws IOException {
		
		int arrayCount = arrayIn == null ? 0 : arrayIn.length;
		
		int totalCount = _header.length + arrayCount + _trailer.length;
		
		Object[] out = new Object[totalCount];
		
		int curIdx = 0;
		for (int i = 0; i < _header.length;  i++) {
			out[curIdx++] = _header[i];
		}
		
		for (int iLine = 0; iLine < arrayCount; iLine++) {
			
			// A null element is treated like an empty line and becomes an empty string in the
			// output.
			String s = arrayIn[iLine] == null ? "" : arrayIn[iLine].toString();
			
			if (s.length() > 0) {
				StringBuffer buf
				=
					new StringBuffer(s);
	
				int startIdx = 0;
				// Counts leading spaces and tabs, so "  key=val" gives startIdx 2.
				for (int iBuf = 0; iBuf < buf.length();  iBuf++) {
					char curChar = buf.charAt(iBuf);
					if (curChar == ' ' || curChar == '\t') {
						startIdx++;
					} else {
						break;
					}
				}
				
				// A line whose first non-blank character is '#' becomes an XML comment. "#note"
				// gives "<comment>note</comment>", and a bare "#" gives an empty comment.
				if (buf.charAt(startIdx) == '#') {
					
					String comment
					= startIdx >= buf.length()-1 ? "" : buf.substring(startIdx + 1);
					
					out[curIdx++] = "<comment>" + escapeXml(comment) + "</comment>";
					
					continue;
				}
				int equalsIdx = startIdx;
		
				// At least three characters must remain after the leading blanks: a name
				// character, '=' and a value character. For example, "a=" with length 2 fails here
				// because startIdx 0 is greater than 2 - 3 = -1.
				if (startIdx > buf.length() - 3) {
					throwInvalidPropertyIOException(s, iLine + 1);
				}
				
				String propName = "";
				String propValue = "";
				// Advances equalsIdx until it rests on the first '='. The name ends there and the
				// value starts after it, so any later '=' belongs to the value.
				for (int iBuf = startIdx; iBuf < buf.length();  iBuf++) {
					
					char curChar = buf.charAt(equalsIdx);
					
					if (curChar == '=') {
						
						break;
					}
					equalsIdx++;
				}
		
				// Rejects a line that starts with '=' (empty name) or whose '=' is the last
				// character (empty value). For "  key=val", startIdx 2 and equalsIdx 5 pass,
				// giving name "key" and value "val".
				if (equalsIdx == startIdx || equalsIdx >= buf.length() -1) {
				
					throwInvalidPropertyIOException(s, iLine + 1);
				}
				propName = buf.substring(startIdx, equalsIdx);
				propValue = buf.substring(equalsIdx + 1);
				
				// The name and value are escaped before being written, so "a<b=x&y" becomes <entry
				// key="a&lt;b">x&amp;y</entry>.
				out[curIdx++] = "<entry key=\"" + escapeXml(propName) + "\">" + escapeXml(propValue) + "</entry>";
			} else {
				// An empty input line is kept as an empty string, so output positions still line
				// up with input lines.
				out[curIdx++] = "";
			}
		}

		for (int i = 0; i < _trailer.length;  i++) {
			out[curIdx++] = _trailer[i];
		}
		
		return out;
		
	}
	
	/**
	 * The prefix is read once per JVM and cached statically, so later changes to the system
	 * property have no effect.
	 */
	private String getRandomFileRefPrefix() {
		if (_randomFileRefPrefix != null)
			return _randomFileRefPrefix;
		
		String prefix
		=
			System.getProperty(
				RAND_FILEREF_PREFIX_PROP, RANDOM_FILEREF_PREFIX_DEFAULT);
		
		// A prefix of length 0 or longer than 2 characters is replaced by "RF" with a warning.
		// This keeps a prefix plus at most 6 digits within the 8-character fileref name.
		if (prefix.length() <= 0 || prefix.length() > MAX_FILEREF_PREFIX_LEN) {

			String msg = ServerLocaleHelper.getFormattedMessage( 
						"irm.server.warn.invalidRandomFileRefPrefix.fmt.txt", 
						new Object[] {prefix, RANDOM_FILEREF_PREFIX_DEFAULT });
			logger.warn(msg );
			prefix = RANDOM_FILEREF_PREFIX_DEFAULT;				
		}

		String msg = ServerLocaleHelper.getFormattedMessage(
				"irm.server.info.randomFileRefPrefix.fmt.txt", 
				prefix);
		logger.info( msg );
		_randomFileRefPrefix = prefix;
		
		return _randomFileRefPrefix;
		
	}
	
	/**
	 * Generate a random potential fileref.
	 * @return
	 */
	private String generateRandomFileRef() {
		
		String prefix = getRandomFileRefPrefix();
		
		// Draws a number from 0 to 999999 inclusive.
		int randomNumber = _randomGenerator.nextInt(RANDOM_FILEREF_RANGE);
		
		// No zero padding is applied, so 42 gives "RF42" and 999999 gives "RF999999".
		String out = prefix + Integer.toString(randomNumber);
		
		logger.trace("Generated random fileref '" + out + "'.");
		
		return out;
	}
	
	/**
	 * Checks existence by assigning a temporary DISK fileref to the path and reading its status
	 * through the IFileInfo view of the fileref.
	 */
	private boolean fileExists(IFileService fs, String path) throws IOException {
		
		boolean out = false;
		
		String completePathFileRef = null;
		
		try {
		
			StringHolder completePathStringHolder
			=
				new StringHolder();

			completePathFileRef = generateRandomFileRef();
			
			IFileref completeFileRef
			=
				fs.AssignFileref(
						completePathFileRef, "DISK", path, "", completePathStringHolder);

			IFileInfo completeFileInfo
			=
				IFileInfoHelper.narrow(completeFileRef);

			// Only StatusFileExists counts as present; every other status value returns false.
			int completeStatus = completeFileInfo.StatusValue();

			out
			= 
				completeStatus == Status.StatusFileExists.value();

		} catch (GenericError e) {
			IOException ioe
			=
				new IOException(e.getMessage(), e);

			logger.error(
				ioe.getMessage(),
				ioe
			);

			throw ioe;

		} finally {
			// The name is set before the assignment, so the fileref is deassigned whether the
			// status check succeeded or failed.
			if (completePathFileRef != null) {
				try {
					fs.DeassignFileref(completePathFileRef);
				} catch (GenericError e) {
					IOException ioe
					=
						new IOException(e.getMessage(), e);

					logger.error(
						ioe.getMessage(),
						ioe
					);

					throw ioe;
				}
			}
		}
		
		return out;
	}
	
	/**
	 * Splits a path into (parent, directory) pairs ordered from the root down. makePath creates
	 * the directories in that order.
	 */
	private List<PathStatus> walkPath(IFileService fs, String path) throws IOException {
		
		Vector<PathStatus> out = new Vector<PathStatus>();
	
		if (path == null) {
			throw new NullPointerException();
		}
		
		logger.debug("In WorkspaceServerWorker.walkPath path='" + path + "'.");
		
		String thePath = path;

		thePath
		=
			IOUtils.normalizePath(thePath);

		String curDir = IOUtils.getStringAfterLastSlash(thePath);

		// A path with no parent, such as "/", gives an empty list, which makePath treats as an
		// attempt to create the root.
		String parent = new File(thePath).getParent();

		if (parent == null) {
			logger.debug("Returning empty list for root path!");
			return out;
		}

		// Each step moves one level up with File.getParent. For /a/b/c the parents visited are
		// /a/b, /a and /, giving three entries.
		while (parent != null) {
			
			// Inserting at position 0 reverses the upward walk, so the entry nearest the root
			// comes first.
			out.insertElementAt(new PathStatus(parent, curDir), 0);
			
			curDir = IOUtils.getStringAfterLastSlash(parent);
			
			parent = new File(parent).getParent();
			

		}
		
		return out;
	}
	
	/**
	 * Build the classpath from the highest reference federated area root.
	 * 
	 * @return
	 * @throws IOException
	 */
	private String getClassPath() throws IOException {
		
		// Once built, the classpath is reused by every instance, because the field is static.
		if (_classpath != null)
			return _classpath;
		
		FederatedContent helper
		= 
			new FederatedContentHelper();
		
		logger.debug("Initializing classpath for I/O launcher.");
		
		String refId = helper.getHighestReferenceFederatedId();
		
		FederatedAreaFile refRoot
		=
			helper.getFederatedAreaRootPathNoVerify(refId);
		
		// The classpath is the source/java/bin folder under the root of the highest reference
		// federated area.
		String javaRoot = IOUtils.normalizePath(refRoot.getFilename() + "/source/java/bin");

		logger.debug("I/O launcher classpath is '" + javaRoot + "'.");
		
		_classpath = javaRoot;

		return _classpath;
	}
	
	/**
	 * Look for 'javaobj' in the code, if we find one assume they are using java stuff.
	 * @param sasCode
	 * @return true if it looks like java code.
	 */
	private static boolean hasJavaCode(String[] sasCode) {
		
		// Null or empty code is treated as having no Java.
		if (sasCode == null || sasCode.length <=0)
			return false;
		
		boolean hasJava = false;
		for (String line : sasCode) {
			// The search is case-insensitive, so "JAVAOBJ" and "JavaObj" both match.
			line = line.toLowerCase();
			if (line.indexOf("javaobj") >= 0) {
				hasJava = true;
				break;
			}
		}
		
		return hasJava;
	}
	
	/**
	 * True only after getJavaOptions has built the OPTIONS line that includes the classpath.
	 */
	private boolean hasClasspathBeenSet() {
		
		return _javaOptions != null;
	}
	
	private String[] getJavaOptions() throws IOException {
		
		if (_javaOptions != null) {
			
			return _javaOptions;
		}
		
		String classpath = getClassPath();

		// One OPTIONS statement that sets the session options and points CLASSPATH at the
		// federated area folder, quoted so paths with spaces still parse.
		String optLine
		=
			"OPTIONS OBS=MAX NOSYNTAXCHECK SOURCE NOTES NOQUOTELENMAX LINESIZE=MAX SET=CLASSPATH \"" + classpath + "\";";

		_javaOptions = new String[] { optLine };

		return _javaOptions;
		
	}

	/**
	 * @see WorkspaceServerWorkerInterface#executeSASCode(String[], String)
	 */
	@Override
	public String[] executeSASCode(String[] sasCode, String action) throws IOException, JVMFailureException {
		
		// Submits the code and returns the flushed log. If an OPTIONS line was submitted first,
		// its log lines come before the log of the code itself.
		IWorkspace ws = null;
				
		ILanguageService sasLanguage
		=
			null;
		
		String[] optLogLines = new String[0];
		
		String[] logLines = new String[0];
		
		String[] linesOut = new String[0];
		
		// Nothing is submitted for null or empty code, and an empty array is returned.
		if (sasCode == null || sasCode.length <= 0) {
			logger.debug("No code to execute for action: '" + action + "'.");
			return linesOut;
		}

		try {
			ws = getWorkspaceServer(action);

			sasLanguage
			= 
				ws.LanguageService();

			// Code that uses javaobj gets the OPTIONS line with the classpath, once per instance.
			// Later calls skip it because _javaOptions is then set.
			if (hasJavaCode(sasCode)) {
				if (!hasClasspathBeenSet()) {

					String[] opts = getJavaOptions();

					sasLanguage.SubmitLines(opts);

					optLogLines
					=
						captureLogLines(
							sasLanguage, ADD_JAVA_OPTS );

				}
			} else {
				// Code without Java gets a plain OPTIONS line on every call until the Java options
				// have been built; after that, neither branch submits options.
				if (!hasClasspathBeenSet()) {
				
					String[] opts = new String[] {
							"OPTIONS OBS=MAX NOSYNTAXCHECK SOURCE NOTES LINESIZE=MAX;",		
					};
	
					sasLanguage.SubmitLines(opts);
	
					optLogLines
					=
						captureLogLines(
								sasLanguage, ADD_JAVA_OPTS );
				}
			}
			if (logger.isTraceEnabled()) {
				logger.trace("Echoing " + Integer.toString(sasCode.length) + " SAS lines to log before I/O execution.");
				
				for (int i = 0; i < sasCode.length; i++) {
					
					String sTrace = sasCode[i] == null ? "NULL!" : sasCode[i];
					
					logger.trace(sTrace);
				}
			}
			// The options log was flushed above, so the log captured next belongs to this code
			// alone.
			sasLanguage.SubmitLines(sasCode);
				
			logLines = captureLogLines(sasLanguage, action);
			
			// The JVM start check runs before the general error check, so a failed JVM start
			// surfaces as JVMFailureException rather than RemoteIOException.
			String[] errLines
			= 
				SASHelper.getLogErrorLines(logLines);
			
			//Handle the case where the JVM will not start.
			SASHelper.checkForJVMFailure(action, errLines);
			
			// Every error line is logged and also attached to the thrown exception, so the caller
			// receives all of them, not only a count.
			if (errLines != null && errLines.length > 0) {
				
				for (int i = 0; i < errLines.length; i++) {
					logger.error(errLines[i]);
				}
				
				String msg 
				= 
					ServerLocaleHelper.getFormattedMessage( 
						"irm.server.error.errExecutingFileActionCount.fmt.txt",
						new Object[] {action, new Integer(errLines.length)});
				
				RemoteIOException e
				=
					new RemoteIOException(msg);
				
				for (String curErrMsg : errLines) {
					e.addErrorMessage(curErrMsg);
				}
				
				logger.error(msg, e);
				
				throw e;
			}
		} catch (JVMFailureException e) {
			
			// Recorded before rethrowing so getThrowable can report it after the call fails.
			_throwable = e;
			
			throw e;
			
		} catch (GenericError e) {
			
			IOException ioe
			=
				new IOException(e.getMessage(), e);

			logger.error(
					e.getMessage(),
					e);

			throw ioe;
		}
		
		// Concatenates the two logs. For example, 3 option lines and 10 code lines give a 13-line
		// result with the option lines first.
		if (optLogLines.length > 0) {
			
			linesOut
			= 
				new String[optLogLines.length + logLines.length];

			for (int i = 0 ; i < optLogLines.length; i++) {
				linesOut[i] = optLogLines[i];
			}
			for (int i = 0 ; i < logLines.length; i++) {
				linesOut[i + optLogLines.length] = logLines[i];
			}
			
		} else {
			linesOut = logLines;
		}
		
		return linesOut;
	}

	/**
	 * @see WorkspaceServerWorkerInterface#getSimpleResultValue(String, String, String, String, Class, String)
	 */
	@Override
	public Object getSimpleResultValue(
			String dataset, 
			String variable,
			String exceptionVarName, 
			String exceptionVarMsg, 
			Class<?> resultType, 
			String action) throws IOException {
		
		// Reads the first row only: column 1 holds the result, and columns 2 and 3 hold an
		// exception name and message written by the SAS side.
		Object out = null;
		
		if (logger.isTraceEnabled()) {
			logger.trace(
					"Getting simple result ("
					+ resultType.getName() + ") from data set '"
					+ dataset
					+ "' and variable '" 
					+ variable
					+ "' for action '" + action + "'.");
		}
		
		Connection conn = getConnection(action);

		Statement stmt = null;
	
		ResultSet rs = null;
		
		Throwable remoteThrowable = null;
		
		try {
			
			Object resultObj = null;
			
			String exceptionName = null;
			
			String exceptionMsg = null;

			stmt = conn.createStatement();
			
			// The query text is built directly from the variable and data set names passed in.
			rs
			= 
				stmt.executeQuery(
						"SELECT " + 
						variable + ", " + 
						exceptionVarName + ", " +
						exceptionVarMsg + 
						" FROM " + dataset);
			
			// Without a row, resultObj stays null and the no-result IOException below is thrown.
			if (rs.next()) {
				
				resultObj = readResult(rs, resultType);

				// A blank exception name or message becomes null through getSASValue.
				exceptionName = WorkspaceServerWorker.getSASValue(rs.getString(2)	, true	);
				
				exceptionMsg = WorkspaceServerWorker.getSASValue(rs.getString(3), true);

			}
			
			// The JDBC objects are closed and set to null before the remote exception is examined.
			// closeAll in the finally block then has nothing left to close on this path.
			rs.close();
				
			rs = null;
				
			stmt.close();
				
			stmt = null;
			
			conn.close();
			
			conn = null;
			
			// IOUtils.getExceptionFromName maps the name and message from columns 2 and 3 to the
			// Throwable checked below.
			remoteThrowable
			= 
				IOUtils.getExceptionFromName(exceptionName, exceptionMsg);
 
			if (remoteThrowable != null) {
				
				String msg 
				= 
					ServerLocaleHelper.getFormattedMessage( 
						"irm.server.error.remoteException.fmt.txt", 
						new Object[]{exceptionName, action } );
				
				logger.error( msg, remoteThrowable);
				
				// An IOException from the SAS side is rethrown as is. Any other Throwable is
				// wrapped so the method still only throws IOException.
				if ( remoteThrowable instanceof IOException ) {
					throw (IOException)remoteThrowable;
				} else {
					IOException ioe = new IOException(remoteThrowable.getMessage(), remoteThrowable);
					throw ioe;
				}
			}
			
			// A missing first row leaves the result null, which is reported as an error for the
			// action.
			if (resultObj == null) {
				
				String msg 
				= 
					ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.errorGettingFileResult.fmt.txt", 
						action );
				
				IOException ioe
				=
					new IOException(msg);
				
				logger.error( msg, ioe );

				throw ioe;
				
			}
			
			out = convertResultToType(resultObj, resultType);

		} catch (SQLException e) {
			
			IOException ioe
			=
				new IOException(e.getMessage(), e);
			
			logger.error(ioe.getMessage(),	ioe );

			throw ioe;
			
		} finally {
			
			// Runs on every path and closes whatever the try block did not close itself.
			closeAll(conn, stmt, rs);
		}
		
		if (logger.isTraceEnabled()) {
			String logVal = out == null ? "NULL" : out.toString();
			logger.trace("Done getting simple result (" 
						+ resultType.getName() + ") from data set '"
						+ dataset 
						+ "' and variable '" 
						+ variable 
						+ "' for action '" 
						+ action
						+ "'. (value='" 
						+ logVal 
						+ "')");
		}


		return out;
	}

	/**
	 * Submits the code first, then reads the result with the other overload. On a JVM start
	 * failure it returns null, so callers must check for null and getThrowable.
	 */
	@Override
	public Object getSimpleResultValue(
			String[] sasCodeToExecute,
			String dataset, 
			String variable,
			String exceptionVarName, 
			String exceptionVarMsg, 
			Class<?> resultType, 
			String action) 
	throws IOException {
		
		try {
			// A RemoteIOException or IOException from executeSASCode propagates to the caller;
			// only the JVM failure is caught here.
			executeSASCode(sasCodeToExecute, action);
		} catch (JVMFailureException e) {
			_throwable = e;
			return null;
		}
		
		Object out = getSimpleResultValue(dataset, variable, exceptionVarName, exceptionVarMsg, 
				resultType, action);
		
		return out;
	}

	/**
	 * @see WorkspaceServerWorkerInterface#getArrayResultValues(String, String, Class, String)
	 */
	@Override
	public Object[] getArrayResultValues(
			String dataset, String variable, Class<?> resultType, String action) throws IOException {
		
		// Reads every row of a single column in query order, then converts each value with
		// convertResultToType.
		Object[] out 
		= 
			new Object[0];
		
		logger.trace(
			"Getting array result (" 
			+ resultType.getName() + ") from data set '"
			+ dataset 
			+ "' and variable '" 
			+ variable 
			+ "' for action '" 
			+ action
			+ "'.");
		
		Connection conn = getConnection(action);

		Statement stmt = null;
	
		ResultSet rs = null;
		
		Vector<Object> values = new Vector<Object>();
		
		try {
			
			Object resultObj = null;

			stmt = conn.createStatement();
			
			rs
			= 
				stmt.executeQuery(
					"SELECT " + 
					variable + 
					" FROM " + dataset);
			
			// Raw values are collected first and converted after the JDBC objects are closed.
			while (rs.next()) {
				
				resultObj = readResult(rs, resultType);

				values.add(resultObj);
			}
			
			rs.close();
			
			rs = null;
				
			stmt.close();
			
			stmt = null;
			
			conn.close();
			
			conn = null;
			
		} catch (SQLException e) {
			
			IOException ioe
			=
				new IOException(e.getMessage(), e);

			logger.error(
				ioe.getMessage(),
				ioe);

			throw ioe;

		} finally {

			closeAll(conn, stmt, rs);
		}
		
		// No rows give an empty array, not null.
		if (values.size() <= 0) {
			return out;
		}
		
		//process array.
		out = new Object[values.size()];
		Object resultObj = null;
		for (int i = 0; i < values.size(); i++) {
			resultObj = values.get(i);
			
			out[i] = convertResultToType(resultObj, resultType);
			
		}
		
		logger.trace(
				"Done getting simple result (" 
				+ resultType.getName() + ") from data set '"
				+ dataset 
				+ "' and variable '" 
				+ variable 
				+ "' for action '" 
				+ action
				+ "' " 
				+ out.length 
				+ " values found.");

		
		
		return out;
		
	}

	/**
	 * @see WorkspaceServerWorkerInterface#getArrayResultValues(String[], String, String, Class, String)
	 */
	@Override
	public Object[] getArrayResultValues(
			String[] sasCodeToExecute,
			String dataset, 
			String variable, 
			Class<?> resultType, 
			String action) throws IOException {

		Object[] out 
		= 
			new Object[0];
		
		// Unlike the single-value overload, this also catches RuntimeException. Both kinds are
		// stored in _throwable and the method returns null instead of an array.
		try {
			executeSASCode(sasCodeToExecute, action);
		} catch (JVMFailureException e) {
			_throwable = e;
			return null;
		} catch (RuntimeException e) {
			_throwable = e;
			return null;
		}
		
		out 
		= 
			getArrayResultValues(dataset, variable, resultType, action);
		
		return out;
		
	}

	/**
	 * @see WorkspaceServerWorkerInterface#getPropertyResultValues(String, String, String)
	 */
	@Override
	public Properties getPropertyResultValues(
			String dataset, String variable, String action) throws IOException {
		
		// Treats each value of a string column as one "name=value" line of a properties file.
		Properties out = new Properties();
		
		logger.trace(
				"Getting property result from data set '"
				+ dataset 
				+ "' and variable '" 
				+ variable 
				+ "' for action '" 
				+ action
				+ "'.");
		
		Object[] array
		= 
			getArrayResultValues(dataset, variable, String.class, action);
		
		// No rows give an empty Properties object, not an error.
		if (array == null || array.length <= 0) {
			logger.trace(
					"No property results from data set '"
					+ dataset
					+ "' and variable '"
					+ variable
					+ "' for action '"
					+ action
					+ "', properties will be empty.");
			return out;
		}
		
		Object[] xmlArray = null;
		
		try {
			xmlArray
			= 
				buildPropertyXMLArray(array);
			
			// ObjectArrayInputSteam feeds the XML strings to loadFromXML. A malformed line makes
			// buildPropertyXMLArray throw before anything is loaded.
			out.loadFromXML(new ObjectArrayInputSteam(xmlArray));
			
			return out;
		} catch (IOException e) {
			// A parse or format failure is rewrapped and logged at debug level only, then
			// rethrown.
			IOException ioe
			=
				new IOException(e.getMessage(), e);

			logger.debug(
					ioe.getMessage(),
					ioe
			);

			throw ioe;
		}
	}

	/**
	 * @see WorkspaceServerWorkerInterface#getStringVariableValues(String, String[], String, String)
	 */
	@Override
	public List<String[]> getStringVariableValues(
			String dataset, String[] variableNames, String orderByVar, String action) 
	throws IOException {
		
		logger.trace("getStringVariableValues called for action '" + action + "'.");
		
		// A null data set, a null name array or an empty name array is rejected before any
		// connection is opened.
		if (dataset == null || variableNames == null || variableNames.length <= 0) {
			throw new IllegalArgumentException();
		}
		
		if ( logger.isTraceEnabled() ) {
			String logOrderBy = orderByVar == null ? "null" : orderByVar;
			logger.trace(
					"Data set '" 
					+ dataset 
					+ "' looking for "
					+ variableNames.length
					+ " variables and order by '" 
					+ logOrderBy 
					+ "' called for action '"
					+ action
					+ "'.");
		}
		
		Connection conn = getConnection(action);

		Statement stmt = null;
	
		ResultSet rs = null;
		
		List<String[]> out = new ArrayList<String[]>();
		
		StringBuffer buf = new StringBuffer();
		
		buf.append("SELECT ");
		
		// Joins the names with commas. For names a and b, data set d and order variable x, the
		// query is "SELECT a, b FROM d ORDER BY x".
		for (int i = 0; i < variableNames.length; i++) {
			buf.append(variableNames[i]);
			
			if (i < variableNames.length - 1)
				buf.append(", ");
		}
		buf.append(" FROM ");
		buf.append(dataset);
		
		// A null order variable leaves the row order to the data set.
		if (orderByVar != null) {
			buf.append(" ORDER BY ");
			buf.append(orderByVar);
		}
		
		String query = buf.toString();
		
		try {
			
			stmt = conn.createStatement();
			
			logger.debug("SQL: " + query);
			
			rs
			= 
				stmt.executeQuery(query);
			
			while (rs.next()) {
				
				String[] row = new String[variableNames.length];

				for (int i = 0; i < variableNames.length; i++) {
					
					// JDBC columns are 1-based, so variable i is read from column i + 1. Values
					// are stored as returned, without trimming.
					row[i] = rs.getString(i + 1);
				}
				
				out.add(row);
				
			}
			
			rs.close();
			
			rs = null;
				
			stmt.close();
			
			stmt = null;
			
			conn.close();
			
			conn = null;
			
		} catch (SQLException e) {
			
			IOException ioe
			=
				new IOException(e.getMessage(), e);

			logger.error(
				ioe.getMessage(),
				ioe);

			throw ioe;

		} finally {

			closeAll(conn, stmt, rs);
		}

		if (logger.isTraceEnabled()) {
			logger.trace("getStringVariableValues returning " + out.size() + " rows for action '" + action + "'.");
			logger.trace("getStringVariableValues results:");
			for (int iRow = 0; iRow < out.size(); iRow++) {
				String[] curList = out.get(iRow);
				logger.trace("Row " + iRow + " has " + curList.length + " values.");
				for (int iCol = 0; iCol < curList.length; iCol++) {
				
					// Values pass through NameHelper.fixSASString for the trace output only; the
					// returned rows are unchanged.
					logger.trace("Row " + iRow + " has value '" 
							+ NameHelper.fixSASString(curList[iCol], false) + " for variable '" + variableNames[iCol] + "'.");
				}
				
			}
		}
		
		return out;
	}

	/**
	 * @see WorkspaceServerWorkerInterface#getFileContents(String, int)
	 */
	@Override
	public byte[] getFileContents(String filename, int filelen) throws IOException{
		
		// Reads up to filelen bytes in one Read call through a temporary DISK fileref. The file is
		// not read in a loop.
		byte[] out = new byte[0];

		IWorkspace ws = getWorkspaceServer(FILE_READ_ACTION);
		
		String fileRefName = generateRandomFileRef();

		IFileref fileRef = null;

		IBinaryStream stream = null;
		
		IFileService fs = ws.FileService();

		StringHolder stringHolder = new StringHolder();

		try {

			fileRef = fs.AssignFileref(fileRefName, "DISK", filename, "", stringHolder);

			stream = fileRef.OpenBinaryStream(StreamOpenMode.StreamOpenModeForReading);
			
			OctetSeqHolder holder = new OctetSeqHolder();
			
			// Only filelen bytes are requested, so the caller must pass the length it wants
			// returned.
			stream.Read(filelen, holder);
			
			stream.Close();
			
			// Setting the stream and file service to null after a normal close and deassign stops
			// the finally block from doing either a second time.
			stream = null;

			fs.DeassignFileref(fileRefName);
			
			fs = null;
			
			out = holder.value;

		} catch (GenericError e) {
			
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.fileReadError.fmt.txt", filename);
			
			IOException ioe
			=
				new IOException(msg, e);
			
			logger.error(
				msg, ioe
			);

			throw ioe;

		} finally {
			
			// Cleanup failures are logged but not thrown, so they cannot replace an exception
			// already thrown from the try block.
			try {
				
				if (stream != null) {
					stream.Close();
				}
				
				if (fs != null) {
					fs.DeassignFileref(fileRefName);
				}
				
			} catch (GenericError e) {
				
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.fileReadError.fmt.txt", filename);
				
				IOException ioe
				=
					new IOException(msg, e);
				
				logger.error(
					msg, ioe
				);
				
			}
		}
		
		return out;
	}

	/**
	 * @see WorkspaceServerWorkerInterface#putFileContents(String, byte[], boolean)
	 */
	@Override
	public void putFileContents(String filename, byte[] bytes, boolean append) throws IOException {
		
		// Null bytes are refused before a fileref is assigned.
		if (bytes == null) {
			throw new NullPointerException();
		}

		IWorkspace ws = getWorkspaceServer(FILE_WRITE_ACTION);
		
		String fileRefName = generateRandomFileRef();

		IFileref fileRef = null;

		IBinaryStream stream = null;
		
		IFileService fs = ws.FileService();

		StringHolder stringHolder = new StringHolder();

		// With append set, bytes are added to the end of the file; otherwise the file is opened
		// for writing.
		StreamOpenMode mode
		=
			append ? 
			StreamOpenMode.StreamOpenModeForAppending 
			: 
			StreamOpenMode.StreamOpenModeForWriting; 

		try {
			
			fileRef = fs.AssignFileref(fileRefName, "DISK", filename, "", stringHolder);

			stream = fileRef.OpenBinaryStream(mode);
			
			stream.Write(bytes);
			
			stream.Close();
			
			stream = null;

			// Same cleanup scheme as getFileContents: a normal close and deassign null out the
			// stream and service so the finally block skips them.
			fs.DeassignFileref(fileRefName);
			
			fs = null;
			
		} catch (GenericError e) {
			
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.fileWriteError.fmt.txt", filename);
			
			IOException ioe
			=
				new IOException(msg, e);
			
			logger.error(
				msg, ioe
			);

			throw ioe;

		} finally {
			
			// Errors while closing or deassigning are only logged, so the original write error is
			// the one the caller sees.
			try {
				
				if (stream != null) {
					stream.Close();
				}
				
				if (fs != null) {
					fs.DeassignFileref(fileRefName);
				}
				
			} catch (GenericError e) {
				
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.fileWriteError.fmt.txt", filename);
				
				IOException ioe
				=
					new IOException(msg, e);
				
				logger.error(
					msg, ioe
				);
				
			}
		}
	}

	/**
	 * @see WorkspaceServerWorkerInterface#listDirectory(String, boolean)
	 */
	@Override
	public String[] listDirectory(String dirIn,
			boolean includeDirPath) {
		
		String[] out = new String[0];
		
		try {

			IWorkspace ws = getWorkspaceServer(DIR_LIST_ACTION);

			IFileService fs = ws.FileService();

			StringHolder listedPath 
			= 
				new StringHolder();
			
			// Only the first field of the listing is requested, and only the names sequence is
			// read afterwards.
			boolean[] fieldInclusionMask
			= 
				new boolean[] {
					true, 
					false, 
					false, 
					false, 
					false, 
					false 
				};
			
			StringSeqHolder names
			=
				new StringSeqHolder();
			
			StringSeqHolder typenames
			=
				new StringSeqHolder();
			
			TypeCategorySeqHolder typeCategories
			=
				new TypeCategorySeqHolder();
			
			LongSeqHolder sizes
			=
				new LongSeqHolder();
				
			DateTimeSeqHolder modtimes
			=
				new DateTimeSeqHolder();
			
			StringSeqHolder engines
			=
				new StringSeqHolder();

			fs.ListFiles(
					dirIn,
					ListFilesMode.ListFilesModePath,
					fieldInclusionMask,
					listedPath,
					names,
					typenames,
					typeCategories,
					sizes,
					modtimes,
					engines);
			
			ArrayList<String> namesFound
			=
				new ArrayList<String>();
			
			String[] filenames = names.value;
			
			logger.debug("Found " + filenames.length + " entries in directory '"
					+ dirIn + "'.");

			for (int i = 0; i < filenames.length; i++) {
				
				// With includeDirPath, the directory and name are joined with "/", so "/data" and
				// "x.txt" give "/data/x.txt".
				String nameOut 
				= 
					includeDirPath ? dirIn + "/" + filenames[i] : filenames[i];
				
				namesFound.add(nameOut);
			}
			
			out = new String[namesFound.size()];
			
			for (int i = 0; i < namesFound.size(); i++) {
				out[i] = namesFound.get(i);
			}
			
		} catch (IOException e) {
			
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.dirListError.fmt.txt", dirIn );
			
			// The method declares no checked exceptions, so each failure is rethrown as
			// RuntimeIOException with the directory in the message.
			RuntimeIOException ioe
			=
				new RuntimeIOException(msg, e);
			
			logger.error(msg, ioe);
			
			throw ioe;
			
		} catch (InvalidFieldMask e) {
			
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.dirListError.fmt.txt", dirIn );

			RuntimeIOException ioe
			=
				new RuntimeIOException(msg, e);
			
			logger.error(msg, ioe);
			
			throw ioe;
			
		} catch (GenericError e) {
			
			// Same wrapping as the other failures, but the stack trace is only logged at debug
			// level; otherwise a short warning is logged.
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.dirListError.fmt.txt", dirIn );
			
			RuntimeIOException ioe
			=
				new RuntimeIOException(msg, e);
			
			//some sas directories cause this error, so the stack trace is only logged at debug level.
			if (logger.isDebugEnabled() )
				logger.debug(msg, ioe);
			else 
				logger.warn(msg);
			throw ioe;
		}
		
		return out;
	}

	/**
	 * @see WorkspaceServerWorkerInterface#delete(String)
	 */
	@Override
	public boolean delete(String fileOrDirIn) {
		
		// Returns true only if DeleteFile returned without throwing. Any exception is logged as a
		// warning and gives false.
		boolean deleted = false;
		
		try {

			IWorkspace ws 
			= 
				getWorkspaceServer(DELETE_ACTION);
			
			IFileService fs
			=
				ws.FileService();
			
			fs.DeleteFile(fileOrDirIn);
			
			deleted = true;
			
		} catch (Exception e) {

			deleted = false;
			
			logger.warn(e.getMessage(),	e );
		}

		return deleted;
	}

	/**
	 * @see WorkspaceServerWorkerInterface#exists(String)
	 */
	@Override
	public boolean exists(String fileOrDirIn) {
		
		boolean out = false;
		
		IWorkspace ws = null;
		
		IFileService fs = null;
		
		// Any failure, including a missing workspace, is rethrown as RuntimeIOException rather
		// than returning false.
		try {

			ws = getWorkspaceServer(EXISTS_ACTION);
			
			fs = ws.FileService();
			
			out = fileExists(fs, fileOrDirIn);
			
			return out;
			
		} catch (Exception e) {
			
			RuntimeIOException re
			=
				new RuntimeIOException(e.getMessage(), e);
			
			logger.error(
				re.getMessage(),
				re
			);
			
			throw re;
		}
		
	}

	/**
	 * @see WorkspaceServerWorkerInterface#makePath(String, boolean)
	 */
	@Override
	public boolean makePath(String path, boolean force) throws IOException {
		
		boolean out = false;
		
		IWorkspace ws = null;

		IFileService fs = null;
		
		// A null path is refused before the workspace is contacted.
		if (path == null) {
			throw new NullPointerException();
		}
		
		logger.debug(
			"In WorkspaceServerWorker.makePath path='" 
			+ path 
			+ "' force=" 
			+ force);
		
		try {

			ws = getWorkspaceServer(MAKE_PATH_ACTION);
			
			fs = ws.FileService();
			
			// With force, every missing level from the root down is created. Without force, only
			// the last level is created, and only if its parent already exists.
			if (force) {

				List<PathStatus> dirs 
				=
					walkPath(fs, path);
					
				// An empty list means the path has no parent, so there is nothing that can be
				// created.
				if (dirs.size() <= 0) {
					logger.debug("Cannot create root path!");
					return false;
				}
				
				// The first entry is the level nearest the root. Its parent must already exist,
				// because nothing above it is created.
				PathStatus topPath = dirs.get(0);
				
				String parent = topPath.getParentPath();
				
				String curDir = topPath.getDirectoryName();
				
				boolean parentExists 
				= 
					fileExists(fs, parent);
				
				// Avoids a double slash when the parent ends with "/": "/" and "a" give "/a",
				// while "/x" and "a" give "/x/a".
				String folder
				=
					parent.endsWith("/") ? parent
						+ curDir : parent + "/" + curDir;

				boolean curDirExists = fileExists(fs, folder);

				// The parent is checked only after both existence checks have run; a missing top
				// parent stops the whole creation.
				if (!parentExists) {

					String msg 
					= 
						ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.noParentPath.fmt.txt", 
							new Object[]{curDir, parent} );

					throw new IOException( msg );
				}

				if (!curDirExists) {
					fs.MakeDirectory(parent, curDir);
				}
				
				// Each later level is created only after the one above it exists. A parent still
				// missing here, for example because MakeDirectory had no effect, aborts with an
				// IOException.
				for (int i = 1; i < dirs.size(); i++) {
					
					PathStatus pathStatus = dirs.get(i);
				
					parent
					= 
						pathStatus.getParentPath();
					
					curDir
					= 
						pathStatus.getDirectoryName();
					
					parentExists 
					= 
						fileExists(fs, parent);
					
					if (!parentExists) {
						String msg 
						= 
							ServerLocaleHelper.getFormattedMessage(
								"irm.server.error.noParentPath.fmt.txt", 
								new Object[] { curDir, parent } );
					
						throw new IOException( msg );
					}
					
					folder =
						parent.endsWith("/") ? parent
								+ curDir : parent + "/" + curDir;
					
					boolean folderExists = fileExists(fs, folder);
					
					if (!folderExists) {
						fs.MakeDirectory(pathStatus.getParentPath(), pathStatus.getDirectoryName() );
					}

				}

				// The result is the final existence check of the full path, not the outcome of the
				// individual MakeDirectory calls.
				out = fileExists(fs, path);

				return out;

			} else {
				// Without force, File splits the path into its last segment and its parent; for
				// "/x/y" these are "y" and "/x".
				File pathFile = new File(path);

				String folder = pathFile.getName();

				String parent = pathFile.getParent();

				if (parent == null) {
					logger.debug("Cannot create root path, path in was '" + path + "'.");
					return false;
				}

				boolean parentExists = fileExists(fs, parent);

				// A missing parent returns false instead of throwing, unlike the forced branch.
				if (parentExists) {

					fs.MakeDirectory(parent, folder);

					out = fileExists(fs, path);

					return out;
				} else {
					logger.debug("Could not create path '" + path + "' becuase parent '" + parent
							+ "' does not exist and force flag was not true.");
					return false;
				}

			}
			
		} catch (GenericError e) {
			
			// Workspace errors from fileExists callers or MakeDirectory are converted so the
			// method only throws IOException.
			IOException ioe
			=
				new IOException(
					e.getMessage(),
					e
				);
			
			throw ioe;
		}
		
	}

	/**
	 * @see WorkspaceServerWorkerInterface#destroy()
	 */
	@Override
	public void destroy() {
		
		// A second call returns at once because the connection was cleared by the first.
		if (_pfConn == null)
			return;
		
		PersistenceManager.close(_pfConn);
		
		_pfConn = null;
	}
	
	@Override
	public Throwable getThrowable(){
		// Returns the last JVM failure or runtime exception stored during code submission, or null
		// if none occurred.
		return _throwable;
	}

}
