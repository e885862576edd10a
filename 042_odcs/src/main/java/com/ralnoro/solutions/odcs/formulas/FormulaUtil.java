/*
 * Static helpers for formula management. They copy formula targets from one internal dimension id
 * to another, either all of them as of a timestamp or only those of the given members, and they
 * remove a stored formula. They also collect a query cube's dimension type ids and narrow member
 * indices to formula targets. Both public copy methods fetch the old targets from
 * FormulaTargetFactory and pass them to the private copy, which writes all new targets in a single
 * create call. The member index helpers work on hierarchy indices and either return a short array
 * or append to a VarShortArray.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormula;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The formula util provides common methods for accessing formula management methods
 */
public final class FormulaUtil
{
   // operation flags ................................................................................
   public static final int ALL_FORMULA        = 0x00;
   public static final int LEAF_DISTRIB       = 0x01;
   public static final int LEAF_NON_DISTRIB   = 0x02;
   public static final int PRUNABLE_LEAF      = 0x03;

    public static final void copy(Integer srcIntDimId, Integer tgtIntDimId,
            Timestamp asof, SecurityContext sec)
    {
        FormulaTarget[] oldfts = FormulaTargetFactory.getInstance().find(
                srcIntDimId, asof);

        copy(Arrays.asList(oldfts), tgtIntDimId, sec);
    } 

    public static final void copy(Integer srcIntDimId, Collection mbrs,
            Integer tgtIntDimId, Timestamp asof, SecurityContext sec)
    {
        // Every element of mbrs must be a Member. Their ids are collected in iteration order for
        // the target lookup.
        int[] memberIds = new int[mbrs.size()];
        int pos = 0;
        for (Iterator iter = mbrs.iterator(); iter.hasNext();)
        {
            Member mbr = (Member) iter.next();
            memberIds[pos++] = mbr.getId();
        }
        List oldfts = FormulaTargetFactory.getInstance()
                                                       .find(srcIntDimId, memberIds, asof);
        copy(oldfts, tgtIntDimId, sec);
    }

    /**
     * copy formula targets found in oldfts into new targets, update targetDimId to passed in targetInternalId
     * @param oldfts
     * @param tgtIntDimId
     * @param sec 
     */
    private static final void copy(List oldfts, Integer tgtIntDimId, SecurityContext sec)
    {
        FormulaTarget[] newfts = new FormulaTarget[oldfts.size()];
        int i =0;
        for (Iterator iter = oldfts.iterator(); iter.hasNext();) 
        {
            FormulaTarget oldTarget = (FormulaTarget) iter.next();
            // Each copy keeps the old target's formula id, so the new targets point at the same
            // formulas under the target dimension id. An empty list leads to a create call with an
            // empty array.
            newfts[i] = new FormulaTarget(oldTarget);
            newfts[i].setTargetDimInternalId(tgtIntDimId);
            newfts[i].setFormulaId(oldTarget.getFormulaId());
            i++;
        }
        FormulaTargetFactory.getInstance().create(tgtIntDimId.intValue(), newfts, sec);
    }
    
 
    public static final void removeFormula(int formulaId)
    {
       try
       {
          ODCSFormula odcsFormula = ODCSFormula.getInstance();
          // The id is passed as its decimal string together with the fixed "ODCS" argument. Any
          // exception is rethrown wrapped in ODCSRuntimeException, so callers handle no checked
          // exception.
          odcsFormula.removeFormula(Integer.toString(formulaId), "ODCS");
       }
       catch (Exception e)
       {
          throw new ODCSRuntimeException(e);
       }
    }


    public static final Set getRequiredDimTypes(final QueryCube queryCube)
    {
       Set requiredDimTypes = new HashSet();
       int[] dimTypeIds = queryCube.getDimTypeIds();
       // Only the first getDimTypeCount ids are added, and equal ids collapse into one set entry.
       for (int i = 0; i < queryCube.getDimTypeCount(); i++) 
       {
          requiredDimTypes.add(new Integer(dimTypeIds[i]));
       } 
       return requiredDimTypes;
    }

   public static final short[] pruneMembersWithoutData
      ( final short[]   memberIdxs,
        final boolean[] memberIdxHasData )
   {
      final VarShortArray targets = new VarShortArray(memberIdxs.length);
      for (int i=0; i<memberIdxs.length; i++)
      {
         // memberIdxHasData is indexed by member index, not by position in memberIdxs, and the
         // input order is kept. For example, memberIdxs {4,1,7} with data only at 1 and 7 gives
         // {1,7}.
         if (memberIdxHasData[memberIdxs[i]] == true) 
         {
            targets.add(memberIdxs[i]);
         }
      } 
      return targets.toArray();      
   }

   public static final void getFormulaTypeTargets
      ( final short     targetMemberIdx,
        final FormulaType formulaType,
        final CompressedIndexTree tree,
        final VarShortArray targets )
   {
       // Targets are only appended, never cleared. ALL and PROVISIONAL add the member itself, and
       // LEAF adds a leaf member itself or else its descendants. ROLLUP always adds the
       // descendants, and any other type adds nothing.
       if (formulaType == FormulaType.ALL)
      {
         targets.add(targetMemberIdx);
      }
      else if (formulaType == FormulaType.LEAF)
      {
         if (tree.isLeaf(targetMemberIdx) == true)
         {
            targets.add(targetMemberIdx);
         }
         else
         {
            targets.add(tree.descendants(targetMemberIdx,true));
         }
      }
      else if (formulaType == FormulaType.ROLLUP)
      {
         targets.add(tree.descendants(targetMemberIdx,true));
      }
      else if (formulaType == FormulaType.PROVISIONAL)
      {
         targets.add(targetMemberIdx);
      }
   }

}
