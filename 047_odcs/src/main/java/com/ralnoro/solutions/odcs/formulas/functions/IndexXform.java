package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.formulas.FormulaBadOperandException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;

public class IndexXform extends NestableXform {
   private static final long serialVersionUID = -8960165446762095327L;
   
   protected final NestableIndexFunction indexFunction;
   /**
    * Only element 0 is used by transform(int); the function is applied after its nested function.
    */
   protected final IndexXform[] nestedIndexXform; // function chaining is allowed
   protected final IndexXform[] nestedOffsetXform; // function chaining is allowed

   public IndexXform(NestableIndexFunction function, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      this(function, setupEnv.getDimTypeIdx(function.getDimTypeCode()), setupEnv);
   }

   public IndexXform(NestableIndexFunction function, int targetDimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      super(function, targetDimTypeIdx, setupEnv);
      this.indexFunction = function;
      NestableIndexFunction [] nestedFunctions = indexFunction.getNestedIndexFunctions();
      if (nestedFunctions == null) {
         this.nestedIndexXform = null;
      }
      else {
         this.nestedIndexXform = new IndexXform[nestedFunctions.length];
         for (int i = 0; i < nestedFunctions.length; i++) {
            // Nested results land in the tree this function works on: the target tree for index
            // and string functions, the source tree for all others.
            this.nestedIndexXform[i] = nestedFunctions[i].getXform(setupEnv,
                  function.getIsIndexAndStringFunction() ? targetDimTypeIdx : sourceDimTypeIdx, false);
         }
      }
      NestableIndexFunction [] nestedOffsets = indexFunction.getNestedOffsets();
      if (nestedOffsets == null) {
         this.nestedOffsetXform = null;
      }
      else {
         this.nestedOffsetXform = new IndexXform[nestedOffsets.length];
         for (int i = 0; i < nestedOffsets.length; i++) {
            this.nestedOffsetXform[i] = nestedOffsets[i].getOffsetXform(setupEnv, targetDimTypeIdx, false);
         }
      }
   }

   public IndexXform(NestableStringFunction function, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      this(function, setupEnv.getDimTypeIdx(function.getDimTypeCode()), setupEnv);
   }

   public IndexXform(NestableStringFunction function, int targetDimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      super(function, targetDimTypeIdx, setupEnv);
      // A string-function transform has no index function; transform(int) would dereference null
      // here.
      this.indexFunction = null;
      this.nestedIndexXform = null;
      this.nestedOffsetXform = null;
   }

   /**
    * Transform writeAddress dim type reference (sourceDTIdx) to readAddress dim
    * type reference (targetDTIdx), store the output in the readAddress. If the
    * function doesn't return a valid member (eg. offset past the end of tree),
    * store -1 for the readAddress dim type reference.
    *
    * Return true if the transform generated a valid member reference (>= 0),
    * false otherwise.
    * @param writeAddress
    * @param readAddress
    * @param sourceDTIdx
    * @param targetDTIdx
    * @return true if the xform operation succeeded, otherwise false
    */
   public boolean transform(CubeAddress writeAddress, CubeAddress readAddress,
                            int sourceDTIdx, int targetDTIdx) {
      // A negative result is still written to readAddress, so the caller must check the return
      // value.
      int mIdx = transform(writeAddress.get()[sourceDTIdx]);
      readAddress.set(targetDTIdx, mIdx);
      return mIdx >= 0;
   }

   public boolean transform(int[] writeAddresses, CubeAddress readAddress,
                            int sourceDTIdx, int targetDTIdx) {
      int mIdx = transform(writeAddresses[sourceDTIdx]);
      // Integer.MAX_VALUE (INVALID_OFFSET) means a relative reference inside CURRENT lacks a
      // property, so it is reported as a bad operand instead of being stored.
      if (mIdx == Integer.MAX_VALUE) {
         throw new FormulaBadOperandException("To specify a relative reference " +
              "within the CURRENT function, property must be defined", 29, new String[] {});
      }
      readAddress.set(targetDTIdx, mIdx);
      return mIdx >= 0;
   }

   /**
    * Negative input, or any step yielding a negative index, gives -1. The function's total offset
    * is changed temporarily and restored before returning.
    */
   public int transform(int mIdx) {
      int originalOffset = 0;
      
      if (mIdx < 0) {
          return INVALID_MIDX;
      }
      
      if (nestedIndexXform != null) {
         mIdx = nestedIndexXform[0].transform(mIdx);
      }

      boolean isIndexAndStringFunction = indexFunction.getIsIndexAndStringFunction();

      // Saved here so a nested-offset adjustment applies to this call only.
      originalOffset = indexFunction.getTotalOffset();
      if (indexFunction.getIsNestedOffset() != null) {
          // A nested offset function adds a dynamically calculated offset,
          // restored to the original value before returning
          int extraOffset = mIdx >= 0 ?
              indexFunction.getIsNestedOffset().offsetTransform(
                  mIdx, 
                  isIndexAndStringFunction ? this.targetDimTypeTree : this.sourceDimTypeTree) :
              0;
          if (extraOffset != 0) {
              // Example: total offset 2 with extraOffset 3 gives 5 for this call, then 2 again at
              // line 376.
              indexFunction.setTotalOffset(indexFunction.getTotalOffset() + extraOffset);
          }
      }
      
      // Functions that handle both index and string work on the target tree. All others work on
      // the source tree and are mapped by code below.
      mIdx = mIdx >= 0 ?
              indexFunction.transform(
                  mIdx, 
                  isIndexAndStringFunction ? this.targetDimTypeTree : this.sourceDimTypeTree) : 
                  -1;
 
      // map the member from the source dim type tree to the target dim type tree by its code
      if (this.targetDimTypeIdx != sourceDimTypeIdx && !isIndexAndStringFunction && mIdx >= 0) {
         // Mapping by code lets one member be found in a different tree. A code missing from the
         // target gives a negative index.
         String mCode = sourceDimTypeTree.code(mIdx);
         mIdx = targetDimTypeTree.idx(mCode);
      }
         
      // The static offset is applied in the target tree.
      int newMbrIdx = mIdx >= 0 ? indexFunction.offset(mIdx, targetDimTypeTree) : -1;

      // Restoring the offset is required because indexFunction is shared between calls; leaving it
      // would let offsets build up.
      indexFunction.setTotalOffset(originalOffset);
      
      return newMbrIdx;
   }
   
   public int transform(String mCode) {
      return transform(sourceDimTypeTree.idx(mCode));
   }
   
   public int getTotalOffset() {
      return indexFunction.getTotalOffset();
   }

   /**
    * Builds the read index set for the target dim type from every write member in the source dim
    * type. Returns false and leaves readIndexSets untouched when no member maps.
    */
   public boolean fillReadScopeIndexSet(Chunk writeScope,
                                     IndexSet[] readIndexSets,
                                     int[] maxVals) {
      assert dimTypeNotInFactVCube == false;
      IndexSet writeIndexSet = writeScope.getIndexSet(sourceDimTypeIdx);
      IndexIterator iter = writeIndexSet.iterator();
      IndexSet readIndexSet = IndexSetFactory.getInstance(maxVals[targetDimTypeIdx]);
      for (int idx = iter.next(); idx >= 0; idx = iter.next()) {
         int mdx = this.transform(idx);
         // Skips members with no result and the INVALID_OFFSET marker.
         if (mdx >= 0 && mdx != Integer.MAX_VALUE) {
            readIndexSet.add(mdx);
         }
      }
      if (readIndexSet.size() == 0) {
         return false;
      }
      readIndexSets[targetDimTypeIdx] = readIndexSet;
      return  true;
   }
}
