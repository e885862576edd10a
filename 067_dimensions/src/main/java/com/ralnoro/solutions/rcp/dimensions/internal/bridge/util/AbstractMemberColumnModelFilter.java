package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

import javax.swing.ListCellRenderer;

import org.apache.log4j.Logger;

/**
 * Descriptor providing bare bones support for the development of more complex,
 * member based, filters.
 */
public abstract class AbstractMemberColumnModelFilter extends AbstractListTableColumnModelFilter {
   /**
    * The rendering used within the table for this filter.
    */
   private ListCellRenderer _renderer;

   public AbstractMemberColumnModelFilter(String label) {
      super(label);
   }

   protected boolean isFilterable(Object item) {
      // Items that are not members never match; isMatch returns false for them before any cast.
      return item instanceof MemberInterface;
   }

   protected boolean isMatch(Object item, List selectedItems) {
      return isMatch((MemberInterface)item, selectedItems);
   }

   /**
    * Subclasses usually override the helper variant; the default there matches nothing.
    */
   protected boolean isMatch(MemberInterface member, List selectedItems) {
      try {
         MemberHelper helper = MemberHelper.getMemberHelper(member);
         return isMatch(helper, member, selectedItems);
      }
      catch (OLAPException ex) {
         // An OLAP failure is logged and the member is treated as not matching.
         handleException(ex);
      }
      return false;
   }

   /**
    * @param  member  The member being checked by this descriptor.
    * @param  helper  A member helper wrapping the member being checked by this descriptor.
    */
   protected boolean isMatch(MemberHelper helper,
                             MemberInterface member,
                             List selectedItems) {
      return false;
   }

   protected void handleException(OLAPException ex) {
      Logger.getLogger(getClass()).warn(ex.getMessage(), ex);
   }

   public final ListCellRenderer getRenderer() {
      return _renderer;
   }

   public void setRenderer(ListCellRenderer renderer) {
      _renderer = renderer;
   }
}
