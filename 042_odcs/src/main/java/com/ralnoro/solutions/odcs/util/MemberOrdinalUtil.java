/*
 * Converts between the ordinal of a dimension in the fact table and its ordinal in the detail fact
 * table, using the dimension id as the common key. initialize must run first. It fills
 * ordinal-to-dimension arrays and dimension-to-ordinal maps for both tables. getDetailFactOrdering
 * and toString read those fields, so calling them earlier hits null fields.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.data.DetailFactDimension;
import com.ralnoro.solutions.odcs.data.FactSetDimType;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//The fact_set_dims and detail_fact_dims tables can hold the dimensions that make up a fact table in arbitrary orders. 
//This is the class that you should use for conversions between one space and another.
public class MemberOrdinalUtil {
	
    private Map fDimtoOrdinalMap;  //dimension id to ordinal
    private Map dfDimtoOrdinalMap;
    
    private int[] fOrdinaltoDimMap; //ordinal to dimensionid
    private int[] dfOrdinaltoDimMap;
    
    /**
     * Both lists must have the same length, and each ordinal must lie in 0..size-1. A repeated
     * ordinal overwrites the dimension stored earlier in that slot.
     */
    public void initialize(ArrayList vCubeHierarchies, ArrayList factSetDimTypes, ArrayList detailFactDimensions){
        Utils.throwIfNull(vCubeHierarchies, "vCubeHierarchies");
        Utils.throwIfNull(factSetDimTypes, "factSetDimTypes");
        Utils.throwIfNull(detailFactDimensions, "detailFactDimensions");
        if(factSetDimTypes.size() != detailFactDimensions.size()){
            throw new ODCSRuntimeException("The number of dimensions in the detail fact table does not match the number of dimensions in the fact table.");
        }
        //Build Fact Dim Map
        fDimtoOrdinalMap = new HashMap();
        dfDimtoOrdinalMap = new HashMap();
        
        fOrdinaltoDimMap = new int[factSetDimTypes.size()];
        dfOrdinaltoDimMap = new int[detailFactDimensions.size()];
        
        // A fact entry carries only a dimension type, so the first hierarchy of that type supplies
        // the dimension id. With no matching hierarchy, the slot keeps its default 0 and the
        // ordinal is never range-checked.
        for(int i = 0; i < factSetDimTypes.size(); i++){
            int ordinal = ((FactSetDimType)factSetDimTypes.get(i)).getOrdinal();
            int dimTypeId = ((FactSetDimType)factSetDimTypes.get(i)).getDimTypeId();
            
            for(int j = 0; j < vCubeHierarchies.size(); j++){
                VCubeHierarchy hierarchy = (VCubeHierarchy)vCubeHierarchies.get(j);
                if(hierarchy.getDimTypeId() == dimTypeId){
                    if(ordinal < 0 || ordinal >= fOrdinaltoDimMap.length){
                        throw new ODCSRuntimeException("Invalid ordinal for Detail Fact Dimension.");
                    }
                    int dimId = hierarchy.getDimensionId();
                    fDimtoOrdinalMap.put(new Integer(dimId), new Integer(ordinal));
                    fOrdinaltoDimMap[ordinal] = dimId;   
                    break;
                }
            }
        }
        // Detail fact entries carry the dimension id directly, so no hierarchy lookup is needed.
        for(int i = 0; i < detailFactDimensions.size(); i++){
            DetailFactDimension dfd = (DetailFactDimension)detailFactDimensions.get(i);
            int ordinal = dfd.getOrdinal();
            int dimId = dfd.getDimensionId();
            if(ordinal < 0 || ordinal >= dfOrdinaltoDimMap.length){
                throw new ODCSRuntimeException("Invalid ordinal for Detail Fact Dimension.");
            }
            dfOrdinaltoDimMap[ordinal] = dimId;
            dfDimtoOrdinalMap.put(new Integer(dimId), new Integer(ordinal));
        }
    }
    
    //For each fact ordinal, returns the detail fact ordinal of the same dimension.
    public int[] getDetailFactOrdering(){
        // Example: fact ordinals holding dimensions {5, 7} and detail ordinals holding {7, 5} give
        // the ordering {1, 0}. If a fact dimension is absent from the detail table, the map
        // returns null and intValue throws NullPointerException.
        int[] ordering = new int[fOrdinaltoDimMap.length];
        for(int i = 0;  i < fOrdinaltoDimMap.length; i++){
            Integer dimId = new Integer(fOrdinaltoDimMap[i]);
            Integer ordinal = (Integer)dfDimtoOrdinalMap.get(dimId);
            ordering[i] = ordinal.intValue();    
        }
        return ordering;
    }
    
    /**
     * Lists dimension ids in detail fact ordinal order, then in fact ordinal order.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DetailFact Ordering: [");
        for(int i = 0; i < dfOrdinaltoDimMap.length; i++){
        	if(i > 0){
        		sb.append(',');
        	}
        	sb.append(dfOrdinaltoDimMap[i]);
        }
        sb.append("] Fact Ordering: [");
        for(int i = 0; i < fOrdinaltoDimMap.length; i++){
        	if(i > 0){
        		sb.append(',');
        	}
        	sb.append(fOrdinaltoDimMap[i]);
        }
        sb.append(']');
        return sb.toString();
    } //end-toString()

}
