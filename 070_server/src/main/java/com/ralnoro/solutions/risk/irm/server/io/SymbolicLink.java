package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteSymbolicLink;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NotLinkException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class contains static methods to create and manipulate symbolic links from other files to a
 * "pooled folder" as well as to get the file content of a symbolic link location.
 *
 */
public class SymbolicLink {

    /**
     * This is the constant LOGGER for static usage in this class.
     */
    private static final Logger logger = LogManager.getLogger(SymbolicLink.class);
    
    /**
     * Given link and target paths the pointed-to file is made available via the specified link
     * path. This may be a hard link or a symbolic link depending on the value of the
     * {@code useHardLinks} argument.
     * @param linkPathIn  this is the local path where the new link should appear.
     * @param targetPathIn  this is the path to the file to show at the link location.
     * @param useHardLinks   if {@code true}, a hard link is created, else a symbolic link is made.
     *        A hard link cannot span multiple file systems, so use symbolic links if possible.
     * @throws RuntimeIOException  if link creation failed.
     */
    public static void createSymbolicLink(
        String linkPathIn,
        String targetPathIn,
        boolean useHardLinks)
      throws RuntimeIOException {
        
        // With WS writes enabled, or without local IO, the link is created by remote code
        // execution. The local branch returns on success, so reaching the remote call always means
        // local IO was not used.
        boolean useWSWrites = IOUtils.useWSIOForWrites();
        
        if (!useWSWrites && IOUtils.useLocalIO()) {
            try {
                Path linkPath = Paths.get(new File(linkPathIn).toURI());
                Path targetPath = Paths.get(new File(targetPathIn).toURI());

                if (useHardLinks) {
                    Files.createLink(linkPath, targetPath);
                    
                } else {
                    // An empty attribute array means the link is created with the file system's
                    // default attributes.
                    FileAttribute<?>[] emptyArray = new FileAttribute[0];
                    Files.createSymbolicLink(linkPath, targetPath, emptyArray);
                }
                
                logger.debug("Created symbolic link '" + linkPathIn + "'.");
                return;
    
            } catch (IOException e) {
                String msg = ServerLocaleHelper.getFormattedMessage(
                  "irm.server.error.linkCreateFailed.fmt.txt", linkPathIn, targetPathIn);
                RuntimeIOException ioe = new RuntimeIOException(msg, e);
                logger.error(ioe.getMessage(), ioe);
                throw ioe;
                
            } catch (Exception e) {
                String msg = ServerLocaleHelper.getFormattedMessage(
                  "irm.server.error.linkCreateFailed.fmt.txt", linkPathIn, targetPathIn);
                RuntimeIOException ioe = new RuntimeIOException(msg, e);
                logger.error(ioe.getMessage(), ioe);
                throw ioe;
            }
        }

        final String[] args = new String[] { linkPathIn, targetPathIn };
        String errMsg = ServerLocaleHelper.getFormattedMessage(
          "irm.server.error.linkCreateFailed.fmt.txt", linkPathIn, targetPathIn);
        IOUtils.executeRemoteCodeAndCaptureException("SymbolicLink.createSymbolicLink", args,
          errMsg, null);
    }
    
    /**
     * This method performs the actual symbolic or hard link creation on the local file system.
     * @param linkPathIn  this is the local path where the new link should appear.
     * @param targetPathIn  this is the path to the file to show at the link location.
     * @param useHardLinks   if {@code true}, a hard link is created, else a symbolic link is made.
     *            A hard link cannot span multiple file systems, so use symbolic links if possible.
     * @throws IOException if an error occurred during symbolic link creation.
     */
    private static void localCreateSymbolicLink(
        String linkPathIn,
        String targetPathIn,
        boolean useHardLinks)
      throws IOException {
        
        logger.debug("'localCreateSymbolicLink' called for link='" +
          linkPathIn + "', target='" + targetPathIn + "', useHardLinksIn=" +
          Boolean.toString(useHardLinks) + ".");
        
        Path linkPath = Paths.get(new File(linkPathIn).toURI());
        Path targetPath = Paths.get(new File(targetPathIn).toURI());
        
        if (useHardLinks) {
            Files.createLink(linkPath, targetPath);
            logger.debug("Created hard link '" + linkPathIn +
              "' to target '" + targetPathIn + "'.");
            
        } else {
            FileAttribute<?>[] emptyArray = new FileAttribute[0];
            Files.createSymbolicLink(linkPath, targetPath, emptyArray);
            logger.debug("Created symbolic link '" + linkPathIn +
              "' to target '" + targetPathIn + "'.");
        }
    }
    
    /**
     * Tests if a file path is a symbolic link. If local IO is not used, this method uses remote
     * code execution to check for symbolic link existence.
     * @param pathIn  this is the possible symbolic link file path to test.
     * @return  {@code true} if the specified file path is indeed a symbolic link and {@code false}
     *             if it is not.
     * @throws RuntimeIOException if an unexpected IO error condition arises.
     * @throws IllegalArgumentException if the input path is either {@code null} or has zero length.
     */
    public static boolean isSymbolicLink(String pathIn) {
        
        boolean isLink = false;
        // Blank paths are rejected as well as null, because a blank string would resolve to the
        // working directory.
        if (pathIn == null || pathIn.trim().length() <= 0) {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }
            
        if (IOUtils.useLocalIO()) {
            Path thePath = Paths.get(new File(pathIn).toURI());
            isLink = Files.isSymbolicLink(thePath);

        } else {
          try {
                // The path is passed twice to fill a two-argument action. The remote result is
                // unboxed without a null check, so a null result shows up as a RuntimeIOException
                // through the catch below.
                Boolean out = (Boolean)getSimpleResult(
                  "SymbolicLink.isSymbolicLink", new String[] { pathIn, pathIn }, Boolean.class);
                isLink = out;
            
            } catch (Throwable e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeIOException(e.getMessage(), e);
            }
        }
        
        return isLink;
    }
    
    /**
     * This method executes the code for the given file action and returns the simple value
     * found in the RC column of the WORK.IRMFILERESULT table.
     * @param action  this is the action name to pass into the
     *        FileOperationCodeMap#getSASCode(String, String[]) method.
     * @param args  these are the argument value strings to pass into the
     *        FileOperationCodeMap#getSASCode(String, String[]) method.
     * @param resultType  this is the object result type of the RC column to be retrieved.
     * @return  this is the resulting object value returned by the code.
     * @throws IOException if the remote code call failed and throws an exception.
     */
    private static Object getSimpleResult(String action, String[] args, Class<?> resultType)
      throws IOException {
        
        Object out = null;
        // The action name selects the generated code, so a null name fails immediately instead of
        // producing empty code.
        if (action == null) {
            throw new NullPointerException();
        }
        
        final String[] sasCode =
          FileOperationCodeMap.getSASCode(action, args);

        try {
            logger.debug("Executing simple result for file action '" + action + "'.");
            // The result is read from the RC column of the WORK.IRMFILERESULT table produced by
            // the generated code. Retry exhaustion is rethrown as a plain IOException so that
            // callers handle a single exception type.
            out = IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC",
              resultType, action);
        
        } catch (IORetryException e) {
            IOException ioe = new IOException(e);
            throw ioe;
        }
        
        logger.debug("Done executing simple result for file action '" + action + "'.");
        return out;
    }
    
    /**
     * Tests if two file paths are actually the same file. With local IO, if either of the paths
     * does not exist then they are not considered the same file and {@code false} is returned.
     *
     * @param filePath1  this is the one path to test.
     * @param filePath2  this is the other path to test.
     *
     * @return  {@code true} if and only if the two paths locate the same file
     *
     * @throws RuntimeIOException if in an I/O error occurs comparing the location of the files.
     */
    public static boolean isSameFile(String filePath1, String filePath2)
      throws RuntimeIOException {
        
        if (IOUtils.useLocalIO()) {
            File f1 = new File(filePath1);
            File f2 = new File(filePath2);
            // A missing path counts as a different file instead of letting isSameFile throw
            // NoSuchFileException.
            if (!f1.exists() || !f2.exists()) {
                logger.debug("One or more of the two paths do not exist, so they are not the same.");
                return false;
            }
            
            try {
                Path path1 = Paths.get(new File(filePath1).toURI());
                Path path2 = Paths.get(new File(filePath2).toURI());
                boolean out = Files.isSameFile(path1, path2);
                return out;
                
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeIOException(e.getMessage(), e);
            }
        
        } else {
            try {
                Boolean out = (Boolean)getSimpleResult(
                  "SymbolicLink.isSameFile", new String[] { filePath1, filePath2 }, Boolean.class);
                return out;
                
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeIOException(e.getMessage(), e);
            }
        }
    }

    /**
     * Tests if a file path exists, optionally using {@link LinkOption#NOFOLLOW_LINKS} to not
     * follow symbolic link location paths. If local IO is not used, this method uses remote code
     * execution to check for file path existence.
     * @param pathIn  this is the possible file path to test.
     * @param followLink  if {@code true}, then no link option is used and symbolic links are
     *                       followed to their target. If {@code false} then the link option
     *                       {@link LinkOption#NOFOLLOW_LINKS} is used.
     * @return  {@code true} if the specified file exists and {@code false} if it does not exist.
     * @throws RuntimeIOException if an unexpected IO error condition arises.
     * @throws IllegalArgumentException if the input path is either {@code null} or has zero length.
     */
    public static boolean fileExists(String pathIn, boolean followLink)
      throws IllegalArgumentException, RuntimeIOException {
        
        boolean out = false;
          
        if (pathIn == null || pathIn.trim().length() <= 0) {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.symLinkfileExists.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }
            
        if (IOUtils.useLocalIO()) {
            Path pathToCheck = Paths.get(new File(pathIn).toURI());
            
            LinkOption[] options;
            if (followLink) {
                // An empty option array follows links, so a link whose target is gone reports
                // false. With NOFOLLOW_LINKS, such a link still counts as existing.
                options = new LinkOption[0];
            } else {
                options = new LinkOption[] { LinkOption.NOFOLLOW_LINKS };
            }
            
            out = Files.exists(pathToCheck, options);
        
        } else {
            try {
                // The follow flag is sent to the remote call as the text "true" or "false".
                String s = Boolean.toString(followLink);
                Boolean result = (Boolean)getSimpleResult(
                  "SymbolicLink.fileExists", new String[] { pathIn, s }, Boolean.class);
                out = result;
                
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeIOException(e.getMessage(), e);
            }
        }
        
        return out;
    }
    
    /**
     * Reads the target file path for a given symbolic link path. If local IO is not used, this
     * method uses remote code execution to read and resolve the symbolic link content.
     * @param pathIn  this is a file path to check.
     * @return  Reads the target file of the symbolic link of {@code pathIn}, if
     *             this path represents a symbolic link. If {@code pathIn} is not a symbolic link,
     *             {@code null} is returned. If an error occurs, a {@code RuntimeIOException} is
     *             thrown.
     * @throws RuntimeIOException if an unexpected IO error condition arises.
     */
    public static String readSymbolicLink(String pathIn)
      throws RuntimeIOException {
        
        if (IOUtils.useLocalIO()) {
            try {
                Path possibleLinkPath = Paths.get(new File(pathIn).toURI());
                Path result = Files.readSymbolicLink(possibleLinkPath);
                if (result == null) {
                    return null;
                }
                
                // Relative link targets are made absolute against the current working directory,
                // not the link's own folder.
                File f = result.toFile();
                return IOUtils.normalizePath(f.getAbsolutePath());
                
            } catch (NotLinkException e) {
                logger.debug("The specified path '" + pathIn +
                  "' is not a symbolic link, returning null.");
                return null;
                
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeIOException(e.getMessage(), e);
            }
        }
        
        try {
            String out = (String)getSimpleResult(
              "SymbolicLink.readSymbolicLink", new String[] { pathIn }, String.class);
            out = IOUtils.normalizePath(out);
            return out;

        } catch (IOException e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeIOException(e.getMessage(), e);
        }
    }
    
    /**
     * Gets the destination target file name with the link's file extension added, given the link
     * path and the associated pooled folder. If an existing target file cannot be determined, then
     * null is returned.
     * @param pooledFolder  this is the pooled folder path to check.
     * @param curLinkPath  this is the current link file to source the target file name from
     *             based on the specified index order.
     * @param iOrder   this is the index order of the target file as opposed to the source. This
     *                 index is then prefixed with an underscore.
     * @return  The file name of the target file to look for with extension if applicable.
     */
    private static String getTargetFilename(
        String pooledFolder, String curLinkPath, int iOrder) {
        
        // The extension comes from the link path, and the pooled file "_N.ext" is tried before a
        // bare "_N". For example, iOrder 0 and "a/b.sas7bdat" checks "_1.sas7bdat" first and then
        // "_1". If neither exists, the method returns null.
        String ext = IOUtils.getStringAfterLastDot(curLinkPath);
        ext = (ext == null) ? "" : "." + ext;
        
        String targetFilenameWithExt = 
          "_" + Integer.toString(iOrder + 1) + ext;
        String targetFilenameWithoutExt = "_" + Integer.toString(iOrder + 1);
        String targetFilePathWithExt = pooledFolder + "/" + targetFilenameWithExt;
        String targetFilePathWithoutExt = pooledFolder + "/" + targetFilenameWithoutExt;
        
        File check = new File(targetFilePathWithExt);
        if (check.exists()) {
            return targetFilenameWithExt;
        }
        
        check = new File(targetFilePathWithoutExt);
        if (check.exists()) {
            return targetFilenameWithoutExt;
        }
        
        return null;
    }
 
    /**
     * Deletes the given link file and moves (or copies) the contents of the target file to the
     * the given link file location.
     * @param linkFilePathIn  this is the symbolic file link to check.
     * @param targetFilePathIn  this is the target file to which the link points to.
     * @param moveFile  if {@code true} then the target file is moved to the link file location.
     *              If {@code false} then the target file is copied to the link location.
     * @param missingIsOK  if {@code true}, a missing file is ok and is skipped. If {@code false}
     *              a missing file will result in an error.
     * @throws IOException if an IO error condition occurs.
     */
    private static void deleteLinkAndMoveOrCopyTargetForSingleFile(
        String linkFilePathIn, String targetFilePathIn, boolean moveFile, boolean missingIsOK)
      throws IOException {
        
        linkFilePathIn = IOUtils.normalizePath(linkFilePathIn);
        targetFilePathIn = IOUtils.normalizePath(targetFilePathIn);
        
        File linkFile = (linkFilePathIn == null) ? null : new File(linkFilePathIn);
        // A missing link only returns early when missingIsOK is set. Otherwise processing
        // continues and fails in the later delete or move step.
        if (linkFilePathIn == null || linkFile == null || !linkFile.exists()) {
            if (missingIsOK) {
                if (logger.isTraceEnabled()) {
                    logger.trace("Skipping file '" + linkFilePathIn + "' because the " +
                      "optional file does not exist.");
                }
                return;
            }
        }
        
        File targetFile = new File(targetFilePathIn);
        String filename = linkFile.getName();
        String linkFolderPath = IOUtils.getStringBeforeLastSlash(linkFilePathIn);
        
        // The delete result is logged but not checked. If the link is still there, the following
        // move or copy fails.
        boolean deleted = linkFile.delete();
        if (logger.isTraceEnabled()) {
            logger.trace(
              "Deletion of file path '" + linkFilePathIn + "' has status=" +
              Boolean.toString(deleted));
        }

        // The destination is rebuilt from the link's folder and name, so the target ends up
        // exactly where the link was.
        String destPath = IOUtils.normalizePath(linkFolderPath + "/" + filename);
        if (moveFile) {
            if (logger.isTraceEnabled()) {
                logger.trace("Moving file '" + targetFilePathIn + "' to file '" +
                  destPath + "'.");
            }
            File destFile = new File(destPath);
            FileUtils.moveFile(targetFile, destFile);

        } else {
            if (logger.isTraceEnabled()) {
                logger.trace("Copying file '" + targetFilePathIn + "' to file '" + 
                  destPath + "'.");
            }
            // The dest is a file, the src is a file.
            File destFile = new File(destPath);
            FileUtils.copyFile(targetFile, destFile);
        }
    }
 
    /**
     * Deletes the given link file and moves (or copies) the contents of the target file to the
     * the given link file location. This function checks to see if the given file is a file or a
     * folder and makes the move/copy accordingly.
     * @param linkFileIn  this is the symbolic file link to check.
     * @param targetFileIn  this is the target file to which the link points to.
     * @param moveFile  if {@code true} then the target file is moved to the link file location.
     *                 If {@code false} then the target file is copied to the link location.
     * @return the target location folder following this operation.
     * @throws IOException if an IO error condition occurs.
     */
    private static String deleteLinkAndMoveOrCopyTarget(
        File linkFileIn, File targetFileIn, boolean moveFile)
      throws IOException {
        
        // Delete the link, and move the contents of the target to a folder
        // that has the same name as the link folder should have had.
        String linkFileInPath = IOUtils.normalizePath(linkFileIn.getAbsolutePath());
        String targetFileInPath = IOUtils.normalizePath(targetFileIn.getAbsolutePath());
        
        String targetFolderPath = IOUtils.getStringBeforeLastSlash(targetFileInPath);
        // For a directory, the link is removed and the whole directory is moved or copied to the
        // link path. In that case the returned value is the target itself and not its parent.
        if (targetFileIn.isDirectory()) {
            if (logger.isTraceEnabled()) {
                logger.trace(
                  "File path '" + linkFileInPath + "' points to a folder '" +
                  targetFileInPath + "'.");
            }
            boolean deleted = linkFileIn.delete();
            if (logger.isTraceEnabled()) {
                logger.trace(
                  "Deletion of file path '" + linkFileInPath + "' has status=" +
                  Boolean.toString(deleted));
            }

            if (moveFile) {
                if (logger.isTraceEnabled()) {
                    logger.trace(
                      "Moving folder '" + targetFileInPath + "' to folder '" +
                      linkFileInPath + "'.");
                }
                // The dest is a folder, the src is a folder.
                File destDir = new File(linkFileInPath);
                FileUtils.moveDirectory(targetFileIn, destDir);

            } else {
                if (logger.isTraceEnabled()) {
                    logger.trace(
                      "Copying folder '" + targetFileInPath + "' to folder '" + 
                      linkFileInPath + "'.");
                }
                // The dest is a folder, the src is a folder.
                File destDir = new File(linkFileInPath);
                
                FileUtils.copyDirectory(targetFileIn, destDir);
            }
            
            return targetFileInPath;
        }
        
        // This is a file (e.g., data set) so move or copy it to the link location.
        deleteLinkAndMoveOrCopyTargetForSingleFile(
          linkFileInPath, targetFileInPath, moveFile, false);

        // Check for possible data set '.url' file.
        String urlFilePath = getURLFile(linkFileInPath);
        File urlFile = (urlFilePath == null) ? null : new File(urlFilePath);
        if (urlFilePath  == null || urlFile == null || !urlFile.exists()) {
            if (logger.isTraceEnabled()) {
                logger.trace("The file path '" + linkFileInPath + "' does not have an url file.");
            }

        } else {
            // Resolve the targeted url file path to move or copy it.
            Path filePath = (urlFile == null) ? null : Paths.get(urlFile.toURI());
            Path urlTargetPath = (filePath == null || !Files.isSymbolicLink(filePath)) ? null
              : Files.readSymbolicLink(filePath);
            
            if (urlTargetPath == null) {
                logger.trace("Could not resolve link target for path '" + urlFilePath +
                  "' the file will be skipped!");
            
            } else {
                final File urlTargetFile = urlTargetPath.toFile();
                final String urlTargetFilePath =
                  IOUtils.normalizePath(urlTargetFile.getAbsolutePath());
                    
                if (logger.isTraceEnabled()) {
                    logger.trace("The file path '" + urlFilePath +
                      "' has url file '" + urlTargetFilePath + "'.");
                }
                    
                deleteLinkAndMoveOrCopyTargetForSingleFile(
                  urlFilePath, urlTargetFilePath, moveFile, true);
            }
        }

        // Check for possible SAS data set index file.
        String indexFilePath = getSASIndexFile(linkFileInPath);
        // Files that are not ".sas7bdat" have no index, so they return here with the target's
        // parent folder.
        if (indexFilePath == null) {
            return targetFolderPath;
        }
        
        File indexFile = (indexFilePath == null) ? null : new File(indexFilePath);
        if (indexFilePath  == null || indexFile == null || !indexFile.exists()) {
            if (logger.isTraceEnabled()) {
                logger.trace("The file path '" + linkFileInPath + "' does not have an index file.");
            }

        } else {
            // Resolve the targeted index file path to move or copy it.
            Path filePath = (urlFile == null) ? null : Paths.get(indexFile.toURI());
            Path indexTargetPath = (filePath == null) ? null : Files.readSymbolicLink(filePath);
            
            if (indexTargetPath == null) {
                logger.trace("Could not resolve link target for path '" + indexFilePath +
                  "' the file will be skipped!");
            
            } else {
                final File indexTargetFile = indexTargetPath.toFile();
                final String indexTargetFilePath =
                  IOUtils.normalizePath(indexTargetFile.getAbsolutePath());
                    
                if (logger.isTraceEnabled()) {
                    logger.trace("The file path '" + indexFilePath +
                      "' has index file '" + indexTargetFilePath + "'.");
                }
                    
                deleteLinkAndMoveOrCopyTargetForSingleFile(
                  indexFilePath, indexTargetFilePath, moveFile, true);
            }
        }
            
        return targetFolderPath;
    }
    
    /**
     * This method replaces symbolic links with their targets: each given link is deleted and its
     * target file or folder is moved (or copied) to the link location. Paths that are not links
     * are left untouched.
     * @param listOfFilesToMoveIn  this is the list of link file paths whose targets are moved.
     * @param listOfFilesToCopyIn  this is the list of link file paths whose targets are copied.
     * @throws RuntimeIOException if an IO error condition occurs.
     */
    public static void unlinkFiles(
        List<String> listOfFilesToMoveIn, List<String> listOfFilesToCopyIn)
      throws RuntimeIOException {
        
        int nFilesDone = 0;
        
        // A null list counts as empty, so either list may be null.
        int nFilesToMoveCount = (listOfFilesToMoveIn == null) ? 0 : listOfFilesToMoveIn.size();
        int nFilesToCopyCount = (listOfFilesToCopyIn == null) ? 0 : listOfFilesToCopyIn.size();
        logger.debug("Unlinking files, a total of " +
          Integer.toString(nFilesToMoveCount) +
          " file(s) to move and a total of " +
          Integer.toString(nFilesToCopyCount) +
          " file(s) to copy.");
        
        if (nFilesToMoveCount <= 0 && nFilesToCopyCount <= 0) {
            logger.debug("No files were specified to move or copy, no files will be processed.");
            return;
        }

        boolean useWSWrites = IOUtils.useWSIOForWrites();

        if (!useWSWrites && IOUtils.useLocalIO()) {
            try {

                // Pass 0 moves the targets of the first list, and pass 1 copies the targets of the
                // second.
                for (int iWhich = 0; iWhich < 2; iWhich++) {
                    final List<String> theCurList = 
                      (iWhich == 0) ? listOfFilesToMoveIn : listOfFilesToCopyIn;
                    final int nFiles = (iWhich == 0) ? nFilesToMoveCount : nFilesToCopyCount;
                    final boolean moveFile = (iWhich == 0);
                    
                    for (int iFile = 0; iFile < nFiles; iFile++) {
                        
                        String curPath = theCurList.get(iFile);
                        curPath = IOUtils.normalizePath(curPath);
                        
                        if (curPath == null || curPath.length() <= 0) {
                            if (logger.isTraceEnabled()) {
                                logger.trace("Path for index: " +
                                  Integer.toString(iFile) + " is null or empty, skipping.");
                            }
                            continue;

                        } else {
                            File f = new File(curPath);
                            Path filePath = Paths.get(f.toURI());

                            boolean isLink = Files.isSymbolicLink(filePath);
                            // Paths that are not links are counted as done and left unchanged.
                            if (!isLink) {
                                if (logger.isTraceEnabled()) {
                                    logger.trace("The file '" + curPath +
                                      "' is not a link, no action taken.");
                                }
                                
                                nFilesDone++;
                                continue;
                            }
                            
                            Path targetPath = Files.readSymbolicLink(filePath);
                            if (targetPath == null) {
                                logger.trace("Could not resolve link target for path '" +
                                  curPath + "' the file will be skipped!");
                                continue;
                            }
    
                            final File targetFile = targetPath.toFile();
                            final String targetFilePath =
                              IOUtils.normalizePath(targetFile.getAbsolutePath());
                            if (logger.isTraceEnabled()) {
                                logger.trace(
                                  "The file path '" + curPath + "' resolves to target path '" +
                                  targetFilePath + "'.");
                            }
    
                            // Only this local branch updates nFilesDone. The count logged after
                            // the remote path is always 0.
                            deleteLinkAndMoveOrCopyTarget(f, targetFile, moveFile);
                            nFilesDone++;
                        }
                    }
                    
                }
                
                return;
                
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeIOException(e.getMessage(), e);
            }
        }
        
        List<String> codeList = new ArrayList<String>();
        FileOperationCodeMap.getSymbolicLinkUnlinkFilesCode(codeList, 
          listOfFilesToMoveIn, listOfFilesToCopyIn);
        
        String[] sasCode = codeList.toArray(new String[codeList.size()]);
        IOUtils.executeRemoteCodeAndCaptureException("SymbolicLink.unlinkFiles", 
          null, null, sasCode);
        
        logger.debug("A total of " + Integer.toString(nFilesDone) + " files were processed.");
    }
    
    /**
     * Given a particular link and target file paths, this method sets up a symbolic or hard link
     * between them.
     * @param curLink  this is the current link path to handle.
     * @param targetFilePath  this is the target file path to show at the link location.
     * @param deleteIfExists  if {@code true} and the symbolic link create to create already exists
     *          (related to the first argument) then delete it and re-create it with the new target
     *          file. If {@code false} then an existing symbolic link file will not be tampered with.
     * @param useHardLinks   if {@code true}, a hard link is created, else a symbolic link is made.
     *          A hard link cannot span multiple file systems, so use symbolic links if possible.
     * @throws IOException if an error occurs within symbolic link management.
     */
    private static void handleSetupOneSymbolicLink(
        String curLink, String targetFilePath, boolean deleteIfExists, boolean useHardLinks)
      throws IOException {
        
        // An existing link is deleted before the target is checked, so a missing target can leave
        // the link path empty. The second delete further down only matters if something recreated
        // the path in between.
        if (curLink != null && deleteIfExists && fileExists(curLink, false)) {
            Path linkPath = Paths.get(new File(curLink).toURI());
            boolean deleted = Files.deleteIfExists(linkPath);
            logger.debug("Link file '" + curLink + "' exists, delete result = " + deleted);
        }
        
        // A missing target is skipped quietly instead of producing a link that points at nothing.
        boolean targetExists = fileExists(targetFilePath, false);
        if (!targetExists) {
            logger.debug("File '" + targetFilePath +
              "' does not exist, skipping setting up a symbolic link to it.");
            return;
        }
        
        boolean linkExists = fileExists(curLink, false);
        if (deleteIfExists && linkExists) {
            Path linkPath = Paths.get(new File(curLink).toURI());
            boolean deleted = Files.deleteIfExists(linkPath);
            logger.debug("Link file '" + curLink + "' exists, delete result = " + deleted);
        }
        
        createSymbolicLink(curLink, targetFilePath, useHardLinks);
        logger.debug("Created symbolic link '" + curLink + "'.");
        
    }
    
    /**
     * These links set up symbolic links from one or more link path(s) to a "pooled target folder",
     * with each file in the folder name with an underscore followed by a number, starting with '1',
     * and the appropriate file extension in this target folder.
     * <p>It is allowed to map the same pooled target folder with various sets of link paths. If
     * the map is {@code null} or empty, a warning is logged and nothing is done.</p>
     * @param pooledFolderToFileSetMap  this is a mapping of the pooled folder to the link paths
     *         to set up symbolic linking from.
     * @param deleteIfExists  if {@code true} and the symbolic link create to create already exists
     *          (related to the first argument) then delete it and re-create it with the new target
     *          file. If {@code false} then an existing symbolic link file will not be tampered with.
     * @throws RuntimeIOException If an IO exception occurred during symbolic link operations.
     */
    public static void setupSymbolicLinks(
        Map<String, List<String>> pooledFolderToFileSetMap, boolean deleteIfExists)
      throws RuntimeIOException {
        
        if (pooledFolderToFileSetMap != null && pooledFolderToFileSetMap.size() > 0) {
            // Duplicates are checked across every folder's list, because one link path cannot
            // point at two pooled files.
            Set<String> dups = IOUtils.getDuplicateFilePaths(pooledFolderToFileSetMap);
            if (dups != null && dups.size() > 0) {
                String msg = ServerLocaleHelper.getFormattedMessage(
                  "irm.server.error.duplicateLinkPaths.fmt.txt", dups.size());
                RuntimeIOException e = new RuntimeIOException(msg);
                logger.error(msg, e);
                throw e;
            }
            
            boolean useWSWrites = IOUtils.useWSIOForWrites();
            boolean useHardLinks = IOUtils.useHardLinks();
            if (!useWSWrites && IOUtils.useLocalIO()) {
                // These hold the item being processed, so the error message can name the folder
                // and link that failed.
                String curPooledFolder = "";
                String curLink = "";
                try {
                    for (String pooledFolder: pooledFolderToFileSetMap.keySet()) {
                        curPooledFolder = pooledFolder;
                        
                        List<String> sources =
                          IOUtils.removeDuplicateFilePaths(pooledFolderToFileSetMap.get(pooledFolder));
                        
                        // Each source is paired with a pooled file by its position in the list
                        // after duplicates are removed. The pooled file must already exist,
                        // otherwise the whole setup stops with an error.
                        for (int iSrc = 0; iSrc < sources.size(); iSrc++) {
                            final String curSource = sources.get(iSrc);
                            curLink = curSource;
                            
                            String targetFilename =
                              getTargetFilename(pooledFolder, curLink, iSrc);
                            if (targetFilename == null) {
                                String msg = ServerLocaleHelper.getFormattedMessage(
                                  "irm.server.error.couldNotFindTarget.fmt.txt", curLink);
                                RuntimeIOException e = new RuntimeIOException(msg);
                                logger.error(msg, e);
                                throw e;
                            }
                            
                            final String targetFilePath = pooledFolder + "/" + targetFilename;
                            handleSetupOneSymbolicLink(
                              curLink, targetFilePath, deleteIfExists, useHardLinks);
                            
                            File curFile = new File(curLink);
                            boolean curLinkIsDir = curFile.isDirectory();
                            
                            // Index and url companion links only apply to files, not folders.
                            if (!curLinkIsDir) {
                                String curIndexLink = getSASIndexFile(curLink);
                                
                                String targetIndexFilePath = getSASIndexFile(targetFilePath);
                                
                                File targetIndexFile = (targetIndexFilePath == null) ?
                                  null : new File(targetIndexFilePath);
                                
                                if (targetIndexFile != null && targetIndexFile.exists()) {
                                    handleSetupOneSymbolicLink(curIndexLink, targetIndexFilePath, deleteIfExists, useHardLinks);
                                }
                                
                                String curURLLink = getURLFile(curLink);
                                String targetURLFilePath = getURLFile(targetFilePath);
                                
                                File targetURLFile = (targetURLFilePath == null) ?
                                  null : new File(targetURLFilePath);
                                
                                if (targetURLFile != null && targetURLFile.exists()) {
                                    handleSetupOneSymbolicLink(curURLLink, targetURLFilePath, deleteIfExists, useHardLinks);
                                }
                            }
                        }
                    }
                    
                    return;
    
                } catch (Exception e) {
                    final String errMsg = ServerLocaleHelper.getFormattedMessage(
                      "irm.server.error.setupSymbolicLinks.fmt.txt", curPooledFolder);
                    final String msg = ServerLocaleHelper.getFormattedMessage(
                      "irm.server.error.linkCreateFailed.fmt.txt", curLink, curPooledFolder);
                    RuntimeIOException ioe = new RuntimeIOException(msg, e);
                    logger.error(errMsg);
                    logger.error(ioe.getMessage(), ioe);
                    throw ioe;
                }
            }
            
            List<String> codeList = new ArrayList<String>();
            FileOperationCodeMap.insertSetupSymbolicLinksCode(codeList,
              pooledFolderToFileSetMap, deleteIfExists);
            
            String[] sasCode = codeList.toArray(new String[codeList.size()]);
            
            IOUtils.executeRemoteCodeAndCaptureException("SymbolicLink.setupSymbolicLinksWithMap",
              null, null, sasCode);
            
        } else {
            String msg = ServerLocaleHelper.getMessage("irm.server.warn.symLinkEmptyMap.txt");
            logger.warn(msg);
        }
    }
 
    /**
     * These links set up symbolic links from one or more link path(s) to a "pooled target folder",
     * with each file in the folder name with an underscore followed by a number, starting with '1',
     * and the appropriate file extension in this target folder.
     * <p>If the sources list is {@code null} or empty, a warning is logged and nothing is
     * done.</p>
     * @param sources  these are the one or more link paths to set up symbolic linking from.
     * @param pooledFolder  this is the pooled folder path to set up symbolic linking from.
     * @param deleteIfExists  if {@code true} and any source file exists, then it is first deleted,
     *          else existing files are skipped.
     * @param throwExceptionOnNullPaths  if {@code true} then null or empty paths throw an
     *          exception during the duplicate check.
     * @throws RuntimeIOException If an IO exception occurred during symbolic link operations.
     */
    public static void setupSymbolicLinks(List<String> sources, String pooledFolder,
      boolean deleteIfExists, boolean throwExceptionOnNullPaths)
      throws RuntimeIOException {
        
        if (sources != null && sources.size() > 0) {
            Set<String> dups = IOUtils.getDuplicateFilePaths(sources, throwExceptionOnNullPaths);
            if (dups != null && dups.size() > 0) {
                String msg = ServerLocaleHelper.getFormattedMessage(
                  "irm.server.error.duplicateLinkPaths.fmt.txt", dups.size());
                RuntimeIOException e = new RuntimeIOException(msg);
                logger.error(msg, e);
                throw e;
            }
            
            final String errMsg = ServerLocaleHelper.getFormattedMessage(
              "irm.server.error.setupSymbolicLinks.fmt.txt", pooledFolder);

            sources = IOUtils.removeDuplicateFilePaths(sources);

            boolean useWSWrites = IOUtils.useWSIOForWrites();
            boolean useHardLinks = IOUtils.useHardLinks();
            if (!useWSWrites && IOUtils.useLocalIO()) {
                String curLink = "";
                try {
                    for (int iSrc = 0; iSrc < sources.size(); iSrc++) {
                        curLink = sources.get(iSrc);
            
                        String ext = IOUtils.getStringAfterLastDot(curLink);
                        ext = (ext == null) ? "" : "." + ext;

                        // The pooled name is built from the link's own extension and its position
                        // in the list. Unlike the map-based overload, it does not check whether
                        // the pooled target exists, so the link may point at nothing.
                        String targetFilename = "_" + Integer.toString(iSrc + 1) + ext;
                        
                        String curIndexLink = getSASIndexFile(curLink);
                        String curURLLink = getURLFile(curLink);
                        
                        // The link path is only cleared when deleteIfExists is set. Otherwise an
                        // existing file at that path makes createSymbolicLink fail.
                        if (deleteIfExists && fileExists(curLink, false)) {
                            Path linkPath = Paths.get(new File(curLink).toURI());
                            boolean deleted = Files.deleteIfExists(linkPath);
                            logger.debug("Link file '" + curLink +
                              "' exists, delete result = " + deleted);
                        }

                        String targetFilePath = pooledFolder + "/" + targetFilename;
                        createSymbolicLink(curLink, targetFilePath, useHardLinks);
                        logger.debug("Created symbolic link '" + curLink + "'.");
                        
                        if (deleteIfExists && curIndexLink != null && fileExists(curIndexLink, false)) {
                            Path linkIndexPath = Paths.get(new File(curIndexLink).toURI());
                            boolean deleted = Files.deleteIfExists(linkIndexPath);
                            logger.debug(
                              "Link file '" + curIndexLink + "' exists, delete result = " + deleted);
                        }
                        
                        String targetIndexFilePath = getSASIndexFile(targetFilePath);
                        File targetIndexPathFile = (targetIndexFilePath == null) ? null : new File(targetIndexFilePath);
                        if (targetIndexPathFile != null && targetIndexPathFile.exists()) {
                            createSymbolicLink(curIndexLink, targetIndexFilePath, useHardLinks);
                            logger.debug("Created symbolic link '" + curIndexLink + "'.");
                        }
                        
                        if (deleteIfExists && curURLLink != null && fileExists(curURLLink, false)) {
                            Path linkURLPath = Paths.get(new File(curURLLink).toURI());
                            boolean deleted = Files.deleteIfExists(linkURLPath);
                            logger.debug(
                              "Link file '" + curURLLink + "' exists, delete result = " + deleted);
                        }
                        
                        String targetURLFilePath = getURLFile(targetFilePath);
                        File targetURLPathFile = (targetURLFilePath == null) ? null : new File(targetURLFilePath);
                        if (targetURLPathFile != null && targetURLPathFile.exists()) {
                            createSymbolicLink(curURLLink, targetURLFilePath, useHardLinks);
                            logger.debug("Created symbolic link '" + curURLLink + "'.");
                        }
                    }

                    return;
    
                } catch (Exception e) {
                    final String msg = ServerLocaleHelper.getFormattedMessage(
                      "irm.server.error.linkCreateFailed.fmt.txt", curLink, pooledFolder);
                    RuntimeIOException ioe = new RuntimeIOException(msg, e);
                    logger.error(errMsg);
                    logger.error(ioe.getMessage(), ioe);
                    throw ioe;
                }
            }
        
            // The remote call takes its arguments in this layout: the pooled folder first, then
            // "true" or "false" for deleteIfExists, then each source in order.
            String[] args = new String[sources.size() + 2];
            args[0] = pooledFolder;
            args[1] = deleteIfExists ? "true" : "false";
            
            int idx = 2;
            for (String curSource: sources) {
                args[idx++] = curSource;
            }

            IOUtils.executeRemoteCodeAndCaptureException(
              "SymbolicLink.setupSymbolicLinks", args, errMsg, null);
            
        } else {
            String msg = ServerLocaleHelper.getMessage("irm.server.warn.symLinkEmptyList.txt");
            logger.warn(msg);
        }
    }
    
    /**
     * This function moves a folder from given source to destination. It also creates a symbolic
     * link which links from the source to the target.
     * @param moveFolderPath  This is the source folder to move.
     * @param targetFolderPath  This is the requested destination target of the source folder path.
     * @param useHardLinks   if {@code true}, a hard link is created, else a symbolic link is made.
     *               A hard link cannot span multiple file systems, so use symbolic links if possible.
     * @throws IOException  If an IO error occurs.
     */
    private static void moveAndLinkFolder(
        String moveFolderPath, String targetFolderPath, boolean useHardLinks)
      throws IOException, InvocationTargetException, IllegalAccessException {
        
        // An existing destination folder is deleted quietly before the move, which replaces it
        // completely.
        File targetFolder = new File(targetFolderPath);
        if (targetFolder.isDirectory()) {
            logger.warn(
              "Move folder '" + targetFolderPath + "' already exists, removing.");
            FileUtils.deleteQuietly(targetFolder);
        }
        
        File moveFolder = new File(moveFolderPath);
        FileUtils.moveDirectory(moveFolder, targetFolder);

        // The link takes the old folder path, so callers keep using the original location.
        createSymbolicLink(moveFolderPath, targetFolderPath, useHardLinks);
    }
    
    /**
     * This function performs all the move file and symbolic link actions for a given set of
     * input arguments, including optional swap extensions and optional missing files where
     * OK if not present.
     * @param moveFilePathIn   This is the local path for the file to move.
     * @param destFilePathIn     This is the path for the file to show at the link location.
     * @param useHardLinks   if {@code true}, a hard link is created, else a symbolic link is made.
     *               A hard link cannot span multiple file systems, so use symbolic links if possible.
     * @param swapExt   If not {@code null} this is the extension for the original files that is
     *             swapped for the last extension of the specified source and target paths.
     * @param missingIsOK  If {@code true} and the original file is missing just return and no 
     *             error occurs. If {@code false}, then a missing file results in a thrown exception.
     * @return  {@code true} when the file was moved and linked or nothing needed to be done;
     *             errors are reported by thrown exceptions.
     * @throws IOException  If an unexpected IO error occurs.
     */
    private static boolean doAllFileChecksAndMoveAndLink(
        String moveFilePathIn, String destFilePathIn, boolean useHardLinks,
        String swapExt, boolean missingIsOK)
      throws IOException {
        
        if (logger.isTraceEnabled()) {
            String mp = (moveFilePathIn == null) ? "null" : moveFilePathIn;
            String dp = (destFilePathIn == null) ? "null" : destFilePathIn;
            String se = (swapExt == null) ? "null" : swapExt;
            logger.trace("'doAllFileChecksAndMoveAndLink' called: moveFilePath='" + mp +
              "', destFilePath='" + dp + "', useHardLinks=" + Boolean.toString(useHardLinks) + 
              ", swapExt='" + se + "', missingIsOK=" + Boolean.toString(missingIsOK) + ".");
        }
        
        String moveFilePath = moveFilePathIn;
        String destFilePath = destFilePathIn;
        // The companion file's path comes from the main path by replacing its last extension. For
        // example "/a/ds.sas7bdat" with swapExt "url" becomes "/a/ds.url".
        if (swapExt != null) {
            moveFilePath = IOUtils.getStringBeforeLastDot(moveFilePath);
            moveFilePath = IOUtils.normalizePath(moveFilePath + "." + swapExt);

            destFilePath = IOUtils.getStringBeforeLastDot(destFilePath);
            destFilePath = IOUtils.normalizePath(destFilePath + "." + swapExt);
            if (logger.isTraceEnabled()) {
                logger.trace("After swapping extension, moce path '" + moveFilePath +
                  "' to destination path '" + destFilePath + "'.");
            }
        }
        
        // Check for possible missing expected file.
        File moveFile = new File(moveFilePath);
        // A missing required file is not rejected here. It falls through to the move, which then
        // fails with an IO error from the move call.
        if (!moveFile.exists()) {
            if (missingIsOK) {
                logger.debug("Skipping file '" + moveFilePath +
                  "' because the optional file does not exist.");
                return true;
            }
        }
        
        // If both files already exist, check to see if they are hard or soft linked.
        // If they are, then nothing needs to be done, just return.
        File destFile = new File(destFilePath);
        
        // Two paths that resolve to the same file (a hard link, or a link in either direction)
        // need no move. Moving here would delete the destination, which is also the source.
        if (moveFile.exists() && destFile.exists()) {
            boolean isSame = isSameFile(moveFilePath, destFilePath);
            if (isSame) {
                logger.debug("File '" + moveFilePath + "' is same as '" +
                  destFilePath + "', nothing to do!");
                return true;
            }
        }
        
        // If we are using hard links, skip the checks for a soft link since they will not
        // be present.
        if (!useHardLinks && moveFile.exists()) {
            logger.debug("Checking to see if current file '" + moveFilePath +
              "' is a link already.");
            // A symbolic link that already points at the destination means an earlier run finished
            // this file, so the method returns without moving anything. A link to any other target
            // is an error, because moving it would relocate the link rather than the data.
            String linkResolve = readSymbolicLink(moveFilePath);
            if (linkResolve != null) {
                linkResolve = IOUtils.normalizePath(linkResolve);
                if (linkResolve.equals(destFilePath)) {
                    logger.debug("File '" + moveFilePath +
                      "' already is a link and already resolves to '" +
                      destFilePath + "'.");
                    if (!destFile.exists()) {
                        String msg = ServerLocaleHelper.getFormattedMessage(
                          "irm.server.error.targetOfMoveFileDoesNotExist.fmt.txt",
                          moveFilePath,
                          destFilePath);
                        FileNotFoundException fne = new FileNotFoundException(msg);
                        logger.error(msg, fne);
                        throw fne;
                    }
                    return true;
                    
                } else {
                    String msg = ServerLocaleHelper.getFormattedMessage(
                      "irm.server.error.unexpectedTargetFile.fmt.txt", moveFilePath, linkResolve);
                    IOException ioe = new IOException(msg);
                    logger.error(msg, ioe);
                    throw ioe;
                }
            }
        }

        logger.debug("Moving file '" + moveFilePath +
          "' to target  '" + destFilePath + "'.");
        
        // Delete old target file path if it exists.
        if (destFile.exists()) {
            logger.debug("Deleting old target '" + destFilePath + "'.");
            boolean ok = destFile.delete();
            if (!ok) {
                String msg = ServerLocaleHelper.getFormattedMessage(
                  "irm.server.error.couldNotDeleteExistingTargetFile.fmt.txt",
                  destFilePath);
                IOException ioe = new IOException(msg);
                logger.error(msg, ioe);
                throw ioe;
            }
        }

        // Move the original file. Note this could be across file systems
        // so use the 'Commons IO FileUtils' to move a file, which involves
        // a file copy..
        FileUtils.moveFile(moveFile, destFile);
        // The move above has just emptied the original location, so the link is created there and
        // points at the new pooled location. This goes straight to the local file system, even
        // when the public methods would otherwise route link creation remotely.
        localCreateSymbolicLink(moveFilePath, destFilePath, useHardLinks);
        return true;
    }
    
    /**
     * This method moves the original file (or a copy) to the pooled link target file location and
     * creates a symbolic link in the original file's location. This is used to move out all the
     * data set and disk files within a local IO while keeping the original file paths so that
     * these files appear to be in the same folder as before (translated to a pooled folder for
     * better system management support).
     * @param filesToMoveIn  this is the list of file paths to be moved.
     * @param pooledFolder  this is the pooled folder path to set up move folders to.
     * @param throwExceptionOnNullPaths  if {@code true} then any null or empty paths will throw
     *        an exception, and the action will stop. If {@code false} an any null or empty paths
     *        will simply be skipped and processing continues.
     * @throws RuntimeIOException  This is thrown should an IO error occurs.
     */
    public static void moveAndLink(List<String> filesToMoveIn,
      String pooledFolder, boolean throwExceptionOnNullPaths)
      throws RuntimeIOException {
        
        if (filesToMoveIn != null && filesToMoveIn.size() > 0) {
            // Duplicate paths are rejected before anything moves, because two entries for one file
            // would each try to move it and link it. Each duplicate is added as its own error
            // line.
            Set<String> dups = IOUtils.getDuplicateFilePaths(filesToMoveIn, throwExceptionOnNullPaths);
            if (dups != null && dups.size() > 0) {
                String msg = ServerLocaleHelper.getFormattedMessage(
                  "irm.server.error.duplicateLinkPaths.fmt.txt", dups.size());
                RuntimeIOException e = new RuntimeIOException(msg);

                for (String curDupPath: dups) {
                    if (curDupPath == null) continue;
                    String errMsg = ServerLocaleHelper.getFormattedMessage(
                      "irm.server.error.duplicateLinkPath.fmt.txt", curDupPath);
                    e.addErrorLine(errMsg);
                }
                
                logger.error(msg, e);
                throw e;
            }
            
            final String errMsg = ServerLocaleHelper.getFormattedMessage(
              "irm.server.error.moveAndLink.fmt.txt", pooledFolder);

            boolean useWSWrites = IOUtils.useWSIOForWrites();
            boolean useHardLinks = IOUtils.useHardLinks();
            if (!useWSWrites && IOUtils.useLocalIO()) {
                String curMoveFilePath = "";
                
                // Take actions and checks for target directory.
                File destFolder = new File(pooledFolder);
                // The pooled folder must be a directory. An existing non-directory is rejected,
                // and a missing folder is created along with any missing parents.
                if (!destFolder.isDirectory()) {
                    if (destFolder.exists()) {
                        String msg = ServerLocaleHelper.getFormattedMessage( 
                          "irm.server.error.destFolderIsNotDirectory.fmt.txt",
                          pooledFolder);
                        IllegalArgumentException iae = new IllegalArgumentException(msg);
                        RuntimeIOException re = new RuntimeIOException(msg, iae);
                        logger.error(msg, re);
                        throw re;
                    
                    } else {
                    
                        // Needs to be created.
                        logger.debug("Creating target folder '" + pooledFolder + "'.");
                        try {
                            FileUtils.forceMkdir(new File(pooledFolder));
                        
                        } catch (Throwable e) {
                            String msg = ServerLocaleHelper.getFormattedMessage(
                              "irm.server.error.couldNotCreatePooledFolder.fmt.txt",
                              pooledFolder);
                            RuntimeIOException re = new RuntimeIOException(msg, e);
                            logger.error(msg, re);
                            throw re;
                        }
                    }
                }

                try {
                    for (int iMove = 0; iMove < filesToMoveIn.size(); iMove++) {
                        String curFilePath = filesToMoveIn.get(iMove);
                        logger.debug("Current file to move is '" + curFilePath + "'.");
                    
                        // Determine if this is actually a data set path or not.
                        String sasExt = RemoteSymbolicLink.getSASFileExtension(curFilePath);
                        curFilePath = (sasExt == null) ?
                          curFilePath : RemoteSymbolicLink.getSASFileFromPath(curFilePath, sasExt);
                        
                        curMoveFilePath = curFilePath;
                        // Check for existence of the original file.
                        File moveFile = new File(curMoveFilePath);
                        if (!moveFile.exists()) {
                            
                            // Try the path as a SAS data set.
                            String dsPath = RemoteSymbolicLink.getSASFileFromPath(
                              curFilePath, "sas7bdat");
                            moveFile = new File(dsPath);
                            if (!moveFile.exists()) {
                                String msg = ServerLocaleHelper.getFormattedMessage( 
                                  "irm.server.warn.moveFileDoesNotExist.fmt.txt",
                                  curMoveFilePath, pooledFolder);
                                logger.warn(msg);
                                continue;
                                
                            } else {
                                curFilePath = dsPath;
                            }
                        }
                        
                        // Check for move folder or move file.
                        if (moveFile.isDirectory()) {
                            // A folder is moved to "_N" with no extension, where N is its 1-based
                            // position in the input list. It is always symbolically linked,
                            // whatever the hard-link setting says.
                            moveAndLinkFolder(curMoveFilePath,
                              pooledFolder + "/_" + Integer.toString(iMove + 1), false);
                            
                        } else {
                            String ext = IOUtils.getStringAfterLastDot(moveFile.getName());
                            ext = (ext == null) ? "" : "." + ext;

                            // Pooled names follow input order: the third entry (index 2) of
                            // "x.sas7bdat" becomes "_3.sas7bdat". Because the numbers come from
                            // list positions, reordering the list changes which pooled file each
                            // path maps to.
                            String targetFilename = "_" + Integer.toString(iMove + 1) + ext;

                            String destFilePath = pooledFolder + "/" + targetFilename;

                            // The main file goes first, then the optional ".url" and ".sas7bndx"
                            // companions. Each companion is moved to the matching pooled name with
                            // the swapped extension, and a missing companion is allowed.
                            doAllFileChecksAndMoveAndLink(
                              curFilePath, destFilePath, useHardLinks, null, false);
                            doAllFileChecksAndMoveAndLink(
                              curFilePath, destFilePath, useHardLinks, "url", true);
                            doAllFileChecksAndMoveAndLink(
                              curFilePath, destFilePath, useHardLinks, "sas7bndx", true);
                        }
                    }
                    
                    return;
                    
                } catch (Throwable e) {
                    final String msg = ServerLocaleHelper.getFormattedMessage(
                      "irm.server.error.linkCreateFailed.fmt.txt", curMoveFilePath, pooledFolder);
                    RuntimeIOException ioe = new RuntimeIOException(msg, e);
                    logger.error(errMsg);
                    logger.error(ioe.getMessage(), ioe);
                    throw ioe;
                }
            }

            // For the remote call, the first argument is the pooled folder and the list entries
            // follow in their original order. That order decides the "_N" numbering on the remote
            // side.
            String[] args = new String[filesToMoveIn.size() + 1];
            args[0] = pooledFolder;
            int idx = 1;
            for (String curMove: filesToMoveIn) {
                args[idx++] = curMove;
            }

            IOUtils.executeRemoteCodeAndCaptureException(
              "SymbolicLink.moveAndLink", args, errMsg, null);
            
        } else {
            logger.debug("No files to move and link.");
        }
    }
    
    /**
     * This helper method gets the file path to the SAS data set index file.
     * @param dsPath  this is the original data set path.
     * @return  This is the SAS data set index file equivalent. If the path is not a SAS data set
     *         then a null is returned.
     */
    private static String getSASIndexFile(String dsPath) {
        
        if (logger.isTraceEnabled()) {
            logger.trace("Checking to see if path '" + dsPath + "' has an index.");
        }
        // The extension check ignores case, so "DS.SAS7BDAT" yields "DS.sas7bndx". A null path
        // throws NullPointerException.
        String lowercaseDsPath = dsPath.toLowerCase();
        if (!lowercaseDsPath.endsWith(".sas7bdat")) {
            if (logger.isTraceEnabled()) {
                logger.trace("Path '" + dsPath + "' does not have an index because " +
                  "it is not a SAS data set.");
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
     * This helper method gets the file path to the url file pointing from a report.
     * @param urlFileOwnerPath  this is the owner report path of the url file.
     * @return  This is the ".url" equivalent path of the specified file. If the path is
     *             {@code null} or has no extension then a null is returned.
     */
    private static String getURLFile(String urlFileOwnerPath) {
        
        if (urlFileOwnerPath == null) {
            return null;
        }
        
        int dotIdx = urlFileOwnerPath.lastIndexOf('.');
        // An index of 0 means a leading-dot name like ".profile", which is treated as having no
        // extension.
        if (dotIdx <= 0) {
            return null;
        }
        
        String out = urlFileOwnerPath.substring(0, dotIdx) + "." + "url";
        return out;
    }
    
    
    /**
     * This method appends the given lines to the end of the specified file. If the file is a
     * regular file then it is updated. If it is a symbolic link then it is resolved to its target
     * and the target file is updated. If local IO is not used, the append is performed by remote
     * code execution.
     * @param filePath  this is the host path to the file to modify.
     * @param lines  this is the list of one or more lines to write out to the
     *         given text file path. Each line will have the new-line character appended to the
     *         end of its content as it is written to the file, so there is no need to add a
     *         new-line('\n') character to each line.
     * @param encoding  this is the file encoding to use. If {@code null}, then the default is used.
     * @param keepLeadingWhiteSpace  if {@code true}, then leading white space is kept by the
     *         remote append. If {@code false}, then white space is not kept.
     * @throws IllegalArgumentException if {@code filePath} is null or empty.
     * @throws RuntimeIOException If an I/O error occurs.
     */
    public static void appendLinesToTargetFile(String filePath, List<String> lines,
        String encoding, boolean keepLeadingWhiteSpace)
      throws IllegalArgumentException, RuntimeIOException {
        
        // The path is normalized before the blank check, so the check runs on the normalized form.
        filePath = IOUtils.normalizePath(filePath);
        if (filePath == null || filePath.trim().length() <= 0) {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }
        
        boolean useWSWrites = IOUtils.useWSIOForWrites();

        if (!useWSWrites && IOUtils.useLocalIO()) {
            // A null encoding falls back to the JVM default charset.
            String encodingToUse = (encoding == null) ? Charset.defaultCharset().name() : encoding;
            
            try {
                Path thePath = Paths.get(new File(filePath).toURI());
                // A link is followed one level only, and a relative target resolves against the
                // working directory. Appending to the target keeps the link itself in place.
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
                    String msg = ServerLocaleHelper.getFormattedMessage( 
                      "irm.server.error.resolveFilePathFailed.fmt.txt", filePath);
                    RuntimeIOException re = new RuntimeIOException(msg);
                    logger.error(msg, re);
                    throw re;
                }
                
                // Append mode is used. If a write throws, the writer is not closed on that path.
                FileOutputStream os = new FileOutputStream(theFile, true);
                OutputStreamWriter writer = new OutputStreamWriter(os, encodingToUse);
                for (String curLine: lines) {
                    // Null entries are written as empty lines, so the line count always matches
                    // the list.
                    curLine = (curLine == null) ? "" : curLine;
                    // Each line ends with "\n" regardless of platform.
                    writer.write(curLine + "\n");
                }
                
                writer.close();

            } catch (IOException e) {
                RuntimeIOException re = new RuntimeIOException(e.getMessage(), e);
                logger.error(re.getMessage(), re);
                throw re;
            }
            
            return;
        }
        
        List<String> codeList = new ArrayList<String>();
        FileOperationCodeMap.getSymbolicLinkAppendLinesToTargetFileCode(codeList, 
          filePath, lines, encoding, keepLeadingWhiteSpace);
          
        String[] sasCode = codeList.toArray(new String[codeList.size()]);
        
        IOUtils.executeRemoteCodeAndCaptureException(
          "SymbolicLink.appendLinesToTargetFile", null, null, sasCode);
    }
    
}
