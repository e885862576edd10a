package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.AxisDescriptor;

import java.io.Serializable;

/**
 * The <code>SliceDescriptor</code> information 
 * obtained when opening a slice.
 */
public class SliceDescriptor implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * The meaning of each axis is defined by AxisDescriptor; this class only carries the five axes
     * with no checks.
     */
    private int vCubeId;
    private AxisDescriptor rows;
    private AxisDescriptor columns;
    private AxisDescriptor slicers;
    private AxisDescriptor readDefaults;
    private AxisDescriptor writeDefaults;

    /**
     * The no-argument constructor leaves every axis null and the ID at 0, for bean-style
     * population.
     */
    public SliceDescriptor() {
    }
    
    public SliceDescriptor(int vCubeId, 
    		AxisDescriptor rows,
    		AxisDescriptor columns,
    		AxisDescriptor slicers,
    		AxisDescriptor readDefaults,
    		AxisDescriptor writeDefaults) {
        // The descriptors are stored as given, not copied, so the caller and this object share
        // them.
        this.vCubeId = vCubeId;
        this.rows = rows;
        this.columns = columns;
        this.slicers = slicers;
        this.readDefaults = readDefaults;
        this.writeDefaults = writeDefaults;
    }

    /**
     * Gets the MultidimensionalCube database ID.
     * @return the MultidimensionalCube database ID
     */
    public int getVCubeId() {
        return vCubeId;
    }
    /**
     * Sets the MultidimensionalCube database ID.
     * @param cubeId the MultidimensionalCube database ID
     */
    public void setVCubeId(int cubeId) {
        this.vCubeId = cubeId;
    }
    /**
     * @return Returns the rows.
     */
    public AxisDescriptor getRows() {
        return rows;
    }
    /**
     * @param rows The rows to set.
     */
    public void setRows(AxisDescriptor rows) {
        this.rows = rows;
    }
    /**
     * @return Returns the columns.
     */
    public AxisDescriptor getColumns() {
        return columns;
    }
    /**
     * @param columns The columns to set.
     */
    public void setColumns(AxisDescriptor columns) {
        this.columns = columns;
    }
    /**
     * @return Returns the slicers.
     */
    public AxisDescriptor getSlicers() {
        return slicers;
    }
    /**
     * @param slicers The slicers to set.
     */
    public void setSlicers(AxisDescriptor slicers) {
        this.slicers = slicers;
    }
    /**
     * @return Returns the readDefaults.
     */
    public AxisDescriptor getReadDefaults() {
        return readDefaults;
    }
    /**
     * @param readDefaults The readDefaults to set.
     */
    public void setReadDefaults(AxisDescriptor readDefaults) {
        this.readDefaults = readDefaults;
    }
    /**
     * @return Returns the writeDefaults.
     */
    public AxisDescriptor getWriteDefaults() {
        return writeDefaults;
    }
    /**
     * @param writeDefaults The writeDefaults to set.
     */
    public void setWriteDefaults(AxisDescriptor writeDefaults) {
        this.writeDefaults = writeDefaults;
    }
}
