package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;

import java.util.List;

/**
 * Interface for adding items to and gets entities from Folders.
 */
public interface FolderESBOInterface {

    /**
     * Adds child objects to a Folder.
     *
     * @throws SLMMidTierException
     */
    public void addItems(Entity folderEntity, List toAdd) throws SLMMidTierException;

    /**
     * Gets the child objects from a Folder.
     *
     * @throws SLMMidTierException
     */
    public List getItems(Entity folderEntity) throws SLMMidTierException;
}
