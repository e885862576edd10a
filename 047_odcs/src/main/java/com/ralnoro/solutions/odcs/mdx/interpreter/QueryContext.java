/*
 * Holds the per-query state that the MDX interpreter shares: the query data and options, the query
 * cube taken from the data's runtime, the named sets in scope, one excluded-index slot per cube
 * dimension, and any temporary calculated members. The constructor builds the name and element
 * resolvers against this context, so they read its cube and named sets when they later resolve
 * names. createQueryData merges the stored temporary members with the ones passed per call.
 */
package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.mdx.ast.Name;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.collections.EmptyIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.dispatcher.Canonicalizer;
import com.ralnoro.solutions.odcs.mdx.function.MDXFunctionLibrary;
import com.ralnoro.solutions.odcs.mdx.function.ODCSMDXFunctionLibrary;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An ODCS/MDX QueryContext object.
 *
 */
public class QueryContext {

    public QueryData data;
    public QueryOptions options;
    public QueryCube cube;
    
    /**
     * Currently in scope Named Sets, keyed by their MDX Name.
     */
    public Map<Name, MDXSet> namedSets;
    
    /**
     * One slot per cube dimension, indexed by cube dimension index; a slot stays null until
     * setExcludedIndexSet fills it.
     */
    public IndexSet[] excludedIndexSets;
    /**
     * Set only through setTemporaryMembers; createQueryData places these ahead of any per-call
     * members.
     */
    private Collection<TemporaryCalculatedMember> tempMbrs;
    public ElementResolver elementResolver;
    public NameResolver nameResolver;
    public MDXFunctionLibrary funcLib;
        
    public QueryContext(QueryData data, QueryOptions options) {
        this.options = options;
        this.data = data;
        this.cube = data.getRuntime().getQueryCube();
        namedSets = new HashMap<Name, MDXSet>();
        // The width is fixed here from the cube's dimension type count, and getCubeWidth reports
        // this array's length.
        int width = cube.getDimTypeIds().length;
        excludedIndexSets = new IndexSet[width];
        funcLib = ODCSMDXFunctionLibrary.instanceOf();
        // NameResolver's constructor also assigns itself to this field, so this assignment stores
        // the same object again.
        nameResolver = new NameResolver(this);
        elementResolver = new ElementResolver(this);
    }
    
    public QueryData getData() {
        return data;
    }
    
    public QueryCube getCube() {
        return cube;
    }
    
    public Map<Name, MDXSet> getNamedSets() {
        return namedSets;
    }

    public IndexSet getExcludedIndexSet(int dimIdx) {
        return excludedIndexSets[dimIdx];
    }
    
    public void setExcludedIndexSet(int dimIdx, IndexSet set) {
        excludedIndexSets[dimIdx] = set;
    }
    
    /**
     * Returns a new array aligned with cubeDimIdxs, so for {2, 0} it holds slot 2 and then slot 0;
     * empty slots become the shared EmptyIndexSet, so callers need no null checks.
     */
    public IndexSet[] getExcludedIndexSets(int[] cubeDimIdxs) {
        IndexSet[] excludedMbrIdxs = new IndexSet[cubeDimIdxs.length];
        for (int i=0; i<excludedMbrIdxs.length; i++) {
            excludedMbrIdxs[i] = getExcludedIndexSet(cubeDimIdxs[i]);
            if (excludedMbrIdxs[i] == null) {
                excludedMbrIdxs[i] = EmptyIndexSet.getInstance();
            }
        }
        return excludedMbrIdxs;
    }
    
    public int getCubeWidth() {
        return excludedIndexSets.length;
    }
    
    public ElementResolver getElementResolver() {
        return elementResolver;
    }
    
    public NameResolver getNameResolver() {
        return nameResolver;
    }
    
    public MDXFunctionLibrary getFunctionLibrary() {
        return funcLib;
    }

    /**
     * Stored temporary members come first, then the passed ones; when none are stored, the passed
     * list goes through unchanged, even if it is null.
     */
    public QueryData createQueryData(List<TemporaryCalculatedMember> tempCalcMbrs) {
        Collection<TemporaryCalculatedMember> tMbrs = tempCalcMbrs;
        if  (tempMbrs != null) {
            int tcMbrSize = 0;
            if (tempCalcMbrs != null) {
                tcMbrSize = tempCalcMbrs.size();
            }
            // Sized for both collections, treating a null argument as zero members.
            tMbrs = new ArrayList<TemporaryCalculatedMember>(tcMbrSize + tempMbrs.size());
            tMbrs.addAll(tempMbrs);
            if (tempCalcMbrs != null) {
                tMbrs.addAll(tempCalcMbrs);
            }
        }
        return Canonicalizer.createQueryData(cube.getTypedVCubeId(), options, tMbrs);
    }

    public Collection<TemporaryCalculatedMember> getTemporaryMembers() {
        return tempMbrs;
    }

    public void setTemporaryMembers(Collection<TemporaryCalculatedMember> tempCalcMbrs) {
        tempMbrs = tempCalcMbrs;
    }

}
