package com.ralnoro.solutions.risk.irm.server.export;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServiceBase;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.rest.model.FederatedAreaImportInfo;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Installs a federated area (FA) from a source path into a target root and registers it. Every
 * check runs before any file is copied, so a rejected request leaves the disk untouched.
 */
public class FederatedAreaImportExportService extends ComputationServiceBase implements Startup {
    public Logger logger = LogManager.getLogger(FederatedAreaImportExportService.class);

    public static String CAPABILITY_IRM_INSTALL_FEDERATED_AREA = "IRM Allow Install of Federated Area";

    /** Maximum length of the FA ID. */
    public static final int faIdLength = 32;

    /**
     * @param importInfo Source path, target path, FA name, force flag and OMR registration flag of the import.
     * @return The ID of the newly added FA.
     * @throws Exception If validation fails or any exception is thrown by {@link IOUtils} and {@link FileUtils} static methods.
     */
    public String installFederatedArea(FederatedAreaImportInfo importInfo) throws Exception {

        // To be returned by this method upon successful completion.
        String newFaId = null;
        // To hold the highest FA ID currently present in the OMR.
        String highestFaId = null;

        // Extract FA import-related information from the incoming "importInfo" parameter.
        String sourcePath = importInfo.getSourcePath();
        String targetPath = importInfo.getTargetPath();
        String faName = importInfo. getFaName();
        String forceFlag = importInfo.getForceFlag();
        // Only a case-insensitive "true" enables force. Null or any other text counts as false.
        boolean forceFlagAsBoolean = Boolean.parseBoolean(forceFlag);
        boolean addToOMR = importInfo.getAddToOMR();

        // *** Validation check 1: ensure the "targetPath" is not in use already by a currently registered FA root.
        boolean faIdExists = false;
        boolean faPathExists = false;
        FederatedContent helper = new FederatedContentHelper();
        // Retrieve and store the current highest FA root ID in a variable.
        highestFaId = helper.getHighestFederatedId();
        logger.debug("Current highest FA ID = " + highestFaId);

        // Retrieve the list of ALL currently registered FA root paths.
        List<FederatedAreaRoot> allPaths = helper.getAllFederatedAreaRoots();
        // Check that the FA root list is both non-null and non-empty.
        if (allPaths != null && !allPaths.isEmpty()) {
            // Scan through the FA root list looking for a match.
            for (FederatedAreaRoot far : allPaths) {
                // Get the current FA path and compare it with the path provided in the
                // incoming "importInfo" parameter.
                String faRootPath = far.getRootPath();
                // Exact string match, so the same directory spelled with a trailing slash or
                // different case is not detected as a duplicate.
                if (faRootPath.equals(targetPath)) {
                    // "targetPath" provided by user already exists. Set flag.
                    faPathExists = true;
                    break;
                }
            }
        }

        if (faPathExists) {
            // User provided target FA path is already allocated to a different FA. Abort the import.
            logger.debug("User provided FA Path = [" + targetPath + "] already exists.");
            String msg = com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper.getFormattedMessage(
                    "irm.server.error.foundDuplicateFederatedAreaPath.fmt.txt",
                    new Object[] {targetPath});
            Exception fape = new Exception(msg);
            logger.error(msg, fape);
            throw fape;
        }

        // *** Validation check 2: ensure that the user-provided FA path is empty.
        boolean tgtDirExists = false;
        File tgtDir = new File(targetPath);
        tgtDirExists = tgtDir.isDirectory();
        // An existing but empty directory is accepted. tgtDirExists records that it existed, which
        // decides how the failure path cleans up.
        if (tgtDirExists && (tgtDir.list().length > 0)) {
            // User-specified target FA root path exists and is not empty. Abort the import.
            logger.debug("User provided target FA Path [" + targetPath + "] is not empty. Aborting install.");
            String msg = com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper.getFormattedMessage(
                    "irm.server.error.nonEmtpyTargetFaDirectory.fmt.txt",
                    new Object[] {targetPath});
            Exception fane = new Exception(msg);
            logger.error(msg, fane);
            throw fane;
        }

        // The user's name becomes the FA ID only when it is non-empty and force is on. Otherwise
        // the name is ignored and an ID is generated from the current highest ID.
        if (faName != null && faName.length() != 0 && forceFlagAsBoolean) {
            // User specified both the name and the override flag. Check if FA ID is in OMR using FA name.

            // Check FA ID Length
            if (faName.length() > faIdLength) {
                // The FA ID provided by the user is beyond the maximum length allowed. Abort.
                logger.debug(
                        "User provided FA ID = [" + faName + "] exceeds maximum allowed limit of "
                                + faIdLength + " characters.");
                String msg = com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper.getFormattedMessage(
                        "irm.server.error.longFederatedAreaId.fmt.txt",
                        new Object[] {faName, faIdLength});
                Exception fal = new Exception(msg);
                logger.error(msg, fal);
                throw fal;
            }

            // Valid FA name is provided. Use it as the new FA ID.
            newFaId = faName;
            logger.debug("User provided FA ID = " + newFaId);

            String[] allIds = helper.getAllFederatedAreas();
            if (allIds != null && allIds.length > 0) {
                // Found at-least one FA
                for (int i = 0; i < allIds.length; i++) {
                    String curFedId = allIds[i];
                    // Null entries in the registered ID list are skipped rather than compared.
                    if (curFedId != null && curFedId.equals(newFaId)) {
                        faIdExists = true;
                        break;
                    }
                }
            }
        } else {
            // The generated ID is derived from highestFaId, which was read before any validation
            // ran.
            newFaId = FederatedContentHelper.generateNextHighestId(highestFaId);
            logger.debug("New highest FA ID = " + newFaId);
        }

        if (faIdExists) {
            // The FA ID provided by the user already exists. Abort.
            logger.debug("User provided FA ID = [" + newFaId + "] already exists.");
            String msg = com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper.getFormattedMessage(
                    "irm.server.error.foundDuplicateFederatedAreaId.fmt.txt",
                    new Object[] {newFaId});
            Exception fae = new Exception(msg);
            logger.error(msg, fae);
            throw fae;
        }

        // Empty strings are turned into null so the single check below rejects empty and missing
        // values alike.
        if (sourcePath.length() == 0) {
            sourcePath = null;
        }

        if (targetPath.length() == 0) {
            targetPath = null;
        }

        if (newFaId.length() == 0) {
            newFaId = null;
        }

        if (importInfo == null || sourcePath == null || targetPath == null || newFaId == null) {
            // Required parameter(s) are either null or empty. Abort the import.
            String msg = com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper.getMessage("irm.server.error.faImportMissingInfo.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        String msg = com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper.getFormattedMessage("irm.server.info.faImportStart.fmt.txt",
            new Object[] {sourcePath, targetPath});
        logger.info(msg);

        // *** Valid inputs. Proceed with the import.
        try {
            if (logger.isDebugEnabled()) {
                logger.debug("installFederatedArea() has been called with the parameters: ");
                logger.debug("sourcePath = " + sourcePath);
                logger.debug("targetPath = " + targetPath);
                logger.debug("faName = " + faName);
                logger.debug("forceFlag = " + forceFlag);
                logger.debug("addToOMR = " + addToOMR);
                logger.debug("FA ID = " + newFaId);
            }
            // The target directory must hold no content before this call, since the catch block
            // may delete whatever is there.
            FileUtils.importFederatedArea(sourcePath, newFaId, targetPath, false,
                forceFlagAsBoolean, true, addToOMR, true);

            // Register the new FA root path.
            helper.addFederatedArea(newFaId, targetPath, true);
        } catch (Exception e) {
            logger.error(e.getMessage());

            // If the directory was created by this import, it is removed entirely. If it existed
            // beforehand, which check 2 guarantees it was empty, only its contents are removed so
            // the directory itself survives.
            if (tgtDirExists == false) {
                // Target FA root directory did not exist prior to this import. Safe to delete everything.
                if (tgtDir.isDirectory()) {
                    FileUtils.deleteQuietly(new File(targetPath));
                }
            } else {
                // Target FA root directory existed prior to import. It became populated during the import.
                // Don't delete the directory itself. Rather, clean the contents.
                File[] tgtFiles = tgtDir.listFiles();
                if (tgtFiles != null) {
                    List<String> tgtFileList = new ArrayList<String>();
                    for (File path : tgtFiles) {
                        // Entries are passed to deleteQuietly as normalized absolute paths.
                        String filePath = IOUtils.normalizePath(path.getAbsolutePath());
                        tgtFileList.add(filePath);
                    }
                    FileUtils.deleteQuietly(tgtFileList);
                }
            }

            // Re-throw the original exception.
            throw e;
        }

        msg = com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper.getFormattedMessage("irm.server.info.faImportDone.fmt.txt",
            new Object[] {sourcePath, targetPath});
        logger.info(msg);

        return newFaId;
    }

    /**
     * Imports into an already known FA ID without the duplicate-path, empty-target or ID-length
     * checks of installFederatedArea. The ID is trimmed first.
     */
    public void importFederatedArea(FederatedAreaImportInfo importInfo, String faId) {
        String sourcePath = importInfo.getSourcePath();
        String targetPath = importInfo.getTargetPath();
        String forceFlag = importInfo.getForceFlag();

        String currFaId = faId.trim();
        boolean forceFlagAsBoolean = Boolean.parseBoolean(forceFlag);
        boolean addToOMR = importInfo.getAddToOMR();

        if (importInfo == null || sourcePath == null || targetPath == null || currFaId == null) {
            String msg = com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper.getMessage("irm.server.error.faImportMissingInfo.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

        try {
            logger.info("importFederatedArea() has been called with the parameters: ");
            logger.info("sourcePath = " + sourcePath);
            logger.info("targetPath = " + targetPath);
            logger.info("forceFlag = " + forceFlag);
            logger.debug("addToOMR = " + addToOMR);
            logger.debug("FA ID = " + currFaId);

            // Unlike installFederatedArea, this passes true for the fourth flag and false for the
            // last.
            FileUtils.importFederatedArea(sourcePath, currFaId, targetPath, true, forceFlagAsBoolean,
                    true,
                    addToOMR, false);
        } catch (Throwable e) {
            // Any Throwable, including Errors, is logged and rethrown wrapped in an unchecked
            // RuntimeException.
            logger.error(e.getMessage(), e);
            RuntimeException re = new RuntimeException(e);
            throw re;
        }
    }

    /**
     * @see Startup#start()
     */
    public void start() {
        logger.info("Initializing FederatedAreaImportExportService...");
        logger.info("Done initializing FederatedAreaImportExportService.");
    }

    /**
     * @see Startup#stop()
     */
    public void stop() {
        // no-op
    }

    /**
     * @see Startup#isStarted()
     */
    public boolean isStarted() {
        return false;
    }
}
