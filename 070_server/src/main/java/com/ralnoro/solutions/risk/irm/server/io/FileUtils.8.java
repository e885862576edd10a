package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteTaskConstants;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.ConnectionHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.MacroValidationInfo;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaExecutionInterface;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaExecutionProviderFactory;
import com.ralnoro.solutions.risk.irm.server.taskexec.MvaExecutionProviderInterface;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeMacroValidationLink;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeValidationInfo;
import com.ralnoro.solutions.risk.irm.server.taskexec.NodeValidationMessage;
import com.ralnoro.solutions.risk.irm.server.taskexec.SASHelper;
import com.ralnoro.solutions.risk.irm.server.taskexec.SourceCodeAnalysisManager;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Federated Area import and export, plus the source code analysis sync that export runs before
 * zipping. Every public entry point rejects null paths and ids with a localized
 * IllegalArgumentException that is logged before it is thrown.
 */
public class FileUtils {
    private static final Logger logger = LogManager.getLogger(FileUtils.class);

    /**
     * Brings the stored source code analysis rows for one FA in line with the node and macro files
     * in srcToModified, whose keys are paths relative to faRootPath and whose values are modified
     * times. Returns the messages for nodes that failed validation; an empty list means the FA is
     * treated as valid by the export.
     */
    private static List<String> updateSourceCodeAnalysisDatabase(final String faRootPath, final String faId,
            Map<String, Long> srcToModified) throws IllegalArgumentException, SQLException {
        List<String> invalidNodeMessages = new ArrayList<String>();

        int nRowsChanged = 0;
        logger.debug("Checking for changes to source code analysis results.");

        if (faRootPath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFARootPath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (faId == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.faIdIsNull.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        // Only files under source/sas/nodes and source/sas/ucmacros take part. The +1 lengths
        // strip the prefix and the following separator, so with a node root of 18 characters,
        // "<root>/a/b.sas" yields "a/b.sas".
        final String nodeStartPath = IOUtils.normalizePath(faRootPath + "/source/sas/nodes");
        int nodePathLenPlusOne = nodeStartPath.length() + 1;
        final String macroStartPath = IOUtils.normalizePath(faRootPath + "/source/sas/ucmacros");
        int macroPathLenPlusOne = macroStartPath.length() + 1;

        Map<String, Object[]> relativePathsMap = new HashMap<String, Object[]>();
        for (String curPath : srcToModified.keySet()) {
            // A null key from the map of collected files is ignored rather than turned into the
            // path "<root>/null".
            if (curPath == null) {
                continue;
            }

            final Long modifiedTime = srcToModified.get(curPath);

            final String fullPath = IOUtils.normalizePath(faRootPath + "/" + curPath);
            if (fullPath.startsWith(nodeStartPath)) {
                logger.debug("Checking SAS node file '" + fullPath + "'.");
                final String relativeNodePath = fullPath.substring(nodePathLenPlusOne);

                // Each entry holds {modified time, isNode}: true marks a node file and false a
                // macro file. The sync step depends on this two-slot layout.
                relativePathsMap.put(relativeNodePath, new Object[] { modifiedTime, new Boolean(true) });
            } else if (fullPath.startsWith(macroStartPath)) {
                logger.debug("Checking SAS macro file '" + fullPath + "'.");
                final String relativeMacroPath = fullPath.substring(macroPathLenPlusOne);

                relativePathsMap.put(relativeMacroPath, new Object[] { modifiedTime, new Boolean(false) });
            } else {
                logger.debug("Skipping SAS source file '" + curPath + "' because it is not a node or macro.");
            }
        }

        // With no nodes or macros there is nothing to compare, so no connection is opened and the
        // FA counts as valid.
        if (relativePathsMap.size() <= 0) {
            logger.debug("No nodes or macros found in FA Id '" + faId + "' under root '" + faRootPath
                    + "'. Nothing to update.");
            return invalidNodeMessages;
        }

        Connection conn = null;
        List<MacroValidationInfo> macrosInDatabase = null;

        try {
            List<NodeValidationMessage> msgsInDatabase = null;
            List<NodeValidationInfo> nodesInDatabase = null;
            List<NodeMacroValidationLink> linksInDatabase = null;

            // Everything below runs in one transaction, which is committed only after every delete
            // and save has succeeded. If any step throws, the finally block closes the connection
            // without committing.
            conn = ConnectionHelper.getTransactionalConnection(false);

            //
            // Get everything we need to update the database.
            //
            msgsInDatabase = SourceCodeAnalysisManager.getNodeValidationMessages(conn, faId, null);
            // Each query passes null as its third argument, and the results are then treated as
            // every row for this FA.
            nodesInDatabase = SourceCodeAnalysisManager.getNodeValidationInformation(conn, faId, null);
            macrosInDatabase = SourceCodeAnalysisManager.getMacroValidationInformation(conn, faId, null);
            linksInDatabase = SourceCodeAnalysisManager.getNodeMacroValidationLinks(conn, faId, null);

            //
            // Map the node paths in the database to their information.
            //
            Map<String, NodeValidationInfo> nodePathsInDatabase = new HashMap<String, NodeValidationInfo>();
            for (final NodeValidationInfo curNodeInfo : nodesInDatabase) {
                nodePathsInDatabase.put(curNodeInfo.getPath(), curNodeInfo);
            }

            //
            // Compare the node and macro files with the database.
            //
            List<NodeValidationInfo> nodesThatHaveNotBeenRun = new ArrayList<NodeValidationInfo>();
            Map<Long, NodeValidationInfo> nodesThatHaveChanged = new HashMap<Long, NodeValidationInfo>();
            Map<Long, Map<Long, NodeMacroValidationLink>> linksToBeDeleted = new HashMap<Long, Map<Long, NodeMacroValidationLink>>();
            List<NodeValidationMessage> msgsToAddToDatebase = new ArrayList<NodeValidationMessage>();
            // Fills the four output collections that are passed in. New nodes go to
            // nodesThatHaveNotBeenRun, changed nodes are keyed by their database key in
            // nodesThatHaveChanged, and stale links are keyed by node key and then macro key.
            syncNodeOrMacroFilesWithDatabase(faId, relativePathsMap, nodesInDatabase, macrosInDatabase,
                    linksInDatabase, nodesThatHaveNotBeenRun, nodesThatHaveChanged, msgsToAddToDatebase,
                    linksToBeDeleted);

            if (nodesThatHaveNotBeenRun.size() > 0) {
                SourceCodeAnalysisManager.saveNodeValidationInformation(conn, nodesThatHaveNotBeenRun);
            }
            if (nodesThatHaveChanged.size() > 0) {
                SourceCodeAnalysisManager.saveNodeValidationInformation(conn, nodesThatHaveChanged.values());
            }

            //
            // Collect the paths of the changed nodes, whose messages in the database are
            // no longer valid.
            //
            Set<String> changedNodePaths = new HashSet<String>();
            // The stored messages of changed nodes are out of date. Their paths drive the delete
            // and keep split further down, so this set has to be built before that split.
            for (final NodeValidationInfo curNode : nodesThatHaveChanged.values()) {
                if (curNode == null || curNode.getPath() == null) {
                    continue;
                }

                changedNodePaths.add(curNode.getPath());
            }

            // The stale links are flattened into one list, deleted in a single call, and then
            // dropped from the in-memory list so that linksInDatabase matches the database again.
            if (linksToBeDeleted.size() > 0) {
                List<NodeMacroValidationLink> deleteLinks = new ArrayList<NodeMacroValidationLink>();
                for (final Long nodeKey : linksToBeDeleted.keySet()) {
                    final Map<Long, NodeMacroValidationLink> macroToLinkMap = linksToBeDeleted.get(nodeKey);
                    if (macroToLinkMap == null) {
                        continue;
                    }

                    for (final NodeMacroValidationLink curLink : macroToLinkMap.values()) {
                        if (curLink == null) {
                            continue;
                        }

                        deleteLinks.add(curLink);
                    }
                }

                SourceCodeAnalysisManager.deleteNodeMacroValidationLinks(conn, deleteLinks);

                // The returned list replaces the old one.
                linksInDatabase = removeDeletedLinks(linksInDatabase, linksToBeDeleted);
            }

            //
            // Split the messages in the database into the ones to delete and the ones to
            // keep.
            //
            List<NodeValidationMessage> msgsToDelete = new ArrayList<NodeValidationMessage>();
            // Messages of changed nodes go into msgsToDelete. Every other stored message is
            // returned and is still reported as a current failure.
            List<NodeValidationMessage> msgsToKeep = getMessagesToDeleteAndRemoveNodeMessagesForChangedNodes(msgsInDatabase,
                    changedNodePaths, msgsToDelete);
            // Safe to clear at this point because msgsToKeep is a separate list returned by the
            // split.
            msgsInDatabase.clear();
            if (msgsToDelete.size() > 0) {
                SourceCodeAnalysisManager.deleteNodeValidationMessages(conn, msgsToDelete);
            }
            if (msgsToAddToDatebase.size() > 0) {
                SourceCodeAnalysisManager.saveNodeValidationMessages(conn, msgsToAddToDatebase);
            }

            // Commit, then close and null the connection so the finally block does not close it a
            // second time.
            if (conn != null) {
                conn.commit();
                conn.close();
                conn = null;
            }

            msgsInDatabase.clear();

            // The returned failures are the surviving stored messages followed by the new
            // messages. Any entry at all marks the FA as invalid.
            for (final NodeValidationMessage curMsg : msgsToKeep) {
                invalidNodeMessages.add(curMsg.getMessage());
            }

            for (final NodeValidationMessage curMsg : msgsToAddToDatebase) {
                invalidNodeMessages.add(curMsg.getMessage());
            }
        } finally {
            if (conn != null) {
                conn.close();
                conn = null;
            }
        }

        // nRowsChanged is never incremented, so this log line always reports 0.
        logger.debug("Done checking for changes to source code analysis results, " + Integer.toString(nRowsChanged)
                + " rows updated.");

        return invalidNodeMessages;
    }

    /**
     * Import a Federated Area .zip file. Can also import the CPORT data sets, register
     * the federated area in the OMR and add it to the system properties.
     *
     * @param srcZipFilePath
     *            the path to the .zip file
     * @param faId
     *            the federated area id
     * @param destFolderPath
     *            the destination folder
     * @param clearDestFolder
     *            true to clear the destination folder first
     * @param allowInvalidImports
     *            true to allow imports of invalid Federated Areas.
     * @param deleteCPortFiles
     *            true to delete the cport files after they are used.
     * @param addToOMR
     *            register the federated area in the OMR.
     * @param addToSystemProperties
     *            add the Federated Area to the system properties using
     *            {@link System#setProperty(String, String)}.
     * @return the number of files imported
     * @throws IllegalArgumentException
     *             thrown for invalid arguments
     * @throws FederatedAreaImportException
     *             wrapper exception for any problems importing
     */
    public static int importFederatedArea(final String srcZipFilePath, final String faId, final String destFolderPath,
            final boolean clearDestFolder, final boolean allowInvalidImports, boolean deleteCPortFiles,
            final boolean addToOMR, final boolean addToSystemProperties) throws IllegalArgumentException,
            FederatedAreaImportException {
        if (srcZipFilePath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullZipFilePath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (faId == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.faIdIsNull.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (destFolderPath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullRootPath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        // The OMR registration code is generated before anything is unpacked. A failure here
        // therefore leaves the destination folder untouched.
        List<String> addFaToOMRCode = null;
        if (addToOMR) {
            try {
                addFaToOMRCode = new ArrayList<String>();
                SASHelper.getCodeRegisterFederatedAreaInOMR(faId, destFolderPath, addFaToOMRCode);
            } catch (final FederatedAreaImportException e) {
                logger.error(e.getMessage(), e);
                throw e;
            }
        }

        int nFromZipFile = 0;
        try {
            // A negative return value is an error code, not a file count. Each code is mapped to a
            // localized exception below, and any other negative value falls through to the default
            // case and is treated as success.
            nFromZipFile = createFolderFromZipFile(srcZipFilePath, destFolderPath, clearDestFolder, allowInvalidImports);
            if (nFromZipFile < 0) {
                Throwable t = null;
                String msg = null;

                switch (nFromZipFile) {
                case -1:
                    msg = ServerLocaleHelper.getMessage("irm.server.error.nullZipFilePath.txt");
                    t = new IllegalArgumentException(msg);
                    break;
                case -2:
                    msg = ServerLocaleHelper.getMessage("irm.server.error.nullRootPath.txt");
                    t = new IllegalArgumentException(msg);
                    break;
                case -3:
                    msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.zipFileCannotBeRead.fmt.txt",
                            srcZipFilePath);
                    t = new IOException(msg);
                    break;
                case -4:
                    msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.zipFileIOException.fmt.txt",
                            new String[] { destFolderPath, srcZipFilePath });
                    t = new IOException(msg);
                    break;
                case -5:
                    msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.zipFileThrowable.fmt.txt",
                            new String[] { destFolderPath, srcZipFilePath });
                    t = new Exception(msg);
                    break;
                case -6:
                    msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.zipFileConflict.fmt.txt",
                            srcZipFilePath);
                    t = new IllegalStateException(msg);
                    break;
                default:
                    break;
                }

                if (t != null) {
                    throw t;
                }
            }
        } catch (final Throwable e) {
            final FederatedAreaImportException ime = new FederatedAreaImportException(e.getMessage(), e, null);
            logger.error(ime.getMessage(), ime);
            throw ime;
        }

        String[] logLines = null;

        final Set<String> sasDataFiles = new HashSet<String>();
        // Finds the CPORT files in the unpacked folder. The final argument is false, so existing
        // files are not deleted, unlike in the export.
        FileUtils.getAllSASFiles(destFolderPath, sasDataFiles, null, false);
        List<String> cportFiles = null;

        // An SAS session is borrowed only when there is CPORT data to import or OMR code to run.
        if (sasDataFiles.size() > 0 || (addFaToOMRCode != null && addFaToOMRCode.size() > 0)) {
            final List<String> sasCode = new ArrayList<String>();

            MvaExecutionProviderInterface provider = null;
            MvaExecutionInterface mvaExecutor = null;
            Thread thisThread = Thread.currentThread();

            try {
                provider = MvaExecutionProviderFactory.getMvaExecutionProviderInterface();
                // The borrowed executor must be returned in the finally block whether the work
                // succeeds or fails.
                mvaExecutor = provider.borrowMvaExecutionProvider(1, "localhost", thisThread);

                //
                // A placeholder task is needed to run the code.
                //
                final MvaTask fakeTask = new MvaTask("_2_3_4_", "Cport Task", new HashSet(), new HashSet(),
                        "doesnotmatter.sas");

                if (sasDataFiles.size() > 0) {
                    // Fills sasCode with the import statements and returns the CPORT files they
                    // read. Those are the files deleted afterwards when deleteCPortFiles is true.
                    cportFiles = SASHelper.getSASCImportCode(sasDataFiles, sasCode);
                    logger.debug("Running code to create data sets from " + Integer.toString(cportFiles.size())
                            + " CPORT file(s).");

                    final String[] theCode = sasCode.toArray(new String[sasCode.size()]);
                    logLines = mvaExecutor.executeSASCode(theCode, fakeTask, null);

                    // Errors in the SAS log are checked right away, so a failed import stops the
                    // run before the OMR registration.
                    SASHelper.checkLogForErrors(fakeTask, logLines);
                }

                // addFaToOMRCode is non-null whenever addToOMR is true, because it was created at
                // the start of the method.
                if (addToOMR) {
                    logger.debug("Adding FA Id='" + faId + "' with value '" + destFolderPath + "' to OMR.");

                    final String[] theCode = addFaToOMRCode.toArray(new String[addFaToOMRCode.size()]);
                    logLines = mvaExecutor.executeSASCode(theCode, fakeTask, null);

                    SASHelper.checkLogForErrors(fakeTask, logLines);
                }
            } catch (final Throwable t) {
                //
                // Keep the CPort files after an error.
                //
                deleteCPortFiles = false;

                final FederatedAreaImportException ie = new FederatedAreaImportException(t, logLines);
                logger.error(ie.getMessage(), t);
                throw ie;
            } finally {
                try {
                    if (mvaExecutor != null) {
                        provider.returnMvaExecutionProvider(mvaExecutor, thisThread);
                    }
                } catch (final MvaExecutionException e) {
                    final FederatedAreaImportException ie = new FederatedAreaImportException(e, logLines);
                    logger.error(ie.getMessage(), ie);
                    throw ie;
                } finally {
                    // This runs even if returning the executor fails. cportFiles is still null
                    // when there was no CPORT data.
                    if (deleteCPortFiles) {
                        FileUtils.deleteQuietly(cportFiles);
                    }
                }
            }
        }

        // The system property is set only after every earlier step has succeeded, so a failed
        // import never publishes the FA path.
        if (addToSystemProperties) {
            logger.debug("Adding FA Id='" + faId + "' with value '" + destFolderPath + "' to system properties.");
            // The key is this fixed prefix followed by the faId.
            System.setProperty("com.ralnoro.solutions.risk.irm.fa." + faId, destFolderPath);
        }

        // On success this is the count returned by the unzip step.
        return nFromZipFile;
    }

    /**
     * Export a Federated Area to a zip file.
     *
     * @param faRootPath
     *            the path to the root of the Federated Area
     * @param faId
     *            the Id of the Federated area
     * @param zipFilePath
     *            the path to the .zip file to create
     * @param thisGuid
     *            the global unique identifier of this federated area
     * @param requiredGuids
     *            a list of required GUIDS
     * @param includeSASDataSets
     *            if true then include the SAS data sets in the zip file. If false then
     *            generate CPORT files from them.
     * @param includeSCA
     *            include source code analysis results
     * @return the number of files exported
     * @throws IllegalArgumentException
     *             thrown for invalid arguments
     * @throws FederatedAreaExportException
     *             wrapper exception for any problems exporting
     */
    public static int exportFederatedArea(final String faRootPath, final String faId, final String zipFilePath,
            final String thisGuid, final List<String> requiredGuids, final boolean includeSASDataSets,
            final boolean includeSCA) throws IllegalArgumentException, FederatedAreaExportException {
        String[] logLines = null;
        List<String> cportFiles = null;
        // This list collects the marker and CPORT files written into the FA folder only for
        // packaging. They are deleted once the zip has been built.
        List<String> filesToCleanupAfterExport = new ArrayList<String>();

        if (faRootPath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFARootPath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (faId == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.faIdIsNull.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        if (zipFilePath == null) {
            final String msg = ServerLocaleHelper.getMessage("irm.server.error.nullZipFilePath.txt");
            final IllegalArgumentException e = new IllegalArgumentException(msg);
            logger.error(msg, e);
            throw e;
        }

        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.exportingFA.fmt.txt", new Object[] {
                faId, faRootPath, zipFilePath });
        logger.info(msg);

        final Set<String> dataFiles = new HashSet<String>();
        final Map<String, Long> srcToModified = new HashMap<String, Long>();

        //
        // Collect the SAS files and always delete any previous cport files.
        //
        FileUtils.getAllSASFiles(faRootPath, dataFiles, srcToModified, true);

        try {
            //
            // Write the GUID file
            //
            if (thisGuid != null) {
                // Write the file, it may or may not exist
                final String guidPath = IOUtils.normalizePath(faRootPath + "/" + "fa.guid.txt");
                logger.debug("Writing GUID '" + thisGuid + "' to file '" + guidPath + "'.");
                final File guidFile = new File(guidPath);
                FileUtils.writeStringToFile(guidFile, thisGuid, RemoteTaskConstants.UTF8);

                filesToCleanupAfterExport.add(guidPath);
            }

            //
            // Write the required GUIDs file
            //
            if ((requiredGuids != null) && (requiredGuids.size() > 0)) {
                // Write the file, it may or may not exist
                final String requiredGuidPath = IOUtils.normalizePath(faRootPath + "/" + "fa.guid.required.txt");
                logger.debug("Writing required GUID file '" + requiredGuidPath + "'.");
                final File requiredGuidFile = new File(requiredGuidPath);
                FileUtils.writeLines(requiredGuidFile, RemoteTaskConstants.UTF8, requiredGuids, "\n", false);

                filesToCleanupAfterExport.add(requiredGuidPath);
            }
        } catch (final IOException e) {
            // The message names thisGuid even when it was the required GUIDs file that failed to
            // write.
            msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.guidWriteError.fmt.txt", thisGuid);
            logLines = new String[] { msg, e.getMessage() };

            final FederatedAreaExportException fe = new FederatedAreaExportException(e, logLines);
            logger.error(fe.getMessage(), fe);
            throw fe;
        }

        //
        // Code analysis results.
        //
        try {
            // When includeSCA is false the list is empty, so the FA is always marked as valid.
            final List<String> nodeFailureMessages = includeSCA ? FileUtils.updateSourceCodeAnalysisDatabase(
                    faRootPath, faId, srcToModified) : new ArrayList<String>();

            final boolean faIsValid = nodeFailureMessages.size() <= 0;

            final String fullValidFilePath = IOUtils.normalizePath(faRootPath + "/" + "fa.valid.txt");
            final String fullInvalidFilePath = IOUtils.normalizePath(faRootPath + "/" + "fa.invalid.txt");

            final List<String> deletePreviousFiles = new ArrayList<String>();
            deletePreviousFiles.add(fullValidFilePath);
            deletePreviousFiles.add(fullInvalidFilePath);
            // Both markers are removed first, so that only one of fa.valid.txt and fa.invalid.txt
            // is present in the zip.
            FileUtils.deleteQuietly(deletePreviousFiles);

            if (faIsValid) {
                filesToCleanupAfterExport.add(fullValidFilePath);

                FileUtils.touch(new String[] { fullValidFilePath });
            } else {
                filesToCleanupAfterExport.add(fullInvalidFilePath);

                // fa.invalid.txt lists one failure message per line.
                FileUtils.writeLines(new File(fullInvalidFilePath), RemoteTaskConstants.UTF8, nodeFailureMessages,
                        "\n", false);
            }

            //
            // Write the Source Code Analysis results.
            //
            if (includeSCA) {
                FileUtils.writeSourceCodeValidationFiles(faId, faRootPath, filesToCleanupAfterExport);
            }
        } catch (final Exception e) {
            msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.nodeSyncFailed.fmt.txt", new Object[] {
                    faId, faRootPath });
            logLines = new String[] { msg, e.getMessage() };

            final FederatedAreaExportException fe = new FederatedAreaExportException(e, logLines);
            logger.error(fe.getMessage(), fe);
            throw fe;
        }

        MvaExecutionProviderInterface provider = null;
        MvaExecutionInterface mvaExecutor = null;
        Thread thisThread = Thread.currentThread();

        // When the data sets go into the zip as they are, no CPORT files are generated and no SAS
        // session is borrowed.
        if (!includeSASDataSets) {
            try {
                if (dataFiles.size() > 0) {
                    logger.debug("Generating CPORT code for " + Integer.toString(dataFiles.size()) + " SAS data file(s)");
                    final List<String> sasCode = new ArrayList<String>();
                    // Fills sasCode with the CPORT statements and returns the paths of the files
                    // they create. Those files are packed into the zip and deleted afterwards.
                    cportFiles = SASHelper.getSASCportCode(dataFiles, sasCode);
                    logger.debug("Running code to create " + Integer.toString(cportFiles.size())
                            + " CPORT files from " + Integer.toString(dataFiles.size()) + " SAS data file(s).");

                    provider = MvaExecutionProviderFactory.getMvaExecutionProviderInterface();
                    mvaExecutor = provider.borrowMvaExecutionProvider(1, "localhost", thisThread);

                    //
                    // A placeholder task is needed to run the code.
                    //
                    final MvaTask fakeTask = new MvaTask("_2_3_4_", "Cport Task", new HashSet(), new HashSet(),
                            "doesnotmatter.sas");

                    final String[] theCode = sasCode.toArray(new String[sasCode.size()]);
                    logLines = mvaExecutor.executeSASCode(theCode, fakeTask, null);

                    SASHelper.checkLogForErrors(fakeTask, logLines);
                }
            } catch (final Throwable t) {
                final FederatedAreaExportException fe = new FederatedAreaExportException(t, logLines);
                logger.error(fe.getMessage(), fe);
                throw fe;
            } finally {
                try {
                    if (mvaExecutor != null) {
                        // provider is non-null whenever mvaExecutor is, because both are set
                        // together above.
                        provider.returnMvaExecutionProvider(mvaExecutor, thisThread);
                    }
                } catch (final MvaExecutionException e) {
                    final FederatedAreaExportException fe = new FederatedAreaExportException(e, logLines);
                    logger.error(fe.getMessage(), fe);
                    throw fe;
                }
            }
        }

        int nFilesInZip = 0;
        final int compressionLevel = FileUtils.getZipCompressionLevel();
        try {
            logger.debug("Creating zip file '" + zipFilePath + "' from federated area '" + faRootPath + "'.");
            // includeSASDataSets is passed on to the zip step, which uses it to choose between the
            // data sets themselves and their CPORT files.
            nFilesInZip = FileUtils.createZipFileFromFolder(faRootPath, zipFilePath, includeSASDataSets,
                    compressionLevel);
            logger.debug("Zip file '" + zipFilePath + "' created with a total of " + Integer.toString(nFilesInZip)
                    + " entries.");
        } catch (final Throwable t) {
            logger.error(t.getMessage(), t);
            // On a failure only the CPORT files are deleted before the error is rethrown. The GUID
            // and marker files stay in the FA folder.
            if ((cportFiles != null) && (cportFiles.size() > 0)) {
                FileUtils.deleteQuietly(cportFiles);
            }

            throw t;
        } finally {
            // On success the CPORT files join the other intermediate files and are deleted
            // together with them.
            if ((cportFiles != null) && (cportFiles.size() > 0)) {
                filesToCleanupAfterExport.addAll(cportFiles);
            }
        }

        if (filesToCleanupAfterExport.size() > 0) {
            logger.debug("Cleaning up " + Integer.toString(filesToCleanupAfterExport.size()) + " intermediate file(s).");
            FileUtils.deleteQuietly(filesToCleanupAfterExport);
        }

        msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.doneExportingFA.fmt.txt", new Object[] { faId,
                faRootPath, zipFilePath, new Integer(nFilesInZip) });
        logger.info(msg);

        return nFilesInZip;
    }

}
