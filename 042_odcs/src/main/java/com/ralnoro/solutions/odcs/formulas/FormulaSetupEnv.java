/*
 * Gives formula setup a lookup layer over one QueryCube. It turns member codes, dimension type
 * codes and roles into indices, reads member property values and builds display names for the
 * members of a dimension type. The constructor reads the dimension type count and hierarchy trees
 * from the cube once, and every member index lookup goes through those trees. The constructor does
 * not set the metadata context, so getMetadataContext returns null until setMetadataContext has
 * been called. Member names are cached per dimension type on first request.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.MDXUtils;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

public final class FormulaSetupEnv
    implements Serializable
{
   // state ..........................................................................................
   private final QueryCube                                       queryCube;
   private final short                                           dimTypeCount;
   /**
    * One hierarchy tree per dimension type, indexed by dimension type index. Code, vc and leaf
    * lookups all go through these trees.
    */
   private final CompressedIndexTree[]                           trees;
   private CubeFormulaMetadata                                   meta;
   /**
    * Lazy name cache: the outer index is the dimension type index and the inner index is the
    * member index. Both levels stay null until getMemberNames fills them.
    */
   private String[][]                                            memberNames;
   private final VCubeFormulasIgnored                            vCubeFormulasIgnored;

   // ctor ...........................................................................................
   public FormulaSetupEnv(final QueryCube queryCube, final VCubeFormulasIgnored vCubeFormulasIgnored)
   {
      this.queryCube = queryCube;
      this.dimTypeCount = queryCube.getDimTypeCount();
      this.trees = queryCube.getHierarchyTrees();
      this.vCubeFormulasIgnored = vCubeFormulasIgnored;
   }

   // setup ..........................................................................................

   public void setMetadataContext(final CubeFormulaMetadata meta)
   {
      this.meta = meta;
   }

   // metadata & cube access .........................................................................

   public CubeFormulaMetadata getMetadataContext()
   {
      return this.meta;
   }

   public short getDimTypeCount()
   {
      return this.dimTypeCount;
   }

   public short getMemberIdx(final short dimTypeIdx, final String memberCode)
      throws FormulaSetupException
   {
      // (1) if has vc suffix then use view code
      short idx;
      // A code ending in .vc is resolved through the tree's vc lookup without the suffix. For
      // example, "ACC1.vc" has length 7, so the first 4 characters, "ACC1", are looked up.
      if (memberCode.endsWith(".vc"))
      {
         int len = memberCode.length() - ".vc".length();
         final String mbr = memberCode.substring(0, len);
         idx = this.trees[dimTypeIdx].vc(mbr);
      }
      
      // (2) use code key
      else
      {
         idx = this.trees[dimTypeIdx].idx(memberCode);
      }

      // got one? ==> done
      if (idx >= 0)
      {
         return idx;
      }
      else
      {
         // A negative index means the tree does not know the code. The error carries code 5 and
         // the raw member code, and its message is formatted from the dimension type code.
         final String dt = this.queryCube.getDimTypeCodes()[dimTypeIdx];
         final FormulaSetupException ex = new FormulaSetupException
            ("member " + MDXUtils.format(dt,memberCode) + " not found",
             5,
             new String[] {memberCode} );
         throw ex;
      }
   }

   public CompressedIndexTree getTree(final short dimTypeIdx)
   {
      return this.trees[dimTypeIdx];
   }

   /** @return array valued ptyVal, may contain null if target does not have this property */
   public String[] getPtyVals(final short dimTypeIdx, final String ptyCode)
      throws FormulaSetupException
   {
      final PropertyID id = PropertyFactory.getInstance().getPropertyId(ptyCode);
      // An unknown property code yields an empty array, not null. The result is null only when the
      // cube itself returns null for the property.
      String[] ptyVal = ArrayUtil.EMPTY_STRING_ARRAY;
      if (id != null)
      {
         // read it
         ptyVal = this.queryCube.getMemberPropertyValues(dimTypeIdx,new int[] { id.intValue() } )[0];

         // corrections on value based on type
         if (ptyVal != null && ptyCode.equals("FunctionalCurrency"))
         {
            // FunctionalCurrency values hold numeric currency member ids. Each non-null entry is
            // parsed and mapped to its index in the tree of the role 5 dimension type, then
            // replaced in place by that member's code. A non-numeric value makes Integer.parseInt
            // throw NumberFormatException.
            final short currencyIdx = this.getDimTypeIdxByRole(5);
            final CompressedIndexTree currencyTree = this.getTree(currencyIdx);
            for (int i=0; i<ptyVal.length; i++)
            {
               if (ptyVal[i] != null)
               {
                  final String currencyMemberId = ptyVal[i];
                  final int j = currencyTree.idx(Integer.parseInt(currencyMemberId));
                  ptyVal[i] = currencyTree.code(j);
               }
            }
         }
      }
      return ptyVal;
   }

   public short getXRateTypeMemberIdx(final String xrateTypeMemberCode)
      throws FormulaSetupException
   {
      // These currency lookups each resolve a dimension type by a fixed role number and fail with
      // code 4 if the cube has none.
      final short xtype = this.getDimTypeIdxByRole(17);
      return this.getMemberIdx(xtype,xrateTypeMemberCode);
   }

   public short getToCurrencyMemberIdx(final String toCurrencyMemberCode)
      throws FormulaSetupException
   {
      final short tocrnc = this.getDimTypeIdxByRole(16);
      return this.getMemberIdx(tocrnc,toCurrencyMemberCode);
   }

   public short getRateTypeDimTypeIdx()
      throws FormulaSetupException
   {
      return this.getDimTypeIdxByRole(15);
   }

   public String getRateTypeDimTypeCode()
      throws FormulaSetupException
   {
      return this.queryCube.getDimTypeCodes()[this.getRateTypeDimTypeIdx()];
   }

   public short getDimTypeIdx(final String dimTypeCode)
      throws FormulaSetupException
   {
      final short idx = this.queryCube.getDimTypeIdx(dimTypeCode);
      if (idx < 0)
      {
         throw new FormulaSetupException
            ("dimension type \"" + dimTypeCode + "\" not found",
             4,
             new String[] { dimTypeCode } );
      }
      return idx;
   }


   private short getDimTypeIdxByRole(int role)
      throws FormulaSetupException
   {
      // The cube's int result is narrowed to short. A negative value means no dimension type has
      // this role, and the error names the role instead of a dimension type code.
      final short idx = (short) this.queryCube.getDimTypeIdxForRole(role);
      if (idx < 0)
      {
         final String dt = DimensionTypeRole.getRoleName(role);
         throw new FormulaSetupException
            ("dimension type \"" + dt + "\" not found",
             4,
             new String[] { dt } );
      }
      return idx;
   }

   public String[] getMemberNames(final short dimTypeIdx)
   {
      // The outer array is created once, sized by the dimension type count. Each slot is filled on
      // the first request for its dimension type.
      if (this.memberNames == null)
      {
         this.memberNames = new String[this.getDimTypeCount()][];
      }

      if (this.memberNames[dimTypeIdx] == null)
      {
        final int intDimId = this.queryCube.getInternalDimensionIds()[dimTypeIdx];

        final Integer internalDimId = new Integer(intDimId);
        Timestamp asOf = this.queryCube.getAsOf(dimTypeIdx);
        ArrayList mIds = new ArrayList();
        // Member ids are collected in member index order from 0 to cardinality-1, so the NLS
        // results can be matched back by position.
        for (short mIdx = 0; mIdx < this.queryCube.getCardinalities()[dimTypeIdx]; mIdx++)
        {
          int mId = this.queryCube.getMemberId(dimTypeIdx, mIdx);
          mIds.add(new MemberID(mId));
        }

        MemberNLS[] memberNLSs = MemberNLSFactory.getInstance().find(internalDimId,
                                                                     mIds,
                                                                     LocaleID.EMPTY_ARRAY,
                                                                     asOf);

        String[] names = new String[memberNLSs.length];
        for (short i = 0; i < memberNLSs.length; i++)
        {
          // try with member NLS name
          if (memberNLSs[i] == null)
          {
             // With no NLS entry, position i is taken as the member index and the member code
             // becomes the name, so every slot of the result is filled.
             names[i] = this.queryCube.getMemberCode(dimTypeIdx,i);
          }
          else
          {
             names[i] = memberNLSs[i].getName();
          }
        }
        // Later calls for this dimension type return this same array without querying again.
        this.memberNames[dimTypeIdx] = names;
      }
      return this.memberNames[dimTypeIdx];
   }

   public VCubeFormulasIgnored getVCubeFormulasIgnored()
   {
      return this.vCubeFormulasIgnored;
   }
}
