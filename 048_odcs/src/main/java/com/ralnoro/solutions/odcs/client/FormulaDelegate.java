package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;
import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.odcs.client.interfaces.FormulaFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.FormulaManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Client-side facade over the remote formula manager and finder services. It checks arguments
 * locally and fills in this delegate's locator, callback, function table and message handler when
 * the caller leaves them out.
 */
public class FormulaDelegate extends ODCSBaseDelegate
{
    private final Locator locator;
    private final FormulaCallBackInterface callBack;
    private final FunctionTableAbstract functionTable;
    private final FormulaMessageHandlerInterface clientMessageHandler;
    /**
     * Not final: these are resolved lazily through getBean on first use and reused afterwards.
     */
    private	FormulaManagerInterfaceRemote mngr = null;
    private FormulaFinderInterfaceRemote fndr = null;

    public FormulaDelegate()
    {
        this( null );
    }
    public FormulaDelegate(Locator loc)
    {
        this( loc, null );
    }

    public FormulaDelegate(Locator loc, FormulaMessageHandlerInterface clientMessageHandler)
    {
        this( loc, null, null, clientMessageHandler);
    }    
    public FormulaDelegate( Locator loc, FormulaCallBackInterface callBack, FunctionTableAbstract productFunctionTable )
    {
        this(loc, callBack, productFunctionTable, null);
    }
    public FormulaDelegate( Locator loc, FormulaCallBackInterface callBack, FunctionTableAbstract productFunctionTable, FormulaMessageHandlerInterface clientMessageHandler)
    {
        this.locator = loc;
        this.callBack = callBack;
        this.functionTable = productFunctionTable;
        // A null handler is replaced by the shared ODCS handler, so clientMessageHandler is never
        // null once construction completes.
        this.clientMessageHandler = ( clientMessageHandler == null ? com.ralnoro.solutions.odcs.client.FormulaClientMessageHander.getInstance() : clientMessageHandler );
    }

    public boolean validateFormula ( String formulaText )
    {
        return validateFormula ( formulaText, callBack, functionTable);
    }
    public boolean validateFormula ( String formulaText, FormulaCallBackInterface callBack, FunctionTableAbstract productFunctionTable)
    {
        return validateFormula(formulaText, callBack, productFunctionTable, this.clientMessageHandler);
    }
    public boolean validateFormula ( String formulaText, FormulaCallBackInterface callBack, FunctionTableAbstract productFunctionTable, FormulaMessageHandlerInterface clientMessageHandler)
    {

        // The formula text is checked on the client before any remote call; callback, table and
        // handler may be null.
        ObjectUtil.affirmNotNull( "formulaText", formulaText);

        return getMngr().validateFormula(formulaText, callBack, productFunctionTable, clientMessageHandler);
    }


    /**
     * Finds a FormulaTargetDTO given a FormulaTargetID.
     * 
     * @param targetId Server-side ID of the formula
     * @return Returns the FormulaTargetDTO for the given id, or null if not found
     */
    public FormulaTargetDTO findFormulaTarget(FormulaTargetID targetId)
    {
        return findFormulaTarget(targetId, locator);
    }

    /**
     * Finds FormulaTargetDTOs given an array of FormulaTargetIDs
     * 
     * @param targetIds Array of server-side ID of the formulas
     * @return Returns the array of FormulaTargetDTOs, one for each given id, including 
     * elements that are null if the corresponding FormulaTarget was not found
     */
    public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] targetIds)
    {
        return findFormulaTargets(targetIds, locator);
    }

    /**
     * Finds a FormulaTargetDTO given a FormulaTargetID using the given Locator.
     * 
     * @param targetId Server-side ID of the formula
     * @param loc Server-side Locator on which to search for the formula
     * @return Returns the FormulaTargetDTO for the given id, or null if not found
     */
    public FormulaTargetDTO findFormulaTarget(FormulaTargetID targetId, Locator loc)
    {
        // Convert single to array
        return findFormulaTargets(new FormulaTargetID[] {targetId}, loc)[0];
    }

    /**
     * Finds FormulaTargetDTOs given an array of FormulaTargetIDs using the given Locator.
     * 
     * @param targetIds Array of server-side ID of the formulas
     * @param loc Server-side Locator on which to search for the formula
     * @return Returns the array of FormulaTargetDTOs, one for each given id, including 
     * elements that are null if the corresponding FormulaTarget was not found
     */
    public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] targetIds, Locator loc)
    {
        // Both the array and each element must be non-null. An empty array passes the checks and
        // goes to the finder unchanged.
        ObjectUtil.affirmNotNull("targetIds", targetIds);
        ArrayUtil.affirmNoNulls("targetIds", targetIds);

        return getFinder().findFormulaTargets(targetIds, loc);
    }

     /**
     * Find ignored formulas for the given vCubeId.
     * 
     * @param vCubeId server-side id of the vCube
     * @param loc server-side locator for the vCube  
     * @return list of ignored formulas
     */
    public ArrayList findIgnoredFormulas( VCubeID vCubeId, Locator loc)
    {
        ObjectUtil.affirmNotNull("vCubeId", vCubeId);
        return getFinder().findIgnoredFormulasByVCubeID(vCubeId, loc);
    }
    /**
     * Find ignored formulas for the given vCubes. 
     * Each vCube ID is associated with a set of member IDs. 
     * 
     * @param vCubeIdDriverMap map of vCube ID to its set of member IDs
     * @param loc server-side locator for the vCube  
     * @return map (by vCube) of the list of ignored formulas
     */
    public Map<VCubeID, List<IgnoredFormula>> findIgnoredFormulas( Map<VCubeID, Set<MemberID>> vCubeIdDriverMap, Locator loc)
    {
        // Only the keys are checked for null; the member sets and the map itself are passed to the
        // finder unchecked.
        Set<VCubeID> keySet = vCubeIdDriverMap.keySet();
        Iterator<VCubeID> iter = keySet.iterator();
        while (iter.hasNext())
        {
            VCubeID vCubeId = iter.next();
            ObjectUtil.affirmNotNull("vCubeId", vCubeId);
        }
        return getFinder().findIgnoredFormulasByVCubeID(vCubeIdDriverMap, loc);
    }    
    /**
     * Find cells that have at least one formula applied (different
     * <code>CellType</code>s from the same cube consolidation cell can
     * be retrieved by using
     * {@link QueryOptions#setReturnCellTypes(boolean)}
     * @param vCubeId the vCube ID
     * @param origSelectors Selectors for the query, where 
     * each cell is represented as an array of selector ids, 1 per dimension,
     * presented in the same order the cube dimensions
     * @return Vector of cells (references to the original selectors)
     * corresponding to the cube consolidation
     */
    public MDShortVector findFormulaCells( VCubeID vCubeId, Selector[] origSelectors)
    {
        return this.findFormulaCells(vCubeId, origSelectors, true);
    }
    /**
     * Find cells that have at least one formula applied (different
     * <code>CellType</code>s from the same cube consolidation cell can
     * be retrieved by using
     * {@link QueryOptions#setReturnCellTypes(boolean)}
     * @param vCubeId the vCube ID
     * @param origSelectors Selectors for the query, where 
     * each cell is represented as an array of selector ids, 1 per dimension,
     * presented in the same order the cube dimensions
     * @param returnFormulaType If true, the value is a short vector cell type
     * corresponding to a formula type (FormulaType), 
     * otherwise it's the Boolean formula-present value (non-zero)
     * @return Vector of cells (references to the original selectors)
     * corresponding to the cube consolidation
     */
    public MDShortVector findFormulaCells( VCubeID vCubeId, Selector[] origSelectors, boolean returnFormulaType)
    {
        QueryOptions queryOptions = new QueryOptions();
        // Cell types are always requested here; returnFormulaType then selects between a
        // formula-type value and a plain presence flag.
        queryOptions.setReturnCellTypes(true);
        return findFormulaCells( vCubeId, origSelectors, queryOptions, returnFormulaType, /*cellVector*/ null );
    }
    /**
     * Find cells that have at least one formula applied (different
     * <code>CellType</code>s from the same cube consolidation cell can
     * be retrieved by using
     * {@link QueryOptions#setReturnCellTypes(boolean)}
     * @param vCubeId the vCube ID
     * @param origSelectors Selectors for the query, where 
     * each cell is represented as an array of selector ids, 1 per dimension,
     * presented in the same order the cube dimensions
     * @param queryOptions Query options
     * @param returnFormulaType If true, the value is a short vector cell type
     * corresponding to a formula type (FormulaType), 
     * otherwise it's the Boolean formula-present value (non-zero)
     * @param cellVector <code>MDShortVector</code> to update, or null
     * @return Vector of cells (references to the original selectors) that had
     * a least one formula applied
     */
    public MDShortVector findFormulaCells( VCubeID vCubeId, Selector[] origSelectors, QueryOptions queryOptions, boolean returnFormulaType, MDShortVector cellVector)
    {
        ObjectUtil.affirmNotNull("vCubeId", vCubeId);
        return getFinder().findFormulaCells( vCubeId, origSelectors, queryOptions,  returnFormulaType,  cellVector);
    }

    /**
     * Get the formula for the given formula-target id.
     * <p>
     * This convenience method expects one result to be found and will
     * throw a NotFoundRuntimeException if one is not found.
     * 
     * @param tgtId Formula target id
     * @return The FormulaTargetDTO for the given id, or never returns null (instead exception thrown if not found)
     */
    public FormulaTargetDTO getFormulaTarget(FormulaTargetID tgtId)
    {
        return getFormulaTarget(tgtId, locator);
    }

    /**
     * Get the formula for the given formula-target id.
     * <p>
     * This convenience method expects one result to be found and will
     * throw a NotFoundRuntimeException if one is not found.
     * 
     * @param tgtId Formula target id
     * @param loc server-side locator on which to find the Formula.
     * @return The FormulaTargetDTO for the given id, or never returns null (instead exception thrown if not found)
     */
    public FormulaTargetDTO getFormulaTarget(FormulaTargetID tgtId, Locator loc)
    {
         // Because getFormulaTargets throws when any entry is null, index 0 is always a non-null
         // DTO.
         return getFormulaTargets(new FormulaTargetID[]{tgtId}, loc)[0];
    }
    
    /**
     * Get all formula targets in the given Dimensions, using this delegate's locator.
     * 
     * @param dimIds         The dimensions for which to retrieve all the Formulas.
     * @return FormulaTargetDTOs for each given dimension.
     */
    public FormulaTargetDTO[][] getFormulaTargets(DimensionID[] dimIds)
    {
        return getFormulaTargets(dimIds,locator);
    }

    /**
     * Get all formula targets in the given Dimensions.
     * 
     * @param dimIds         The dimensions for which to retrieve all the Formulas.
     * @param loc            Server-side Locator on which to search for the formulas.
     * @return FormulaTargetDTOs for each given dimension.
     */
    public FormulaTargetDTO[][] getFormulaTargets(DimensionID[] dimIds, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimIds", dimIds);
        ArrayUtil.affirmNoNulls("dimIds", dimIds);

        return getFinder().findFormulaTargetsByDimension(dimIds, loc);
    }

    /**
     * Get the formula for a given member, using this delegate's locator --
     * see {@link #getFormulaTargets(DimensionID,MemberID,Locator)} for more details.
     * @param dimId       The dimension for which to retrieve the Formula.
     * @param memberId    The member to for which to retrieve the Formula.
     * @return Returns the FormulaTargetDTOs.
     */
    public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID memberId )
    {
        return getFormulaTargets( dimId, memberId, locator);
    }
    /**
     * Get the formula for a given member, throwing NotFoundRuntimeException if none is found.
     * @param dimId       The dimension for which to retrieve the Formula.
     * @param mbrId       The member to for which to retrieve the Formula.
     * @param loc         The Locator within which to retrieve the Formula.  A Locator for the vCube.
     * @return Returns the FormulaTargetDTOs.
     */
    public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID mbrId, Locator loc )
    {
        FormulaTargetDTO[] tgts = findFormulaTargets(dimId, mbrId, loc);

        // A null result and an empty array are both treated as "no formula" and raise
        // NotFoundRuntimeException, so callers never receive an empty array.
        if (tgts == null || tgts.length == 0)
        {
            throw new NotFoundRuntimeException("Formula for dimId " + dimId +
                                                " memberId " + mbrId +
                                                " locator " + loc);
        }

        return tgts;
    }

    /**
     * Get the formula for given members, using this delegate's locator -- see
     * {@link #getFormulaTargets(DimensionID,MemberID[],Locator)}
     * documentation for more details.
     * @param dimId       The dimension for which to retrieve the Formula.
     * @param memberIds   The members to for which to retrieve the Formula.
     * @return Returns the FormulaTargetDTO array
     */
    public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID memberIds[])
    {
        return getFormulaTargets( dimId, memberIds, locator);
    }
    /**
     * Get the formula for given members, throwing NotFoundRuntimeException if none is found.
     * @param dimId       The dimension for which to retrieve the Formula.
     * @param mbrIds      The members to for which to retrieve the Formula.
     * @param loc         The Locator within which to retrieve the Formula.  A Locator for the vCube.
     * @return Returns the FormulaTargetDTO array
     */
    public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID mbrIds[], Locator loc )
    {
        FormulaTargetDTO[] tgts = findFormulaTargets(dimId, mbrIds, loc);
        if (tgts == null || tgts.length == 0)
        {
            throw new NotFoundRuntimeException("Formula for dimId " + dimId +
                                               " memberIds: " + ArrayUtil.toString(mbrIds, ",") +
                                               " locator " + loc);
        }
        return tgts;
    }
    /**
     * Seek the formula targets of a single member, using this delegate's locator.
     * 
     * @param dimId
     *            The dimension for which to find the formula.
     * @param memberId
     *            The member for which to find the formula.
      * @return the FormulaTargetDTOs for the given Member
     */
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID memberId)
    {
        return findFormulaTargets(dimId, memberId, locator);
    }

    /**
     * Seek the formula targets of a single member.
     * 
     * @param dimId
     *            The dimension for which to find the formula.
     * @param mbrId
     *            The member for which to find the formula.
     * @param loc
     *            Server-side Locator on which to search for the formula
     * @return the FormulaTargetDTOs for the given Member
     */
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID mbrId, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("memberId", mbrId);
        
        return getFinder().findFormulaTargets(dimId, mbrId, loc);
     }
    /**
     * Seek the array of formula targets for a list of members, using this delegate's locator.
     * 
     * @param dimId
     *            The dimension for which to find the formula.
     * @param mbrId
     *            The members for which to find the formula.
      * @return the FormulaTargetDTOs for the given Members
     */
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] mbrId)
    {
        return findFormulaTargets(dimId, mbrId, locator);
    }

    /**
     * Seek the array of formula targets for a list of members.
     * 
     * @param dimId
     *            The dimension for which to find the formula.
     * @param mbrId
     *            The members for which to find the formula.
     * @param loc
     *            Server-side Locator on which to search for the formula
     * @return the FormulaTargetDTOs for the given Members
     */
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] mbrId, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("memberId", mbrId);
        
        return getFinder().findFormulaTargets(dimId, mbrId, loc);
     }

    /**
     * Get the formulas corresponding to the given FormulaTargetIDs.
     * <p>
     * This convenience method expects all results to be found and will
     * throw a NotFoundRuntimeException if one is not found.
     * 
     * @param targetIds Array of server-side ID of the formulas
     * @return Array of FormulaTargetDTOs, one for each given ID
     */
    public FormulaTargetDTO[] getFormulaTargets(FormulaTargetID[] targetIds)
    {
        return getFormulaTargets(targetIds, locator);
    }

    /**
     * Get the formulas corresponding to the given FormulaTargetIDs.
     * <p>
     * This convenience method expects all results to be found and will
     * throw a NotFoundRuntimeException if one is not found.
     * 
     * @param targetIds Array of FormulaTarget IDs
     * @param loc Optional server-side locator defining the scope for the operation. May be null.
     * @return Array of FormulaTargetDTOs, one for each FormulaTargetID
     */
    public FormulaTargetDTO[] getFormulaTargets(FormulaTargetID[] targetIds, Locator loc)
    {
        FormulaTargetDTO[] dtos = findFormulaTargets(targetIds, loc);

        // Finds the first unfound entry. Results line up with the ids by index, so targetIds[x]
        // names the missing target; for example, a null at index 2 reports targetIds[2].
        int x = ArrayUtil.indexOfNull(dtos);
        if (x >= 0)
        {
            throw new NotFoundRuntimeException(targetIds[x].toString());
        }
        return dtos;
    }

    /**
     * Creates FormulaTargetDTOs corresponding to the uncreated FormulaTargetDTOs.
     * Uses this delegate's callback and function table.
     * 
     * @param dimId Dimension that holds the targets.
     * @param targetIds Array of FormulaTargetDTOs
     * @param opts Options for the operation 
     * @return The new FormulaTargetDTOs, one for each created ID
     */    
    public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId, FormulaTargetDTO[] targetIds, CreateOptions opts)
    {
        return createFormulaTargets( dimId,  targetIds, opts, this.callBack, this.functionTable);
    }
    /**
     * Creates FormulaTargetDTOs corresponding to the uncreated FormulaTargetDTOs.
     * 
     * @param dimId Dimension that holds the targets.
     * @param targetIds Array of FormulaTargetDTOs
     * @param opts Options for the operation 
     * @param callBack ability to access ATOMs
     * @param productFunctionTable product specific table of supported functions 
     * @return The new FormulaTargetDTOs, one for each created ID
     */    
    public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId,  FormulaTargetDTO[] targetIds, CreateOptions opts, FormulaCallBackInterface callBack, FunctionTableAbstract productFunctionTable)
    {
        return createFormulaTargets(dimId, targetIds, opts, callBack, productFunctionTable, this.clientMessageHandler);    
    }

    /**
     * Creates FormulaTargetDTOs corresponding to the uncreated FormulaTargetDTOs.
     * 
     * @param dimId Dimension that holds the targets.
     * @param targetIds Array of FormulaTargetDTOs
     * @param opts Options for the operation 
     * @param callBack ability to access ATOMs
     * @param productFunctionTable product specific table of supported functions 
     * @param clientMessageHandler handler of any messages that might come from the Compiler.
     * @return The new FormulaTargetDTOs, one for each created ID
     */    
    public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId,  FormulaTargetDTO[] targetIds, 
            CreateOptions opts, FormulaCallBackInterface callBack, 
            FunctionTableAbstract productFunctionTable, FormulaMessageHandlerInterface clientMessageHandler)
    {
        ObjectUtil.affirmNotNull("targetIds", targetIds);
        ArrayUtil.affirmNoNulls("targetIds", targetIds);

        // Null checks cover only the DTO array; dimId, opts and the callback are passed through as
        // given.
        return getMngr().createFormulaTargets( dimId, targetIds, opts, callBack, productFunctionTable, clientMessageHandler );
    }
    /**
     * Updates the given FormulaTarget.
     * 
     * @param target FormulaTargetDTO to update
     * @param opts Options for the operation 
     * @return The updated FormulaTargetDTO, or null if none was returned
     */    
    public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO target, UpdateOptions opts)
    {
        FormulaTargetDTO [] dtos = this.updateFormulaTargets( new FormulaTargetDTO [] {target}, opts  );
        // A null or empty server result is returned as null rather than raising an error.
        if ( dtos != null && dtos.length > 0 )
        {
            return dtos[0];
        }
        return null;
    }
    /**
     * Updates the given FormulaTargets.
     * 
     * @param targets Array of FormulaTargetDTOs
     * @param opts Options for the operation 
     * @return The updated FormulaTargetDTOs
     */    
    public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] targets, UpdateOptions opts)
    {
        ObjectUtil.affirmNotNull("targets", targets);
        // Elements are not checked for null here, unlike in the create and find calls.
        return getMngr().updateFormulaTargets( targets, opts); 
    }
    /**
     * Delete the FormulaTarget, given its ID.
     * 
     * @param targetId FormulaTarget ID
     * @param opts Operation options, affecting formula-rule interactions
     */
    public void deleteFormulaTarget(FormulaTargetID targetId, DeleteOptions opts)
    {
        deleteFormulaTargets(new FormulaTargetID[] {targetId}, opts);
    }

    /**
     * Deletes the FormulaTargets given their IDs.
     *
     * @param targetIds Array of FormulaTargetIDs
     * @param opts Operation options, affecting formula-rule interactions
     */
    public void deleteFormulaTargets(FormulaTargetID[] targetIds,  DeleteOptions opts)
    {
        ObjectUtil.affirmNotNull("targetIds", targetIds);
        // The whole array goes to the manager in a single call, even when it holds only one id.
        getMngr().deleteFormulaTarget( targetIds, opts);
    }
    /**
     * Ensures the LHS  expression returns nothing or a scope
     * @param scopeText Text of the scope definition to validate
     * @return true if is valid, otherwise false
     */
    public boolean validateLHSScope( String scopeText)
    {
        return getMngr().validateLHSScope(scopeText);
    }
    /**
     * Converts the formula scope text to a server-side map
     * @param scope - formula scope text
     * @return map of Scopes
     */
    public Map toFormulaScopeMap( String scope)
    {
        ObjectUtil.affirmNotNull("scope", scope);
        return getMngr().toFormulaScopeMap( scope );
    }

    /**
     * Converts the formula scope map to text.
     * @param formulaScopeMap (e.g. from {@link #toFormulaScopeMap(String) toFormulaScopeMap})
     * @return String containing text of the formula scope definition.
     */
    public String toFormulaScopeText( Map formulaScopeMap)
    {
        ObjectUtil.affirmNotNull("formulaScopeMap", formulaScopeMap);
        return getMngr().toFormulaScopeText( formulaScopeMap );  
    }

    /**
     * Find members with formulas in the given dimension, using this delegate's locator.
     *
     * @param dimId the ODCS dimension id
     * @return distinct IDs of the members that are formula targets
    */
    public List<MemberID> getMembersWithFormulas (DimensionID dimId)
    {
        return getMembersWithFormulas(dimId, locator);
    }

    /**
     * Find the members that have formulas, by finding the formula targets of the dimension
     * and collecting their distinct target members.  
     * @param dimId - the ODCS dimension id
     * @param loc - the ODCS Locator
     * @return distinct IDs of the members that are formula targets
     */

    public List<MemberID> getMembersWithFormulas (DimensionID dimId, Locator loc)
    {
        // A single dimension is queried, so only row 0 of the result is used.
        FormulaTargetDTO[][] targetDTOs = getFormulaTargets(new DimensionID[] { dimId }, loc);
        ArrayList<MemberID> memberListWithFormula = new ArrayList<MemberID>();

        // The set gives constant-time duplicate checks, and the list keeps the order in which
        // members first appear. Two targets on member A followed by one on B yield [A, B].
        HashSet<MemberID> memberIdHashSet = new HashSet<MemberID>();

        for (int i = 0; i < targetDTOs[0].length; i++)
        {
            MemberID memberId = targetDTOs[0][i].getTargetMemberId();

           if (!memberIdHashSet.contains(memberId))
            {
                memberListWithFormula.add(memberId);

                memberIdHashSet.add(memberId);

            }
        }
        return memberListWithFormula;

    }
 
    /**
     * Find the members that have formulas of the given types, using this delegate's locator.  
     * @param dimId - the ODCS dimension ID
     * @param includes - formula types to consider
     * @return distinct IDs of the members that are formula targets
     */
    public List<MemberID>  getMembersWithFormulas (DimensionID dimId, Collection<FormulaType> includes)
    {
        return getMembersWithFormulas (dimId, includes, locator );
    }

    /**
     * Find the members that have formulas of the given types, by finding the formula targets
     * of the dimension and collecting their distinct target members.  
     * @param dimId - the ODCS dimension ID
     * @param includes - formula types to consider
     * @param loc - the ODCS Locator
     * @return distinct IDs of the members that are formula targets
     */
    public List<MemberID> getMembersWithFormulas (DimensionID dimId, Collection<FormulaType> includes, Locator loc)
    {
        // Same de-duplication as the unfiltered form, but only formula types listed in includes
        // are considered.
        FormulaTargetDTO[][] targetDTOs = getFormulaTargets(new DimensionID[] { dimId }, includes, loc);
        ArrayList<MemberID> memberListWithFormula = new ArrayList<MemberID>();

        HashSet<MemberID> memberIdHashSet = new HashSet<MemberID>();

        for (int i = 0; i < targetDTOs[0].length; i++)
        {
            MemberID memberId = targetDTOs[0][i].getTargetMemberId();

           if (!memberIdHashSet.contains(memberId))
            {
                memberListWithFormula.add(memberId);

                memberIdHashSet.add(memberId);

            }
        }
        return memberListWithFormula;

    }
    
   /**
     * Get the formula targets of the given types for the given dimensions, using this delegate's locator. 
     *
     * @param dimIds  ODCS dimension IDs
     * @param includes - collection of formula types allowed to be returned
     * @return FormulaTargetDTOs for each dimension
     */
    public FormulaTargetDTO[][]  getFormulaTargets (DimensionID[] dimIds, Collection<FormulaType> includes)
    {
        return getFormulaTargets( dimIds, includes, locator );
    }
    /**
     * Get the formula targets of the given types for a given member, using this delegate's locator. 
     *
     * @param dimId  Id of the ODCS dimension
     * @param mbrId  Id of the member
     * @param includes - collection of formula types allowed to be returned
     * 
     * @return Returns the FormulaTargetDTOs
    */
    public FormulaTargetDTO[]  getFormulaTargets (DimensionID dimId, MemberID mbrId, Collection<FormulaType> includes)
    {
        return getFormulaTargets (dimId, mbrId, includes, locator);
    }
    
    /**
     * Get the formula targets of the given types for given members, using this delegate's locator.
     * @param dimId       The dimension for which to retrieve the Formula.
     * @param memberIds   The members to for which to retrieve the Formula.
     * @param includes    collection of formula types allowed to be returned
     * @return Returns the FormulaTargetDTO arrays
     */
    public FormulaTargetDTO[]  getFormulaTargets (DimensionID dimId, MemberID[] memberIds , Collection<FormulaType> includes)
    {
        return getFormulaTargets (dimId, memberIds, includes, locator);
    }

    /**
     * Get the formula targets of the given types for the given dimensions. 
     *
     * @param dimIds  ODCS dimension IDs
     * @param includes - collection of formula types allowed to be returned
     * @param loc     ODCS Locator
     * @return FormulaTargetDTOs for each dimension
     */
    public FormulaTargetDTO[][]  getFormulaTargets (DimensionID[] dimIds, Collection<FormulaType> includes, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimIds", dimIds);
        ArrayUtil.affirmNoNulls("dimIds", dimIds);
        // includes is passed through without checks, so how null or an empty collection is treated
        // is left to the finder.
        return getFinder().findFormulaTargetsByDimension(dimIds, includes, loc);
    }
    
    /**
     * Get the formula targets of the given types for a given member, throwing
     * NotFoundRuntimeException if none is found.
     * @param dimId       The dimension for which to retrieve the Formula.
     * @param mbrId       The member for which to retrieve the Formula.
     * @param includes    collection of formula types allowed to be returned
     * @param loc         Server-side Locator for the vCube.
     * @return Returns the FormulaTargetDTOs for the member
     */
    public FormulaTargetDTO[] getFormulaTargets (DimensionID dimId, MemberID mbrId, Collection<FormulaType> includes, Locator loc)
    {
        // Wraps the single member so the array lookup that supports type filtering can be used.
        MemberID[] mbrIdAry = new MemberID[] { mbrId };
        
        FormulaTargetDTO[] tgts = findFormulaTargets(dimId, mbrIdAry, includes, loc );

        // throw exception if no formula found
        if (tgts == null || tgts.length == 0)
        {
            throw new NotFoundRuntimeException("Formula for dimId " + dimId +
                                               " memberId " + mbrId +
                                               " locator " + loc);
        }
        return tgts;
    }
    
    /**
     * Get the formula targets of the given types for given members.
     *
     * @param dimId       the ODCS dimension ID
     * @param mbrIds      The array of vCube members
     * @param includes    collection of formula types allowed to be returned
     * @param loc         Server-side Locator for the vCube. May be null.
     * @return the array of FormulaTargetDTOs for the given Members
     * @throws NotFoundRuntimeException if no formula targets are found
     */
    public FormulaTargetDTO[] getFormulaTargets (DimensionID dimId, MemberID[] mbrIds, Collection<FormulaType> includes, Locator loc)
    {
        FormulaTargetDTO[] tgts = findFormulaTargets(dimId, mbrIds, includes, loc);

        // throw exception if no formula found
        if (tgts == null || tgts.length == 0)
        {
            throw new NotFoundRuntimeException("Formula for dimId " + dimId +
                                               " memberIds: " + ArrayUtil.toString(mbrIds, ",") +
                                               " locator " + loc);
        }
        return tgts;
    }    
    /**
     * Seek the array of formula targets of the given types for a list of members.
     * 
     * @param dimId
     *            the ODCS dimension ID.
     * @param mbrIds
     *            The members for which to find the formula.
     * @param includes
     *            collection of formula types allowed to be returned
     * @param loc
     *            Server-side Locator for the vCube.
     * @return the FormulaTargetDTOs for the given Members
     */
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] mbrIds, Collection<FormulaType> includes, Locator loc)
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("memberIds", mbrIds);
        return getFinder().findFormulaTargets(dimId, mbrIds, includes, loc);
    }

    /**
     * Returns the formula text corresponding to the given formula IDs.
     * @param formulaIds Array of formula IDs
     * @return String expressions, one for each given ID
     */
    public String[] findFormulaExpressions(String formulaIds[])
    {
        // The ids go to the finder without any null checks.
        return getFinder().findFormulaExpressions( formulaIds);
    }    
    
    /**
     * Get the formula locator, if any
     * 
     * @return the formula "locator"
     */
    public Locator getLocator()
    {
        return locator;
    }

    /**
     * getBean receives the current reference so it can reuse an existing proxy. The result is
     * stored back in the field so later calls share the same service object.
     */
    private FormulaManagerInterfaceRemote getMngr()
    {
        mngr = (FormulaManagerInterfaceRemote) getBean(mngr, "odcs.formulaManagerHttpService");
        return mngr;
    }

    private FormulaFinderInterfaceRemote getFinder()
    {
        fndr = (FormulaFinderInterfaceRemote) getBean(fndr, "odcs.formulaFinderHttpService");
        return fndr;
    }
}
