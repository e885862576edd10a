/*
 * Converts model hierarchies into the SOAP-side type the same way as dimensions do. The array
 * keeps its length and order, and null input at either level gives null.
 */
package com.ralnoro.solutions.odcs.client.soap;

/**
 * Contains information about a hierarchy.
 * 
 * @is4j MappedIs4j
 */
public class HierarchyDTO extends BaseEntityDTO {

    static HierarchyDTO[] convert(com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] hiers) {
        if (hiers==null)
            return null;
        HierarchyDTO[] ret=new HierarchyDTO[hiers.length];
        for(int i=0;i<ret.length;i++) {
            ret[i]=convert(hiers[i]);
        }
        return ret;
    }
    static HierarchyDTO convert(com.ralnoro.solutions.odcs.client.model.HierarchyDTO hier) {
        if (hier==null)
            return null;
        return new HierarchyDTO(hier);
    }
    /**
     * The converting constructor is private, so outside code can only create empty instances.
     */
    public HierarchyDTO() {
    }
    private HierarchyDTO(com.ralnoro.solutions.odcs.client.model.HierarchyDTO hier) {
        super(hier);
    }
}
