package com.ralnoro.solutions.hcm.webapp.actions.admin.model;

import javax.swing.DefaultListModel;

/**
 * Model to hold the data for Dual list box with description
 * 
 */
public class DualListNameDescriptionModel {

    /**
     * The four lists start empty, never null, and the name and description lists on each side are
     * kept as separate models. Nothing here keeps index i of a name list aligned with index i of
     * its description list; callers must add, remove and reorder both together.
     */
    private DefaultListModel sourceNameModel = new DefaultListModel();
    private DefaultListModel sourceDescriptionModel = new DefaultListModel();
    private DefaultListModel targetNameModel = new DefaultListModel();
    private DefaultListModel targetDescriptionModel = new DefaultListModel();

    public DualListNameDescriptionModel() {}

    /**
     * Returns the sourceNameModel.
     * 
     * @return the sourceNameModel.
     */
    public DefaultListModel getSourceNameModel() {
        return sourceNameModel;
    }

    /**
     * sets the sourceNameModel.
     * 
     * @param sourceNameModel
     */
    public void setSourceNameModel(DefaultListModel sourceNameModel) {
        // The setter replaces the reference rather than copying it, so the caller and this model
        // then share one list.
        this.sourceNameModel = sourceNameModel;
    }

    /**
     * Returns the sourceDescriptionModel.
     * 
     * @return the sourceDescriptionModel.
     */
    public DefaultListModel getSourceDescriptionModel() {
        return sourceDescriptionModel;
    }

    /**
     * sets the sourceDescriptionModel.
     * 
     * @param sourceDescriptionModel
     */
    public void setSourceDescriptionModel(DefaultListModel sourceDescriptionModel) {
        this.sourceDescriptionModel = sourceDescriptionModel;
    }

    /**
     * Returns the targetNameModel.
     * 
     * @return the targetNameModel.
     */
    public DefaultListModel getTargetNameModel() {
        return targetNameModel;
    }

    /**
     * sets the targetNameModel.
     * 
     * @param targetNameModel
     */
    public void setTargetNameModel(DefaultListModel targetNameModel) {
        this.targetNameModel = targetNameModel;
    }

    /**
     * Returns the targetDescriptionModel.
     * 
     * @return the targetDescriptionModel.
     */
    public DefaultListModel getTargetDescriptionModel() {
        return targetDescriptionModel;
    }

    /**
     * sets the targetDescriptionModel.
     * 
     * @param targetDescriptionModel
     */
    public void setTargetDescriptionModel(DefaultListModel targetDescriptionModel) {
        this.targetDescriptionModel = targetDescriptionModel;
    }
}
