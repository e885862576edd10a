package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.MDXCompileCallBackInterface;
import com.ralnoro.solutions.formula.mdx.MDXException;
import com.ralnoro.solutions.formula.mdx.compiler.MDXExpressionPrimitive;
import com.ralnoro.solutions.formula.mdx.runtime.ArgumentList;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaFunction;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeException;
import com.ralnoro.solutions.formula.mdx.runtime.MemberSet;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormulaCallBackV12;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.ArrayList;

/**
 * pluggable compile-time callback class for formula scopes in ODCS
 */
public class ScopeCompileTimeCallBack implements MDXCompileCallBackInterface {

    /**
     * The shared instance has no environment, so its validity checks go to ODCSFormulaCallBackV12
     * and its sort() returns null.
     */
    private static final ScopeCompileTimeCallBack singleton = new ScopeCompileTimeCallBack(null);

    public static ScopeCompileTimeCallBack getInstance() {
        return singleton;
    }
    
    private FormulaScopeEnv env;
    
    public ScopeCompileTimeCallBack(FormulaScopeEnv env) {
        this.env = env;
    }

   
    public String getRunTimeCallBackClass() {
        return FormulaScopeEnv.class.getName();
    }

    public String getMemberSetClass() {
        return MemberSet.class.getName();
    }

    public String getExceptionClass() {
        return FormulaScopeException.class.getName();
    }

    public String getBaseClassName() {
        return ODCSBaseScope.class.getName();
    }

    public String getFormulaFunctionClass() {
        return FormulaFunction.class.getName();
    }

    public String getArgumentListClass() {
        return ArgumentList.class.getName();
    }

    public boolean isValidMember(String dimTypeCode, String memberCode) {
        try {
            // With no environment, validation falls back to the global V12 callback.
            if (env == null) {
                return ODCSFormulaCallBackV12.getInstance().isValidDimElement(dimTypeCode, memberCode);
            }
            return env.isValidMember(dimTypeCode, memberCode);
        } catch(FormulaScopeException x) {
            return false;
        }
    }

    public boolean isValidDimensionType(String dimTypeCode) {
        try {
            if (env == null) {
                return ODCSFormulaCallBackV12.getInstance().isValidDimName(dimTypeCode);
            }
            return env.isValidDimensionType(dimTypeCode);
        } catch(FormulaScopeException x) {
            return false;
        }
    }

    /**
     * @return the env
     */
    public FormulaScopeEnv getEnv() {
        return this.env;
    }

    /**
     * Always true for ODCS scopes.
     */
    public boolean applyMemberSelectionRule() {
        return true;
    }
    
    /**
     * Sorts the primitives inside the scope phrases.
     *
     * The dimension index, member index, level and leaf flag of each primitive are
     * looked up in the query cube. The primitives are then ordered by level, with
     * member index as secondary key, inserted into a tree under a dummy root, and
     * collected again by a pre-order walk.
     *
     * If a dimension or member cannot be resolved, the array is returned unchanged.
     * If the environment is not an ODCS scope environment, null is returned.
     */

    
    public MDXExpressionPrimitive[] sort(MDXExpressionPrimitive[] array)  throws MDXException{

        QueryCube cube =null;



        CompressedIndexTree[] tree =null;
        FormulaScopeEnv env = getEnv();
         // Only an ODCS environment gives the query cube with hierarchy trees needed for levels;
         // any other environment, null included, makes sort() return null.
         if (env instanceof ODCSFormulaScopeEnv) {
                cube = ((ODCSFormulaScopeEnv) env).getQueryCube();
                tree = cube.getHierarchyTrees();

        int arraySize = array.length;
        int dimTypeIdx=-1;
        CompressedIndexTree currentTree=null ;


        // find the dimension, member index and level of each primitive
                     for (int i=0; i<arraySize; i++) {
                        MDXExpressionPrimitive currentPrimitive = array[i];
                        int memberIdx=-1;
                        try {
                                dimTypeIdx = env.getDimensionType(currentPrimitive.getDimName());
                                if (dimTypeIdx < 0){    // Invalid dimension.
                                    // A bad dimension or member returns the input unsorted;
                                    // earlier primitives may already have their indexes and levels
                                    // set.
                                    return array;
                                }
                                currentPrimitive.setDimIdx(dimTypeIdx);
                                // The tree is indexed by the dimension index set just above, so
                                // the level and leaf lookups use this primitive's dimension.
                                currentTree = tree[array[i].getDimIdx()];
                                memberIdx = env.getMember(dimTypeIdx, currentPrimitive.getMemberName());
                                if (memberIdx >= 0){
                                      currentPrimitive.setMemberIdx(memberIdx);
                                      boolean isLeaf =currentTree.isLeaf(memberIdx);
                                      currentPrimitive.setIsLeaf(isLeaf);
                                      currentPrimitive.setLevel(currentTree.level(memberIdx));
                                } else {
                                    return array;
                                }
                            } catch(FormulaScopeException e) {
                                // invalid member
                                throw new MDXException(e.getMessage());  // need a generic exception here.
                            }
                    }


               //BY LEVEL AND IDX : SORT the array of primitives
                       for (int i=0; i<arraySize; i++){
                        for (int j=i+1; j<arraySize; j++)
                        {
                            if (array[i].getLevel() > array[j].getLevel())
                            {
                                MDXExpressionPrimitive tempPrimitive = array[i];
                                array[i] =  array[j];
                                array[j] = tempPrimitive;
                            }
                            else if((array[i].getLevel() == array[j].getLevel()) &&
                                    (array[i].getMemberIdx() > array[j].getMemberIdx())){
                                MDXExpressionPrimitive tempPrimitive = array[i];
                                array[i] =  array[j];
                                array[j] = tempPrimitive;
                            }

                            }
                       }



                       //NOW SEND THE ARRAY TO ROOT...INSERTS IN A COMPRESSED TREE..AND ITERATE THAT TO BUILD AN ARRAY
                       PrimitiveTreeNode _DUMMY_ROOT_ =new PrimitiveTreeNode(null);

                        for (int i=0; i<arraySize; i++)
                        {
                           PrimitiveTreeNode newNode =new PrimitiveTreeNode(array[i]);
                           // Every insert gets the dimension and tree of the last primitive, so
                           // the tree shape assumes all primitives belong to one dimension.
                           _DUMMY_ROOT_.insert(_DUMMY_ROOT_,newNode,dimTypeIdx,currentTree);

                        }

             ArrayList<MDXExpressionPrimitive> newArrayList =new ArrayList<MDXExpressionPrimitive>();
             _DUMMY_ROOT_.preorder(_DUMMY_ROOT_,_DUMMY_ROOT_,newArrayList);
             // Sized to the input; if the walk yields fewer nodes, the trailing slots stay null.
             MDXExpressionPrimitive newArray[] =new  MDXExpressionPrimitive[array.length];
             newArrayList.toArray(newArray);
             return newArray;
              
     }

    else {
            return null;
         }
   }

   
}
