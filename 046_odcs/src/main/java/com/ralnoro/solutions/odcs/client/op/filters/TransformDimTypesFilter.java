package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.Map;

/**
 * This filter takes all the facts from the source and writes them
 * out to facts dataset reordering them so that they have the dim types
 * required on the output fact set id but in the right order.  This is 
 * most likely put at the end of the filter chain... after that any 
 * hierarchy mapping, agg, etc.  Supply the new ordering by passing in
 * the dimTypes from the output fact set id and if one of those dimTypes
 * does not exist in the input fact set id you can supply a default member
 * ID to use as a default for that dim type.  Note that the defaultMembers
 * index is based on the output fact set id.
 *  
 *  
 */   
public class TransformDimTypesFilter implements FactFilter
{
    
    private int outputDimTypesCount;
    private int[] defaultMembers;
    private int[] indirectIdx;
    private boolean dimTypesMatch;


    /**
     * Constructor that sets up a filter that will re-order facts
     * @param inputDimTypes the array of dim types as read from the input facts
     * @param outputDimTypes the desired output types to write into the output fact set
     * @param defaultMembers the map containing default members to use for missing dim types.  
     *   Note that this map MUST contain a member ID for any dim types in outputDimType not in inputDimType.
     */
    public TransformDimTypesFilter(
        DimensionTypeID[] inputDimTypes, 
        DimensionTypeID[] outputDimTypes,
        Map defaultMembers)
    {
        this.outputDimTypesCount = outputDimTypes.length;
        this.defaultMembers  = new int[outputDimTypes.length];
        this.indirectIdx = new int[outputDimTypes.length];
        
        // compare the lists and put the default member where needed
        dimTypesMatch = inputDimTypes.length == outputDimTypes.length;
        for (int i=0; i<outputDimTypes.length; i++) {
            int inputIdx = -1;
            for (int j=0; j<inputDimTypes.length; j++) {
                if (outputDimTypes[i].equals(inputDimTypes[j])) {
                    inputIdx = j;
                    break;
                }
            }
            
            // Any moved or missing dimension type marks the orders as different, so filter
            // rebuilds the ids.
            if (inputIdx!=i) {
                dimTypesMatch = false;
            }
            // For example, input [A,B] with output [B,C] gives indirectIdx [1,-1].
            indirectIdx[i] = inputIdx; // -1 means use the default
            
            // now make sure we have a default in this case
            MemberID defMemberId = (MemberID)defaultMembers.get(outputDimTypes[i]);
            if (defMemberId!=null) {
	            this.defaultMembers[i] = defMemberId.getId();
	            // A default forces a rebuild even when the dimension type is present, and the
	            // default wins over the input member.
	            dimTypesMatch = false;  // we have to be different if one of them is set to a default
            } else {
                // -1 marks no default, so a real member id of -1 cannot be used as a default.
                this.defaultMembers[i] = -1;
            }
        }
    } // end TransformDimTypesFilter

   
    /**
     * This is a no op if the two sets match order and content, otherwise the facts get transformed 
     * based on the dimTypes passed at construction time. 
     */
    public FactDTO filter(FactDTO fact) {
        // skip if both sets are equivalent
        if (dimTypesMatch) return fact;
        
        int[] memberIds = fact.getMemberIds();
        int[] newMemberIds = new int[outputDimTypesCount]; 
        
        // use the default member where one is set, otherwise the reordered input member
        for (int i=0; i<outputDimTypesCount; i++) {
            if (defaultMembers[i]!=-1) {
                 newMemberIds[i] = defaultMembers[i];
            }
            else {
                // A dimension type missing from the input with no default gives index -1 and
                // throws here.
                newMemberIds[i] = memberIds[indirectIdx[i]];
            }
        }
        // A new array is set rather than changing the fact's array, so copies held by earlier
        // filters stay valid.
        fact.setMemberIds(newMemberIds);
        
        return fact;
    } // end filter


}  // end TransformDimTypesFilter
