package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.RemoteFileUtils;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * File operations for federated areas, input areas and landing areas, done
 * either on the local file system or through generated SAS code.
 */
@SuppressWarnings({"WeakerAccess", "Convert2Diamond"})
public class FileUtils
    {
    private static final Logger logger = LogManager.getLogger(FileUtils.class);
    // This holds the cache, keyed by federated area id and then by file path. It is shared across
    // threads. The inner maps are read but not locked here.
    private static Map<String, Map<String, FileInfo>> _filesByFederatedArea = new ConcurrentHashMap<>();

    // The success and error files are written to the input area root. A write failure is logged
    // and swallowed, so the ETL status is never raised as an error.
    private static void writeResultFile(String inputAreaFileName, List<String> msgsIn, boolean success)
        {
        if (success)
            {
            String okFileName = IOUtils.normalizePath(inputAreaFileName + "/" + "last_live_etl.success.txt");
            try
                {
                org.apache.commons.io.FileUtils.writeLines(new java.io.File(okFileName), msgsIn);
                }
            catch (IOException e)
                {
                String errMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noWriteETLOKFile.fmt.txt", inputAreaFileName);
                logger.error(errMsg, e);
                }
            }
        else
            {
            String failFileName = IOUtils.normalizePath(inputAreaFileName + "/" + "last_live_etl.error.txt");
            try
                {
                org.apache.commons.io.FileUtils.writeLines(new java.io.File(failFileName), msgsIn);
                }
            catch (IOException e)
                {
                String errMsg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noWriteETLFailFile.fmt.txt", inputAreaFileName);
                logger.error(errMsg, e);
                }
            }
        }


    public static boolean[] copyDataFromIAsToFAs(List<String> iaRootsToLoad)
        {
        if (iaRootsToLoad != null && iaRootsToLoad.size() > 0)
            {
            logger.debug("Starting input area to landing area copy for " + iaRootsToLoad.size() + " input area roots.");
            boolean[] out = new boolean[iaRootsToLoad.size()];
            final boolean useWSWrites = IOUtils.useWSIOForWrites();
            try
                {
                if (useWSWrites || !IOUtils.useLocalIO())
                    {
                    try
                        {
                        String[] sasCode = FileOperationCodeMap.getCopyDataFromIAsToFAsCode(iaRootsToLoad);
                        // Writes through web services, or any non-local IO, run the generated SAS
                        // code and read one Boolean RC per input area root, in the same order as
                        // the list.
                        Object[] tmp = IOUtils.getArrayValuesWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", Boolean.class, "FileUtils.copyDataFromIAsToFAs");
                        if (tmp.length != out.length)
                            {
                            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.etlReturnCountsMismatch.fmt.txt", out.length, tmp.length);
                            logger.warn(msg);
                            }
                        // Only the overlapping part is copied. With 3 roots and 2 returned values,
                        // out[2] stays false. A null result also counts as false.
                        int count = Math.min(tmp.length, out.length);
                        for (int i = 0;i < count; i++)
                            {
                            out[i] = tmp[i] == null ? false : ((Boolean)tmp[i]).booleanValue();
                            }

                        return out;
                        }
                    catch (IORetryException e)
                        {
                        logger.error(e.getMessage(), e);
                        // IORetryException is wrapped unchecked, so callers see a RuntimeException
                        // once failover has been exhausted.
                        RuntimeException re = new RuntimeException(e);
                        throw re;
                        }
                    }
                else
                    {
                    int idx = 0;
                    for (String curIARoot : iaRootsToLoad)
                        {
                        try
                            {
                            curIARoot = IOUtils.normalizePath(curIARoot);
                            if (logger.isTraceEnabled())
                                {
                                logger.trace("Processing input area root '" + curIARoot + "'.");
                                }
                            java.io.File iaDir = new java.io.File(curIARoot);
                            if (!iaDir.isDirectory())
                                {
                                if (logger.isTraceEnabled())
                                    {
                                    logger.trace("Skipping input area root '" + curIARoot + "' because it is not a directory or does not exist!");
                                    }
                                out[idx++] = false;
                                continue;
                                }
                            String faRoot = getFARootFromInputArea(curIARoot);
                            if (faRoot == null)
                                {
                                if (logger.isTraceEnabled())
                                    {
                                    logger.trace("Skipping input area root '" + curIARoot + "' because it is not an federated area root");
                                    }
                                out[idx++] = false;
                                continue;
                                }
                            String laRoot = IOUtils.normalizePath(faRoot + "landing_area");
                            java.io.File laDir = new java.io.File(laRoot);
                            if (!laDir.isDirectory())
                                {
                                if (logger.isTraceEnabled())
                                    {
                                    logger.trace("Skipping landing area root '" + laRoot + "' because it is not a directory or does not exist!");
                                    }
                                // A missing landing area counts as success, not failure, so its
                                // federated area is still reloaded into the cache.
                                out[idx++] = true;
                                continue;
                                }
                            // Copying merges into the existing landing area and keeps file dates.
                            // Files already in the landing area that are not in the input area are
                            // left in place.
                            org.apache.commons.io.FileUtils.copyDirectory(iaDir, laDir, true);
                            out[idx++] = true;
                            }
                        catch (IOException e)
                            {
                            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.liveETLCopyError.fmt.txt", curIARoot);
                            logger.error(msg, e);
                            out[idx++] = false;
                            }
                        }
                    return out;
                    }
                }
            finally
                {
                // This runs even when the remote branch throws. In that case out is still all
                // false, so nothing is reloaded. If the remote call returned fewer results than
                // roots, the missing entries stay false and those areas are skipped.
                List<String> faRootsToReload = new ArrayList<>();
                for (int i = 0;i < iaRootsToLoad.size();i++)
                    {
                    String curIaRoot = iaRootsToLoad.get(i);
                    // faRoot may be null for a root that is not inside a federated area. That root
                    // is false in out on the local path, so a null is only logged, never added for
                    // reload.
                    String faRoot = getFARootFromInputArea(curIaRoot);
                    if (out[i])
                        {
                        logger.debug("Reloading federated area '" + faRoot + "' into cache.");
                        faRootsToReload.add(faRoot);
                        }
                    else
                        {
                        logger.debug("Federated area '" + faRoot + "' will not be reloaded in cache.");
                        }
                    }
                reloadFederatedFiles(faRootsToReload);
                }
            }
        // A null or empty list ends up here and returns an empty array, so no cache reload
        // happens.
        String msg = ServerLocaleHelper.getMessage("irm.server.warn.liveETLEmpty.txt");
        logger.warn(msg);
        return new boolean[0];
        }


    // Only the first occurrence is replaced, and the result is normalized again. For example,
    // "/x/input_area/input_area/f" becomes "/x/landing_area/input_area/f". A null orgSub or newSub
    // leaves the input unchanged.
    private static String doReplace(String subTarget, String orgSub, String newSub)
        {
        if (orgSub == null || newSub == null)
            {
            return subTarget;
            }
        int idx = subTarget.indexOf(orgSub);
        if (idx < 0)
            {
            return subTarget;
            }
        StringBuffer buf = new StringBuffer(subTarget);
        buf.replace(idx, idx + orgSub.length(), newSub);
        subTarget = IOUtils.normalizePath(buf.toString());
        return subTarget;
        }

    private static void addPathsFromMapToSet(Map<String, FileInfo> mapIn, Set<String> setIn, String orgSub, String newSub)
        {
        for (String curPath : mapIn.keySet())
            {
            curPath = IOUtils.normalizePath(curPath);
            curPath = doReplace(curPath, orgSub, newSub);
            setIn.add(curPath);
            }
        }


    public static int getFilePathSetInFA(String iaRootPath, Set<String> filesInFAs)
        {
        List<String> pathList = new ArrayList<>();
        pathList.add(iaRootPath);
        return getFilePathSetInIAsAndFAs(pathList, filesInFAs);
        }

    public static int getFilePathSetInIAsAndFAs(List<String> iaRootPathList, Set<String> filesInFAs)
        {
        if (iaRootPathList != null && iaRootPathList.size() > 0)
            {
            logger.debug("Getting list of input area files " + iaRootPathList.size() + " input area roots.");
            LiveETLFileFilter filter = new LiveETLFileFilter();
            // The numbered ids ("faid_1", "faid_2", ...) only group files for this search. They
            // are never stored in the federated area cache. The counter also advances for roots
            // that get skipped.
            int idx = 1;
            if (IOUtils.useLocalIO())
                {
                for (String curIARootPath : iaRootPathList)
                    {
                    String fakeFaId = "faid_" + Integer.toString(idx++);
                    curIARootPath = IOUtils.normalizePath(curIARootPath);
                    if (logger.isTraceEnabled())
                        {
                        logger.trace("Processing input area root '" + curIARootPath + "'.");
                        }
                    java.io.File iaDir = new java.io.File(curIARootPath);
                    if (!iaDir.isDirectory())
                        {
                        if (logger.isTraceEnabled())
                            {
                            logger.trace("Skipping input area root '" + curIARootPath + "' because it is not a directory or does not exist!");
                            }
                        continue;
                        }
                    String faRoot = getFARootFromInputArea(curIARootPath);
                    if (faRoot == null)
                        {
                        if (logger.isTraceEnabled())
                            {
                            logger.trace("Skipping input area root '" + curIARootPath + "' because it is not an federated area root");
                            }
                        continue;
                        }
                    String laRoot = IOUtils.normalizePath(faRoot + "landing_area");
                    java.io.File laDir = new java.io.File(laRoot);
                    if (!laDir.isDirectory())
                        {
                        if (logger.isTraceEnabled())
                            {
                            logger.trace("Skipping landing area root '" + laRoot + "' because it is not a directory or does not exist!");
                            }
                        continue;
                        }

                    Map<String, FileInfo> iaFilesList = new HashMap<>();
                    findFilesInDirs(fakeFaId, curIARootPath, iaFilesList, true, filter);
                    // Input area paths are mapped to where they would sit in the landing area, so
                    // the set can be compared against landing area contents.
                    addPathsFromMapToSet(iaFilesList, filesInFAs, "input_area", "landing_area");
                    }

                // This returns the size of the whole set, which includes entries the caller passed
                // in, not only the ones added here.
                return (filesInFAs.size());
                }
            else
                {
                try
                    {
                    String[] sasCode = FileOperationCodeMap.getFilePathSetInIAsAndFAsCode(iaRootPathList);
                    Object[] tmp = IOUtils.getArrayValuesWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", String.class, "FileUtils.getFilePathSetInIAsAndFAs");
                    for (int i = 0;i < tmp.length; i++)
                        {
                        // A null result is added to the set as null instead of being skipped.
                        String curPath = tmp[i] == null ? null : doReplace(IOUtils.normalizePath(tmp[i].toString()), "input_area", "landing_area");
                        filesInFAs.add(curPath);
                        }
                    }
                catch (IORetryException e)
                    {
                    logger.error(e.getMessage(), e);
                    RuntimeException re = new RuntimeException(e);
                    throw re;
                    }
                return (filesInFAs.size());
                }
            }
        else
            {
            String msg = ServerLocaleHelper.getMessage("irm.server.warn.liveETLEmpty.txt");
            logger.warn(msg);
            return 0;
            }
        }

    public static void removeLiveEtlStatusAndLogFiles(String iaRootPath)
        {
        if (iaRootPath != null && iaRootPath.length() > 0)
            {
            final boolean useWSWrites = IOUtils.useWSIOForWrites();
            // Deletion goes through SAS whenever writes use web services, even if reads are local.
            // A false or null RC only logs a warning.
            if (useWSWrites || !IOUtils.useLocalIO())
                {
                try
                    {
                    String[] sasCode = FileOperationCodeMap.getRemoveLiveEtlStatusAndLogFilesCode(iaRootPath);
                    Boolean tmp = (Boolean)IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", Boolean.class, "FileUtils.removeLiveEtlStatusAndLogFiles");
                    boolean ok = tmp == null ? false : tmp.booleanValue();
                    if (!ok)
                        {
                        String msg = ServerLocaleHelper.getMessage("irm.server.warn.noDeleteETLFiles.txt");
                        logger.warn(msg);
                        }
                    return;
                    }
                catch (IORetryException e)
                    {
                    logger.error(e.getMessage(), e);
                    RuntimeException re = new RuntimeException(e);
                    throw re;
                    }
                }
            else
                {
                String pathSuccess = IOUtils.normalizePath(iaRootPath + "/" + "last_live_etl.success.txt");
                String pathError = IOUtils.normalizePath(iaRootPath + "/" + "last_live_etl.error.txt");
                String pathLog = IOUtils.normalizePath(iaRootPath + "/" + "last_live_etl.log");
                // deleteQuietly never throws, and a file that is already missing just gives false.
                // Each result is only traced, so removal is best effort.
                boolean ok = org.apache.commons.io.FileUtils.deleteQuietly(new java.io.File(pathSuccess));
                if (logger.isTraceEnabled())
                    {
                    logger.trace("Status of delete quietly for file '" + pathSuccess + "' was: " + Boolean.toString(ok));
                    }
                ok = org.apache.commons.io.FileUtils.deleteQuietly(new java.io.File(pathError));
                if (logger.isTraceEnabled())
                    {
                    logger.trace("Status of delete quietly for file '" + pathError + "' was: " + Boolean.toString(ok));
                    }
                ok = org.apache.commons.io.FileUtils.deleteQuietly(new java.io.File(pathLog));
                if (logger.isTraceEnabled())
                    {
                    logger.trace("Status of delete quietly for file '" + pathLog + "' was: " + Boolean.toString(ok));
                    }
                }
            }
        else
            {
            String msg = ServerLocaleHelper.getMessage("irm.server.warn.liveETLEmpty.txt");
            logger.warn(msg);
            }
        }


    public static void writeLiveETLStatusFile(String irRootPath, boolean success, List<String> msgs)
        {
        final boolean useWSWrites = IOUtils.useWSIOForWrites();
        if (useWSWrites || !IOUtils.useLocalIO())
            {
            try
                {
                String[] sasCode = FileOperationCodeMap.getWriteLiveETLStatusFileCode(irRootPath, success, msgs);
                // The returned RC is ignored. Only an IORetryException is raised to the caller.
                IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", Boolean.class, "FileUtils.writeLiveETLStatusFile");
                return;
                }
            catch (IORetryException e)
                {
                logger.error(e.getMessage(), e);
                RuntimeException re = new RuntimeException(e);
                throw re;
                }
            }
        else
            {
            writeResultFile(irRootPath, msgs, success);
            }
        }

    /**
     * Creates a blank federated area in the named folder at the path supplied,
     * together with its standard subfolders.
     *
     * @param faName     The name of the federated area to create.
     * @param destFolder The folder to create in.
     * @return True if all folders were created, false if a folder could not be created.
     * @throws IllegalArgumentException If the destination is not a directory or cannot be written to.
     */
    public static boolean createBlankFederatedArea(String faName, String destFolder) throws IllegalArgumentException
        {
        // The path is normalized before either branch, so the SAS code and the local checks see
        // the same path.
        destFolder = IOUtils.normalizePath(destFolder);

        final boolean useWSWrites = IOUtils.useWSIOForWrites();
        if (useWSWrites || !IOUtils.useLocalIO())
            {
            boolean out = false;
            try
                {
                String[] sasCode = FileOperationCodeMap.getCreateBlankFederatedArea(faName, destFolder);
                Object obj = IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT", "RC", Boolean.class, "FileUtils.createBlankFederatedArea");
                // Unboxing throws NullPointerException if the SAS code returns no RC value.
                out = (Boolean)obj;
                return out;
                }
            catch (IORetryException e)
                {
                logger.error(e.getMessage(), e);
                RuntimeException re = new RuntimeException(e);
                throw re;
                }
            }
        else
            {
            java.io.File destFolderDir = new java.io.File(destFolder);
            if (!destFolderDir.isDirectory())
                {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.isNotDirectory.fmt.txt", destFolder);
                IllegalArgumentException iae = new IllegalArgumentException(msg);
                logger.error(msg, iae);
                throw iae;
                }
            if (!destFolderDir.canWrite())
                {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.cannotWriteToDirectory.fmt.txt", destFolder);
                IllegalArgumentException iae = new IllegalArgumentException(msg);
                logger.error(msg, iae);
                throw iae;
                }
            String faRoot = IOUtils.normalizePath(destFolder + "/" + faName);
            logger.debug("Creating folder '" + faRoot + "'.");
            java.io.File faRootDir = new java.io.File(faRoot);
            // mkdir fails if the folder already exists or the parent is missing. So an existing
            // federated area of the same name makes this return false without touching it.
            boolean ok = faRootDir.mkdir();
            if (!ok)
                {
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.directoryCreateFailed.fmt.txt", faRoot);
                logger.error(msg);
                return false;
                }

            // Subfolders are created in FA_SUB_FOLDERS order and creation stops at the first
            // failure. Folders already made are left behind, not rolled back.
            for (int i = 0;i < RemoteFileUtils.FA_SUB_FOLDERS.length; i++)
                {
                String subFolder = RemoteFileUtils.FA_SUB_FOLDERS[i];
                String curPath = IOUtils.normalizePath(faRoot + "/" + subFolder);
                logger.debug("Creating folder '" + curPath + "'.");
                java.io.File theDir = new java.io.File(curPath);
                ok = theDir.mkdir();
                if (!ok)
                    {
                    String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.directoryCreateFailed.fmt.txt", curPath);
                    logger.error(msg);
                    return false;
                    }
                }
            return true;
            }
        }

    // Returns the id of the cached federated area whose root contains pathIn. Returns null if no
    // root is found in the path or no cached area matches. A null path throws instead.
    public static String getCachedFederatedAreaIdFromPath(String pathIn) throws IllegalArgumentException
        {
        if (pathIn == null)
            {
            String msg = ServerLocaleHelper.getMessage("irm.server.error.nullFilename.txt");
            IllegalArgumentException iae = new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
            }
        pathIn = IOUtils.normalizePath(pathIn);
        String faRootPath = containsSayNoRoot(pathIn);
        if (faRootPath == null)
            {
            if (logger.isTraceEnabled())
                {
                logger.trace("Returning null for '" + pathIn + "' getting cached FA Id.");
                }
            return null;
            }
        int faRootPathLen = faRootPath.length();
        String faIdOut = null;
        for (String faId : _filesByFederatedArea.keySet())
            {
            if (faId == null)
                {
                continue;
                }
            logger.trace("Checking to see if path '" + pathIn + "' is in federated area '" + faId + "'.");
            Map<String, FileInfo> infoMap = _filesByFederatedArea.get(faId);
            if (infoMap == null || infoMap.size() == 0)
                {
                continue;
                }
            // Only the first cached path of each federated area is checked
            Iterator<String> iterator = infoMap.keySet().iterator();
            if (iterator.hasNext())
                {
                String pathToCheck = iterator.next();
                if (pathToCheck == null)
                    {
                    continue;
                    }
                pathToCheck = IOUtils.normalizePath(pathToCheck);
                if (pathToCheck.startsWith(faRootPath))
                    {
                    // lengths will match if you have a/b and a/b ...
                    int pathToCheckLen = pathToCheck.length();
                    // When the cached path equals the root exactly, there is no next character, so
                    // '/' is assumed to count it as a match. Otherwise the next character must be
                    // '/', so root "a/b" does not match a cached path "a/bc".
                    char nextChar = faRootPathLen == pathToCheckLen ? '/' : pathToCheck.charAt(faRootPathLen);
                    if (nextChar == '/')
                        {
                        if (logger.isTraceEnabled())
                            {
                            logger.trace("Path '" + pathIn + "' is under federated area id '" + faId + "' who has root path '" + faRootPath + "'.");
                            }
                        // There is no break, so if more than one federated area matches, the last
                        // one iterated wins. The key set of a ConcurrentHashMap has no defined
                        // order.
                        faIdOut = faId;
                        }
                    }
                }
            }

        return faIdOut;
        }

    // Returns the part of pathToCheck after parentPath, starting with '/'. For example, parent
    // "/fa/a" and path "/fa/a/b/c" give "/b/c". It returns null for the parent itself and for
    // siblings such as "/fa/ab".
    private static String getPathWithoutParentPath(String parentPath, String pathToCheck)
        {
        if (!pathToCheck.startsWith(parentPath))
            {
            logger.trace("The path '" + pathToCheck + "' is not in or under the path '" + parentPath + "'.");
            return null;
            }
        if (pathToCheck.equals(parentPath))
            {
            return null;
            }
        int parentPathLen = parentPath.length();
        char nextChar = pathToCheck.charAt(parentPathLen);
        if (nextChar != '/')
            {
            return null;
            }
        String right = pathToCheck.substring(parentPath.length());
        logger.trace("Returning path '" + right + "' for path '" + pathToCheck + "' in or under the path '" + parentPath + "'.");
        return right;
        }


    // Lists the cached files directly in pathIn, or also those below it when includeSubFolders is
    // true. An unknown faId gives an empty list, not an error.
    protected static List<Object> listCachedFiles(String faId, String pathIn, boolean includeSubFolders, Class<?> outputType, boolean returnFullPath)
        {
        List<Object> out = new ArrayList<Object>();
        logger.trace("listFiles called for faId'" + faId + "' and path '" + pathIn + "' include subfolders=" + Boolean.toString(includeSubFolders));
        Map<String, FileInfo> filesForThisFA = _filesByFederatedArea.get(faId);
        if (filesForThisFA == null)
            {
            logger.trace("No files found for FA Id '" + faId + "' empty list will be returned.");
            return out;
            }
        pathIn = IOUtils.normalizePath(pathIn);
        for (String curPath : filesForThisFA.keySet())
            {
            if (curPath == null)
                {
                continue;
                }
            FileInfo curInfo = filesForThisFA.get(curPath);
            if (curInfo == null)
                {
                continue;
                }
            curPath = IOUtils.normalizePath(curPath);
            String pathInOrUnder = getPathWithoutParentPath(pathIn, curPath);
            if (pathInOrUnder == null)
                {
                continue;
                }
            // The remainder is never empty here, because equal paths were rejected above.
            char first = pathInOrUnder.charAt(0);
            int idx = (first == '/') ? 1 : 0;
            pathInOrUnder = (idx == 0) ? pathInOrUnder : pathInOrUnder.substring(idx);
            int nextSlashIdx = pathInOrUnder.indexOf('/');
            // Any remaining slash means the file sits in a subfolder, so it is left out of a
            // non-recursive listing.
            if (!includeSubFolders && nextSlashIdx >= 0)
                {
                continue;
                }
            logger.trace("Adding path '" + pathInOrUnder + "'");
            // An exact class check is used, so subclasses of File get the String form instead.
            if (outputType == File.class)
                {
                String fullPath = IOUtils.normalizePath(pathIn + "/" + pathInOrUnder);
                File f = new File(fullPath);
                out.add(f);
                }
            else
                {
                String s = returnFullPath ? IOUtils.normalizePath(pathIn + "/" + pathInOrUnder) : pathInOrUnder;
                out.add(s);
                }
            }
        return out;
        }


    }
