/*
 * Resolves a dimension type by a fixed key once, when the class loads, and caches its two id forms
 * for the static getters. It also builds a CompressedIndexTree over every member of a given
 * dimension as of a timestamp.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class CurrencyUtil
{
   private static final DimensionTypeID dimTypeId;
   private static final Integer intDimTypeId;
   
   /**
    * Runs at class load with the current timestamp and expects exactly one match; if the lookup
    * throws or finds nothing, class initialization fails and the class cannot be used.
    */
   static
   {
      Timestamp now = Now.getTimestamp();
      DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();
      ArrayList dts = dtFactory.find(new Integer(5), now);
      assert dts.size() == 1;
      DimensionType dt = (DimensionType) dts.get(0);
      dimTypeId = new DimensionTypeID(dt.getId());
      intDimTypeId = new Integer(dt.getIntDimTypeId());
   }
   
   public static DimensionTypeID getDimTypeId()
   {
      return dimTypeId;
   }

   public static Integer getIntDimTypeId()
   {
      return intDimTypeId;
   }

   private CurrencyUtil()
   {
   }
   
   /**
    * Every member, taken in id order, is wrapped in a HierarchyMember that differs from the others
    * only by its id and its array position i; the tree is then built from both arrays together.
    */
   public static CompressedIndexTree getAllMbrsTree(Integer intDimId, Timestamp asOf)
   {
      MemberFactory f = MemberFactory.getInstance();
      Member[] mbrs = f.find(intDimId, asOf).getAllSortedById();
      HierarchyMember[] hms = new HierarchyMember[mbrs.length]; 
      for(int i = 0; i < mbrs.length; i++)
      {
         hms[i] = new HierarchyMember(-1, mbrs[i].getId(), 0, i, 1);
      }
      return new CompressedIndexTree(hms, mbrs, false);      
   }
}
