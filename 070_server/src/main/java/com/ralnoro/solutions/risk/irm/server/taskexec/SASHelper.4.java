package com.ralnoro.solutions.risk.irm.server.taskexec;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileWriter;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SASHelper
{
	private static final Logger logger = LogManager.getLogger ( SASHelper.class );
	private static final ConcurrentHashMap<String, String>	mapPropToValue					= new ConcurrentHashMap<String, String> ();

	private enum 	SAS_LOGGING_OPTS							{ DEBUG_ENABLE, DEBUG_DISABLE, INFO_ENABLE, INFO_DISABLE };
	private static final ConcurrentHashMap<SAS_LOGGING_OPTS, String>	mapSASLoggingOptsToCode			= new ConcurrentHashMap<SAS_LOGGING_OPTS, String>();

	/**
	 * Appends SAS code to codeList that sets the macro variables defined by the task's
	 * macro data sets, by the task itself and by its input and output data.
	 *
	 * @param helper        - data source location resolver
	 * @param fileService   - for fetching files
	 * @param instance      - flow instance that owns the task calling this method
	 * @param targetIn      - execution target
	 * @param theTask       - task whose macro variables are loaded
	 * @param codeList      - SAS code lines to append to
	 * @return names of the macro variables set from the task and its data
	 * @throws IllegalArgumentException - if codeList is missing
	 */
	public static Set<String> loadAllMacroNameValuePairs 
	(
			final FederatedContent		helper,
			final FileVersionService	fileService,
			final JobFlowInstance instance, final Object targetIn, final JobFlowTask theTask, final List<String> codeList)
	throws IllegalArgumentException, IOException
	{
		final Set<String>		outputMacroNames	= new HashSet<String> ();
		
		// Checked before any code is generated, so a null list fails with a logged message naming
		// the task.
		if ( codeList == null )
		{
			final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.emptyCodeList.fmt.txt", theTask.getId(), theTask.getName());
			final IllegalArgumentException iae = new IllegalArgumentException ( msg );
			logger.error ( msg, iae );
			throw iae;
		}

		final long start = logStartMsg ( "Loading macro value pairs", theTask );
		final Set <TaskData> inputData = getTaskData ( theTask, true );
		for ( final TaskData curTaskData : inputData )
		{
			// Only input data that holds macro name and value pairs produces code here; every
			// other input is skipped.
			if ( isMacroVariableLoadDataSet 
					( helper, fileService, instance, theTask, curTaskData ) == null ) continue;

			logger.debug ( "Loading macro value pairs for threelevel name '" + NameHelper.makeThreeLevelName ( curTaskData ) + " task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')." );
			getMacroVariablesAndValuesFromDataSetCode ( targetIn, curTaskData, theTask, codeList );
		}

	    if ( theTask instanceof MvaTask )
		{
			final MvaTask mvaTask = (MvaTask)theTask;
			final String [] macroNames = mvaTask.getMacroVariableNames ();
			if ( macroNames != null && macroNames.length > 0 )
			{
				logger.debug ( "Loading " + macroNames.length + " macro variables defined on task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')." );
				codeList.add ( "DATA _NULL_;" );
				for ( final String macroName : macroNames )
				{
					final String macroValue = mvaTask.getMacroVariableValue ( macroName );
					// Names from the task are upper-cased, both in the generated SAS code and in
					// the returned set.
					final String strUCName = macroName.toUpperCase ();
					outputMacroNames.add(strUCName);
					// Every name and value is placed in a double-quoted SAS literal, so embedded
					// double quotes are doubled first. SYMPUTX also trims leading and trailing
					// blanks from the value.
					codeList.add ( "  CALL SYMPUTX(\"" + quoteSASString ( strUCName ) + "\", \"" + quoteSASString ( macroValue ) + "\");" );
					
				}				
				codeList.add ( "RUN;" );
			}
		}

		// One DATA _NULL_ step is opened lazily, on the first input with a macro variable, so no
		// empty step is generated when none have one.
		boolean dsOpened = false;
		for ( final TaskData curData : theTask.getInputData () )
		{
			final String[] nameAndValue = getMacroVariableOnTaskData ( curData );
			if ( nameAndValue == null ) continue;
			
			if ( !dsOpened )
			{
				codeList.add ( "DATA _NULL_;" );
				dsOpened = true;
			}
			final String macroName  = nameAndValue [ 0 ];
			final String macroValue = nameAndValue [ 1 ];

			outputMacroNames.add(macroName);
			codeList.add ( "  CALL SYMPUTX(\"" + quoteSASString ( macroName ) + "\", \"" + quoteSASString ( macroValue ) + "\");" );
		}
		if ( dsOpened ) codeList.add ( "RUN;" );
		// Reset so the output data loop below opens its own separate step.
		dsOpened = false;
		
	    for ( final TaskData curData : theTask.getOutputData () )
        {
    	    final String[] nameAndValue = getMacroVariableOnTaskData ( curData );
    	    if ( nameAndValue == null ) continue;
    	    
    		if ( !dsOpened )
    		{
    			codeList.add ( "DATA _NULL_;" );
    			dsOpened = true;
    		}

    	    final String macroName  = nameAndValue [ 0 ];
    	    final String macroValue = nameAndValue [ 1 ];
    	    
    	    outputMacroNames.add(macroName);
    	    codeList.add ( "  CALL SYMPUTX(\"" + quoteSASString ( macroName ) + "\", \"" + quoteSASString ( macroValue ) + "\");" );
        }
		if ( dsOpened ) codeList.add ( "RUN;" );
		dsOpened = false;
		logEndMsg ( "Loading macro value pairs", theTask, start );
		return outputMacroNames;
	}


	// Doubles embedded double quotes so the text stays inside a double-quoted SAS string literal
	private static String quoteSASString ( final String text )
	{
		// For a value of say "hi" the result is say ""hi"". A null text becomes the string "null".
		return String.valueOf ( text ).replace ( "\"", "\"\"" );
	}

	private static String cleanWorkMsg;
	public static String [] cleanupWorkLibrary ( 
		final Object 					targetIn,
		final JobFlowTask				taskIn		)
	throws Exception, IllegalArgumentException
	{
		String [] logLines = new String[0];
		
		// WORK cleanup can be switched off, in which case no SAS code runs and an empty array is
		// returned.
		if ( !getCleanupWorkLibrary() ) return logLines;
		
		final long start = logStartMsg ( "Cleaning up WORK library", taskIn );

	    // Having no execution interface is only a warning; the task goes on without cleanup.
	    final MvaExecutionInterface theExecutor = getExecutionInterface ( targetIn, taskIn );
	    if ( theExecutor == null )
	    {
	        String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.nullws.fmt.txt", taskIn.getId(), taskIn.getName());
	        logger.warn ( msg );	        
	        msg = ServerLocaleHelper.getMessage ( "irm.server.warn.nocleanupwork.txt" );
	        logger.warn ( msg );
			logEndMsg ( "Cleaning up WORK library", taskIn, start );
	        return logLines;
	    }

		// The message is looked up once and then reused for every later cleanup.
		if ( cleanWorkMsg == null )
		{
			cleanWorkMsg = ServerLocaleHelper.getMessage ( "irm.server.info.cleaningWork.txt" );
		}

		// KILL deletes every data set in WORK, but MEMTYPE=DATA leaves other member types such as
		// catalogs in place.
		final String [] cleanupCode = { "PROC DATASETS NOLIST KILL LIB=WORK MEMTYPE=DATA;QUIT;" };
		logger.info ( cleanWorkMsg );
		logLines = theExecutor.executeSASCode ( cleanupCode, taskIn, null );
		logEndMsg ( "Cleaning up WORK library", taskIn, start );
		return logLines;
	}

	private static String getLogNameWithTaskKey ( final MvaTask theTask )
	{
		String sasCodeName = theTask.getSasCodePath();
		if ( sasCodeName == null ) sasCodeName = "NullSAStask.sas";

		final String sasCodeNameLower = sasCodeName.toLowerCase();
		// The task key is inserted before the extension. For "run.sas" with key 42 the name
		// becomes "run_42.sas", and the caller then appends ".log", giving "run_42.sas.log". A
		// name without ".sas" is kept as it is.
		if ( sasCodeNameLower.endsWith ( ".sas" ))
		{
			sasCodeName = sasCodeName.substring ( 0, sasCodeName.length() - 4 ) + "_" + theTask.getKey() + ".sas";
		}
		return sasCodeName;
	}
	
	// Uses the task's own log path if set, otherwise the location of its first output data with a libname
	private static File getOutputLogFile ( final FederatedContent helper, final MvaTask theTask ) throws FileNotFoundException
	{
		File out = null;
		final String theLogPath = theTask.getLogFile();
		if ( theLogPath != null && theLogPath.trim().length() > 0 )
		{
			out = new File ( theLogPath );
			// A directory in the log path gets a per-task file name inside it; any other path is
			// used as the file itself.
			if ( out.isDirectory() )
			{
				final String sasCodeName = getLogNameWithTaskKey ( theTask );
				out = new File ( out.getAbsolutePath() + "/" + sasCodeName + ".log" );
			}
			if ( logger.isDebugEnabled() )
			{
				logger.debug ( "Log file for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') is '" + out.getAbsolutePath() + "'." );
			}
			return out;
		}

		logger.debug ( "Log file for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "') is not defined." );
		TaskData outputData = null;
		// Only the first output with a libname is used. Its raw path is preferred over the library
		// mapping.
		for ( final TaskData curOutputData : theTask.getOutputData () )
		{
			if ( curOutputData != null && curOutputData.getLibname() != null )
			{
				outputData = curOutputData;
				break;
			}
		}
		// The same message is thrown when there is no output, no resolver or no mapping, so the
		// log text does not tell these cases apart.
		if ( outputData == null )
		{
			final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.couldNotDetemineLogFilePath.fmt.txt", theTask.getId(), theTask.getName() );
			final FileNotFoundException e = new FileNotFoundException ( msg );
			logger.error ( msg, e );
			throw e;
		}

		String outPath = null;
		if ( outputData.getRawPath() != null )
		{
			outPath = NameHelper.resolvePath ( outputData.getRawPath() );
		}
		else
		{
			if ( helper == null )
			{
				final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.couldNotDetemineLogFilePath.fmt.txt", theTask.getId(), theTask.getName() );
				final FileNotFoundException e = new FileNotFoundException ( msg );
				logger.error ( msg, e );
				throw e;
			}
			final FederatedAreaFile mappingPath = helper.findLibraryMapping ( outputData.getLibname() );
			if ( mappingPath == null )
			{
				final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.couldNotDetemineLogFilePath.fmt.txt", theTask.getId(), theTask.getName() );
				final FileNotFoundException e = new FileNotFoundException ( msg );
				logger.error ( msg, e );
				throw e;
			}
			outPath = NameHelper.resolvePath ( mappingPath.getFilename() );
		}

		final String sasCodeName = getLogNameWithTaskKey ( theTask );
		out = new File ( outPath + "/" + sasCodeName + ".log" );
		if ( logger.isDebugEnabled() )
		{
			logger.debug ( "Using log file '" + out.getAbsolutePath() + "' for task ID='" + theTask.getId() + "' ('" + theTask.getName() + "')." );
		}
		return out;
	}

	public static int writeSASLogForTask 
	( 
		final FederatedContent	helper, 
		final MvaTask 			mvaTaskIn, 
		Vector<String> 			logLines,
		final String 			hostname, 
		final long 				pid, 
		final String 			uuid,
		final boolean			forceWriteEmpty				) 
	throws FileNotFoundException, IOException
	{
		if ( logLines == null || logLines.size () <= 0 )
		{
		    // With force write on, an empty or missing log is still written as one line that names
		    // the host, process id and uuid.
		    if ( !forceWriteEmpty )
		    {
	    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.warn.noLogFile.fmt.txt", mvaTaskIn.getId(), mvaTaskIn.getName() );
        		logger.warn ( msg );
        		return 0;
		    }
		    
		    // If in force write mode, we will always write a log
			final String emptyMsg = ServerLocaleHelper.getFormattedMessage 
					( "irm.server.warn.writeEmptyLog.fmt.txt", 
							mvaTaskIn.getId(), mvaTaskIn.getName(), hostname, Long.toString ( pid ), uuid );
			if ( logLines == null ) logLines = new Vector<String> ();
			logLines.add ( emptyMsg );
		}
		
		// Checked after the empty-log handling, so a task with log writing turned off never gets a
		// file, even in force write mode.
		if ( !mvaTaskIn.getWriteLogFile() )
		{
    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.info.logFileOff.fmt.txt", mvaTaskIn.getId(), mvaTaskIn.getName() );
    		logger.info ( msg );
    		return 0;
		}
		
		final File theLogFile = getOutputLogFile( helper, mvaTaskIn );
		logger.debug ( "Writing log file '" + theLogFile.getPath () + "' for task ID='" + mvaTaskIn.getId() + "' ('" + mvaTaskIn.getName() + "')" );

	    int nDone = 0;
	    // The file is opened without append, so an existing log is overwritten and written as
	    // UTF-8.
	    final FileWriter fileWriter = new FileWriter ( theLogFile, false, "utf-8" );
	    for ( int iLine = 0; iLine < logLines.size(); iLine++ )
	    {
	    	final String line = logLines.elementAt ( iLine );
	    	fileWriter.write ( line + "\n" );
	    	nDone++;
	    }
	    fileWriter.close ();
		logger.debug ( "Wrote " + nDone + " lines to log file '" + theLogFile.getPath () + "' for task ID='" + mvaTaskIn.getId() + "' ('" + mvaTaskIn.getName() + "')" );

		return nDone;
	}


	//  This writes this log to the task's log destination
	public static int writeLogForTask ( final JobFlowTask taskIn, final List<String> logLines ) throws FileNotFoundException, IOException, IllegalArgumentException 
	{
		if ( logLines == null || logLines.size () <= 0 )
		{
    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.warn.noLogFile.fmt.txt", taskIn.getId(), taskIn.getName() );
    		logger.warn ( msg );
    		return 0;
		}
		
		if ( !taskIn.getWriteLogFile() )
		{
    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.info.logFileOff.fmt.txt", taskIn.getId(), taskIn.getName() );
    		logger.info ( msg );
    		return 0;
		}
		
		final String logFilePath = taskIn.getLogFile();
		// Unlike writeSASLogForTask, this method has no fallback to the output data location, so a
		// log path is required here.
		if ( logFilePath == null || logFilePath.length() <= 0 )
		{
    		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.error.couldNotDetemineLogFilePath.fmt.txt", taskIn.getId(), taskIn.getName() );
    		final IllegalArgumentException iae = new IllegalArgumentException ( msg );  
    		logger.error ( msg, iae );
    		throw iae;
		}
		
		final File theLogFile = new File ( logFilePath );
		logger.debug ( "Writing log file '" + theLogFile.getPath () + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')" );

	    int nDone = 0;
	    // The file is overwritten. No encoding is passed, unlike the UTF-8 used for SAS logs.
	    final FileWriter fileWriter = new FileWriter ( theLogFile, false );
	    for ( int iLine = 0; iLine < logLines.size(); iLine++ )
	    {
	    	final String line = logLines.get ( iLine );
	    	fileWriter.write ( line + "\n" );
	    	nDone++;
	    }
	    fileWriter.close ();
		logger.debug ( "Wrote " + nDone + " lines to log file '" + theLogFile.getPath () + "' for task ID='" + taskIn.getId() + "' ('" + taskIn.getName() + "')" );

		return nDone;
	}
	
	private static String getSystemPropertyString ( final String prop, final String defaultValue )
	{
		// The first value resolved for a property is cached for the life of the process, or until
		// clearLoggingLevelMap is called. Later changes to the system property are not seen until
		// then.
		if ( mapPropToValue.containsKey ( prop ))
			return mapPropToValue.get ( prop );
		
		String value = System.getProperty ( prop );
		if ( value != null )
		{
            logger.debug ( "Found value '" + value + "' for property '" + prop + "'." ); 
		} else if ( defaultValue != null ) {
            logger.debug ( "Can't find for property '" + prop + "'. Use default value: '" + defaultValue + "'." );
            value = defaultValue;
		}
	    // A null value is not cached, so a property with no value and no default is looked up
	    // again on every call.
	    if ( null != value )
	    {
	        mapPropToValue.putIfAbsent ( prop, value );
	    }
	    return value;
	}
	
	private static String getLogErrorExpression ()
	{
		// The default expression matches lines that start with ERROR: or with ERROR followed by a
		// numbered code such as "ERROR 22-322:". Callers match it against upper-cased lines.
		return getSystemPropertyString ( 
				"com.ralnoro.solutions.risk.irm.server.regexperror", 
				"^\\s*ERROR(:|(\\s\\d+-\\d+:))");
	}
	
	private static String getLoggingInfoLevelSASOptions ()
	{
		return getSystemPropertyString ( "com.ralnoro.solutions.risk.irm.server.sas.info", "");
	}


	private static String getLoggingDebugLevelSASOptions ()
	{
		return getSystemPropertyString ( "com.ralnoro.solutions.risk.irm.server.sas.debug", "MPRINT MLOGIC SYMBOLGEN");
	}

	private static String getDisableLoggingSASOptins(final String opts)
	{
		String[] optsArray = opts.split("\\s+");
	    StringBuffer buff = new StringBuffer();
	    boolean isFirstItem = true;
	    for (String opt : optsArray)
	    {
	    	if (! isFirstItem) buff.append(" ");
	    	else isFirstItem = false;
	    	// Known macro tracing options are turned off by prefixing NO; any other option passes
	    	// through unchanged. For "MPRINT MLOGIC SYMBOLGEN" this gives "NOMPRINT NOMLOGIC
	    	// NOSYMBOLGEN".
	    	if (opt.toUpperCase().equals("MLOGIC") || opt.toUpperCase().equals("MLOGICNEST") ||
	    		opt.toUpperCase().equals("MPRINT") || opt.toUpperCase().equals("MPRINTNEST") ||
	    		opt.toUpperCase().equals("SYMBOLGEN") || opt.toUpperCase().equals("SGEN"))
	    	{
	    		buff.append("NO");
	    		buff.append(opt.toUpperCase());
	    	} else buff.append(opt);
	    }
	    return buff.toString();
	}

	private static String generateLoggingLevelSASLine (final SAS_LOGGING_OPTS condition, final String opts)
	{
		// The generated line is cached per condition, so the options passed in are only used on
		// the first call for that condition. Clearing this map also clears the property cache, so
		// both are rebuilt from current properties.
		if (mapSASLoggingOptsToCode.containsKey(condition))
		{
			return mapSASLoggingOptsToCode.get(condition);
		}
		final StringBuffer buff = new StringBuffer();
		String lineOfCode = "";
		// Blank options give an empty line rather than "OPTIONS ;". The empty line is cached as
		// well.
		if ( ! opts.trim ().equals(""))
		{
			buff.append("OPTIONS ");
			buff.append(opts);
			buff.append(";");
			lineOfCode = buff.toString();
		}
	    mapSASLoggingOptsToCode.putIfAbsent(condition, lineOfCode);

		return lineOfCode;
	}

	public static String getLoggingLevelSASLine (final boolean isDebug, final boolean isEnabled)
	{
		if (isDebug)
		{
			if (isEnabled)
			{
				return generateLoggingLevelSASLine(SAS_LOGGING_OPTS.DEBUG_ENABLE, 
						getLoggingDebugLevelSASOptions());
			} 
			else
			{
				return generateLoggingLevelSASLine(SAS_LOGGING_OPTS.DEBUG_DISABLE, 
						getDisableLoggingSASOptins(getLoggingDebugLevelSASOptions()));
			}
		} 
		else
		{
			if (isEnabled)
			{
				return generateLoggingLevelSASLine(SAS_LOGGING_OPTS.INFO_ENABLE, 
						getLoggingInfoLevelSASOptions());
			} 
			else
			{
				return generateLoggingLevelSASLine(SAS_LOGGING_OPTS.INFO_DISABLE, 
						getDisableLoggingSASOptins(getLoggingInfoLevelSASOptions()));
			}
		}
	}
	
	private static void clearPropertiesMap() {
		mapPropToValue.clear();
	}

	public static void clearLoggingLevelMap() {
		mapSASLoggingOptsToCode.clear();
		SASHelper.clearPropertiesMap();
	}

	// Returns the log lines whose upper-cased text matches the configured error expression.
	public static String [] getLogErrorLines ( final String [] logLines )
	{
		final String strRegExp = getLogErrorExpression();		
		// The pattern is compiled on every call, so a changed property that has been cleared from
		// the cache takes effect at once.
		final Pattern logErrorPattern = Pattern.compile(strRegExp );
		
		String [] out = new String[0];
		if ( logLines == null || logLines.length <= 0 ) 
		{
			logger.debug ( "No log lines passed in to 'getLogErrorLines'." );
			return out;
		}
		
		logger.debug ( "Scanning " + logLines.length + " log lines for errors." );
		final Vector <String> theErrorsFound = new Vector<String>();

		for ( int i = 0; i < logLines.length; i++ )
		{
			final String curLine = logLines [ i ];
			if ( curLine == null ) continue;
			// Lines are upper-cased before matching, so the configured expression should be
			// written in upper case. The original line, not the upper-cased copy, is returned.
			final String upperaseLine = curLine.toUpperCase();
			final Matcher m = logErrorPattern.matcher ( upperaseLine );
			if ( m.find() ) 
			{
				theErrorsFound.add ( curLine );
			}
		}
		
		// The full log is listed only when at least one error line was found.
		if ( theErrorsFound.size() > 0 )
		{
			listLogLines ( logLines );
		}

		final Object [] objArray = theErrorsFound.toArray();
		logger.debug ( "Found " + objArray.length + " error lines in log." );
		out = Arrays.copyOf ( objArray, objArray.length, String[].class );
		return out;
	}
	

	
	/////////////////////////////////////////////////////////////////////////////////
	// Texts that identify a Java virtual machine failure, read once from a system
	// property or the message resources and split on a separator character
	private static String [] _jvmErrorTextValues;
	private static Object _jvmErrorTextReadLock;

	private static String getJVMErrorString ()
	{
		final String failPropVal = System.getProperty( "com.ralnoro.solutions.risk.irm.server.jvmfailuretext" );
		final String tmp = failPropVal == null ? 
				ServerLocaleHelper.getMessage ( "irm.server.error.checkJVMMessage.txt" ) : failPropVal;
		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.info.checkJVMMessageStringValue.fmt.txt", tmp );
		logger.info ( msg );
		
		return tmp;
	}

	private static String getJVMErrorSeparatorString ()
	{
		final String failPropSepVal = System.getProperty( "com.ralnoro.solutions.risk.irm.server.jvmfailuretextsep" );
		final String tmp = failPropSepVal == null ? 
				ServerLocaleHelper.getMessage ( "irm.server.error.checkJVMMessageSeparatorString.txt" ) : failPropSepVal;
		final String msg = ServerLocaleHelper.getFormattedMessage ( "irm.server.info.checkJVMMessageStringSepValue.fmt.txt", tmp );
		logger.info ( msg );
		
		return tmp;
	}
	
	private static String [] getJVMErrorCheckTexts ()
	{
		if ( _jvmErrorTextValues != null ) return _jvmErrorTextValues;
		
		// Double-checked read: the unlocked check at 553 skips the lock once the texts are set,
		// and this second check stops a thread that waited on the lock from parsing them again.
		synchronized ( _jvmErrorTextReadLock )
		{
			if ( _jvmErrorTextValues != null ) return _jvmErrorTextValues;
		
			final String tmp = getJVMErrorString();
			final String sepString = getJVMErrorSeparatorString ();
			// Only the first character of the separator text is used; with no separator text the
			// split falls back to a comma.
			final char sepChar = sepString == null ? ',' : sepString.charAt ( 0 );

			final StringBuffer buf = new StringBuffer ();
			final List <String> list = new ArrayList<String> ();
			// Splits by hand on one character, so regex metacharacters in the separator need no
			// escaping. For "a,,b" with ',' the result is {"a","b"}; the empty piece between the
			// two commas is dropped and only logged.
			for ( int i = 0; i < tmp.length(); i++ )
			{
				final char curChar = tmp.charAt ( i );
				if ( curChar == sepChar )
				{
					final String s = buf.toString ();
					if ( s != null && s.length () > 0 ) 
					{
						list.add ( s );
					}
					else
					{
						logger.debug ( "Separated string is empty!" );
					}
					buf.setLength(0);
				}
				else
				{
					buf.append ( curChar );
				}
			}
			// Keeps the last piece after the final separator; a trailing separator adds no empty
			// entry.
			if ( buf.length () > 0 )
			{
				final String s = buf.toString();
				list.add ( s );
			}

			// Published only once fully built, so the unlocked read at 553 sees either null or the
			// finished array. An empty array is kept too, so the warning below is logged only
			// once.
			_jvmErrorTextValues = list.toArray ( new String [ list.size() ] );
			if ( _jvmErrorTextValues.length <= 0 )
			{
				final String msg = ServerLocaleHelper.getMessage ( "irm.server.warn.checkJVMMessageNoCheck.txt" );
				logger.warn ( msg );
			}
		}
			
		return _jvmErrorTextValues;
	}
	
	/**
	 * These messages are looked up lazily and cached without a lock. A race can only repeat the
	 * same lookup.
	 */
	private static String _secureLibErrorStart;
	private static String getSecureLibStartErrorText ()
	{
		if ( _secureLibErrorStart != null ) return _secureLibErrorStart;
		
		_secureLibErrorStart = ServerLocaleHelper.getMessage( "irm.server.error.SSLLibStartMsg.txt" );
		return _secureLibErrorStart;
	}
	
	private static String _lockedMemErrorStart;
	private static String getLockedMemStartErrorText ()
	{
		if ( _lockedMemErrorStart != null ) return _lockedMemErrorStart;
		
		_lockedMemErrorStart = ServerLocaleHelper.getMessage( "irm.server.error.lockedMemStartMsg.txt" );
		return _lockedMemErrorStart;
	}
	
	private static String _secureLibErrorOther;
	private static String getSecureLibOtherErrorText ()
	{
		if ( _secureLibErrorOther != null ) return _secureLibErrorOther;
		
		_secureLibErrorOther = ServerLocaleHelper.getMessage( "irm.server.error.SSLLibOtherMsg.txt" );
		return _secureLibErrorOther;
	}
	
}
