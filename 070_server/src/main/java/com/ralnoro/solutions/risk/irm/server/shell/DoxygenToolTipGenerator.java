/*
 * Reads a Doxygen XML folder through DoxygenXmlParser, maps the resulting JSON into TaskNode
 * objects, and writes each node's description to a ".tooltip" file under docroot/tooltip. Each
 * file goes into a two-level subfolder derived from an MD5 hash of the node's file name, after
 * that name is escaped the way Doxygen escapes it. main fills the static path fields from the
 * command line, then optionally configures log4j, then runs parse, map, create root folder and
 * write files, in that order. The file-writing methods read the static fields that main sets, so
 * those fields must be set before the methods run.
 */
package com.ralnoro.solutions.risk.irm.server.shell;

import com.ralnoro.solutions.risk.irm.server.shell.api.DoxygenXmlParser;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.type.TypeFactory;

public class DoxygenToolTipGenerator
{

	/**
	 * Each option has a description, a short character and a long name; main reads option values
	 * by their long name.
	 */
	private static final String DESC_HELP				= "print usage";
	private static final char SHORT_OPT_HELP			= 'h';
	private static final String LONG_OPT_HELP			= "help";

	private static final String DESC_XMLROOT			= "source file path of xml folder (index.xml and node xml files are contained in this folder)";
	private static final char SHORT_OPT_XMLROOT			= 's';
	private static final String LONG_OPT_XMLROOT		= "source";

	private static final String DESC_DOCROOT			= "output file path of documentation folder (doc folder under which tooltip folder will be created)";
	private static final char SHORT_OPT_DOCROOT			= 'd';
	private static final String LONG_OPT_DOCROOT		= "docroot";


	private static final String DESC_LOG4JXML			= "fully qualified name of the log4j xml file ";
	private static final char SHORT_OPT_LOG4JXML		= 'l';
	private static final String LONG_OPT_LOG4JXML		= "log4jxml";
	private static final String FOLDER_NAME_TOOLTIP				= "tooltip";
	private static final String FILE_TOOLTIP_EXTENSION			= ".tooltip";


	/**
	 * Set only by main from the parsed command line; _toolTipFolderPath is docroot plus separator
	 * plus "tooltip", and every tooltip file is written below it.
	 */
	private static String _docRootPath;
	private static String _xmlSourcePath;
	private static String _toolTipFolderPath;
	private static String _log4jxmlFileName;


	/**
	 * Method to construct command-line switch & option constants
	 *
	 * @return - the commons-cli Options object
	 */
	@SuppressWarnings({ "static-access" })
	private static Options constructGnuOptions()
	{
		// OptionBuilder collects settings in static state until create() uses them, so each
		// option's calls must come just before its own create(); source and docroot are required,
		// so parse fails if either is missing.
		OptionBuilder.isRequired(true);
		OptionBuilder.hasArg(true);
		OptionBuilder.withLongOpt(LONG_OPT_XMLROOT);
		OptionBuilder.withDescription(DESC_XMLROOT);
		Option xmlRootOption = OptionBuilder.create(SHORT_OPT_XMLROOT);

		OptionBuilder.isRequired(true);
		OptionBuilder.hasArg(true);
		OptionBuilder.withLongOpt(LONG_OPT_DOCROOT);
		OptionBuilder.withDescription(DESC_DOCROOT);
		Option docRootOption = OptionBuilder.create(SHORT_OPT_DOCROOT);


		OptionBuilder.isRequired(false);
		OptionBuilder.hasArg(true);
		OptionBuilder.withLongOpt(LONG_OPT_LOG4JXML);
		OptionBuilder.withDescription(DESC_LOG4JXML);
		Option log4jxmlOption = OptionBuilder.create(SHORT_OPT_LOG4JXML);



		OptionBuilder.isRequired(false);
		OptionBuilder.hasArg(false);
		OptionBuilder.withLongOpt(LONG_OPT_HELP);
		OptionBuilder.withDescription(DESC_HELP);
		Option helpOption = OptionBuilder.create(SHORT_OPT_HELP);



		Options gnuOptions = new Options();
		gnuOptions
				.addOption(xmlRootOption)
				.addOption(docRootOption)
				.addOption(log4jxmlOption)
				.addOption(helpOption)
				;
		return gnuOptions;
	}



	/**
	 * Method to print out command-line options and usage
	 */
	private static void printUsage()
	{
		// Every usage line goes through writeMessageToLogAndOut at info level, so it appears on
		// stdout unless a log4j file name was given.
		String format = "Usage:\n";
		writeMessageToLogAndOut(format,"info");

		format = String.format("-%s, --%s\t\t%s", SHORT_OPT_XMLROOT, LONG_OPT_XMLROOT, DESC_XMLROOT);
		writeMessageToLogAndOut(format,"info");

		format = String.format("-%s, --%s\t\t%s", SHORT_OPT_DOCROOT, LONG_OPT_DOCROOT, DESC_DOCROOT);
		writeMessageToLogAndOut(format,"info");


		format = String.format("-%s, --%s\t\t%s", SHORT_OPT_LOG4JXML, LONG_OPT_LOG4JXML, DESC_LOG4JXML);
		writeMessageToLogAndOut(format,"info");

		format = String.format("-%s, --%s  \t\t%s", SHORT_OPT_HELP, LONG_OPT_HELP, DESC_HELP);
		writeMessageToLogAndOut(format,"info");

		format = "\n\nNote: source (source xml root file path) and docroot (documentation root file path) are required options.";
		writeMessageToLogAndOut(format,"info");
	}



	/**
	 * mkdirs returns false when the folder already exists, so success is judged by the existence
	 * check afterwards and an existing folder is not an error.
	 */
	private static void createFolder(String folderToCreate) throws IOException
	{
		new File(folderToCreate).mkdirs();
		if(!new File(folderToCreate).exists())
		{
			throw new IOException(ServerLocaleHelper.getFormattedMessage("irm.server.error.doxyCreateFolderNotExist.fmt.txt", new Object[] {folderToCreate}));
		}
	}

	/**
	 * Deserializes a JSON array into a List of TaskNode; on failure, logs the cause and throws a
	 * RuntimeException carrying only the localized message, which ends main.
	 */
	private static List<TaskNode> makeTaskNodesFromJsonString(String jsonStringFromXmlParser)
	{
		ObjectMapper objectMapper = new ObjectMapper();
		try
		{
			List<TaskNode> allTaskNodes = objectMapper.readValue(jsonStringFromXmlParser, TypeFactory.collectionType(List.class, TaskNode.class));
			return allTaskNodes;
		}
		catch (JsonParseException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.doxyExceptionJsonMapCreate.txt");
			writeMessageToLogAndOut(msg+"\n"+e,"error");
		   throw new RuntimeException(msg);
		}
		catch (  JsonMappingException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.doxyExceptionJsonMapCreate.txt");
			writeMessageToLogAndOut(msg+"\n"+e,"error");
		   throw new RuntimeException(msg);
		}
		catch (IOException e)
		{
			String msg = ServerLocaleHelper.getMessage("irm.server.error.doxyExceptionJsonMapCreate.txt");
			writeMessageToLogAndOut(msg+"\n"+e,"error");
		   throw new RuntimeException(msg);
		}

	}

	/**
	 * A node gets a tooltip only when it has a non-empty path, a non-empty description and a
	 * derivable hash path; any other node is logged and skipped, and counter counts only files
	 * actually written.
	 */
	private static void createToolTipFilesFromTaskNodes(List<TaskNode> taskNodeList)
	{

		int counter = 0;
		for(TaskNode node : taskNodeList)
		{
			String nodePath = node.getNodePath();
			if ( nodePath!= null && nodePath.length()>=1 )
			{
				String nodeDescriptionText = node.getNodeDescription();
				if ( nodeDescriptionText!= null && nodeDescriptionText.length()>=1 )
				{
					String doxypath = generateDoxygenPath(getFileNameFromNodePath(nodePath));
					if (doxypath != null && doxypath.length()>=1 )
					{
						String fullToolTipPath = _toolTipFolderPath + File.separator + doxypath;
						try
						{
							createFolder(fullToolTipPath);
						}
						catch (IOException e)
						{
							writeMessageToLogAndOut("\t"+ServerLocaleHelper.getFormattedMessage("irm.server.error.doxyNoTipFailedPathGen.fmt.txt", new Object[] {nodePath, fullToolTipPath})
							+" "+e.getMessage(),"error");
							// A folder failure skips this node only; the loop continues with the
							// next one.
							continue;
						}
						// The hash path already ends with a separator, so the trimmed node name is
						// appended directly; a node named " Load " becomes
						// ".../dX/dYZ/Load.tooltip".
						String fullyQualifiedTooltipFileName = fullToolTipPath + node.getNodeName().trim()+ FILE_TOOLTIP_EXTENSION;
						try
						{
							// No encoding is passed, so commons-io writes the description in the
							// platform default charset.
							FileUtils.writeStringToFile(new File(fullyQualifiedTooltipFileName),	nodeDescriptionText	);
						}
						catch (IOException e)
						{
							writeMessageToLogAndOut("\t"+ServerLocaleHelper.getFormattedMessage("irm.server.error.doxyNoTipFailedCreateFile.fmt.txt", new Object[] {nodePath, fullyQualifiedTooltipFileName})
							+" "+e.getMessage(),"error");
							continue;
						}
						++counter;
						writeMessageToLogAndOut("\t"+ServerLocaleHelper.getFormattedMessage("irm.server.info.doxyTipCreated.fmt.txt", new Object[] {counter,fullyQualifiedTooltipFileName}));
					}
					else
					{
						writeMessageToLogAndOut("\t"+ServerLocaleHelper.getFormattedMessage("irm.server.error.doxyNoTipNullEmptyPath.fmt.txt", new Object[] {nodePath}),"error");
					}
				}
				else
				{
					writeMessageToLogAndOut("\t"+ServerLocaleHelper.getFormattedMessage("irm.server.warn.doxyNoTipNullEmptyDesc.fmt.txt", new Object[] {nodePath}),"warn");
				}
			}
			else
			{
				writeMessageToLogAndOut("\t"+ServerLocaleHelper.getFormattedMessage("irm.server.error.doxyNoTipNullEmptyNodePath.fmt.txt", new Object[] {node.getNodeName()}),"error");
			}
		}
	}

	/**
	 * The character class splits on backslash, pipe or slash, so "jobs\\daily/Load.xml" yields the
	 * last token "Load.xml".
	 */
	private static String getFileNameFromNodePath(String jsonNodePath)
	{
		String[] tokens = jsonNodePath.split("[\\\\|/]");
		return tokens[tokens.length-1];
	}


	/**
	 * Returns null when hashing fails; the caller treats null like an empty path and logs an error
	 * for that node.
	 */
	private static String generateDoxygenPath(String fileName)
	{
		try
		{
			String doxygenFileName = getDoxygenFormattedFileName(fileName);
			return getDoxygenPath(doxygenFileName);
		}
		catch (NoSuchAlgorithmException | UnsupportedEncodingException |  IllegalJobFlowDefinitionException  e)
		{
			writeMessageToLogAndOut(ServerLocaleHelper.getFormattedMessage("irm.server.error.doxyPathGenerationError.fmt.txt", new Object[] {fileName})+"\n"+e,"error");
			return null;
		}
	}

	public static String getDoxygenFormattedFileName(String fileName)
	{
		// Underscores are doubled before dots become "_8", so the underscore added by "_8" is not
		// doubled again; "my_job.xml" becomes "my__job.xml" and then "my__job_8xml".
		return fileName.replaceAll("_", "__").replaceAll("\\.", "_8");
	}

	private static String getDoxygenPath( String doxygenFormmatedFileName) throws
		NoSuchAlgorithmException, UnsupportedEncodingException
	{
		// Hashes the UTF-8 bytes of the escaped name with MD5.
		MessageDigest messageDigest = MessageDigest.getInstance("MD5");
		byte[] encoded_byte_array = doxygenFormmatedFileName.getBytes("UTF8");
		messageDigest.update(encoded_byte_array, 0, encoded_byte_array.length);
		// BigInteger with signum 1 keeps the value positive, and toString(16) drops leading zeros,
		// so the hex string can be shorter than 32 characters; this is why the length is checked.
		String hash = new BigInteger(1, messageDigest.digest()).toString(16).toString();
		if ( hash.length() < 3 )
		{
			writeMessageToLogAndOut("\t"+ServerLocaleHelper.getFormattedMessage("irm.server.error.doxyMd5Lt3.fmt.txt", new Object[] {doxygenFormmatedFileName} ),"error");
			return null;
		}
		// Only the last three hex digits are used: for a hash ending in "a3f" the result is "da" +
		// separator + "d3f" + separator.
		int first_path_index = hash.length() - 3;
		int second_path_index = hash.length() - 2;
		String path = "d" +hash.substring(first_path_index, second_path_index) +	File.separator + "d" + hash.substring(second_path_index)	+ File.separator;
		return path;
	}



	/**
	 * Write formatted message to log and console
	 * @param message
	 */
	private static void writeMessageToLogAndOut(String message)
	{
		writeMessageToLogAndOut(message,"info");
	}




	/**
	 * Write formatted message to log and console
	 * @param message
	 * @param level - default is info
	 */
	private static void writeMessageToLogAndOut(String message, String level)
	{
		// Routing depends only on a log4j file name having been given, not on that file existing;
		// without a name, every message goes to stdout whatever its level.
		if (_log4jxmlFileName!= null && logger!=null)
		{
			// An unrecognized level string is logged at info.
			if      (level.equalsIgnoreCase("info"))	logger.info(message);
			else if (level.equalsIgnoreCase("error"))	logger.error(message);
			else if (level.equalsIgnoreCase("warn"))	logger.warn(message);
			else if (level.equalsIgnoreCase("debug"))	logger.debug(message);
			else logger.info(message);
		}
		else
		{
			System.out.println(message);
		}
	}

	/**
	 * Initialized during class initialization, before main runs, so writeMessageToLogAndOut can
	 * use it from main's first line.
	 */
	static final Logger logger = Logger.getLogger(DoxygenToolTipGenerator.class);
	/**
	 * Entry point; runs the whole generation once and relies on the static fields being filled
	 * here before any tooltip is written.
	 */
	public static void main(String[] args)
	{
		writeMessageToLogAndOut("Starting Tooltip Generator ...");
		CommandLineParser cmdParser = new GnuParser();
		_docRootPath = null;
		_xmlSourcePath=null;
		try
		{
			// parse throws ParseException for a missing required option or an unknown switch.
			CommandLine cmdLine = cmdParser.parse(constructGnuOptions(), args);

			if (cmdLine.hasOption(LONG_OPT_XMLROOT)) _xmlSourcePath = cmdLine.getOptionValue(LONG_OPT_XMLROOT);
			if (cmdLine.hasOption(LONG_OPT_DOCROOT))
			{
				_docRootPath = cmdLine.getOptionValue(LONG_OPT_DOCROOT);
				_toolTipFolderPath = _docRootPath+File.separator+FOLDER_NAME_TOOLTIP;
			}
			if( cmdLine.hasOption(LONG_OPT_LOG4JXML) ) _log4jxmlFileName = cmdLine.getOptionValue(LONG_OPT_LOG4JXML);
			// Help is checked only after a successful parse, so "-h" given alone fails the
			// required-option check and reaches usage through the catch block instead; both paths
			// exit with status 0.
			if (cmdLine.hasOption(LONG_OPT_HELP))
			{
				printUsage();
				System.exit(0);
			}

		}
		catch (ParseException e)
		{
			// The parse error's stack trace is printed before the usage text.
			e.printStackTrace();
			printUsage();
			System.exit(0);
		}


		/**
		 * Step 0: Configure log4j, if log4j file is present
		 */
		if (_log4jxmlFileName!=null)
		{
			// log4j is configured only if the named file exists; if it does not, messages still go
			// to the logger because routing checks only the name.
			if(new File(_log4jxmlFileName).exists())
			{
				DOMConfigurator.configure(_log4jxmlFileName);
			}
		}

		/**
		 * Step 1: Call DoxygenXmlParser and get JSON output
		 */
		writeMessageToLogAndOut("Getting JSON string output from DoxygenXmlParser...");
		DoxygenXmlParser xmlParser = DoxygenXmlParser.getInstance();
		// Produces the JSON text for all nodes found in the source XML folder; this is the only
		// input to the steps that follow.
		String taskNodeJsonString = xmlParser.generateJsonApiFromXML(_xmlSourcePath);
		writeMessageToLogAndOut("Getting JSON string otuput from DoxygenXmlParser is done!");

		/**
		 * Step 2: Parse from JSON to TaskNode list
		 */
		writeMessageToLogAndOut("Generating Tooltip Files...");
		List<TaskNode> taskNodesList =makeTaskNodesFromJsonString(taskNodeJsonString);
		/**
		 * Step 3: Create a tooltip file for each node with path and description
		 */
		try
		{
			// The tooltip root is created before any per-node subfolder; a failure here becomes a
			// RuntimeException and no tooltip file is written.
			createFolder(_toolTipFolderPath);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e.getMessage());
		}
		// Per-node failures are logged inside this call and do not stop the run, so the completion
		// messages print even if some tooltips were skipped.
		createToolTipFilesFromTaskNodes(taskNodesList);
		writeMessageToLogAndOut("Generating Tooltip Files is done!");
		writeMessageToLogAndOut("Tooltip Generation is done!");
	}
}
