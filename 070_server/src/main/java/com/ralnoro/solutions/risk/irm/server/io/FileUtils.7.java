package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.AntPatternMatcher;
import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteTaskConstants;
import com.ralnoro.solutions.risk.irm.server.taskexec.ConnectionHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.MacroValidationInfo;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeMacroValidationLink;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeValidationInfo;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeValidationMessage;
import com.ralnoro.solutions.risk.irm.server.taskexec.SourceCodeAnalysisManager;
import com.ralnoro.solutions.risk.irm.server.taskexec.SourceValidationInfo;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.PatternSet;

/**
 * Finds files by Ant patterns over local, cached or remote I/O, and keeps nodes, macros, their
 * links and validation messages of a federated area in step with the source files.
 */
public class FileUtils {

	private static final Logger logger = LogManager.getLogger(FileUtils.class);

	/**
	 * Ant file scanner to locate files or directories matching a particular pattern.
	 * 
	 * @param rootPathIn full path of the root directory to look for the path.
	 * @param antPatternsArray array of ant patterns to test the file or directory against.
	 * @param findFilesOrDirs when true it finds files, when false it finds directories.
	 * @return array of paths of files or directories matching one the patterns under the given root path parameter.
	 * @throws IllegalArgumentException if rootPathIn is null
	 */
	public static String[] findFilesOrDirsByAntPatterns(final String rootPathIn, final String[] antPatternsArray,
	        final boolean findFilesOrDirs) {

		if (rootPathIn == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
			IllegalArgumentException iae = new IllegalArgumentException(msg);
			logger.error(msg, iae);
			throw iae;
		}

		logger.debug("Find files or directories by ANT pattern called for path '" + rootPathIn + "' and findFiles="
		        + Boolean.toString(findFilesOrDirs) + ".");

		// An empty or null pattern list matches nothing, checked before any local, cached or
		// remote work is done.
		if (antPatternsArray == null || antPatternsArray.length <= 0) {
			logger.debug("The pattern array was null or empty, no files will be returned.");
			return new String[] {};
		}
		logger.debug("Find files or directories by ANT pattern has " + Integer.toString(antPatternsArray.length)
		        + " patterns.");

		String[] out = new String[] {};

		// *** BEGIN of if local logic
		if (IOUtils.useLocalIO()) {
			logger.debug("Using local I/O to find file or directories by ANT pattern.");

			java.io.File rootDir = new java.io.File(rootPathIn);
			// A missing root is treated the same as no matches rather than as an error.
			if (!rootDir.isDirectory()) {
				logger.debug("Root directory '" + rootPathIn + "' does not exist or is not a directory.");
				return new String[] {};
			}

			Project taskProject = new Project();

			FileSet fs = new FileSet();
			fs.setProject(taskProject);
			fs.setDir(new java.io.File(rootPathIn));

			for (String pattern : antPatternsArray) {
				if (logger.isTraceEnabled()) {
					logger.trace("Adding pattern '" + pattern + "'. to file set");
				}
				PatternSet.NameEntry include = fs.createInclude();
				include.setName(pattern);
			}

			if (findFilesOrDirs) {
				out = fs.getDirectoryScanner().getIncludedFiles();
			} else {
				out = fs.getDirectoryScanner().getIncludedDirectories();
			}
			// Normalizes a missing scanner result to an empty array so callers always get a
			// non-null array.
			out = out == null ? new String[0] : out;
			for (int i = 0; i < out.length; i++) {
				// Ant returns paths with the platform separator; converting back slashes keeps
				// results identical to the cached and remote branches.
				out[i] = IOUtils.replaceAllBackSlashes(out[i]);
			}
			return out;

		}
		// *** END of if local logic

		List<Object> filesFound = null;
		List<String> keep = new ArrayList<String>();
		// A non-null id means the folder lies in a cached federated area; those paths are matched
		// in memory instead of running remote code.
		String faIdOfFolder = getCachedFederatedAreaIdFromPath(rootPathIn);
		if (faIdOfFolder != null) {
			logger.debug("Using cached I/O to find file or directories by ANT pattern.");
			filesFound = listCachedFiles(faIdOfFolder, rootPathIn, true, String.class, true);
			for (Object curObj : filesFound) {
				String curPath = curObj.toString();
				// The last argument is true when directories are wanted, so the matcher is told
				// which kind of entry to accept.
				if (AntPatternMatcher.pathMatchesAntPatterns(rootPathIn, curPath, antPatternsArray, !findFilesOrDirs)) {
					// Cached paths are full paths; dropping the root plus one separator makes them
					// relative like the local and remote branches, e.g. root "/fa" and
					// "/fa/a/b.sas" give "a/b.sas". This assumes the matcher only accepts paths
					// under the root.
					curPath = curPath.substring(rootPathIn.length() + 1);
					keep.add(curPath);
				}
			}
			out = keep.toArray(new String[keep.size()]);
			return out;
		}

		logger.debug("Using remote I/O to find file or directories by ANT pattern.");

		final String code[] = FileOperationCodeMap.getFindFilesOrDirsByAntPatternsCode(rootPathIn, antPatternsArray,
		        findFilesOrDirs);

		try {
			keep = new ArrayList<String>();
			// Remote results come back as a table column; blank or null values are dropped below
			// so only real paths are returned.
			final Object[] pathsArray = IOUtils.getArrayValuesWithFailover(code, "WORK.IRMFILERESULT",
			        "VAL", String.class, "FileUtils.findFilesOrDirsByAntPatterns");
			for (Object curPathObj : pathsArray) {
				String curPath = curPathObj == null ? null
				        : curPathObj.toString().trim().length() <= 0 ? null : curPathObj.toString().trim();
				if (curPath != null) {
					keep.add(curPath);
				}
			}
			out = keep.toArray(new String[keep.size()]);
			return out;
		} catch (IORetryException e) {
			logger.error(e.getMessage(), e);
			// The retry failure is rethrown unchecked, so callers of this method declare no I/O
			// exception.
			RuntimeException re = new RuntimeException(e);
			throw re;
		}
	}

	/**
	 * Reads source code information from the database and writes CSV files with source validation status.
	 */
	private static void writeSourceCodeValidationFiles(String faId, String faRootPath, List<String> filesCreated)
	        throws IllegalArgumentException, IOException, SQLException {

		if (faRootPath == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFARootPath.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			logger.error(msg, e);
			throw e;
		}
		if (faId == null) {
			String msg = ServerLocaleHelper.getMessage("irm.server.error.faIdIsNull.txt");
			IllegalArgumentException e = new IllegalArgumentException(msg);
			logger.error(msg, e);
			throw e;
		}

		logger.debug("Writing source code analysis CSV files to FA Id '" + faId + " under root '" + faRootPath + "'.");

		//
		// Bring back data from the database
		//
		List<NodeValidationInfo> nodes = null;
		List<MacroValidationInfo> macros = null;
		List<NodeMacroValidationLink> links = null;
		Connection conn = null;

		try {
			conn = ConnectionHelper.getTransactionalConnection(false);

			nodes = SourceCodeAnalysisManager.getNodeValidationInformation(conn, faId, null);
			macros = SourceCodeAnalysisManager.getMacroValidationInformation(conn, faId, null);
			links = SourceCodeAnalysisManager.getNodeMacroValidationLinks(conn, faId, null);
			// All three lists are read first and the connection is closed early so it is not held
			// while files are written; nulling it stops the finally block from closing it twice.
			conn.close();
			conn = null;

			//
			// Build map for node/macro primary key to object
			//
			Map<Long, NodeValidationInfo> keyToNode = new HashMap<Long, NodeValidationInfo>();
			for (NodeValidationInfo curNode : nodes) {
				Long key = new Long(curNode.getPrimaryKey());
				logger.trace("Adding key=" + key.toString() + " for node path '" + curNode.getPath() + "'.");
				keyToNode.put(key, curNode);
			}
			Map<Long, MacroValidationInfo> keyToMacro = new HashMap<Long, MacroValidationInfo>();
			for (MacroValidationInfo curMacro : macros) {
				Long key = new Long(curMacro.getPrimaryKey());
				logger.trace("Adding key=" + key.toString() + " for macro path '" + curMacro.getPath() + "'.");
				keyToMacro.put(key, curMacro);
			}

			//
			// Write the node results file
			//
			List<String> lines = new ArrayList<String>();
			String nodesFullPath = IOUtils.normalizePath(faRootPath + "/" + "fa.nodes.csv");
			File f = new File(nodesFullPath);
			// Any old file is removed first so the output never mixes old and new rows.
			if (f.exists()) {
				logger.debug("Deleting old file '" + nodesFullPath + "'");
				f.delete();
			}
			// With no rows an empty file is still created, so every one of the three files exists
			// after a successful run and is listed in filesCreated.
			if (nodes.size() <= 0) {
				touch(new String[] { nodesFullPath });
				filesCreated.add(nodesFullPath);
			} else {
				for (NodeValidationInfo curNode : nodes) {
					// One line per node: path and numeric status, e.g. "nodes/a.sas,3".
					String line = curNode.getPath() + "," + Integer.toString(curNode.getStatus());
					lines.add(line);
				}
				logger.debug("Writing " + Integer.toString(lines.size()) + " lines to node file '" + nodesFullPath + "'.");
				writeLines(f, RemoteTaskConstants.UTF8, lines, "\n", false);
				filesCreated.add(nodesFullPath);
			}

			//
			// Write the macro results file
			//
			lines.clear();
			String macrosFullPath = IOUtils.normalizePath(faRootPath + "/" + "fa.macros.csv");
			f = new File(macrosFullPath);
			if (f.exists()) {
				logger.debug("Deleting old file '" + macrosFullPath + "'");
				f.delete();
			}
			if (macros.size() <= 0) {
				touch(new String[] { macrosFullPath });
				filesCreated.add(macrosFullPath);
			} else {
				for (MacroValidationInfo curMacro : macros) {
					// One line per macro: name, path and modified time as a long number, e.g.
					// "m1,macros/m1.sas,1700".
					String line = curMacro.getName() + "," + curMacro.getPath() + "," + Long.toString(curMacro.getModifiedDateTime());
					lines.add(line);
				}
				logger.debug("Writing " + Integer.toString(lines.size()) + " lines to macro file '" + macrosFullPath + "'.");
				writeLines(f, RemoteTaskConstants.UTF8, lines, "\n", false);
				filesCreated.add(macrosFullPath);
			}

			//
			// Write the node/macro link file
			//
			lines.clear();
			String linksFullPath = IOUtils.normalizePath(faRootPath + "/" + "fa.nodetomacros.csv");
			f = new File(linksFullPath);
			if (f.exists()) {
				logger.debug("Deleting old file '" + linksFullPath + "'");
				f.delete();
			}
			if (links.size() <= 0) {
				touch(new String[] { linksFullPath });
				filesCreated.add(linksFullPath);
			} else {
				for (NodeMacroValidationLink curLink : links) {
					Long nodeKey = new Long(curLink.getNodeKey());
					Long macroKey = new Long(curLink.getMacroKey());
					NodeValidationInfo theNode = keyToNode.get(nodeKey);
					MacroValidationInfo theMacro = keyToMacro.get(macroKey);
					// Each link must point at a node and macro read in the same pass; a key
					// missing from either map leaves a null here and the line cannot be built.
					String line = theNode.getPath() + "," + theMacro.getPath();
					lines.add(line);
				}
				logger.debug("Writing " + Integer.toString(lines.size()) + " lines to links file '" + linksFullPath + "'.");
				writeLines(f, RemoteTaskConstants.UTF8, lines, "\n", false);
				filesCreated.add(linksFullPath);
			}
		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
			throw t;
		} finally {
			if (conn != null) {
				conn.close();
			}
		}

		logger.debug("Done writing source code analysis CSV files to FA Id '" + faId + " under root '" + faRootPath + "'.");
	}

	/**
	 * Returns a list of messages that are <b>not</b> for nodes that have changed and adds the stored messages pointing to
	 * nodes that have changed to the msgsToDelete list.
	 * 
	 * @param allMsgs the list of messages in the database to get filtered
	 * @param nodePathsThatChanged paths of the nodes that have changed.
	 * @param msgsToDelete output list receiving the stored messages of nodes that have changed.
	 * @return list of node validation messages for nodes that have not changed.
	 */
	private static List<NodeValidationMessage> getMessagesToDeleteAndRemoveNodeMessagesForChangedNodes(
	        final List<NodeValidationMessage> allMsgs, final Set<String> nodePathsThatChanged,
	        final List<NodeValidationMessage> msgsToDelete) {

		final List<NodeValidationMessage> msgsExcludingChangedNodes = new ArrayList<NodeValidationMessage>();

		// With no changed nodes every message is kept; the returned list is a new list, not
		// allMsgs itself.
		if (nodePathsThatChanged == null || nodePathsThatChanged.size() <= 0) {
			logger.debug("No node validaton messages to delete and remove because list of nodes that changed is null or empty.");
			msgsExcludingChangedNodes.addAll(allMsgs);
			return msgsExcludingChangedNodes;
		}
		if (allMsgs == null || allMsgs.size() <= 0) {
			logger.debug("No node validaton messages to delete and remove because list of messages is null or empty.");
			return msgsExcludingChangedNodes;
		}

		logger.debug("Checking " + Integer.toString(allMsgs.size()) + " messages against " + Integer.toString(nodePathsThatChanged.size())
		        + " node paths to see if any should be deleted and removed.");
		for (NodeValidationMessage curMsg : allMsgs) {
			// Null entries are skipped and appear in neither output list.
			if (curMsg == null) {
				continue;
			}
			String msgNodePath = curMsg.getPath();
			if (nodePathsThatChanged.contains(msgNodePath)) {
				if (logger.isTraceEnabled()) {
					logger.trace("Excluding message '" + curMsg.getMessage() + "' from list of messages because the node pointed to by path '"
					        + msgNodePath + "' has changed.");
				}
				// A primary key of zero marks a message not yet saved, so it is dropped without
				// being queued for deletion.
				if (curMsg.getPrimaryKey() != 0) { // only messages already stored in the database get deleted
					if (logger.isTraceEnabled()) {
						logger.trace("Adding message '" + curMsg.getMessage()
								+ "' to the list of messages to be delted because the node pointed to by path '" + msgNodePath + "' has changed.");
					}
					msgsToDelete.add(curMsg);
				}
			} else {
				if (logger.isTraceEnabled()) {
					logger.trace("Retaining message '" + curMsg.getMessage() + "' because the node pointed to by path '" + msgNodePath
					        + "' has not changed.");
				}
				msgsExcludingChangedNodes.add(curMsg);
			}
		}

		logger.debug("Returning " + Integer.toString(msgsExcludingChangedNodes.size()) + " messages be cause their node paths have not changed.");
		logger.debug("Added " + Integer.toString(msgsToDelete.size()) + " messages to be deleted be cause their node paths have changed.");

		return msgsExcludingChangedNodes;
	}

	/**
	 * Processes deleted links in order to determine which links in the database should be retained and which should be
	 * considered deleted.
	 * 
	 * @param linksInDatabase links currently recorded in the database.
	 * @param deletedLinksNodeToMacroToLinkMap outer map key is node key, inner map key is macro key and value is the
	 *            link info. A pre-filled map of links to DELETE.
	 * @return The links that should be retained.
	 */
	private static List<NodeMacroValidationLink> removeDeletedLinks(final List<NodeMacroValidationLink> linksInDatabase,
	        final Map<Long, Map<Long, NodeMacroValidationLink>> deletedLinksNodeToMacroToLinkMap) {
		// Returns the input list itself, not a copy, when there is nothing to remove.
		if (linksInDatabase == null || linksInDatabase.size() <= 0 || deletedLinksNodeToMacroToLinkMap == null
		        || deletedLinksNodeToMacroToLinkMap.size() <= 0) {
			logger.debug("No node macro validation links to removed.");
			return linksInDatabase;
		}

		final List<NodeMacroValidationLink> out = new ArrayList<NodeMacroValidationLink>();

		for (NodeMacroValidationLink curLink : linksInDatabase) {
			if (curLink == null) {
				continue;
			}
			Long nodeKey = new Long(curLink.getNodeKey());
			Long macroKey = new Long(curLink.getMacroKey());
			// A link is removed only when both its node key and its macro key are present in the
			// deletion map.
			Map<Long, NodeMacroValidationLink> macroToLinkMap = deletedLinksNodeToMacroToLinkMap.get(nodeKey);
			if (macroToLinkMap == null) {
				out.add(curLink); // there's not any for the node key
				continue;
			}
			NodeMacroValidationLink deletedLink = macroToLinkMap.get(macroKey);
			if (deletedLink != null) {
				continue; // we have a delete record for that directly in the map
			}
			out.add(curLink);
		}

		return out;

	}

	/**
	 * Find all links that reference the given node or macro key.
	 * 
	 * @param keyIn key of the node or macro for which to find links.
	 * @param isNode true for a node key, false for a macro key.
	 * @param linksIn List of links to search.
	 * @param nodeKeyToMacroKeyToLinkOut map indexed by node key, then macro key, to which the matching links are added.
	 */
	private static void findAllNodeMacroValidationLinksForKey(final long keyIn, final boolean isNode,
	        final List<NodeMacroValidationLink> linksIn,
	        final Map<Long, Map<Long, NodeMacroValidationLink>> nodeKeyToMacroKeyToLinkOut) {

		// Nothing is returned early here; a null linksIn reaches the loop.
		if (linksIn == null || linksIn.size() < 0) {
			logger.debug("Node links to locate by key.");
		}

		for (NodeMacroValidationLink curLink : linksIn) {
			if (curLink == null) {
				continue;
			}
			boolean matched = false;
			if (isNode) {
				matched = curLink.getNodeKey() == keyIn;
			} else {
				matched = curLink.getMacroKey() == keyIn;
			}
			if (!matched) {
				continue;
			}
			Long nodeKey = new Long(curLink.getNodeKey());
			Long macroKey = new Long(curLink.getMacroKey());
			Map<Long, NodeMacroValidationLink> macroKeyToLink = nodeKeyToMacroKeyToLinkOut.get(nodeKey);
			// The inner map is created on first use, so the output map only gets node keys that
			// have at least one matching link.
			if (macroKeyToLink == null) { // no links have been added yet for this key
				macroKeyToLink = new HashMap<Long, NodeMacroValidationLink>();
				nodeKeyToMacroKeyToLinkOut.put(nodeKey, macroKeyToLink);
			}
			// An existing entry is kept, so the first link found for a node and macro pair wins.
			if (macroKeyToLink.containsKey(macroKey)) {
				continue; // we've already identified this link for deletion
			}

			macroKeyToLink.put(macroKey, curLink);
		}
	}

	/**
	 * Compares the source files of an FA with the nodes and macros recorded in the database and collects the nodes that
	 * were never run or have changed, the validation messages to add and the links to delete.
	 * 
	 * @param faId
	 * @param relativePathToModifiedMap key is the relative path, value holds in order: the modified time (Long) and
	 *            whether the file is a node (Boolean).
	 * @param nodesInDatabase
	 * @param macrosInDatabase
	 * @param linksInDatabase
	 * @param nodesThatHaveNotBeenRun
	 * @param nodesThatHaveChanged
	 * @param msgsToAddToDatebase
	 * @param linksToBeDeleted
	 */
	private static void syncNodeOrMacroFilesWithDatabase(final String faId, final Map<String, Object[]> relativePathToModifiedMap,
	        final List<NodeValidationInfo> nodesInDatabase, final List<MacroValidationInfo> macrosInDatabase,
	        final List<NodeMacroValidationLink> linksInDatabase, final List<NodeValidationInfo> nodesThatHaveNotBeenRun,
	        final Map<Long, NodeValidationInfo> nodesThatHaveChanged, final List<NodeValidationMessage> msgsToAddToDatebase,
	        final Map<Long, Map<Long, NodeMacroValidationLink>> linksToBeDeleted) {

		if (relativePathToModifiedMap == null || relativePathToModifiedMap.size() <= 0) {
			String msg = "No nodes or macros to synchronize with the database.";
			logger.debug(msg);
			return;
		}

		// Nodes and macros share one lookup by path; if a path is in both lists the macro entry
		// replaces the node entry.
		Map<String, SourceValidationInfo> pathsInDatabase = new HashMap<String, SourceValidationInfo>();
		for (NodeValidationInfo curNodeInfo : nodesInDatabase) {
			pathsInDatabase.put(curNodeInfo.getPath(), curNodeInfo);
		}
		for (MacroValidationInfo curMacroInfo : macrosInDatabase) {
			pathsInDatabase.put(curMacroInfo.getPath(), curMacroInfo);
		}
		Object[] tmp = null;
		for (String curSrcPath : relativePathToModifiedMap.keySet()) {
			tmp = relativePathToModifiedMap.get(curSrcPath);
			// Each value must hold a Long modified time at index 0 and a Boolean node flag at
			// index 1, or these casts fail.
			long fileModified = ((Long) tmp[0]).longValue();
			boolean isNode = ((Boolean) tmp[1]).booleanValue();
			if (!pathsInDatabase.containsKey(curSrcPath)) {
				// A macro on disk that is not yet recorded is ignored; only unrecorded nodes are
				// reported as never run.
				if (!isNode) { // explicitly skip non-nodes here
					continue;
				}
				// Node was never run
				if (logger.isTraceEnabled()) {
					logger.trace("Node '" + curSrcPath + " has never been run for FA Id '" + faId + "'.");
				}
				// Key 0 marks the node as not yet stored; adding it to nodesInDatabase lets the
				// caller persist it with the others.
				NodeValidationInfo newNode = new NodeValidationInfo(0L, faId, curSrcPath, 0, fileModified);
				nodesThatHaveNotBeenRun.add(newNode);
				nodesInDatabase.add(newNode); // not in the database yet, so add it to the in-memory list
				// record error messages
				String introMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeIsInvalidDueTo.fmt.txt", curSrcPath);
				// Each invalid node gets two messages, an intro with sequence 1 and the reason
				// with sequence 2.
				NodeValidationMessage newMsg = new NodeValidationMessage(0L, faId, curSrcPath, introMsg, 1);
				msgsToAddToDatebase.add(newMsg);
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeNeverRun.fmt.txt", new Object[] { curSrcPath, faId });
				newMsg = new NodeValidationMessage(0L, faId, curSrcPath, msg, 2);
				msgsToAddToDatebase.add(newMsg);
				continue;
			}

			SourceValidationInfo theSource = pathsInDatabase.get(curSrcPath);
			long recordedModified = theSource.getModifiedDateTime();
			// Only a strictly later file time counts as a change; equal or older times leave the
			// record alone.
			boolean newer = recordedModified < fileModified;

			// Keep track of change information to be saved to database operations
			Long sourceKey = new Long(theSource.getPrimaryKey());
			// The changed map is keyed by primary key, so a record already handled is not
			// processed twice.
			if (nodesThatHaveChanged.containsKey(sourceKey)) {
				continue; // we've already handled this path as a recorded node or macro
			}
			if (newer) {
				// The new time is stored on the record for both nodes and macros, but only nodes
				// get status 3, link deletions and messages.
				theSource.setModifiedDateTime(fileModified);
				if (isNode) {
					NodeValidationInfo theNode = (NodeValidationInfo) theSource;
					theNode.setStatus(3);
					nodesThatHaveChanged.put(new Long(theNode.getPrimaryKey()), theNode);
					// record all links of this node for deletion
					findAllNodeMacroValidationLinksForKey(theNode.getPrimaryKey(), true, linksInDatabase, linksToBeDeleted);
					// record error messages
					String introMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeIsInvalidDueTo.fmt.txt", curSrcPath);
					NodeValidationMessage newMsg = new NodeValidationMessage(0L, faId, curSrcPath, introMsg, 1);
					msgsToAddToDatebase.add(newMsg);
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeChangedSinceRun.fmt.txt", new Object[] {
				        curSrcPath, faId});
					newMsg = new NodeValidationMessage(0L, faId, curSrcPath, msg, 2);
					msgsToAddToDatebase.add(newMsg);
				}
			} // *** END of if(newer) block

			if (logger.isTraceEnabled()) {
				if (newer) {
					logger.trace("Path '" + curSrcPath + "' is newer then modified recorded in the database.");
				} else {
					logger.trace("Node '" + curSrcPath + "' is already recorded in the database.");
				}
			}
		} // *** END of relativePathToModifiedMap for loop

	}

}
