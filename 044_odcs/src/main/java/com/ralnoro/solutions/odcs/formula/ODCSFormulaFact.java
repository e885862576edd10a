package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.FormulaDependencyTree;
import com.ralnoro.solutions.odcs.query.base.FormulaInfo;
import com.ralnoro.solutions.odcs.util.CellSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * The main purpose of this class is to pass around details of various
 * formulas that we found in the MDX query. We also use this class to
 * pass around the data we need for formula processing
 */

public class ODCSFormulaFact {
	ArrayList[] formulaFactList = null; // this is a array of array lists
	
	HashMap formulaTargetHashMap = null;
	HashMap formulaMemberIDTupleHashMap = null;
	HashMap[] formulaExecutionOrderHashMap = null; // this is a array of hash maps
	
	DimensionID[] dimIDArray = null;

	HashMap formulaOperandGraphHashMap = null;

	int accountFactIndex = -1; // index of account dimension in the facts
	int accountQueryIndex = -1; // index of account dimension in the query (saved from cellset)

	int timeQueryIndex = -1; // index of time dimension in the query
	int timeFactIndex = -1; // index of time dimension in the facts

	List balanceFormulaPTDFacts = null; // holds all the facts from PTD dim
	// where balance formulas need to be
	// computed
	List balanceFormulaPAFacts = null; // holds all the facts from PA dim
	// where balance formula need to be
	// computed

	FastIntMap[] formulasByFactDimension = null;

	CellSet nestedFormulaCells = null;

	int formulaOperandCount = 0;
	int totalPostProcessFormulas = 0;

        /**
         * Field formulaFactTuple
         */
	int[] formulaFactTuple = null;
        /**
         * Field formulaFactMemberIDTuple
         */
	MemberID[] formulaFactMemberIDTuple = null;
        /**
         * Field previousFormulaFactMemberIDTuple
         */
	boolean[] previousFormulaFactMemberIDTuple = null;
	/**
	 * Field factDimSize
	 */
	int factDimSize = 0;

	HashMap formulaDescendantHashMap = null;
	HashMap formulaTargetFormualIdHashMap = null;
	HashMap formulaTargetAbsoluteOperandsHashMap = null;
	HashMap formulaAbsoluteOperandsValidationHashMap = null;
	HashMap formulaCircularHashMap = null;

	int anotherFormulaCrossings = 0;
	/**
	 * Field memberIDHashMap
	 */
	HashMap memberIDHashMap = null;
	/**
	 * Field accountExchangeRateTypeHashMap
	 */
	HashMap accountExchangeRateTypeHashMap = null;
	//Debug & Info flags
	boolean isDebugEnabled = false;
	boolean isInfoEnabled = false;

	int currencyQueryIndex = -1; // index of currency dimension in the query
	int currencyFactIndex = -1; // index of currency dimension in the facts
	/**
	 * Field factIndexToQueryIndexArray
	 */
	int[] factIndexToQueryIndexArray;
        /**
         * Field queryIndexToFactIndexArray
         */
        int[] queryIndexToFactIndexArray;
        /**
         * Field optimalDimensionOrderArray
         */
        int[] optimalDimensionOrderArray;

        /**
         * Field totalGenCrossings
         */
        int totalGenCrossings = 0;
        
    	/**
    	 * Field hasFormulaCollision
    	 */
    	boolean hasFormulaCollision = false;
    	/**
    	 * Field totalDimensionsHaveFormulas
    	 */
    	int totalDimensionsHaveFormulas = 0;
    	/**
    	 * Field booleanDimensionsHaveFormulas
    	 */
    	boolean[] booleanDimensionsHaveFormulas = null;
    	/**
    	 * Field formulaHashMap
    	 */
    	HashMap[] formulaHashMap;
    	/**
    	 * Field nestedFormulaMemberHashSet
    	 */
    	HashSet[] nestedFormulaMemberHashSet = null;

    	FormulaDependencyTree formulaDependencyTree = null;


	/**
	 * 
	 * this constructor will be used when building a formula
	 */
	public ODCSFormulaFact(ArrayList[] formulaFactList,
			HashMap formulaTargetHashMap, HashMap formulaMemberIDTupleHashMap,
			HashMap[] formulaExecutionOrderHashMap, DimensionID[] dimIDArray,
			HashMap formulaOperandGraphHashMap, int accountFactIndex,
			int accountQueryIndex, int timeFactIndex, int timeQueryIndex,
			CellSet nestedFormulaCells, HashMap formulaDescendantHashMap,
			HashMap formulaTargetFormualIdHashMap,
			HashMap formulaTargetAbsoluteOperandsHashMap,
			HashMap formulaAbsoluteOperandsValidationHashMap,
			HashMap formulaCircularHashMap, HashMap memberIDHashMap,
			HashMap accountExchangeRateTypeHashMap, boolean isDebugEnabled,boolean isInfoEnabled,
			int currencyFactIndex, int currencyQueryIndex,
			int[] factIndexToQueryIndexArray, int[] queryIndexToFactIndexArray,int[] optimalDimensionOrderArray,
			int totalDimensionsHaveFormulas, 
			boolean[] booleanDimensionsHaveFormulas,
    		HashMap[] formulaHashMap,HashSet[] nestedFormulaMemberHashSet,
			int userDefinedTrieLength) {

		this.formulaFactList = formulaFactList;

		this.formulaTargetHashMap = formulaTargetHashMap;
		this.formulaMemberIDTupleHashMap = formulaMemberIDTupleHashMap;
		this.formulaExecutionOrderHashMap = formulaExecutionOrderHashMap;

		this.dimIDArray = dimIDArray;

		this.formulaOperandGraphHashMap = formulaOperandGraphHashMap;

		this.accountFactIndex = accountFactIndex;
		this.accountQueryIndex = accountQueryIndex;

		this.timeFactIndex = timeFactIndex;
		this.timeQueryIndex = timeQueryIndex;

		this.nestedFormulaCells = nestedFormulaCells;

		this.formulaDescendantHashMap = formulaDescendantHashMap;
		this.formulaTargetFormualIdHashMap = formulaTargetFormualIdHashMap;
		this.formulaTargetAbsoluteOperandsHashMap = formulaTargetAbsoluteOperandsHashMap;
		this.formulaAbsoluteOperandsValidationHashMap = formulaAbsoluteOperandsValidationHashMap;
		this.formulaCircularHashMap = formulaCircularHashMap;
		this.memberIDHashMap = memberIDHashMap;
		this.accountExchangeRateTypeHashMap = accountExchangeRateTypeHashMap;
		this.isDebugEnabled = isDebugEnabled;
		this.isInfoEnabled = isInfoEnabled;
		this.currencyFactIndex = currencyFactIndex;
		this.currencyQueryIndex = currencyQueryIndex;
		this.factIndexToQueryIndexArray  = factIndexToQueryIndexArray;//retrieve the query index from the fact index of a particlar dimension
		this.queryIndexToFactIndexArray=queryIndexToFactIndexArray;// retrieve fact index from the query index of a particlar dimension
		this.optimalDimensionOrderArray = optimalDimensionOrderArray;
                
                // Collision means formulas exist on more than one dimension. One dimension with
                // formulas, or none, gives false.
                hasFormulaCollision = (totalDimensionsHaveFormulas>1) ? true : false;
                this.totalDimensionsHaveFormulas = totalDimensionsHaveFormulas;
                this.booleanDimensionsHaveFormulas = booleanDimensionsHaveFormulas;
                this.formulaHashMap = formulaHashMap;
                this.nestedFormulaMemberHashSet = nestedFormulaMemberHashSet;

                // The formula info cache starts empty for each instance. Entries are keyed by the
                // caller's string, and a later add with the same key replaces the earlier entry.
                hashMapForFormulaInfo= new HashMap();
                
		this.formulaFactMemberIDTuple = null;
		this.previousFormulaFactMemberIDTuple = null;
		this.userDefinedTrieLength = userDefinedTrieLength;
		this.associativePruningCount= 0;
                // This must run last, so that the dimension-type caches and the repeating-operand
                // cache exist before any set or get method uses them.
                initializeDimensionTypes();
	}


	public ArrayList getFormulaFactList(int index) {
		return formulaFactList[index];
	}

	public HashMap getFormulaTargetHashMap() {
		return formulaTargetHashMap;
	}

	public HashMap getFormulaMemberIDTupleHashMap() {
		return formulaMemberIDTupleHashMap;
	}

	public HashMap getFormulaExecutionOrderHashMap(int index) {
		return formulaExecutionOrderHashMap[index];
	}

	public DimensionID getDimID(int i) {
		return dimIDArray[i];
	}

	public Object getDimIDArray() {
		return dimIDArray;
	}

	public HashMap getFormulaOperandGraphHashMap() {
		return formulaOperandGraphHashMap;
	}

	public int getAccountFactIndex() {
		return accountFactIndex;
	}

	public int getAccountQueryIndex() {
		return accountQueryIndex;
	}

	public Object getAccountDimensionID() {
		return getDimID(this.accountQueryIndex);
	}

	public int getTimeQueryIndex() {
		return this.timeQueryIndex;
	}

	public int getTimeFactIndex() {
		return this.timeFactIndex;
	}

	public Object getTimeDimensionID() {
		return getDimID(this.timeQueryIndex);
	}

	public List getBalanceFormulaPTDFacts() {
		return balanceFormulaPTDFacts;
	}

	public void setBalanceFormulaPTDFacts(List balanceFormulaPTDFacts) {
		this.balanceFormulaPTDFacts = balanceFormulaPTDFacts;
	}

	public List getBalanceFormulaPAFacts() {
		return balanceFormulaPAFacts;
	}

	public void setBalanceFormulaPAFacts(List balanceFormulaPAFacts) {
		this.balanceFormulaPAFacts = balanceFormulaPAFacts;
	}

	public FastIntMap[] getFormulasByFactDimension() {
		return formulasByFactDimension;
	}

	public void setFormulasByFactDimension(FastIntMap[] formulasByFactDimension) {
		this.formulasByFactDimension = formulasByFactDimension;
	}

	public CellSet getNestedFormulaCells() {
		return this.nestedFormulaCells;
	}

	public void addAnotherFormulaOperandCount() {
		this.formulaOperandCount++;
	}

	public int getFormulaOperandCount() {
		return this.formulaOperandCount;
	}

	public void addAnotherTotalPostProcessFormulas() {
		this.totalPostProcessFormulas++;
	}

	public int getTotalPostProcessFormulas() {
		return this.totalPostProcessFormulas;
	}

	/**
	 * Method setFactMemberIDTuple
	 *
	 *
	 * @param memberIDTuple
	 */
	public void setFactMemberIDTuple(MemberID[] memberIDTuple) {
		/*Keep track of members that changed between calls.
		 */
		int factDimSize = memberIDTuple.length;
		// The first call has no earlier tuple to compare against, so
		// previousFormulaFactMemberIDTuple stays null. Callers must treat null as "every member
		// changed".
		if (this.formulaFactMemberIDTuple != null) {
			if (this.previousFormulaFactMemberIDTuple == null) {
				// The flag array is sized from the first tuple that gets compared. Later tuples
				// are assumed to be the same length, and a longer one would overrun it.
				this.previousFormulaFactMemberIDTuple = new boolean[factDimSize];
			}
			//see what members are the same
			for (int i = 0; i < factDimSize; i++) {
				//now to see if they are exactly equal
				if (memberIDTuple[i].intValue() == this.formulaFactMemberIDTuple[i].intValue()
						&& memberIDTuple[i].getIsVirtualChild() == this.formulaFactMemberIDTuple[i]
						.getIsVirtualChild()) {
					// A member counts as unchanged only when both its int value and its
					// virtual-child flag match the previous tuple. The same id with a different
					// virtual-child flag counts as changed.
					this.previousFormulaFactMemberIDTuple[i] = true;
				} else {
					this.previousFormulaFactMemberIDTuple[i] = false;
				}
			}
		}
		//now add the new member
		this.formulaFactMemberIDTuple = memberIDTuple;
		// A new int array is made on every call, so an array returned earlier by getFactTuple
		// still holds the old values.
		this.formulaFactTuple = new int[factDimSize];
		//extract int values from memberIDTuple array and set to formulaFactTuple.
		for (int i = 0; i < factDimSize; i++) {
			formulaFactTuple[i] = this.formulaFactMemberIDTuple[i].intValue();
		}
	}

	/**
	 * Method getFactTuple
	 *
	 *
	 * @return int[]
	 */
	public int[] getFactTuple() {
		//returns the fact tuple, as an array of ints
		return this.formulaFactTuple;
	}

	/**
	 * Method getFactMemberIDTuple
	 *
	 *
	 * @return MemberID[]
	 */
	public MemberID[] getFactMemberIDTuple() {
		//returns the fact tuple, as an array of MemberIDs
		return this.formulaFactMemberIDTuple;
	}

	/**
	 * Method getPreviousFactMemberIDTuple
	 *
	 *
	 * @return boolean[]
	 */
	public boolean[] getPreviousFactMemberIDTuple() {
		return this.previousFormulaFactMemberIDTuple;
	}

	/**
	 * Method getFactDimSize
	 *
	 *
	 * @return int
	 */
	public int getFactDimSize() {
		// This uses the length of dimIDArray, not the length of the last tuple passed to
		// setFactMemberIDTuple.
		return this.dimIDArray.length;
	}

	public HashMap getFormulaDescendantHashMap() {
		return this.formulaDescendantHashMap;
	}

	public HashMap getFormulaTargetFormualIdHashMap() {
		return this.formulaTargetFormualIdHashMap;
	}

	/**
	 * Method getFormulaTargetAbsoluteOperandsHashMap
	 *
	 *
	 * @return HashMap
	 */
	public HashMap getFormulaTargetAbsoluteOperandsHashMap() {
		return this.formulaTargetAbsoluteOperandsHashMap;
	}

	/**
	 * Method getFormulaAbsoluteOperandsValidationHashMap
	 *
	 *
	 * @return HashMap
	 */
	public HashMap getFormulaAbsoluteOperandsValidationHashMap() {
		return this.formulaAbsoluteOperandsValidationHashMap;
	}

	/**
	 * Method getFormulaCircularHashMap
	 *
	 *
	 * @return HashMap
	 */
	public HashMap getFormulaCircularHashMap() {
		return this.formulaCircularHashMap;
	}

	public void addAnotherFormulaCrossings() {
		this.anotherFormulaCrossings++;
	}

	public int getTotalFormulaCrossings() {
		return this.anotherFormulaCrossings;
	}

	/**
	 * Method getMemberIDHashMap
	 *
	 *
	 * @return HashMap
	 */
	public HashMap getMemberIDHashMap() {
		return this.memberIDHashMap;
	}

	/**
	 * Method getAccountExchangeRateTypeHashMap
	 *
	 *
	 * @return HashMap
	 */
	public HashMap getAccountExchangeRateTypeHashMap() {
		return this.accountExchangeRateTypeHashMap;
	}

	///// Debug and Info Log FLag ///////////////

	public boolean isDebugEnabled() {
		return this.isDebugEnabled;
	}

	public boolean isInfoEnabled() {
		return this.isInfoEnabled;
	}

	public int getCurrencyFactIndex() {
		return this.currencyFactIndex;
	}
	public int getCurrencyQueryIndex() {
		return this.currencyQueryIndex;
	}

	/**
	 * Method getQueryIndexFromFactIndex
	 * This will return the query index corresponding to the fact index passed as parameter.
	 * This is used to get the correct fact index to dimension mapping. The fact index of a dimension is not same as the
	 * the dimension number returned by the query as it can be seen from the image below:
	 * 
	 * Fact[n] [0] [1] [2] [3]
	 * Query   [0] [3] [1] [2]
	 * 
	 * In the above case one can see that the fact index [1] corresponds to the leaf dimension (Query index) [3]. Therefore
	 * to properly iterate over the fact indices we must look for the query index of each fact index as shown below
	 * for(i=0;i<facts.length;i++){
	 * queryIndex = this.getQueryIndexFromFactIndex(i); // returns the query index for i
	 * } 
	 * @param factIndex
	 * @return the query index
	 */
	public int getQueryIndexFromFactIndex(int factIndex) {
		// With the mapping in the example above, getQueryIndexFromFactIndex(1) returns 3. An index
		// outside the array throws ArrayIndexOutOfBoundsException.
		return this.factIndexToQueryIndexArray[factIndex];
	}

	/**
	 * Method getFactIndexFromQueryIndex
	 *
	 * @param queryIndex
	 * @return the fact index
	 */
	public int getFactIndexFromQueryIndex(int queryIndex) {
		// This is the inverse of factIndexToQueryIndexArray, so for the example above
		// getFactIndexFromQueryIndex(3) returns 1.
		return this.queryIndexToFactIndexArray[queryIndex];
	}    
        
        /**
	 * Method getFactIndexFromOptimalDimensionOrderArray
	 *
	 * @param optimalDimensionIndex
	 * @return int
	 */
        public int getFactIndexFromOptimalDimensionOrderArray(int optimalDimensionIndex){
            // The position is into the optimal order, and the value returned is a fact index.
            return this.optimalDimensionOrderArray[optimalDimensionIndex];
        }

       /**
	 * Method setOptimalDimensionOrderArray
	 * @param optimalDimensionOrderArray
	 */
	public void setOptimalDimensionOrderArray(int[] optimalDimensionOrderArray) {
		this.optimalDimensionOrderArray=optimalDimensionOrderArray;
	}
        
        public int[] getOptimalDimensionOrderArray(){
            return this.optimalDimensionOrderArray;
        }

	/**
	 * Method incrementTotalGenCrossings
	 *
	 */
	public void incrementTotalGenCrossings() {
		totalGenCrossings++;
	}

	/**
	 * Method getTotalGenCrossings
	 *
	 * @return int
	 */
	public int getTotalGenCrossings() {
		return totalGenCrossings;
	}       
        
	
	/**
	* Method getHasFormulaCollision
	 *@return true if there is more than one dimension, having formulas.
	 */
	public boolean getHasFormulaCollision() {
		return hasFormulaCollision;
	}

	/**
	 * Method getFormulaHashMap
	 *
	 * @return HashMap[]
	 */
	public HashMap[] getFormulaHashMap() {
		return formulaHashMap;
	}
	/**
	 * Method getTotalDimensionsHaveFormulas
	 *
	 * @return int
	 */
	public int getTotalDimensionsHaveFormulas() {
		return totalDimensionsHaveFormulas;
	}
	
	/**
	 * Method getBooleanDimensionsHaveFormulas
	 *
	 * @return boolean[]
	 */
	public boolean[] getBooleanDimensionsHaveFormulas() {
		return booleanDimensionsHaveFormulas;
	}	
	/**
	 * Method addNestedFormulaMemberInHashSet
	 * @param dimIndex, mID
	 */
	public void addNestedFormulaMemberInHashSet(int dimIndex, MemberID mID){
            // Each dimension needs its own set, created before this is called. A MemberID that is
            // already present is not added again.
            nestedFormulaMemberHashSet[dimIndex].add(mID);
	}
		
	/**
	 * Method isNestedFormulaMember
	 * @param dimIndex, mID
	 * @return boolean
	 */
	public boolean isNestedFormulaMember(int dimIndex, MemberID mID){
            return nestedFormulaMemberHashSet[dimIndex].contains(mID);
	}
        
        public void setFormulaDependencyTree(FormulaDependencyTree fDT){
            formulaDependencyTree = fDT;
        }
        
        public FormulaDependencyTree getFormulaDependencyTree(){
            return formulaDependencyTree;
        }
        
        /**Inner hash map - used to store parsed formula info for evaluation
	 * Field hashMapForFormulaInfo
	 */
	HashMap hashMapForFormulaInfo;
        
        public void addFormulaInfo(String info, FormulaInfo formulaInfo){
        	hashMapForFormulaInfo.put(info,formulaInfo);
        }  
        public FormulaInfo getFormulaInfo(String info){
            return (FormulaInfo)hashMapForFormulaInfo.get(info);
        }
        
        /**Inner hash map - used to store operand dim types
         * Field hashMapForCurrentDimensionTypes
         */
        HashMap hashMapForCurrentDimensionTypes;
        /**Inner hash map - used to store operand dim types
         * Field hashMapForPreviousDimensionTypes
         */
        HashMap hashMapForPreviousDimensionTypes;
        /**Inner hash map - used to store operand dim types
         * Field hashMapForNextDimensionTypes
         */
        HashMap hashMapForNextDimensionTypes;
        /**Inner hash map - used to store operand dim types
	 * Field hashMapForDimensionTypesWithDisplacement
	 */
        HashMap hashMapForDimensionTypesWithDisplacement;
        /**Inner hash map - used to store operand dim types
         * Field hashMapForRepeatingOperandValue
         */
        HashMap hashMapForRepeatingOperandValue;
        
        /**Initialize the hashMapForCurrentDimensionTypes, hashMapForPreviousDimensionTypes, hashMapForNextDimensionTypes,
         * hashMapForDimensionTypesWithDisplacement and hashMapForRepeatingOperandValue.
         */
        public void initializeDimensionTypes(){
            hashMapForCurrentDimensionTypes = new HashMap();
            hashMapForPreviousDimensionTypes = new HashMap();
            hashMapForNextDimensionTypes = new HashMap();
            hashMapForDimensionTypesWithDisplacement = new HashMap();
            
            hashMapForRepeatingOperandValue = new HashMap();            
        }
        
        /**Clears cached dimension types for the dimensions from the specified map whose member has changed.
         * @param nonStandardDimensionsMap
         */
        public void resetEnvironment(HashMap nonStandardDimensionsMap){
            // The repeating-operand cache is always dropped, even when no dimension in the map
            // changed.
            hashMapForRepeatingOperandValue = new HashMap();
            MemberID[] facts = this.getFactMemberIDTuple();
            boolean[] pFacts = this.getPreviousFactMemberIDTuple();
            Set keySet = nonStandardDimensionsMap.keySet();
            
            for(Iterator keySetItr = keySet.iterator();keySetItr.hasNext();){
                String dimName = (String)keySetItr.next();
                // The map values must be Integer fact indexes. A null value fails when it is
                // unboxed.
                int dimIndex = (Integer)nonStandardDimensionsMap.get(dimName);
                
                // A null pFacts, meaning the first tuple, forces every listed dimension to be
                // reset.
                if(pFacts!=null && pFacts[dimIndex]){//The member hasn't been changed. Nothing to reset on the data structures.
                    continue;
                }
                
                if(hashMapForCurrentDimensionTypes.containsKey(dimName)){
                    hashMapForCurrentDimensionTypes.remove(dimName);
                }
                
                if(hashMapForPreviousDimensionTypes.containsKey(dimName)){
                    hashMapForPreviousDimensionTypes.remove(dimName);
                }
                
                if(hashMapForNextDimensionTypes.containsKey(dimName)){
                    hashMapForNextDimensionTypes.remove(dimName);
                }
                
                if(hashMapForDimensionTypesWithDisplacement.size()>0){
                    // Displacement keys mix several dimensions into one string, so the whole map
                    // is replaced instead of removing one dimension's entries.
                    hashMapForDimensionTypesWithDisplacement = new HashMap();
                }
            }
        }

        /**setCurrentDimensionTypes
         * @param dimName
         * @param currentMemberName
         */
        public void setCurrentDimensionTypes(String dimName, String currentMemberName){
            hashMapForCurrentDimensionTypes.put(dimName, currentMemberName);
        }
        public String getCurrentDimensionTypes(String dimName){
            // A missing dimension and a dimension stored with a null value both give null.
            return (!hashMapForCurrentDimensionTypes.containsKey(dimName) ? null:(String)hashMapForCurrentDimensionTypes.get(dimName));
        }
        
        /**setPreviousDimensionTypes
         * @param dimName
         * @param previousMemberName
         */
        public void setPreviousDimensionTypes(String dimName, String previousMemberName){
            hashMapForPreviousDimensionTypes.put(dimName, previousMemberName);
        }
        public String getPreviousDimensionTypes(String dimName){
            return (!hashMapForPreviousDimensionTypes.containsKey(dimName) ? null:(String)hashMapForPreviousDimensionTypes.get(dimName));
        }
        
        /**setNextDimensionTypes
         * @param dimName
         * @param nextMemberName
         */
        public void setNextDimensionTypes(String dimName, String nextMemberName){
            hashMapForNextDimensionTypes.put(dimName, nextMemberName);
        }
        public String getNextDimensionTypes(String dimName){
            return (!hashMapForNextDimensionTypes.containsKey(dimName) ? null:(String)hashMapForNextDimensionTypes.get(dimName));
        }  
        
        /**setDimensionTypesWithDisplacement
         * @param dimName, childName, displacement, member
         */
        public void setDimensionTypesWithDisplacement(String dimName, String childName, int displacement, String member){
        	// The key is a plain concatenation with no separator. For example, "A"+"BC"+1 and
        	// "AB"+"C"+1 both give "ABC1" and share one entry.
        	String modifiedChildName = dimName+childName+Integer.toString(displacement);
            hashMapForDimensionTypesWithDisplacement.put(modifiedChildName, member);
        }
        
        public String getDimensionTypesWithDisplacement(String dimName, String childName, int displacement){
        	String modifiedChildName = dimName+childName+Integer.toString(displacement);
            return (!hashMapForDimensionTypesWithDisplacement.containsKey(modifiedChildName) ? null:(String)hashMapForDimensionTypesWithDisplacement.get(modifiedChildName));
        }
        
        /**setRepeatingOperandValue
         * @param operand
         * @param dimList
         * @param memberList
         */
        public void setRepeatingOperandValue(Object operand, String[] dimList, String[] memberList, double evaluatedNumber){
            HashMap repeatingOperandHashMap;
            String dimValue = "";

        	// The inner map is keyed by dimension/member pairs, so one operand can cache a value
        	// for each combination of members.
        	if(!hashMapForRepeatingOperandValue.containsKey(operand)){//The operand is not added to the hash map yet. 
        		repeatingOperandHashMap = new HashMap();
        		hashMapForRepeatingOperandValue.put(operand, repeatingOperandHashMap);
        	}else{
        		repeatingOperandHashMap = (HashMap)hashMapForRepeatingOperandValue.get(operand);
        	}
            
            // The key is built the same way as in the get method, with no separator, so
            // differently split pairs can collide. memberList must be at least as long as dimList.
            for(int i=0, size = dimList.length;i<size;i++){//dimList & memberList have the same size
            	dimValue += dimList[i]+memberList[i];
            }
            
            repeatingOperandHashMap.put(dimValue, new Double(evaluatedNumber));
        }
        
        public double getRepeatingOperandValue(Object operand, String[] dimList, String[] memberList){
            HashMap repeatingOperandHashMap;
            String dimValue = ""; 
            // NaN from MDVector.FORMULA_ERROR_NAN marks a cache miss, so callers cannot tell a
            // miss from a cached NaN result.
            double evaluatedNumber = MDVector.FORMULA_ERROR_NAN;
            
        	if(!hashMapForRepeatingOperandValue.containsKey(operand)){//The operand is not added to the hash map yet. 
        		return evaluatedNumber;
        	}else{
        		repeatingOperandHashMap = (HashMap)hashMapForRepeatingOperandValue.get(operand);
        	}
        	
            for(int i=0, size = dimList.length;i<size;i++){//dimList & memberList have the same size
            	dimValue += dimList[i]+memberList[i];
            }
            
            if(!repeatingOperandHashMap.containsKey(dimValue)){//The value is not added to the hash map yet. Will return 'Nan' which means you need to continue evaluation.
            	return evaluatedNumber;
            }else{
                evaluatedNumber = ((Double)repeatingOperandHashMap.get(dimValue)).doubleValue();
            	return evaluatedNumber;
            }
        }
        
        /**Inner hash map - used to store operand value which needs to be changed before evaluation
         * Field hashMapChangedOperandValue
         */
        HashMap hashMapChangedOperandValue = null;
        /**
         * This must be called before setChangedOperandValue or getChangedOperandValue, because the
         * map stays null until then and those methods would throw NullPointerException.
         */
        public void initializePreLoop(){
            hashMapChangedOperandValue = new HashMap();
        }
        /**
         * Operand replacements are grouped by the key built from the dimension/member pairs, and
         * within that by node index.
         */
        public void setChangedOperandValue(String[] dimList, String[] memberList, int nodeIndex,AxisTupleElement ate){
            HashMap innameHashMap;
            String dimValue = "";                 
                
            for(int i=0, size = dimList.length;i<size;i++){//dimList & memberList have the same size
                    dimValue += dimList[i]+memberList[i];
            }
            
            if(!hashMapChangedOperandValue.containsKey(dimValue)){//The operand is not added to the hash map yet. 
                    innameHashMap = new HashMap();
                    hashMapChangedOperandValue.put(dimValue, innameHashMap);
            }else{
                    innameHashMap = (HashMap)hashMapChangedOperandValue.get(dimValue);
            }
            
            String normNodeIndex = new Integer(nodeIndex).toString();
                
            // The first AxisTupleElement stored for a node wins. Later calls with the same key and
            // node index are ignored.
            if(!innameHashMap.containsKey(normNodeIndex)){
                    innameHashMap.put(normNodeIndex, ate);
            }
        }
        
        /**
         * Returns the map of node index, as a string, to AxisTupleElement, or null when nothing
         * was stored for this combination.
         */
        public HashMap getChangedOperandValue(String[] dimList, String[] memberList){	
    		String dimValue = "";
    		for(int i=0, size = dimList.length;i<size;i++){//dimList & memberList have the same size
    			dimValue += dimList[i]+memberList[i];
    		}    		
                if(!hashMapChangedOperandValue.containsKey(dimValue)){//The value is not added to the hash map yet. Will return null.
                    return null;
                }else{
                    return (HashMap)hashMapChangedOperandValue.get(dimValue);
            }
        }
        
        /**
        * Field userDefinedTrieLength
        */
        int userDefinedTrieLength = 0;
        /**
        * Field associativePruningCount
        */
        int associativePruningCount = 0;
        public int getUserDefinedTrieLength() {
            return userDefinedTrieLength;
        }
        public int getAssociativePruningCount() {
            return associativePruningCount;
        }
        public void addAssociativePruningCount() {
            associativePruningCount = associativePruningCount + 1;
        }
}
