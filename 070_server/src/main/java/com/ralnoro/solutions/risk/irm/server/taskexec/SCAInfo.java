/*
 * Records what a run was found to use: libraries with an engine and a path list, members
 * (three-level names) with access mode, access pattern, normalized path and type, used macros with
 * a relative path and a modified time, and a map from concatenated library names to original
 * names. Callers feed it through the add methods, which create an entry on first sight and update
 * it on later calls. They read it back either one attribute at a time by name or as snapshots
 * through getLibraries and getMembers. Each getter that returns a set or list builds a new one, so
 * callers can change the result without touching the stored maps.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.task.TaskConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Collects the libraries, members and macros that were found in use.
 */
public class SCAInfo 
{
    private static final Logger logger = LogManager.getLogger(SCAInfo.class);
    /**
     * Keys of the per-entry value maps: ENGINE and PATHS are used in library entries, ACCESSMODE,
     * ACCESSPATTERN, PATH and MEMBER_TYPE in member entries, MACROPATH and MACROMODIFIED in macro
     * entries.
     */
    private static final String ENGINE_KEY = "ENGINE";
    private static final String PATHS_KEY = "PATHS";
    private static final String ACCESS_MODE_KEY = "ACCESSMODE";
    private static final String ACCESS_PATTERN_KEY = "ACCESSPATTERN";
    private static final String MACRO_PATH_KEY = "MACROPATH";
    private static final String MACRO_MODIFIED_KEY = "MACROMODIFIED";
    private static final String PATH_KEY = "PATH";
    private static final String MEMBER_TYPE_KEY = "MEMBER_TYPE";

    /**
     * The only strings getAccessMode recognizes, compared after trimming and upper-casing.
     */
    private static final String ACCESS_MODE_INPUT = "INPUT";
    private static final String ACCESS_MODE_OUTPUT = "OUTPUT";

    /**
     * UPDATE is never returned by getAccessMode; it only appears when addMember sees one member
     * with two different modes.
     */
    public static final int ACCESS_MODE_UNKNOWN = -1;
    public static final int ACCESS_MODE_READ = 0;
    public static final int ACCESS_MODE_WRITE = 1;
    public static final int ACCESS_MODE_UPDATE = 2;

    /**
     * getMembers accepts only these two codes and returns an empty list for any other.
     */
    public static final int MEMBER_TYPE_DATASET = 1;
    public static final int MEMBER_TYPE_FILE = 2;

    /**
     * Library keys are upper-cased but not trimmed, so " work" and "WORK" are separate entries.
     */
    private Map<String, Map<String, Object>> _libraries;
    /**
     * Member keys are the three-level names exactly as given, so unlike libraries and macros they
     * are case-sensitive.
     */
    private Map<String, Map<String, Object>> _members;
    private Map<String, Map<String, Object>> _macros;
    /**
     * Both the concatenated name (key) and the original name (value) are stored trimmed and
     * upper-cased.
     */
    private Map<String, String> _concatLibMap;

    public SCAInfo() 
    {
        _libraries = new HashMap<String, Map<String, Object>>();
        _members = new HashMap<String, Map<String, Object>>();
        _macros = new HashMap<String, Map<String, Object>>();
        _concatLibMap = new HashMap<String, String>();
    }

    /**
     * Merges one sighting of a member into its entry. The first call stores the given mode; a
     * later call with a different mode turns it into UPDATE, which then sticks because UPDATE
     * differs from READ and WRITE. Example: READ (0) then WRITE (1) gives UPDATE (2), and a
     * further READ leaves 2. An UNKNOWN (-1) after READ also becomes UPDATE.
     */
    public void addMember(String threeLevelName, 
                          int accessMode,
                          String accessPattern, 
                          String path,
                          Integer memType) 
    {
        //Check Args.
        if (threeLevelName == null) 
        {
            return;
        }

        Map<String, Object> curValues = _members.get(threeLevelName);
        if (curValues == null) 
        {
            curValues = new HashMap<String, Object>();
            _members.put(threeLevelName, curValues);
        }

        Integer curAccessMode = (Integer) curValues.get(ACCESS_MODE_KEY);
        if (curAccessMode == null) 
        {
            //First time we have seen this name.
            curValues.put(ACCESS_MODE_KEY, new Integer(accessMode));
        } 
        else 
        {
            //Second time we have seen this name. Check the old
            //value and update it.
            if (curAccessMode.intValue() != accessMode) 
            {
                curValues.put(ACCESS_MODE_KEY, new Integer(ACCESS_MODE_UPDATE));
            }
        }

        // The access pattern is overwritten on every call, even with null, so the last caller
        // wins.
        curValues.put(ACCESS_PATTERN_KEY, accessPattern);

        // Path and type are only replaced when given, so a later call with null keeps the earlier
        // values.
        if (path != null) 
        {
            curValues.put(PATH_KEY, IOUtils.normalizePath(path));
        }

        if (memType != null) 
        {
            curValues.put(MEMBER_TYPE_KEY, memType);
        }
    }

    /**
     * adds mapping between concat lib name and its original name
     */
    public String addConcatLibnameMapping(String concatLibName, 
                                          String orgLibName)
    {
        // A null concatenated name is ignored and returns null; the returned value is the original
        // name previously mapped to this key, or null if there was none.
        if (concatLibName == null)
        {
            return null;
        }

        concatLibName = concatLibName.trim().toUpperCase();
        orgLibName = orgLibName.trim().toUpperCase();

        String out = _concatLibMap.put(concatLibName, orgLibName);
        return out;
    }

    /**
     * returns original non concat name of input concat libname
     */
    public String getConcatLibnameMapping(String concatLibname)
    {
        if (concatLibname == null)
        {
            return null;
        }

        // The lookup key is trimmed and upper-cased the same way addConcatLibnameMapping stored
        // it, so "  cat1 " finds "CAT1".
        concatLibname = concatLibname.trim().toUpperCase();
        String out = _concatLibMap.get(concatLibname);
        return out;
    }

    /**
     * A repeated call for the same library replaces its engine and its whole path list rather than
     * merging them.
     */
    public void addLibrary(String libname,
                           String engine,
                           List<String> paths)
    {
        //Check args.
        if (libname == null) 
        {
            return;
        }

        libname = libname.toUpperCase();

        Map<String, Object> curValues = _libraries.get(libname);
        if (curValues == null) 
        {
            curValues = new HashMap<String, Object>();
            _libraries.put(libname, curValues);
        }

        curValues.put(ENGINE_KEY, engine);
        // The paths are copied into a new list, so later changes to the caller's list do not reach
        // the stored entry; a null list is stored as an empty one.
        List<String> list = new ArrayList<String>();

        if (paths != null) 
        {
            for (String curPath : paths)
            {
                list.add(curPath);
            }
        }

        curValues.put(PATHS_KEY, list);
    }

    /**
     * Returns a new set of the upper-cased library keys; it is empty when nothing has been added.
     */
    public Set<String> getLibraryNames() 
    {
        HashSet<String> out = new HashSet<String>();

        for (String curLibname : _libraries.keySet()) 
        {
            out.add(curLibname);
        }

        return out;
    }

    /**
     * Returns a new set of member names exactly as they were added.
     */
    public Set<String> getThreeLevelMemberNames() 
    {
        HashSet<String> out = new HashSet<String>();

        for (String curThreeLevel : _members.keySet()) 
        {
            out.add(curThreeLevel);
        }

        return out;
    }

    /**
     * Returns UNKNOWN both for a member never added and for an entry without a mode; every entry
     * made by addMember has a mode.
     */
    public int getMemberAccessMode(String threeLevelMemberName) 
    {
        Map<String, Object> memberInfo = _members.get(threeLevelMemberName);
        if (memberInfo == null) 
        {
            return ACCESS_MODE_UNKNOWN;
        }

        Integer mode = (Integer) memberInfo.get(ACCESS_MODE_KEY);
        if (mode == null) 
        {
            return ACCESS_MODE_UNKNOWN;
        }

        return mode.intValue();
    }

    /**
     * Null means either an unknown member or one added without a type; such members are left out
     * of getMembers.
     */
    public Integer getMemberType(String threeLevelMemberName) 
    {
        Map<String, Object> memberInfo = _members.get(threeLevelMemberName);
        if (memberInfo == null) 
        {
            return null;
        }

        Integer type = (Integer) memberInfo.get(MEMBER_TYPE_KEY);
        return type;
    }

    /**
     * The path comes back as normalized by addMember, or null if none was given.
     */
    public String getMemberPath(String threeLevelMemberName) 
    {
        Map<String, Object> memberInfo = _members.get(threeLevelMemberName);
        if (memberInfo == null) 
        {
            return null;
        }

        String path = (String) memberInfo.get(PATH_KEY);

        return path;
    }

    public String getEngine(String libname)  
    {
        if (libname == null) 
        {
            return null;
        }

        // Upper-cased without trimming, matching how addLibrary built the key.
        libname = libname.toUpperCase();

        String engine = null;

        Map<String, Object> values = _libraries.get(libname);
        if (values == null) 
        {
            return null;
        }

        engine = (String) values.get(ENGINE_KEY);

        return engine;
    }

    /**
     * Never returns null: a null name, an unknown library or a missing path list all give an empty
     * list, and a found list is copied before it is returned.
     */
    public List<String> getLibraryPaths(String libname) 
    {
        List<String> out = new ArrayList<String>();
        if (libname == null) 
        {
            return out;
        }

        libname = libname.toUpperCase();

        List<String> paths = null;

        Map<String, Object> values = _libraries.get(libname);
        if (values == null) 
        {
            return out;
        }

        paths = (List<String>) values.get(PATHS_KEY);
        if (paths == null)
        {
            return out;
        }

        for (String curPath : paths)
        {
            out.add(curPath);
        }

        return out;
    }

    /**
     * Looks up the engine through getEngine, upper-cases it and checks it with equals against each
     * entry of TaskConstants._baseEngines; a library without an engine is never a base library.
     */
    public boolean isBaseLibrary(String libname) 
    {
        boolean out = false;

        String engine = getEngine(libname);
        if (engine == null) 
        {
            return false;
        }

        engine = engine.toUpperCase();

        for (String curEngine : TaskConstants._baseEngines) 
        {
            if (curEngine.equals(engine)) 
            {
                return true;
            }
        }

        return out;
    }

    /**
     * Maps a mode string to a code, e.g. " output " becomes WRITE (1) and "Input" becomes READ
     * (0); null or any other text gives UNKNOWN (-1).
     */
    public static int getAccessMode(String accessMode) 
    {
        if (accessMode == null) 
        {
            return ACCESS_MODE_UNKNOWN;
        }

        accessMode = accessMode.trim().toUpperCase();

        if (accessMode.equals(ACCESS_MODE_INPUT)) 
        {
            return ACCESS_MODE_READ;
        }

        if (accessMode.equals(ACCESS_MODE_OUTPUT)) 
        {
            return ACCESS_MODE_WRITE;
        }

        return ACCESS_MODE_UNKNOWN;
    }

    public boolean hasMacroBeenAdded(String macroname) 
    {
        //Check Args.
        if (macroname == null) 
        {
            //Avoid false adds
            return true; 
        }

        // Only upper-cased here, while addUsedMacro also trims, so a name with surrounding spaces
        // does not match its stored key.
        macroname = macroname.toUpperCase();

        boolean out = _macros.containsKey(macroname);

        return out;
    }

    /**
     * Creates the macro entry if needed, replaces the relative path only when one is given, and
     * always replaces the modified time with the new value.
     */
    public void addUsedMacro(String macroname, String relativePath, long lastModified) 
    {
        //Check Args.
        if (macroname == null) 
        {
            return;
        }

        macroname = macroname.trim().toUpperCase();

        Map<String, Object> values = _macros.get(macroname);
        if (values == null) 
        {
            values = new HashMap<String, Object>();
            _macros.put(macroname, values);
        }

        if (relativePath != null) 
        {
            values.put(MACRO_PATH_KEY, relativePath);
        }

        Long modifiedDateTime = new Long(lastModified);
        values.put(MACRO_MODIFIED_KEY, modifiedDateTime);
    }

    /**
     * Returns a new set of the trimmed, upper-cased macro names, empty when none were added.
     */
    public Set<String> getUsedMacroNames() 
    {
        Set<String> out = new HashSet<String>();
        Set<String> keys = _macros.keySet();

        if ((keys != null) && (keys.size() > 0)) 
        {
            for (String curMacroName : keys) 
            {
                out.add(curMacroName);
            }

            return out;
        }

        return out;
    }

    public String getUsedMacroRelativePath(String macroName)  
    {
        //Check Args.
        if (macroName == null) 
        {
            //Avoid errors.
            return null;
        }

        // Normalized the same way addUsedMacro stored the key.
        macroName = macroName.trim().toUpperCase();

        Map<String, Object> valuesForThisMacro = _macros.get(macroName);
        if (valuesForThisMacro == null) 
        {
            return null;
        }

        Object obj = valuesForThisMacro.get(MACRO_PATH_KEY);
        if (obj == null) 
        {
            return null;
        }

        String out = obj.toString();

        return out;
    }

    /**
     * Returns 0 for a null name, an unknown macro or a missing time, so a stored time of 0 cannot
     * be told apart from no entry.
     */
    public long getUsedMacroModifiedDateTime(String macroName) 
    {
        //Check Args.
        if (macroName == null) 
        {
            //Avoid errors.
            return 0L;
        }

        macroName = macroName.trim().toUpperCase();

        Map<String, Object> valuesForThisMacro = _macros.get(macroName);
        if (valuesForThisMacro == null) 
        {
            return 0L;
        }

        Object obj = valuesForThisMacro.get(MACRO_MODIFIED_KEY);
        if (obj == null) 
        {
            return 0L;
        }

        long out = ((Long) obj).longValue();

        return out;
    }

    /**
     * Builds one SCAMember for each member whose stored type equals typeIn. Members without a type
     * are skipped, and the list follows HashMap order, which is unspecified.
     */
    public List<SCAMember> getMembers(int typeIn) 
    {
        List<SCAMember> out = new ArrayList<SCAMember>();

        // Checks the type first, so an invalid code returns an empty list without walking the
        // members.
        switch(typeIn) 
        {
            case MEMBER_TYPE_DATASET:
                //Do nothing.
                break;
            case MEMBER_TYPE_FILE:
                //Do nothing.
                break;
            default:
                //Invalid type. Log it.
                logger.debug("Invalid member type " + Integer.toString(typeIn) +
                             " getMembers.");
                return out;
        }

        for (String curThreeLevelName : _members.keySet()) 
        {
            Map<String, Object> curValues = _members.get(curThreeLevelName);
            if (curValues == null) 
            {
                if (logger.isTraceEnabled()) 
                {
                    logger.trace("The three level name '" + curThreeLevelName + 
                                 "' has no values, skipping.");
                }

                continue;
            }

            // Members added with a null type never got MEMBER_TYPE, so they are skipped here.
            Integer curType = (Integer) curValues.get(MEMBER_TYPE_KEY);
            if (curType == null) 
            {
                if (logger.isTraceEnabled()) 
                {
                    logger.trace("The three level name '" + curThreeLevelName + 
                                 "' has no type, skipping.");
                }

                continue;
            }

            int iType = curType.intValue();

            if (iType != typeIn) 
            {
                if (logger.isTraceEnabled()) 
                {
                    logger.trace("The three level name '" + curThreeLevelName + 
                                 "' has type " + Integer.toString(iType) + ", skipping.");
                }

                continue;
            }
            else 
            {
                if (logger.isTraceEnabled()) 
                {
                    logger.trace("The three level name '" + curThreeLevelName + 
                                 "' has type " + Integer.toString(iType) +  ".");
                }
            }

            // The cast and the intValue call below rely on every member entry having a mode, which
            // addMember always stores.
            Integer accessMode = (Integer) curValues.get(ACCESS_MODE_KEY);
            String accessPattern = (String) curValues.get(ACCESS_PATTERN_KEY);
            String path = (String) curValues.get(PATH_KEY);
            // The stored path is normalized again before it is handed out; it is null when
            // addMember got no path.
            path = IOUtils.normalizePath(path);

            SCAMember newMem = new SCAMember(curThreeLevelName,
                                             accessMode.intValue(),
                                             accessPattern,
                                             path,
                                             iType);

            out.add(newMem);
        }

        return out;
    }

    /**
     * Builds one SCALibrary for each library entry, in HashMap order; SCALibrary copies the path
     * list it is given.
     */
    public List<SCALibrary> getLibraries() 
    {
        List<SCALibrary> out = new ArrayList<SCALibrary>();

        if ((_libraries == null) || (_libraries.size() < 1)) 
        {
            return out;
        }

        for (String curLibname : _libraries.keySet()) 
        {
            Map<String, Object> curValues =  _libraries.get(curLibname);
            if (curValues == null) 
            {
                if (logger.isTraceEnabled()) 
                {
                    logger.trace("The library '" + curLibname + "' has no values, skipping.");
                }

                continue;
            }

            String engine = (String) curValues.get(ENGINE_KEY);
            List<String> paths = (List<String>) curValues.get(PATHS_KEY);

            SCALibrary newLib = new SCALibrary(curLibname, engine, paths);
            out.add(newLib);
        }

        return out;
    }
}
