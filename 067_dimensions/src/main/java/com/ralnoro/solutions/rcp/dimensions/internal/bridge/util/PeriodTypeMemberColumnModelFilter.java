/*
 * Column filter for time members. It offers the period types from TimePeriodTypePane as choices
 * and keeps members whose Level property maps to a selected type. It also serves as the text
 * transform for its own list renderer, so each period type is shown by its label.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.visuals.util.DefaultListCellRenderer;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.TimePeriodTypePane;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Arrays;
import java.util.List;

class PeriodTypeMemberColumnModelFilter extends AbstractMemberColumnModelFilter implements TransformInterface
{

   public PeriodTypeMemberColumnModelFilter()
   {
      super(Resources.getColumnTimePeriodTypeNameLabelTxt());
      // Arrays.asList gives a fixed-size list that is a view of the array.
      setItems(Arrays.asList(TimePeriodTypePane.PERIOD_TYPES));

      DefaultListCellRenderer renderer = new DefaultListCellRenderer();
      // This object's transform method supplies the text that the renderer shows.
      renderer.setTextTransform(this);
      setRenderer(renderer);
   }

   @Override
   protected boolean isMatch(MemberInterface member, List selectedItems)
   {
      try
      {
         String periodTypeStr = PropertyUtilities.getRawPropertyValue(member, "Level");
         // The raw Level string is converted to a PeriodTypeName so it can be compared with the
         // selected items.
         return selectedItems.contains(PeriodTypeName.getPeriodTypeName(periodTypeStr));
      }
      catch (OLAPException ex)
      {
         DimensionsCoreActivator.logWarning(this, ex);
         // A member whose level cannot be read is logged and excluded.
         return false;
      }
   }

   public Object transform(Object obj)
   {
      if (obj instanceof PeriodTypeName)
      {
         return ((PeriodTypeName)obj).getLabel();
      }
      else if (obj != null)
      {
         // Other objects fall back to toString, and null stays null.
         return obj.toString();
      }
      return null;
   }
}
