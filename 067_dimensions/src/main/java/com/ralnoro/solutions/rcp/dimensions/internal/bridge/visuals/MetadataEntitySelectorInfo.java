package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.CompoundFilter;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDisplayDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDisplayNameTransform;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.HashMap;
import java.util.Map;

/** A configuration object for MetadataEntitySelectorInterface objects.
*
*  <p>This configuration object is used to properly configure selection dialogs and selection 
*  panels.  This object provides useful default values that can be used or overriden as needed.</p>
*/
public class MetadataEntitySelectorInfo 
{
  public static final int STYLE_CLASSIC = 1;
  public static final int STYLE_X4 = 4;

  private MetadataEntityInterface[]  _initialSelection;
  private IconMap                _iconMap;
  private boolean                 _multipleSelectionAllowed;
  private boolean                 _treeVisible;
  private boolean                 _tableVisible;
  private boolean                 _comboVisible;
  private boolean                 _treeRootVisible;
  private boolean                 _findButtonVisible;
  private boolean                 _filterButtonVisible;
  private boolean                 _leafMembersOnly;
  private String                  _dialogTitle;
  private String                  _tabTitle;
  private String                  _serializationKey;
  private int                     _entitySelectionType;
  private String                  _comboLabel;
  private String                  _initialSortedTableColumn;
  private String                  _helpID;
  private boolean                 _filterTreeShowVisibleDescendants;
  private boolean                 _filterTreeShowHiddenLinkedNodes;
  private Map                    _info;
  private TransformInterface[]    _textFilterTransforms;
  private CompoundFilter       _dataFilter;
  private CompoundFilter       _selectionFilter;
  private boolean                 _linkSelectionFilterToView;
  private boolean                 _latestMetadataTreeModel;
  private String                  _tableLabel;
  private boolean                 _viewAsTree;
  private int                     _style;


  public MetadataEntitySelectorInfo()
  {
    // Defaults to the classic style; the no-argument form gives the same defaults as passing
    // STYLE_CLASSIC.
    this(STYLE_CLASSIC);
  }
 
  public MetadataEntitySelectorInfo(int style)
  {
    // Style is set first and is validated, so an unknown value here quietly becomes STYLE_CLASSIC
    // and the constructor never fails on it.
    setStyle(style);
    setTreeRootVisible(false);
    setTreeVisible(true);
    setTableVisible(true);
    setComboVisible(false);
    setFindButtonVisible(true);
    setFilterButtonVisible(true);
    setIconMap(new DimensionsIconMap());
    setComboLabel(null);
    setTreeShowVisibleDescendants(true);

    // Starts with every entity type allowed; ALL_OPTION has bits 1, 2, 4, 16 and 32 set, giving
    // 55, so it always passes the check in setEntitySelectionType.
    setEntitySelectionType(MetadataEntitySelectorInterface.ALL_OPTION);
    // Table text filtering matches on code, display name and display description by default; each
    // transform is a shared instance from getInstance.
    setTextFilterTransforms(new TransformInterface[] 
    {
      MetadataEntityToCodeTransform.getInstance(),
      MetadataEntityToDisplayNameTransform.getInstance(),
      MetadataEntityToDisplayDescriptionTransform.getInstance()
    });

    // Both filters are created here and have no setters, so they are never null and callers change
    // them in place instead of replacing them.
    _dataFilter = new CompoundFilter();
    _selectionFilter = new CompoundFilter();
    // Assigned directly, with the same effect as calling setSelectionFilterLinkedToView(true).
    _linkSelectionFilterToView = true;  
    setViewAsTree(true);
  }

  /**
   * Returns the selector style, either STYLE_CLASSIC or STYLE_X4.
   */
  public int getStyle()
  {
    return _style;
  }

  /**
   * Sets the selector style. Unknown styles fall back to STYLE_CLASSIC.
   */
  public void setStyle(int style)
  {
    // Any value other than 1 or 4 is replaced, so getStyle only ever returns STYLE_CLASSIC or
    // STYLE_X4.
    if (style != STYLE_CLASSIC && style != STYLE_X4)
      style = STYLE_CLASSIC;
    _style = style;
  }
 
  /**
  *  Returns the entity selection type, which is a bitwise option flag.<br>
  *  Default Value: All Options
  *  <b>Valid Values:</b>
  *  <li>MetadataEntitySelectorInterface.DIMENSION_TYPE_OPTION</li>
  *  <li>MetadataEntitySelectorInterface.DIMENSION_OPTION</li>
  *  <li>MetadataEntitySelectorInterface.HIERARCHY_OPTION</li>
  *  <li>MetadataEntitySelectorInterface.MEMBER_OPTION</li>
  *  <li>MetadataEntitySelectorInterface.CUBE_OPTION</li>
  */
  public final int getEntitySelectionType()
  {
    return _entitySelectionType;
  }

  /**
  *  Sets the entity selection type, which is a bitwise option flag.
  *  @param newValue The new setting as a bitwise combination of option flags.
  *  @throws IllegalArgumentException if no known option flag is set
  */
  public void setEntitySelectionType(int newValue)
  {
    // Only rejects a value that has no known bit set. Unknown extra bits are kept when at least
    // one known bit is set: 64 is rejected, but 64|16 = 80 is stored as 80. Zero and negative
    // values with no known bits throw.
    if ((newValue & MetadataEntitySelectorInterface.ALL_OPTION) == 0)
      throw new IllegalArgumentException("Illegal selection type argument specified.");

    _entitySelectionType = newValue;
  }

  /** Returns a value indicating if multiple selection is allowed.  <br>Default Value: false */
  public final boolean isMultipleSelectionAllowed()
  {
    return (_multipleSelectionAllowed);
  }

  /**
  *  Sets the value indicating if multiple selection is allowed.
  *  @param newValue The new setting as a boolean.
  */
  public void setMultipleSelectionAllowed(boolean newValue)
  {
    _multipleSelectionAllowed = newValue;
  }

  /** 
  * Returns the initial selected entities, <b>which is usually the one entity but may be more entities</b>
  * if this selector supports multiple selectability.
  * <br>Default Value: null
  */  
  public final MetadataEntityInterface[] getInitialSelectedEntities()
  {
    return _initialSelection;
  }

  /**
  *  Sets the initial selected entities
  * @param newValue The new setting as an array of MetadataEntityInterface.
  */
  public void setInitialSelectedEntities(MetadataEntityInterface[] newValue)
  {
    // The array is stored as given, not copied, and null is accepted.
    _initialSelection = newValue;
  }

  /**
  * Sets the initial selected entity by wrapping it in a single-element array.
  * @param newValue The MetadataEntityInterface to set as initially selected
  */
  public void setInitialSelectedEntity(MetadataEntityInterface newValue)
  {
    // A null entity still yields a one-element array holding null, not a null array.
    setInitialSelectedEntities(new MetadataEntityInterface[] {newValue});
  }
 
  /** Returns a value indicating if the find button is visible. <br>Default Value: true */
  public final boolean isFindButtonVisible()
  {
    return (_findButtonVisible);
  }

  /**
  *  Sets the value indicating if the find button is visible.
  *  @param newValue The new setting as a boolean.
  */
  public void setFindButtonVisible(boolean newValue)
  {
    _findButtonVisible = newValue;
  }

  /** Returns a value indicating if the filter button is visible. <br>Default Value: true */
  public final boolean isFilterButtonVisible()
  {
    return (_filterButtonVisible);

  }

  /**
  *  Sets the value indicating if the filter button is visible.
  *  @param newValue The new setting as a boolean.
    */
  public void setFilterButtonVisible(boolean newValue)
  {
    _filterButtonVisible = newValue;

  }

  /** Returns the icon map used by the selector. <br>Default Value: a DimensionsIconMap */
  public final IconMap getIconMap()
  {
    return (_iconMap);
  }

  /**
  *  Sets the icon map used by the selector.
  *  @param newValue The new icon map.
  */
  public void setIconMap(IconMap newValue)
  {
    _iconMap = newValue;
  }

  /** Returns a value indicating if the tree is visible. <br>Default Value: true */
  public final boolean isTreeVisible()
  {
    return ( _treeVisible);
  }

  /**
  *  Sets the value indicating if the tree is visible.
  *  @param newValue The new setting as a boolean.
    */
  public void setTreeVisible(boolean newValue)
  {
     _treeVisible = newValue;
  }

  /** Returns a value indicating if the table is visible. <br>Default Value: true */
  public final boolean isTableVisible()
  {
    return (_tableVisible);
  }

  /**
  *  Sets the value indicating if the table is visible.
  *  @param newValue The new setting as a boolean.
  */
  public void setTableVisible(boolean newValue)
  {
    _tableVisible = newValue;
  }

  /** Returns a value indicating if the tree root is visible. <br>Default Value: false */
  public final boolean isTreeRootVisible()
  {
    return (_treeRootVisible);
  }

  /**
  *  Sets the value indicating if the tree root is visible.
  *  @param newValue The new setting as a boolean.
    */
  public void setTreeRootVisible(boolean newValue)
  {
    _treeRootVisible = newValue;
  }

  /** Returns a value indicating if the tree should show visible descendants that are used as
   *  control nodes. <br>Default Value: true
   */
  public final boolean isTreeShowVisibleDescendants()
  {
    return (_filterTreeShowVisibleDescendants);
  }

  /**
   *  Sets the value indicating if the control nodes for visible descendants
   *  being shown in the tree. <br>Default Value: true     
   */
  public void setTreeShowVisibleDescendants(boolean newValue)
  {
    _filterTreeShowVisibleDescendants = newValue;
  }

  /** Returns a value indicating if the tree should show hidden nodes that are involved with
   *  visible linked to nodes. <br>Default Value: false
   */
  public final boolean isTreeShowHiddenLinkedNodes()
  {
    return (_filterTreeShowHiddenLinkedNodes);
  }

  /**
   *  Sets the value indicating if the tree should show hidden nodes that are involved with
   *  visible linked to nodes. <br>Default Value: false     
   */
  public void setTreeShowHiddenLinkedNodes(boolean newValue)
  {
    _filterTreeShowHiddenLinkedNodes = newValue;
  }


  /** Returns the Dialog title, falling back to the tab title. <br>Default Value: null */
  public final String getDialogTitle()
  {
    // A null dialog title falls back to the tab title; the result is null only when both are null.
    if (_dialogTitle != null)
      return _dialogTitle;

    return _tabTitle;
  }

  /**
  *  Sets the Dialog title.
  *  @param newValue The new setting as a string.
  */
  public void setDialogTitle(String newValue)
  {
    _dialogTitle = newValue;
  }

  /** Returns the tab title, falling back to the dialog title. <br>Default Value: null */
  public final String getTabTitle()
  {
    // Mirrors getDialogTitle, so setting just one title fills both getters.
    if (_tabTitle != null)
      return _tabTitle;
    
    return _dialogTitle;
  }

  /**
  *  Sets the tab title.
  *  @param newValue The new setting as a string.
  */
  public void setTabTitle(String newValue)
  {
    _tabTitle = newValue;
  }

  /**
  *  Returns the key by which the MetadataEntitySelectorPanel
  *  implementation is identified when the class is being serialized.
    */
  public final String getSerializationKey()
  {
    return (_serializationKey);
  }

  /**
  *  Sets the key by which the MetadataEntitySelectorPanel
  *  implementation is identified when the class is being serialized.
  */
  public void setSerializationKey(String newValue)
  {
      _serializationKey = newValue;
  }

  /*
  * Returns a visual filter that corresponds to the data view filter that selection dialogs 
  * filters should be based on.
  * @return A fully initalized data filter view.
    */
  public final CompoundFilter getDataFilter()
  {
    return _dataFilter;
  }

  /**
  * Returns a visual filter that the selection dialog is currently using
  */
  public final CompoundFilter getSelectionFilter()
  {
    return _selectionFilter;
  }

    /** Returns the text displayed on the entity selector combo box */
  public final String getComboLabel()
  {
    return _comboLabel;
  }

  /** Set the text label to display on the combo box.  Default is null */
  public void setComboLabel(String newValue)
  {
    _comboLabel = newValue;
  }

  /** Returns true if a combo box is displayed for entity selection */
  public final boolean isComboVisible()
  {
    return _comboVisible;
  }

  /** Set to true to display a combo box for entity selection */
  public void setComboVisible(boolean newValue)
  {
    _comboVisible = newValue;
  }

  /** 
   * User slot to store extra information associated with the selector.
   */
  public final Object getUserInfo(Object key)
  {
    // The map is created lazily, so this returns null both for a key that was never set and for
    // any key before the first setUserInfo call.
    if (_info != null)
      return _info.get(key);

    return null;
  }

  /** 
   * User slot to store extra information associated with the selector.
   */
  public void setUserInfo(Object key, Object value)
  {
    // Created on first write. A HashMap, so null keys and values are allowed, and a repeated key
    // replaces the earlier value.
    if (_info == null)
      _info = new HashMap();

    _info.put(key, value);
  }


  public boolean isLeafMembersOnly()
  {
    return (_leafMembersOnly);
  }

  public void setLeafMembersOnly(boolean newValue)
  {
    _leafMembersOnly = newValue;
  }

  /** Returns the key for the table column used for initial sorting. <BR>Default Value: null */
  public final String getInitialSortedTableColumn()
  {
    return _initialSortedTableColumn;
  }

  /**
  * Sets the key for the table column used for initial sorting.
  * @param columnName The name of the column
  */
  public void setInitialSortedTableColumn(String columnName)
  {
    _initialSortedTableColumn = columnName;
  }

  /** Returns the help ID for the selector. <br>Default Value: null */
  public String getHelpID() 
  { 
    return _helpID; 
  }

  /**
  * Sets the help ID for the selector.
  * @param helpID The new setting as a String.
  */
  public void setHelpID(String helpID) 
  { 
    _helpID = helpID; 
  }

  /** Returns the Transforms for filtering a table on the selection. <br>Default Value: the code, 
   * display name and display description transforms */
	public final TransformInterface[] getTextFilterTransforms()
  {
    return (_textFilterTransforms);
  }

  /**
  * Sets the Transforms for filtering a table on the selection.
  * @param newValue The new setting as an array of transforms.
  */
  public void setTextFilterTransforms(TransformInterface[] newValue)
  {
    _textFilterTransforms = newValue;
  }

  /**
   * Defaults to true, set in the constructor.
   */
  public final boolean isSelectionFilterLinkedToView()
  {
    return (_linkSelectionFilterToView);
  }
  
  public void setSelectionFilterLinkedToView(boolean newValue)
  {
    _linkSelectionFilterToView = newValue;
  }

  /**
   * Indicates whether a DimbuildersMetadataTreeModel should be used instead of a 
   * TreeModel2 to support the selectors.
   */
  @Deprecated
  public final boolean isUseLatestMetadataTreeModel()
  {
    return _latestMetadataTreeModel;
  }

  /**
   * Indicates whether a DimbuildersMetadataTreeModel should be used instead of a 
   * TreeModel2 to support the selectors.
   */
  @Deprecated
  public void setUseLatestMetadataTreeModel(boolean newValue)
  {
    _latestMetadataTreeModel = newValue;
  }

  /**
   * Default is null; the constructor never sets it.
   */
  public final String getTableLabel()
  {
    return _tableLabel;
  }
  
  public void setTableLabel(String newValue)
  {
    _tableLabel = newValue;
  }

  /**
   * Indicates wheter the selector should be shown as a tree with hierarchical structure or as a flat list.
   */
  public final boolean isViewAsTree()
  {
    return _viewAsTree;
  }

  /**
   * Defaults to true; set last in the constructor.
   */
  public void setViewAsTree(boolean newValue)
  {
    _viewAsTree = newValue;
  }
}
