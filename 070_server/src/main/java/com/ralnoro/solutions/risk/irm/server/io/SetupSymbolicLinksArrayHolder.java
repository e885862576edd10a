package com.ralnoro.solutions.risk.irm.server.io;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks how far symbolic link setup has got across repeated passes: which array is in use and,
 * per pooled folder, the last link and target index done.
 */
public class SetupSymbolicLinksArrayHolder {

    private boolean _done = false; // means we have already used all array elements; we are done with link setup
    private boolean _firstTime = true; // initially true, means we have not set array size section on SAS side yet

    private int _lastArrayCounter = 0; // each time one array is full, increment this counter and take the next one

    /**
     * Both maps are keyed by the normalized path, so every setter and getter must normalize the
     * same way or lookups miss.
     */
    private Map<String /* pooled folder of workspace server */, Integer /* index */> _lastLinkIndexByPooledFolderMap = new HashMap<String, Integer>();
    private Map<String /* pooled folder of workspace server */, Integer /* index */> _lastTargetIndexByPooledFolderMap = new HashMap<String, Integer>();

    public boolean isDone() {
        return _done;
    }

    public void setDone(boolean in) {
        _done = in;
    }

    public boolean isFirstTime() {
        return _firstTime;
    }

    public void setFirstTime(boolean isFirst) {
        _firstTime = isFirst;
    }

    public int getLastArrayCounter() {
        return _lastArrayCounter;
    }

    public void incrementLastArrayCounter() {
        _lastArrayCounter++;
    }

    public void setLastDoneLinkIndex(String pooledFolderPath, int lastIndexDone) {

        // Normalize the path so that lookups for the same folder match.

        String path = IOUtils.normalizePath(pooledFolderPath);
        _lastLinkIndexByPooledFolderMap.put(path, new Integer(lastIndexDone));

    }

    /**
     * Returns null, not 0, when nothing was recorded for this folder.
     */
    public Integer getLastDoneLinkIndex(String pooledFolderPath) {
        String path = IOUtils.normalizePath(pooledFolderPath);
        return _lastLinkIndexByPooledFolderMap.get(path);
    }

    public void setLastDoneTargetIndex(String pooledFolderPath, int lastTargetIndex) {
        String path = IOUtils.normalizePath(pooledFolderPath);
        _lastTargetIndexByPooledFolderMap.put(path, new Integer(lastTargetIndex));
    }

    /**
     * Returns null when no target index was recorded for this folder.
     */
    public Integer getLastDoneTargetIndex(String pooledFolderPath) {
        String path = IOUtils.normalizePath(pooledFolderPath);
        return _lastTargetIndexByPooledFolderMap.get(path);
    }
}
