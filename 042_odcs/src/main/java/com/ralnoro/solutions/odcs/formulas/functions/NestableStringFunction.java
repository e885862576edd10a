package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * If nested function(s) are used, the nested function must return a string.
 */
public abstract class NestableStringFunction extends NestableFunction
{
   public NestableStringFunction(String dimTypeCode)
   {
      super(dimTypeCode);
   }
   public NestableStringFunction(NestableStringFunction nestedFunction)
   {
      super(nestedFunction);
   }

   public NestableStringFunction(NestableStringFunction nestedFunction,
                                    NestableStringFunction nestedFunctionB)
   {
      super(nestedFunction,nestedFunctionB);
   }

   public NestableStringFunction(NestableIndexFunction nestedFunction)
   {
      // An index argument is wrapped so that every nested entry is a string function and
      // getNestedStringFunctions can cast safely.
      super(new IndexToStringWrapper(nestedFunction));
   }

   public NestableStringFunction(NestableIndexFunction nestedFunctionA,
            NestableIndexFunction nestedFunctionB)
   {
      super(new IndexToStringWrapper(nestedFunctionA), new IndexToStringWrapper(nestedFunctionB));
   }

   public NestableStringFunction(NestableIndexFunction nestedFunctionA,
                                    NestableStringFunction nestedFunctionB)
   {
      super(new IndexToStringWrapper(nestedFunctionA), nestedFunctionB);
   }

   public NestableStringFunction(NestableStringFunction nestedFunctionA,
		   NestableIndexFunction nestedFunctionB)
   {
      super(nestedFunctionA, new IndexToStringWrapper(nestedFunctionB));
   }

   /**
    * Returns the nested functions cast to NestableStringFunction, or null if
    * there are no nested functions.
    */
   public NestableStringFunction[] getNestedStringFunctions()
   {
      NestableFunction[] nestableFunctions = super.getNestedFunctions();
      // Returns null rather than an empty array when there are no nested functions.
      if (nestableFunctions.length > 0)
      {
         NestableStringFunction[] nestableStringFunctions = new NestableStringFunction[nestableFunctions.length];
         for (int i=0;i<nestableFunctions.length;i++)
            nestableStringFunctions[i] = (NestableStringFunction) nestableFunctions[i];
         return nestableStringFunctions;
      }
      else
         return null;
   }

   /**
    * Returns true when this class of function supports nested functions. A
    * function which does not support nested functions will be a terminal
    * function when used in a function nesting context.
    */
   public boolean supportsNesting()
   {
      return true;
   }

   /**
    * Applies the metadata semantics in the transform phase for the function to
    * indicate the function requires indeterminate execution when transformed
    * (thereby requiring tuple iteration during metadata and data transformation
    * phases.)
    * 
    * @param dimTypeIdx
    * @param setupEnv
    */
   public void initTransform(short dimTypeIdx,FormulaSetupEnv setupEnv)
             throws FormulaSetupException
   {
      // String results cannot be resolved statically, so every string function forces per-tuple
      // evaluation on the dimension type.
      setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
   }

   /**
    * Executes the function to derive the result member given the input member
    * and the virtual cube.
    */
   public abstract String transform(String memberCode,CompressedIndexTree tree);

   /**
    * Executes the function to derive the result member given the input member
    * and the virtual cube.
    */
   public String transform(short mIdx,CompressedIndexTree tree)
   {
      // The index is converted to its code first, so subclasses implement only the string
      // overload.
      return transform(tree.code(mIdx),tree);
   }

   /**
    * Derives a result string from several input members; returns null by
    * default.
    */
   public String transform(String[] strings,CompressedIndexTree tree)
   {
      // Multi-argument functions must override this; the default null means no result.
      return null;
   }

   public StringXform getXform(FormulaSetupEnv setupEnv, boolean cached)
           throws FormulaSetupException
   {
      return cached ? new CachedStringXform(this,setupEnv) : 
                      new StringXform(this,setupEnv);
   }
}
