// Stand-in for the designer's model of an open job: its main object is saved to the metadata server with the model's changes.
package com.ralnoro.etl.models.job.impl;

public class DesignTimeJobModel extends com.ralnoro.etl.models.impl.BaseModel {
    /** Saves the job (with its steps and tables) to the metadata of the factory. */
    public void saveToOMR(com.ralnoro.metadata.remote.MdFactory factory) throws java.rmi.RemoteException {
        com.ralnoro.etl.models.impl.OMRAdapter omr = new com.ralnoro.etl.models.impl.OMRAdapter(this, factory, "DesignTimeJobModel");
        if (getMainObject() instanceof com.ralnoro.etl.models.IPersistableObject) ((com.ralnoro.etl.models.IPersistableObject) getMainObject()).saveToOMR(omr);
        omr.save();
        omr.dispose();
    }
}
