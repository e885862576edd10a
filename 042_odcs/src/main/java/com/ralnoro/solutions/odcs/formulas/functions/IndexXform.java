package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;

/**
 * Applies an index function chain to member indexes: nested function first, then this function,
 * then mapping to the target dimension type, then the offset.
 */
public class IndexXform extends NestableXform
{
   private static final long serialVersionUID = -8960165446762095327L;

   protected final NestableIndexFunction indexFunction;
   protected final IndexXform[] nestedIndexXform;

   /**
    * Constructor
    *
    * @param function
    * @param setupEnv
    * @throws com.ralnoro.solutions.odcs.formulas.FormulaSetupException
    */
   public IndexXform(NestableIndexFunction function,
                                FormulaSetupEnv setupEnv) throws FormulaSetupException
   {
      // The target dimension type is the one named by the function, so source and target may
      // coincide.
      this(function,setupEnv.getDimTypeIdx(function.getDimTypeCode()),setupEnv);
   }

   /**
    * Constructor
    *
    * @param function
    * @param targetDimTypeIdx
    * @param setupEnv
    * @throws FormulaSetupException
    */
   public IndexXform(NestableIndexFunction function,short targetDimTypeIdx,
                     FormulaSetupEnv setupEnv) throws FormulaSetupException
   {
      super(function,targetDimTypeIdx,setupEnv);
      indexFunction = function;

      // initialize nested xform functions
      NestableIndexFunction[] nestedFunctions = indexFunction.getNestedIndexFunctions();
      // getNestedIndexFunctions returns null rather than an empty array when nothing is nested, so
      // null here means a terminal function.
      if(nestedFunctions == null)
         nestedIndexXform = null;
      else
      {
         nestedIndexXform = new IndexXform[nestedFunctions.length];
         for (int i=0;i<nestedFunctions.length;i++)
            nestedIndexXform[i] = nestedFunctions[i].getXform(setupEnv,sourceDimTypeIdx,false);
      }
   }

   /**
    * Constructor
    *
    * @param function
    * @param setupEnv
    */
   public IndexXform(NestableStringFunction function,
                     FormulaSetupEnv setupEnv) throws FormulaSetupException
   {
      this(function,setupEnv.getDimTypeIdx(function.getDimTypeCode()),setupEnv);
   }

   /**
    * Constructor
    *
    * @param function
    * @param setupEnv
    * @param targetDimTypeIdx
    */
   public IndexXform(NestableStringFunction function,short targetDimTypeIdx,
                     FormulaSetupEnv setupEnv) throws FormulaSetupException
   {
      super(function,targetDimTypeIdx,setupEnv);
      // With a string function there is no index function or nested chain, so transform(short)
      // must not be reached on this path.
      this.indexFunction = null;
      nestedIndexXform = null;
   }

   /**
    * Reads the source member from the write address and stores the result in the read address;
    * returns false when no member resolves, but -1 is still written.
    */
   public boolean transform(CubeAddress writeAddress, CubeAddress readAddress, short sourceDTIdx, short targetDTIdx)
   {
      short mIdx = transform(writeAddress.get()[sourceDTIdx]);
      readAddress.set(targetDTIdx, mIdx);
      return (mIdx >= 0);
	}

   public boolean transform(short[] writeAddresses, CubeAddress readAddress, short sourceDTIdx, short targetDTIdx)
   {
      short mIdx = transform(writeAddresses[sourceDTIdx]);
      readAddress.set(targetDTIdx, mIdx);
      return (mIdx >= 0);
	}

   public short transform(short mIdx)
   {

      // Any negative input means no member; returning -1 keeps the failure flowing through every
      // later step.
      if (mIdx < 0)
         return -1;

      // Only the first nested xform is applied; further entries are not used.
      if (nestedIndexXform != null)
         mIdx = nestedIndexXform[0].transform(mIdx);

      // perform function logic on the nested results within the source dim type
      // the function will inspect and use the source dim type tree
      mIdx = mIdx >= 0 ? indexFunction.transform(mIdx,sourceDimTypeTree) : -1;

      // transform results to the targeted dim type - use source member code on
      // the target dim type tree - we can not assume dim type trees are
      // composed of same member codes in both trees
      if (targetDimTypeIdx != sourceDimTypeIdx && mIdx >= 0)
      {
         // Mapping goes by member code because indexes are not shared between the two trees; a
         // code missing from the target tree gives a negative index.
         String mCode = sourceDimTypeTree.code(mIdx);
         mIdx = targetDimTypeTree.idx(mCode);
      }

      // offset the result by the total offset of the function, within the
      // target dim type
      mIdx = mIdx >= 0 ? indexFunction.offset(mIdx,targetDimTypeTree) : -1;
      return mIdx;
   }

   public short transform(String mCode)
   {
      return transform(sourceDimTypeTree.idx(mCode));
   }

   public short getTotalOffset()
   {
      return indexFunction.getTotalOffset();
   }

   /**
    * Maps every member in the write scope to its read member and stores the set for the target
    * dimension type; returns false, leaving the array entry untouched, when nothing maps.
    */
   public boolean fillReadScopeIndexSet(Chunk writeScope, IndexSet[] readIndexSets, int[] maxVals)
   {

      // precondition: this method should only be invoked when the dim type is
      // included in the fact vcube.
      assert(!dimTypeNotInFactVCube);

      short mdx;
      IndexSet writeIndexSet = writeScope.getIndexSet(sourceDimTypeIdx);
      IndexIterator iter = writeIndexSet.iterator();
      IndexSet readIndexSet = IndexSetFactory.getInstance(maxVals[targetDimTypeIdx]);
      // The iterator signals the end with a negative index.
      for (int idx=iter.next();idx>=0;idx=iter.next())
      {
         // The cast assumes write-scope indexes fit in a short.
         mdx = transform((short)idx);
         if (mdx>=0)
            readIndexSet.add(mdx);
      }

      // An empty read set means no cell can be read, so the caller gets false instead of an empty
      // set.
      if (readIndexSet.size() == 0)
         return false;

      readIndexSets[targetDimTypeIdx] = readIndexSet;
      return true;
	}
}
