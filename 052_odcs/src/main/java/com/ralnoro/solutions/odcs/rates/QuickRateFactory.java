package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Generates QuickRate objects with associated dimension
 * names and member identifiers based on a rate group.
 */
public abstract class QuickRateFactory {

   /**
    * Order the dimension types: the given precedences first, followed by
    * the remaining dimension types in temp.
    * @param precedence an array of precedences (dimension type identifier)
    * @param temp the dimension types found in the rate sets; the given
    *    precedences are removed from it
    * @return the dimension type identifiers
    */
   protected static int[] fixPrecedences(int[] precedence, HashSet temp) {
      // fix the ordering
      VarIntArray dims = new VarIntArray();

      // Listed precedences keep their given order. A listed type that no set uses still becomes a
      // column.
      for (int i = 0; i < precedence.length; i++) {
         temp.remove(new Integer(precedence[i]));
         dims.add(precedence[i]);
      }
      // The remaining types follow in HashSet iteration order, which is unspecified; it is stable
      // for the same contents.
      for (Iterator iter = temp.iterator(); iter.hasNext(); ) {
         dims.add(((Integer) iter.next()).intValue());
      }
      return dims.toArray();
   }

   /**
    * Do nothing constructor.
    */
   protected QuickRateFactory() {}

   /**
    * Generate a QuickRate object if one does not already exist
    * @param id the identifier for the quickrate
    * @return a QuickRate object.  Never null
    */
    public abstract QuickRate get(BaseEntityID id);

} // end class
