package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.apache.log4j.Logger;

/**
 * Descriptor providing bare bones boolean filter support through member based
 * metadata.
 */
public abstract class AbstractYesNoMemberColumnModelFilter extends BooleanListTableColumnModelFilter {
   /**
    * Constructs a new descriptor without any value translations.
    *
    * @see   #AbstractYesNoMemberColumnModelFilter(String, String, String)
    */
   public AbstractYesNoMemberColumnModelFilter(String label) {
      super(label);
   }

   /**
    * Constructs a new descriptor that translates the filter values into
    * alternate values prior to display.
    */
   public AbstractYesNoMemberColumnModelFilter(String label,
                                               String trueLabel,
                                               String falseLabel) {
      super(label, trueLabel, falseLabel);
   }

   protected boolean isFilterable(Object item) {
      return item instanceof MemberInterface;
   }

   /**
    * The cast is safe only because isFilterable has already limited items to members.
    */
   protected Boolean transformValueToBoolean(Object item) {
      try {
         MemberInterface member = (MemberInterface)item;
         MemberHelper helper = MemberHelper.getMemberHelper(member);
         return transformValueToBoolean(helper, member);
      }
      catch (OLAPException ex) {
         handleException(ex);
      }
      // A null result means the state could not be determined, for example after an OLAP failure.
      return null;
   }

   /**
    * @param  member  The member being checked by this descriptor.
    * @param  helper  A member helper wrapping the member being checked by this descriptor.
    *
    * @return The <code>Boolean</code> match representing the member
    *         being checked, or <code>null</code> if the match state cannot be
    *         established.
    */
   protected Boolean transformValueToBoolean(MemberHelper helper,
                                             MemberInterface member) {
      return null;
   }

   protected void handleException(OLAPException ex) {
      Logger.getLogger(getClass()).warn(ex.getMessage(), ex);
   }
}
