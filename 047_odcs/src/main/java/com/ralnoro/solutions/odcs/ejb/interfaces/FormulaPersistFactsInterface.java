/*
 * Generates and persists formula facts, and drops facts that fall on protected cell crossings.
 * Unlike every other interface in this package, it extends no remote parent, so none of its
 * methods belong to a remote contract. Its three generateFormulaFacts overloads are told apart by
 * their first arguments. The first takes a virtual cube with per-dimension member arrays. The
 * second takes an allocation writeback request, and the third takes a cube writeback request. Only
 * the cube form returns a value.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.AllocationCubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.CubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface FormulaPersistFactsInterface
{
    public static final String SPRING_SERVICE_KEY = "odcs.formulaPersistFactsService";
    
    /**
     * Takes the member arrays keyed by dimension type, the fact set, a post ID, a generation
     * number and MDX tuples, together with persistence options; it is the only overload that
     * returns a value, an int.
     */
    public int generateFormulaFacts(VCubeID vcid, Map<DimensionTypeID, MemberID[]> dimension, DimensionTypeID origftypeid, FactSetID fsid, int postid, int generation, MDXTuple[] fmtupes,
            FormulaPersistFactsOptions persistOptions);
    /**
     * Takes one fact of its own plus an array of calculated facts and the writeback support
     * object; it returns nothing.
     */
    public void generateFormulaFacts(AllocationCubeWritebackDTO pArgument, FactDTO myfact, FactSetID fsid, FactDTO[] calcfacts, WritebackSupport ewbs);
    /**
     * Takes arrays on both the input and the caller side instead of the single fact used by the
     * allocation overload above; it returns nothing.
     */
    public void generateFormulaFacts(CubeWritebackDTO cbwb, FactDTO[]  ifact, FactSetID ifsid, FactDTO[]  myfacts, WritebackSupport ewbs);
    /**
     * Takes a list of facts and returns a list of facts. The dimension type set, the start and end
     * member maps, the per-dimension slice member sets and the QueryCube describe the area that
     * the protection query is checked against.
     */
    public List<Fact> removeFactsFromListAtProtectedCrossings(List<Fact> lf, FactSetID fsid, DataProtectionQuery pArgument, Set<DimensionTypeID> dtypeids,
            Map<DimensionTypeID, MemberID> smemap, Map<DimensionTypeID, MemberID> emidmap, Map<DimensionTypeID, Set<MemberID>> slicemidaxes, QueryCube qc) ;
}
