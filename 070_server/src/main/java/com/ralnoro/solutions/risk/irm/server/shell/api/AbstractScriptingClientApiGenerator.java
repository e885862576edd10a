/*
 * Builds a scripting client API package on disk from a JSON array of task nodes.
 * generateApiPackage wipes the destination folder, parses the JSON, lets the subclass filter the
 * nodes, and groups nodes of task source types by their slash-separated package. Each group then
 * goes to one module file whose writer and extension the subclass supplies. Nodes in an on_delete
 * package category are only checked, never written, and a non-null invalidTaskNodeMsg is logged
 * and saved to invalid_task_nodes.log at the end. The static helpers describe the -s, -d, -f and
 * -h command-line switches.
 */
package com.ralnoro.solutions.risk.irm.server.shell.api;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.model.TaskNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractScriptingClientApiGenerator implements IScriptingClientApiGenerator {

	protected static final String DESC_HELP = "print usage";
	protected static final String DESC_DEST = "destination file path of scripting client API package";
	protected static final String DESC_SOURCE = "source Doxygen XML file path of task node";
	protected static final String DESC_FA_ID = "federated area ID";

	protected static final char SHORT_OPT_HELP = 'h';
	protected static final String LONG_OPT_HELP = "help";

	protected static final char SHORT_OPT_DEST = 'd';
	protected static final String LONG_OPT_DEST = "dest";

	protected static final char SHORT_OPT_SOURCE = 's';
	protected static final String LONG_OPT_SOURCE = "source";

	protected static final char SHORT_OPT_FA_ID = 'f';
	protected static final String LONG_OPT_FA_ID = "fa-id";

	protected static final String FILE_PATH_SEPARATOR = "/";

	protected static String sourcePath = null;
	protected static String destApiPath = null;
	protected static String faId = "z";

	/**
	 * Rebuilt on every generateApiPackage call. It maps each node package to its nodes in input
	 * order.
	 */
	protected Map<String, List<TaskNode>> taskNodeMap = null;
	/**
	 * Created once in the constructor and never cleared, so paths from earlier generateApiPackage
	 * calls on the same instance remain in it.
	 */
	protected Set<String> setOfModuleRelativeFilePath = null;
	/**
	 * Stays null unless a subclass appends to it; while it is null, no invalid-node log is
	 * written.
	 */
	protected StringBuffer invalidTaskNodeMsg = null;
	protected String apiPackageAbsoluteFilePath = null;

	private String taskNodeJsonString = null;
	private ObjectMapper objectMapper = null;
	protected Logger logger = null;

	protected abstract void writeTaskNodeListToFile(String filePath, List<TaskNode> taskNodeList);

	protected abstract List<TaskNode> filterOutTaskNode(List<TaskNode> taskNodeList);

	protected abstract String getApiFileExtension();

	public AbstractScriptingClientApiGenerator(String taskNodeJsonString, Logger logger) {
		this.taskNodeJsonString = taskNodeJsonString;
		this.logger = logger;
		objectMapper = new ObjectMapper();
		setOfModuleRelativeFilePath = new HashSet<>();
	}

	public AbstractScriptingClientApiGenerator(String taskNodeJsonString) {
		this(taskNodeJsonString, LogManager.getLogger(AbstractScriptingClientApiGenerator.class));
	}

	@Override
	public void generateApiPackage(String apiPackageFilePath) {
		try {
			apiPackageAbsoluteFilePath = apiPackageFilePath;

			// schedule invalid_task_nodes.log for deletion on JVM exit
			String invalidTaskNodesLogFilePath = apiPackageFilePath + "/" + "invalid_task_nodes.log";
			File invalidTaskNodesLogFile = new File(invalidTaskNodesLogFilePath);
			// Registered before the folder is wiped and rewritten, so any log written later lasts
			// only until the JVM exits.
			invalidTaskNodesLogFile.deleteOnExit();

			// clean up the destination folder
			File apiPkgAbsFileDir = new File(apiPackageAbsoluteFilePath);
			// Removes the destination directory itself as well as its contents;
			// generateApiPackageForNodePackage recreates the folders it needs with mkdirs.
			if (apiPkgAbsFileDir.isDirectory())
				deleteFile(apiPkgAbsFileDir);

			List<TaskNode> taskNodeList = filterOutTaskNode(parseIntoTaskNodeArray());

			taskNodeMap = new HashMap<>();

			for (TaskNode taskNode : taskNodeList) {
				// Nodes whose type is not in the task source type list are skipped without any
				// message.
				if (JobFlowTaskImmutable.TASK_SOURCE_TYPE_ARRAY.contains(taskNode.getNodeType())) {
					String nodePackage = taskNode.getNodePackage();
					// One node with a null or empty package aborts the whole generation, after the
					// destination has already been deleted.
					if (null == nodePackage || nodePackage.length() == 0) {
						throw new IllegalTaskNodeException(
								"Illegal node package is found in task: " + taskNode.getNodeName());
					}

					// on_delete nodes must pass the check but are never added to a module file.
					if (isOnDeleteNodePackage(nodePackage)) {
						verifyOnDeleteNodePackage(taskNode);
						continue;
					}

					List<TaskNode> taskNodeSet = taskNodeMap.get(nodePackage);
					if (null == taskNodeSet) {
						taskNodeSet = new LinkedList<TaskNode>();
						taskNodeMap.put(nodePackage, taskNodeSet);
					}
					taskNodeSet.add(taskNode);
				}
			}

			// HashMap iteration order is unspecified, so module files are written in no fixed
			// order.
			for (String nodePackage : taskNodeMap.keySet()) {
				generateApiPackageForNodePackage(nodePackage, taskNodeMap.get(nodePackage));
			}

			if (null != invalidTaskNodeMsg) {
				logger.warn(
						"The following list of task nodes are ignored in task API generation due to the violation of SAS name rule: "
								+ invalidTaskNodeMsg.toString());
				// Passing false overwrites any earlier log rather than appending to it.
				FileOutputStream fosInvalidMacroNames = new FileOutputStream(invalidTaskNodesLogFilePath, false);
				Writer invalidMacroNamesWriter = new OutputStreamWriter(fosInvalidMacroNames, "UTF8");
				invalidMacroNamesWriter.write(invalidTaskNodeMsg.toString());
				invalidMacroNamesWriter.close();
			}
		} catch (Exception e) {
			logger.error(e.getMessage());
			e.printStackTrace();
			throw new IllegalTaskNodeException(e.getMessage());
		}

	}

	/**
	 * Passes only when all four arrays are empty; any input or output throws.
	 */
	private void verifyOnDeleteNodePackage(TaskNode taskNode) {
		if (0 == taskNode.getInputFolderArray().size() + taskNode.getInputTableArray().size()
				&& 0 == taskNode.getOutputFolderArray().size() + taskNode.getOutputTableArray().size())
			return;
		else
			throw new RuntimeException("Invalid on_delete task node " + taskNode.getNodeName()
					+ ". Expect no input or output in on_delete task node.");
	}

	/**
	 * Example: "a/b/on_delete/x" splits into four parts and part 2 is "on_delete", so this returns
	 * true. "a/on_delete" has only two parts and returns false.
	 */
	private boolean isOnDeleteNodePackage(String nodePackage) {
		String[] splitStrings = nodePackage.split(FILE_PATH_SEPARATOR);
		if (splitStrings.length < 3)
			return false;
		String category = splitStrings[2];
		return category.equals("on_delete");
	}

	/**
	 * Depth-first, so children are deleted before their directory. If one delete fails, it throws
	 * and leaves the tree partly deleted.
	 */
	protected void deleteFile(File f) {
		if (f.isDirectory()) {
			for (File c : f.listFiles())
				deleteFile(c);
		}
		if (!f.delete())
			throw new RuntimeException("Failed to delete file: " + f.toString());
	}

	/**
	 * Jackson reads the stored string as a List of TaskNode using a constructed collection type.
	 */
	protected List<TaskNode> parseIntoTaskNodeArray()
			throws JsonParseException, JsonMappingException, IOException {

		return objectMapper.readValue(taskNodeJsonString,
				objectMapper.getTypeFactory().constructCollectionType(List.class, TaskNode.class));
	}

	/**
	 * Example: package "core/risk" gives the relative path "core/risk/risk" plus the extension,
	 * under apiPackageAbsoluteFilePath. A one-segment package such as "core" throws, and so does
	 * "core/", because split drops trailing empty strings.
	 */
	protected void generateApiPackageForNodePackage(String nodePackage, List<TaskNode> taskNodeList) {
		String[] nodePackageArray = nodePackage.split(FILE_PATH_SEPARATOR);
		if (nodePackageArray.length < 2) {
			throw new IllegalTaskNodeException("Illegal node package is found - " + nodePackage);
		}

		StringBuffer moduleRelativeFilePath = new StringBuffer();
		moduleRelativeFilePath.append(nodePackage);
		moduleRelativeFilePath.append(FILE_PATH_SEPARATOR);
		moduleRelativeFilePath.append(nodePackageArray[nodePackageArray.length - 1]);
		moduleRelativeFilePath.append(getApiFileExtension());

		// collect all module relative paths
		setOfModuleRelativeFilePath.add(moduleRelativeFilePath.toString());

		String absoluateModuleFilePath = apiPackageAbsoluteFilePath + FILE_PATH_SEPARATOR
				+ moduleRelativeFilePath.toString();

		File file = new File(absoluateModuleFilePath);
		// Needed because the destination tree was deleted at the start of generateApiPackage.
		file.getParentFile().mkdirs();

		writeTaskNodeListToFile(absoluateModuleFilePath, taskNodeList);
	}

	/**
	 * Lists the four switches built by constructGnuOptions.
	 */
	protected static void printUsage() {

		System.out.println("Usage:\n");
		System.out.println("-s, --source\t\t" + DESC_SOURCE);
		System.out.println("-d, --dest  \t\t" + DESC_DEST);
		System.out.println("-f, --fa-id \t\t" + DESC_FA_ID);
		System.out.println("-h, --help  \t\t" + DESC_HELP);
		System.out.println("\n\nNote: source and dest are required options.");

	}

	/**
	 * OptionBuilder keeps its settings in static state that create resets, so each option must be
	 * built in one complete chain. Only source and dest are marked required.
	 */
	@SuppressWarnings("static-access")
	protected static Options constructGnuOptions() {
		final Option sourceOption = OptionBuilder.isRequired(true).hasArg(true).withLongOpt(LONG_OPT_SOURCE)
				.withDescription(DESC_SOURCE).create(SHORT_OPT_SOURCE);

		final Option destOption = OptionBuilder.isRequired(true).hasArg(true).withLongOpt(LONG_OPT_DEST)
				.withDescription(DESC_DEST).create(SHORT_OPT_DEST);

		final Option faIdOption = OptionBuilder.isRequired(false).hasArg(true).withLongOpt(LONG_OPT_FA_ID)
				.withDescription(DESC_FA_ID).create(SHORT_OPT_FA_ID);

		final Option helpOption = OptionBuilder.isRequired(false).hasArg(false).withLongOpt(LONG_OPT_HELP)
				.withDescription(DESC_HELP).create(SHORT_OPT_HELP);

		Options gnuOptions = new Options();
		gnuOptions.addOption(sourceOption).addOption(destOption).addOption(faIdOption).addOption(helpOption);

		return gnuOptions;
	}
}
