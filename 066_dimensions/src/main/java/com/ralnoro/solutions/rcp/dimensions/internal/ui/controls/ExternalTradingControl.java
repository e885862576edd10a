/*
 * Lets the user edit the localized names and descriptions of three objects tied to a dimension:
 * its trader dimension alias, its ALL organization member and its EXT organization member. Each
 * object gets its own LocalizationsTableControl. setDimension looks up the three objects and loads
 * their current localizations. isDirty reports whether any of the tables was edited. apply writes
 * back only the tables that changed, so setDimension must be called before apply.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * Control that displays labels for the external trading objects of the dimension.
 */
public class ExternalTradingControl extends CompositeControl
{
   /**
    * Holds the trader dimension's localizations. It is created at the field, while the two member
    * tables are created in the constructor.
    */
   private LocalizationsTableControl _traderControl = new LocalizationsTableControl();
   private LocalizationsTableControl _allMemberControl;
   private LocalizationsTableControl _extMemberControl;

   /**
    * The dimension passed to setDimension. The other three objects are found from it.
    */
   private DimensionInterface _dimension;
   /**
    * The trader-type dimension alias that matches _dimension. apply skips the trader table while
    * this is null.
    */
   private DimensionInterface _traderDimension;
   private MemberInterface _allMember;
   private MemberInterface _extMember;


   public ExternalTradingControl()
   {
      // Every table shows 5 rows. The trader table takes its length limits from DimensionDTO,
      // because it edits a dimension, while both member tables take theirs from MemberDTO.
      _traderControl.setLabel( Resources.getPaneExternalTradingDimensionLabelTxt() );
      _traderControl.setVisibleTableRowCount( 5 );

      //Name and descriptions max length
      _traderControl.setMaxNameLength( DimensionDTO.getMaxNameLen() );
      _traderControl.setMaxDescriptionLength( DimensionDTO.getMaxDescriptionLen() );

      
      _allMemberControl = new LocalizationsTableControl();
      _allMemberControl.setLabel( Resources.getPaneExternalTradingRootMemberLabelTxt() );
      _allMemberControl.setVisibleTableRowCount( 5 );

      //Name and descriptions max length
      _allMemberControl.setMaxNameLength( MemberDTO.getMaxNameLen() );
      _allMemberControl.setMaxDescriptionLength( MemberDTO.getMaxDescriptionLen() );


      _extMemberControl = new LocalizationsTableControl();
      _extMemberControl.setLabel( Resources.getPaneExternalTradingExternalMemberLabelTxt() );
      _extMemberControl.setVisibleTableRowCount( 5 );

      //Name and descriptions max length
      _extMemberControl.setMaxNameLength( MemberDTO.getMaxNameLen() );
      _extMemberControl.setMaxDescriptionLength( MemberDTO.getMaxDescriptionLen() );


      add( _traderControl );
      add( _allMemberControl );
      add( _extMemberControl );
   }

   public DimensionInterface getDimension()
   {
      return _dimension;
   }

   public void setDimension( DimensionInterface newValue )
   {
      // Each of the three lookups has its own try block. An OLAPException in one is logged and the
      // other two still load, so one unresolved object does not leave the whole control empty.
      _dimension = newValue;

      try
      {
         _allMember = InternalDimensionUtils.getALLOrganization( _dimension );
         _allMemberControl.setLocalizations( OLAPUtilities.getLocalizations( _allMember ) );
      }
      catch( OLAPException ex )
      {
         DimensionsUIActivator.logError( this, ex );
      }

      try
      {
         _extMember = InternalDimensionUtils.getEXTOrganization( _dimension );
         _extMemberControl.setLocalizations( OLAPUtilities.getLocalizations( _extMember ) );
      }
      catch( OLAPException ex )
      {
         DimensionsUIActivator.logError( this, ex );
      }

      try
      {
         // The trader dimension is the alias, for this dimension, of the trader dimension type
         // taken from the dimension's metadata.
         MetadataInterface metadata = _dimension.getMetadata();
         _traderDimension = OLAPUtilities.getDimensionAlias( DimensionType.getTrader( metadata ),
            _dimension );
         _traderControl.setLocalizations( OLAPUtilities.getLocalizations( _traderDimension ) );
      }
      catch( OLAPException ex )
      {
         DimensionsUIActivator.logError( this, ex );
      }
   }

   /**
    * True as soon as any one of the three tables has unsaved edits.
    */
   public boolean isDirty()
   {
      return _traderControl.isDirty() || _allMemberControl.isDirty() || _extMemberControl.isDirty();
   }

   /**
    * Handles trader, ALL and EXT in that order. Each one is written only when its object was
    * resolved and its table is dirty. onApply must run before getUpdatedLocalizations so that the
    * table commits its edits first. A null or empty update array causes no server call. An
    * OLAPException thrown while writing one object stops the later writes.
    */
   public void apply() throws OLAPException
   {
      if( _traderDimension != null && _traderControl.isDirty() )
      {
         _traderControl.onApply();

         Localization[] updates = _traderControl.getUpdatedLocalizations();
         if( updates != null && updates.length > 0 )
         {
            OLAPUtilities.setLocalizations( _traderDimension, updates );
         }
      }

      if( _allMember != null && _allMemberControl.isDirty() )
      {
         _allMemberControl.onApply();

         Localization[] updates = _allMemberControl.getUpdatedLocalizations();
         if( updates != null && updates.length > 0 )
         {
            OLAPUtilities.setLocalizations( _allMember, updates );
         }
      }

      if( _extMember != null && _extMemberControl.isDirty() )
      {
         _extMemberControl.onApply();

         Localization[] updates = _extMemberControl.getUpdatedLocalizations();
         if( updates != null && updates.length > 0 )
         {
            OLAPUtilities.setLocalizations( _extMember, updates );
         }
      }
   }
}
