/*
 * Builds a task from an existing MVA task plus a partition count, copying its SAS code path, its
 * other state through copyFrom, and each of its macro variables, then resetting the key.
 */
package com.ralnoro.solutions.risk.irm.server.task;

/**
 * MVA task that recombine partition.
 * 
 * 
 */
public class RecombineDataMvaTask extends MvaTask {
    private int cardinality;

    /**
     * Partition count of data.
     * 
     * @return
     */
    public int getCardinality() {
        return cardinality;
    }

    public RecombineDataMvaTask(MvaTask mvaTask, int cardinality) {
        super();
        this.cardinality = cardinality;

        setSasCodePath(mvaTask.sasCodePath);
        copyFrom(mvaTask);

        // Every macro variable is added before the key reset below, so the reset runs with all of
        // them already in place.
        for (String macroVarName : mvaTask.getMacroVariableNames()) {
            String value = mvaTask.getMacroVariableValue(macroVarName);
            addMacroVariable(macroVarName, value);
        }

        // Regenerate the key
        resetKey();
    }
}
