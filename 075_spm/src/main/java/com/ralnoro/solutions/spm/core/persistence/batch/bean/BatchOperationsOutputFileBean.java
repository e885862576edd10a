/*
 * Declares the fixed output directory name, file extension and export suffix, plus the file names
 * and record counts for scorecard, element, element attribute and element cell output. The
 * constants are only declared here; no method in this class joins them with the stored file names.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchOperationsOutputFileBean {

    /*
     * output directory name
     */
    public static final String OUTPUT_DIR = "output";
    /**
     * Public constants shared by anything that builds output paths; changing them changes every
     * name built from them.
     */
    public static final String OUTPUT_FILETYPE = ".csv";
    public static final String EXPORTED_FNAME = "_Exported";
    /*
     * filenames of various files that may be part of the exported output
     */
    private String scorecardFileName;
    private String elementFileName;
    private String elementAttributeFileName;
    private String elementCellFileName;
    /*
     * record counts of various parts of the exported data
     */
    private int scorecardCount;
    private int elementCount;
    private int elementAttrCount;

    public String getElementAttributeFileName() {
        return elementAttributeFileName;
    }

    public void setElementAttributeFileName(String elementAttributeFileName) {
        this.elementAttributeFileName = elementAttributeFileName;
    }

    public String getElementCellFileName() {
        return elementCellFileName;
    }

    public void setElementCellFileName(String elementCellFileName) {
        this.elementCellFileName = elementCellFileName;
    }

    public String getElementFileName() {
        return elementFileName;
    }

    public void setElementFileName(String elementFileName) {
        this.elementFileName = elementFileName;
    }

    public String getScorecardFileName() {
        return scorecardFileName;
    }

    public void setScorecardFileName(String scorecardFileName) {
        this.scorecardFileName = scorecardFileName;
    }

    public int getElementAttrCount() {
        return elementAttrCount;
    }

    public void setElementAttrCount(int elementAttrCount) {
        this.elementAttrCount = elementAttrCount;
    }

    public int getElementCount() {
        return elementCount;
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    public int getScorecardCount() {
        return scorecardCount;
    }

    public void setScorecardCount(int scorecardCount) {
        this.scorecardCount = scorecardCount;
    }

}
