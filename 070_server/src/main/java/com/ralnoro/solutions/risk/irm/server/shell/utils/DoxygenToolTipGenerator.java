package com.ralnoro.solutions.risk.irm.server.shell.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.solutions.risk.irm.server.shell.IllegalJobFlowDefinitionException;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility that generates tooltip files against the doxygen javascript hash
 * directory scheme from the source ".code" folder, the documentation root path,
 * and a path to the Doxygen index.xml file. Example: If the source ".code"
 * folder is "code" and the index.xml file is "code/xml/index.xml" and the
 * documentation root folder path is "/somePath/doc", then running the script
 * will create code snippet tool-tip files in a folder "/somePath/doc/tooltip",
 * with file names generated using the MD5 hash scheme, under which code nodes
 * will be matched to the related path identified in index.xml
 * 
 */
public class DoxygenToolTipGenerator {

	// Usage Related Constants

	/**
	 * <p>
	 * <b>DESC_HELP</b> contains the description for the usage Option: -h,
	 * --help.
	 * </p>
	 * 
	 */
	protected static final String DESC_HELP = "print usage";

	/**
	 * <p>
	 * <b>SHORT_OPT_HELP</b> is the identifier for the short option of the
	 * usage.
	 * </p>
	 * 
	 */
	protected static final char SHORT_OPT_HELP = 'h';

	/**
	 * <p>
	 * <b>LONG_OPT_HELP</b> is the identifier for the long option of the usage.
	 * </p>
	 * 
	 */
	protected static final String LONG_OPT_HELP = "help";

	/**
	 * <p>
	 * <b>DESC_XMLROOT</b> contains the description for the path to
	 * the XML root folder. Example: If the source ".code" is "code" and the
	 * index.xml file is "code/xml/index.xml", then this path should point to
	 * "code/xml"
	 * </p>
	 * 
	 */
	protected static final String DESC_XMLROOT = "source file path of xml folder"
			+ " (index.xml and node xml files are contained in this folder)";

	/**
	 * <p>
	 * <b>SHORT_OPT_XMLROOT</b> is the identifier for the short option of XML
	 * root path.
	 * </p>
	 * 
	 */
	protected static final char SHORT_OPT_XMLROOT = 's';

	/**
	 * <p>
	 * <b>LONG_OPT_XMLROOT</b> is the identifier for the long option of XML root
	 * path.
	 * </p>
	 * 
	 */
	protected static final String LONG_OPT_XMLROOT = "source";

	/**
	 * <p>
	 * The <b>DESC_DOCROOT</b> string describes the documentation root path.
	 * </p>
	 * 
	 */
	protected static final String DESC_DOCROOT = "output file path of documentation folder"
			+ " (doc folder under which tooltip folder will be created)";

	/**
	 * <p>
	 * The <b>SHORT_OPT_DOCROOT</b> will be used to reference the documentation
	 * root path.
	 * </p>
	 * 
	 */
	protected static final char SHORT_OPT_DOCROOT = 'd';

	/**
	 * <p>
	 * The <b>LONG_OPT_DOCROOT</b> will be the long identifier for the
	 * documentation root path.
	 * </p>
	 * 
	 */
	protected static final String LONG_OPT_DOCROOT = "docroot";

	/**
	 * <p>
	 * The <b>DESC_LOG4JXML</b> string describes the fully qualified name of
	 * the log4j XML file
	 * </p>
	 * 
	 */
	protected static final String DESC_LOG4JXML = "fully qualified name of the log4j xml file ";

	/**
	 * <p>
	 * The <b>SHORT_OPT_LOG4JXML</b> will be used to reference the log4j file
	 * option.
	 * </p>
	 * 
	 */
	protected static final char SHORT_OPT_LOG4JXML = 'l';

	/**
	 * <p>
	 * The <b>LONG_OPT_LOG4JXML</b> will be the long identifier for the
	 * log4j configuration file option.
	 * </p>
	 * 
	 */
	protected static final String LONG_OPT_LOG4JXML = "log4jxml";

	// File structure related constants.

	public static final String FOLDER_NAME_TOOLTIP = "tooltip";

	/**
	 * Appended to the trimmed node name to form each tooltip file name.
	 */
	protected static final String FILE_TOOLTIP_EXTENSION = ".tooltip";

	/**
	 * <p>
	 * The <b>docRootPath</b> string is the local variable to represent the
	 * documentation root path provided through a command line option.
	 * </p>
	 * 
	 */
	protected String _docRootPath;

	/**
	 * <p>
	 * The <b>xmlSourcePath</b> string is the local variable to represent the
	 * source path (root directory of the xml source tree being processed)
	 * provided through a command line option.
	 * </p>
	 * 
	 */
	protected String _xmlSourcePath;

	/**
	 * <p>
	 * The <b>toolTipFolderPath</b> string is the local variable to represent
	 * the full path of the tool tip folder under which the tooltip files will
	 * be created.
	 * </p>
	 * 
	 */
	protected String _toolTipFolderPath;

	/**
	 * <p>
	 * The <b>log4jxmlFileName</b> string is the local variable to represent the
	 * fully qualified name of the log4j XML file provided through a command
	 * line option.
	 * </p>
	 * 
	 */
	protected String _log4jxmlFileName;

	/**
	 * log4j Log4j logging interface.
	 */
	final static Logger logger = LogManager.getLogger(DoxygenToolTipGenerator.class);

	/**
	 * <p>
	 * Gnu Options Constructor: specify the options. The nested
	 * <code>OptionBuilder</code> class creates options with the GNU/POSIX style
	 * option format.
	 * </p>
	 * 
	 * 
	 * @return constructed options
	 */
	protected Options constructGnuOptions() {

		/*
		 * Make xmlRoot option
		 */

		// Set "isRequired" to true, since the option is required.
		OptionBuilder.isRequired(true);
		// Set "hasArg" to true. The option has one required argument.
		OptionBuilder.hasArg(true);
		// Set the long identifier for the option.
		OptionBuilder.withLongOpt(LONG_OPT_XMLROOT);
		// Set a description for the option.
		OptionBuilder.withDescription(DESC_XMLROOT);

		// OptionBuilder keeps static state between calls, so each option's settings must be fully
		// set right before its create() call.
		Option xmlRootOption = OptionBuilder.create(SHORT_OPT_XMLROOT);

		/*
		 * Make docRoot option
		 */

		// Set "isRequired" to true, since the option is required.
		OptionBuilder.isRequired(true);
		// Set "hasArg" to true. The option has one required argument.
		OptionBuilder.hasArg(true);
		// Set the long identifier for the option.
		OptionBuilder.withLongOpt(LONG_OPT_DOCROOT);
		// Set a description for the option.
		OptionBuilder.withDescription(DESC_DOCROOT);

		Option docRootOption = OptionBuilder.create(SHORT_OPT_DOCROOT);

		/*
		 * Make log4jxml option
		 */

		// Set "isRequired" to false, since the option is not required.
		OptionBuilder.isRequired(false);
		// Set "hasArg" to true. The option may/has one argument.
		OptionBuilder.hasArg(true);
		// Set the long identifier for the option.
		OptionBuilder.withLongOpt(LONG_OPT_LOG4JXML);
		// Set a description for the option.
		OptionBuilder.withDescription(DESC_LOG4JXML);

		Option log4jxmlOption = OptionBuilder.create(SHORT_OPT_LOG4JXML);

		/*
		 * Make usage option.
		 */

		// Set "isRequired" to false, since the option is not required.
		OptionBuilder.isRequired(false);
		// Set "hasArg" to false. The option does NOT have an argument.
		OptionBuilder.hasArg(false);
		// Set the long identifier for the option.
		OptionBuilder.withLongOpt(LONG_OPT_HELP);
		// Set a description for the option.
		OptionBuilder.withDescription(DESC_HELP);

		Option helpOption = OptionBuilder.create(SHORT_OPT_HELP);

		/*
		 * Add all of the Options to a <code>Options</code> object.
		 */
		Options gnuOptions = new Options();
		// Option order here does not affect parsing; the required flags decide which arguments
		// must be present.
		gnuOptions.addOption(xmlRootOption).addOption(docRootOption)
				.addOption(log4jxmlOption).addOption(helpOption);

		return gnuOptions;
	}

	/**
	 * <p>printUsage.</p>
	 *
	 */
	protected void printUsage() {
		writeMessageToLogAndOut("Usage:\n", "info");
		writeMessageToLogAndOut("-" + SHORT_OPT_XMLROOT + ", --"
				+ LONG_OPT_XMLROOT + "\t\t" + DESC_XMLROOT, "info");
		writeMessageToLogAndOut("-" + SHORT_OPT_DOCROOT + ", --"
				+ LONG_OPT_DOCROOT + "\t\t" + DESC_DOCROOT, "info");
		writeMessageToLogAndOut("-" + SHORT_OPT_LOG4JXML + ", --"
				+ LONG_OPT_LOG4JXML + "\t\t" + DESC_LOG4JXML, "info");
		writeMessageToLogAndOut("-" + SHORT_OPT_HELP + ", --" + LONG_OPT_HELP
				+ "  \t\t" + DESC_HELP, "info");
		writeMessageToLogAndOut(
				"\n\nNote: source (source xml root file path) and docroot (documentation root file path)"
						+ " are required options.", "info");
	}

	/**
	 * <p>
	 * createFolder.
	 * </p>
	 * 
	 * @param folderToCreate
	 *            a {@link java.lang.String} object.
	 * @throws IOException
	 *             if any.
	 */
	protected void createFolder(String folderToCreate) throws IOException {

		// mkdirs returns false when the folder already exists, so success is judged by exists()
		// afterwards instead.
		new File(folderToCreate).mkdirs();
		if (!new File(folderToCreate).exists()) {
			throw new IOException(ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.doxyCreateFolderNotExist.fmt.txt",
					new Object[] { folderToCreate }));
		}
	}

	/**
	 * <p>
	 * makeTaskNodesFromJsonString.
	 * </p>
	 * 
	 * @param jsonStringFromXmlParser
	 *            a {@link java.lang.String} object.
	 * @return a {@link java.util.List} object.
	 */
	protected List<TaskNode> makeTaskNodesFromJsonString(
			String jsonStringFromXmlParser) {
		// Expects a JSON array of TaskNode objects; any parse or mapping failure is logged and
		// rethrown unchecked with only the localized message.
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			List<TaskNode> allTaskNodes = objectMapper.readValue(
					jsonStringFromXmlParser, objectMapper.getTypeFactory()
							.constructCollectionType(List.class, TaskNode.class));

			return allTaskNodes;

		} catch (JsonParseException e) {
			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.doxyExceptionJsonMapCreate.txt");
			writeMessageToLogAndOut(msg + "\n" + e, "error");
			throw new RuntimeException(msg);
		} catch (JsonMappingException e) {
			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.doxyExceptionJsonMapCreate.txt");
			writeMessageToLogAndOut(msg + "\n" + e, "error");
			throw new RuntimeException(msg);
		} catch (IOException e) {
			String msg = ServerLocaleHelper
					.getMessage("irm.server.error.doxyExceptionJsonMapCreate.txt");
			writeMessageToLogAndOut(msg + "\n" + e, "error");
			throw new RuntimeException(msg);
		}
	}

	/**
	 * <p>
	 * createToolTipFilesFromTaskNodes.
	 * </p>
	 * 
	 * @param taskNodeList
	 *            a {@link java.util.List} object.
	 */
	protected void createToolTipFilesFromTaskNodes(List<TaskNode> taskNodeList) {
		// Counts only tooltips actually written; skipped or failed nodes do not advance it.
		int counter = 0;
		for (TaskNode node : taskNodeList) {
			String nodePath = node.getNodePath();
			// Nodes with no path, or no description, get no file; the else branches log them and
			// move on.
			if (nodePath != null && nodePath.length() >= 1) {
				String nodeDescriptionText = node.getNodeDescription();
				if (nodeDescriptionText != null
						&& nodeDescriptionText.length() >= 1) {
					// Only the last path segment feeds the hash, so same-named files in different
					// folders map to the same tooltip directory.
					String doxypath = generateDoxygenPath(getFileNameFromNodePath(nodePath));
					if (doxypath != null && doxypath.length() >= 1) {
						// doxypath ends with a separator, so the file name below can be appended
						// directly.
						String fullToolTipPath = _toolTipFolderPath
								+ File.separator + doxypath;
						try {
							createFolder(fullToolTipPath);
						} catch (IOException e1) {
							writeMessageToLogAndOut(
									"\t"
											+ ServerLocaleHelper
													.getFormattedMessage(
															"irm.server.error.doxyNoTipFailedPathGen.fmt.txt",
															new Object[] { nodePath,
															fullToolTipPath })
											+ " " + e1.getMessage(), "error");
							// A folder failure skips only this node; the rest of the list is still
							// processed.
							continue;
						}
						String fullyQualifiedTooltipFileName = fullToolTipPath
								+ node.getNodeName().trim() + FILE_TOOLTIP_EXTENSION;

						// write to tool tip file
						try {
							FileUtils.writeStringToFile(new File(
									fullyQualifiedTooltipFileName),
									nodeDescriptionText);
						} catch (IOException e) {
							writeMessageToLogAndOut(
									"\t"
											+ ServerLocaleHelper
													.getFormattedMessage(
															"irm.server.error.doxyNoTipFailedCreateFile.fmt.txt",
															new Object[] { nodePath,
															fullyQualifiedTooltipFileName })
											+ " " + e.getMessage(), "error");
							continue;
						}
						
						counter++;
						writeMessageToLogAndOut("\t"
								+ ServerLocaleHelper.getFormattedMessage(
										"irm.server.info.doxyTipCreated.fmt.txt",
										new Object[] { Integer.valueOf(counter),
										fullyQualifiedTooltipFileName }));
					} else {
						writeMessageToLogAndOut(
								"\t"
										+ ServerLocaleHelper
												.getFormattedMessage(
														"irm.server.error.doxyNoTipNullEmptyPath.fmt.txt",
														new Object[] { nodePath }), "error");
					}
				} else {
					writeMessageToLogAndOut(
							"\t"
									+ ServerLocaleHelper.getFormattedMessage(
											"irm.server.warn.doxyNoTipNullEmptyDesc.fmt.txt",
											new Object[] { nodePath }), "warn");
				}
			} else {
				writeMessageToLogAndOut(
						"\t"
								+ ServerLocaleHelper
										.getFormattedMessage(
												"irm.server.error.doxyNoTipNullEmptyNodePath.fmt.txt",
												new Object[] { node.getNodeName() }), "error");
			}
		}
	}

	/**
	 * Splits on backslash, slash or '|', since the character class also holds '|'. For
	 * "src/a/b.sas" it returns "b.sas".
	 */
	protected String getFileNameFromNodePath(String jsonNodePath){
		String[] tokens = jsonNodePath.split("[\\\\|/]");
		return tokens[tokens.length-1];
	}
	
	/**
	 * <p>
	 * generateDoxygenPath.
	 * </p>
	 * 
	 * @param fileName
	 *            a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 */
	protected String generateDoxygenPath(String fileName) {
		// Any hashing failure yields null, which the caller treats as an empty path and logs.
		try {
			String doxygenFileName = getDoxygenFormattedFileName(fileName);
			return getDoxygenPath(doxygenFileName);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException
				| IllegalJobFlowDefinitionException e) {
			writeMessageToLogAndOut(
					ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.doxyPathGenerationError.fmt.txt",
							new Object[] { fileName }) + "\n" + e, "error");
			return null;
		}

	}

	/**
	 * <p>
	 * getDoxygenFormattedFileName.
	 * </p>
	 * 
	 * @param fileName
	 *            a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 */
	protected String getDoxygenFormattedFileName(String fileName) {
		// Doubles underscores first so the "_8" inserted for dots is not doubled again, e.g.
		// "my_file.sas" becomes "my__file_8sas".
		return fileName.replaceAll("_", "__").replaceAll("\\.", "_8");
	}

	/**
	 * <p>
	 * getDoxygenPath.
	 * </p>
	 * 
	 * @param doxygenFormmatedFileName
	 *            a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 * @throws java.security.NoSuchAlgorithmException
	 *             if any.
	 * @throws java.io.UnsupportedEncodingException
	 *             if any.
	 */
	protected String getDoxygenPath(String doxygenFormmatedFileName)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		String hash;
		hash = ShellUtilHelper.computeMd5HashInUTF8(doxygenFormmatedFileName);
		if (hash.length() < 3) {
			writeMessageToLogAndOut("\t"
					+ ServerLocaleHelper.getFormattedMessage(
							"irm.server.error.doxyMd5Lt3.fmt.txt",
							new Object[] { doxygenFormmatedFileName }), "error");
			return null;
		}

		// Uses the last three hex digits: the first of them names the outer folder, the last two
		// the inner one.
		int first_path_index = hash.length() - 3;
		int second_path_index = hash.length() - 2;

		// For a hash ending in "a3f" this gives "da/d3f/" with the platform separator.
		String path = "d" + hash.substring(first_path_index, second_path_index)
				+ File.separator + "d" + hash.substring(second_path_index)
				+ File.separator;
		return path;
	}

	/**
	 * <p>writeMessageToLogAndOut.</p>
	 *
	 * @param message a {@link java.lang.String} object.
	 */
	protected void writeMessageToLogAndOut(String message) {
		writeMessageToLogAndOut(message, "info");
	}

	/**
	 * <p>writeMessageToLogAndOut.</p>
	 *
	 * @param message a {@link java.lang.String} object.
	 * @param level a {@link java.lang.String} object.
	 */
	protected void writeMessageToLogAndOut(String message, String level) {
		// Logger output is used only when a log4j file name was set; otherwise messages go to
		// standard output.
		if (_log4jxmlFileName != null && logger != null) {
			if (level.equalsIgnoreCase("info")) {
				logger.info(message);
			} else if (level.equalsIgnoreCase("error")) {
				logger.error(message);
			} else if (level.equalsIgnoreCase("warn")) {
				logger.warn(message);
			} else if (level.equalsIgnoreCase("debug")) {
				logger.debug(message);
			} else {
				logger.info(message);
			}
		} else {
			System.out.println(message);
		}
	}

}
