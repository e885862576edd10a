/*
 * Builds, for each fact dimension, a tree recording which formula members depend on which others,
 * and settles the addressing type each dependent formula is evaluated with. The constructor first
 * sends each listed formula not yet placed to insertTree. insertTree records the formula's list
 * position in a per-dimension map, adds an edge for each operand member in that dimension that has
 * a formula, or for formula descendants of a non-leaf operand, and recurses into formulas not seen
 * before. A second pass takes the keys from each tree's getChildren and calls walkTree, which
 * descends through the tree and pushes a higher-priority addressing type down onto lower-priority
 * descendants. New formulas are resolved through FormulaResolution.isItFormula, which may append
 * to the same per-dimension list the recorded positions index, so the lists and position maps are
 * mutable state shared by all these methods.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.formula.FormulaObject;
import com.ralnoro.solutions.odcs.formula.FormulaOperandObject;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaFact;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class  
  FormulaDependencyTree
{
	
	/**
	 * Logger built from the Class of FormulaBehaviorHelper, loaded by name on first use and cached
	 * in formulaBehaviorHelperClass.
	 */
	private static final ODCSLogger LOGGER = new ODCSLogger((
		FormulaDependencyTree.formulaBehaviorHelperClass==null
		? (formulaBehaviorHelperClass = loadClass("com.ralnoro.solutions.odcs.query.base.FormulaBehaviorHelper" ))
		: FormulaDependencyTree.formulaBehaviorHelperClass) );

	/**
	 * formulaArray[i], formulaHashMapArray[i] and axis[i] belong to fact dimension i, so each
	 * array needs at least factDimCount entries. The lists in formulaArray can grow in place while
	 * dependent formulas are discovered, and the positions recorded here refer to those grown
	 * lists.
	 */
	public FormulaDependencyTree(BaseQuery query, BaseVCube vcube, FormulaResolution resolution, Axis[] axis, ODCSFormulaFact formulaFact, ArrayList[] formulaArray, HashMap[] formulaHashMapArray, int factDimCount)
    	throws SQLException, QueryBeanException
    {
		// One tree per fact dimension; every slot is filled in the first loop, so a dimension
		// without formulas keeps an empty tree.
		FastRelationshipTree[] dependencyTreeArray = new FastRelationshipTree[factDimCount];
		// A member present in one of these maps has already been expanded by insertTree, which is
		// how repeated and circular references are kept from being expanded again.
		HashMap[] dimFormulaPositionHashMapArray = new HashMap[factDimCount];  //formula member value ==> formulaInfoArray position

		// Add formula addressing priority levels to Map
		HashMap hashTypes = new HashMap();
		// Addressing-type priorities used by walkTree: an inherited type overrides a descendant's
		// only when its number is strictly greater, so types sharing a number never override each
		// other.
		hashTypes.put(FormulaType.DISTRIBUTIVE,new Integer(0));
		hashTypes.put(FormulaType.SEMIDISTRIBUTIVE,new Integer(1));
		hashTypes.put(FormulaType.SEMIRELATIVEDISTRIBUTIVE,new Integer(1));
		hashTypes.put(FormulaType.TABLE,new Integer(1));
		hashTypes.put(FormulaType.ABSOLUTE,new Integer(2));
		hashTypes.put(FormulaType.RELATIVE,new Integer(2));
		hashTypes.put(FormulaType.CONSTANTABSOLUTE,new Integer(3));
		hashTypes.put(FormulaType.CONSTANTRELATIVE,new Integer(3));
        hashTypes.put(FormulaType.CONSTANT,new Integer(3));
        hashTypes.put(FormulaType.INDIRECT,new Integer(3));

	    for (int i=0; i < factDimCount; i++)
	    {		    
	        dependencyTreeArray[i] = new FastRelationshipTree();
	        
	        // No formulas, nothing to do. go to next dimension
	        ArrayList elemArray = formulaArray[i];
	        // A dimension with no formulas gets no position map, leaving
	        // dimFormulaPositionHashMapArray[i] null.
	        if (elemArray == null || elemArray.size() == 0)
	        {
		        continue;
	        }
            
            dimFormulaPositionHashMapArray[i] = new HashMap();
            HashMap dimFormulaPositionHashMap = dimFormulaPositionHashMapArray[i];
            HashMap formulaHashMap1 = formulaHashMapArray[i];
	        Axis axis1 = axis[i];
	        int factDimPos = axis1.getFactDimIndex();
	        
	        DimensionID dimID = formulaFact.getDimID(i);
	        int dimID1 = dimID.intValue();
	        int count = 0;
	        // The do-while is entered only with a non-empty list; the size is re-read on each
	        // pass, so formulas appended by insertTree during this loop are visited too, and those
	        // already placed by recursion are skipped.
	        do
	        {
		        FormulaInfo formulaInfo1 = (FormulaInfo)elemArray.get(count);
		        int memberValue1 = formulaInfo1.getMemberValue();
		        Object formulaPositionInFormulaInfoArray = dimFormulaPositionHashMap.get(new Integer(memberValue1));
		        // Only members not yet placed are expanded; a member reached earlier as another
		        // formula's operand already has its edges.
		        if (formulaPositionInFormulaInfoArray == null)
		        {
		                insertTree(query, vcube, resolution, axis1, elemArray, dimFormulaPositionHashMap, count, dimID, dependencyTreeArray[i], formulaFact, i, formulaHashMap1);
    		    }
    		    
    		    count++;
	        }
	        while (count < elemArray.size());
	        
	         // The tree dump is produced only when the formula fact has debug enabled.
	         if(dependencyTreeArray[i] != null && formulaFact.isDebugEnabled() )
	        	dependencyTreeArray[i].dumpTree();
        }

		// Second pass: for each key the tree returns from getChildren, make sure its formula is
		// listed and expanded, then propagate addressing types down from it.
		for (int i=0; i<factDimCount; i++)
		{
		    FastRelationshipTree dependencyTree = dependencyTreeArray[i];
		    ArrayList formulaInfoArray = formulaArray[i];
		    Axis formulaAxis = axis[i];
		    
            HashMap dimFormulaPositionHashMap = dimFormulaPositionHashMapArray[i];
            HashMap formulaHashMap1 = formulaHashMapArray[i];
		    DimensionID dimID = formulaFact.getDimID(i);
		    if (dependencyTree == null)
		    {
		        continue;
		    }
		    
		    Iterator keyIterator = dependencyTree.getChildren();
		    while (keyIterator.hasNext())
	        {
	            int formulaMemberID = ((Integer)keyIterator.next()).intValue();
				Object subDepTreeExistingFormulaPositionInArray = dimFormulaPositionHashMapArray[i].get(new Integer(formulaMemberID));
				FormulaInfo formulaInfo = null;
				boolean inArray = false;
				int formulaArrayPosition = -1;
	            if (subDepTreeExistingFormulaPositionInArray == null)
	            {
	                int formulaArraySize = formulaInfoArray.size();
	                // An unplaced member is handed to insertFormula. If the list did not grow, the
	                // existing entry is searched by member value; otherwise the appended entry is
	                // the last one. Either way it is marked for expansion.
	                insertFormula(query, vcube, resolution,  dimID, formulaMemberID, formulaInfoArray, formulaHashMap1);
			        if (formulaArraySize == formulaInfoArray.size())
    			    {
    				    for (int j=0; j<formulaInfoArray.size(); j++)
    				    {
    					    FormulaInfo tempFormulaInfo1 = (FormulaInfo)formulaInfoArray.get(j);
    					    if (tempFormulaInfo1.getMemberValue() == formulaMemberID)
    					    {
    						    formulaInfo = tempFormulaInfo1;
    						    formulaArrayPosition = j;
    						    break;
    					    }
    				    }
    				    inArray = true;
			        }
			        else
			        {
				        formulaArrayPosition = formulaInfoArray.size() - 1;
				        formulaInfo = (FormulaInfo)formulaInfoArray.get(formulaArrayPosition);
				        inArray = true;
			        }
	            }
	            else
	            {
					// Already placed: reuse the recorded position and skip expansion.
					formulaArrayPosition = ((Integer)subDepTreeExistingFormulaPositionInArray).intValue();
					formulaInfo = (FormulaInfo)formulaInfoArray.get(formulaArrayPosition);
			    }

	        	if (inArray)
	        	{
	        	    insertTree(query, vcube, resolution, formulaAxis, formulaInfoArray, dimFormulaPositionHashMapArray[i], formulaArrayPosition, dimID, dependencyTree, formulaFact, i, formulaHashMapArray[i]);
	        	}

                // A formula whose type reads "All" in any letter case starts no walk; any other
                // starts one with its own addressing type as the inherited priority.
                if( !(formulaInfo.getFormulaType()).equalsIgnoreCase("All") )
                {
				    walkTree(query, vcube, resolution, formulaAxis, dependencyTree, formulaInfoArray, formulaHashMapArray[i], dimID, formulaMemberID, formulaInfo.getFormulaAddressingType(), dimFormulaPositionHashMapArray[i], hashTypes, formulaFact, i);
	            }        
	        }
		}
		
	}

	/**
	 * Walks the members getDescendants(topLevelMemberValue, false) returns and recurses from each,
	 * carrying topLevelFormulaType down. Each member is located in, or added to, elemArray as in
	 * the constructor, and its own addressing type is compared with the inherited one by priority
	 * in hashTypes. The recursive call uses whichever type wins. Every addressing type reached
	 * must be a key of hashTypes, because the looked-up value is unboxed.
	 */
	private void walkTree(BaseQuery query, BaseVCube vcube, FormulaResolution resolution, 
            Axis axis1, FastRelationshipTree dependencyTree, ArrayList elemArray, 
            HashMap formulaHashMapArray, DimensionID dimID, int topLevelMemberValue, 
            FormulaType topLevelFormulaType, HashMap dimFormulaPositionHashMap, 
            HashMap hashTypes, ODCSFormulaFact formulaFact, int i)
		throws SQLException, QueryBeanException
	{
		Iterator keyIterator = dependencyTree.getDescendants(topLevelMemberValue, false);
        FormulaType formulaType = null;
        // Priority of the inherited type; it stays the same for every descendant handled in this
        // call.
        int stringPosition = ((Integer)hashTypes.get(topLevelFormulaType)).intValue();  //Find out the priority level
        
		while (keyIterator.hasNext())
		{
			int formulaMemberID = ((Integer)keyIterator.next()).intValue();
			Object subDepTreeExistingFormulaPositionInArray = dimFormulaPositionHashMap.get(new Integer(formulaMemberID));
			FormulaInfo formulaInfo = null;
            int formulaArrayPosition = -1;
			boolean inArray = false;
		    // Locate-or-insert, as in the constructor; a newly inserted formula is expanded by
		    // insertTree, which can add edges to the tree being walked.
		    if (subDepTreeExistingFormulaPositionInArray == null)
		    {
			    int formulaArraySize = elemArray.size();
			    insertFormula(query, vcube, resolution, dimID, formulaMemberID, elemArray, formulaHashMapArray);
			    if (formulaArraySize == elemArray.size())
			    {
				    for (int j=0; j<elemArray.size(); j++)
				    {
					    FormulaInfo tempFormulaInfo1 = (FormulaInfo)elemArray.get(j);
					    if (tempFormulaInfo1.getMemberValue() == formulaMemberID)
					    {
						    formulaInfo = tempFormulaInfo1;
    						formulaArrayPosition = j;
		    				break;
			    		}
				    }
				    inArray = true;
			    }
			    else
			    {
				    formulaArrayPosition = elemArray.size() - 1;
				    formulaInfo = (FormulaInfo)elemArray.get(formulaArrayPosition);
				    inArray = true;
			    }
		    }
		    else
		    {
				formulaArrayPosition = ((Integer)subDepTreeExistingFormulaPositionInArray).intValue();
			    formulaInfo = (FormulaInfo)elemArray.get(formulaArrayPosition);
		    }

			if (inArray)
			{
				insertTree(query, vcube, resolution, axis1, elemArray, dimFormulaPositionHashMap, formulaArrayPosition, dimID, dependencyTree, formulaFact, i, formulaHashMapArray);
            }	
            	 
            if( !(formulaInfo.getFormulaType()).equalsIgnoreCase("All") )
            {
            	FormulaType childFormulaType = formulaInfo.getFormulaAddressingType();
                // Example: inherited ABSOLUTE (2) over a DISTRIBUTIVE child (0) gives 2 > 0, so
                // the child's reference info is set to ABSOLUTE and the walk continues with
                // ABSOLUTE; inherited TABLE (1) over a RELATIVE child (2) does not override, and
                // the walk continues with RELATIVE.
                int childStringPosition = ((Integer)hashTypes.get(childFormulaType)).intValue();
                if (stringPosition > childStringPosition)  //if parent priority is more than child's, the child takes the parent's addressing type
                {
                    formulaInfo.setFormulaReferenceInfo(topLevelFormulaType,false);
                    formulaType = topLevelFormulaType;
                }
                else
                {
                    formulaType = childFormulaType;
                }    
                // Descendants of a formula typed "All" are not walked from it, so the inherited
                // type stops there.
                walkTree(query, vcube, resolution, axis1, dependencyTree, elemArray, formulaHashMapArray, dimID, formulaMemberID, formulaType, dimFormulaPositionHashMap, hashTypes, formulaFact, i );
            }
		}
	}

	/**
	 * Wraps the member value in a MemberID and delegates to FormulaResolution.isItFormula along
	 * with elemArray and formulaHashMap. Each caller tells whether a formula was appended by
	 * comparing elemArray's size before and after the call.
	 */
	private void insertFormula(BaseQuery query, BaseVCube vcube, FormulaResolution resolution, DimensionID dimID, int targetMemberValue, ArrayList elemArray, HashMap formulaHashMap) throws QueryBeanException
	{
		MemberID targetMemberID = new MemberID(targetMemberValue);
		resolution.isItFormula(query, vcube, dimID, targetMemberID, elemArray, formulaHashMap);
	}


	/**
	 * Expands the formula at elemArray[formulaPosition]. Its target string is parsed as an int to
	 * fetch the FormulaObject from the vcube's formula map, and each absolute operand that names
	 * dimID contributes edges. An operand member with a formula is linked directly; an operand
	 * without one that is not a leaf in the axis hierarchy links each of its formula descendants
	 * instead. The target must parse as an integer, or NumberFormatException escapes.
	 */
	private void insertTree(BaseQuery query, BaseVCube vcube, FormulaResolution resolution, Axis axis1, ArrayList elemArray, HashMap dimFormulaPositionHashMap, int formulaPosition, DimensionID dimID, FastRelationshipTree dependencyTree, ODCSFormulaFact formulaFact, int i, HashMap formulaHashMap) throws QueryBeanException
	{
        String memberValue = ((FormulaInfo)elemArray.get(formulaPosition)).getFormulaTarget();
        int memberID = Integer.parseInt(memberValue);
        FormulaObject formulaObj = vcube.getFormulaMap().getFormula(memberID); 
        int mbrValue = formulaObj.getMemberId();

	    FormulaOperandObject[] formulaOperandObjArray = formulaObj.getAbsoluteOperands();
		// Recorded before any operand is processed, so a later reference back to this member,
		// direct or circular, finds it in the map and is not expanded again.
		dimFormulaPositionHashMap.put(new Integer(mbrValue), new Integer(formulaPosition));

        for (int j=0; j<formulaOperandObjArray.length; j++)  //go through each formula operand
        {
            FormulaOperandObject formulaOperandObj = formulaOperandObjArray[j];
            int[] dimArray = formulaOperandObj.getDimIds();
            int[] mbrArray = formulaOperandObj.getMemberIds();
            // Stays -1 when the operand does not involve this dimension.
            int dimPosInMemberArray = -1;

            // find the position of this dimension among the operand's dimensions
            for ( int z = 0; z < dimArray.length; z ++)
            {
                if ( dimArray[z] == dimID.intValue())    //make sure the member is in the dimension
                {
                    dimPosInMemberArray = z;
                    break;
                }
            }

            // Operands that do not involve this dimension add nothing to this dimension's tree.
            if(dimPosInMemberArray != -1)
            {
                int operand_mbrValue = mbrArray[dimPosInMemberArray];
				// A non-null result means the operand member is itself a formula in this
				// dimension.
				Object subFormulaMember = FormulaBehaviorHelper.hasFormula(vcube, dimID.intValue(), operand_mbrValue);
		        if(subFormulaMember != null)
		        {
                    int subFormulaArrayPosition = -1;
                    Object subDepTreeExistingFormulaPositionInArray = dimFormulaPositionHashMap.get(new Integer(operand_mbrValue) );
                    boolean formulaFound = false;

                    if(subDepTreeExistingFormulaPositionInArray == null)
                    {
                        int formulaArraySize = elemArray.size();
                        insertFormula(query, vcube, resolution, dimID, operand_mbrValue, elemArray, formulaHashMap);
                        if(formulaArraySize == elemArray.size())
                        {
                            for (int k=0; k<elemArray.size(); k++)
                            {
                                FormulaInfo tempFormulaInfo1 = (FormulaInfo)elemArray.get(k);
                                if(tempFormulaInfo1.getMemberValue() == operand_mbrValue)
                                {
                                    subFormulaArrayPosition = k;
                                    break;
                                }
                            }
                            formulaFound = true;
                        }
                        else
                        {
                            subFormulaArrayPosition = elemArray.size() - 1;
                            formulaFound = true;
                        }
                    }
                    else
                    {
                        subFormulaArrayPosition = ((Integer)subDepTreeExistingFormulaPositionInArray).intValue();
                    }

                    // The edge is added whether or not the operand was already placed, so a shared
                    // operand gets an edge from every formula that uses it but is expanded only
                    // once.
                    dependencyTree.addChild(operand_mbrValue, mbrValue);
                    if(formulaFound)
                    {
                        insertTree(query, vcube, resolution, axis1, elemArray, dimFormulaPositionHashMap, subFormulaArrayPosition, dimID, dependencyTree, formulaFact, i, formulaHashMap);
                    }
		        }
		        else    //check to see if any descendants of this member have formulas
		        {
                    if ( !axis1.getFRT().isLeaf(operand_mbrValue) ) //only interested in non leaf members
                    {
                        // For a non-leaf operand without its own formula, each formula descendant
                        // is handled like an operand: located or inserted, linked with
                        // addChild(descendant, formula member), and expanded only if newly
                        // inserted.
                        ArrayList formulaDescendantList = FormulaBehaviorHelper.getFormulaDescendant(vcube, query, formulaFact, dimID, new MemberID(operand_mbrValue), i);
                        int formulaDescendantListSize = formulaDescendantList.size();
                        if (formulaDescendantListSize != 0) //there are formula descendants
                        {
                            for (int l=0; l < formulaDescendantListSize; l++)
                            {
                                int subDepTreeExistingFormulaDescendantPositionInArray = -1;
                                int formulaDescendantID = ((Integer)formulaDescendantList.get(l)).intValue();
                                Object existingFormulaDescendant = dimFormulaPositionHashMap.get(new Integer(formulaDescendantID));
                                boolean memberInArray = false;
                                if(existingFormulaDescendant == null)
                                {
                                    int formulaArraySize1 = elemArray.size();
                                    insertFormula(query, vcube, resolution, dimID, formulaDescendantID, elemArray, formulaHashMap);
                                    if(formulaArraySize1 == elemArray.size())
                                    {
                                        for (int m=0; m<elemArray.size(); m++)
                                        {
                                            FormulaInfo tempFormulaInfo2 = (FormulaInfo)elemArray.get(m);
                                            if(tempFormulaInfo2.getMemberValue() == formulaDescendantID)
                                            {
                                                subDepTreeExistingFormulaDescendantPositionInArray = m;
                                                break;
                                            }
                                        }
                                        memberInArray = true;
                                    }
                                    else
                                    {
                                        subDepTreeExistingFormulaDescendantPositionInArray = elemArray.size() - 1;
                                        memberInArray = true;
                                    }
                                }
                                else
                                {
                                    subDepTreeExistingFormulaDescendantPositionInArray = ((Integer)existingFormulaDescendant).intValue();
                                }
                                dependencyTree.addChild(formulaDescendantID, mbrValue);
                                if(memberInArray)
                                {
                                    insertTree(query, vcube, resolution, axis1, elemArray, dimFormulaPositionHashMap, subDepTreeExistingFormulaDescendantPositionInArray, dimID, dependencyTree, formulaFact, i, formulaHashMap);
                                }
                            }
                        }
                    }        
                }
            }
        }
	}
	
	/**
	 * Resolves a class by name and rethrows a missing class as NoClassDefFoundError, an unchecked
	 * error, so it can be called from a static field initializer.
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
	 * Has no initializer, so the value assigned while LOGGER is being initialized is not reset
	 * afterwards.
	 */
	static Class formulaBehaviorHelperClass;
}
