package com.ralnoro.solutions.risk.irm.server.io;
import com.ralnoro.solutions.risk.irm.server.taskexec.JVMFailureException;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaFile;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.NameHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Convenience utility class with methods to interact with the file system.
 */
public class FileUtils
{
    private static final Logger logger = LogManager.getLogger(FileUtils.class);

                private static Map<String, Map<String, FileInfo>> _filesByFederatedArea = new ConcurrentHashMap <String, Map<String, FileInfo>>();
                private static Map<String, List<String>> _allUcMacrosPathsByFederatedArea = null;

    /**
     * Will touch a a set of files
     * 
     * @param pathsIn - List of fully qualified file paths
     * 
     * @return True if this all went well, otherwise false
     */
    public static boolean touch(String[] pathsIn)
    {
        if (pathsIn == null || pathsIn.length <= 0)
        {
            logger.debug("No paths to touch, nothing to do!");
            return true;
        }

        boolean useWSWrites = IOUtils.useWSIOForWrites();

        // Writes go through the workspace server when WS writes are enabled or local I/O is off.
        // Only in the remaining case is the local file system touched directly.
        if (useWSWrites || !IOUtils.useLocalIO())
        {
            boolean out = false;
            try
            {
                String[] sasCode = FileOperationCodeMap.getFileUtilsTouchCode(pathsIn);
                Boolean tmp = (Boolean) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
                        "RC", Boolean.class, "FileUtils.touch");
                // A null result from the server counts as failure.
                out = tmp == null ? false : tmp.booleanValue();
            }
            catch (IORetryException e)
            {
                out = false;
                logger.error(e.getMessage(), e);
                RuntimeException re = new java.lang.RuntimeException(e);
                throw re;

            }
            return out;
        }

        logger.trace("Using java I/O for touch and file " + pathsIn.length + " file paths.");

        // The first path that cannot be touched stops the loop and returns false. Paths later in
        // the array are then not touched.
        try
        {
            for (String pathIn: pathsIn)
            {
                // Each path is normalised before a File is built from it, so separator differences
                // in the input do not matter.
                pathIn = IOUtils.normalizePath(pathIn);

                logger.trace("Touching path '" + pathIn + "'.");

                org.apache.commons.io.FileUtils.touch(new java.io.File(pathIn));
            }
        }
        catch (IOException e)
        {
            logger.error(e.getMessage(), e);
            return false;
        }

        return true;

    }

    /**
     * Will delete a set of files quietly.
     * 
     * @param listOfFiles - List of file paths to delete
     * 
     * @return True if everything went well, otherwise false
     */
    public static boolean deleteQuietly(List<String> listOfFiles)
    {
        // A null or empty list is reported as success, and no I/O of either kind is done.
        if (listOfFiles == null || listOfFiles.size() <= 0)
        {
            logger.debug("Nothing to delete, list of files was empty");
            return true;
        }

        boolean ok = true;
        boolean useWSWrites = IOUtils.useWSIOForWrites();
        if (useWSWrites || !IOUtils.useLocalIO())
        {
            logger.trace("Using WS I/O for deleteQuietly");
            try
            {
                String[] sasCode = FileOperationCodeMap.getDeleteQuietlySetCode(listOfFiles);
                Boolean b = (Boolean) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
                        "RC", boolean.class, "FileUtils.deleteQuietlySet");
                ok = b;
            }
            catch (IORetryException e)
            {
                logger.error(e.getMessage(), e);
                ok = false;
            }

            return ok;
        }

        logger.trace("Using java I/O for deleteQuietly");
        // Null entries and paths that do not exist are skipped and do not count as failures. Only
        // a delete that was attempted and failed clears the result.
        for (String curPath: listOfFiles)
        {
            if (curPath == null)
                continue;

            logger.trace("Deleting path '" + curPath + "'");

            java.io.File f = new java.io.File(curPath);
            if (!f.exists())
                continue;

            // Failures do not stop the loop. Every remaining file is still tried, and each failing
            // path is logged on its own.
            boolean curOk = org.apache.commons.io.FileUtils.deleteQuietly(f);
            if (!curOk)
            {
                ok = false;
                String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.deleteQuietly.fmt.txt", curPath);
                logger.warn(msg);
            }
        }

        return ok;
    }


    /**
     * Parses yes/no style text, ignoring case and surrounding blanks: "true", "t", "yes", "y" give
     * true, and "false", "f", "no", "n" give false. Anything else, or null, gives null so the
     * caller can pick a default.
     */
    private static Boolean getBooleanValue(String valueIn)
    {
        if (valueIn == null)
            return null;

        valueIn = valueIn.trim().toLowerCase();

        if (valueIn.equalsIgnoreCase("true") || valueIn.equals("t") || valueIn.equals("yes") || valueIn.equals("y"))
        {
            return new Boolean(true);
        }
        else if (valueIn.equalsIgnoreCase("false") || valueIn.equals("f") || valueIn.equals("no") || valueIn.equals("n"))
        {
            return new Boolean(false);
        }

        return null;
    }

    /**
     * Will get and resolve all federated areas.
     * 
     * @param fedID2Root - Map where the key is the federated area id and the
     *            value is an array of Objects, with a size of 2. The first
     *            entry of the array should be the fedarea root path (String) and
     *            the second entry is the readonly property (Boolean). NOTE: the
     *            libname and macro variable mapping files are expected to be
     *            found in [<FED_ROOT>]/config/
     * 
     * @return Empty array or an array of federated area roots
     */
    public static FederatedAreaRoot[] getAndResolveAllFedratedAreas(Map<String, Object[]> fedID2Root)
    {
        FederatedAreaRoot[] out = new FederatedAreaRoot[0];

        if (fedID2Root == null || fedID2Root.size() <= 0)
        {
            logger.debug("No federated areas to resolve!");
            return out;
        }

        logger.debug("Getting and resolving " + Integer.toString(fedID2Root.size()) + " federated area roots.");

        ArrayList<FederatedAreaRoot> fedsFound = new ArrayList<FederatedAreaRoot>();

        if (IOUtils.useLocalIO())
        {
            logger.debug("Getting and resolving federated area roots locally.");
            for (String fedId: fedID2Root.keySet())
            {
                Object[] inputs = fedID2Root.get(fedId);
                // Entries with fewer than two elements cannot supply both a root path and a
                // read-only flag, so they are skipped.
                if (inputs == null || inputs.length < 2)
                {
                                                                                                logger.trace("Skipping null root for ID '" + fedId + "'.");
                                                                                                continue;
                }

                                                String fedRootPath = (String) inputs[0];
                if (fedRootPath == null)
                {
                                                                                                logger.trace("Skipping null root for ID '" + fedId + "'.");
                                                                                                continue;
                                                }
                                                
                                                Properties libnamesProperties = null;
                                                Properties macrovarProperties = null;
                                                
                                                Boolean isReadOnlyProperty = (Boolean)inputs[1];

                String libnamesPath = null;
                String macrovarPath = null;
                java.io.File rootFile = new java.io.File(fedRootPath);
                java.io.File libnamesFile = null;
                java.io.File macrovarFile = null;
                // Roots that are not readable directories are skipped quietly, so the returned
                // array can be shorter than the input map.
                if (!rootFile.isDirectory() || !rootFile.canRead())
                {
                    logger.trace("Skipping federated root '" + fedRootPath + "' because it is not a directory or cannot be read.");
                    continue;
                }
                                                
                                                logger.trace("Getting libname mappings for federated area '" + fedId + "' with path '" + fedRootPath + "'.");
                                                libnamesPath = fedRootPath + "/" + "config" + "/"
                + NameHelper.getLibnameMappingFile();
                libnamesFile = new java.io.File(libnamesPath);
                // A missing mapping file leaves the properties null. The root is still kept, with
                // no libname or macro variable mappings.
                if (libnamesFile.exists())
                {
                                                                                libnamesProperties = NameHelper.loadPropertiesFileLocal(libnamesFile);
                                                }
                                                
                                                boolean found = libnamesProperties != null;
                                                logger.trace("Done getting libname mappings for federated area '" + fedId + "' with path '" + fedRootPath + "' (found=" + found + ")");
                                                
                                                logger.trace("Getting macro variable mappings for federated area '" + fedId + "' with path '" + fedRootPath + "'.");
                                                macrovarPath = fedRootPath + "/" + "config" + "/"
                + NameHelper.getMacroVariableMappingFile();
                macrovarFile = new java.io.File(macrovarPath);
                if (macrovarFile.exists())
                {
                                                                                macrovarProperties = NameHelper.loadPropertiesFileLocal(macrovarFile);
                                                }
                                                
                                                found = macrovarProperties != null;
                                                logger.trace("Done getting macro variable mappings for federated area '" + fedId + "' with path '" + fedRootPath + "' (found=" + found + ")");

                                                logger.trace("Checking to see if federated area '" + fedId + "' is readonly.");
                if (isReadOnlyProperty != null)
                {
                                                                                // The key is only built and logged. The flag passed
                                                                                // in the input array is still the value that gets
                                                                                // used.
                                                                                String readOnlyKey = "com.ralnoro.solutions.risk.irm.fa.readonly." + fedId;
                                                                                logger.trace("Using property '" + readOnlyKey + "'.");
                                                }
                else
                {
                                                                                // When no read-only flag is given, the area is
                                                                                // treated as read-only, so nothing is written to it
                                                                                // by default.
                                                                                isReadOnlyProperty = new Boolean(true);
                                                }

                logger.trace("Done checking to see if federated area '" + fedId + "' is readonly, value=" + isReadOnlyProperty.booleanValue());

                logger.trace("Storing Federated area '" + fedRootPath + "' for ID '" + fedId + "'.");
                FederatedAreaRoot fedRoot = new FederatedAreaRoot(fedId, isReadOnlyProperty.booleanValue(), fedRootPath,
                                                libnamesProperties, macrovarProperties);
                fedsFound.add(fedRoot);

            }
            out = new FederatedAreaRoot[fedsFound.size()];
            for (int i = 0; i < fedsFound.size(); i++)
            {
                logger.debug("Adding '" + fedsFound.get(i).getRootPath() + "' path for federated area id '"
                        + fedsFound.get(i).getFederatedId() + "' to the list of resolved roots.");
                out[i] = fedsFound.get(i);
            }

            logger.debug("Returning " + out.length + " resolved federated area roots.");
            return out;
        }

        logger.debug("Getting and resolving federated area roots remotely.");
        WorkspaceServerWorkerInterface ws = null;

        int size = fedID2Root.size();
        String[] ids = new String[size];
        String[] roots = new String[size];
        Boolean[] dynProp = new Boolean[size];

        // The three arrays are filled in the same order, so index i in ids, roots and dynProp
        // always describes the same federated area.
        int cur = 0;
        for (String curId: fedID2Root.keySet())
        {
            Object[] inputs = fedID2Root.get(curId);
            String fedRootPath = (String) inputs[0];
            Boolean isReadOnlyProperty = (Boolean)inputs[1];

            ids[cur] = curId;
            roots[cur] = fedRootPath;
            dynProp[cur++] = isReadOnlyProperty;
        }

        try
        {
            // The workspace server taken here is handed back in the finally block on every path,
            // including the error returns.
            ws = IOUtils.getWorkspaceServer("resolveFedAreas");
            logger.debug("Fetching remote code for getting and resolving federated areas.");
            String[] sasCode = FileOperationCodeMap.getResolveFederatedAreaRemoteCode(ids, roots, dynProp);
            logger.debug("Executing remote code for getting and resolving federated areas.");
            ws.executeSASCode(sasCode, "resolveFedAreas");
            logger.debug("Done executing remote code for getting and resolving federated areas.");

            String[] variableNames = { "FEDID", "KEY", "VAL" };
            logger.debug("Getting results for getting and resolving federated areas.");
            List<String[]> results = ws.getStringVariableValues("WORK.IRMFILERESULT", variableNames,
                    "FEDID", "resolveFedAreas");
            logger.debug("Done getting results for getting and resolving federated areas.");
            logger.debug("Returned " + results.size() + " result rows for ");

            String curFedId = null;
            FederatedAreaRoot curRoot = null;
            for (int i = 0; i < results.size(); i++)
            {
                String[] row = results.get(i);

                String fedId = row[0];
                                                // Values read back from SAS may be padded, so the ID
                                                // is trimmed before it is compared with the previous
                                                // row.
                                                fedId = fedId.trim();

                logger.debug("Processing returned federated area ID='" + fedId + "'");
                // Rows arrive sorted by FEDID, so a new root is started only when the ID changes
                // from the previous row; every KEY/VAL row after that fills the same root until
                // the next ID appears.
                if (curFedId == null || !curFedId.equals(fedId))
                {
                    curRoot = new FederatedAreaRoot(fedId);
                    fedsFound.add(curRoot);
                    curFedId = fedId;
                }

                String key = row[1];
                // Keys are trimmed and upper-cased, so matching against the constants below does
                // not depend on case.
                key = key.trim().toUpperCase();
                if (key.equals("ROOT_PATH"))
                {
                    String val = row[2];

                    // Each value is unpadded by fixSASString and then normalised before it is used
                    // as a path.
                    val = NameHelper.fixSASString(val, true);
                    val = IOUtils.normalizePath(val);

                    curRoot.setRootPath(val);
                }
                else if (key.equals("IS_READONLY"))
                {
                    String val = row[2];
                    val = NameHelper.fixSASString(val, true);
                    Boolean b = getBooleanValue(val);
                    // An IS_READONLY value that is not a recognised yes/no word is read as
                    // writable (false). This is the opposite of the local branch, where a missing
                    // flag means read-only.
                    b = b == null ? new Boolean(false) : b;
                    curRoot.setReadOnly(b);
                }
                else if (key.equals("LIBNAMES_TXT"))
                {
                    Properties props = null;
                    String val = row[2];
                    val = NameHelper.fixSASString(val, true);
                    if (val != null)
                    {
                        val = IOUtils.normalizePath(val);
                        props = NameHelper.loadPropertiesFile(new File(val));
                    }
                    curRoot.setLibnameMappings(props);
                }
                else if (key.equals("MACROVARLOAD_TXT"))
                {
                    Properties props = null;
                    String val = row[2];
                    val = NameHelper.fixSASString(val, true);
                    if (val != null)
                    {
                        val = IOUtils.normalizePath(val);
                        props = NameHelper.loadPropertiesFile(new File(val));
                    }
                    curRoot.setMacroVariableMappings(props);
                }
            }

            // Roots whose ROOT_PATH row never arrived have no path and are dropped here, so an ID
            // present in the input can be missing from the result.
            List<FederatedAreaRoot> tmp = new ArrayList<FederatedAreaRoot>();
            for (int i = 0; i < fedsFound.size(); i++)
            {
                FederatedAreaRoot curTmp = fedsFound.get(i);
                if (curTmp.getRootPath() == null)
                {
                    logger.debug("Skipping empty returned federated area root for ID='" + curTmp.getFederatedId() + ".");
                    continue;
                }
                tmp.add(curTmp);
            }
            out = new FederatedAreaRoot[tmp.size()];
            for (int i = 0; i < tmp.size(); i++)
            {
                logger.debug("Adding '" + tmp.get(i).getRootPath() + "' path for federated area id '" + tmp.get(i).getFederatedId()
                        + "' to the list of resolved roots.");
                out[i] = tmp.get(i);
            }

        }
        catch (JVMFailureException e)
        {
            // On failure the method returns whatever out holds at that point. This is the empty
            // array unless the copy loop below already ran.
            logger.error(e.getMessage(), e);
            return out;
        }
        catch (IOException e)
        {
            logger.error(e.getMessage(), e);
            return out;
        }
        finally
        {
            IOUtils.returnWorkspaceServer(ws);
        }

        logger.debug("Returning " + out.length + " resolved federated area roots.");
        return out;
    }

    /**
     * Will ensure a set of paths can be accessed. If the path does not exist
     * and possible new paths are created.
     * 
     * @param paths - Set of fully qualified path names to ensure are created
     * 
     * @return True if everything said and done has a valid path name, otherwise
     *         false
     */
    public static boolean validatePaths(Set<String> paths)
    {
        boolean ok = true;

        logger.debug("Starting FileUtils.validatePaths: ");

        // A null or empty set counts as valid, and no directories are created.
        if (paths == null || paths.size() <= 0)
        {
            logger.debug("FileUtils.validatePaths no paths to validate.");
            logger.debug("Ending FileUtils.validatePaths: ");
            return ok;
        }

        boolean useWSWrites = IOUtils.useWSIOForWrites();
        if (useWSWrites || !IOUtils.useLocalIO())
        {
            try
            {
                String[] sasCode = FileOperationCodeMap.getValidatePathsCode(paths);
                Boolean b = (Boolean) IOUtils.getSimpleValueWithFailover(sasCode, "WORK.IRMFILERESULT",
                        "RC", boolean.class, "FileUtils.validatePaths");

                ok = b;

            }
            catch (IORetryException e)
            {
                logger.error(e.getMessage(), e);
                ok = false;
            }
        }
        else
        {
            for (String path: paths)
            {

                java.io.File file = new java.io.File(path);

                try
                {
                    // forceMkdir creates missing parent directories as well, and succeeds when the
                    // directory already exists.
                    org.apache.commons.io.FileUtils.forceMkdir(file);
                }
                catch (Exception e)
                {
                    logger.error(e.getMessage(), e);
                    // Locally, any failure is rethrown unchecked instead of being returned as
                    // false. Only the workspace server branch reports failure through the return
                    // value.
                    throw new java.lang.RuntimeException(e);
                }
            }
        }
        logger.debug("Ending FileUtils.validatePaths: ");
        return ok;
    }

                /**
                 * Collects, per federated area, the sorted directories that hold
                 * ucmacros .sas files and logs duplicate file names. A null set
                 * rebuilds all federated areas, otherwise only the given ones.
                 */
                private static void validateUcMacrosFiles(Set<String> newOrUpdatedFAIdsIn)
                {
                               // The map is created lazily on the first call. After that the same
                               // instance is updated in place.
                               _allUcMacrosPathsByFederatedArea = _allUcMacrosPathsByFederatedArea == null ? new HashMap<String, List<String>>() : _allUcMacrosPathsByFederatedArea;
                               
                                // A null set means a full rebuild, so entries for areas that no
                                // longer exist are cleared first. With a non-null set only the
                                // listed areas are replaced and the others keep their earlier
                                // lists.
                                if (newOrUpdatedFAIdsIn == null)
                                {
                                               _allUcMacrosPathsByFederatedArea.clear();
                                }

                                for (String fedId : _filesByFederatedArea.keySet())
                                {
                                               if (newOrUpdatedFAIdsIn != null && !newOrUpdatedFAIdsIn.contains(fedId))
                                               {
                                                               continue;
                                               }
                                               
                                               Map<String, FileInfo> filesInFa = _filesByFederatedArea.get(fedId);
                                               Set<String> ucMacrosFileNameSet = new HashSet<String>();
                                               Set<String> ucMacrosFilePathSet = new HashSet<String>();
                                               for (String filePath : filesInFa.keySet())
                                               {
                                                               // Only .sas files whose path contains
                                                               // /source/sas/ucmacros are collected. Paths are
                                                               // compared with forward slashes.
                                                               if ( -1 != filePath.indexOf("/source/sas/ucmacros") && filePath.endsWith(".sas"))
                                                               {
                                                                               String [] filePathSplit = filePath.split("/");
                                                                               if (filePathSplit.length >= 2)
                                                                               {
                                                                                               String fileName = filePathSplit[filePathSplit.length - 1];
                                                                                               // The directory is the path minus the file name and
                                                                                               // its leading slash. For example,
                                                                                               // "a/source/sas/ucmacros/x.sas" gives
                                                                                               // "a/source/sas/ucmacros".
                                                                                               String fileDir = filePath.substring(0, filePath.length() - fileName.length() - 1);
                                                                                               // A repeated file name inside one area is logged as
                                                                                               // an error but not removed. Its directory is still
                                                                                               // added below.
                                                                                               if (ucMacrosFileNameSet.contains(fileName))
                                                                                               {
                                                                                                               final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.duplicateSASucMacrosFile.fmt.txt", new Object[]{filePath, fedId});
                                                                                                                logger.error(msg);
                                                                                               }
                                                                                               else
                                                                                               {
                                                                                                               ucMacrosFileNameSet.add(fileName);
                                                                                               }
                                                                                               
                                                                                               ucMacrosFilePathSet.add(fileDir);
                                                                               }
                                                               }
                                               }
                                               
                                               // The set removes duplicate directories, and sorting
                                               // gives the paths a stable, repeatable order.
                                               List<String> ucMacrosFileList = new ArrayList<String>(ucMacrosFilePathSet);
                                               Collections.sort(ucMacrosFileList);
                                               _allUcMacrosPathsByFederatedArea.put(fedId, ucMacrosFileList);
                                               logger.debug("Found ucmacros paths (" + ucMacrosFilePathSet.size() + ") in federated area " + fedId);
                                               
                                               
                                }                               
                }



	/**
	 * Will get the sorted list of directories holding ucmacros .sas files for
	 * the given federated area.
	 * 
	 * @param fedId - Federated area ID
	 * 
	 * @return List of ucmacros directory paths for the federated area, or null
	 *         if the ID is empty or unknown.
	 */
	public static List<String> getSASAutoPaths(String fedId)
	{

		// Null and "" both return null without looking in the map.
		if (StringUtils.isEmpty(fedId))
			return null;

		// Returns null for an ID that was never collected. The list returned is the stored list
		// itself.
		List<String> ucMacrosList = _allUcMacrosPathsByFederatedArea.get(fedId);

		return ucMacrosList;
	}	    
	
    /**
     * Will find a federated area node task file by its name.
     * 
     * @param helper - Helper class with several attributes and methods that
     *            make it easier to locate federated area files.
     * @param sasFilename - Name of file to find
     * @return The federated area file holding the federated area ID where the
     *         file was found and the file name, or null if the remote lookup
     *         failed.
     * 
     * @throws IllegalArgumentException - If any of the inputs are null.
     * @throws FileNotFoundException - If the file could not be found in the
     *             federated areas.
     */
    public static FederatedAreaFile findTaskNodeFile(FederatedContent helper, String sasFilename)
                                                    throws IllegalArgumentException, FileNotFoundException
    {
        FederatedAreaFile out = null;

        // The message is formatted with sasFilename even when that value is null.
        if (helper == null || sasFilename == null)
        {
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidFederatedNodeName.fmt.txt", sasFilename);
            IllegalArgumentException ia = new IllegalArgumentException(msg);
            logger.error(msg, ia);
            throw ia;
        }

        String[] fedIds = helper.getAllFederatedAreas();
        logger.debug("Looking for SAS file '" + sasFilename + "' in " + fedIds.length + " federated areas.");

        // With local I/O the helper's own lookup result is returned directly, so the not-found
        // exception below is thrown only on the remote path.
        if (IOUtils.useLocalIO())
        {
            out = helper.findTaskNodeFile(sasFilename);
            logger.debug("Done looking for SAS file '" + sasFilename + "' in " + fedIds.length + " federated areas.");

            return out;
        }

        WorkspaceServerWorkerInterface ws = null;
        String fedId = null;
        String filename = null;

        try
        {
            ws = IOUtils.getWorkspaceServer("FileUtils.findTaskNodeFile");

            String[] sasCode = FileOperationCodeMap.getFindTaskNodeFileCode(helper, sasFilename);

            // The retry helper can hand back a different server instance, so ws is reassigned to
            // the instance that actually ran the code.
            ws = IOUtils.executeIOSASCodeWithRetry(ws, sasCode, "FileUtils.findTaskNodeFile");

            String[] variableNames = { "KEY", "VAL" };
            List<String[]> results = ws.getStringVariableValues("WORK.IRMFILERESULT", variableNames, null,
                    "FileUtils.findTaskNodeFile");

            for (int iRow = 0; iRow < results.size(); iRow++)
            {
                String[] row = results.get(iRow);
                // Blank keys and values are normalised to null, so an empty VAL never produces an
                // empty ID or file name.
                String key = row[0] == null ? null : row[0].trim();
                if (key != null && key.length() <= 0)
                    key = null;

                String val = row[1] == null ? null : row[1].trim();
                if (val != null && val.length() <= 0)
                    val = null;

                // If a key appears more than once, the last row wins for FEDID and for FILENAME.
                if (key == null)
                {
                    logger.trace("Key is null skipping row " + (iRow + 1) + ".");
                }
                else if (key.equals("FEDID"))
                {
                    logger.trace("Found federated ID '" + val + "' at row " + (iRow + 1) + ".");
                    fedId = val;
                }
                else if (key.equals("FILENAME"))
                {
                    logger.trace("Found filename '" + val + "' at row " + (iRow + 1) + ".");
                    filename = val;
                }
            }
        }
        catch (IORetryException e)
        {
            // ws is cleared before finally runs, so no server is handed back after a retry
            // failure.
            ws = null;
            logger.error(e.getMessage(), e);
            // A failed lookup returns null instead of throwing FileNotFoundException. Callers must
            // tell these two outcomes apart.
            return null;
        }
        catch (IOException e)
        {
            logger.error(e.getMessage(), e);
            return null;
        }
        finally
        {
            IOUtils.returnWorkspaceServer(ws);
        }

        // Both the ID and the file name must be found. Either one alone counts as not found.
        if (fedId != null && filename != null)
        {
            out = new FederatedAreaFile(fedId, filename);
        }

        logger.debug("Done looking for SAS file '" + sasFilename + "' in " + fedIds.length + " federated areas.");

        if (out == null)
        {
            final String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldnotFindFile.fmt.txt", sasFilename);
            final FileNotFoundException fne = new FileNotFoundException(msg);
            logger.error(msg, fne);
            throw fne;
        }

        return out;
    }

    /**
     * To be called when SAS does not throw a suitable exception for not finding
     * a file
     * 
     * @param in - File reference in [LIBNAME].[MEMBER].[EXT] form
     * @throws FileNotFoundException
     */
    private static void buildAndThrowFileNotFoundException(String in) throws FileNotFoundException
    {
        logger.debug("Extracting file not found exception from '" + in + "'.");

        String libname = "";
        String member = "";
        String ext = "";

        // Splits on the first two dots into libname, member and extension. For example,
        // "LIB.MEM.SAS" gives "LIB", "MEM" and "SAS", and "LIB..X" gives "LIB", "" and "X". Any
        // further dots stay in the extension.
        String right = in;
        int idx = right.indexOf('.');

        if (idx >= 0)
        {
            if (idx > 0)
                libname = right.substring(0, idx);

            if (right.length() > (idx + 1))
            {
                right = right.substring(idx + 1);
            }
            else
                right = "";
        }

        idx = right.indexOf('.');
        if (idx >= 0)
        {
            if (idx > 0)
                member = right.substring(0, idx);

            if (right.length() > (idx + 1))
            {
                right = right.substring(idx + 1);
            }
            else
                right = "";
        }

        // With no dots at all, the whole input ends up as the extension and libname and member
        // stay empty.
        ext = right;

        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.couldNotFindStaticFile.fmt.txt", new Object[] { libname,
                member, ext });

        FileNotFoundException fne = new FileNotFoundException(msg);
        logger.error(msg, fne);

        throw fne;
    }

    /**
     * Logs and throws an IllegalArgumentException with the given message, or
     * without a message if it is null.
     * 
     * @param in - Message of the exception
     * @throws IllegalArgumentException
     */
    private static void buildAndThrowIllegalArgumentExcption(String in) throws IllegalArgumentException
    {
        IllegalArgumentException e = null;
        // A blank message is trimmed only for the null check. The untrimmed text is what the
        // exception carries.
        String msg = in == null ? null : in.trim();
        if (msg == null)
            e = new IllegalArgumentException();
        else
            e = new IllegalArgumentException(in);

        logger.error(e.getMessage(), e);

        throw e;
    }
}
