/*
 * Cached string formula function that maps each member of a dimension type through an Ancestor
 * operand, chosen by relative depth or by a member code, with an offset that defaults to 0. The
 * nested forms first apply another cached function and then take the ancestor of its result, in
 * that function's dimension type.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.Ancestor;

public final class AncestorFF extends CachedStringFF
{
   public AncestorFF(final String dimTypeCode, final short relativeDepth)
   {
      // Offset 0 is used when none is given, and the same default applies to every two-argument
      // form.
      this(dimTypeCode, relativeDepth, 0);
   }

   public AncestorFF(final String dimTypeCode,
                     final short relativeDepth,
                     final int offset)
   {
      super(new Ancestor(dimTypeCode, relativeDepth, offset));
   }

   /**
    * The String second argument selects the member-code form of Ancestor instead of the depth
    * form.
    */
   public AncestorFF(final String dimTypeCode, final String memberCode)
   {
      this(dimTypeCode, memberCode, 0);
   }

   public AncestorFF(final String dimTypeCode,
                     final String memberCode,
                     final int offset)
   {
      super(new Ancestor(dimTypeCode, memberCode, offset));
   }

   public AncestorFF(final CachedStringFF nestedFF, final short relativeDepth)
   {
      this(nestedFF, relativeDepth, 0);
   }

   public AncestorFF(final CachedStringFF nestedFF,
                     final short relativeDepth,
                     final int offset)
   {
      // These nested forms take the ancestor of the nested function's result, in its dimension
      // type.
      super(nestedFF, new Ancestor(nestedFF.getDimTypeCode(), relativeDepth, offset));
   }

   public AncestorFF(final CachedStringFF nestedFF, final String memberCode)
   {
      this(nestedFF, memberCode, 0);
   }

   public AncestorFF(final CachedStringFF nestedFF,
                     final String memberCode,
                     final int offset)
   {
      super(nestedFF, new Ancestor(nestedFF.getDimTypeCode(), memberCode, offset));
   }
}
