package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NotLinkException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Links files into a pooled folder and restores them again. All state is static: the last failure
 * is kept in _throwable, and public entry points report it through getExceptionName and
 * getExceptionMessage instead of throwing.
 */
public class RemoteSymbolicLink {
    /** Class logger. */
    private static final Logger logger = LogManager.getLogger(RemoteSymbolicLink.class);

    /**
     * Holds the last recorded failure until clearExceptions is called. While it is set, the
     * private createSymbolicLink refuses to run, so any earlier failure (including one recorded by
     * isSameFile or fileExists) blocks all later link creation.
     */
    private static Throwable _throwable = null;

    /**
     * Keys into the generic library folder map built by unlinkFiles; the move list is processed
     * before the copy list.
     */
    private static final int MOVE_LIST = 0;
    private static final int COPY_LIST = 1;
    private static final int LIST_SIZE = 2;

    /**
     * Trims both ends. With emptyIsNull, an input that is empty or all whitespace becomes null, so
     * callers can treat null and blank the same way.
     */
    private static String getSASValue(String in, boolean emptyIsNull) {
        if (in == null)
            return null;

        in = in.trim();
        // Do not check length until after it has been trimmed!
        if (emptyIsNull && in.length() <= 0)
            return null;

        return in;
    }

    /**
     * Like getSASValue, but only the trailing whitespace is removed; any leading whitespace is kept.
     *
     * @param in The value to clean up.
     * @param emptyIsNull true to return null instead of an empty string.
     * @return The value without its trailing whitespace.
     */
    private static String getSASValueKeepLeadingWhiteSpace(String in, boolean emptyIsNull) {
        // Short cut processing of null values.
        if (in == null) {
            // Null input gives null or "" depending on emptyIsNull, which is the same result as an
            // all-whitespace input.
            String s = emptyIsNull ? null : "";
            return s;
        }

        // Find the index in the string where the trailing whitespace starts.
        int idx = in.length() - 1;
        // Walks back from the end to the last non-whitespace character. For "  ab \t", idx stops
        // at 'b' (index 3), and the result is "  ab".
        while (idx >= 0) {
            char curChar = in.charAt(idx);
            if (!Character.isWhitespace(curChar)) {
                break;
            }
            --idx;
        }

        // Anything to do here?
        if (idx == in.length() - 1)
            return in;

        // Nothing left?
        if (idx < 0) {
            String s = emptyIsNull ? null : "";
            return s;
        }

        // idx is the index of the last character to keep, so the end bound is idx + 1.
        String out = in.substring(0, idx + 1);
        return out;
    }

    /**
     * Compares two existing paths. Files.isSameFile follows links, so a symbolic link and its
     * target compare as the same file.
     */
    public static boolean isSameFile(String filePath1, String filePath2) {
        boolean out = false;

        filePath1 = getSASValue(filePath1, true);
        filePath2 = getSASValue(filePath2, true);
        // Blank paths record an IllegalArgumentException, which also blocks later link creation
        // until the exception is cleared.
        if (filePath1 == null || filePath2 == null) {
            _throwable = new IllegalArgumentException("Empty or null input paths are not allowed.");
            return false;
        }

        logger.debug("Checking to see if '" + filePath1 + "' is same file as '" + filePath2 + "'.");

        // Paths that do not exist are never treated as the same file
        File f1 = new File(filePath1);
        File f2 = new File(filePath2);
        // A missing path is answered with false and no exception is recorded.
        if (!f1.exists() || !f2.exists()) {
            logger.debug("One or more of the two paths do not exist, so they are not the same.");
            return false;
        }

        try {
            // Build the paths from the file URIs
            Path path1 = Paths.get(new File(filePath1).toURI());
            Path path2 = Paths.get(new File(filePath2).toURI());

            out = Files.isSameFile(path1, path2);

            logger.debug(
                    "File '" + filePath1 + "' " + (out ? "is " : "is not ") + "same file as '" + filePath2 + "'.");
            return out;
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
            _throwable = e;
            return false;
        }
    }

    /**
     * Any followLink value other than n, no, f or false (any case) means follow links. For
     * example, "Y" and "x" both follow. A blank value is rejected.
     */
    public static boolean fileExists(String pathIn, String followLink) {
        pathIn = getSASValue(pathIn, true);
        followLink = getSASValue(followLink, true);
        if (pathIn == null || followLink == null) {
            _throwable = new IllegalArgumentException("Empty or null input path is not allowed.");
            return false;
        }

        boolean localFollowLink = true;
        if (followLink.equalsIgnoreCase("n")
                || followLink.equalsIgnoreCase("no")
                || followLink.equalsIgnoreCase("f")
                || followLink.equalsIgnoreCase("false")) {
            localFollowLink = false;
        }

        try {
            // Build the path from the file URI
            Path pathToCheck = Paths.get(new File(pathIn).toURI());

            LinkOption[] options;
            if (localFollowLink) {
                options = new LinkOption[0];
            } else {
                // NOFOLLOW_LINKS makes a dangling link count as existing, because the link itself
                // is tested rather than its target.
                options = new LinkOption[] { LinkOption.NOFOLLOW_LINKS };
            }

            boolean out = Files.exists(pathToCheck, options);
            return out;
        } catch (Throwable t) {
            logger.error(t.getMessage(), t);
            _throwable = t;
            return false;
        }
    }

    /**
     * Entry point for numeric callers. Only a value that rounds to 1 selects hard links. Math.rint
     * rounds halves to even, so 0.5 becomes 0 (symbolic) and 1.5 becomes 2 (also symbolic).
     */
    public static boolean createSymbolicLink(String linkPathIn, String targetPathIn, double useHardLinksIn) {
        logger.debug("Public 'createSymbolicLink' called for link='" + linkPathIn + "', target='" + targetPathIn +
                "', useHardLinksIn=" + useHardLinksIn + ".");

        int itmp = (int) Math.rint(useHardLinksIn);
        boolean useHardLinks = itmp == 1;
        boolean out = createSymbolicLink(linkPathIn, targetPathIn, useHardLinks);
        return out;
    }

    /**
     * Creates linkPathIn pointing at targetPathIn. The link path must not exist yet. Failures are
     * recorded in _throwable and reported as false, never thrown.
     */
    private static boolean createSymbolicLink(String linkPathIn, String targetPathIn, boolean useHardLinks) {
        // Do nothing while a previous exception has not been cleared
        if (_throwable != null) {
            if (logger.isDebugEnabled()) {
                String tmpMsg = _throwable.getMessage() == null ? "" : _throwable.getMessage();
                logger.debug("Aborting 'createSymbolicLink' due to previous exception '" + _throwable.getClass().getName() +
                        "' with message '" + tmpMsg + "'.");
            }
            return false;
        }
        _throwable = null;

        try {
            // Blank paths are kept as "" rather than turned into null, so the failure happens in
            // path or link creation and is recorded like any other error.
            linkPathIn = getSASValue(linkPathIn, false);
            targetPathIn = getSASValue(targetPathIn, false);

            logger.trace("Private 'createSymbolicLink' called for link='" + linkPathIn + "', target='" + targetPathIn +
                    "', useHardLinksIn=" + useHardLinks + ".");

            // Build the paths from the file URIs
            Path linkPath = Paths.get(new File(linkPathIn).toURI());
            Path targetPath = Paths.get(new File(targetPathIn).toURI());

            if (useHardLinks) {
                Files.createLink(linkPath, targetPath);
                logger.trace("Created hard link '" + linkPathIn + "' to target '" + targetPathIn + "'.");
            } else {
                FileAttribute<?>[] emptyArray = new FileAttribute<?>[0];
                Files.createSymbolicLink(linkPath, targetPath, emptyArray);
                logger.trace("Created symbolic link '" + linkPathIn + "' to target '" + targetPathIn + "'.");
            }

            // Everything went ok!
            return true;
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
            _throwable = e;
            return false;
        } catch (Throwable e) {
            logger.error(e.getMessage(), e);
            _throwable = e;
            return false;
        }
    }

    /**
     * Returns "" when no failure is recorded.
     */
    public static String getExceptionName() {
        String out = _throwable == null ? "" : _throwable.getClass().getName();
        return out;
    }

    /**
     * Returns "" when no failure is recorded. It can return null when the recorded exception has
     * no message.
     */
    public static String getExceptionMessage() {
        String out = _throwable == null ? "" : _throwable.getMessage();
        return out;
    }

    /**
     * Convert path data set path to the SAS data set index path it should have.
     *
     * @param dsPath THE SAS data set path to check
     * @return The SAS index data set path if dsPath is a SAS data sets path (does not mean the index actually exists). null is returned when dsPath is not a SAS data set
     *         path.
     */
    private static String getSASIndexFile(String dsPath) {
        if (logger.isTraceEnabled()) {
            logger.trace("Checking to see if path '" + dsPath + "' has an index.");
        }

        // The extension is compared case-insensitively, but the base name keeps its case. For
        // example, "/p/X.SAS7BDAT" becomes "/p/X.sas7bndx".
        String lowercaseDsPath = dsPath.toLowerCase();
        if (!lowercaseDsPath.endsWith(".sas7bdat")) {
            if (logger.isTraceEnabled()) {
                logger.trace("Path '" + dsPath + "' does not have an index because it is not a SAS data set.");
            }
            return null;
        }

        int dotIdx = dsPath.lastIndexOf('.');
        String out = dsPath.substring(0, dotIdx) + "." + "sas7bndx";
        if (logger.isTraceEnabled()) {
            logger.trace("Returning SAS data set index path '" + out + "'.");
        }
        return out;
    }

    /**
     * If the specified file is a symbolic link, return it's target file. Otherwise, return null.
     * An empty string is returned for a null or empty input path.
     */
    public static String readSymbolicLink(String pathIn) {
        // Three outcomes: "" for blank input (with an exception recorded), null when the path is
        // not a link, and otherwise the link target as an absolute path. A relative target is made
        // absolute against the working directory, not against the link's folder.
        pathIn = getSASValue(pathIn, true);
        if (pathIn == null) {
            _throwable = new IllegalArgumentException("Empty or null input path are not allowed.");
            return "";
        }

        String out = null;

        logger.trace("Resolving possible link '" + pathIn + "'.");

        try {
            // Build the path from the file URI
            Path possibleLinkPath = Paths.get(new File(pathIn).toURI());
            Path result = Files.readSymbolicLink(possibleLinkPath);
            if (result != null) {
                File f = result.toFile();
                out = f.getAbsolutePath();
                logger.trace("Resolved link '" + pathIn + "' to '" + out + "'.");
            }
            logger.trace("Resolved link '" + pathIn + "' to null.");
            return out;
        } catch (NotLinkException e) {
            logger.trace("The specified path '" + pathIn + "' is not a symbolic link, returning null.");
            return null;
        } catch (Throwable t) {
            // Unlike the other helpers, errors other than NotLinkException are both recorded and
            // rethrown unchecked.
            logger.error(t.getMessage(), t);
            _throwable = t;
            throw new RuntimeException(t);
        }
    }

    /**
     * Move a directory to a subdirectory and create a linked path for it.
     *
     * @param moveFolderPath The path of the directory to move.
     * @param targetFolderPath The final destination path of the directory.
     * @param useHardLinks true to use hard links, false to use symbolic.
     * @return true if successful, false otherwise.
     * @throw IOException if an error occurs of any file is missing.
     */
    private static boolean moveAndLinkFolder(String moveFolderPath, String targetFolderPath, boolean useHardLinks)
            throws IOException {
        // Callers pass the folder's original path as moveFolderPath; after the move, a link is
        // created at that path.
        logger.debug("Moving folder '" + moveFolderPath + "' to '" + targetFolderPath + "'.");

        File targetFolder = new File(targetFolderPath);
        File moveFolder = new File(moveFolderPath);

        // Nothing to do? move and target already exist and both are directories and they are the same.
        if (moveFolder.exists() && targetFolder.isDirectory() && isSameFile(moveFolderPath, targetFolderPath)) {
            logger.debug("Folder '" + moveFolderPath + "' is same as '" + targetFolderPath + "', nothing to do!");
            return true;
        }

        // If the target folder exists, remove it
        if (targetFolder.isDirectory()) {
            logger.warn("Move folder '" + targetFolderPath + "' already exists, removing.");
            FileUtils.deleteQuietly(targetFolder);
        }

        // Otherwise, move the folder.
        FileUtils.moveDirectory(moveFolder, targetFolder);
        // Now we need to create the symbolic link or hard link
        boolean ok = createSymbolicLink(moveFolderPath, targetFolderPath, useHardLinks);
        return ok;
    }

    /**
     * Move a single file to its destination and replace it with a link to the new location. If the file already
     * is a link to the destination, or is the same file as the destination, nothing is moved.
     *
     * This method is also called for the index and .url files that belong to a SAS data set.
     *
     * @param moveFilePath The file to move.
     * @param destFilePath The path the file should be moved to.
     * @param useHardLinks true to create a hard link, false to create a symbolic link.
     * @param swapExt Extension to put on both paths before processing, null to keep the extensions.
     * @param missingIsOK true to skip the file without error when it does not exist.
     * @return true if successful, false otherwise.
     * @throws IOException
     */
    private static boolean doAllFileChecksAndMoveAndLink(String moveFilePath, String destFilePath,
            boolean useHardLinks, String swapExt, boolean missingIsOK) throws IOException {
        // Trace output spells out nulls so that the message itself cannot fail.
        if (logger.isTraceEnabled()) {
            String mp = moveFilePath == null ? "null" : moveFilePath;
            String dp = destFilePath == null ? "null" : destFilePath;
            String se = swapExt == null ? "null" : swapExt;
            logger.trace("'doAllFileChecksAndMoveAndLink' called: moveFilePath='" + mp + "', " +
                    "destFilePath='" + dp + "', useHardLinks=" + Boolean.toString(useHardLinks) + ", " +
                    "swapExt='" + se + "', missingIsOK=" + Boolean.toString(missingIsOK) + ".");
        }

        // Replace the extension of both paths when a swap extension is given
        if (swapExt != null) {
            // Swap the extension of the move file
            moveFilePath = FileRemote.getStringBeforeLastDot(moveFilePath);
            moveFilePath = FileRemote.normalizePath(moveFilePath + "." + swapExt);

            // Swap the extension of the destination
            destFilePath = FileRemote.getStringBeforeLastDot(destFilePath);
            destFilePath = FileRemote.normalizePath(destFilePath + "." + swapExt);

            if (logger.isTraceEnabled()) {
                logger.trace("After swapping extension, move path '" + moveFilePath + "' to destination path '" + destFilePath + "'.");
            }
        }

        File moveFile = new File(moveFilePath);

        // It is ok to skip this file if missing OK and it does not actually exist
        if (!moveFile.exists() && missingIsOK) {
            logger.trace("Skipping file '" + moveFilePath + "' because the optional file does not exist.");
            return true;
        }

        // Is the move and target files the same?
        File destFile = new File(destFilePath);
        // When the file already is, or resolves to, the destination, the file stays where it is.
        if (moveFile.exists() && destFile.exists() && isSameFile(moveFilePath, destFilePath)) {
            logger.trace("File '" + moveFilePath + "' is same as '" + destFilePath + "', nothing to do!");
            return true;
        }

        // Check to see if the move file is already linked, if so, we need to handle that case
        if (!useHardLinks && moveFile.exists()) {
            logger.trace("Checking to see if current file '" + moveFilePath + "' is a link already.");
            String linkResolve = readSymbolicLink(moveFilePath);
            if (linkResolve != null) {
                // Yup, can handle a few cases here.
                linkResolve = FileRemote.normalizePath(linkResolve);
                // The resolved path is normalized before the comparison, so separator style does
                // not matter. Any other existing link target is treated as an error rather than
                // being overwritten.
                if (linkResolve.equals(destFilePath)) {
                    logger.trace("File '" + moveFilePath + "' already is a link and already resolves to '" + destFilePath + "'.");
                    // Nothing to do if the target exists, otherwise the link is broken
                    if (!destFile.exists()) {
                        String msg = "File '" + moveFilePath + "' resolves to a non-existent target '" + destFilePath + "'";
                        logger.error(msg);
                        _throwable = new FileNotFoundException(msg);
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    String msg = "File '" + moveFilePath + "' resolves to a unexpected target '" + linkResolve + "'";
                    logger.error(msg);
                    _throwable = new IOException(msg);
                    return false;
                }
            }
        }

        logger.debug("Moving file '" + moveFilePath + "' to target  '" + destFilePath + "'.");

        // Delete the old target if it already exists. If that fails, this raises an error
        if (destFile.exists()) {
            logger.debug("Deleting old target '" + destFilePath + "'.");
            boolean ok = destFile.delete();
            if (!ok) {
                // Have to fail now since we can't replace the old target.
                String msg = "Could not delete existing target '" + destFilePath + "'.";
                logger.error(msg);
                _throwable = new IOException(msg);
                return false;
            }
        }

        // Move the file from where it currently is to where it will be
        FileUtils.moveFile(moveFile, destFile);

        // Now we need to create the symbolic link or hard link
        boolean linked = createSymbolicLink(moveFilePath, destFilePath, useHardLinks);
        if (!linked) {
            logger.debug("Creating symbolic link for '" + moveFilePath + "' failed.");
            return false; // exception already set on failure
        }

        // Everything is done for this file
        return true;
    }

    /**
     * If pathIn points to a SAS dataset, SAS index or SAS view, then return the file extension as a lower case.
     *
     * @param pathIn The file path to check.
     * @return The lower case SAS file extension, or null if the path is not a SAS file.
     */
    public static String getSASFileExtension(String pathIn) {

        if (pathIn == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Null file path is not a SAS file!");
            }
            return null;
        }

        // Make sure all of the path slashes are "/" and not "\"
        // because file utils will do this for us and a callee
        // may compare the same path value
        String path = FileRemote.normalizePath(pathIn);

        String name = FileRemote.getStringAfterLastSlash(path);
        if (name == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Path '" + path + "' is not a SAS file path because the filename is null!");
            }
            return null;
        }

        String rootPath = FileRemote.getStringBeforeLastSlash(path);
        // A path without a folder part is not treated as a SAS file.
        if (rootPath == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Path '" + path + "' is not a SAS file path because the root path is null!");
            }
            return null;
        }

        // We have a root path and a name, check to see if their extension is a SAS file type
        String ext = FileRemote.getStringAfterLastDot(name);
        if (ext == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Path '" + path + "' is not a SAS file path because the extension is null!");
            }
            return null;
        }

        ext = ext.toLowerCase();
        if (ext.equals("sas7bdat")) {
            if (logger.isTraceEnabled()) {
                logger.trace("Path '" + path + "' is a SAS data set.");
            }
            return "sas7bdat";
        }
        if (ext.equals("sas7bndx")) {
            if (logger.isTraceEnabled()) {
                logger.trace("Path '" + path + "' is SAS index.");
            }
            return "sas7bndx";
        }
        if (ext.equals("sas7bvew")) {
            if (logger.isTraceEnabled()) {
                logger.trace("Path '" + path + "' is SAS view.");
            }
            return "sas7bvew";
        }
        if (logger.isTraceEnabled()) {
            logger.trace("The path '" + path + "' is not a SAS file.");
        }

        return null;
    }

    /**
     * Convert the file path to a path in the same folder with a lower case file name and the extension sasExt.
     *
     * @param pathIn The path of the file to convert.
     * @param sasExt The new file extension, this does not check the value.
     * @return null when the path cannot be converted, otherwise the path with the new extension.
     */
    public static String getSASFileFromPath(String pathIn, String sasExt) {
        if (pathIn == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Cannot convert null path to SAS file path!");
            }
            return null;
        }

        String dsPath = FileRemote.normalizePath(pathIn);

        String dsName = FileRemote.getStringAfterLastSlash(dsPath);
        dsName = FileRemote.getStringBeforeLastDot(dsName);
        if (dsName == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Could not convert path '" + dsPath + "' to SAS file path because the filename is null!");
            }
            return null;
        }

        String rootPath = FileRemote.getStringBeforeLastSlash(dsPath);
        if (rootPath == null) {
            if (logger.isTraceEnabled()) {
                logger.trace("Could not convert path '" + dsPath + "' to SAS file path because the root path is null!");
            }
            return null;
        }

        String pathOut = FileRemote.normalizePath(rootPath + "/" + dsName.toLowerCase() + "." + sasExt);
        if (logger.isTraceEnabled()) {
            logger.trace("Returning SAS filet path '" + pathOut + "' from input path '" + pathIn + "'.");
        }
        return pathOut;
    }

    /**
     * Reads relativepaths.gen in genericLibRoot, one relative .url path per line. The missing-file
     * check applies only when throwExceptionIfMissingOrEmpty is set; otherwise,
     * FileUtils.readLines itself throws for a missing file.
     */
    public static List<String> readGenericLibraryInformationFile(String genericLibRoot,
            boolean throwExceptionIfMissingOrEmpty) throws IOException {
        // Let's load up all of the generic library paths from this location.
        String genericInfoFilePath = FileRemote.normalizePath(genericLibRoot + "/"
                + "relativepaths.gen");

        File genLibInfoFile = new File(genericInfoFilePath);
        if (throwExceptionIfMissingOrEmpty && !genLibInfoFile.exists()) {
            IllegalStateException ise = new IllegalStateException("The required information file '" +
                    genericInfoFilePath + "' does not exist, URL link(s) cannot be created.");
            logger.error(ise.getMessage(), ise);
            throw ise;
        }

        logger.debug("Reading generic library information file '" + genericInfoFilePath + "'.");
        // Lookup all of the relative URL paths from the base pooled file path
        List<?> relativeURLPaths = FileUtils.readLines(genLibInfoFile);
        // An empty file counts as an error only when the flag is set; otherwise, an empty list is
        // returned.
        if (throwExceptionIfMissingOrEmpty && relativeURLPaths.size() <= 0) {
            IOException ioe =
                    new IOException("Reading generic library information file '" + genericInfoFilePath +
                            "' returned zero lines.");
            throw ioe;
        }

        logger.debug("Read " + Integer.toString(relativeURLPaths.size()) +
                " lines from generic library information file '" + genericInfoFilePath + "'.");

        // Convert the lines to strings, skipping null entries
        List<String> out = new ArrayList<String>();
        for (Object tmp : relativeURLPaths) {
            if (tmp == null) {
                continue;
            }

            out.add(tmp.toString());
        }

        return out;
    }

    /**
     * This method will look for a generic library URL link setup data file.
     *
     * @throws IOException
     * @throws IllegalStateException
     * @throws IllegalArgumentException
     */
    private static void setupSymbolicLinksForGenericLibraryURLFiles(String instanceFolder, String pooledFolder,
            boolean deleteIfExists,
            boolean useHardLinks) throws IllegalArgumentException, IllegalStateException, IOException {

        // A blank instance folder silently skips all generic links, but a blank pooled folder is
        // an error.
        instanceFolder = FileRemote.normalizePath(getSASValue(instanceFolder, true));
        if (instanceFolder == null) {
            IllegalArgumentException iae =
                    new IllegalArgumentException(
                            "Instance folder cannot be null, no generic URLs will be linked!");
            logger.trace(iae.getMessage(), iae);
            return;
        }

        pooledFolder = FileRemote.normalizePath(getSASValue(pooledFolder, true));
        if (pooledFolder == null) {
            IllegalArgumentException iae =
                    new IllegalArgumentException("Pooled folder cannot be null!");
            logger.error(iae.getMessage(), iae);
            throw iae;
        }

        logger.debug("Checking for generic library URL link(s) to create using instance folder "
                + "'" + instanceFolder + "' and pooled folder '" + pooledFolder + "'.");

        // Let's load up all of the generic library paths from this location.
        String genericLibRoot = FileRemote.normalizePath(pooledFolder + "/"
                + "genericlibs");

        File genLibRootFile = new File(genericLibRoot);
        // A pool without a genericlibs folder simply has no generic links.
        if (!genLibRootFile.isDirectory()) {
            logger.debug("Pooled generic library folder '" + genericLibRoot + "' does not exist, no URLs will be " +
                    "linked.");
            return;
        }

        try {
            // Lookup all of the relative URL paths from the base pooled file path
            List<String> relativeURLPaths = readGenericLibraryInformationFile(genericLibRoot, true);

            // Now let's process these values
            for (Object relativeURLPath : relativeURLPaths) {
                // Skip null values
                if (relativeURLPath == null) {
                    continue;
                }
                if (logger.isTraceEnabled()) {
                    logger.trace("Current relative URL path is '" + relativeURLPath + "'.");
                }

                // The URL path has everything setup, we just need to link the .url URL link file and
                // make sure the target file exists.
                String linkFilePath = FileRemote.normalizePath(instanceFolder + "/" + relativeURLPath);
                if (logger.isTraceEnabled()) {
                    logger.trace("URL link path is '" + linkFilePath + "'");
                }

                // The link and its target share the same relative path below the instance folder
                // and below genericlibs respectively.
                String targetFilePath = FileRemote.normalizePath(genericLibRoot + "/" + relativeURLPath);
                if (logger.isTraceEnabled()) {
                    logger.trace("URL target path is '" + targetFilePath + "'");
                }
                File targetFile = new File(targetFilePath);
                // Unlike ordinary sources, a missing generic target aborts the whole setup.
                if (!targetFile.exists()) {
                    FileNotFoundException fne = new FileNotFoundException("The target URL file '" + targetFilePath + "' does not exist.");

                    logger.error(fne.getMessage(), fne);
                    throw fne;
                }

                // The link's parent folder may not exist in a fresh instance, so it is created
                // before linking.
                String linkFolderPath = FileRemote.getStringBeforeLastSlash(linkFilePath);
                File linkFolder = new File(linkFolderPath);
                boolean folderExists = linkFolder.isDirectory();
                if (!folderExists) {
                    if (logger.isTraceEnabled()) {
                        logger.trace("Creating URL link folder '" + linkFolderPath + "'.");
                    }

                    // Make sure this folder exists
                    FileUtils.forceMkdir(linkFolder);
                }

                handleSetupOneSymbolicLink(linkFilePath, targetFilePath, deleteIfExists, useHardLinks);
            }
        } catch (IOException e) {
            // Log and rethrow
            logger.error(e.getMessage(), e);
            throw e;
        }
    }

    /**
     * Moves the .url file that sits next to each .mkr marker into genericlibs and links it back,
     * then rewrites relativepaths.gen so that setupSymbolicLinksForGenericLibraryURLFiles can
     * rebuild the links.
     */
    private static void moveAndLinkGenericLibraryURLFiles(String instanceFolderRootPath, String pooledFolder)
            throws IOException {
        instanceFolderRootPath = FileRemote.normalizePath(getSASValue(instanceFolderRootPath, true));
        if (instanceFolderRootPath == null) {
            logger.debug("No check will be done for generic library URLs because the " +
                    "instance folder root is null!");
            return;
        }

        // Unlike instanceFolderRootPath, pooledFolder is not trimmed here.
        pooledFolder = FileRemote.normalizePath(pooledFolder);
        if (pooledFolder == null) {
            logger.debug("No check will be done for generic library URLs because the " +
                    "pooled folder is null!");
            return;
        }

        logger.debug("Checking for generic library URLs ussing instance folder root path "
                + "'" + instanceFolderRootPath + "' and pooled folder '" + pooledFolder + "'.");

        // Let's look for the generic library marker files.
        Set<String> exts = new HashSet<String>();
        exts.add("mkr");
        FileExtensionFilter filter = new FileExtensionFilter(exts);

        Set<String> genericMarkerFiles =
                RemoteFileUtils.findFilesInAlFolders(instanceFolderRootPath, filter);

        if (genericMarkerFiles == null || genericMarkerFiles.size() <= 0) {
            logger.debug("No generic library marker files found for folder '" + instanceFolderRootPath + "'.");
            return;
        }
        logger.debug("Found " + Integer.toString(genericMarkerFiles.size()) + " generic library marker files.");

        // For each marker file, move its .url file to the genericlibs sub-directory, link it back
        // and remove the marker file. The relative paths of all .url files are written to the
        // generic library information file so that the links can be set up again later.

        // Ensure that the generic library sub-directory is present.
        String genericLibRoot = FileRemote.normalizePath(pooledFolder + "/"
                + "genericlibs");
        logger.debug("Creating generic library sub-directory '" + genericLibRoot + "'");
        FileUtils.forceMkdir(new File(genericLibRoot));

        // This will contain the list of all of the paths that need to be setup in
        // the links and URL link files
        List<String> allRelativeURLPaths = new ArrayList<String>();

        for (String curMarkerPath : genericMarkerFiles) {
            if (curMarkerPath == null) {
                continue;
            }

            curMarkerPath = FileRemote.normalizePath(curMarkerPath);
            if (logger.isTraceEnabled()) {
                logger.trace("Processing generic library marker file '" + curMarkerPath + "'.");
            }

            // Get the folder and make sure it exists
            String paURLFolderPath = FileRemote.getStringBeforeLastSlash(curMarkerPath);
            // Assumes each marker lies below instanceFolderRootPath; the +1 drops the separator.
            // For example, root "/r" and marker "/r/lib/x.mkr" give the folder "lib" and the
            // relative file "lib/x.url", which is pooled as "<pool>/genericlibs/lib/x.url".
            String relativeURLFolderPath = paURLFolderPath.length() > instanceFolderRootPath.length()
                    ? paURLFolderPath.substring(instanceFolderRootPath.length() + 1) : "";
            String poolURLFolderPath = FileRemote.normalizePath(pooledFolder + "/"
                    + "genericlibs" + "/" + relativeURLFolderPath);
            if (logger.isTraceEnabled()) {
                logger.trace("Creating generic library pooled folder '" + poolURLFolderPath + "'.");
            }
            FileUtils.forceMkdir(new File(poolURLFolderPath));

            // The .url file sits next to the marker file
            String paURLFilePath = FileRemote.getStringBeforeLastDot(curMarkerPath) +
                    "." + "url";
            String relativeURLFilePath = paURLFilePath.substring(instanceFolderRootPath.length() + 1);
            String poolURLFilePath = FileRemote.normalizePath(pooledFolder + "/"
                    + "genericlibs" + "/" + relativeURLFilePath);

            // Move the .url file to the pool and replace it with a link
            if (!doAllFileChecksAndMoveAndLink(paURLFilePath, poolURLFilePath, false, null, false)) {
                throw new IOException("Could not move and link generic library URL file '" + paURLFilePath + "'.",
                        _throwable);
            }

            // Delete the original marker file.
            if (logger.isTraceEnabled()) {
                logger.trace("Deleting generic marker file '" + curMarkerPath + "'.");
            }
            File markerFile = new File(curMarkerPath);
            // A marker that cannot be deleted is only logged; it will be found again on a later
            // run.
            boolean deleted = markerFile.delete();
            if (logger.isTraceEnabled()) {
                logger.trace("Deletion of generic marker file '" + curMarkerPath + "' had status: " +
                        Boolean.toString(deleted));
            }

            // Append the relative URL file path to the master URL file list.
            if (logger.isTraceEnabled()) {
                logger.trace("Adding relative generic URL file path '" + relativeURLFilePath + "'.");
            }
            allRelativeURLPaths.add(relativeURLFilePath);
        }

        String genericInfoFilePath = FileRemote.normalizePath(genericLibRoot + "/"
                + "relativepaths.gen");
        File genericInfoFile = new File(genericInfoFilePath);
        // The information file is replaced, not appended to, so it lists only the markers found in
        // this run.
        if (genericInfoFile.exists()) {
            if (logger.isTraceEnabled()) {
                logger.trace("Deleting previous generic library information file '" + genericInfoFilePath + "'.");
            }
            boolean deleted = genericInfoFile.delete();
            if (logger.isTraceEnabled()) {
                logger.trace("Status of deleting previous generic library information file '"
                        + genericInfoFilePath + "' is: " + Boolean.toString(deleted));
            }
        }

        logger.debug("Writing " + Integer.toString(allRelativeURLPaths.size()) +
                " line(s) to generic library information file '" + genericInfoFilePath + "',");
        // Write this set of lines to the output file. This may cause the parent directory to be created if it
        // does not already exist.
        FileUtils.writeLines(genericInfoFile, allRelativeURLPaths);
    }

    /**
     * Get, by name, the highest folder (that would then contain logs and target folders) for the supplied input path.
     */
    private static String getHighestLevelFolder(String curHighestFolderPath, String curPath) {
        curHighestFolderPath = FileRemote.normalizePath(curHighestFolderPath);

        curPath = FileRemote.normalizePath(curPath);
        if (curPath == null) {
            return curHighestFolderPath;
        }

        File check = new File(curPath);
        if (curHighestFolderPath == null) {
            if (!check.isDirectory()) {
                curPath = FileRemote.getStringBeforeLastSlash(curPath);
            }
            if (logger.isTraceEnabled()) {
                logger.trace("Current highest folder is null, returning path '" + curPath + "'.");
            }
            return curPath;
        }

        // The shorter the string name, the higher in the directory tree the name is.
        if (!check.isDirectory()) {
            curPath = FileRemote.getStringBeforeLastSlash(curPath);
        }
        String out = curPath.length() < curHighestFolderPath.length() ? curPath : curHighestFolderPath;

        if (logger.isTraceEnabled()) {
            logger.trace("Returning highest path '" + out + "'.");
        }
        return out;
    }

    /**
     * Move each input file to a pooled folder, replace it with a symbolic link to
     * the pooled file.
     */
    public static boolean moveAndLink(String[] filesToMoveIn, String pooledFolder, double useHardLinksIn) {
        try {
            // Uses Math.round, unlike the single-link entry point, so 0.5 selects hard links here.
            int itmp = (int) Math.round(useHardLinksIn);
            boolean useHardLinks = itmp == 1;

            pooledFolder = FileRemote.normalizePath(getSASValue(pooledFolder, true));
            String highestFolderPath = null;
            if (filesToMoveIn == null || pooledFolder == null) {
                _throwable = new IllegalArgumentException("One or more supplied arguments are " +
                        "empty or null!");
                logger.error(_throwable.getMessage(), _throwable);
                return false;
            }

            File destFolder = new File(pooledFolder);
            if (!destFolder.isDirectory()) {
                if (destFolder.exists()) {
                    _throwable = new IllegalArgumentException("Pooled folder '" + pooledFolder +
                            "' exists but is not a folder!");
                    logger.error(_throwable.getMessage(), _throwable);
                    return false;
                }

                logger.debug("Creating target folder '" + pooledFolder + "'.");

                // Make sure the pooled folder exists
                try {
                    FileUtils.forceMkdir(new File(pooledFolder));
                } catch (Throwable e) {
                    _throwable = e;
                    logger.error("Could not create pooled folder '" + pooledFolder + "'.", e);
                    return false;
                }
            }

            // Walk the list of files to move
            for (int iMove = 0; iMove < filesToMoveIn.length; iMove++) {

                String curFilePath = FileRemote.normalizePath(getSASValue(filesToMoveIn[iMove], false));

                logger.debug("Current file to move is '" + curFilePath + "'.");

                // For SAS files, the file name is lower-cased before it is resolved.
                String sasExt = getSASFileExtension(curFilePath);

                // SAS file names are lower-cased before the lookup, so "Data.SAS7BDAT" is looked
                // for as "data.sas7bdat".
                curFilePath = sasExt == null ? curFilePath : getSASFileFromPath(curFilePath, sasExt);

                File moveFile = new File(curFilePath);
                // A name with no existing file falls back to the data set of the same base name.
                // For example, "/p/view.sas7bvew" is tried as "/p/view.sas7bdat".
                if (!moveFile.exists()) {
                    // Fall back to the SAS data set with the same name
                    String dsPath = getSASFileFromPath(curFilePath, "sas7bdat");
                    moveFile = new File(dsPath);
                    if (!moveFile.exists()) {
                        _throwable = new FileNotFoundException("File to move '" + curFilePath + "' does not exist!");
                        logger.error(_throwable.getMessage(), _throwable);
                        return false;
                    }
                    curFilePath = dsPath;
                }

                if (moveFile.isDirectory()) {
                    logger.debug("Current file to move '" + curFilePath + "' is a directory.");
                    // Folders are always symbolically linked, whatever useHardLinks says.
                    boolean ok = moveAndLinkFolder(curFilePath, pooledFolder + "/_" + Integer.toString(iMove + 1),
                            false);
                    if (!ok) {
                        _throwable = new IOException("Could not move and link '" + curFilePath + "'.");
                        logger.error(_throwable.getMessage(), _throwable);
                        return ok;
                    }
                    highestFolderPath = getHighestLevelFolder(highestFolderPath, curFilePath);
                } else {
                    String ext = FileRemote.getStringAfterLastDot(curFilePath);
                    // Keep the period as part of the extension, or use no extension at all
                    ext = (ext == null) ? "" : ("." + ext);
                    {
                        String targetFilename = "_" + Integer.toString(iMove + 1) + ext;
                        String destFilePath = pooledFolder + "/" + targetFilename;

                        // The main file is required, its index and .url files are optional
                        if (!doAllFileChecksAndMoveAndLink(curFilePath, destFilePath, useHardLinks, null, false)) {
                            return false;
                        }

                        // Log files have no index or .url file to move
                        if (ext != null && ext.equals(".log")) {
                            highestFolderPath = getHighestLevelFolder(highestFolderPath, curFilePath);
                        } else {
                            // The .url file is optional
                            if (!doAllFileChecksAndMoveAndLink(curFilePath, destFilePath, useHardLinks,
                                    "url", true)) {
                                return false;
                            }
                            // The index file is optional
                            if (!doAllFileChecksAndMoveAndLink(curFilePath, destFilePath, useHardLinks,
                                    "sas7bndx", true)) {
                                return false;
                            }

                            highestFolderPath = getHighestLevelFolder(highestFolderPath, curFilePath);
                        }
                    }
                }
            }

            // Move and link the generic library URL files found below the highest folder
            moveAndLinkGenericLibraryURLFiles(highestFolderPath, pooledFolder);

        } catch (Throwable t) {
            _throwable = t;
            logger.error("Throwable caught during moveAndLink call", t);
            return false;
        }

        // Everything went ok
        return true;
    }

    protected static boolean isSymbolicLink(String pathIn) {
        boolean isLink = false;

        // Build the path from the file URI
        Path possibleLinkPath = Paths.get(new File(pathIn).toURI());
        isLink = Files.isSymbolicLink(possibleLinkPath);
        return isLink;
    }

    /**
     * Returns only the file name in the pool, trying "_N.ext" before "_N" because folders and
     * extensionless files were pooled without an extension. Returns null when neither exists.
     */
    private static String getTargetFilename(String pooledFolder, String curLinkPath, int iOrder) {
        if (logger.isTraceEnabled()) {
            logger.trace("Looking for target file for link '" + curLinkPath + "' in pooled folder '" + pooledFolder
                    + "' (order=" + Integer.toString(iOrder) + ").");
        }

        // Try it with and without an extension
        String ext = FileRemote.getStringAfterLastDot(curLinkPath);
        // Keep the period as part of the extension, or use no extension at all
        ext = (ext == null) ? "" : ("." + ext);
        // All files are in the pooled folder with this name
        String targetFilenameWithExt = "_" + Integer.toString(iOrder) + ext;
        String targetFilenameWithoutExt = "_" + Integer.toString(iOrder);

        String targetFilePathWithExt = pooledFolder + "/" + targetFilenameWithExt;
        String targetFilePathWithoutExt = pooledFolder + "/" + targetFilenameWithoutExt;

        // Try with the extension first, then without
        File check = new File(targetFilePathWithExt);
        if (check.exists()) {
            if (logger.isTraceEnabled()) {
                logger.trace("Resolved target file for link '" + curLinkPath + "' in pooled folder '" + pooledFolder
                        + "' (order=" + Integer.toString(iOrder) + ") to '" + targetFilenameWithExt + "'.");
            }
            // Everything is ok, this is the actual target path
            return targetFilenameWithExt;
        }

        check = new File(targetFilePathWithoutExt);
        if (check.exists()) {
            if (logger.isTraceEnabled()) {
                logger.trace("Resolved target file for link '" + curLinkPath + "' in pooled folder '" + pooledFolder
                        + "' (order=" + Integer.toString(iOrder) + ") to '" + targetFilePathWithoutExt + "'.");
            }
            // Everything is ok, this is the actual target path
            return targetFilenameWithoutExt;
        }

        logger.debug("Did not resolve target file for link '" + curLinkPath + "' in pooled folder '" + pooledFolder
                + "' (order=" + Integer.toString(iOrder) + ").");
        return null;
    }

    /**
     * Links curLink to targetFilePath. A missing target is skipped without error. A failed link
     * creation is recorded in _throwable and thrown as an IOException.
     */
    private static void handleSetupOneSymbolicLink(String curLink, String targetFilePath, boolean deleteIfExists,
            boolean useHardLinks)
            throws IOException {

        // If we need to delete the old link, do it here
        if (curLink != null && deleteIfExists && fileExists(curLink, "false")) {
            logger.trace("Current link '" + curLink + "' exists and needs to be deleted.");
            Path linkPath = Paths.get(new File(curLink).toURI());
            boolean deleted = Files.deleteIfExists(linkPath);
            logger.trace("Link file '" + curLink + "' exists, delete result = " + deleted);
        }

        // There is nothing to do if the target is not present
        boolean targetExists = fileExists(targetFilePath, "false");
        if (!targetExists) {
            // Not existing is ok, this link is just skipped.
            logger.trace("File '" + targetFilePath + "' does not exist, skipping setting up a "
                    + "symbolic link to it.");
            return;
        }

        // If the link exists, delete it
        boolean linkExists = fileExists(curLink, "false");
        if (deleteIfExists && linkExists) {
            Path linkPath = Paths.get(new File(curLink).toURI());
            boolean deleted = Files.deleteIfExists(linkPath);
            logger.trace("Link file '" + curLink + "' exists, delete result = " + deleted);
        }

        // Now we need to create the new symbolic link.
        // This fails if the link still exists.
        if (!createSymbolicLink(curLink, targetFilePath, useHardLinks)) {
            throw new IOException("Could not create link '" + curLink + "' to '" + targetFilePath + "'.", _throwable);
        }
        logger.debug("Created symbolic link '" + curLink + "'.");
    }

    /**
     * sources is a flat array split by sourcesCount. For counts {2, 3}, pool 0 takes sources[0..1]
     * and pool 1 takes sources[2..4]. startTargetIndicies[i] gives the "_N" number of the first
     * source of pool i. It is not null-checked and must be at least as long as pooledFolders.
     */
    public static boolean setupSymbolicLinks(String[] pooledFolders, double[] startTargetIndicies,
            double[] sourcesCount, String[] sources,
            double deleteIfExistsIn, double useHardLinksIn) {

        try {
            int tmpi = (int) Math.round(deleteIfExistsIn);
            boolean deleteIfExists = tmpi == 1;

            tmpi = (int) Math.round(useHardLinksIn);
            boolean useHardLinks = tmpi == 1;
            // Check to make sure the arrays are not null and there is at least one pooled folder
            if (pooledFolders == null ||
                    sourcesCount == null ||
                    sources == null ||
                    pooledFolders.length <= 0) {
                _throwable = new IllegalArgumentException("One or more inputs are null or empty.");
                logger.error(_throwable.getMessage(), _throwable);
                return false;
            }

            // Make sure the valid number of pooled folders are present
            if (pooledFolders.length != sourcesCount.length || pooledFolders.length > sources.length) {
                _throwable = new IllegalArgumentException("Number of pooled folders (" + pooledFolders.length +
                        ") does not match dimension of sources (" + sources.length + ").");
                logger.error(_throwable.getMessage(), _throwable);
                return false;
            }

            String curLinkPath = "";

            int curIdx = 0;

            // Convert the required parameter to an int once....
            int[] iSourcesCount = new int[sourcesCount.length];
            for (int i=0; i < sourcesCount.length; i++) {
                iSourcesCount[i] = (int) Math.round(sourcesCount[i]);
            }

            logger.debug("Setting up symbolic links with " + pooledFolders.length + " pooled folders and " +
                    sources.length + " sources.");

            // Walk each pooled folder, each pooled folder has its own number of source paths
            // to setup from the 1-dimensional source paths array.
            int iPool = 0;
            try {
                for (iPool = 0; iPool < pooledFolders.length; iPool++) {
                    String pooledFolder = getSASValue(pooledFolders[iPool], true);
                    // Skip a null pooled folder together with its sources
                    if (pooledFolder == null) {
                        logger.trace("Skipping null pooled folder for pool index=" + iPool);
                        // A skipped pool still consumes its sources so that the following pools
                        // stay aligned.
                        curIdx += iSourcesCount[iPool];
                        continue;
                    }

                    String highestFolder = null;

                    pooledFolder = FileRemote.normalizePath(pooledFolder);
                    logger.trace("Pooled folder '" + pooledFolder + "' has " + iSourcesCount[iPool] +
                            " sources to link.");

                    // Each pool has its own target index start
                    int iTarget = (int) Math.round(startTargetIndicies[iPool]);

                    // Walk each source for a pooled folder
                    for (int iSource = 0; iSource < iSourcesCount[iPool]; iSource++) {
                        curLinkPath = getSASValue(sources[curIdx++], true);
                        // Runs before the null check; a null source leaves highestFolder
                        // unchanged.
                        highestFolder = getHighestLevelFolder(highestFolder, curLinkPath);
                        if (curLinkPath == null) {
                            logger.trace("Skipping null source for index=" + iPool + "," + iSource);
                            continue;
                        }

                        logger.trace("Current link to setup is '" + curLinkPath + "' with target index=" +
                                Integer.toString(iTarget) + ".");

                        curLinkPath = FileRemote.normalizePath(curLinkPath);

                        // The target is named "_#" followed by the link's extension, if the link has one,
                        // so both forms have to be tested.
                        String targetFilename = getTargetFilename(pooledFolder, curLinkPath, iTarget);
                        // A missing pooled target stops all remaining pools and returns false.
                        if (targetFilename == null) {
                            _throwable = new IOException("Could not find target for link \"" + curLinkPath + "\".");
                            logger.error(_throwable.getMessage(), _throwable);
                            return false;
                        }
                        String ext = FileRemote.getStringAfterLastDot(curLinkPath);
                        // Keep the period as part of the extension, or use no extension at all
                        ext = (ext == null) ? "" : ("." + ext);

                        // All files are in the pooled folder with this name
                        String targetFilePath = pooledFolder + "/" + targetFilename;

                        handleSetupOneSymbolicLink(curLinkPath, targetFilePath, deleteIfExists, useHardLinks);

                        // Directories have no index or URL file, just skip to the next link.
                        File curFile = new File(curLinkPath);
                        boolean curLinkIsDir = curFile.isDirectory();
                        if (curLinkIsDir) {
                            logger.trace("Current link to setup '" + curLinkPath + "' is a directory, " +
                                    "skipping to next link.");
                            // Every branch advances iTarget, because each non-null source used one
                            // "_N" slot when it was moved.
                            iTarget++;
                            continue;
                        }
                        if (ext != null && ext.equals(".log")) {
                            iTarget++;
                            continue;
                        }

                        // Link the SAS data set index file, if the target has one.
                        // getSASIndexFile returns null if the path is not a data set
                        String curIndexLink = getSASIndexFile(curLinkPath);
                        String targetIndexFilePath = getSASIndexFile(targetFilePath);

                        File targetIndexFile = targetIndexFilePath == null ? null : new File(targetIndexFilePath);
                        // It is ok if the index does not exist
                        if (targetIndexFile != null && targetIndexFile.exists()) {
                            handleSetupOneSymbolicLink(curIndexLink, targetIndexFilePath, deleteIfExists, useHardLinks);
                        }

                        // Link the URL file, if the target has one
                        String curURLLink = getURLFile(curLinkPath);
                        String targetURLFilePath = getURLFile(targetFilePath);

                        File targetURLFile = targetURLFilePath == null ? null : new File(targetURLFilePath);
                        // It is ok if the URL file does not exist
                        if (targetURLFile != null && targetURLFile.exists()) {
                            handleSetupOneSymbolicLink(curURLLink, targetURLFilePath, deleteIfExists, useHardLinks);
                        }

                        iTarget++;
                    }

                    // Now set up the links for the generic library URL files of this pool
                    setupSymbolicLinksForGenericLibraryURLFiles(highestFolder, pooledFolder, deleteIfExists,
                            useHardLinks);
                }
                return true;
            } catch (IOException e) {
                _throwable = e;
                logger.error(e.getMessage(), e);
                return false;
            }
        } catch (Throwable t) {
            _throwable = t;
            logger.error(t.getMessage(), t);
            return false;
        }
    }

    /**
     * Clear the stored exception so that further calls are no longer aborted.
     */
    public static void clearExceptions() {
        logger.debug("Clearing exceptions.");
        if (logger.isDebugEnabled() && _throwable != null) {
            logger.debug("Previous exception: '" + _throwable.getMessage() + "' will be cleared.", _throwable);
        }
        _throwable = null;
    }

    /**
     * Replace a link file by a copy of its target.
     *
     * @param linkFilePathIn The path of the link.
     * @param targetFilePathIn The path of the link's target.
     * @param moveFile true for a move, false for a copy; in both cases the target is copied.
     * @param missingIsOK true to skip the file when the link does not exist.
     * @throws IOException
     */
    private static void deleteLinkAndMoveOrCopyTargetForSingleFile(
            String linkFilePathIn, String targetFilePathIn,
            boolean moveFile, boolean missingIsOK) throws IOException {
        linkFilePathIn = FileRemote.normalizePath(linkFilePathIn);
        targetFilePathIn = FileRemote.normalizePath(targetFilePathIn);

        File linkFile = linkFilePathIn == null ? null : new File(linkFilePathIn);

        // We can quit here if the file is optional and it is missing.
        if ((linkFilePathIn == null || linkFile == null || !linkFile.exists()) && missingIsOK) {
            logger.trace("Skipping file '" + linkFilePathIn + "' because the optional file does not exist.");
            return;
        }

        File targetFile = new File(targetFilePathIn);

        String filename = linkFile.getName();
        String linkFolderPath = FileRemote.getStringBeforeLastSlash(linkFilePathIn);

        boolean deleted = linkFile.delete();

        if (logger.isTraceEnabled()) {
            logger.trace("Deletion of file path '" + linkFilePathIn + "' has status=" + Boolean.toString(deleted));
        }

        // Ok, which one do we need to do
        String destPath = FileRemote.normalizePath(linkFolderPath + "/" + filename);
        if (moveFile) {
            if (logger.isTraceEnabled()) {
                logger.trace("Moving (copying) file '" + targetFilePathIn + "' to file '" + destPath + "'.");
            }
            File destFile = new File(destPath);
            FileUtils.copyFile(targetFile, destFile);
        } else {
            if (logger.isTraceEnabled()) {
                logger.trace("Copying file '" + targetFilePathIn + "' to file '" + destPath + "'.");
            }
            File destFile = new File(destPath);
            FileUtils.copyFile(targetFile, destFile);
        }
    }

    /**
     * Replace the generic library URL links below the instance folder by the URL files they point to, moving or
     * copying them from the pooled generic library folders. Moved-from generic library folders that no longer
     * contain any URL files are removed.
     *
     * @param instanceFolder The folder that contains the URL links.
     * @param moveGenLibFolders The pooled generic library folders to move the URL files from.
     * @param copyGenLibFolders The pooled generic library folders to copy the URL files from.
     * @throws IOException
     */
    private static void deleteLinkAndMoveOrCopyTargetForGenericURLs(String instanceFolder, Set<String> moveGenLibFolders,
            Set<String> copyGenLibFolders)  throws IOException {

        int moveGenLibsCount = (moveGenLibFolders == null) ? 0 : moveGenLibFolders.size();
        int copyGenLibsCount = (copyGenLibFolders == null) ? 0 : copyGenLibFolders.size();

        // Nothing to do
        if (moveGenLibsCount <= 0 && copyGenLibsCount <= 0) {
            logger.debug("No generic library URLs to move or copy.");
            return;
        }

        instanceFolder = FileRemote.normalizePath(instanceFolder);
        if (instanceFolder == null) {
            IOException ioe = new IOException("Instance folder cannot be null when moving or copying generic "
                    + "libraries.");

            logger.error(ioe.getMessage(), ioe);
            throw ioe;
        }

        logger.debug("Move or copygeneric URLs called for move=" + Integer.toString(moveGenLibsCount) +
                ", copy=" + Integer.toString(copyGenLibsCount));

        // The generic library roots that files were moved from
        Set<String> moveTargetGenLibRoots = new HashSet<>();

        // Do this twice, once to move the generic URLs and then once to copy them.
        for (int iWhich = 0; iWhich < 2; iWhich++) {
            boolean moveFile = iWhich == 0;

            Set<String> targetGenLibs = moveFile ? moveGenLibFolders : copyGenLibFolders;
            if (targetGenLibs == null || targetGenLibs.size() <= 0) {
                if (logger.isTraceEnabled()) {
                    logger.trace("Skipping generic library URL processing for move=" + Boolean.toString(moveFile) +
                            " because the list is empty.");
                }
                continue;
            }

            // Walk each generic library folder in the list
            for (String curGenLibRoot : targetGenLibs) {
                // Read in this library
                List<String> relativeGenLibUrls = readGenericLibraryInformationFile(curGenLibRoot, true);

                for (String relativeURLPath : relativeGenLibUrls) {
                    String linkFilePath = FileRemote.normalizePath(instanceFolder + "/" + relativeURLPath);
                    if (logger.isTraceEnabled()) {
                        logger.trace("URL link path is '" + linkFilePath + "'");
                    }

                    File linkFile = new File(linkFilePath);
                    // Links that are already gone are skipped, so repeated restores do not fail on
                    // them.
                    if (!linkFile.exists()) {
                        // If the input is missing, skip it.
                        logger.trace("Skipping file '" + linkFilePath + "' because the optional file does not exist.");
                        continue;
                    }

                    String targetFilePath = FileRemote.normalizePath(curGenLibRoot + "/" + relativeURLPath);
                    if (logger.isTraceEnabled()) {
                        logger.trace("URL target path is '" + targetFilePath + "'");
                    }
                    File targetFile = new File(targetFilePath);

                    // Replace the link by the target file
                    String filename = linkFile.getName();
                    String linkFolderPath = FileRemote.getStringBeforeLastSlash(linkFilePath);

                    boolean deleted = linkFile.delete();
                    if (logger.isTraceEnabled()) {
                        logger.trace("Deletion of file path '" + linkFilePath + "' has status=" + Boolean.toString(deleted));
                    }

                    // Ok, which one do we need to do?
                    String destPath = FileRemote.normalizePath(linkFolderPath + "/" + filename);
                    if (moveFile) {
                        if (logger.isTraceEnabled()) {
                            logger.trace("Moving file '" + targetFilePath + "' to file '" + destPath + "'.");
                        }
                        File destFile = new File(destPath);
                        // Unlike the single-file helper, this really moves the file, emptying the
                        // pool entry.
                        FileUtils.moveFile(targetFile, destFile);

                        // Keep track of which library this file was moved from
                        moveTargetGenLibRoots.add(curGenLibRoot);
                    } else {
                        if (logger.isTraceEnabled()) {
                            logger.trace("Copying file '" + targetFilePath + "' to file '" + destPath + "'.");
                        }
                        File destFile = new File(destPath);
                        FileUtils.copyFile(targetFile, destFile);
                    }
                }
            }
        }

        // Nothing was moved, so there is nothing to clean up
        if (moveGenLibFolders == null) {
            return;
        }

        // Remove each moved generic library pooled folder that no longer contains any URL files
        for (String curTargetGenLibRoot : moveGenLibFolders) {
            if (logger.isTraceEnabled()) {
                logger.trace("Checking to cleanup generic library pooled folder '" + curTargetGenLibRoot + "'");
            }

            File genLibRootDir = new File(curTargetGenLibRoot);
            if (!genLibRootDir.isDirectory()) {
                if (logger.isTraceEnabled()) {
                    logger.trace("Skipping non-existant generic library pooled folder because it does not exist.");
                }
                continue;
            }

            // Recursive search; any leftover .url file keeps the whole pooled folder.
            Collection<?> urlFiles = FileUtils.listFiles(genLibRootDir, new String[]{"url"}, true);

            // All URLs must have been accounted for to cleanup this directory
            if (urlFiles != null && urlFiles.size() > 0) {
                if (logger.isTraceEnabled()) {
                    logger.trace("Not removing generic library pooled folder '" + curTargetGenLibRoot +
                            "' because it contains " + Integer.toString(urlFiles.size()) + " URL files.");
                }
                continue;
            }

            if (logger.isTraceEnabled()) {
                logger.trace("Removing generic library pooled folder '" + curTargetGenLibRoot +
                        "' because it contains no URL file(s)");
            }

            // Delete this folder
            boolean deleted = FileUtils.deleteQuietly(genLibRootDir);
            if (logger.isTraceEnabled()) {
                logger.trace("Deletion statis for generic library pooled folder '" + curTargetGenLibRoot +
                        "' was " + Boolean.toString(deleted));
            }
        }
    }

    /**
     * Replace a link by its target. If the target is a folder, it is moved or copied back as a whole. For a file,
     * its .url link file and SAS index link file, if present, are replaced by their targets as well.
     *
     * @param linkFileIn The file that is a link.
     * @param targetFileIn The actual target of the link.
     * @param moveFile true to move the target back to the linked path, false to copy it back.
     * @throw IOException if an error occurs.
     * @return The folder where this link's target lived so it can be checked for extra actions.
     */
    private static String deleteLinkAndMoveOrCopyTarget(File linkFileIn, File targetFileIn, boolean moveFile)
            throws IOException {
        String linkFileInPath = FileRemote.normalizePath(linkFileIn.getAbsolutePath());
        String targetFileInPath = FileRemote.normalizePath(targetFileIn.getAbsolutePath());
        String targetFolderPath = FileRemote.getStringBeforeLastSlash(targetFileInPath);

        if (logger.isTraceEnabled()) {
            logger.trace("Delete link and move or copy target called with link file path '" + linkFileInPath
                    + "', target file path '" + targetFileInPath + "' and target folder path '"
                    + targetFolderPath + "'.");
        }

        // Are we moving or copying folders
        if (targetFileIn.isDirectory()) {
            if (logger.isTraceEnabled()) {
                logger.trace("File path '" + linkFileInPath + "' points to a folder '" + targetFileInPath + "'.");
            }

            // First, delete the existing link
            boolean deleted = linkFileIn.delete();

            if (logger.isTraceEnabled()) {
                logger.trace("Deletion of file path '" + linkFileInPath + "' has status=" + Boolean.toString(deleted));
            }

            // Ok, which one do we need to do
            if (moveFile) {
                if (logger.isTraceEnabled()) {
                    logger.trace("Moving folder '" + targetFileInPath + "' to folder '" + linkFileInPath + "'.");
                }
                File destDir = new File(linkFileInPath);

                FileUtils.moveDirectory(targetFileIn, destDir);
            } else {
                if (logger.isTraceEnabled()) {
                    logger.trace("Copying folder '" + targetFileInPath + "' to folder '" + linkFileInPath + "'.");
                }
                File destDir = new File(linkFileInPath);
                FileUtils.copyDirectory(targetFileIn, destDir);
            }

            return targetFileInPath;
        }

        // The main file is required
        deleteLinkAndMoveOrCopyTargetForSingleFile(linkFileInPath, targetFileInPath, moveFile, false);

        // Log files have no URL or index file
        boolean isLogFile =
                ((linkFileInPath != null && linkFileInPath.endsWith(".log"))
                        || (targetFileInPath != null && targetFileInPath.endsWith(".log")));
        if (isLogFile) {
            // always return the containing folder if this is a log file.
            return targetFolderPath;
        }

        String urlFilePath = getURLFile(linkFileInPath);
        File urlFile = urlFilePath == null ? null : new File(urlFilePath);

        if (urlFilePath != null && urlFile != null && urlFile.exists()) {
            // Lookup the actual target
            Path filePath = urlFile == null ? null : Paths.get(urlFile.toURI());
            // A plain .url file is not a link and is skipped.
            Path urlTargetPath = (filePath == null || !Files.isSymbolicLink(filePath)) ? null
                    : Files.readSymbolicLink(filePath);

            if (urlTargetPath == null) {
                logger.trace("Could not resolve link target for path '" + urlFilePath + "' the file will be skipped!");
            } else {
                File urlTargetFile = urlTargetPath.toFile();
                String urlTargetFilePath = FileRemote.normalizePath(urlTargetFile.getAbsolutePath());

                if (logger.isTraceEnabled()) {
                    logger.trace("The file path '" + linkFileInPath + "' has url file '" + urlTargetFilePath + "'.");
                }
                deleteLinkAndMoveOrCopyTargetForSingleFile(urlFilePath, urlTargetFilePath, moveFile, true);
            }
        } else {
            if (logger.isTraceEnabled()) {
                logger.trace("The file path '" + linkFileInPath + "' does not have an url file.");
            }
        }

        // If this is a SAS data set with an index, handle the index as well
        String indexFilePath = getSASIndexFile(linkFileInPath);
        if (indexFilePath == null) {
            return targetFolderPath;
        }

        File indexFile = new File(indexFilePath);
        // Lookup the actual target
        if (indexFile.exists()) {
            Path filePath = null;
            try {
                filePath = Paths.get(indexFile.toURI());
                logger.trace("index file filePath URI is '" + indexFilePath + "'." );
                if (null != filePath && Files.isSymbolicLink(filePath)) {
                    Path indexTargetPath = Files.readSymbolicLink(filePath);

                    if (indexTargetPath == null) {
                        logger.trace("Could not resolve link target for index path '" + indexFilePath + "' the file" +
                                " will be skipped!");
                    } else {
                        File indexTargetFile = indexTargetPath.toFile();
                        String indexTargetFilePath = FileRemote.normalizePath(indexTargetFile.getAbsolutePath());

                        if (logger.isTraceEnabled()) {
                            logger.trace("The file path '" + linkFileInPath + "' has url file '" + indexTargetFilePath
                                    + "'.");
                        }

                        deleteLinkAndMoveOrCopyTargetForSingleFile(indexFilePath, indexTargetFilePath, moveFile, true);
                    }
                } else {
                    logger.trace("index file '" + indexFilePath + "' is not a symlink, skip." );
                }
            }
            catch (Exception e) {
                logger.warn("Failed to process index file '" + filePath + "'.", e);
            }
        } else {
            if (logger.isTraceEnabled()) {
                logger.trace("The file path '" + linkFileInPath + "' does not have an url file.");
            }
        }

        return targetFolderPath;
    }

    /**
     * Walk the input file lists and turn each symbolic link back into the original file content by putting the
     * target back where the link lives and removing the link.
     *
     * @param listOfFilesToMoveIn Links whose targets are moved back.
     * @param listOfFilesToCopyIn Links whose targets are copied back.
     * @return The number of files processed, or -1 on error.
     */
    public static int unlinkFiles(String[] listOfFilesToMoveIn, String[] listOfFilesToCopyIn) {
        int nFilesDone = 0;

        int nFilesToMoveCount = listOfFilesToMoveIn == null ? 0 : listOfFilesToMoveIn.length;
        int nFilesToCopyCount = listOfFilesToCopyIn == null ? 0 : listOfFilesToCopyIn.length;
        logger.debug("Unlinking files, a total of " + Integer.toString(nFilesToMoveCount) + " file(s) to move and a " +
                "total of " + Integer.toString(nFilesToCopyCount) + " file(s) to copy.");

        if (nFilesToMoveCount <= 0 && nFilesToCopyCount <= 0) {
            logger.debug("No files were specified to move or copy, no files will be processed.");
            return nFilesDone;
        }

        // The generic library folders found for the move list and the copy list
        Map<Integer,Set<String>> targetGenLibFoldersMap = new HashMap<>();

        // The highest folder of all links, generic library URLs are looked up below it
        String highestFolder = null;
        try {
            for (int iWhich = 0; iWhich < LIST_SIZE; iWhich++) {
                String[] theCurList = iWhich == 0 ? listOfFilesToMoveIn : listOfFilesToCopyIn;
                int nFiles = iWhich == MOVE_LIST ? nFilesToMoveCount : nFilesToCopyCount;
                boolean moveFile = iWhich == MOVE_LIST;

                for (int iFile = 0; iFile < nFiles; iFile++) {
                    // Blank entries are skipped and not counted.
                    String curPath = FileRemote.normalizePath(getSASValue(theCurList[iFile], true));
                    if (curPath == null || curPath.length() <= 0) {
                        if (logger.isTraceEnabled()) {
                            logger.trace("Path for index: " + Integer.toString(iFile) +
                                    " is null or empty, skipping.");
                        }
                        continue;
                    }

                    File f = new File(curPath);
                    // Is the current file a link, if not, then just count this one once
                    // and proceed to the next link file
                    Path filePath = Paths.get(f.toURI());
                    boolean isLink = Files.isSymbolicLink(filePath);
                    if (!isLink) {
                        if (logger.isTraceEnabled()) {
                            logger.trace("The file '" + curPath + "' is not a link, no action taken.");
                        }
                        // the file was not a link, which is ok, just continue, it already exists
                        ++nFilesDone;
                        continue;
                    }

                    highestFolder = getHighestLevelFolder(highestFolder, curPath);

                    // Lookup the actual target
                    Path targetPath = Files.readSymbolicLink(filePath);
                    if (targetPath == null) {
                        logger.trace("Could not resolve link target for path '" + curPath + "' the file" +
                                " will be skipped!");
                        continue;
                    }

                    File targetFile = targetPath.toFile();

                    String targetFilePath = FileRemote.normalizePath(targetFile.getAbsolutePath());

                    if (logger.isTraceEnabled()) {
                        logger.trace("The file path '" + curPath + "' resolves to target path '" + targetFilePath + "'.");
                    }

                    String targetFolderPath = deleteLinkAndMoveOrCopyTarget(f, targetFile, moveFile);
                    ++nFilesDone;

                    // If the target folder has a generic libraries folder, add it to the
                    // move or copy folders
                    String genericLibRoot = FileRemote.normalizePath(targetFolderPath + "/"
                            + "genericlibs");

                    File genDir = new File(genericLibRoot);
                    if (genDir.isDirectory()) {
                        if (logger.isTraceEnabled()) {
                            logger.trace("Found generic library folder '" + genericLibRoot + "'.");
                        }

                        // The key is the list index, so the move list and the copy list collect
                        // separate genericlibs folders.
                        Integer key = new Integer(iWhich);
                        switch (iWhich) {
                            case MOVE_LIST:
                                if (logger.isTraceEnabled()) {
                                    logger.trace("Adding generic library folder '" + genericLibRoot +
                                            "' to the list of move folders.");
                                }
                                Set<String> moveFolders = targetGenLibFoldersMap.get(key);
                                if (moveFolders == null) {
                                    moveFolders = new HashSet<>();
                                    targetGenLibFoldersMap.put(key, moveFolders);
                                }
                                moveFolders.add(genericLibRoot);
                                break;
                            case COPY_LIST:
                            default:
                                if (logger.isTraceEnabled()) {
                                    logger.trace("Adding generic library folder '" + genericLibRoot +
                                            "' to the list of copy folders.");
                                }
                                Set<String> copyFolders = targetGenLibFoldersMap.get(key);
                                if (copyFolders == null) {
                                    copyFolders = new HashSet<>();
                                    targetGenLibFoldersMap.put(key, copyFolders);
                                }
                                copyFolders.add(genericLibRoot);
                                break;
                        }
                    }
                }
            }

            // Move or copy the generic library URLs after everything else has been restored
            deleteLinkAndMoveOrCopyTargetForGenericURLs(highestFolder, targetGenLibFoldersMap.get(new Integer(MOVE_LIST)),
                    targetGenLibFoldersMap.get(new Integer(COPY_LIST)));
        } catch (Throwable e) {
            _throwable = e;
            logger.error(e.getMessage(), e);
            return -1;
        }

        logger.debug("A total of " + Integer.toString(nFilesDone) + " files were processed.");
        return nFilesDone;
    }

    /**
     * Build from a path to a file (index, data set or view) the path its URL file would have.
     *
     * @param urlFileOwnerPath
     * @return Path of the URL file (which may not exist), null if the path has no extension.
     */
    private static String getURLFile(String urlFileOwnerPath) {
        if (urlFileOwnerPath == null) {
            return null;
        }

        int dotIdx = urlFileOwnerPath.lastIndexOf('.');
        if (dotIdx <= 0) {
            return null;
        }

        String out = urlFileOwnerPath.substring(0, dotIdx) + "." + "url";
        return out;
    }

    /**
     * Appends lines to the file, or to the target of a symbolic link when the path is one. Returns
     * the number of lines written, or 0 on any error even if some lines were already written.
     */
    public static int appendLinesToTargetFile(String filePath, String[] lines, String encoding,
            double keepLeadingWhiteSpaceIn) {
        filePath = FileRemote.normalizePath(getSASValue(filePath, true));
        if (filePath == null) {
            _throwable = new IllegalArgumentException("File path cannot be null!");
            logger.error(_throwable.getMessage(), _throwable);
            return 0;
        }

        // Any non-zero value keeps leading whitespace; trailing whitespace is always removed.
        boolean keepLeadingWhiteSpace = keepLeadingWhiteSpaceIn != 0d;

        int nWritten = 0;

        encoding = getSASValue(encoding, true);
        // A blank encoding falls back to the platform default charset.
        String encodingToUse = encoding == null ? Charset.defaultCharset().name() : encoding;

        try {
            // If the path is a symbolic link, append to the link's target instead.
            Path thePath = Paths.get(new File(filePath).toURI());
            boolean isLink = Files.isSymbolicLink(thePath);

            File theFile = null;
            if (isLink) {

                Path possibleLinkPath = Paths.get(new File(filePath).toURI());
                Path result = Files.readSymbolicLink(possibleLinkPath);
                if (result != null) {
                    theFile = result.toFile();
                }
            } else {
                theFile = new File(filePath);
            }

            if (theFile == null) {
                _throwable = new IOException("Could  not resolve file path '" + filePath + "'.");
                logger.error(_throwable.getMessage(), _throwable);
                return 0;
            }

            FileOutputStream os = new FileOutputStream(theFile, true);
            OutputStreamWriter writer = new OutputStreamWriter(os, encodingToUse);

            for (String curLine : lines) {
                curLine = keepLeadingWhiteSpace ? getSASValueKeepLeadingWhiteSpace(curLine, true)
                        : getSASValue(curLine, true);

                // Convert empty strings to an empty line, e.g. just "\n"
                curLine = curLine == null ? "" : curLine;
                writer.write(curLine + "\n");
                ++nWritten;
            }

            writer.close();
        } catch (IOException e) {
            _throwable = e;
            logger.error(e.getMessage(), e);
            return 0;
        } catch (Throwable t) {
            _throwable = t;
            logger.error(t.getMessage(), t);
            return 0;
        }

        return nWritten;
    }
}
