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
 * Use this class to work with formulas and parts of formulas. This
 * class makes calls to the remote {@code FormulaManager} and
 * {@code FormulaFinder} services, shielding you from having to find
 * and interact with the services themselves.
 */
public class FormulaDelegate extends ODCSBaseDelegate
    {
    private final FormulaCallBackInterface           callBack;
    private final FunctionTableAbstract              functionTable;
    private final Locator                            locator;
    private final FormulaMessageHandlerInterface     clientMessageHandler;          

    /** The remote {@code FormulaManager} interface. */
    private FormulaManagerInterfaceRemote    mngr = null;
    /** The remote {@code FormulaFinder} interface. */
    private FormulaFinderInterfaceRemote     fndr = null;

    /**
     * Initializes a Formula delegate with no specific warehouse.
     */
    public FormulaDelegate()
        {
        this(null);
        }

    /**
     * Initializes a Formula delegate with a specific warehouse.
     * 
     * @param loc The Locator, which specifies the warehouse
                    associated with this delegate.
     */
    public FormulaDelegate( Locator loc )
    	{
    	this(loc, null);
    	}
    
    /**
     * Initializes a Formula delegate.
     * @param loc The Locator, which specifies the warehouse
                    associated with this delegate
     * @param clientMessageHandler      formula message logger on the client (a default handler is used if null)
     */

    public FormulaDelegate( Locator loc, FormulaMessageHandlerInterface clientMessageHandler )
        {
    	this(loc, null, null, clientMessageHandler);
        }
    

    /**
     * Initializes a Formula delegate with specific warehouse, 
     * function table, and callback.
     * 
     * @param loc The Locator, which specifies the warehouse
                    associated with this delegate.
     */
    public FormulaDelegate( Locator loc, FormulaCallBackInterface callBack, FunctionTableAbstract productFunctionTable )
        {
    	this(loc, callBack, productFunctionTable, null);
        }
    

    /**
     * Initializes a Formula delegate.
     * @param loc The Locator, which specifies the warehouse
                    associated with this delegate
     * @param callBack           handle cell value access during formula validation
     * @param productFunctionTable user defined function table
     * @param clientMessageHandler      formula message logger on the client (a default handler is used if null)
     */

    public FormulaDelegate( Locator loc, FormulaCallBackInterface callBack, FunctionTableAbstract productFunctionTable, FormulaMessageHandlerInterface clientMessageHandler )
        {
        // The locator may be null. It is passed through as-is to every finder call that does not
        // take an explicit locator.
        locator               = loc;
        this.callBack         = callBack;
        this.functionTable    = productFunctionTable;
        // The message handler is never null after construction. A null argument is replaced by the
        // shared default client handler.
        this.clientMessageHandler = ( clientMessageHandler == null ) ? FormulaClientMessageHander.getInstance() : clientMessageHandler;
        }
    
    /**
     * @return true if this is a valid formula expression.
     */
    public boolean validateFormula(String formulaText)
        {
    	return validateFormula(formulaText, callBack, functionTable);
        }
    /**
     * @return true if this is a valid formula expression.
     */
    public boolean validateFormula(String formulaText, FormulaCallBackInterface callBack, FunctionTableAbstract productFunctionTable)
        {
    	return validateFormula(formulaText, callBack, productFunctionTable, clientMessageHandler);
        }
    
    /**
     * Only the formula text is checked for null. The callback, function table and handler go to
     * the manager exactly as given.
     */
    public boolean validateFormula(final String  formulaText, final FormulaCallBackInterface aCallBack, final FunctionTableAbstract productFunctionTable, final FormulaMessageHandlerInterface clientMsgHandler)
        {
        ObjectUtil.affirmNotNull( "formulaText", formulaText );
        return getMngr().validateFormula( formulaText, aCallBack, productFunctionTable, clientMsgHandler);
        }


     /**
      * Finds the formula associated with the first matching ID
      * and any of its associated IDs.
      * 
      * @param  targetId   The first ID of interest.
      * @return The matching formula. The return value is null if no
      *         matching formulas are found.
      * @see    findFormulaTargets
      */
    public FormulaTargetDTO findFormulaTarget( FormulaTargetID targetId )
        {
        return findFormulaTarget( targetId, locator );
        }
    
     /**
      * Finds the formula associated with the first matching ID
      * and any of its associated IDs.
      * 
      * @param  targetIds   One or more IDs of interest.
      * @return One or more matching formulas. The return value is null
      *         if no matching formulas are found.
      * @see    findFormulaTargets
      */
    public FormulaTargetDTO[] findFormulaTargets( FormulaTargetID[] targetIds )
        {
    	return findFormulaTargets(targetIds, locator);
        }

    /**
     * Finds the formula associated with the first matching ID
     * and any of its associated IDs.
     * 
     * @param targetId      The first ID of interest.
     * @return The first matching formula.  The return value is null if
     * no matching formulas are found.
     */
   public FormulaTargetDTO findFormulaTarget( FormulaTargetID targetId, Locator loc )
      { 	
       // A single ID is wrapped in a one-element array, and the first result is returned. The
       // result is null when that ID has no formula.
       return findFormulaTargets( new FormulaTargetID[]{ targetId }, loc )[ 0 ];
      }
   
   
    /**
     * Finds the formula associated with the first matching ID
     * and any of its associated IDs.
     * 
     * @param targetIds      The IDs of interest
     * @return The matching formulas.  The return value is null if 
     * no matching formulas are found.
     */
   public FormulaTargetDTO[] findFormulaTargets( FormulaTargetID[] targetIds, Locator loc )
      {
       // Both the array and every element in it must be non-null before the remote call is made.
       ObjectUtil.affirmNotNull( "targetIds", targetIds );
       ArrayUtil.affirmNoNulls( "targetIds", targetIds );
       return getFinder().findFormulaTargets( targetIds, loc );
      }
    
   /**
    * Gets the formula targets in a virtual cube that explicitly ignore 
    * an input dimension. It is an explicit ignore (rather than an 
    * implicit ignore) because the ignore is explicitly specified in 
    * the formula. For example, 
    * <code>
    * ln(delta(selectedRev, ignore(calendarYear)))
    * </code> 
    * 
    * @param vCubeId      The ID of the virtual cube to check
    * @return Formula targets for the ID that explicitly ignore an input 
    *         dimension
    */
   public ArrayList<IgnoredFormula> findIgnoredFormulas(VCubeID vCubeId, Locator loc) {
      ObjectUtil.affirmNotNull( "vCubeId", vCubeId );
      return getFinder().findIgnoredFormulasByVCubeID( vCubeId, loc );
   }
   
   /**
    * Gets the formula targets in a virtual cube that explicitly ignore 
    * an input dimension. It is an explicit ignore (rather than an 
    * implicit ignore) because the ignore is explicitly specified in 
    * the formula. For example, 
    * <code>
    * ln(delta(selectedRev, ignore(calendarYear)))
    * </code> 
    * 
    * @param vCubeIdDriverMap      The Map containing the vCubeID as key and 
    * 							   driverMemId Set as value
    * @return Formula targets for the vCubeIDs and driver Set that explicitly 
    * 		  ignore an input dimension
    */
   public Map<VCubeID, List<IgnoredFormula>> findIgnoredFormulas ( Map<VCubeID, Set<MemberID>> vCubeIdDriverMap, Locator loc )
   {
     Set<VCubeID> keySet = vCubeIdDriverMap.keySet();

     Iterator<VCubeID> iter = keySet.iterator();

     // Each key is checked for null before the remote call. The driver member sets in the values
     // are not checked.
     while (iter.hasNext()) {
        VCubeID vCubeId = (VCubeID) iter.next();
        ObjectUtil.affirmNotNull( "vCubeId", vCubeId );

     }

     // The whole map, including the driver sets, is sent to the finder in a single call.
     return getFinder().findIgnoredFormulasByVCubeID( vCubeIdDriverMap, loc );
   }
   
   /**
    * Finds all the cells that have formulas in a virtual cube.
    * 
    * @param vCubeId          The ID of the virtual cube of interest.
    * @param origSelectors    The Selector class functions as a pointer for
    *                         data processing. Use this class to specify 
    *                         precisely which virtual cube (or cube portion)
    *                         you want to process.
    * @return A vector of cells that have formulas in the specified portion
    *         of the specified virtual cube. The return value is a vector
    *         (array) of short integers.
    */
   public MDShortVector findFormulaCells(VCubeID vCubeId, Selector[] origSelectors)
   {
     return findFormulaCells(vCubeId, origSelectors, true);
   }
   
   /**
    * Finds all the cells that have formulas in a virtual cube.
    * 
    * @param vCubeId          The ID of the virtual cube of interest.
    * @param origSelectors    The Selector class functions as a pointer for
    *                         data processing. Use this class to specify 
    *                         precisely which virtual cube (or cube portion)
    *                         you want to process.
    * @param returnFormulaType     whether to return the formula type of the cells
    * @return A vector of cells that have formulas in the specified portion
    *         of the specified virtual cube. The return value is a vector
    *         (array) of short integers.
    */
   public MDShortVector findFormulaCells(VCubeID vCubeId, Selector[] origSelectors, boolean returnFormulaType)
   {
     // Cell types are always requested in this convenience form. The caller passes no cell vector,
     // so null is sent on.
     QueryOptions queryOptions = new QueryOptions();
     queryOptions.setReturnCellTypes(true);

     return findFormulaCells(vCubeId, origSelectors, queryOptions, returnFormulaType, null);
   }
   
   /**
    * Finds all the cells that have formulas in a virtual cube.
    * 
    * @param vCubeId          The ID of the virtual cube of interest.
    * @param origSelectors    The Selector class functions as a pointer for
    *                         data processing. Use this class to specify 
    *                         precisely which virtual cube (or cube portion)
    *                         you want to process.
    * @param queryOptions     The query options to query the bricks
    * @param returnFormulaType     whether to return the formula type of the cells
    * @return A vector of cells that have formulas in the specified portion
    *         of the specified virtual cube. The return value is a vector
    *         (array) of short integers.
    */
   public MDShortVector findFormulaCells(VCubeID vCubeId, Selector[] origSelectors, QueryOptions queryOptions, 
     boolean returnFormulaType, MDShortVector cellVector)
   {
     // Only the cube ID is checked. The selectors, options and cell vector go through as given.
     ObjectUtil.affirmNotNull("vCubeId", vCubeId);

     return getFinder().findFormulaCells(vCubeId, origSelectors, queryOptions, returnFormulaType, cellVector);
   }

 
   /**
    * Finds the formula associated with the first matching ID
    * and any of its associated IDs.
    * 
    * @param tgtId   The first formula ID of interest.
    * @return The first matching formula.  The return value is never
    *         null. An exception is thrown if no matching formulas 
    *         are found.
    * @see    getFormulaTargets
    * @see    getFormulaTarget
    */
	public FormulaTargetDTO getFormulaTarget( FormulaTargetID tgtId )
	   {
	   return getFormulaTarget( tgtId, locator );
	   }

	
   /**
    * Finds the formula associated with the first matching ID
    * and any of its associated IDs.
    * 
    * @param tgtId      the first formula ID of interest.
    * @return The first matching formula.  The return value is never
    *         null. An exception is thrown if no matching formulas 
    *         are found.
    */
	public FormulaTargetDTO getFormulaTarget( FormulaTargetID tgtId, Locator loc )
	   { 	
		// Delegates to the array form, which throws NotFoundRuntimeException when this ID has no
		// formula, so the result is never null.
		return getFormulaTargets( new FormulaTargetID[]{ tgtId }, loc )[ 0 ];
	   }

   /**
    * Finds the formulas associated with a specified list of 
    * dimensions and any of their associated IDs.
    * 
    * @param dimIds   the dimensions of interest.
    * @return The matching formulas. Each element of the return
    *         value is an array that contains the matching formulas
    *         for one of the dimensions.
    * @see    getFormulaTargets
    * @see    getFormulaTarget
    */
   public FormulaTargetDTO[][] getFormulaTargets( DimensionID[] dimIds )
      {
	   return getFormulaTargets( dimIds, locator );
      }
   

   /**
    * Finds the formulas associated with a specified list of 
    * dimensions and any of their associated IDs.
    * 
    * @param dimIds      the dimensions of interest.
    * @return The matching formulas. Each element of the return
    *         value is an array that contains the matching formulas
    *         for one of the dimensions.
    */
	public FormulaTargetDTO[][] getFormulaTargets( DimensionID[] dimIds, Locator loc )
	   {
       // The result has one row per dimension, in the same order as dimIds.
       ObjectUtil.affirmNotNull( "dimIds", dimIds );
       ArrayUtil.affirmNoNulls( "dimIds", dimIds );
       return getFinder().findFormulaTargetsByDimension( dimIds, loc );
       }

   /**
    * Finds the formulas associated with the first matching ID
    * and any of its associated IDs.
    * 
    * @param dimId   the first dimension of interest.
    * @param memberId   the first member of interest.
    * @return one or more matching formulas. The array element is 
    *         never null.  An exception is thrown if no matching 
    *         formulas are found.
    * @see    getFormulaTargets
    * @see    getFormulaTarget
    */
   public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID memberId )
      {
	  return getFormulaTargets( dimId, memberId, locator );
      }
   

   /**
    * Finds the formulas associated with the first matching ID
    * and any of its associated IDs.
    * 
    * @param dimId   the first dimension of interest.
    * @param mbrId   the first member of interest.
    * @return one or more matching formulas. The array element is 
    *         never null.  An exception is thrown if no matching 
    *         formulas are found.
    */
	public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID mbrId, Locator loc )
	   {
		FormulaTargetDTO[] tgts = findFormulaTargets( dimId, mbrId, loc );
		
		// Both a null result and an empty result are treated as not found, so callers of the get
		// methods never see an empty array.
		if ( tgts == null || tgts.length == 0 )
			{
			throw new NotFoundRuntimeException( "Formula for dimId " + dimId + " memberId " + mbrId + " locator " + loc );
			}		
		return tgts;
	   }
   

   /**
    * Finds the formulas associated with the first matching dimension ID
    * and any of one or more member IDs and any of their associated IDs.
    * 
    * @param dimId   the first dimension of interest.
    * @param memberId   the member IDs of interest.
    * @return one or more matching formulas. The array element is 
    *         never null.  An exception is thrown if no matching 
    *         formulas are found.
    * @see    getFormulaTargets
    * @see    getFormulaTarget
    */
   public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID[] memberId )
      {
	  return getFormulaTargets( dimId, memberId, locator );
      }
   

   /**
    * Finds the formulas associated with the first matching dimension ID
    * and any of one or more member IDs and any of their associated IDs.
    * 
    * @param dimId   the first dimension of interest.
    * @param mbrIds   the member IDs of interest.
    * @return one or more matching formulas. The array element is 
    *         never null.  An exception is thrown if no matching 
    *         formulas are found.
    */
	public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID[] mbrIds, Locator loc )
	   {
		FormulaTargetDTO[] tgts = findFormulaTargets( dimId, mbrIds, loc );
		
		// Both a null result and an empty result are treated as not found. The message lists all
		// requested member IDs, separated by commas.
		if ( tgts == null || tgts.length == 0 )
			{
			throw new NotFoundRuntimeException( "Formula for dimId " + dimId + " memberIds: " + ArrayUtil.toString(mbrIds, ",") + " locator " + loc );
			}		
		return tgts;
	   }

    	
   /**
    * Finds the formulas associated with the first matching ID
    * and any of its associated IDs.
    * 
    * @param dimId   the first dimension of interest.
    * @param memberId   the first member of interest.
    * @return The matching formulas.
    * @see    findFormulaTargets
    */
   public FormulaTargetDTO[] findFormulaTargets( DimensionID dimId, MemberID memberId )
      {
	  return findFormulaTargets( dimId, memberId, locator );
      }
   

   /**
    * Finds the formulas associated with the first matching ID
    * and any of its associated IDs.
    * 
    * @param dimId   the first dimension of interest.
    * @param memberId   the first member of interest.
    * @return The matching formulas.
    */
	public FormulaTargetDTO[] findFormulaTargets( DimensionID dimId, MemberID memberId, Locator loc )
	   { 	
		// Both the dimension and the member are required before the remote lookup.
		ObjectUtil.affirmNotNull( "dimId", dimId );
		ObjectUtil.affirmNotNull( "memberId", memberId );
       return getFinder().findFormulaTargets( dimId, memberId, loc );
	   }


	   /**
	    * Finds the formulas associated with the first matching ID
	    * and any of its associated IDs.
	    * 
	    * @param dimId   the first dimension of interest.
	    * @param memberIds   the member IDs of interest.
	    * @return The matching formulas.
	    * @see    findFormulaTargets
	    */
	   public FormulaTargetDTO[] findFormulaTargets( DimensionID dimId, MemberID[] memberIds )
	      {
		  return findFormulaTargets( dimId, memberIds, locator );
	      }
	   

	   /**
	    * Finds the formulas associated with the first matching ID
	    * and any of its associated IDs.
	    * 
	    * @param dimId   the first dimension of interest.
	    * @param memberIds   the member IDs of interest.
	    * @return The matching formulas.
	    */
		public FormulaTargetDTO[] findFormulaTargets( DimensionID dimId, MemberID[] memberIds, Locator loc )
		   { 	
			ObjectUtil.affirmNotNull( "dimId", dimId );
			ObjectUtil.affirmNotNull( "memberId", memberIds );
	       return getFinder().findFormulaTargets( dimId, memberIds, loc );
		   }

		   /**
		    * Finds the formula associated with the first matching ID
		    * and any of its associated IDs.
		    * 
		    * @param targetIds      one or more IDs of interest.
		    * @return One or more matching formulas. An exception is thrown
		    *         if any of the formulas is not found.
		    * @see    findFormulaTargets
		    */
		   public FormulaTargetDTO[] getFormulaTargets( FormulaTargetID[] targetIds )
		      {
			   return getFormulaTargets(targetIds, locator);
		      }

		   /**
		    * Finds the formula associated with the first matching ID
		    * and any of its associated IDs.
		    * 
		    * @param targetIds      one or more IDs of interest
		    * @return One or more matching formulas. An exception is thrown
		    *         if any of the formulas is not found.
		    * @see    findFormulaTargets
		    */
		   public FormulaTargetDTO[] getFormulaTargets( FormulaTargetID[] targetIds, Locator loc )
		   {
			   FormulaTargetDTO[] dtos = findFormulaTargets( targetIds, loc );
		       // The results line up by position with targetIds. The first null result names the
		       // ID at the same index in the exception. For example, a null at index 2 reports
		       // targetIds[2].
		       int x = ArrayUtil.indexOfNull( dtos );
		       if ( x >= 0 )
		           {
		           // Since any of these results could return a NULL argument, we need
		           // to throw an exception if that happens.
		           throw new NotFoundRuntimeException( targetIds[ x ].toString() );
		           }
		       return dtos;
		   }

		   /**
		    * Creates as many new formulas as the number of IDs you 
		    * specify.
		    * 
		    * @param dimId     the dimension of the specified formulas.
		    * @param targetIds      the IDs for the new formulas.
		    * @param opts      options that specify whether the operation 
		    *                  is actually performed or simulated.
		    * @return The newly created formulas.
		    * @see    createFormulaTargets
		    */
		    public FormulaTargetDTO[] createFormulaTargets( DimensionID dimId, FormulaTargetDTO[] targetIds, CreateOptions opts )
		      {
		    	return  createFormulaTargets( dimId, targetIds, opts, callBack, functionTable);
		      }
		    
		    /**
		     * Creates as many new formulas as the number of IDs you 
		     * specify.
		     * 
		     * @param dimId     the dimension of the specified formulas.
		     * @param targetIds      the IDs for the new formulas.
		     * @param opts      options that specify whether the operation 
		     *                  is actually performed or simulated.
		     * @param aCallBack The formula callback object for this virtual cube.
		     * @param productFunctionTable The functionTable to use.
		     * @return The newly created formulas.
		     * @see    createFormulaTargets
		     */
		     public FormulaTargetDTO[] createFormulaTargets( DimensionID dimId, FormulaTargetDTO[] targetIds, CreateOptions opts, final FormulaCallBackInterface aCallBack, final FunctionTableAbstract productFunctionTable )
		       {
		    	return  createFormulaTargets( dimId, targetIds, opts, aCallBack, productFunctionTable, clientMessageHandler);
		       }
		    
		    /**
		     * Creates as many new formulas as the number of IDs you 
		     * specify.
		     * 
		     * @param dimId     the dimension of the specified formulas.
		     * @param targetIds      the IDs for the new formulas.
		     * @param opts      options that specify whether the operation 
		     *                  is actually performed or simulated.
		     * @param aCallBack The formula callback object for this virtual cube.
		     * @param productFunctionTable The functionTable to use.
		     * @param clientMsgHandler The formula message handler to use.
		     * @return The newly created formulas.
		     * @see    createFormulaTargets
		     */
		     public FormulaTargetDTO[] createFormulaTargets( DimensionID dimId, FormulaTargetDTO[] targetIds, CreateOptions opts, final FormulaCallBackInterface aCallBack, final FunctionTableAbstract productFunctionTable, final FormulaMessageHandlerInterface clientMsgHandler )
		       {
		       // Both the array and each DTO in it must be non-null. dimId and opts are not
		       // checked here.
		       ObjectUtil.affirmNotNull( "targetIds", targetIds );
		       ArrayUtil.affirmNoNulls( "targetIds", targetIds );
		       return getMngr().createFormulaTargets( dimId, targetIds, opts, aCallBack, productFunctionTable, clientMsgHandler);
		       }

		    /**
		     * Updates a single formula.
		     * 
		     * @param target  The target formula to update. 
		     * @param options   Options  
		     * @return The updated formula, or null if none was returned.
		     * @see    updateFormulaTargets
		     */
		    public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO target, UpdateOptions options)
		    {
				// A single target is wrapped in a one-element array. The first element comes back,
				// or null when the result is null or empty.
				FormulaTargetDTO[] dtos = updateFormulaTargets( new FormulaTargetDTO[]{ target }, options );
				if ( dtos != null && dtos.length > 0 )
					{
						return dtos[ 0 ];
					}
				return null;

		    }

		   /**
		    * Updates the specified formulas.
		    * 
		    * @param targets    The target formulas to update. 
		    * @param options   Options  
		    * @return The updated formulas.
		    * @see    updateFormulaTarget
		    */
		    public FormulaTargetDTO[] updateFormulaTargets( FormulaTargetDTO[] targets, UpdateOptions options )
		      {
		      // Only the array reference is checked for null. Unlike create, null elements are not
		      // rejected here.
		      ObjectUtil.affirmNotNull( "targets", targets );
		      return getMngr().updateFormulaTargets( targets, options );
		      }
		    
		   /**
		    * Deletes the formula with the specified ID.
		    * 
		    * @param targetId    The formula ID of interest.
		    * @param options     Options to control processing.
		    * @see    deleteFormulaTargets
		    */
		    public void deleteFormulaTarget( FormulaTargetID targetId, DeleteOptions options )
		    	{
		    	// A single ID is wrapped in a one-element array. The null check on the array
		    	// cannot catch a null ID inside it.
		    	deleteFormulaTargets( new FormulaTargetID[]{ targetId }, options );
		    	}

		   /**
		    * Deletes all formulas with the specified IDs.
		    * 
		    * @param targetIds    The formula IDs of interest.
		    * @param options     Options to control processing.
		    * @see    deleteFormulaTarget
		    */
		    public void deleteFormulaTargets( FormulaTargetID[] targetIds, DeleteOptions options )
		      { 
		  	  ObjectUtil.affirmNotNull( "targetIds", targetIds );
		      getMngr().deleteFormulaTarget( targetIds, options );
		      }

		   /**
		    * Validates the formula expression on the LHS that is used to specify the formula scope.
		    * 
		    * @param scopeText    The scope text to check. 
		    * @return true if the scope text is valid.
		    **/
		    public boolean validateLHSScope( String scopeText)
		      {
		        return getMngr().validateLHSScope( scopeText);
		      } 		
		   
		   /**
		    * Converts scope text to the equivalent Map form.
		    * @see toFormulaScopeText
		    */
		    public Map<String, MemberScope[]> toFormulaScopeMap( String scope )
		      {
		      // The scope text is always parsed by the remote manager, even when it is MDX text.
		      ObjectUtil.affirmNotNull( "scope", scope );
		      return getMngr().toFormulaScopeMap( scope );
		      }   

		    	/**
			    * Converts scope text to its compiled byte code and its equivalent Map form.
			    * @see toFormulaScopeMap
			    */
			    public FormulaLHSScopeByteCodeAndMap toFormulaScopeByteCodeAndMap( String target, String scope )
			      {
			      // Only the scope text is checked. The target string is passed through as given.
			      ObjectUtil.affirmNotNull( "scope", scope );
			      return getMngr().toFormulaScopeByteCodeAndMap( target, scope );
			      } 

			   /** 
		      * Converts a scope Map to scope text.
		      * @see toFormulaScopeMap
		      */
		      public String toFormulaScopeText(Map formulaScopeMap)
		    {
		      // The map is converted to text by the remote manager, not by the local static
		      // converter.
		      ObjectUtil.affirmNotNull( "formulaScopeMap", formulaScopeMap );
		      return getMngr().toFormulaScopeText( formulaScopeMap );
		    }  
		    
		    
	       /**
	        * Gets all distinct members with formulas in the dimension of interest.
	        * 
	        * @param dimId   the dimension of interest.
	        * @return The members with formulas. The return value is never
	        *         null.
	        * @see    getFormulaTarget
	        * @see    getMembersWithFormulas
	        */
		    public List<MemberID> getMembersWithFormulas(DimensionID dimId)
		    {
		    	return getMembersWithFormulas(dimId, locator);
		    }
		    
	       /**
	        * Gets all distinct members with formulas in the dimension of interest.
	        * 
	        * @param dimId   the dimension of interest.
	        * @return The members with formulas. The return value is never
	        *         null.
	        * @see    getFormulaTarget
	        * @see    getMembersWithFormulas
	        */
		    public List<MemberID> getMembersWithFormulas(DimensionID dimId, Locator loc)
		    {
		    	// A one-element dimension array is used, so row 0 of the result holds that
		    	// dimension's targets.
		    	FormulaTargetDTO[][]   targetDTOs = getFormulaTargets( new DimensionID[]{dimId}, loc);
		    	ArrayList<MemberID>    memberListWithFormula = new ArrayList<MemberID>();
		    	HashSet<MemberID>      memberIdHashSet = new HashSet<MemberID>();
		    	
		    	for (int i = 0; i < targetDTOs[0].length; i++) {
		    		MemberID memberId = targetDTOs[0][i].getTargetMemberId();
		    		// The set removes duplicate members when several formulas share a target
		    		// member, while the list keeps the order in which each member is first seen.
		    		// For example, targets on members a, b, a give [a, b].
		    		if (!memberIdHashSet.contains(memberId)){
		    			memberListWithFormula.add(memberId);
		    			memberIdHashSet.add(memberId);
		    		}
		    	}
		    	return memberListWithFormula;
		    }

			/**
		     * Gets all distinct members in the dimension of interest that
		     * have formulas of the specified list of types.
		     * 
		     * @param dimId   the dimension of interest.
		     * @param includes     Keep only formulas of the type in the list
		     * @return The members with formulas. The return value is never
		     *         null.
		     * @see    getFormulaTargets
		     * @see    getMembersWithFormulas
		     */
			public List<MemberID> getMembersWithFormulas(DimensionID dimId, Collection<FormulaType> includes) {
				return getMembersWithFormulas(dimId, includes, locator);
			}
			

		   /**
		    * Gets all distinct members in the dimension of interest that
		    * have formulas of the specified list of types.
		    * 
		    * @param dimId   the dimension of interest.
		    * @param includes     Keep only formulas of the type in the list
		    * @return The members with formulas. The return value is never
		    *         null.
		    * @see    getFormulaTargets
		    * @see    getMembersWithFormulas
		    */
			public List<MemberID> getMembersWithFormulas(DimensionID dimId, Collection<FormulaType> includes, Locator loc) 
				{
			    	// Same as the unfiltered form, but only formulas whose type is in includes are
			    	// counted.
			    	FormulaTargetDTO[][]   targetDTOs = getFormulaTargets( new DimensionID[]{dimId}, includes, loc);
			    	ArrayList<MemberID>    memberListWithFormula = new ArrayList<MemberID>();
			    	HashSet<MemberID>      memberIdHashSet = new HashSet<MemberID>();
			    	
			    	for (int i = 0; i < targetDTOs[0].length; i++) {
			    		MemberID memberId = targetDTOs[0][i].getTargetMemberId();
			    		// Duplicates are removed by the set, and the list keeps the order of first
			    		// appearance.
			    		if (!memberIdHashSet.contains(memberId)){
			    			memberListWithFormula.add(memberId);
			    			memberIdHashSet.add(memberId);
			    		}
			    	}
			    	return memberListWithFormula;
			    }
			
		   /**
		    * Finds the formulas associated with a specified list of 
		    * dimensions and any of their associated IDs, where the 
		    * matching formulas are also part of the specified list 
		    * of types.
		    * 
		    * 
		    * @param dimIds   the dimensions of interest.
		    * @param includes     Keep only formulas of the type in the list
		    * @return The matching formulas. Each element of the return
		    *         value is an array that contains the matching formulas
		    *         for one of the dimensions.
		    * @see    getFormulaTargets
		    * @see    getFormulaTarget
		    */
		   public FormulaTargetDTO[][] getFormulaTargets( DimensionID[] dimIds, Collection<FormulaType> includes )
		      {
			   return getFormulaTargets( dimIds, includes, locator );
		      }
		   

		   /**
		    * Finds the formulas associated with a specified list of 
		    * dimensions and any of their associated IDs, where the 
		    * matching formulas are also part of the specified list 
		    * of types.
		    * 
		    * 
		    * @param dimIds   the dimensions of interest.
		    * @param includes     Keep only formulas of the type in the list
		    * @return The matching formulas. Each element of the return
		    *         value is an array that contains the matching formulas
		    *         for one of the dimensions.
		    * @see    getFormulaTargets
		    * @see    getFormulaTarget
		    */
			public FormulaTargetDTO[][] getFormulaTargets( DimensionID[] dimIds, Collection<FormulaType> includes, Locator loc )
			   {
		       // Both the array and every dimension ID in it must be non-null. includes is passed
		       // through unchecked.
		       ObjectUtil.affirmNotNull( "dimIds", dimIds );
		       ArrayUtil.affirmNoNulls( "dimIds", dimIds );
		       return getFinder().findFormulaTargetsByDimension( dimIds, includes, loc );
		       }
			
			
		   /**
		    * Finds the formulas associated with the first matching ID
		    * and any of its associated IDs, where the 
		    * matching formulas are also part of the specified list 
		    * of types.
		    * 
		    * 
		    * @param dimId   the first dimension of interest.
		    * @param memberId   the first member of interest.
		    * @param includes     Keep only formulas of the type in the list
		    * @return one or more matching formulas. The array element is 
		    *         never null.  An exception is thrown if no matching 
		    *         formulas are found.
		    * @see    getFormulaTargets
		    * @see    getFormulaTarget
		    */
		   public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID memberId, Collection<FormulaType> includes )
		      {
			  return getFormulaTargets( dimId, memberId, includes, locator );
		      }
		   

		   /**
		    * Finds the formulas associated with the first matching ID
		    * and any of its associated IDs, where the 
		    * matching formulas are also part of the specified list 
		    * of types.
		    * 
		    * @param dimId   the first dimension of interest.
		    * @param mbrId   the first member of interest.
		    * @param includes     Keep only formulas of the type in the list
		    * @return one or more matching formulas. The array element is 
		    *         never null.  An exception is thrown if no matching 
		    *         formulas are found.
		    */
			public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID mbrId, Collection<FormulaType> includes, Locator loc )
			   {
				// A single member is wrapped in an array so that the type-filtered finder call,
				// which takes only arrays, can be used.
				FormulaTargetDTO[] tgts = findFormulaTargets( dimId, new MemberID[]{mbrId}, includes, loc );
				
				// An empty result after type filtering also throws, even when the member has
				// formulas of other types.
				if ( tgts == null || tgts.length == 0 )
					{
					throw new NotFoundRuntimeException( "Formula for dimId " + dimId + " memberId " + mbrId + " locator " + loc );
					}		
				return tgts;
			   }
		   

		   /**
		    * Finds the formulas associated with the first matching ID
		    * and any of its associated IDs, where the 
		    * matching formulas are also part of the specified list 
		    * of types.
		    * 
		    * @param dimId   the first dimension of interest.
		    * @param mbrIds   the list of member IDs of interest.
		    * @param includes     Keep only formulas of the type in the list
		    * @return one or more matching formulas. The array element is 
		    *         never null.  An exception is thrown if no matching 
		    *         formulas are found.
		    * @see    getFormulaTargets
		    * @see    getFormulaTarget
		    */
		   public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID[] mbrIds, Collection<FormulaType> includes )
		      {
			  return getFormulaTargets( dimId, mbrIds, includes, locator );
		      }
		   

		   /**
		    * Finds the formulas associated with the first matching ID
		    * and any of its associated IDs, where the 
		    * matching formulas are also part of the specified list 
		    * of types.
		    * 
		    * @param dimId   the first dimension of interest.
		    * @param mbrIds   the list of member IDs of interest.
		    * @param includes     Keep only formulas of the type in the list
		    * @return one or more matching formulas. The array element is 
		    *         never null.  An exception is thrown if no matching 
		    *         formulas are found.
		    */
			public FormulaTargetDTO[] getFormulaTargets( DimensionID dimId, MemberID[] mbrIds, Collection<FormulaType> includes, Locator loc )
			   {
				FormulaTargetDTO[] tgts = findFormulaTargets( dimId, mbrIds, includes, loc );
				
				if ( tgts == null || tgts.length == 0 )
					{
					throw new NotFoundRuntimeException( "Formula for dimId " + dimId + " memberIds: " + ArrayUtil.toString(mbrIds, ",") + " locator " + loc );
					}		
				return tgts;
			   }			

			   /**
			    * Finds the formulas associated with the first matching ID
			    * and any of its associated IDs, where the 
			    * matching formulas are also part of the specified list 
			    * of types.
			    * 
			    * @param dimId   the first dimension of interest.
			    * @param memberId   the member IDs of interest.
			    * @param includes     Keep only formulas of the type in the list
			    * @return The matching formulas.
			    */
				public FormulaTargetDTO[] findFormulaTargets( DimensionID dimId, MemberID[] memberId, Collection<FormulaType> includes, Locator loc )
				   { 	
					ObjectUtil.affirmNotNull( "dimId", dimId );
					ObjectUtil.affirmNotNull( "memberIds", memberId );
			       return getFinder().findFormulaTargets( dimId, memberId, includes, loc );
				   }


				/**
				* Finds the textual form of the formulas associated with the
				* specified formula IDs.
				* 
				* @return The formula expressions.
				*/
				public String[] findFormulaExpressions(String[] formulaIds)
				{
                    // The IDs are passed straight to the finder without a null check.
                    return getFinder().findFormulaExpressions(formulaIds);
				}

				   /**
				    * Returns the locator for this delegate.
				    */
				   public Locator  getLocator()
				      {
				      return locator;
				      }


    /****************************************************************************************************************************
     *                                                           Support
     ****************************************************************************************************************************/


   /** Gets the remote {@code FormulaManager} interface. */
   private FormulaManagerInterfaceRemote    getMngr()
      {
  	  // The remote bean is looked up on first use and the result is kept. Passing the current
  	  // field lets getBean reuse an existing reference on later calls.
  	  mngr = (FormulaManagerInterfaceRemote) getBean (mngr, "odcs.formulaManagerHttpService");
      return( mngr );
      }


   /** Gets the remote {@code FormulaFinder} interface. */
   private FormulaFinderInterfaceRemote     getFinder()
    {
   	// The finder is looked up lazily, like the manager, and stored in fndr for later calls.
   	fndr = (FormulaFinderInterfaceRemote) getBean (fndr, "odcs.formulaFinderHttpService");
    return( fndr );
    }
   
  
}
