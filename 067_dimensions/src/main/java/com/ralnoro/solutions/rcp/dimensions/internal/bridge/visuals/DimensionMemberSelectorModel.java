/*
 * Selector model for the members of one OLAP dimension: it supplies a tree model, a flat list
 * model of the dimension's members and the filter column IDs offered for that dimension. Choosing
 * a different dimension in the combo box replaces the held dimension and calls initialize again;
 * failures there are logged, not thrown.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Arrays;

import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

class DimensionMemberSelectorModel
      extends MetadataEntitySelectorModel
{
   private DimensionInterface _dimension;

   /**
    * Constructor for DimensionMemberSelectorModel.
    */
   public DimensionMemberSelectorModel(
         DimensionInterface dimension,
         MetadataEntitySelectorInfo info)
   {
      // The base class gets the dimension's type, and _dimension is still null while the
      // superclass constructor runs.
      super(OLAPUtilities.getDimensionType(dimension), info);
      _dimension = dimension;
   }

   /**
    * @see MetadataEntitySelectorModel#createModels()
    */
   protected void createModels()
         throws OLAPException
   {
      super.createModels();

      // Filter column IDs are set after the base models are built, and are taken from the current
      // dimension.
      setSelectableFilterColumnIDs(createSelectableFilterColumnIDs());
   }

   public void setComboBoxSelectedItem(Object newValue)
   {
      super.setComboBoxSelectedItem(newValue);
      if (newValue instanceof DimensionInterface)
      {
         // The field is replaced before initialize so that the rebuild reads the new dimension;
         // selections that are not dimensions reach only the base setter.
         _dimension = (DimensionInterface) newValue;
         try
         {
            initialize();
         }
         catch (OLAPException e)
         {
            // An OLAPException is logged as a warning and swallowed, so the model keeps whatever
            // state initialize reached.
            Logger.getLogger(getClass()).warn(e.getMessage(), e);
         }
      }
   }

   /**
    * Returns this selector model's dimension.
    */
   public final DimensionInterface getDimension()
   {
      return _dimension;
   }

   /**
    * Creates the models tree model.
    */
   protected TreeModel createTreeModel()
         throws OLAPException
   {
      return FMSOLAPUtilities.getTreeModelClassic(_dimension);
   }

   /**
    * Creates the models list model.
    */
   protected DefaultListModel createListModel()
         throws OLAPException
   {
      MemberInterface[] members = _dimension.getMembers();

      DefaultListModel list = new DefaultListModel();
      // A null or empty member array yields an empty list.
      if (members != null && members.length > 0)
      {
         list.addAll(Arrays.asList(members));
      }
      // For organization dimensions the ALL and EXT members are removed from the list when they
      // exist, so neither can be picked from it.
      if (OLAPUtilities.getDimensionType(_dimension).isOrganization())
      {
         MemberInterface allMember = InternalDimensionUtils.getALLOrganization(_dimension);
         if (allMember != null)
         {
            list.remove(allMember);
         }
         MemberInterface extMember = InternalDimensionUtils.getEXTOrganization(_dimension);
         if (extMember != null)
         {
            list.remove(extMember);
         }
      }

      return list;
   }

   protected String[] createSelectableFilterColumnIDs()
   {
      return MetadataColumns.getDefaultSelectableFilterColumnIDs(_dimension);
   }


}
