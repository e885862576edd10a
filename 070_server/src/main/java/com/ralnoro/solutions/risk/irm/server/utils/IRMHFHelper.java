package com.ralnoro.solutions.risk.irm.server.utils;

import com.ralnoro.solutions.risk.irm.server.taskexec.ConnectionHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.Charset;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class IRMHFHelper {

	// The key for the platform FA directory path.
	private static final String PLATFORM_FA_DIR_PROP = "com.ralnoro.solutions.risk.irm.server.platform.fa.dir";

	// The key for the VJR sub folder under the SASHome folder.
	private static final String VJR_SUBFOLDER_PROP = "com.ralnoro.solutions.risk.irm.server.vjrsubfolder";

	// The key for the Server Configuration install folder.
	private static final String SERVER_CFG_INSTALL_DIR_PROP = "com.ralnoro.solutions.risk.irm.server.cfg.installfolder";

	// The name of the picklist file.
	private static final String PICKLIST_FILENAME_PROP = "com.ralnoro.solutions.risk.irm.server.picklistfilename";

	// The base key for the list of bin class files.
	private static final String CLASS_BIN_BASE_PROP = "com.ralnoro.solutions.risk.irm.server.bin";

	// The base key for the list of bootstrap class files.
	private static final String CLASS_BOOTSTRAP_BASE_PROP = "com.ralnoro.solutions.risk.irm.server.bootstrap";

	// The key for the base search root for the JDBC driver jar.
	private static final String JDBC_DRIVER_ROOT_DIR_PROP = "com.ralnoro.solutions.risk.irm.server.jdbcdriverfolderroot";

	// The key for the name of the JDBC driver jar file name.
	private static final String JDBC_DRIVER_JAR_PROP = "com.ralnoro.solutions.risk.irm.server.jdbcdriverjar";

	// The name of the PostgreSQL JDBC driver.
	private static final String POSTGRES_JDBC_DRIVER = "org.postgresql.Driver";

	// The base key for the list of HF tracking SQL statements.
	private static final String HF_SQL_TRACK_BASE_PROP = "com.ralnoro.solutions.risk.irm.server.hftracksql.";

	// The base key for the list of SQL statements to execute.
	private static final String SQL_STMTS_BASE = "com.ralnoro.solutions.risk.irm.server.sql.";

	// The current release version application.
	private static final String RELEASE_VERSION_PROP = "com.ralnoro.solutions.risk.irm.server.releaseversion";

	// The previously compatible release version that an HF can be applied against
	private static final String PREVIOUS_RELEASE_VERSION_PROP = "com.ralnoro.solutions.risk.irm.server.previousreleaseversion";

	// The subfolder under the platform FA folder where "bin" class files live.
	private static final String BIN_SUBFOLDER = "/source/java/bin/";

	// The subfolder under the platform FA folder where "bootstrap" class files live.
	private static final String BOOTSTRAP_SUBFOLDER = "/source/java/bootstrap/";

	// The key name for a jar entry.
	private static final String NAME_EQUALS = "name=";

	// The key for the version of the jar.
	private static final String VERSION_EQUALS = "version=";

	// The resource name of this class, including the ".class" suffix.
	private static final String THIS_CLASS_NAME = "/com/ralnoro/solutions/risk/irm/server/utils/IRMHFHelper.class";

	// The name of the server jar file minus the version information in its name.
	private static final String SERVER_JAR_PATTERN = "risk.irm.server_";

	// The command line switch for the platform FA configuration folder.
	private static final String CFG_DIR_OPTION = "-config";

	// The command line switch for the SASHOME folder.
	private static final String SAS_DIR_OPTION = "-home";

	// The command line switch for the configuration level number.
	private static final String LVL_DIR_OPTION = "-level";

	// The command line switch for the picklist file encoding.
	private static final String ENCODING_OPTION = "-encoding";

	// The command line switch for the hot fix preview option.
	private static final String PREVIEW_OPTION = "-preview";

	// The command line switch for the verbose mode.
	private static final String VERBOSE_OPTION = "-verbose";

	// The command line switch for help.
	private static final String HELP_OPTION = "-help";

	// The command line switch for the database name. Defaults to "irmdb" if not specified.
	private static final String DBNAME_OPTION = "-dbname";

	// The command line switch for the database userid.
	private static final String DBUSERID_OPTION = "-dbuser";

	// The command line switch for the database password. This is reqiured in order for SQL updates
	// to be processed.
	private static final String DBPASSWORD_OPTION = "-dbpassword";

	// The command line switch for the database host. Defaults to 'localhost'.
	private static final String DBHOST_OPTION = "-dbhost";

	// The command line switch for the database port. Defaults to '9432'
	private static final String DBPORT_OPTION = "-dbport";

	// The command line switch for the driver jar file path if known.
	private static final String JARFILE_OPTION = "-jarfile";

	// The command line option for "no SQL updates"
	private static final String NOSQL_OPTION = "-nosql";

	// The default name for the database.
	private static final String DEFAULT_DBNAME = "irmdb";

	// The default name for the database user.
	private static final String DEFAULT_DBUSERID = "irmadmin";

	// The default name for the database host.
	private static final String DEFAULT_DBHOST = "localhost";

	// The default name for the database port.
	private static final String DEFAULT_DBPORT = "9432";

	// If true, make no changes just report what would be done.
	private static boolean _previewMode = false;

	// If true, print more information to standard output.
	private static boolean _verboseOn = false;

	// If true, don't do any SQL updates.
	private static boolean _noSql = false;

	// If true, then at least one error occured.
	private static boolean _errorOccurred = false;

	// The format used to disply date and time information.
	private static final String FORMAT_DATETIME = "MM-dd-yyyy HH:mm:ss";

	// The date/time formatter used for display.
	private static final SimpleDateFormat _dtFmt = new SimpleDateFormat(FORMAT_DATETIME);

	// A generic buffer size.
	private static int DEFAULT_BUFFER_SIZE = 0x1000; // 4K

	// The table that HF tracks the update statements and release versions.
	private static final String HF_SQL_TRACKING_TABLE = "HF_SQL";

	// The column name of the SQL statement column in the IRM table HF_SQL.
	private static final String STMT_COLUMN = "SQL_STMT";
	
	// The column name of the release version column in the IRM table HF_SQL.
	private static final String RELEASE_VERSION_COLUMN = "RELEASE_VERSION";
	
	// The column name of the time stamp statement column in the IRM table HF_SQL.
	private static final String APPLIED_COLUMN = "APPLIED";
	
	/**
	 * The "help" text.
	 */
	private static final String[] HELP_INFO = {
			"Usage: IRMHFHelper -config ConfigFolder -home SASHomeFolder -dbpassword pasword [-level n] [-encoding charsetname]"
					+ " [-preview] [-verbose] [-dbuser userid] [-dbhost hostname] [-dbport port] [-dbname dbname] [-jarfile path]"
					+ " [-nosql] [-help]",
			"Options:",
			"    -config The absolute path to the SAS configuration folder, for example /usr/local/Config (required)",
			"    -home The absolute path to the SAS Home olfder, for example /usr/local/SASHome (required)",
			"    -level A number indicating the configuration level, for example 2 equals Lev2 (optional, default=1)",
			"    -encoding" + " The name of the character set used to read the picklist file (optional, default is JVM default)",
			"    -preview Do not make any changes, simply list findings and what steps would be taken.",
			"    -verbose Print more information about steps taken.",
			"    -dbhost The IRM database host, defaults to localhost if not specified.",
			"    -dbport The IRM database port, defaults to 9432 if not specified.",
			"    -dbname The IRM database name, defaults to irmdb if not specified.",
			"    -dbuser The IRM database userid, if not specified defaults to irmadmin",
			"    -dbpassword The IRM database password",
			"    -jarfile The complete path to the Postgres(R) jar file. Use if the application fails to locate the jar itself.",
			"    -nosql Do not perform any SQL updates, not recommedned.",
			"    -help display this message.",
			"",
			"Example Usage: IRMHFHelper -config /usr/local/Config -home /usr/local/SASHome"
			};

	/**
	 * Return a string with every occurrence of the special string replaced.
	 * 
	 * @param stringIn A string. Can be null.
	 * @param special The special string such as "%20"
	 * @param change The thing to change it to. Could be null or a space.
	 * 
	 * @return A string with every occurrence of the special string replaced.
	 */
	private static String decodeSpecialCharacters(final String stringIn, final String special, final String change) {
		if (stringIn == null) {
			return null; // No string so no chnage.
		}
		if (_verboseOn) {
			System.out.println("Decoding " + "'" + stringIn + "' for special '" + special + "' with '" + change + "'.");
		}
		// Replacement index.
		int idx = stringIn.indexOf(special);
		// Returns the same String instance when the special text does not occur.
		if (idx < 0) {
			return stringIn; // No escapes so do nothing.
		}
		// Replace all occurrences.
		String out = stringIn.replace(special, change);
		return out;
	}

	/**
	 * Prints the error and optinally exits the JVM with status 1.
	 * 
	 * @param msg The error message.
	 * @param e An exception, if any.
	 * @param fatalEvenInPreviewMode If true, always exit even in preview mode.
	 */
	private static void errorExit(final String msg, final Throwable e, final boolean fatalEvenInPreviewMode) {
		System.err.println(msg);
		if (e != null) {
			e.printStackTrace();
		}
		// Set before any exit decision, so errors that were survived in preview mode still make
		// main exit with status 1.
		_errorOccurred = true;
		// Exit if notin preview mode.
		if ((!_previewMode) || (fatalEvenInPreviewMode)) {
			// Exit the JVM.
			System.exit(1);
		}
	}

	/**
	 * Get the command line options, if present. Note that options with the value "true" indicate a
	 * switch option.
	 * 
	 * @param args The arguments as an array of strings.
	 * 
	 * @return A map of the arguments keyed by the argument option.
	 */
	private static Map<String, String> getCommandLineOptions(final String[] args) {
		final Map<String, String> out = new HashMap<>();
		// Validate input argument. If no args return empty map.
		if ((args == null) || (args.length <= 0)) {
			System.out.println("No command line arguments supplied.");
			return out;
		}
		// Process command line. Note that we assume the best possible case in which everything may
		// be ok which is unlikely. The command line options should have been validated and 
		// reported on before this point.
		int curIdx = 0;
		while (curIdx < args.length) {
			// Geth next arg.
			String cur = args[curIdx];
			// Validate argument. Move on-quick. Empty is OK.
			cur = (cur == null) ? "" : cur.trim();
			if (cur.length() <= 0) {
				curIdx = curIdx + 1; // Next.
				continue;
			}
			// Value look up result.
			String next;
			if (cur.equals(CFG_DIR_OPTION)) { // Platform FA folder.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				// A value that starts with "-" is taken to be the next option, not a value. That
				// also rejects real values beginning with "-". The option is skipped, and parsing
				// goes on from that next option.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(CFG_DIR_OPTION, next);
			} else if (cur.equals(SAS_DIR_OPTION)) { // SAS home folder.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(SAS_DIR_OPTION, next);
			} else if (cur.equals(LVL_DIR_OPTION)) { // Config level.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(LVL_DIR_OPTION, next);
			} else if (cur.equals(DBNAME_OPTION)) { // Database name.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(DBNAME_OPTION, next);
			} else if (cur.equals(ENCODING_OPTION)) { // Endcoding option.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(ENCODING_OPTION, next);
			} else if (cur.equals(DBUSERID_OPTION)) { // Database user id.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(DBUSERID_OPTION, next);
			} else if (cur.equals(DBPASSWORD_OPTION)) { // Database password.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(DBPASSWORD_OPTION, next);
			} else if (cur.equals(DBHOST_OPTION)) { // Database host.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(DBHOST_OPTION, next);
			} else if (cur.equals(DBPORT_OPTION)) { // Database port.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(DBPORT_OPTION, next);
			} else if (cur.equals(JARFILE_OPTION)) { // Jar file option.
				curIdx = curIdx + 1; // Go to next value.
				next = (curIdx >= args.length) ? "" : args[curIdx];
				next = (next == null) ? "" : next.trim(); // Validate it.
				if ((next.length() <= 0) || (next.startsWith("-"))) {
					System.err.println("No value specified for option: " + cur);
					continue;
				}
				// Save it.
				out.put(JARFILE_OPTION, next);
			} else if (cur.equals(PREVIEW_OPTION)) { 
				// Preview option.
				out.put(PREVIEW_OPTION, "true");
			} else if (cur.equals(VERBOSE_OPTION)) { 
				// Verbose option.
				out.put(VERBOSE_OPTION, "true");
			} else if (cur.equals(NOSQL_OPTION)) { 
				// No SQL option.
				out.put(NOSQL_OPTION, "true");
			} else if (cur.equals(HELP_OPTION)) { // Display help option.
				// Switches are stored as "true", and callers test only for a non-null value.
				out.put(HELP_OPTION, "true");
			}
			// Go to next 
			curIdx = curIdx + 1;
		}
		return out;
	}

	/**
	 * Return the path to the jar file from whch this class is being loaded.
	 * 
	 * @return The path to the jar from which this class is being loaded, incuding the jar file
	 *         name. Returns null on error.
	 */
	private static String getClassJarPath() {
		// Output path to the jar.
		String out = null;
		try {
			System.out.println("Determining from where this class '" + THIS_CLASS_NAME + "' was loaded.");
			// The URL to this class
			final URL codeSourceUrl = IRMHFHelper.class.getProtectionDomain().getCodeSource().getLocation();
			if (codeSourceUrl == null) {
				System.err.println("Could not get URL to class '" + THIS_CLASS_NAME + "'.");
				return null;
			}
			// Get its path.
			final String path = codeSourceUrl.getPath();
			if (path == null) {
				System.err.println("Could not get path from URL to class '" + THIS_CLASS_NAME + "'.");
				return null;
			}
			if (_verboseOn) {
				System.out.println("Using path '" + path + "' to get loaded class jar path.");
			}
			// Jar file path with encoded spaces decoded.
			System.out.println("Jar file path before decodeSpecialCharacters is '" + path + "'.");
			// The code source URL path keeps percent escapes. Only "%20" is turned back into a
			// space, so any other escaped character leaves a path that does not exist, and the
			// check below rejects it.
			final String jarPath = decodeSpecialCharacters(path, "%20", " ");
			System.out.println("Jar file path is '" + jarPath + "'.");
			// Create the jar file.
			final File jarFile = new File(jarPath);
			// When this class is loaded from a folder rather than a jar, the path is that folder.
			// It passes this check, but later fails the isSameFile test in main.
			if ((!jarFile.exists()) || (!jarFile.canRead())) {
				System.err.println("The jar file '" + jarPath + "'" + " to class '" + THIS_CLASS_NAME + "' does not exist or "
						+ "cannot be read.");
				return null;
			}
			// Set the output path.
			out = jarFile.getAbsolutePath();
			System.out.println("This class '" + THIS_CLASS_NAME + "' was loaded from jar '" + out + "'.");
		} catch (Throwable e) {
			System.err.println("An error occurred trying to determine SASHome path.");
			e.printStackTrace();
			return null;
		}
		return out;
	}

	/**
	 * Get the stirng property with the given key otherwise report an error or exit as appropriate.
	 * 
	 * @param key The key to the property.
	 * @param propsIn The properties file.
	 * @param missingOK If false then a missing property is an error. If true then a missing
	 * property is not considered an error.
	 * 
	 * @return The value of the property if present, otherwise null.
	 */
	private static String getProperty(final String key, final ResourceBundle propsIn, final boolean missingOK) {
		if (_verboseOn) {
			System.out.println("Property '" + key + "' requested.");
		}
		// Property value.
		String value = null;
		try {
			// ResourceBundle.getString throws for a missing key and does not return null. With a
			// null bundle, value is null and errorExit with true ends the JVM.
			value = (propsIn == null) ? null : propsIn.getString(key);
			if (value == null) {
				IRMHFHelper.errorExit("Could not get property '" + key + "'.", new RuntimeException(), true);
			}
		} catch (MissingResourceException e) {
			// With missingOK false the exception is thrown on to the caller. With true, null is
			// returned, and the numbered-key loops rely on that to stop.
			if (!missingOK) {
				System.err.println("Could not find property '" + key + "'.");
				e.printStackTrace();
				throw e;
			} else {
				if (_verboseOn) {
					System.out.println("Could not find property '" + key + "'.");
				}
			}
		}
		// Done.
		if (_verboseOn) {
			System.out.println("Property '" + key + "' has value '" + value + "'.");
		}
		return value;
	}

	/**
	 * Return the lines contained in the file. Will throw an exception if an I/O error occurs.
	 * 
	 * @param fileIn The file to read.
	 * @param encoding The name of the encoding to convert the file content with.
	 * 
	 * @return The content of the file as a list of strings with one string per line, exclusive of
	 * newline characters. If the file contains no lines a non-null and empty array is returned.
	 * 
	 * @throws IOException
	 */
	private static List<String> readLines(final File fileIn, final String encoding) throws IOException {
		List<String> out = new ArrayList<>();
		try {
			// A null encoding means the JVM default charset. An unknown charset name throws an
			// unchecked exception, not IOException, so the catch below does not handle it.
			Charset cs = (encoding == null) ? Charset.defaultCharset() : Charset.forName(encoding);
			if (_verboseOn) {
				System.out.println("Reading lines from '" + fileIn.getAbsolutePath() + "' using encoding '" + cs.name() + "'.");
			}
			Path filePath = Paths.get(fileIn.toURI());
			// Files.readAllLines throws MalformedInputException, an IOException, when the bytes
			// are invalid for the charset. That ends in errorExit from parsePickList.
			out = Files.readAllLines(filePath, cs);
			if (_verboseOn) {
				int count = (out == null) ? 0 : out.size();
				System.out.println("Read " + Integer.toString(count) + " line(s) from '" + fileIn.getAbsolutePath() + "'.");
			}
		} catch (IOException e) {
			System.err.println("Error reading file '" + fileIn.getAbsolutePath() + "'.");
			throw e;
		}
		return out;
	}

	/**
	 * Parse the PICKLIST file and populate the map of jar file names and its path.
	 * 
	 * @param pickListFileIn The picklist file to parse.
	 * @param vjrPath The location of the VJR folder containing versioned jar files.
	 * @param encoding The name of the file encoding to read the text as.
	 * 
	 * @return The map of desired jar file names and jar file path objects.
	 */
	private static Map<String, File> parsePickList(final File pickListFileIn, final String vjrPath, final String encoding) {
		// List to return.
		final Map<String, File> out = new HashMap<String, File>();
		// These are the only jars that we are interested in when deleting jars from the WEBINF lib
		// folder and restoring from the VJR folder.
		final Set<String> irmJarNames = new HashSet<>();
		// Only these four base names are collected. main and updatePlatformJars both expect
		// exactly four jars.
		irmJarNames.add("sas.solutions.risk.irm.server.nls");
		irmJarNames.add("sas.solutions.risk.irm.mid.nls");
		irmJarNames.add("sas.solutions.risk.irm.mid");
		irmJarNames.add("sas.solutions.risk.irm.server");
		try {
			List<String> lines = readLines(pickListFileIn, encoding);
			// Jar file name.
			String curName = null;
			for (int iLine = 0; iLine < lines.size(); iLine++) {
				// Get the current line.
				String curLine = lines.get(iLine);
				// Blank lines become null and are skipped. Other lines are compared after
				// trimming, so indented "name=" and "version=" lines still match.
				curLine = (curLine == null) ? null : (curLine.trim().length() <= 0) ? null : curLine.trim();
				if (curLine == null) {
					continue;
				}
				if (_verboseOn) {
					System.out.println("Parsing picklist line '" + curLine + "'.");
				}
				// The picklist is read as pairs: a "name=" line picks a jar, and the next
				// "version=" line completes it. A name outside irmJarNames clears curName, so its
				// version line is ignored. A version line with no pending name is ignored too.
				if (curLine.startsWith(NAME_EQUALS)) {
					// Jar file name or something else. Set current name if interested in it.
					String name = curLine.substring(NAME_EQUALS.length());
					name = name.trim();
					if (irmJarNames.contains(name)) {
						if (_verboseOn) {
							System.out.println("Found jar '" + name + "' in picklist.");
						}
						curName = name;
					} else { // Not interested in it.
						curName = null;
					}
				} else if ((curLine.startsWith(VERSION_EQUALS)) && (curName != null)) {
					// Version of interest. Add thie file.
					String version = curLine.substring(VERSION_EQUALS.length());
					// Validate the version.
					version = version.trim();
					if (_verboseOn) {
						System.out.println("Found version '" + version + "' in picklist.");
					}
					// Full name.
					String nameWithVersion = curName + "_" + version + ".jar";
					String fullPath = vjrPath + File.separator + nameWithVersion;
					if (_verboseOn) {
						System.out.println("Checking for jar '" + fullPath + "'.");
					}
					// Does the file exist in the VJR folder?
					File jarFile = new File(fullPath);
					if (!jarFile.exists()) {
						System.err.println("The file '" + nameWithVersion + "' from picklist '" + pickListFileIn.getAbsolutePath()
								+ "' does not exist in VJR '" + vjrPath + "'.");
						// Parsing stops at the first listed jar missing from the VJR folder, and
						// returns the jars found so far. main then sees fewer than four entries
						// and reports the error.
						return out;
					} else {
						System.out.println("Found picklist jar file '" + nameWithVersion + "' at '" + jarFile.getAbsolutePath() + "'.");
						// Save the file and path.
						out.put(nameWithVersion, jarFile);
					}
					// Done. No current name.
					curName = null;
				}
			}
		} catch (IOException e) {
			// errorExit with true always exits the JVM, so the return below never runs.
			IRMHFHelper.errorExit("Error reading picklist file '" + pickListFileIn.getAbsolutePath() + "'", e, true);
			// The following is unreachable.
			return out;
		}
		// Done.
		return out;
	}

	/**
	 * Copy all nIn bytes from the begin of bufIn to the bufOut array starting at offset
	 * outOffset.
	 * 
	 * @param bufIn An array of input bytes.
	 * @param bufOut The output array to write to,
	 * @param nIn The number of bytes to write.
	 * @param outOffset The starting index in bufOut to write to.
	 */
	private static void copyBytes(final byte[] bufIn, final byte[] bufOut, final int nIn, final int outOffset) {
		// Loop for the number of bytes specified
		for (int i = 0; i < nIn; i++) {
			// Write to the specified offset.
			bufOut[outOffset + i] = bufIn[i];
		}
		// Done.
	}

	/**
	 * Reads the bytes from the zip entry and returns an array of bytes. 
	 * 
	 * @param entry The zip entry to read.
	 * @param zipStream The stream for the zip entry.
	 * 
	 * @return The array of bytes read.
	 * 
	 * @throws IOException On an I/O error.
	 */
	private static byte[] getZipEntryBytes(final ZipEntry entry, final ZipInputStream zipStream) throws IOException {
		// The size from the entry.
		long zipSize = entry.getSize();
		// Number of bytes read so far.
		int nRead = 0;
		// Array to hold bytes.
		byte[] bytes = null;
		// ZipEntry.getSize is -1 when the size is not in the local header, which is usual for
		// streamed entries. The branch that buffers without a known size handles that case.
		if (zipSize == 0) {
			bytes = new byte[0];
			nRead = 0;
		} else if (zipSize > 0) {
			// The size was reported, so read that size.
			bytes = new byte[(int)zipSize];
			// Temporary buffer.
			byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
			int nBytesRead;
			// For a stream entry, read returns -1 at the end of the entry, not the end of the jar,
			// so this loop stops at the entry boundary.
			while(( nBytesRead = zipStream.read(buf, 0, buf.length)) > 0) {
				copyBytes(buf, bytes, nBytesRead, nRead);
				nRead += nBytesRead;
			}
			// Get rid of this temporary buffer.
			buf = null;
		} else { 
			// The size was not known.
			int nReadSoFar = 0;
			// Buffer to read bytes into.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			// Temprory buffer to read bytes into.
			byte[] tmpBytes = new byte[DEFAULT_BUFFER_SIZE];
			// Read until there are no more bytes.
			while ((nReadSoFar = zipStream.read(tmpBytes)) > 0) {
				// Save the bytes to the output buffer.
				buffer.write(tmpBytes, 0, nReadSoFar);
				nRead += nReadSoFar;
			}
			// Done.
			bytes = buffer.toByteArray();
		}
		// Validate the size of the read bytes if the size was known.
		if ((zipSize > 0) && (nRead != zipSize)) {
			// The number of read bytes does not match the size according to the zip file entry.
			IOException ioe = new IOException("Expected to read " + Long.toString(zipSize) + " bytes from entry '" +
					entry.getName() + "' but read " + Integer.toString(nRead) + ".");
			System.err.println("Read error for zip entry '" + entry.getName() + ".");
			ioe.printStackTrace();
			throw ioe;
		}
		// Done return the bytes.
		return bytes;
	}

	/**
	 * Write a binary file to disk.
	 * 
	 * @param fileOut The file to write.
	 * @param bytes The bytes to write.
	 * 
	 * @throws IOException On an I/O error.
	 */
	private static void writeBinaryFile(final File fileOut, final byte[] bytes) throws IOException {
		System.out.println("Writing " + Integer.toString(bytes.length) + " byte(s) to binary file '" + fileOut.getAbsolutePath()
				+ "'.");
		// Stream for the file.
		BufferedOutputStream bs = null;
		try {
			// Open the stream for binary and buffered I/O
			bs = new BufferedOutputStream(new FileOutputStream(fileOut));
			// Write the bytes.
			bs.write(bytes);
			// Flush changes.
			bs.flush();
			// Close the stream
			bs.close();
			// Set to null after a successful close, so the finally block does not close the stream
			// a second time.
			bs = null;
		} finally {
			// Reached with a non-null stream only when write or flush threw. The close here
			// releases the file handle, but any exception from this close replaces the original
			// one.
			if (bs != null) {
				bs.close(); // Clean up.
			}
		}
		// Done.
	}

	/**
	 * Find the Server jar file.
	 * 
	 * @param vjrJarFiles The list of all the VJR jar files.
	 * 
	 * @return The File that corresponds to the server jar file, or null on error.
	 */
	private static File getServerJarFile(final Map<String, File> vjrJarFiles) {
		String serverJarName = null;
		File serverJarFile = null;
		// The map is a HashMap, so if more than one key contains the pattern, which one is chosen
		// depends on hash order.
		for (String curJarName : vjrJarFiles.keySet()) {
			if (curJarName == null) {
				continue;
			}
			// A substring match, so "sas.solutions.risk.irm.server_..." matches, but
			// "...server.nls_..." does not, because the pattern needs "_" right after "server".
			final int idx = curJarName.indexOf(SERVER_JAR_PATTERN);
			if (idx < 0) {
				continue;
			}
			if (_verboseOn) {
				System.out.println("Found server jar '" + curJarName + "'.");
			}
			serverJarName = curJarName;
			serverJarFile = vjrJarFiles.get(curJarName);
			if (serverJarFile == null) {
				System.err.println("No file found for server jar '" + serverJarName + "'.");
				return null;
			} else {
				if (_verboseOn) {
					System.out.println("Found server jar '" + curJarName + "' at '" + serverJarFile.getAbsolutePath() + "'.");
				}
			}
			// Stop with the first one found.
			break;
		}
		return serverJarFile;
	}

	/**
	 * Using the given map key'ed by a class name to its destination file path update the platform.
	 * This required updating the "bin" and/or "bootstrap" class folders only.
	 * 
	 * @param classNameToFileDestination Key'ed by a class name and its destination File path.
	 * @param vjrJarFiles The list of all the VRJ jar files.
	 * 
	 * @return True if all is well, false otherwise.
	 */
	private static boolean updatePlatformClassFiles(final Map<String, File> classNameToFileDestination, final Map<String, File> vjrJarFiles) {
		// The stream to read the server jar.
		ZipInputStream zipStream = null;
		// The file name of the server jar.
		final File serverJarFile = getServerJarFile(vjrJarFiles);
		if (serverJarFile == null) { // This is an error.
			System.err.println("Could not find server jar file using '" + SERVER_JAR_PATTERN + "'.");
			return false;
		}
		// All server keys.
		final Set<String> classKeys = classNameToFileDestination.keySet();
		// The classes processed so far.
		final Set<String> classesProcessed = new HashSet<>();
		try {
			System.out.println("Opening input stream for '" + serverJarFile.getAbsolutePath() + "'.");
			// Create a zip strem for the server jar.
			BufferedInputStream bis = new BufferedInputStream(new FileInputStream(serverJarFile));
			// The ZIP stream for the jar.
			zipStream = new ZipInputStream(bis);
			// The current entry inthe zip stream.
			ZipEntry zipEntry = null;
			// Loop until there are mo more entries.
			while ((zipEntry = zipStream.getNextEntry()) != null) {
				// The name of the current entry: something like 'com/ralnoro/.../SomeClass.class'
				String entryName = zipEntry.getName();
				if (_verboseOn) {
					System.out.println("Processing zip entry '" + entryName + "'.");
				}
				// Keys must be full entry paths inside the jar, such as "com/x/Y.class", exactly
				// as given in the bin and bootstrap properties.
				if (!classKeys.contains(entryName)) { // Not a class we care about.
					if (_verboseOn) {
						System.out.println("Skipping zip entry '" + entryName + "'.");
					}
					// Go to the next entry.
					zipStream.closeEntry();
					continue;
				}
				System.out.println("Reading zip entry '" + entryName + "'.");
				// Get the destination file for it.
				File classFileOut = classNameToFileDestination.get(entryName);
				if (classFileOut == null) {
					System.err.println("No destination file for class '" + entryName + "'.");
					return false;
				} else {
					if (_verboseOn) {
						System.out.println("Class '" + entryName + "' has destination file '" + classFileOut.getAbsolutePath() + "'.");
					}
				}
				// Read entry.
				try {
					// Read it all at once.
					byte[] bytes = getZipEntryBytes(zipEntry, zipStream);
					// Delete existing file if it exists.
					if (classFileOut.exists()) {
						System.out.println("The class file '" + classFileOut.getAbsolutePath() + "' already exists.");
						if (_previewMode) { // Preview mode, do not delete.
							System.out.println("The class file '" + classFileOut.getAbsolutePath() + "' would be deleted and replaced.");
						} else {
							// Each class file is deleted and then written, not written atomically.
							// A write failure after the delete leaves that class file missing.
							boolean deleted = classFileOut.delete();
							if (!deleted) {
								System.err.println("Could not delete existing class file '" + classFileOut.getAbsolutePath() + "'.");
								return false;
							}
						}
					}
					// Preview mode reads the entry anyway, so byte counts are reported and read
					// errors still show up.
					if (_previewMode) { // Preview mode, do not write.
						System.out.println("A total of " + Integer.toString(bytes.length) + " byte(s) would be written to '"
								+ classFileOut.getAbsolutePath() + "'.");
					} else { // Write the bytes.
						System.out.println("Writing " + Integer.toString(bytes.length) + " byte(s)  to '"
								+ classFileOut.getAbsolutePath() + "'.");
						writeBinaryFile(classFileOut, bytes);
					}
					// The class file is installed.
					System.out.println("Class '" + entryName + "' was processed to file '" + classFileOut.getAbsolutePath() + "'.");
					// Consider it processed.
					classesProcessed.add(entryName);
				} finally { // Go to next entry.
					// Closing the entry in finally moves the stream to the next entry, even when
					// an exception was thrown.
					zipStream.closeEntry();
				}
			}
		} catch (FileNotFoundException e) {
			System.err.println("Could not open file '" + serverJarFile.getAbsolutePath() + "'.");
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			System.err.println("An error occurred processing zip file '" + serverJarFile.getAbsolutePath() + "'.");
			e.printStackTrace();
			return false;
		} catch (Throwable e) {
			System.err.println("An error occurred processing zip file '" + serverJarFile.getAbsolutePath() + "'.");
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (zipStream != null) {
					zipStream.close();
				}
			} catch (IOException e) {
				System.err.println("Could not close zip stream for '" + serverJarFile.getAbsolutePath() + "'.");
			}
		}
		// Each configured class must appear in the server jar. Any class missing from the jar
		// makes this return false, even though the others were already written.
		if (classesProcessed.size() != classNameToFileDestination.size()) {
			System.err.println("The number of classes processed does not equal the number to be processed.");
			System.err.println("A total of " + Integer.toString(classesProcessed.size()) + " classes were processed, "
					+ "the number to be processed was: " + Integer.toString(classNameToFileDestination.size()) + ".");
			return false;
		}
		// Done.
		return true;
	}

	/**
	 * Replaces IRM jars in the JAVA lib directory with the jars in the VJR folder.
	 *
	 * @param srcJars The map of jars with their file name and a File object to the source of the
	 * new jar file.
	 * @param platformFAPath The absolute path to the platofrm FA folder.
	 * 
	 * @return True if all is well, false otherwise.
	 */
	private static boolean updatePlatformJars(final Map<String, File> srcJars, final String platformFAPath) {
		// The path supplies the platform FA folder. The java lib folder can be derived from that.
		String javaLibDirPath = platformFAPath + "/source/java/lib";
		final File javaLibDir = new File(javaLibDirPath);
		javaLibDirPath = javaLibDir.getAbsolutePath();
		// Validate.
		boolean ok = javaLibDir.isDirectory() && javaLibDir.canRead() && javaLibDir.canWrite();
		if (!ok) {
			System.err.println("The java lib directory '" + javaLibDirPath + "' is not a directory, cannot be read or "
					+ "cannot be written.");
			return false;
		}
		// Code is written assuming a consistent naming convention under the java lib directory.
		// Assume the all files of interest contain "risk.irm" and end with ".jar".
		final File[] files = javaLibDir.listFiles();
		// An empty or unreadable lib folder is treated as a failure before anything is deleted.
		if (files == null || files.length <= 0) {
			System.err.println("No files listed from directory '" + javaLibDirPath + "'.");
			return false;
		} else {
			System.out.println("Read " + Integer.toString(files.length) + " file(s) from '" + javaLibDirPath + "'.");
			// Delete existing jars if present.
			Map<String, File> irmJarsFound = new HashMap<>();
			for (int i = 0; i < files.length; i++) {
				File curFile = files[i];
				if (curFile == null) {
					continue;
				}
				final String name = curFile.getName();
				if (name == null) {
					continue;
				}
				final int idx = name.indexOf("risk.irm");
				// The test needs at least one character before "risk.irm". For example,
				// "sas.solutions.risk.irm.mid_1.0.jar" matches, but a name starting with
				// "risk.irm" does not.
				if (idx > 0 && name.endsWith(".jar")) {
					System.out.println("Found IRM jar '" + name + "' at " + curFile.getAbsolutePath() + "'.");
					irmJarsFound.put(name, curFile);
				}
			}
			// Only reported, not enforced. Whatever IRM jars exist are still deleted and the four
			// from the VJR folder are copied in.
			if (irmJarsFound.size() != 4) {
				// For some reason there are not 4 IRM jars in the directory.
				System.out.println("There should be exactly 4 IRM jars in the folder, but " + Integer.toString(irmJarsFound.size()) + " jar(s) were found.");
				System.out.println("In its current state the platform FA '" + platformFAPath + "' is invalid.");
			}
			// Delete found jarsform the lib folder
			System.out.println("Deleting " + Integer.toString(irmJarsFound.size()) + " jar(s) from '" + javaLibDir.getAbsolutePath() + "'.");
			// All old jars are deleted before any new jar is copied. A failure between these two
			// loops leaves the lib folder without some IRM jars.
			for (String curName : irmJarsFound.keySet()) {
				File curFile = irmJarsFound.get(curName);
				if (curFile == null) {
					System.out.println("Skipping jar file '" + curName + "' because no file was found for it in the destination map.");
					continue;
				}
				if (_previewMode) {
					System.out.println("Jar file '" + curFile.getAbsolutePath() + "' would be deleted.");
				} else {
					boolean deleted = curFile.delete();
					if (deleted) {
						System.out.println("Jar file '" + curFile.getAbsolutePath() + "' was deleted.");
					} else {
						System.err.println("Could not delete jar file '" + curFile.getAbsolutePath() + "'.");
						return false;
					}
				}
			}
			// Copy jars from VJR folder to lib.
			for (String curName : srcJars.keySet()) {
				File curFile = srcJars.get(curName);
				if (curFile == null) {
					System.out.println("Skipping jar file '" + curName + "' because no file was found for it in the source map.");
					continue;
				}
				// The VJR file name, version included, is kept, so the copy replaces only a file
				// with that same versioned name.
				File destFile = new File(javaLibDir.getAbsoluteFile() + File.separator + curFile.getName());
				if (_previewMode) {
					System.out.println("File '" + curFile.getAbsolutePath() + "' would be copied to '" + destFile.getAbsolutePath()
							+ "'.");
				} else {
					Path srcPath = Paths.get(curFile.toURI());
					Path destPath = Paths.get(destFile.toURI());
					try {
						// REPLACE_EXISTING lets a rerun overwrite jars from an earlier run.
						// COPY_ATTRIBUTES keeps the VJR file times.
						CopyOption[] options = { StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES };
						Files.copy(srcPath, destPath, options);
						System.out.println("Copied '" + curFile.getAbsolutePath() + "' to '" + destFile.getAbsolutePath() + "'.");
					} catch (IOException e) {
						System.err.println("An error occurred attempting to copy '" + curFile.getAbsolutePath() + " to '"
								+ destFile.getAbsolutePath() + "'.");
						e.printStackTrace();
						return false;
					}
				}
			}
		}
		// Done.
		return true;
	}

	// The driver class loaded.
	private static Class<?> _jdbcDriverClass = null;

	// The instance of the JDBC driver for the database.
	private static Driver __jdbcDriverInstance = null;

	// The class loader for the jar file that has the JDBC driver for the database.
	private static URLClassLoader _jarClassLoader = null;

	/**
	 * Load the PostgreSQL JDBC driver class from the given jar and create an instance of it.
	 * 
	 * @param jarPath The JDBC driver jar file.
	 * 
	 * @return True if the driver is available, false on error.
	 */
	private static boolean findJDBCDriver(final File jarPath) {
		// The driver is cached in static fields, so later calls reuse it even when given a
		// different jar path.
		if (_jdbcDriverClass != null && __jdbcDriverInstance != null) {
			// No need to do this again.
			if (_verboseOn) {
				System.out.println("Driver class already loaded, nothing to do.");
			}
			return true;
		}
		// Uses the jar: URL form with a trailing "!/", so the class loader treats the driver jar
		// as a root to search. The driver class is loaded through this loader and not through
		// DriverManager, so the jar does not need to be on the classpath.
		final String jarUrlPath = "jar:file:" + jarPath.getAbsolutePath() + "!/";
		try {
			// The loader is created once and reused. main closes it in its finally block.
			if (_jarClassLoader == null) {
				// Path to the jar file as a URL.
				URL jarURL = new URL(jarUrlPath);
				URL[] urls = { jarURL };
				_jarClassLoader = new URLClassLoader(urls);
			}
			_jdbcDriverClass = _jarClassLoader.loadClass(POSTGRES_JDBC_DRIVER);
			// Make an instance.
			__jdbcDriverInstance = (Driver)_jdbcDriverClass.newInstance();
			return true;
		} catch (MalformedURLException e) {
			System.err.println("Could not load Postgres JDBC driver class using URL '" + jarUrlPath + "'.");
			e.printStackTrace();
			return false;
		} catch (ClassNotFoundException e) {
			System.err.println("Could not load Postgres JDBC driver class '" + POSTGRES_JDBC_DRIVER + "'.");
			e.printStackTrace();
			return false;
		} catch (IllegalAccessException e) {
			System.err.println("Could not access driver class for '" + POSTGRES_JDBC_DRIVER + "'.");
			e.printStackTrace();
			return false;
		} catch (InstantiationException e) {
			System.err.println("Could not instantiate driver class for '" + POSTGRES_JDBC_DRIVER + "'.");
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Return a connection to the database.
	 * 
	 * @param jarPath The path to the JDBC jar if known.
	 * @param host The host such as "localhost".
	 * @param port The port such as 9432.
	 * @param database The name ofthe database
	 * @param userid The user id to connect to the database with.
	 * @param password The password to connect toPostgres with.
	 * @param autoCommit The auto commit flag for the connection.
	 * 
	 * @return The connection to the database. If this method returns null then no connection
	 * was made.
	 */
	private static Connection getJDBCConnection(final String jarPath, final String host, final String port, final String database,
			final String userid, final String password, final boolean autoCommit) {
		Connection conn = null; // The connection to return.
		// Database URL.
		String url = "jdbc:postgresql://" + host + ":" + port + "/" + database;
		if (_verboseOn) {
			System.out.println("Database URL: " + url);
		}
		// There must be a drive instance to continue.
		if (__jdbcDriverInstance == null) {
			System.err.println("Cannot create connection using url '" + url + "' because the driver class is null.");
			return null;
		}
		try {
			// Properties for the JDBC driver.
			final Properties props = new Properties();
			props.setProperty("user", userid);
			props.setProperty("password", password);
			// Driver.connect returns null, without throwing, when the URL does not belong to this
			// driver. setAutoCommit would then throw NullPointerException, which is not caught
			// here.
			conn = __jdbcDriverInstance.connect(url, props);
			// Callers pass false. Updates then take effect only at the explicit commit, so a
			// failed batch can be rolled back.
			conn.setAutoCommit(autoCommit);
			return conn;
		} catch (SQLException e) {
			System.err.println("Could not get connection to '" + url + "'.");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Read the numbered SQL statement properties starting at 1 until one is missing and add them
	 * to the given list.
	 * 
	 * @param props The properties for this HF process.
	 * @param stmts The list into which to ADD the SQL statements.
	 * @param propBase The base property key, such as "sql.update." 
	 * @param missingOK Flag to indicate if oa missing value is an error.
	 */
	private static void getSQLStatements(final ResourceBundle props, final List<String> stmts, final String propBase, final boolean missingOK) {
		System.out.println("Getting SQL statements to execute.");
		// Keys are read as propBase + 1, 2, 3 and so on until getProperty returns null. With
		// missingOK true a gap ends the list. With missingOK false a missing key makes getProperty
		// throw, so a false flag always ends in an exception after the last statement.
		int idx = 1;
		// Index.
		while (true) {
			// The property ket/
			String curProp = propBase + Integer.toString(idx);
			String curStmt = getProperty(curProp, props, missingOK);
			if (curStmt == null) { // We are done.
				break;
			}
			if (_verboseOn) {
				System.out.println("Found SQL statement: " + curStmt);
			}
			stmts.add(curStmt);
			// Increment.
			idx++;
		}
		// All done.
	}

	/**
	 * Find the JDBC jar file somehwere in the platform specific directory tree.
	 * 
	 * @param sasHomePath The absolute path to the SASHome folder.
	 * @param props The properties
	 * 
	 * @return A fiile object that corresponds to the JDBC jar to load, null on error.
	 */
	private static File findJDBCJarFile(final String sasHomePath, final ResourceBundle props) {
		System.out.println("Looking for JDBC jar file.");
		File jarFileOut = null; // The file to return.
		// The name of the JDBC driver jar file.
		final String jdbcJarName = getProperty(JDBC_DRIVER_JAR_PROP, props, false);
		// Get the JDBC driver jar file path property and comine with the SASHome path.
		final String jdbcDriverFolder = getProperty(JDBC_DRIVER_ROOT_DIR_PROP, props, false);
		// Resulting driver jar file path.
		final String jdbcDriverRoot = sasHomePath + jdbcDriverFolder;
		// Create the search root for the jar.
		final File searchRoot = new File(jdbcDriverRoot);
		// Validate.
		if (!searchRoot.isDirectory() || !searchRoot.canRead()) {
			System.out.println("Folder '" + searchRoot.getAbsolutePath() + "' is not a directory or cannot be read, JDBC jar cannot be located.");
			return null;
		}
		// The jar file must be located.
		if (jdbcJarName == null) {
			System.err.println("Jar filename is null, JDBC jar cannot be located.");
			return null;
		}
		System.out.println("Looking for jar file '" + jdbcJarName + "' under '" + searchRoot.getAbsolutePath() + "'.");
		// List of files found.
		final List<File> filesFound = new ArrayList<File>();
		// The search is depth first and lists files before subfolders at each level. The first
		// match is taken, so when several copies exist, the one nearest the root in listing order
		// wins.
		findFile(searchRoot, jdbcJarName, filesFound);
		// There can be multiple jar files found.
		if (filesFound.size() > 0) {
			// Returns the first match found in depth-first order. Any other copies are ignored.
			jarFileOut = filesFound.get(0);
		} else {
			System.out.println("Could not locate JDBC driver jar file, JDBC jar cannot be located.");
			return null;
		}
		// Done.
		return jarFileOut;
	}

	/**
	 * Print the the SQLExecption error message to standard error and print the stack trace.
	 * 
	 * @param msg A message to print preceeding the error message.
	 * @param e The error to print.
	 */
	private static void printSQLExecption(final String msg, final SQLException e) {
		System.err.println(msg);
		e.printStackTrace();
		// Prints only the first chained exception. Any further getNextException links are not
		// followed.
		Exception next = e.getNextException();
		if (next != null) {
			System.err.println("Next exception: " + next.getMessage());
			next.printStackTrace();
		}
		// Done.
	}

	/**
	 * Make sure that the HF tracking table is present. If not, then create it. If it cannot be
	 * created return false.
	 * 
	 * @param conn The connection to the database.
	 * @param props The properties for this HF.
	 * 
	 * @return True if all is well, false if the table could not be validated or created.
	 */
	private static boolean createHFSQLTrackingTable(final Connection conn, final ResourceBundle props) {
		Statement stmt = null;
		System.out.println("Ensuring that SQL tracking table is in place.");
		try {
			List<String> hfsqlstmts = new ArrayList<>();
			// missingOK is true, so numbering stops at the first missing index. Keys .1, .2 and .4
			// give two statements, and .4 is never read.
			getSQLStatements(props, hfsqlstmts, HF_SQL_TRACK_BASE_PROP, true);
			if (hfsqlstmts.size() <= 0) {
				System.err.println("No HF SQL tracking table statements found.");
				return false;
			}
			// Add the statements to add to tracking table.
			conn.setAutoCommit(false);
			// Create the statement.
			stmt = conn.createStatement();
			// Add and execute them. 
			for (String curStmt : hfsqlstmts) {
				if (curStmt == null) {
					continue;
				}
				curStmt = curStmt.trim();
				if (_verboseOn) {
					System.out.println("Adding statement: " + curStmt);
				}
				stmt.addBatch(curStmt);
			}
			// The batch runs with autocommit off and is committed once. If any tracking-table
			// statement fails, the catch rolls back all of them together. Those statements are run
			// on every invocation, so they must succeed against a database where the table already
			// exists.
			int[] rows = stmt.executeBatch();
			// Close the statement.
			stmt.close();
			stmt = null;
			conn.commit();
			// executeBatch gives one count per statement, so this is the number of statements run,
			// not the number of rows changed.
			final int count = (rows == null) ? 0 : rows.length;
			System.out.println("A total of " + Integer.toString(count) + " records updated.");
			// Done.
			return true;
		} catch (SQLException e) {
			printSQLExecption("An error occurred attempting to create the HF SQL tracking table.", e);
			try {
				if (conn != null) {
					conn.rollback();
				}
			} catch (SQLException e2) {
				printSQLExecption("Error trying to roll back commit.", e2);
			}
			return false;
		} catch (Throwable t) {
			System.err.println("An error occurred attempting to create the HF SQL tracking table.");
			t.printStackTrace();
			return false;
		}
	}

	/**
	 * Get the SQL statements that have already been processed.
	 * 
	 * @param conn The connection to the database.
	 * @param releaseVersion The version of the release.
	 * @param prevReleaseVersions The previous accepatble version; typically one version back.
	 * @param prevStmts The map into which to populate each processed statement.
	 * 
	 * @return True if all is well, false on error.
	 */
	private static boolean getProcessedStatements(final Connection conn, final String releaseVersion,
			final Set<String> prevReleaseVersions, final Map<String, Object[]> prevStmts) {
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		// Add the current and previos release version to the list to check.
		String[] releaseVersions = new String[prevReleaseVersions.size()+1];
		int index = 0;
		releaseVersions[index++] = releaseVersion; 
		System.out.println("Current release version: " + releaseVersions[0]);
		for (String prevRelease : prevReleaseVersions) {
			releaseVersions[index++] = prevRelease;
			System.out.println("previous release version: " + prevRelease);
		}
		System.out.println("Checking which SQL updates have already been applied.");
		try {
			String placeholders = String.join(", ", Collections.nCopies(releaseVersions.length, "?"));
			final String query = "SELECT " + STMT_COLUMN + ", " + RELEASE_VERSION_COLUMN + ", " + APPLIED_COLUMN
					+ " FROM " + HF_SQL_TRACKING_TABLE + " WHERE " + RELEASE_VERSION_COLUMN +" IN ("+placeholders+")";
			pStmt = conn.prepareStatement(query);
			for(int i = 0; i < releaseVersions.length; i++) {
				pStmt.setString(i+1, releaseVersions[i]);
			}
			rs = pStmt.executeQuery();
			while (rs.next()) {
				// Trim off any surrounding whitespace.
				String sqlStmt = rs.getString(1);
				// SQL_STMT, RELEASE_VERSION and APPLIED are read without null checks. A NULL in
				// any of them throws, and the catch below turns that into false.
				sqlStmt = sqlStmt.trim();
				String version = rs.getString(2);
				version = version.trim();
				// Date of the update.
				Timestamp ts = rs.getTimestamp(3);
				Date dt = new Date(ts.getTime());
				// Add to previous.
				Object[] obj = {version, dt};
				// If the same statement text was recorded under several versions, the last row
				// returned wins. Only the version and date printed for a skipped statement depend
				// on which row that is.
				prevStmts.put(sqlStmt, obj);
				if (_verboseOn) {
					System.out.println("Found statement: " + sqlStmt);
				}
			}
			rs.close();
			rs = null;
			pStmt.close();
			pStmt = null;
			return true;
		} catch (SQLException e) {
			printSQLExecption("An error occurred acquiring previous SQL statements.", e);
			return false;
		} catch (Throwable t) {
			System.err.println("An error occurred acquiring previous SQL statements.");
			t.printStackTrace();
			return false;
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
			} catch (SQLException e2) {
				printSQLExecption("Could not close result set.", e2);
			} finally {
				try {
					if (pStmt != null) {
						pStmt.close();
						pStmt = null;
					}
				} catch (SQLException e2) {
					printSQLExecption("Could not close prepared statement.", e2);
				}
			}
		}
	}

	/**
	 * Process all the HF SQL updates properties and add any new statements to the database. Any
	 * statements that have already been applied to the database are skipped.
	 * 
	 * @param conn The database connection.
	 * @param stmtsIn All the SQl statements to potentailly execute.
	 * @param releaseVersion The release version to enter into the database when successfully executed. 
	 * @param prevReleaseVersions List of previos release versions that are compatible with the HF
	 * 
	 * @return The number of new statements added.
	 */
	private static int processNewSQLUpdates(Connection conn, final List<String> stmtsIn, final String releaseVersion,
			final Set<String> prevReleaseVersions) {
		if ((stmtsIn == null) || (stmtsIn.size() <= 0)) {
			System.out.println("No statements to process.");
			return 0;
		}
		System.out.println("Checking for new SQL updates to apply.");
		// The map fo statements already executed.
		Map<String, Object[]> prevStmts = new HashMap<>();
		if (!getProcessedStatements(conn, releaseVersion, prevReleaseVersions, prevStmts)) {
			System.err.println("Could not get proceessed statements, no update(s) applied.");
			return -1;
		}
		// New statements to add.
		List<String> newStmts = new ArrayList<>();
		// Put all new statements into the new statements list. After this loop we will know if
		// there are statements to process.
		for (String curStmt : stmtsIn) {
			// Statements are matched against the tracking table by their trimmed text. Any change
			// in whitespace inside a statement, or in letter case, makes it count as new and run
			// again.
			curStmt = curStmt.trim();
			// A statement is skipped if it was recorded under the current release or any listed
			// previous release. One recorded under any other release is applied again.
			if (prevStmts.containsKey(curStmt)) {
				Object[] obj = prevStmts.get(curStmt);
				String version = obj[0].toString();
				Date dt = (Date)obj[1];
				String dtStrg = _dtFmt.format(dt);
				System.out.println("Statement '" + curStmt + "' was already executed against version '" + version + "' on " + dtStrg + ", the statement will be skipped.");
				continue;
			} else {
				newStmts.add(curStmt);
			}
		}
		// Any new statements to process?
		if (newStmts.size() <= 0) {
			System.out.println("No new SQL updates to apply, skipping database updates.");
			return 0;
		}
		Statement stmt = null;
		PreparedStatement pStmt = null;
		// Apply the changes.
		try {
			// In preview mode no Statement is created. Each use below is guarded by _previewMode,
			// so stmt is never dereferenced while it is null.
			stmt = (_previewMode) ? null : conn.createStatement();
			for (String curStmt : newStmts) {
				if (_previewMode) {
					System.out.println("Statement: " + curStmt + " would be executed.");
				} else {
					System.out.println("Adding statement: " + curStmt);
					stmt.addBatch(curStmt);
				}
			}
			int[] rows = null;
			if (!_previewMode) {
				// Autocommit is off here, and the update batch and the tracking inserts are
				// committed together once, below. A failure in either batch rolls back both, so an
				// update is never recorded without having run, or run without being recorded.
				rows = stmt.executeBatch();
				// Close the statement.
				stmt.close();
				stmt = null;
			}
			// Add each update statement to the tracking table.
			int[] rows2 = null;
			if (_previewMode) {
				System.out.println("Above SQL updates would be added to tracking table.");
			} else {
				final String query = "INSERT INTO " + HF_SQL_TRACKING_TABLE + "(" + STMT_COLUMN + ", "
						+ RELEASE_VERSION_COLUMN + ", " + APPLIED_COLUMN + ") VALUES (?,?,?)";
				pStmt = conn.prepareStatement(query);
				for (String curStmt : newStmts) {
					pStmt.setString(1, curStmt);
					pStmt.setString(2, releaseVersion);
					// Each row gets the current wall-clock time, taken separately for every
					// statement in the batch.
					pStmt.setTimestamp(3, new java.sql.Timestamp(new Date().getTime()));
					pStmt.addBatch();
				}
				rows2 = pStmt.executeBatch();
				// Close the statement.
				pStmt.close();
				pStmt = null;
				// Commit all changes.
				conn.commit();
			}
			// The connection is left open; whoever supplied or opened it closes it.
			final int count = (rows == null) ? 0 : rows.length;
			final int count2 = (rows2 == null) ? 0 : rows2.length;
			System.out.println("A total of " + Integer.toString(count) + " rows affected.");
			System.out.println("A total of " + Integer.toString(count2) + " rows added to track table."); 
			// Returns the number of statements executed, not the rows they changed. In preview
			// mode this is 0 even when statements would run, because rows stays null.
			return count;
		} catch (SQLException e) {
			printSQLExecption("Error occurred updating the IRM database.", e);
			try {
				if (conn != null) {
					conn.rollback();
				}
			} catch (SQLException e2) {
				printSQLExecption("Error trying to roll back commit.", e2);
			}
			// -1 signals failure to updatePostgresTables, which tests for nDone >= 0.
			return -1;
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
					stmt = null;
				}
			} catch (SQLException e2) {
				printSQLExecption("Could not close statement.", e2);
			} finally {
				try {
					if (pStmt != null) {
						pStmt.close();
						pStmt = null;
					}
				} catch (SQLException e2) {
					printSQLExecption("Could not close prepared statement.", e2);
				}
			}
		}
	}

	/**
	 * Public entry point for callers that already hold a connection. It returns the number of new
	 * statements executed, 0 when nothing is new or in preview mode, and -1 on any failure.
	 */
	public static int updatePostgresTables(final Connection connIn, final ResourceBundle props, String releaseVersion,
			Set<String> previousReleaseVersion) {
		// Attempt to use existing connection
		Connection conn = connIn;
		// Track how many SQL statements were affeceted.
		int nDone = 0;

		// An empty or null argument falls back to the bundle. A missing RELEASE_VERSION_PROP key
		// then throws MissingResourceException before the try below, so it escapes this method.
		if (releaseVersion == null || releaseVersion.isEmpty()) {
			releaseVersion = getProperty(RELEASE_VERSION_PROP, props, false);
		}
		if (previousReleaseVersion == null || previousReleaseVersion.isEmpty()) {
			previousReleaseVersion = getPreviousReleaseVersionList(props);
		}

		// List of SQL statements to execute.
		final List<String> stmts = new ArrayList<String>();
		getSQLStatements(props, stmts, SQL_STMTS_BASE, true);
		if (stmts.size() <= 0) {
			// Nothing to do.
			System.out.println("No SQL statements to apply.");
			return 0;
		}
		try {
			if (conn == null) {
				// The ConnectionHelper path is used only when no connection is supplied. The
				// command-line path always supplies one made from the loaded PostgreSQL driver.
				conn = ConnectionHelper.getTransactionalConnection(false);
			}
			// Ensure that the Tracking table is in place.
			if (!createHFSQLTrackingTable(conn, props)) {
				System.err.println("Could not create SQL tracking table.");
				return -1;
			}
			// Process any new updates.
			nDone = processNewSQLUpdates(conn, stmts, releaseVersion, previousReleaseVersion);
			if (nDone >= 0) {
				// Done.
				return nDone;
			} else {
				System.err.println("Error updating new SQL statements.");
				return -1;
			}
		} catch (Exception e) {
			System.err.println("An error occurred attempting to update SQL statements: " + e.getMessage());
			return -1;
		} finally {
			// Only a connection opened here is closed here. A connection supplied by the caller is
			// left for the caller to close.
			if (connIn == null) {
				try {
					conn.close();
				} catch (SQLException e) {
					System.err.println("Could not close connection!");
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Collects previousreleaseversion.1, .2 and so on until the first missing index. A set is
	 * used, so duplicate values collapse and iteration order is not fixed.
	 */
	private static Set<String> getPreviousReleaseVersionList(final ResourceBundle props) {
		Set<String> prevReleaseList = new HashSet<>();
		int idx = 1;
		while (true) {
			String curKey = PREVIOUS_RELEASE_VERSION_PROP + "." + Integer.toString(idx);
			String curPrevRelease = "";
			try {
				curPrevRelease = props.getString(curKey);
			} catch (MissingResourceException e) {
				break;
			}
			System.out.println("Adding previous release '" + curPrevRelease + "'");
			prevReleaseList.add(curPrevRelease);
			idx++;
		}

		return prevReleaseList;
	}

	/**
	 * Update the database with schema and/or data changes.
	 * 
	 * @param sasHomePath The absolute path to the SASHome folder.
	 * @param dbhost The database host, such as 'localhost'.
	 * @param dbport The database port number, such as '9432'.
	 * @param dbname The name of the database.
	 * @param dbuserid The user id to access the database.
	 * @param dbpassword The database password.
	 * @param props The properties for this update.
	 * @param jarFile The JDBC driver jar file. If this is null or does not exist or cannot be
	 * read, then this method will attempt to locate the jar file under the SAS home direcotry.
	 * 
	 * @return The number of statements applied or -1 on error.
	 */
	private static int updatePostgresTables(final String sasHomePath, final String dbhost, final String dbport, final String dbname,
			final String dbuserid, final String dbpassword, final ResourceBundle props, File jarFile) {
		System.out.println("Updating IRM database.");
		// Total number of database statements and updates.
		int nDone = 0;
		// Only a missing password stops this path. An empty password cannot get here, because
		// option parsing rejects empty values.
		if ((dbpassword == null)) {
			System.err.println("No database password specified, no SQL updates can be performed.");
			return -1;
		}
		// The connection to the database.
		Connection conn = null;
		try {
			String releaseVersion = getProperty(RELEASE_VERSION_PROP, props, false);
			Set<String> prevReleaseVersionList = getPreviousReleaseVersionList(props);
			if (_verboseOn) {
				System.out.println("Using IRM version '" + releaseVersion + "' for database updates.");
				System.out.println("Using previous competible IRM version '" + prevReleaseVersionList + "' for database updates.");
			}
			// Check the jar file.
			if ((jarFile != null) && ((!jarFile.exists()) || (!jarFile.canRead()))) {
				System.err.println("The jar file '" + jarFile.getAbsolutePath() + "' does not exist or cannot be read.");
				System.out.println("The application will search for the jar file.");
				jarFile = null;
			}
			// The user may have supplied the jar file path on the command line.
			if (jarFile == null) {
				// Find the jdbc jar file under the SASHOME folder.
				jarFile = findJDBCJarFile(sasHomePath, props);
				if (jarFile == null) {
					System.err.println("Could not locate driver jar file, consider using the -jarpath option.");
					return -1;
				}
			}
			// Get the JDBC driver to update the database.
			if(!findJDBCDriver(jarFile)) {
				System.err.println("Could not get JDBC driver, SQL updates cannot be processed.");
				return -1;
			}
			try {
				// Get the JDBC connection to PostgreSQL.
				conn = getJDBCConnection(jarFile.getAbsolutePath(), dbhost, dbport, dbname, dbuserid, dbpassword, false);
				// Run the SQL updates.
				nDone = updatePostgresTables(conn, props, releaseVersion, prevReleaseVersionList);
			} finally { // Close the connection.
				try {
					if (conn != null) {
						// No reason to keep the connection open.
						conn.close();
						conn = null;
					}
				} catch (SQLException e) {
					System.out.println("Could not close database connection.");
				}
			}
		} catch (Throwable t) {
			System.err.println("An exception occurred while trying to apply SQL updates.");
			t.printStackTrace();
			// After a failure the open connection is rolled back before it is closed, so the
			// failed updates are not committed when it closes.
			try {
				if (conn != null) {
					conn.rollback();
				}
			} catch (SQLException e) {
				printSQLExecption("An error occurred attempting SQL rollback.", e);
			}
			return -1;
		} finally {
			try {
				if (conn != null) {
					// No reason to keep the connection open.
					conn.close();
					conn = null;
				}
			} catch (SQLException e) {
				System.out.println("Could not close database connection.");
			}
		}
		return nDone;
	}

	/**
	 * Search recursively for the file under the given node and add all instances to the
	 * "filesFound" list. Each instance is list in depth-first order.
	 * 
	 * @param curRoot The "current" node in the recursive search. Must not be null.
	 * @param filename The name of the file to find.
	 * @param filesFound The list into which to add found files.
	 */
	private static void findFile(final File curRoot, final String filename, final List<File> filesFound) {
		// A non-directory root, or one that cannot be listed, ends the search quietly and adds
		// nothing.
		if ((!curRoot.isDirectory())) {
			if (_verboseOn) {
				System.out.println("Current path '" + curRoot.getAbsolutePath() + "' is not a folder, returning.");
			}
			return;
		}
		// Something to process.
		if (_verboseOn) {
			System.out.println("Searching folder '" + curRoot + "' for '" + filename + "'.");
		}
		// List all files and folders.
		final File[] curFiles = curRoot.listFiles();
		if (curFiles == null || curFiles.length <= 0) {
			if (_verboseOn) {
				System.out.println("Current path '" + curRoot.getAbsolutePath() + "' has no files, returning.");
			}
			return;
		}
		// List of directories to recurse.
			List<File> folders = new ArrayList<>();
			// Look at each file.
			for (File curFile : curFiles) {
				if (!curFile.isDirectory()) {
					// Get the simple name of the file and compare to the filname we are looking for.
					final String curFilename = curFile.getName();
					System.out.println("Found file '" + curFile.getAbsolutePath() + "'.");
					// The match is on the exact, case-sensitive simple name. Path components are
					// ignored.
					if ((curFilename != null) && (curFilename.equals(filename))) {
						// Add the file.
						System.out.println("Found file '" + filename + "' at " + "'" + curFile.getAbsolutePath() + "'.");
						filesFound.add(curFile);
					} 
				} else {
					if (_verboseOn) {
						System.out.println("Adding folder '" + curFile.getAbsolutePath() + "' to the list to recurse.");
					}
					// A folder to recurse into.
					folders.add(curFile);
				}
			}
			// Recurse into each folder.
			for (File curFolder : folders) {
				if (_verboseOn) {
					System.out.println("Recursing into folder '" + curFolder.getAbsolutePath() + "' for '" + filename + "'.");
				}
				findFile(curFolder, filename, filesFound);
			}
			// Done.
	}

	/**
	 * Main function for the IRM Hot Fix Helper application.
	 * 
	 * @param argsIn Command line arguments; see HELP_INFO
	 */
	public static void main(final String[] argsIn) {
		// Validate command line, set up environment.
		// Needs to be wrapped in a try/finally block.
		try {
			// The options supplied to the application via the command line.
			final Map<String, String> opts = getCommandLineOptions(argsIn);
			// An empty map means no arguments, or a value error on the very first option.
			// errorExit with true then exits with the usage line.
			if (opts.size() <= 0) {
				// Display help message if not options are supplied.
				errorExit(HELP_INFO[0], null, true);
			}
			// Display help if the help option was supplied.
			if (opts.get(HELP_OPTION) != null) {
				// Dump the help info an exit. This is not an error so not using standard error.
				for (String line : HELP_INFO) {
					System.out.println(line);
				}
				System.exit(0);
			}
			// Preview mode? Report only, make no changes.
			_previewMode = (opts.get(PREVIEW_OPTION) == null) ? false : true;
			if (_previewMode) {
				System.out.println("Running in preview mode, no changes will be made to the system.");
			}
			_verboseOn = (opts.get(VERBOSE_OPTION) == null) ? false : true;
			if (_verboseOn) {
				System.out.println("Verbose messaging is on.");
			}
			// No SQL updates?
			_noSql = (opts.get(NOSQL_OPTION) == null) ? false : true;
			if (_noSql) {
				System.out.println("No SQL updates will be performed. Not recommended.");
			}
			// The path to the configuration folder.
			final String configDirPath = opts.get(CFG_DIR_OPTION);
			// errorExit with true never returns, so configDirPath is known to be non-null below.
			if (configDirPath == null) {
				errorExit(HELP_INFO[0], null, true);
			}
			// Validate the configuration directory.
			final File configDir = new File(configDirPath);
			boolean dirOk = configDir.isDirectory() && configDir.canRead() && configDir.canWrite();
			if (!dirOk) {
				errorExit("Directory '" + configDirPath + "' is not a directory, cannot be read or " + "cannot be written.", null, true);
			}
			// The absolute path to the SASHome folder.
			final String sasHomePath = opts.get(SAS_DIR_OPTION);
			if (sasHomePath == null) {
				errorExit(HELP_INFO[0], null, true);
			}
			// Validate the SASHome directory.
			final File sasHomeDir = new File(sasHomePath);
			dirOk = sasHomeDir.isDirectory() && sasHomeDir.canRead();
			if (!dirOk) {
				errorExit("Directory '" + sasHomePath + "' is not a directory or cannot be read.", null, true);
			}
			System.out.println(
					"Using SASHome '" + sasHomeDir.getAbsolutePath() + "' and " + "configuration path '" + configDir.getAbsolutePath() + "'.");
			// Encoding to use for picklist files.
			final String encoding = opts.get(ENCODING_OPTION); // May be null
			// Open the platform properties file.
			ResourceBundle props = null;
			try {
				props = ResourceBundle.getBundle("com.ralnoro.solutions.risk.irm.server.utils.IRMHFInfo");
			} catch (Throwable e) {
				// Something bad happened. Exit now.
				errorExit("Could not open irmhfinfo.properties file!", e, true);
			} finally {
				// This runs in finally, so it also runs after the catch above. If getBundle
				// throws, the catch exits first, so this branch only handles a bundle that loads
				// but has no keys.
				if ((props == null) || (props.keySet().size() <= 0)) {
					errorExit("Could not read irmhfinfo.properties file!", null, true);
				}
			}
			// Get all the properties.
			// PLATFORMA_FA DIRECTORY PATH.
			final String platformFADir = getProperty(PLATFORM_FA_DIR_PROP, props, false);
			// VJR SUBFOLDER.
			final String vjrSubFolder = getProperty(VJR_SUBFOLDER_PROP, props, false);
			// SERVER CFG INSTALL FOLDER.
			final String serverCfgInstallSubFolder = getProperty(SERVER_CFG_INSTALL_DIR_PROP, props, false);
			// PICKLIST FILE NAME.
			final String picklistname = getProperty(PICKLIST_FILENAME_PROP, props, false);
			// DATABASE INFORMATION.
			// Name of the database.
			final String dbname = (opts.get(DBNAME_OPTION) == null) ? DEFAULT_DBNAME : opts.get(DBNAME_OPTION);
			// User id
			final String dbuserid = (opts.get(DBUSERID_OPTION) == null) ? DEFAULT_DBUSERID : opts.get(DBUSERID_OPTION);
			// The password for accessing the database.
			final String dbpassword = opts.get(DBPASSWORD_OPTION);
			// The host for accessing the database.
			final String dbhost = (opts.get(DBHOST_OPTION) == null) ? DEFAULT_DBHOST : opts.get(DBHOST_OPTION);
			// The port for accessing the database.
			final String dbport = (opts.get(DBPORT_OPTION) == null) ? DEFAULT_DBPORT : opts.get(DBPORT_OPTION);
			// The optional path to the jar.
			final String jarFilePath = (opts.get(JARFILE_OPTION) == null) ? null : opts.get(JARFILE_OPTION);
			// Configuration level name, if given on the command line.
			String level = opts.get(LVL_DIR_OPTION);
			// Default level is "Lev1"
			if (level == null) {
				System.out.println("No level specified, assuming level '1'");
				level = "1";
			}
			// Derive the directory paths that are needed to update the files.
			// Path to the platform FA folder.
			final String platformDirPath = configDirPath + File.separator + "Lev" + level + File.separator + "AppData" + File.separator
					+ "SASIRM" + File.separator + platformFADir;
			final File platformDir = new File(platformDirPath);
			// The absolute path to the platform FA directory.
			final String pathToPlatformDir = platformDir.getAbsolutePath();
			// Validate.
			dirOk = platformDir.isDirectory() && platformDir.canRead() && platformDir.canWrite();
			if (!dirOk) {
				// Not fatal in preview mode, so a preview still reports later findings when this
				// folder is wrong.
				errorExit("Directory '" + pathToPlatformDir + "' is not a directory, cannot be read or " + "cannot be written.", null, false);
			}
			System.out.println("Updating platform FA at '" + pathToPlatformDir + "'.");
			// Get all the class files and put them into the class file map.
			// Will use the base platform FA string down below as a prefix.
			// Keyed by class key, value is the path to the destination class file.
			Map<String, File> classToDestFile = new HashMap<String, File>();
			// All class files are specified by a "bin" and "bootstrap" key.
			// Get all the "bin" class files first.
			String classFilePath = null;
			// Destination class file.
			File curFile = null;
			// Process all the classes listed under "com.ralnoro.solutions.risk.irm.server.bin.###". 
			// Have the ### start at 1 increment for each class.
			int idx = 1;
			while (true) {
				// The property key. Increment each time.
				String curKey = CLASS_BIN_BASE_PROP + "." + Integer.toString(idx);
				// Get the property value, that is the class name.
				String curClass = null;
				try {
					curClass = props.getString(curKey);
				} catch (MissingResourceException e) {
					// Get out because we're done.
					break;
				}
				// The class value is appended as a relative path under /source/java/bin/, so
				// package folders in the entry name become folders here.
				curFile = new File(pathToPlatformDir + BIN_SUBFOLDER + curClass);
				classFilePath = curFile.getAbsolutePath();
				System.out.println("Adding class '" + curClass + "' with path '" + classFilePath + "'");
				classToDestFile.put(curClass, curFile);
				// Increment for the next store.
				idx++;
			}
			// Process all the classes listed under "com.ralnoro.solutions.risk.irm.server.bootstrap.###". 
			// Have the ### start at 1 increment for each class.
			idx = 1;
			while (true) {
				// The property key. Increment each time.
				String curKey = CLASS_BOOTSTRAP_BASE_PROP + "." + Integer.toString(idx);
				// Get the property value, that is the class name.
				String curClass = null;
				try {
					curClass = props.getString(curKey);
				} catch (MissingResourceException e) {
					// Get out because we're done.
					break;
				}
				curFile = new File(pathToPlatformDir + BOOTSTRAP_SUBFOLDER + curClass);
				classFilePath = curFile.getAbsolutePath();
				System.out.println("Adding class '" + curClass + "' with path '" + classFilePath + "'");
				// Bin and bootstrap lists share one map. An entry named in both lists keeps only
				// the bootstrap destination.
				classToDestFile.put(curClass, curFile);
				// Increment for the next store.
				idx++;
			}
			if (_verboseOn) {
				System.out.println("A total of " + Integer.toString(classToDestFile.size()) + " class files to process.");
			}
			// Validate the VJR folder that holds the versioned jar files.
			String vjrPath = sasHomePath + vjrSubFolder;
			File vjrDir = new File(vjrPath);
			vjrPath = vjrDir.getAbsolutePath();
			dirOk = vjrDir.isDirectory() && vjrDir.canRead();
			if (!dirOk) {
				errorExit("Directory '" + vjrPath + "' is not a directory or" + "cannot be read.", null, false);
			}
			// Get server config install, read picklist.
			String serverCfgInstallPath = sasHomePath + serverCfgInstallSubFolder;
			File serverCfgInstallDir = new File(serverCfgInstallPath);
			serverCfgInstallPath = serverCfgInstallDir.getAbsolutePath();
			dirOk = serverCfgInstallDir.isDirectory() && serverCfgInstallDir.canRead();
			if (!dirOk) {
				errorExit("Directory '" + serverCfgInstallPath + "' is not a directory or cannot be read.", null, false);
			}
			if (_verboseOn) {
				System.out.println("Server configuration install path '" + serverCfgInstallPath + "'.");
			}
			// Picklist file path.
			String picklistFilePath = serverCfgInstallPath + File.separator + picklistname;
			File picklistFile = new File(picklistFilePath);
			picklistFilePath = picklistFile.getAbsolutePath();
			boolean ok = picklistFile.exists() && picklistFile.canRead();
			if (!ok) {
				errorExit("The picklist file '" + picklistFilePath + "' does not exist or cannot be read.", null, false);
			}
			if (_verboseOn) {
				System.out.println("Server picklist path '" + picklistFilePath + "'.");
			}
			// Parse the picklist, building the list of "versioned" jars at VJRPATH
			Map<String, File> jarFiles = parsePickList(picklistFile, vjrPath, encoding);
			// There should be 4 jar files.
			if (jarFiles.size() != 4) {
				errorExit("There should be four jar files in '" + vjrPath + "' using picklist '" + picklistFilePath
						+ "' but only found: " + Integer.toString(jarFiles.size()), null, false);
			}
			// The application itself must be loaded from one of the four jars that are going to 
			// be replaced. This check is necessary to ensure that the latest fix is installed.
			String loadedPathOfJar = getClassJarPath();
			if (loadedPathOfJar == null) {
				errorExit("Could not determine from where class '" + THIS_CLASS_NAME + "' was " + "loaded.", null, true);
			}
			// Path to the jar.
			File loadedJarFile = new File(loadedPathOfJar);
			// Get the path objects to the two jar files.
			Path loadedJarPath = Paths.get(loadedJarFile.toURI());
			File vjrServerJarFile = getServerJarFile(jarFiles);
			if (vjrServerJarFile == null) {
				errorExit("Could not locate server jar file in '" + vjrDir.getAbsolutePath() + "'.", null, true);
			}
			Path vjrJarPath = Paths.get(vjrServerJarFile.toURI());
			// Now check if the files at the two nio Path's point to the same file.
			boolean isSame = Files.isSameFile(loadedJarPath, vjrJarPath);
			if (!isSame) {
				errorExit("The jar file '" + loadedJarFile.getAbsolutePath() + "' from which class '" + THIS_CLASS_NAME + "' "
						+ "has been loaded is not the same file as '" + vjrServerJarFile.getAbsolutePath() + ".\n"
						+ "Either the hot fix has not been installed or this process was not started using the correct jar, "
						+ "no changes made.", null, true);
			}
			// Update the platform jars.
			if (!updatePlatformJars(jarFiles, pathToPlatformDir)) {
				errorExit("Could not update platform jars.", null, false);
			}
			// Update the class files.
			if (!updatePlatformClassFiles(classToDestFile, jarFiles)) {
				errorExit("Could not update class files.", null, false);
			}
			// Update PostgreSQL database.
			if (!_noSql) {
				final File jarFile = (jarFilePath == null) ? null : new File(jarFilePath);
				if (updatePostgresTables(sasHomePath, dbhost, dbport, dbname, dbuserid, dbpassword, props, jarFile) < 0) {
					errorExit("Could not update database.", null, false);
				}
			}
		} catch (Throwable e) {
			// Something bad happened. Exit now.
			errorExit("An unexpected error occurred processing the hot fix install steps.", e, true);
		} finally {
			try {
				// Closed only after all database work has finished, because the driver classes
				// come from this loader.
				if (_jarClassLoader != null) {
					_jarClassLoader.close();
					_jarClassLoader = null;
				}
			} catch (IOException e) {
				System.err.println("Could not close class loader.");
				e.printStackTrace();
			}
		}
		// Reached only when no fatal exit happened. Any error recorded in preview mode turns an
		// otherwise clean run into exit status 1.
		if (_errorOccurred) {
			System.err.println("One or more errors occurred during execution.");
			System.exit(1);
		}
		System.out.println("The hot fix changes have been successfully applied.");
		System.exit(0);
	}
}
