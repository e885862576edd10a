/*
 * Runs a search dialog in which the user looks up users and groups and picks one or more of them,
 * then turns those picks into permission-list entries. getPanelInterface builds the
 * TextSearchPanel with its search action, result columns and type-icon renderer, and keeps it in
 * _panel. onExecute shows the dialog and, when showPanel reports true, stores the selected
 * results. getSelectedUsers then maps each selected UserDTO or GroupDTO to an SP_User or SP_Group
 * that starts with the mask given to the constructor.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands.FinanceCommand;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.ObjectToNullTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.UserOrGroupToStringTransform;
import com.ralnoro.solutions.user.dto.GroupDTO;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.visuals.PanelInterface;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class
   SP_AddUserCommand
extends
   FinanceCommand
{
   /**
    * Holds the column keys and labels for the result table, the dialog texts, and the name of the
    * search action looked up in the application.
    */
   private String
      ID_COLUMN = "id",
      NAME_COLUMN = "name",
      TYPE_COLUMN = "type",
      ID_LABEL = Resources.getSelectUserPaneIdColumnLabelTxt(),
      NAME_LABEL = Resources.getSelectUserPaneNameColumnLabelTxt(),
      TYPE_LABEL = Resources.getSelectUserPaneTypeColumnLabelTxt(),
      SEARCH_TEXT_LABEL = Resources.getSelectUserGroupPaneSearchTextLabelTxt( ),
      SEARCH_TITLE = Resources.getSelectUserGroupPaneTitleTxt( ),
      USER_SEARCH_ACTION = "SearchForUserOrGroup";
   private TextSearchPanel
      _panel;
   /**
    * The mask given to every entry that getSelectedUsers creates.
    */
   private int
      _allPermissions;
   /**
    * The raw results from the last accepted dialog. It stays null until a dialog is accepted, and
    * a dialog that is not accepted leaves the previous value in place.
    */
   private List
      _selections; 

   public
      SP_AddUserCommand(
         int allPermissions 
         )
   {
      _allPermissions = allPermissions;
   }

   protected void
      onExecute( )
   {
      // _panel is assigned only in getPanelInterface, so reading the selections depends on that
      // method having run first.
      if( showPanel( ) )
      {
         _selections = _panel.getSelectedResults( );
      }  
   }

   public List
      getSelectedUsers( )
   {
      List
         rcList;
      
      rcList = new ArrayList( );
      // Returns a new empty list, not null, when nothing was picked.
      if( _selections == null || _selections.isEmpty( ) )
      {
         return rcList;
      }
      
      UserDTO
         userDTO;
      GroupDTO
         groupDTO;
      SP_AbstractUser
         userGroup;

      Object
         obj;
      for( int i = 0, cnt = _selections.size( ); i < cnt; ++i )
      {
         obj = _selections.get( i );
         // Results that are neither a UserDTO nor a GroupDTO are skipped.
         if( obj instanceof UserDTO )
         {
            userDTO = (UserDTO)obj;
            userGroup =
               new SP_User(
                  userDTO.getUser( ),
                  userDTO.getUserNm( ),
                  _allPermissions
                  );
            rcList.add( userGroup );
         } else if( obj instanceof GroupDTO )
         {
            groupDTO = (GroupDTO)obj;
            userGroup =
               new SP_Group(
                  groupDTO.getGroup( ),
                  groupDTO.getGroupName( ),
                  _allPermissions
                  );
            rcList.add( userGroup );
         }
      }
    
      return rcList;
   }
   
   public PanelInterface
      getPanelInterface( )
   {
      final TextSearchPanel
         panel;
      
      _panel = new TextSearchPanel( );
      Action
         searchAction;
      
      searchAction = FinanceApp.getInstance().getAction( USER_SEARCH_ACTION );
      // Before the panel uses the action, the action is told to leave roles unset and to include
      // groups.
      searchAction.putValue( "searchRoles", null);
      searchAction.putValue( "searchGroups", Boolean.TRUE); 
           
      _panel.setSearchAction( searchAction );
      _panel.setSearchLabel( SEARCH_TEXT_LABEL );
      _panel.setResultsColumnInfo( getColumnInfo( ) );
      
      DefaultTableCellRenderer
         typeReviewerRenderer;
      
      typeReviewerRenderer = 
         new DefaultTableCellRenderer(
            FinanceIconMap.getIconMap( ),
            ObjectToNullTransform.DEFAULT_TRANSFORM
            );
            
      JTable
         searchResults;
      
      searchResults = _panel.getSearchResultsView( );
      // The type column declares UserDTO.class in getColumnInfo, which ties that column to this
      // icon renderer.
      searchResults.setDefaultRenderer(
         UserDTO.class, typeReviewerRenderer
         );
      // With auto-resize off, the columns keep the widths set in getColumnInfo (20, 150 and 270)
      // instead of being stretched to fit the table.
      searchResults.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
      
      // The listener needs a final reference to the panel, so the field is copied into this local
      // variable.
      panel = _panel;
      searchResults.getSelectionModel( ).addListSelectionListener(
         new ListSelectionListener( )
         {
            public void
               valueChanged(
                  ListSelectionEvent evt
                  )
            {
               ListSelectionModel
                  selModel;
               
               selModel = (ListSelectionModel)evt.getSource( );
               // The dialog's contents count as valid only while at least one row is selected.
               panel.setContentsValid( !selModel.isSelectionEmpty( ) );
            }
         }
         );

      _panel.setDialogTitle( SEARCH_TITLE );      
      // Starts out invalid because no row is selected when the dialog opens.
      _panel.setContentsValid( false );

      return _panel;
   }

   private List
      getColumnInfo( )
   {
      ColumnInfo
         idInfo,
         nameInfo,
         typeInfo;
      List
         columnInfo;
      
      idInfo = new ColumnInfo( ID_COLUMN, ID_LABEL, String.class, UserOrGroupToStringTransform.ID_TRANSFORM );
      idInfo.setPreferredWidth( 150 );
      idInfo.setRequired( true );
      
      nameInfo = new ColumnInfo( NAME_COLUMN, NAME_LABEL, String.class, UserOrGroupToStringTransform.NAME_TRANSFORM );
      nameInfo.setPreferredWidth( 270 );
      
      typeInfo = new ColumnInfo( TYPE_COLUMN, TYPE_LABEL, UserDTO.class, null );
      typeInfo.setStaticWidth( 20 );
      typeInfo.setHeaderDisplayed( false );
      typeInfo.setRequired( true ); 

      columnInfo = new ArrayList( );
      // Columns appear in the order type, id, name. The id and type columns are marked required,
      // and the narrow type column shows no header.
      columnInfo.add( typeInfo );
      columnInfo.add( idInfo );
      columnInfo.add( nameInfo );

      return columnInfo;
   }
}
