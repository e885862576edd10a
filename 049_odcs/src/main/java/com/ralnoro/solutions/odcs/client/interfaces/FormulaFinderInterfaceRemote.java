/*
 * Declares the remote lookups for formula targets, ignored formulas, formula cells and formula
 * expressions, registered under its own service key. Every formula target and ignored formula
 * lookup takes a Locator, and several lookups come in overloads that narrow the search by member
 * ids, member sets or formula types. The interface holds no state and sets no order of calls.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The formula finder interface contains the methods to search formula targets.
 */
public interface FormulaFinderInterfaceRemote {
    String SPRING_SERVICE_KEY = "odcs.formulaFinderHttpService";

    public FormulaTargetDTO[] findFormulaTargets(final FormulaTargetID[] ids, final Locator locator);

    public FormulaTargetDTO[][] findFormulaTargetsByDimension(final DimensionID[] dimIds, final Locator locator);
    /**
     * Same lookup as the overload above, narrowed by a collection of formula types.
     */
    public FormulaTargetDTO[][] findFormulaTargetsByDimension(final DimensionID[] dimIds, final Collection<FormulaType> formulaTypes, final Locator locator);

    public FormulaTargetDTO[] findFormulaTargets(final DimensionID dimId, final MemberID memberId, final Locator locator);
    public FormulaTargetDTO[] findFormulaTargets(final DimensionID dimId, final MemberID[] memberIds, final Locator locator);
    /**
     * Widest form of the member lookup, adding a collection of formula types.
     */
    public FormulaTargetDTO[] findFormulaTargets(final DimensionID dimId, final MemberID[] memberIds, final Collection<FormulaType> types, final Locator locator);

    public ArrayList<IgnoredFormula> findIgnoredFormulasByVCubeID(final VCubeID vcubeId, final Locator locator);
    /**
     * Narrows the ignored formulas for one cube to the given member set.
     */
    public ArrayList<IgnoredFormula> findIgnoredFormulasByVCubeID(final VCubeID vcubeId, final Locator locator, final Set<MemberID> memberIds);
    /**
     * Batch form: takes a member set per cube id and returns a list of ignored formulas per cube
     * id.
     */
    public Map<VCubeID, List<IgnoredFormula>> findIgnoredFormulasByVCubeID(final Map<VCubeID, Set<MemberID>> cubeid2members, final Locator locator);
    
    public MDShortVector findFormulaCells(final VCubeID vcubeID, final Selector[] slice, final QueryOptions options);
    /**
     * Adds a cursorOnly flag and an MDShortVector argument to the overload above; it returns the
     * same vector type.
     */
    public MDShortVector findFormulaCells(final VCubeID vcubeID, final Selector[] slice, final QueryOptions options, boolean cursorOnly, MDShortVector mdvec);
    
    public FormulaTargetDTO getFormulaTarget(final FormulaTargetID id, final Locator locator);
    public FormulaTargetDTO[] getFormulaTargets(final FormulaTargetID[] id, final Locator locator);
    
    /**
     * Takes and returns plain strings, with no cube id or Locator.
     */
    public String[] findFormulaExpressions(final String[] expressions);
    
}
