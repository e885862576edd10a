package com.ralnoro.solutions.hcm.core.bipgraph.dto;

import java.util.LinkedHashMap;

/**
 * This class holds the Graph Type (Bar, Pie etc.) together with the options used to prepare the Bipgraph
 * structure.
 * 
 * 
 */
public class HCMBIPGraphOptionDTO {

    /**
     * The type of the graph
     */
    private String graphType;
    /**
     * A map of id,statistics for the BIP.
     */
    private LinkedHashMap<String, String> bipComponentStatisticsMap;

    /**
     * Attributes of the graph option node.
     */
    private String[] bipGraphOptionNodeAttribues;

    /**
     * 
     * @param graphType
     * @param bipComponentStatisticsMap
     * @param bipGraphOptionNodeAttribues
     */
    public HCMBIPGraphOptionDTO(String graphType,
            LinkedHashMap<String, String> bipComponentStatisticsMap, String[] bipGraphOptionNodeAttribues) {
        // The map and array are stored as given, not copied, so later changes made by the caller
        // through either reference show up in this object.
        super();
        this.graphType = graphType;
        this.bipComponentStatisticsMap = bipComponentStatisticsMap;
        this.bipGraphOptionNodeAttribues = bipGraphOptionNodeAttribues;
    }

    /**
     * @return the graphType
     */
    public String getGraphType() {
        return graphType;
    }

    /**
     * @param graphType the graphType to set
     */
    public void setGraphType(String graphType) {
        this.graphType = graphType;
    }

      /**
     * @return the bipGraphOptionNodeAttribues
     */
    public String[] getBipGraphOptionNodeAttribues() {
        // Returns the stored array, so writing into it changes this option's attributes.
        return bipGraphOptionNodeAttribues;
    }

    /**
     * @param bipGraphOptionNodeAttribues the bipGraphOptionNodeAttribues to set
     */
    public void setBipGraphOptionNodeAttribues(
            String[] bipGraphOptionNodeAttribues) {
        this.bipGraphOptionNodeAttribues = bipGraphOptionNodeAttribues;
    }

    /**
     * @return the bipComponentStatisticsMap
     */
    public LinkedHashMap<String, String> getBipComponentStatisticsMap() {
        // Returns the stored map itself; a LinkedHashMap keeps insertion order, so iterating it
        // yields the statistics in the order they were put in.
        return bipComponentStatisticsMap;
    }

    /**
     * @param bipComponentStatisticsMap the bipComponentStatisticsMap to set
     */
    public void setBipComponentStatisticsMap(
            LinkedHashMap<String, String> bipComponentStatisticsMap) {
        this.bipComponentStatisticsMap = bipComponentStatisticsMap;
    }
}
