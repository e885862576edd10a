/*
 * Runs the compiled formulas of an FMS query and writes each computed cell into result cubes.
 * Dimensions are processed in formula precedence order; within a dimension, FormulaBehaviorHelper
 * supplies groups of ODCSFormulaCompound crossings in execution order. Each crossing is evaluated
 * after the formula fact has been given its member tuple and, where needed, its environment.
 * Non-zero results, and failures marked with a NaN value, go to the FMS query's cube. Nested or
 * collision-affected results also go to the base query's cube unless a later-precedence dimension
 * has a formula on the same member, which the two private helpers work out.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.formula.FormulaEvaluationType;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaCompound;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaFact;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaRunTime;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;

public class  
  FormulaExecution
{
	/**
	 * Logger named after this class, whose Class is loaded once and cached in
	 * formulaExecutionClass.
	 */
	protected final static ODCSLogger logger = new ODCSLogger((
		FormulaExecution.formulaExecutionClass==null
		? (formulaExecutionClass = loadClass("com.ralnoro.solutions.odcs.query.base.FormulaExecution" ))
		: FormulaExecution.formulaExecutionClass).getName());
	
	/**
	 * Project name passed to the formula runtime when looking up an addressing type.
	 */
	protected final static String ODCSProjectName = "ODCS";

	/**
	 * All work happens in the constructor. query supplies the formulas and receives every stored
	 * result; baseQuery may be null, in which case only query's cube is written.
	 */
	public FormulaExecution( FMSQuery query, boolean bCubeView, BaseQuery baseQuery, Axis[] axes )
		    throws NotFoundException, ODCSException, SQLException
	{    
        double retValue = 0f;
        boolean isDebugEnabled = logger.isInfoEnabled() ;
        HashSet crossingsHashSet = new HashSet();
        // One bit set per result cube, each sized by its query's solution and handed only to that
        // cube's addResultCubeValue.
        BitSet bitSet = null;
        if (baseQuery != null)
            bitSet = new BitSet(baseQuery.getSolution().size());
        BitSet bitSet1 = new BitSet( query.getSolution().size());
        boolean isFormulaOverLimit = query.getIsFormulaOverLimit();
        long total = 0;
        boolean formulaCellLimitLogError = true;
        ODCSFormulaRunTime formulaRuntime = query.getODCSFormulaRunTime();
        VCubeInfo vcubeInfo = query.getVCube().getVCubeInfo();
        ODCSFormulaFact formulaFact = query.getODCSFormulaFact();
        // Holds the int member values of the current crossing; it is overwritten for each crossing
        // before being passed to ManufacturedFact.
        int[] currentMemberValues = new int[formulaFact.getFactDimSize()];
        DimensionID[] dimOrderIDs = query.getVCube().getFormulaPrecedenceOrderDimensionIDs();
        DimensionID[] fmsFactDimIDs = (DimensionID[])formulaFact.getDimIDArray();

	    int timeDim = vcubeInfo.getFactIndexForRole(11);
	    int accountDim = vcubeInfo.getFactIndexForRole(1);

		if (!(query instanceof FMSQuery))
		{
			throw new ODCSException("Formulas not supported on base query");
		}
		
		FMSQuery fmsQuery = query;
        fmsQuery.getFmsVCube().getMemberToFMSAccountMap();
        // Each reorder[ii] is used as a query index, so the outer loop visits dimensions in
        // precedence order; reorder needs at least axes.length entries.
        int[] reorder = FormulaBehaviorHelper.getDimensionPrecedenceOrderForFormula(dimOrderIDs, fmsFactDimIDs);

        //whether formulas collide between dimensions
        boolean isFMSFormulaOverridenFlagSet = formulaFact.getHasFormulaCollision();
        
        for (int ii = 0; ii < axes.length; ii++)
        {
            int queryIndex = reorder[ii];
            ArrayList formulaCrossingCollisionArray = null;
            // The list of later dimensions' formula maps is built only when formulas collide
            // between dimensions; otherwise it stays null and no crossing is kept out of the base
            // cube.
            if ( isFMSFormulaOverridenFlagSet )
                formulaCrossingCollisionArray = buildFormulaCollisionArrayListBasedOnDimOrder(formulaFact, ii, reorder);

            // Each element is one group of crossings, or null and skipped; timing, the last
            // formula target and the cached environment types are per group.
            ArrayList edgeFormulaArray = FormulaBehaviorHelper.getFormulaExecutionOrderInsideDimension( query.vcube, formulaFact, queryIndex );
            int edgeFormulaArraySize = edgeFormulaArray.size();
            
            for (int j=0; j < edgeFormulaArraySize; j++)
            {
                ArrayList fillShadow = (ArrayList)edgeFormulaArray.get(j);
                if (fillShadow == null)  
                continue;
                int fillShadowSize = fillShadow.size();
                
                Long startExecuteFormulaTime = null;
                String formulaTarget = null;
                String lastFormulaType = null; //to indicate when job is done 
                FormulaType formulaAddressingType = null;
                MemberID formulaTargetID = null;
                // Per-group reset of the formula fact before its crossings run.
                formulaFact.initializePreLoop();
                HashMap environmentDimensionTypes = null;
                
                for (int z=0; z < fillShadowSize; z++)
                {
                    ODCSFormulaCompound odcsFormulaCompound = (ODCSFormulaCompound)fillShadow.get(z);
                    String formulaType = odcsFormulaCompound.getFormulaType();
                    lastFormulaType = formulaType;
                    FormulaEvaluationType formulaEvaluationType = FormulaEvaluationType.getFormulaType(formulaType);
                    String acctType = odcsFormulaCompound.getAccountType();             
                    // Cube view skips NonFrequency accounts; any other view runs only NonFrequency
                    // accounts, compared case-insensitively.
                    if (bCubeView ? acctType.equalsIgnoreCase( "NonFrequency" ) : !acctType.equalsIgnoreCase( "NonFrequency" ))
                        continue;
                    int queryIndexFormula = odcsFormulaCompound.getFormulaFactIndex();
                    int queryRank = odcsFormulaCompound.getQueryIndex();
                    // log execution start time at the first run
                    if ( z == 0  && isDebugEnabled )
	                    startExecuteFormulaTime =  new Long(System.currentTimeMillis());

	                MemberID[] memberTupleRaw = odcsFormulaCompound.getMemberIDTuple();
	                for (int k = 0; k < memberTupleRaw.length; k++)
	                    currentMemberValues[k] = memberTupleRaw[k].intValue();

	                int timeDimPos = formulaFact.getTimeFactIndex();
	                int accountDimPos = formulaFact.getAccountFactIndex();
	                MemberID timeMemberID = memberTupleRaw[timeDimPos];
	                MemberID acctMemberID = memberTupleRaw[accountDimPos];
	                // The formula member sits at the compound's formula fact index within the
	                // tuple, and it decides whether the crossing counts as a nested formula
	                // member.
	                formulaTargetID = memberTupleRaw[queryIndexFormula];
	                boolean formulaDefiniedInTime = false;
                    formulaDefiniedInTime = formulaFact.isNestedFormulaMember(queryIndexFormula, formulaTargetID) ;
					

                    ExchangeRateTypeID fxType = null;
                    String time = null;
                    
                    int fxPosition = -1;
                    // A qualified time member supplies the time qualifier, and a qualified account
                    // member brings in the query's exchange rate type for that account.
                    if (timeMemberID instanceof QualifiedMemberID)
                        time = ((QualifiedMemberID)timeMemberID).getQualifier();
                    if (acctMemberID instanceof QualifiedMemberID)
                    {
                        fxType = fmsQuery.getExchangeRateType(acctMemberID.intValue());
                    }

                    boolean isBalance = acctType.equalsIgnoreCase( "Balance" );
                    // Without a qualifier, Balance accounts default to "PTD" and all others to
                    // "PA".
                    if (time==null)
                        time = isBalance ? "PTD" : "PA";
    
	                String currentFormulaTarget = (String)odcsFormulaCompound.getCompileTarget();
	                formulaTarget = currentFormulaTarget;
	                formulaFact.setFactMemberIDTuple(memberTupleRaw); 
                
	                total++;                
	                String time1 = null;
	                boolean isError = false;
	                
	                // Any failure of the lookup surfaces as an ODCSException with a fixed message,
	                // without the cause attached.
	                try {
	                    formulaAddressingType = formulaRuntime.getFormulaAddressingType(currentFormulaTarget, ODCSProjectName); 
	                } catch (Exception ex) {
	                	throw new ODCSException("Could not find the formula addressing");
	                }
	                boolean isAbsolute = (formulaAddressingType == FormulaType.ABSOLUTE); 
	                boolean isLeaf = false;
	            	// DISTRIBUTIVE addressing is what marks the crossing as a leaf formula below.
	            	isLeaf = (formulaAddressingType == FormulaType.DISTRIBUTIVE); 	                
                
	                if ( isFormulaOverLimit && total > ODCSConfig.ODCS_FORMULA_TOTAL_CELL_LIMIT )
                        isError = false;
                    else
                        isError = false;
	                // Environment dimension types are read once, from the first non-distributive
	                // crossing processed in the group, and reused for the rest of the group. Until
	                // then they stay null and no reset happens.
	                if (environmentDimensionTypes == null)
	                {
	                    if (!isLeaf)
	                    {
		                    FormulaInfo formulaInfo = formulaFact.getFormulaInfo(currentFormulaTarget);
			                environmentDimensionTypes = formulaInfo.getDimensionTypesHashMapWithRelativeMembers();
		                }
	                }
	                // Once the types are known, the reset runs for each later crossing of the
	                // group as well as the one that read them.
	                if ( environmentDimensionTypes != null )
	                    formulaFact.resetEnvironment(environmentDimensionTypes);

	                double formulaComputationValue = 0f;
                    if ( isError )
                    {
                    	formulaComputationValue = MDVector.FORMULA_CELL_LIMIT_ERROR_NAN;
                        if (formulaCellLimitLogError)
                        {
                            logger.error("Formula calculations is over the time limit!");
                            formulaCellLimitLogError = false;
                        }
                    }
                    else
                    {
                        try
                        {
                        	// Evaluates the formula named currentFormulaTarget at this crossing's
                        	// tuple.
                        	formulaComputationValue = FormulaBehaviorHelper.executeFormula(query, memberTupleRaw, currentFormulaTarget );

                            if ( logger.isDebugEnabled() )
                            {
	                            String memberTupleString = FormulaBehaviorHelper.memberIDTupleToString(memberTupleRaw);
				                logger.debug("Formula (" + time + ") execution result=" + formulaComputationValue +  " at the crossing " + memberTupleString + " with the formula member " + currentFormulaTarget);
                            }
                            // zero results are not stored
                            if(formulaComputationValue == 0f)
                                continue;
                        }
                        catch (Exception computationException)
                        {
    	                     // A failed evaluation is stored, not skipped: the cell receives
    	                     // FORMULA_ERROR_NAN, and the log names the crossing and formula but
    	                     // not the exception.
    	                     formulaComputationValue = MDVector.FORMULA_ERROR_NAN;
							 String memberTupleString = FormulaBehaviorHelper.memberIDTupleToString(memberTupleRaw);
                             logger.error("Formula execution failed at the crossing " + memberTupleString + " with the formula member " + currentFormulaTarget );
                        }
                    }

	                // One ManufacturedFact per crossing, combining the int values, the result and
	                // the original MemberID tuple, wrapped in a one-element array.
	                ManufacturedFact manufacturedFact = new ManufacturedFact(currentMemberValues, formulaComputationValue, memberTupleRaw);
			        
                    ManufacturedFact[] currentManufacturedFactArray = new ManufacturedFact[1];
                    currentManufacturedFactArray[0] = manufacturedFact;
                    
	                boolean isAllocationOperation = false;	            
                    // Distributive formulas whose compound type is "Leaf" are stored as
                    // LEAF_DISTRIBUTIVE instead of the type derived from the compound.
                    if (isLeaf && formulaType.equalsIgnoreCase("Leaf"))
                            formulaEvaluationType = FormulaEvaluationType.LEAF_DISTRIBUTIVE;
				

	                //check if fill cube facts are affected by formula and if yes - add to post evaluation structures
	                if (!isError &&  (formulaFact.getNestedFormulaCells().contains(memberTupleRaw) || isFMSFormulaOverridenFlagSet || formulaDefiniedInTime) ) {
					    // isIt becomes true when a later-precedence dimension has a formula on
					    // this tuple's member at that dimension's fact index; such results stay
					    // out of the base cube. Example: with reorder {2,0,1} while ii is 0, only
					    // query dimensions 0 and 1 are checked.
					    boolean isIt = false;
						if ( isFMSFormulaOverridenFlagSet && formulaCrossingCollisionArray != null )
							isIt = isItFormulaMember(memberTupleRaw, formulaCrossingCollisionArray);

					    if ( baseQuery != null && !isIt )
					    {
						    FMSQuery fmsQueryT = (FMSQuery) baseQuery;
						
						    fmsQueryT.addResultCubeValue(currentManufacturedFactArray[0], fxType, time, acctType, fmsQueryT, formulaEvaluationType, formulaFact.getDimID(queryIndex), bitSet, currentFormulaTarget, fmsQuery.getFormulaInfoMap());
						
		                if(logger.isDebugEnabled()) {
				                    String memberTupleString = FormulaBehaviorHelper.memberIDTupleToString(memberTupleRaw);
				                    logger.debug("Nested Formula (" + time + ") execution result=" + formulaComputationValue +  " at the crossing " + memberTupleString + " has been added to the formulaOperandResultCube"  );
				                }
	                			}
	                }
					
                    // Every crossing reaching this point is written to the FMS query's own cube,
                    // whatever the nested and collision checks decided.
                    fmsQuery.addResultCubeValue(currentManufacturedFactArray[0], fxType, time, acctType, fmsQuery, formulaEvaluationType, formulaFact.getDimID(queryIndex), bitSet1, currentFormulaTarget, fmsQuery.getFormulaInfoMap());                    
                } 		//end of for z
				
                // log the execution information
                if ( isDebugEnabled && fillShadowSize > 0 && startExecuteFormulaTime != null )
                {
                    Long newTime = new Long(System.currentTimeMillis());
                    Long longTime = newTime.longValue() - startExecuteFormulaTime.longValue();
                    // Elapsed milliseconds divided by 1000 give seconds; the logged crossing count
                    // is the group size, which includes crossings skipped by the account filter or
                    // a zero result.
                    double execRunTime = longTime.doubleValue()/1000;
		            logger.info("Execute formula:" + formulaTarget + "(" + formulaTargetID.intValue() + ", " + lastFormulaType + ", " + formulaAddressingType.toString() + ")" + " with total crossings " + fillShadowSize + " in " + execRunTime + " seconds");
                }
    	    }
	    }
    }

    /**
     * Build the array of formulaMember structures for the dimensions that follow the one under process in precedence order.
     * structure contains fact index and corresponding formula hashmap
     * @param formulaFact formula fact holding the per-dimension formula maps
     * @param currentIndex position of the dimension under process in the precedence order
     * @param orders dimension precedence order
     * @return alternating fact index and formula hashmap entries, or null if there are none
     */
    private ArrayList buildFormulaCollisionArrayListBasedOnDimOrder( ODCSFormulaFact formulaFact, int currentIndex, int[] orders )
    {
        HashMap[] formulaHashMap = formulaFact.getFormulaHashMap();
        int dimSize = orders.length;
        ArrayList listArray = null;

        // Only positions after currentIndex are collected. Example: orders {2,0,1} with
        // currentIndex 1 yields at most one pair, for query dimension 1.
        for ( int i = currentIndex + 1; i < dimSize; i++ )
        {
            int dimPrecedenceOrderID = orders[i];
            HashMap formulaHashMapForDimension = (HashMap)formulaHashMap[dimPrecedenceOrderID];
            // A dimension whose formula map is empty adds nothing; if all are empty the method
            // returns null.
            if ( formulaHashMapForDimension.size() == 0 )
	            continue;

            if ( listArray == null )
            	listArray = new ArrayList(); 

            // The map array is indexed by query index, but the stored index is converted to a fact
            // index because isItFormulaMember reads the tuple by fact index.
            int factDimIndex = formulaFact.getFactIndexFromQueryIndex( dimPrecedenceOrderID );
            listArray.add(new Integer(factDimIndex) );
            listArray.add(formulaHashMapForDimension );
    	}
        return listArray;
    }
	
	/**
	 * Reads listArray as pairs of fact index and formula map, and returns true at the first map
	 * whose keys include the string form of the tuple's member at that index; an empty list gives
	 * false.
	 */
	private boolean isItFormulaMember( MemberID[] currentMemberID, ArrayList listArray )
	{
	    int listArraySize = listArray.size();
	    for ( int i = 0; i < listArraySize; i += 2 )
	    {
	        int factDimIndex = ((Integer)listArray.get(i)).intValue();
		    MemberID mbrId =  currentMemberID[factDimIndex];
		    HashMap formulaHashMap = (HashMap)listArray.get(i+1);
		    if ( formulaHashMap.containsKey(FormulaBehaviorHelper.oneMemberIDTupleToString(mbrId, "")))
		            return true;
	    }
	    return false;
	}

	/**
	 * Resolves a class by name and rethrows a missing class as NoClassDefFoundError, an unchecked
	 * error, so the logger's static initializer needs no checked-exception handling.
	 */
	static Class loadClass( String s )
	{
		try
		{
			return Class.forName(s);
		}
		catch( ClassNotFoundException x )
		{
			throw new NoClassDefFoundError( x.getMessage());
		}
	}

	
	/**
	 * Has no initializer, so the Class cached while the logger is being initialized keeps its
	 * value.
	 */
	static Class formulaExecutionClass;
}
