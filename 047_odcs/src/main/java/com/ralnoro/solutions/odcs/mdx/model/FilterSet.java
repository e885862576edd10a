/*
 * Turns an MDX FILTER condition into one temporary calculated member whose formula is
 * IF(condition,1,0), and then keeps only the inner set's tuples that evaluate to exactly 1. The
 * inherited gatherSubQueries must run before realize: it calls createSubQuery, which calls
 * createTempMember and stores the result in the subQuery field that getSetAxis reads.
 * createTempMember also sets freqMbr, which createSubQuery reads right after. During realize,
 * getSetAxis can drop the whole axis when a member used by the condition is not readable, and
 * processResults picks out the passing tuple positions.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.mdx.ast.BinaryExpression;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.mdx.interpreter.MDXToFormulaResolver;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.SecurityFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Represents a filter predicate and resolves to @link MDXSet
 * 
 * A filter set returns a set of tuples arranged by MDX query axis.
 * 
 * FILTER( Set_Expression, Search_Condition )
 * 
 * <br/>
 * <code>
 * FILTER( [CY 2002],[Store Sales]> .00) <br/>
 * FILTER( [Table Top Quarters], [Marketing]>7000000) <br/>
 * </code>
 */
public class FilterSet extends QuerySet {
    /**
     * Search condition that is resolved into the formula each time createTempMember runs.
     */
    private BinaryExpression filterExpr;
    
    /*
     * Frequency member found while resolving the filter expression; when present,
     * the sub-query is restricted to this member of the frequency dimension.
     */
    private Member freqMbr;
    
    /**
     * The filtered set keeps the dimensionality of the set it wraps.
     */
    public FilterSet(MDXSet set, BinaryExpression args) {
        super(set);
        
        this.filterExpr = args;
    }

    /**
     * Chooses the dimension and member that host the temporary member, taking them from the
     * condition's tuples first and from the scope axis second. Tuples found by the resolver are
     * appended to operandTuples when it is non-null.
     */
    private TemporaryCalculatedMember createTempMember( QueryContext context, 
            IndexAxis scopeAxis, Collection<Tuple> operandTuples) {
        QueryCube cube = context.cube;
        int frequencyIdx = cube.getFrequencyIdx();
        MDXToFormulaResolver formulaResolver = new MDXToFormulaResolver(context, frequencyIdx);
        String formula = formulaResolver.resolve(filterExpr);
        Collection<Tuple> tuples =formulaResolver.getTuples();
        String[] dtCodes = cube.getDimTypeCodes();
        boolean reEvalExpr = true;
        int[] dtRoles = cube.getDimTypeRoles();
        // dimension type roles that cannot host the temporary member; must stay sorted for binarySearch
        int[] restrictedDTRoles = {5, 11, 15, 16, 17, 18};
        Tuple firstTuple = null;
        String targetDimTypeCode = null;
        String targetMbrCode = null;
        // reEvalExpr ends true when no tuple has a member outside the restricted roles, or when a
        // later tuple's dimensionality does not match the first tuple's; the break in that case
        // leaves the remaining tuples unscanned.
        for (Tuple tuple : tuples) {
            if (firstTuple == null) {
                firstTuple = tuple;
            } else if (!tuple.getDimensionality()
                    .isCompatibleWith(firstTuple.getDimensionality())) {
                reEvalExpr = true;
                break;
            }
            if (targetMbrCode == null) {
                for (Member member : tuple.getMembers()) {
                    int dimIdx = member.getDimensionIndex();
                    // A negative binarySearch result means the role is not in the restricted list.
                    // For example, role 5 is found and skipped, while role 7 gives a negative
                    // result and its member becomes the target.
                    if (Arrays.binarySearch(restrictedDTRoles, dtRoles[dimIdx]) < 0) {
                        targetMbrCode = cube.getMemberCode(dimIdx, member.getIndex());
                        targetDimTypeCode = dtCodes[dimIdx];
                        reEvalExpr = false;
                        break;
                    }
                }
            }

        }
        // Falls back to the first scope-axis dimension whose role is not restricted. If there is
        // none, the formula and target codes stay as the loop left them, which can be null.
        if (reEvalExpr) {
            int cubeDimIdx = -1;
            int memberIdx = -1;
            int[] dimIdxs = scopeAxis.getCubeDimIdxs();
            for (int i = 0; i < dimIdxs.length; i++) {
                if (Arrays.binarySearch(restrictedDTRoles, dtRoles[dimIdxs[i]]) < 0) {
                    cubeDimIdx = dimIdxs[i];
                    // Takes the member index at position 0 on that axis dimension.
                    memberIdx = scopeAxis.getMemberIdx(i, 0);
                    break;
                }
            }
            if (cubeDimIdx != -1) {
                // first member on scope that is not on a restricted dimension is added to the resolver
                int dimTypeId = cube.getDimTypeIds()[cubeDimIdx];
                int mbrId = cube.getMemberId(cubeDimIdx, memberIdx);
                Member member = new Member(cubeDimIdx, memberIdx, dimTypeId, mbrId);
                // The condition is resolved again with the chosen member added, so both the
                // formula and the tuple list are replaced.
                formula = formulaResolver.resolveWithExtraMember(filterExpr, member);
                targetDimTypeCode = dtCodes[cubeDimIdx];
                targetMbrCode = cube.getMemberCode(cubeDimIdx, memberIdx);
                tuples = formulaResolver.getTuples();
            }
        }
        // Wrapping the condition gives 1 for true and 0 for false, which is the value
        // processResults compares against.
        String ifFormula = "IF(" + formula + ",1,0)";
        if (operandTuples != null) {
            // The tuples added here are those of the last resolve, including the extra member when
            // the fallback ran.
            operandTuples.addAll(tuples);
        }
        // This value is overwritten on every call and can be null.
        freqMbr = formulaResolver.getFrequencyMember();
        TemporaryCalculatedMember mbr = new TemporaryCalculatedMember(targetDimTypeCode, 
                targetMbrCode, ifFormula);
        return mbr;
    }

    /**
     * Builds a single temporary member. When the condition names a frequency member, an extra
     * one-dimension axis holding only that member is passed to the SubQuery.
     */
    @Override
    protected SubQuery createSubQuery(QueryContext context, IndexAxis scopeAxis, 
            SubQuery setSubQuery) {
        List<TemporaryCalculatedMember> tempCalcMbrs = new ArrayList<TemporaryCalculatedMember>();
        Collection<Tuple> operandMbrs = new ArrayList<Tuple>();
        TemporaryCalculatedMember tmpMember = createTempMember(context, scopeAxis, operandMbrs);
        tempCalcMbrs.add(tmpMember);
        if (freqMbr != null) {
            // we have to create filter to ensure  valid axis from subquery
            int freqIdx = context.getCube().getFrequencyIdx();
            // The axis has ordinal 0, one dimension (the cube's frequency dimension) and one tuple
            // (the frequency member's index).
            IndexAxis freqAxis = new IndexAxis(0, new int[]{freqIdx}, 
                    new int[][]{{freqMbr.getIndex()}}, null);
            return new SubQuery(setSubQuery, tmpMember, operandMbrs, freqAxis);
        } else {
            return new SubQuery(setSubQuery, tmpMember, operandMbrs);
        }
    }
    
    /**
     * Passes a null or fully ignored axis through as it is. Otherwise it returns null when the
     * axis has no tuples or when checkSecurity rejects the operands, so realize skips the
     * sub-query results.
     */
    @Override
    protected IndexAxis getSetAxis(QueryContext context, IndexAxis scopeAxis) {
        IndexAxis axis = super.getSetAxis(context, scopeAxis);
        if ( axis == null  || axis.isIgnoreEntireAxis() ) {
        	return axis;
        }
        return (  axis.getLength() != 0 && checkSecurity(context, subQuery.getOperandTuples() ) ) ? axis : null;
    
    }
    
    /**
     * Returns false as soon as any operand member is marked unreadable. A null row in allowed
     * means its dimension is not checked. Negative indexes, such as the -1 that getIndex returns
     * for an ignored member, are skipped.
     */
    private boolean checkSecurity(QueryContext context, Collection<Tuple> operands) {
        CompressedIndexTree[] hTrees =  context.cube.getHierarchyTrees();
        int[] intDimIds = context.cube.getInternalDimensionIds();
        boolean[][] allowed = SecurityFilter.getReadableMbrIdxs(intDimIds, hTrees);
        for (Tuple operand : operands) {
            for (Member mbr : operand.getMembers()) {
                int mbrIdx = mbr.getIndex();
                int dimIdx = mbr.getDimensionIndex();
                if ( mbrIdx >= 0 && dimIdx >=0 && allowed[dimIdx] != null && !allowed[dimIdx][mbrIdx] ) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Exact comparison: with a solution of [1, 0, NaN, 1], the result is positions {0, 3}. Values
     * of NaN or 0 never pass.
     */
    @Override
    protected VarIntArray processResults(MDVector solution) {
        VarIntArray tupleIdxs = new VarIntArray();
        int size = solution.size();
        for ( int i = 0; i < size; i++ ) {
            double value = solution.get(i);
            if ( value == 1.0 ) {
                tupleIdxs.add(i);
            }
        }

        return tupleIdxs;
    }
}
