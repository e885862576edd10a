package com.ralnoro.solutions.risk.irm.server.utils;

import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Methods to help out with things like parsing / building three level names,
 * paths, thread names, etc.
 */
public class NameHelper
{
	public static final String                    PA_PATH_PROP                   = "com.ralnoro.solutions.risk.irm.server.pa";

	private static String                         _paPath                        = null;

	// file names to look for static settings for macro variables
	// and libnames
	private static final String                   STATIC_LIBNAME_MAPPING_FILE    = "libnames.txt";
	private static final String                   STATIC_MACROVAR_MAPPING_FILE   = "macrovarload.txt";

	private static final Logger                   logger                          = LogManager.getLogger(NameHelper.class);

	/**
	 * Get the parts of a three level name: library, member and extension.
	 * <p>
	 * If a value is not provided, the value in the returned array of length 3
	 * will be set to null.
	 * </p>
	 * @param threeLevelName required, the name to parse; if not provided, an
	 *                       exception is thrown
	 * @param mustHaveThreeParts true if the must be a three level name, false if
	 *                           only two levels is enough for the input name
	 * @return String array of length 3, one element for each value
	 * @throws IllegalArgumentException if the three part name cannot be parsed
	 *                                  given the above rules.
	 */
	public static String[] getThreeLevelNameParts(
		final String threeLevelName, final boolean mustHaveThreeParts)
		throws IllegalArgumentException
	{
		// Slot 0 holds the library, 1 the member and 2 the extension; a missing level stays null,
		// so callers test for null rather than for an empty string.
		String[] parts = new String[3];

		if (threeLevelName == null || threeLevelName.trim().length() <= 0)
		{
			String name = threeLevelName == null ? "NULL" : threeLevelName;
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.invalidthreelevelname.fmt.txt", name);
			throw new IllegalArgumentException(msg);
		}

		int first = threeLevelName.indexOf('.');
		String lib = null, member = null, ext = null, rest = null;

		// A leading dot ("a" missing before ".b") or a trailing dot after the library ("LIB.") is
		// rejected here, before any split is made.
		if (first == 0 || first >= threeLevelName.length() - 1)
		{
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.invalidthreelevelname.fmt.txt",
					threeLevelName);
			throw new IllegalArgumentException(msg);
		}
		else if (first < 0)
		{
			lib = threeLevelName;
			rest = "";
		}
		else
		{
			lib = threeLevelName.substring(0, first);
			rest = threeLevelName.substring(first + 1);
		}

		// The last dot in the rest splits member from extension, so "LIB.A.B.C" gives member "A.B"
		// and extension "C".
		int last = rest.lastIndexOf('.');

		// A rest ending in a dot, such as "LIB.MEM.", would leave an empty extension and is
		// rejected.
		if (last >= 0 && last >= rest.length() - 1)
		{
			// bad name, an extension is required
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.invalidthreelevelname.fmt.txt",
					threeLevelName);
			throw new IllegalArgumentException(msg);
		}
		else if (last < 0)
		{
			member = rest.length() > 0 ? rest : null;
			ext = null;
		}
		else
		{
			ext = rest.substring(last + 1);
			member = rest.substring(0, last);
		}

		// Trimming happens only after splitting, so " LIB . MEM " parses to "LIB" and "MEM"; blank
		// parts are caught by the check below.
		lib = lib.trim();
		member = member == null ? null : member.trim();
		ext = ext == null ? null : ext.trim();
		parts[0] = lib;
		if (member != null && member.length() > 0)
		{
			parts[1] = member;
		}
		else
		{
			parts[1] = null;
		}

		if (ext != null && ext.length() > 0)
		{
			parts[2] = ext.trim();
		}
		else
		{
			parts[2] = null;
		}

		// A part that was present but is all blanks, such as "LIB. .x", fails here even when
		// mustHaveThreeParts is false.
		if (lib.length() <= 0 || (member != null && member.length() <= 0)
			|| (ext != null && ext.length() <= 0))
		{
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.invalidthreelevelname.fmt.txt",
					threeLevelName);
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			throw iae;
		}
		else
		{
			String msg = null;
			if (mustHaveThreeParts)
			{
				// With mustHaveThreeParts, "LIB.MEM" and "LIB" both fail; only
				// library.member.extension passes.
				if (parts[0].length() <= 0 || parts[1] == null || parts[2] == null)
				{
					// something is missing
					msg =
						ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.invalidthreelevelname.fmt.txt",
							threeLevelName);
				}
			}

			if (msg != null)
			{
				IllegalArgumentException e =
					new IllegalArgumentException(msg);
				logger.error(msg, e);
				throw e;
			}
		}

		return parts;
	}

	/**
	 * Determines if a three level name represents a SAS data set.
	 * 
	 * @param threeLevelName name of the data set
	 * @return true if name is a SAS data set, false otherwise
	 */
	public static boolean isSASDataset(final String threeLevelName)
		throws IllegalArgumentException
	{
		final String[] parts = getThreeLevelNameParts(threeLevelName, false);

		// The parser always returns an array of length 3, so this branch never runs; the answer
		// comes from the extension check below.
		if (parts.length < 3)
		{
			// this isn't a SAS data set
			logger.debug("There level name '" +
				threeLevelName + " is not a SAS data set.");

			return false;
		}

		// The extension match ignores case, so "SAS7BDAT" counts; a two level name has a null
		// extension and gives false.
		if (parts[2] != null && parts[2].equalsIgnoreCase("sas7bdat"))
		{
			logger
				.debug("There level name '" + threeLevelName +
					" is a SAS data set.");

			return true;
		}
		else
		{
			logger.debug("There level name '" +
				threeLevelName + " is not a SAS data set.");

			return false;
		}
	}

	/**
	 * Determines if an extension represents a SAS data set.
	 *
	 * @param extension extension to test
	 * @param assumeNullIsSAS true to assume on null is a SAS data set,
	 * 	false to reject
	 * @return true if extension is a SAS data set, false otherwise
	 */
	public static boolean extensionIsSASDataset(final String extension,
		final boolean assumeNullIsSAS)
	{
		// The caller chooses how a missing extension is treated, for names built without an
		// extension level.
		if (extension == null)
			return assumeNullIsSAS;

		if (extension.equalsIgnoreCase("sas7bdat"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Determines if an extension represents an XBRL file.
	 *
	 * @param extension extension to test
	 * @return true if extension is XBRL, false otherwise
	 */
	public static boolean extensionIsXBRL(final String extension)
	{
		if (extension == null)
			return false;

		if (extension.equalsIgnoreCase("xbrl"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Determines if a three level name represents an excel file
	 * 
	 * @param threeLevelName name of the data set
	 * @return true if name is an excel, false otherwise
	 */
	public static boolean isExcel(final String threeLevelName)
		throws IllegalArgumentException
	{
		// Strict parsing: a name lacking any of the three levels throws IllegalArgumentException
		// instead of returning false.
		final String[] parts = getThreeLevelNameParts(threeLevelName, true);

		if (parts[2] == null)
		{
			return false;
		}
		else
		{
			if (parts[2].equalsIgnoreCase("xlsx")
				|| parts[2].equalsIgnoreCase("xls"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	/**
	 * Determines if a three level name represents an XBRL file
	 * 
	 * @param threeLevelName name of the data set
	 * @return true if name is an XBRL, false otherwise
	 */
	public static boolean isXBRL(final String threeLevelName)
		throws IllegalArgumentException
	{
		final String[] parts = getThreeLevelNameParts(threeLevelName, true);

		if (parts[2] == null)
		{
			return false;
		}
		else
		{
			if (parts[2].equalsIgnoreCase("xbrl"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * Determines if a three level name represents a CSV
	 * 
	 * @param threeLevelName name of the data set
	 * @return true if name is a CSV, false otherwise
	 */
	public static boolean isCSV(final String threeLevelName)
		throws IllegalArgumentException
	{
		final String[] parts = getThreeLevelNameParts(threeLevelName, true);

		if (parts[2] == null)
		{
			return false;
		}
		else
		{
			if (parts[2].equalsIgnoreCase("csv"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	/**
	 * Determines if a three level name represents an XML
	 * 
	 * @param threeLevelName name of the data set
	 * @return true if name is an XML, false otherwise
	 */
	public static boolean isXML(final String threeLevelName)
		throws IllegalArgumentException
	{
		final String[] parts = getThreeLevelNameParts(threeLevelName, true);

		if (parts[2] == null)
		{
			return false;
		}
		else
		{
			if (parts[2].equalsIgnoreCase("xml"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * Get the server's interpretation of the persistence area folder path
	 * configured in the system properties.
	 * 
	 * @return the local server's interpretation of the persistence area folder
	 */
	public static String getPersistenceAreaPath()
	{
		// The path is cached after the first successful call, so later changes to the system
		// property are not seen. Concurrent first calls may each compute it.
		if (_paPath != null)
		{
			return _paPath;
		}
		
		String s = System.getProperty(PA_PATH_PROP);

		// Trailing separators are stripped before normalizing, so "/data/pa/" and "/data/pa" give
		// the same prefix and "%pa/x" joins with a single separator.
		s = removeTralingSeparatorsFromPath(s);

		// An unset property throws a RuntimeException rather than returning null, so every "%pa"
		// path needs the property.
		if (s == null)
		{
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.propertyNotSet.fmt.txt", PA_PATH_PROP);
			RuntimeException re = new RuntimeException(msg);
			logger.error(re.getMessage(), re);
			throw re;
		}

		_paPath = IOUtils.normalizePath(s);
		logger.debug("Using persistence area path '" + _paPath + "'.");
		return _paPath;
	}
	
	/**
	 * This will resolve a path returned by {@link NodeData#getPath()} into the
	 * local server's meaning for the path.  A leading "%pa" is replaced by the
	 * persistence area path; the result is normalized.
	 * @param pathIn the path to resolve to the local server's resolved path;
	 *               will not be modified
	 * @return a new path that is resolved to the server's expectation
	 */
	public static String resolvePath(final String pathIn)
	{
		String out = pathIn;
		
		if (pathIn == null)
		{
			return out;
		}
		
		String prefix = null, start = null;
		// Only a leading "%pa" is expanded, and it is case-sensitive; "%PA" is treated as an
		// ordinary path.
		if (pathIn.startsWith("%pa"))
		{
			start = "%pa";
			prefix = getPersistenceAreaPath();
		}
		
		if (prefix != null)
		{
			// A bare "%pa" resolves to the persistence area itself; otherwise the remainder (e.g.
			// "%pa/in/x" becomes PA + "/in/x") is appended unchanged.
			if (pathIn.length() <= start.length())
			{
				out = IOUtils.normalizePath(prefix);
			}
			else
			{
				out = IOUtils.normalizePath(prefix +
					pathIn.substring(start.length()));
			}
		}
		else
		{
			out = IOUtils.normalizePath(pathIn);
		}
		
		return out;
	}

	/**
	 * Make a three level name from the parts of the {@link TaskData}.
	 * 
	 * @param in data set or file with three level name parts to make three level
	 *           name from
	 * @return the three level name corresponding to the parts of the input data
	 */
	public final static String makeThreeLevelName(final TaskData in)
	{
		// The extension is appended only when a member exists, so libname, member and extension
		// give at most "LIB.MEM.ext".
		String out = in.getLibname();

		if (in.getBaseName() != null)
		{
			out = out + '.' + in.getBaseName();

			if (in.getExtension() != null)
			{
				out = out + '.' + in.getExtension();
			}
		}

		return out;
	}

	/**
	 * Make a three level name from the parts of the {@link TaskData} making
	 * library and member names to upper case.
	 * 
	 * @param in data set or file with three level name parts to make three level
	 *           name from
	 * @param uppercaseLibAndMember true for library and member names to be
	 *                              uppercase, false otherwise
	 * @param lowercaseExtension true for extension to be lowercase, false
	 *                           otherwise
	 * @return the three level name corresponding to the parts of the input data
	 */
	public final static String makeThreeLevelName(final TaskData in,
		final boolean uppercaseLibAndMember,
		final boolean lowercaseExtension)
	{
		// A collection is named by its library alone; member and extension are ignored.
		if (in.isCollection())
		{
			String libname =
				uppercaseLibAndMember
					? in.getLibname().toUpperCase()
					: in.getLibname();
			return libname;
		}

		String out =
			NameHelper.makeThreeLevelName(in.getLibname(), in.getBaseName(),
				in.getExtension(), uppercaseLibAndMember, lowercaseExtension);

		return out;
	}

	/**
	 * Make a three level name from the parts of the {@link TaskData} making
	 * library and member names to upper case.
	 * 
	 * @param in data set or file with three level name parts to make three level
	 *           name from
	 * @param uppercaseLibname true for library name to be uppercase, false
	 *                         otherwise
	 * @param uppercaseMember true for member name to be uppercase, false
	 *                        otherwise
	 * @param lowercaseExtension true for extension to be lowercase, false
	 *                           otherwise
	 * @return the three level name corresponding to the parts of the input data
	 */
	public final static String makeThreeLevelName(final TaskData in,
		final boolean uppercaseLibname,
		final boolean uppercaseMember,
		final boolean lowercaseExtension)
	{
		// The library case is applied before the collection check, so collections also honour
		// uppercaseLibname.
		String libname =
			uppercaseLibname ? in.getLibname().toUpperCase() : in.getLibname();

		if (in.isCollection())
		{
			return libname;
		}

		String member =
			uppercaseMember
				? in.getBaseName().toUpperCase()
				: in.getBaseName();

		// Case was already applied above, so uppercasing is turned off here to keep the library
		// and member flags independent.
		String out =
			NameHelper.makeThreeLevelName(libname, member, in.getExtension(),
				false, lowercaseExtension);

		return out;
	}

	/**
	 * Make a three level name from the parts, preserving case (if any in the
	 * strings as provided).
	 * 
	 * @param libname library name portion of the three level name; this is
	 *                required
	 * @param member member name portion of the three level name; this can be
	 *               <code>null</code> to make a one level name
	 * @param ext extension portion of the three level name or <code>null</code>
	 *            to make a two level library.member name.
	 * @param uppercaseLibAndMember true for library and member names to be upper
	 *                              case, false otherwise
	 * @param lowercaseExtension true for extension to be returned as lower case,
	 *                           false to return extension as provided in the
	 *                           inputs
	 * @return three level name made up of the parts provided
	 */
	public final static String makeThreeLevelName(final String libname,
		final String member,
		final String ext,
		final boolean uppercaseLibAndMember,
		final boolean lowercaseExtension)
	{
		StringBuffer buf = new StringBuffer();

		String lib =
			uppercaseLibAndMember ? libname.toUpperCase() : libname;
		buf.append(lib);

		String name =
			member == null
				? null
				: (uppercaseLibAndMember) ? member.toUpperCase() : member;

		if (name != null)
		{
			buf.append('.');
			buf.append(name);
		}

		String extension =
			ext == null
				? null : (lowercaseExtension) ? ext.toLowerCase() : ext;

		// Unlike the TaskData overload, an extension is appended even when the member is null,
		// e.g. ("LIB", null, "x") gives "LIB.x".
		if (extension != null)
		{
			buf.append('.');
			buf.append(extension);
		}

		String out = buf.toString();
		buf.setLength(0);
		buf = null;

		return out;
	}

	/**
	 * This will load the contents of a local properties file as a
	 * {@link Properties} object.
	 * 
	 * @param theFileIn the file to load that has valid properties file format
	 * @return a new instance of {@link Properties} with the properties, or null
	 *         if the file could not be read
	 */
	public static Properties loadPropertiesFileLocal(final File theFileIn)
	{
		Properties props = new Properties();

		try
		{
			// The stream is closed only on success; when load throws, it is left open.
			FileInputStream fis = new FileInputStream(theFileIn);
			props.load(fis);
			fis.close();
		}
		catch (FileNotFoundException e)
		{
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.staticmappingloaderror.fmt.txt",
					theFileIn.getAbsolutePath());
			logger.error(msg, e);
			return null;
		}
		catch (IOException e)
		{
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.staticmappingloaderror.fmt.txt",
					theFileIn.getAbsolutePath());
			logger.error(msg, e);
			return null;
		}

		// Values are trimmed so that trailing blanks in the file do not end up in the paths or
		// values mapped from it.
		for (Object key : props.keySet())
		{
			String path = props.getProperty((String) key);
			props.put(key, path.trim());
		}

		return props;
	}
	/**
	 * This will load the contents of a properties file as a {@link Properties}
	 * object.
	 * 
	 * @param theFileIn the file to load that has valid properties file format
	 * @return a new instance of {@link Properties} with the properties, or null
	 *         if the file could not be read
	 */
	public static Properties loadPropertiesFile(final com.ralnoro.solutions.risk.irm.server.io.File theFileIn)
	{
		Properties props = new Properties();

		try
		{
			com.ralnoro.solutions.risk.irm.server.io.FileInputStream fis =
				new com.ralnoro.solutions.risk.irm.server.io.FileInputStream(theFileIn);
			props.load(fis);
			fis.close();
		}
		catch (FileNotFoundException e)
		{
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.staticmappingloaderror.fmt.txt",
					theFileIn.getAbsolutePath());
			logger.error(msg, e);
			return null;
		}
		catch (IOException e)
		{
			String msg =
				ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.staticmappingloaderror.fmt.txt",
					theFileIn.getAbsolutePath());
			logger.error(msg, e);
			return null;
		}

		// Values are trimmed to match loadPropertiesFileLocal.
		for (Object key : props.keySet())
		{
			String path = props.getProperty((String) key);
			props.put(key, path.trim());
		}

		return props;
	}

	/**
	 * Appends the task name and ID to the thread's name. Assumes that
	 * the theTask's run() method is about to be called.
	 * 
	 * @param theThread the current thread about to run the theTask
	 * @param theTask the theTask that is about to be run
	 * @return the thread's original name
	 */
	public static String changeThreadNameByTask(final Thread theThread,
		final JobFlowTask theTask)
	{
		if (theThread == null || theTask == null)
		{
			logger
				.debug("Either task or thread was null, cannot change thread name.");
			// The returned name is meant for restoreThreadName; an empty string comes back when
			// there is no thread.
			return theThread == null ? "" : theThread.getName();
		}

		String oldThreadName = theThread.getName() == null ? "" : theThread
			.getName();
		String name = theTask.getName() == null ? "NULL" : theTask.getName();
		String id = theTask.getId() == null ? "NULL" : theTask.getId();

		String appendString =
			" - Task ID='" + id + "'" + " ('" + name + "')";

		logger.debug("Changing thread name for thread '" + oldThreadName +
			"' appending '" + appendString + "'.");
		// The suffix is appended to the current name, so nested calls without a restore build up
		// suffixes.
		theThread.setName(oldThreadName + appendString);
		return oldThreadName;
	}
	
	/**
	 * Reverts the changes made by
	 * {@link #changeThreadNameByTask(Thread, JobFlowTask)} using the old thread
	 * name returned.
	 * 
	 * @param theThread the thread who's name to restore
	 * @param oldName the original name
	 */
	public static void restoreThreadName(final Thread theThread,
		final String oldName)
	{
		if (theThread == null || oldName == null)
		{
			logger.debug("Thread or old name were null, cannot restore name!");
			return;
		}

		logger.debug("Restoring thread name '" + oldName + "'");
		theThread.setName(oldName);
	}

	/**
	 * Updates the total number of tasks ran by this particular thread.
	 * 
	 * @param theThread the thread that just ran a task
	 * @param theTask the theTask the thread just ran
	 * @param theRunCounter the atomic long having the run count to update for
	 *                      the thread
	 */
	public static void updateRunCount(final Thread theThread,
		final JobFlowTask theTask, final AtomicLong theRunCounter)
	{
		if (theThread == null || theTask == null || theRunCounter == null)
		{
			logger
				.debug("Cannot update run count, either thread, task or counter is null!");
			return;
		}

		// The counter is incremented first, so the logged count includes the task now running.
		long curRunCount = theRunCounter.incrementAndGet();

		logger.debug("The thread '" + theThread.getName() + "' is running " +
			"task ID='" + theTask.getId() + "' ('" +
			theTask.getName() + "') which has run " + curRunCount +
			" tasks counting this one.");
	}

	/**
	 * Get the name of the static file to load for mapping a three level library
	 * name to a folder path on the server.
	 * 
	 * @return file name property to load.
	 */
	public static String getLibnameMappingFile()
	{
		return STATIC_LIBNAME_MAPPING_FILE;
	}

	/**
	 * Get the name of the static file to load for mapping a macro variables to a
	 * value to set the macro variable to on the server.
	 * 
	 * @return file name property to load.
	 */
	public static String getMacroVariableMappingFile()
	{
		return STATIC_MACROVAR_MAPPING_FILE;
	}

	/**
	 * Determines if a directory contains the specified SAS data set.
	 * 
	 * @param dir the directory to look for the data set in
	 * @param sasFilename the file name of the SAS data set to look for, with or
	 *        without the .sas7bdat extension
	 * @return true if the directory contains the data set, false otherwise
	 */
	public static boolean directoryContainsSASDataSet(final com.ralnoro.solutions.risk.irm.server.io.File dir,
		final String sasFilename)
	{
		if (sasFilename == null)
		{
			return false;
		}

		// The ".sas7bdat" suffix check is case-sensitive, so "X.SAS7BDAT" gets a second extension
		// and the listing below will not match it.
		String ourName =
			sasFilename.endsWith(".sas7bdat")
				? sasFilename : sasFilename + "." + "sas7bdat";
		String ourNameLowerCase = ourName.toLowerCase();

		// do a quick find first
		com.ralnoro.solutions.risk.irm.server.io.File quickCheckFile =
			new com.ralnoro.solutions.risk.irm.server.io.File(dir.getPath() + "/" + ourNameLowerCase);
		if (quickCheckFile.exists())
		{
			if (logger.isTraceEnabled())
			{
				logger
					.trace("Quick find found SAS data set '" + ourName +
						"' in folder '" + dir.getAbsolutePath() + "'");
			}
			return true;
		}

		String[] files = dir.list(new SASDataSetFileFilter());

		// A null listing, e.g. for a directory that cannot be read, counts as not found.
		if (files == null)
			return false;

		for (int i = 0; i < files.length; i++)
		{
			String curFilename = files[i];

			if (curFilename.equalsIgnoreCase(ourName))
			{
				if (logger.isTraceEnabled())
				{
					logger.trace("Found SAS data set '" + curFilename +
						"' in folder '" + dir.getAbsolutePath() + "'");
				}

				return true;
			}
		}

		return false;
	}


	/**
	 * Gives the part of the data's path before "member.extension", or an empty
	 * string if the data has no path.
	 */
	static
	private String getPathWithoutFilename(
		String				taskName,
		final NodeData		data)
		throws IllegalArgumentException
	{
		// Both base name and extension must be non-null, or this throws NullPointerException
		// before the null-path check.
		String membername = data.getBaseName().toLowerCase();
		String extension = data.getExtension().toLowerCase();
		String path = data.getPath();
		if (path == null)
		{
			if (logger.isDebugEnabled())
				logger.debug("NodeData " + data.getName() + ", key: " + data.getKey() + " path is null");
			return "";
		}

		// The first case-insensitive match of "member.ext" in the path marks where the file name
		// begins; everything before it, including any trailing separator, is kept.
		int i = path.toLowerCase().indexOf(membername + "." + extension);
		if(i < 0)
		{
			throw new IllegalArgumentException (
					"Failed to form path for cardinality.txt. Task: "+taskName+", Data:"+data.getName()+", Path: "+path);
		}
		path = path.substring(0, i);
		return path;
	}


	/**
	 * Gives the partition sub folder: LIBNAME.MEMBER, followed by "/rank" when
	 * rank is greater than 0.
	 *
	 * @throws IllegalArgumentException if the library or member name is missing
	 */
	static
	public String getPartitionedSubFolder(
		String				taskName,
		final NodeData		taskData,
		final int			rank)
		throws IllegalArgumentException
	{
		String libname = taskData.getLibname();
		String memberName = taskData.getBaseName();
		if (libname == null || memberName == null)
		{
			String			msg;
					
			msg =
				ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.cannotMakePartitionSubFolder.fmt.txt",
						new Object[] { taskName, taskData.getName() });
			IllegalArgumentException e =
					new IllegalArgumentException(msg);
			logger.error(msg, e);
			throw e;
		}

		// Rank 0 or below adds no rank level, e.g. ("lib", "mem", 2) gives "LIB.MEM/2" and rank 0
		// gives "LIB.MEM".
		String out =
				libname.toUpperCase ()+"."+memberName.toUpperCase()+
						((rank > 0) ? ("/"+Integer.toString(rank)) : "");
		return out;
	}


	/**
	 * Joins the folder of the data's path with the partition subfolder; a null data path yields
	 * only the relative subfolder.
	 */
	static
	public String getPartitionedDirectoryPath(
		String				taskName,
		final NodeData		taskData,
		final int			rank)
		throws IllegalArgumentException
	{
		String dirPath = getPathWithoutFilename(taskName, taskData) +
				getPartitionedSubFolder (taskName, taskData, rank);
		return dirPath;
	}

	/**
	 * Full file path inside the partition folder, keeping the member's original case, e.g.
	 * ".../LIB.MEM/2/mem.sas7bdat".
	 */
	static
	public String getPartitionedPath(
		String				taskName,
		final TaskData		taskData,
		final int			rank)
		throws IllegalArgumentException
	{
		String path =
				getPartitionedDirectoryPath (taskName, taskData, rank)+
				"/"+taskData.getBaseName()+"."+taskData.getExtension();
		return path;
	}

	/**
	 * Gives the partition folder below the data's raw path.
	 *
	 * @throws IllegalArgumentException if the library or member name is missing
	 */
	static
	public String getPartitionedRawPath (
		String				taskName,
		final TaskData		taskData,
		final int			rank) throws IllegalArgumentException
	{
		// A null raw path produces the literal prefix "null/".
		String rawPath =
				taskData.getRawPath() +
				"/" + getPartitionedSubFolder (taskName, taskData, rank);
		return rawPath;
	}

    /**
     *
     * sasIString may be null. If not, it will be trim()ed. If nullOnEmpty is true and sasIString is an empty string
     * after trimming, return null, otherwise the trimmed string.
     *
     * @param sasIStringIn
     * @param nullOnEmpty
     * @return see above...
     */
    public static String fixSASString (final String sasIStringIn, final boolean nullOnEmpty)
    {
        if (sasIStringIn == null)
        {
            return null;
        }

        final String out = sasIStringIn.trim();
        if (out.length() <= 0 && nullOnEmpty)
        {
            return null;
        }

        return out;
    }

    /**
     * gives you the libname from a three level name
     *
     * @param threeLevelNameIn
     * @return NULL if arg is null, otherwise the part before the first '.' - if no '.' is found, the
     * full arg string.
     * Libname is always trimmed, and uppercased if upperCase is true.
     */
    public static String getLibnameFromThreeLevelName (final String threeLevelNameIn, final boolean upperCase)
    {
        final String out;
        if (threeLevelNameIn == null)
        {
            return null;
        }

        final int dotIdx = threeLevelNameIn.indexOf ('.');
        out = (dotIdx < 0) ? threeLevelNameIn : threeLevelNameIn.substring (0, dotIdx);

        // Trimming happens after the split, so " lib .mem" gives "lib".
        return (upperCase ? out.trim ().toUpperCase () : out.trim ());
    }

	/**
	 * Removes any trailing '\' or '/' characters if present.
     *
	 * @param pathIn the path to convert
     *
	 * @return a new string for the path without any trailing separators
	 */
	public static String removeTralingSeparatorsFromPath(final String pathIn)
	{
		if (pathIn == null)
		{
			if (logger.isTraceEnabled()) logger
				.trace("Path to remove separators from is null.");
			return null;
		}

		if (logger.isTraceEnabled())
		{
			logger.trace("Removing any trailing separators from path '" +
				pathIn + "'.");
		}

		String path = pathIn.trim();

		// The original untrimmed input is returned when there is no trailing separator, so leading
		// or trailing blanks survive on this path only.
		if (path.endsWith("\\") == false &&
			path.endsWith("/") == false)
		{
			if (logger.isTraceEnabled())
			{
				logger.trace("Path '" +
					pathIn + "' does not end with a separator.");
			}

			return pathIn;
		}

		StringBuffer buf = new StringBuffer(path);
		int len = path.length();

		int curIdx = len - 1;

		// Every trailing separator is removed, e.g. "a//\\" gives "a"; an input made only of
		// separators gives "".
		while (curIdx >= 0)
		{
			char curChar = buf.charAt(curIdx);

			if (curChar == '\\' || curChar == '/')
			{
				if (logger.isTraceEnabled())
				{
					logger.trace("Removing separator '" +
						curChar + "' at index=" + Integer.toString(curIdx));
				}

				buf.deleteCharAt(curIdx);

				--curIdx;
			}
			else
			{
				if (logger.isTraceEnabled())
				{
					logger.trace("Character '" + curChar + "' at index=" +
						Integer.toString(curIdx) + " is not a separator, " +
						"processing done.");
				}

				break;
			}
		}

		path = buf.toString();

		if (logger.isTraceEnabled())
		{
			logger.trace("Returning path '" + path + "' for input path '" +
				pathIn + "'.");
		}

		return path;
	}
	
}
