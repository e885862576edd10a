package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.TreeMap;

/**
 * Used to discern complex XRates from basic (simple) rates within
 * queries.
 */
public class XRateTypeHierarchy
{
    private final CompressedIndexTree xrateTypeTree;

    private final boolean [] xrateTypeIsComplex;
    
    private final short historicIdx;
    private final short derivedIdx;
    private final short xrateTypeNoneIdx;

    private final TreeMap codeToIdx;

    /***
     * This class runs along with a cube, to tell us about exchange rate
     * complexities based on their types.
     */
    public XRateTypeHierarchy(QueryCube cube, short xrateTypeDimIdx)
    {
        xrateTypeTree  = cube.getHierarchyTrees()[xrateTypeDimIdx];
        // The flags start as false, so only the types marked below count as complex.
        xrateTypeIsComplex = new boolean[xrateTypeTree.size()];
        
        // read cube for all xrate types, and mark complex rates for quick lookup.
        historicIdx = cube.getMemberIdxByCode(xrateTypeDimIdx, "Historic");
        // A type missing from the cube (index -1) is skipped rather than marked.
        if (historicIdx != -1) xrateTypeIsComplex[historicIdx] = true;
        derivedIdx  = cube.getMemberIdxByCode(xrateTypeDimIdx, "Derived");
        if (derivedIdx != -1) xrateTypeIsComplex[derivedIdx] = true;
        // Unlike Historic and Derived, the None index is stored without a check and may be -1.
        xrateTypeNoneIdx = cube.getMemberIdxByCode(xrateTypeDimIdx, "None");
        
        // map each member code to its index
        codeToIdx = new TreeMap();
        for(short i=0; i < xrateTypeTree.size(); i++)
            codeToIdx.put(xrateTypeTree.code(i), new Short(i));
    }

    /********
     * return the member index for a given member code.
     */
    public short getMemberIdx(String xrateTypeCode)
    {
        // An unknown code gives -1 instead of throwing.
        Short rslt = (Short) codeToIdx.get(xrateTypeCode);
        return (rslt == null ? (short)(-1) : rslt.shortValue());
    }

    /******
     * return the actual compressed tree lookup from the cube.
     */
    public CompressedIndexTree getTree() { return (xrateTypeTree); }

    /********
     * Is this index a complex xrate or not?
     */
    public boolean isComplexXRate(short atIndex) { return (xrateTypeIsComplex[atIndex]); }
    public short getMemberCount() {return (xrateTypeTree.size());}
    public short getHistoricXRateTypeIdx() { return(this.historicIdx); }
    public short getDerivedXRateTypeIdx() { return(this.derivedIdx); }
    public short getNoneXRateTypeIdx() { return (xrateTypeNoneIdx); }
}
