package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WATextArea;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsSelectionChangedEvent;
import com.ralnoro.workspace.WsSelectionChangedListener;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.models.IPublicTypeFilter;
import com.ralnoro.workspace.models.ISimpleObjectFilter;
import com.ralnoro.workspace.models.ISimpleObjectHierarchyModel;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.models.impl.SimpleObjectHierarchyModel;
import com.ralnoro.workspace.models.tree.inventory.ColumnElement;
import com.ralnoro.workspace.models.tree.inventory.LibraryElement;
import com.ralnoro.workspace.models.tree.inventory.TableElement;
import com.ralnoro.workspace.visuals.objectselector.ObjectSelectorFilterFactory;
import com.ralnoro.workspace.visuals.objectselector.TabbedTreePanel;
import com.ralnoro.workspace.visuals.tree.IBaseTree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Comparator;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * This {@link WAPropertyTab} allows the user to select an object from a 
 * {@link TabbedTreePanel}. The SAS server to access is specified by the 
 * property sheet's {@link UserContextInterface}. The type of object to select is specified by 
 * the selection type. The UI for object selection depends on the object/selection type.
 * In addition to the object selection UI, there is a text field that prompts the user to chose an 
 * object from the tree. 
 * 
 */
public class ObjectSelectorPanel extends WAPropertyTab {

    /////////////////////////////////////////////////////////////////////
    ///                                                             ///
    ///                      STATIC VARIABLES                       ///
    ///                                                             ///
    /////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 1L;    
    
    private static final WAdminResource bundle = WAdminResource.getBundle(ObjectSelectorPanel.class);
    
    public static final int CUSTOM      = -1;           // A custom provided UI used for selection
    
    // The object type that is requested for selection
    public static final int FOLDER      = 0;            // Only folders selectable
    public static final int JOB         = 1;            // Only jobs selectable
    public static final int LIBRARY     = 2;            // Only libraries selectable
    public static final int TABLE       = 3;            // Only tables (and possibly libraries) selectable
    public static final int COLUMN      = 4;            // Only columns selectable from libraries, tables, or external files
    public static final int NOTE        = 5;            // Only notes selectable
    public static final int DOCUMENT    = 6;            // Only documents selectable

    public static final int COLUMN_PHYSICAL_TABLES_ONLY = 7;    // Only columns selectable from libraries or physical tables
    
    // Selection types for IT objects
    public static final int IT_FORMULA              = 8;            // Only ITFormula objects allowed
    public static final int IT_REPORT_DEFINITION    = 9;            // Only ITReportDefinition objects allowed
    ///
    /////////////////////////////////////////////////////////////////////
    ///                                                             ///
    ///                         MEMBERS                             ///
    ///                                                             ///
    /////////////////////////////////////////////////////////////////////
    /**
     * User context for current server connection
     */
    private UserContextInterface m_userContext;
    /**
     * Tabbed tree panel that facilitates object-selection
     */
    private TabbedTreePanel m_treePanel;
    /**
     * Text field that holds the name of the selected object 
     */
    private WATextField m_txtSelection;
    /**
     * Object type that is to be selected (eg Folder, Library, Table, Column, Job, ...)
     */
    private int m_iSelectionType;

    /**
     * Custom description message for the object selection UI.
     */
    private String m_sDescription;

    /**
     * Type of object to be selected (eg "Folder", "Library", "Table", "Column", "Job", ...)
     * Note: This may not necessarily correspond to the m_iSelectionType.
     */
    private String m_sSelectionType;

    /**
     * If called with {@link #doDataExchange(boolean) doDataExchange(false)},
     * then this is the object that was previously selected when a call is made
     * to {@link #moveDataToView() moveDataToView()}. If the user selects an object,
     * then {@link #doDataExchange(boolean) doDataExchange(true)} is called and
     * the selected object is saved in this member.
     */
    private SimpleObject m_selectedObject;
    
    /**
     * Determines whether or not the text field holding the name of the selected object
     * should be displayed. By default this is true.
     */
    private boolean m_bShowSelectionText;
    /**
     * Determines whether or not a clear button should be displayed (default = true).
     */
    private boolean m_bShowClear;
    /**
     * @see #setSelectionOptional(boolean)
     */
    private boolean m_bOptional;
    /**
     * @see #setUpdateDataChanged(boolean)
     */
    private boolean m_bUpdateDataChanged;

    /**
     * Filter that determines what object types are selectable
     */
    private ISimpleObjectFilter m_selectableObjectsFilter;
    
    /**
     * @see #ObjectSelectorPanel(UserContextInterface, int, String, boolean, boolean, boolean)
     */
    private boolean m_bAllowMultiSelection;

    /**
     * If false, then moveDataToView will be called when doDataExchange(false) is called
     * for the first time. When it is called (for the first time), then this boolean is
     * set to true, thereby making sure that moveDataToView is never called again. The
     * main benefit of this is that subsequent tab-selections do not cause objects to be 
     * reselected.
     */
    private boolean m_bDoDataExchanged;
    
    
    ///
    /////////////////////////////////////////////////////////////////////
    ///                                                             ///
    ///                      CONSTRUCTORS                           ///
    ///                                                             ///
    /////////////////////////////////////////////////////////////////////
    
    
    /**
     * 
     * @param userContext   The application's user context
     * @param iSelectionType    The object type that is requested for selection; One of:
     *                          {@link #CUSTOM}, {@link #FOLDER}, {@link #JOB},
     *                          {@link #LIBRARY}, {@link #TABLE}, or {@link #COLUMN}.
     */
    public ObjectSelectorPanel( UserContextInterface userContext
            ,int iSelectionType
            ) {
        this( userContext, iSelectionType, null );
    }
    /**
     * 
     * @param userContext   The application's user context
     * @param iSelectionType    The object type that is requested for selection; One of:
     *                          {@link #CUSTOM}, {@link #FOLDER}, {@link #JOB},
     *                          {@link #LIBRARY}, {@link #TABLE}, or {@link #COLUMN}.
     * @param sDescription  A user-defined description to be displayed at the top of the UI.
     */
    public ObjectSelectorPanel( UserContextInterface userContext
                            ,int iSelectionType
                            ,String sDescription
                            ) {
        this( userContext, iSelectionType, sDescription, true, true, true );
    }
    /**
     * If m_txtSelection is not shown, then the methods {@link #onNext()} and
     * {@link #validateData()} should be overriden to account for the target UI's
     * behavior. In particular {@link #validateData()} should check the 
     * {@link #m_selectedObject} member, and {@link #onNext()} should set this
     * member.
     * @param userContext   the application's user context
     * @param iSelectionType    The object type that is requested for selection; One of:
     *                          {@link #CUSTOM}, {@link #FOLDER}, {@link #JOB},
     *                          {@link #LIBRARY}, {@link #TABLE}, or {@link #COLUMN}.
     * @param sDescription  a user-defined description to be displayed at the top of the UI.
     * @param bShowClear    boolean whether a clear button should be visible
     * @param bShowSelectionText boolean whether a text field that displays the current selection should be visible.
     * @param bAllowMultiSelection Whether or not multiple selection should be allowed
     *                          in the target data trees.
     */
    public ObjectSelectorPanel( UserContextInterface userContext
            ,int iSelectionType
            ,String sDescription
            ,boolean bShowClear
            ,boolean bShowSelectionText
            ,boolean bAllowMultiSelection
            ) {
        m_userContext = userContext;
        m_iSelectionType = iSelectionType;
        m_sDescription = sDescription;
        m_bShowClear = bShowClear;
        m_bShowSelectionText = bShowSelectionText;
        m_bAllowMultiSelection = bAllowMultiSelection;

        // Setting the shown flag before initialize() means every filter, model and comparator
        // setter called during construction refreshes the trees at once. Those setters run inside
        // configureSelectionType(), so each selection type refreshes several times while the panel
        // is being built.
        setHasBeenShown( true );
        initialize();
    }
    
    ///
    /////////////////////////////////////////////////////////////////////
    ///                                                             ///
    ///                      INITIALIZATION                         ///
    ///                                                             ///
    /////////////////////////////////////////////////////////////////////
    
    /**
     * Called by the constructor to construct and initialize the UI
     */
    protected void initialize() {
        
        // Display some text in a multi-line text area
        JPanel pnlDescription = null;

        if ( m_sDescription != null ) {

            WATextArea txtDescription = new WATextArea( m_sDescription );
            txtDescription.setColumns( 30 );
            txtDescription.setBehavior( 1 );
            txtDescription.setAutosize( true );
            txtDescription.setBorder(new EmptyBorder( 0, 0, 5, 0));

            pnlDescription = new JPanel( new BorderLayout() );
            pnlDescription.setBorder( new EmptyBorder( 0, 0, 10, 0 ) );
            pnlDescription.add( txtDescription, BorderLayout.CENTER );
            pnlDescription.add( new JSeparator(), BorderLayout.SOUTH );
        }

        // Construct the tabbed tree panel and add a selection changed listener        
        m_treePanel = new TabbedTreePanel( m_userContext, m_iSelectionType == COLUMN || m_iSelectionType == COLUMN_PHYSICAL_TABLES_ONLY, m_bAllowMultiSelection );
        // The internal listener is registered first, so it sees each selection change before
        // listeners added later through addSelectionChangedListener.
        m_treePanel.addSelectionChangedListener( new cTreeSelectionListener() );        

        // This must run before the label lookup below, because it assigns m_sSelectionType, which
        // becomes part of the resource keys. Any unrecognised type value, including CUSTOM, leaves
        // it as "Custom".
        configureSelectionType();
        
        // Label and text field for the object selection
        JLabel lblSelection = null;

        if ( m_bShowSelectionText ) {
            
            m_txtSelection = new WATextField();
            m_txtSelection.setBehavior( 2 );
            m_txtSelection.setBorder( new CompoundBorder( new EmptyBorder( 0, 5, 0, 5 ), m_txtSelection.getBorder() ) );

            // Retrieve the custom selection text labels from the resource bundle by object type
            String sLabelTxt = bundle.getString( "ObjectSelectorPanel.Label.Selected" + m_sSelectionType + ".txt" );
            String sLabelTip = bundle.getString( "ObjectSelectorPanel.Label.Selected" + m_sSelectionType + ".tip" );
            
            // Construct the label
            lblSelection = WsUIUtilities.createLabelForComponent( m_txtSelection, sLabelTxt );
            m_txtSelection.setToolTipText( sLabelTip );

        }
                        
        // Put the selection text field and clear button inside another panel
        JPanel pnlSelection = new JPanel( new BorderLayout() );
        pnlSelection.setBorder( new EmptyBorder( 10, 0, 0, 0 ) );
        if ( m_bShowSelectionText ) {
            // lblSelection is non-null here only because it was created under the same
            // m_bShowSelectionText condition above.
            pnlSelection.add( lblSelection, BorderLayout.WEST );
            pnlSelection.add( m_txtSelection, BorderLayout.CENTER );
        }
            
        if ( m_bShowClear ) {
            JButton btnClear = WsUIUtilities.createTextButton( new cClearAction() );
            pnlSelection.add( btnClear, BorderLayout.EAST );
        }
        
        
        // Set the panel's preferred size
        setPreferredSize( new Dimension( 450, 300 ) );
        
        // Layout the panel
        setLayout( new BorderLayout() );
        
        // The description panel exists only when a description string was passed to the
        // constructor.
        if ( pnlDescription != null )
            add( pnlDescription, BorderLayout.NORTH );
        add( m_treePanel, BorderLayout.CENTER );
        add( pnlSelection, BorderLayout.SOUTH );
        
    }

    /**
     * This method should be called on the panel if other components
     * need to be notified of object selections.
     * @param lsnr  the selection changed listener
     */
    public void addSelectionChangedListener( WsSelectionChangedListener lsnr ) {
        m_treePanel.addSelectionChangedListener( lsnr );
    }

    /**
     * Used internally to configure the panel for an object selection,
     * depending on the specified object type.
     */
    private void configureSelectionType() {
        
        // Each case sets the type word used for resource keys, the selectable filter, the visible
        // filter and the inventory filter. Types without a containment hierarchy rely on the tree
        // panel's default model.
        switch ( m_iSelectionType ) {
        
            // Only libraries can be selected
            case LIBRARY: {

                m_sSelectionType = "Library";   //$NON-NLS-1$
                
                String[] aSelectableTypes = { "Library" };   //$NON-NLS-1$

                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aSelectableTypes );
                setInventoryTypes( aSelectableTypes );
                // Passing null means no extra hierarchy is added, so libraries are shown without
                // table children.
                setAdditionalHierarchyModel( null );
                
            }
            break;

            // Only tables can be selected (libraries are also visible though)
            case TABLE: {

                m_sSelectionType = "Table";   //$NON-NLS-1$
                
                String[] aSelectableTypes = { "Table" };   //$NON-NLS-1$
                String[] aVisibleTypes = { "Table", "Library" };   //$NON-NLS-1$   //$NON-NLS-2$
                
                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aVisibleTypes );
                // Libraries are included in the inventory types so that tables can be reached by
                // expanding a library. Only tables pass the selectable filter.
                setInventoryTypes( aVisibleTypes );
                
                try {
                
                    // Create a special hierarchy model so the Library / Table relation is shown below the Metadata node
                    SimpleObjectHierarchyModel hierarchyModel = new SimpleObjectHierarchyModel( m_userContext.getAuthServer() );
                    hierarchyModel.addElement( new LibraryElement(), "Library" );   //$NON-NLS-1$
                    // Table nodes are registered here, but no ColumnElement is added, so tables in
                    // this mode have no column children.
                    hierarchyModel.addElement( new TableElement( false ), "Table" );   //$NON-NLS-1$
                    setAdditionalHierarchyModel( hierarchyModel );
                    
                }
                catch ( RemoteException ex ) {
                    Workspace.handleRemoteException( ex );
                }
                catch ( ServiceException ex ) {
                    MessageUtil.displayServiceExceptionMessage( ex );
                }
                
            }
            break;
            
            // Only columns can be selected, however tables and libraries are necessary to show the hierarchy
            case COLUMN: {

                m_sSelectionType = "Column";   //$NON-NLS-1$
                
                // obvious selectable type
                String[] aSelectableTypes = { "Column" };   //$NON-NLS-1$
                
                // restrict the visible types to columns and their containers
                String[] aVisibleTypes = { "Column", "Table", "ExternalFile", "Library" };   //$NON-NLS-1$   //$NON-NLS-2$   //$NON-NLS-3$   //$NON-NLS-4$
                
                // find columns under table (or external-file) nodes - no need to show columns in the inventory
                String[] aInventoryTypes = { "Table", "ExternalFile", "Library" };   //$NON-NLS-1$   //$NON-NLS-2$   //$NON-NLS-3$
                
        
                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aVisibleTypes );
                setInventoryTypes( aInventoryTypes );
                
                try {
                
                    // Create a special hierarchy model so the Library / Table / Column relation is shown below the Metadata node
                    SimpleObjectHierarchyModel hierarchyModel = new SimpleObjectHierarchyModel( m_userContext.getAuthServer() );
                    hierarchyModel.addElement( new LibraryElement(), "Library" );      // Show libraries below metadata nodes
                    // Tables and external files share one TableElement instance, so both types
                    // expand into their columns in the same way.
                    TableElement tableElement = new TableElement( true );
                    hierarchyModel.addElement( tableElement, "Table" );                // Show tables below libraries
                    hierarchyModel.addElement( tableElement, "ExternalFile" );         // Show external files below inventory nodes
                    hierarchyModel.addElement( new ColumnElement(), "Column" );        // Show columns below tables
                    setAdditionalHierarchyModel( hierarchyModel );
                    
                }
                catch ( RemoteException ex ) {
                    Workspace.handleRemoteException( ex );
                }
                catch ( ServiceException ex ) {
                    MessageUtil.displayServiceExceptionMessage( ex );
                }
                    
            }
            break;
            
            // This differs from COLUMN only by dropping "ExternalFile" from the visible, inventory
            // and hierarchy types. It reuses the "Column" type word, so it shares COLUMN's
            // resource keys.
            case COLUMN_PHYSICAL_TABLES_ONLY: {

                m_sSelectionType = "Column";   //$NON-NLS-1$
                
                // obvious selectable type
                String[] aSelectableTypes = { "Column" };   //$NON-NLS-1$
                
                // restrict the visible types to columns, tables and libraries
                String[] aVisibleTypes = { "Column", "Table", "Library" };   //$NON-NLS-1$   //$NON-NLS-2$   //$NON-NLS-3$
                
                // find columns under table nodes - no need to show columns in the inventory
                String[] aInventoryTypes = { "Table", "Library" };   //$NON-NLS-1$   //$NON-NLS-2$
                
        
                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aVisibleTypes );
                setInventoryTypes( aInventoryTypes );
                
                try {
                
                    // Create a special hierarchy model so the Library / Table / Column relation is shown below the Metadata node
                    SimpleObjectHierarchyModel hierarchyModel = new SimpleObjectHierarchyModel( m_userContext.getAuthServer() );
                    hierarchyModel.addElement( new LibraryElement(), "Library" );      // Show libraries below metadata nodes
                    TableElement tableElement = new TableElement( true );
                    hierarchyModel.addElement( tableElement, "Table" );                // Show tables below libraries
                    hierarchyModel.addElement( new ColumnElement(), "Column" );        // Show columns below tables
                    setAdditionalHierarchyModel( hierarchyModel );
                    
                }
                catch ( RemoteException ex ) {
                    Workspace.handleRemoteException( ex );
                }
                catch ( ServiceException ex ) {
                    MessageUtil.displayServiceExceptionMessage( ex );
                }
                    
            }
            break;
            
            // Only folders can be selected
            case FOLDER: {

                m_sSelectionType = "Folder";   //$NON-NLS-1$
                
                String[] aSelectableTypes = { "Folder" };   //$NON-NLS-1$

                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aSelectableTypes );
                setInventoryTypes( aSelectableTypes );
                
            }
            break;
            
            // Only jobs can be selected
            case JOB: {

                m_sSelectionType = "Job";   //$NON-NLS-1$
                
                String[] aSelectableTypes = { "Job" };   //$NON-NLS-1$

                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aSelectableTypes );
                setInventoryTypes( aSelectableTypes );
                
            }
            break;
            
            //  Only notes can be selected
            case NOTE: {

                m_sSelectionType = "Note";   //$NON-NLS-1$
                
                String[] aSelectableTypes = { "Note" };   //$NON-NLS-1$

                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aSelectableTypes );
                setInventoryTypes( aSelectableTypes );
                
            }
            break;
            
            // Only documents can be selected
            case DOCUMENT: {

                m_sSelectionType = "Document";   //$NON-NLS-1$
                
                String[] aSelectableTypes = { "Document" };   //$NON-NLS-1$

                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aSelectableTypes );
                setInventoryTypes( aSelectableTypes );

            }
            break;
            
            // The IT types, like the plain types below, use neither a hierarchy model nor NON-NLS
            // markers. Their type words still have to exist as resource key fragments.
            case IT_FORMULA: {
                
                m_sSelectionType = "ITFormula";
                
                String[] aSelectableTypes = { "ITFormula" };

                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aSelectableTypes );
                setInventoryTypes( aSelectableTypes );
                
            }
            break;
            
            case IT_REPORT_DEFINITION: {
                
                m_sSelectionType = "ITReportDefinition";
                
                String[] aSelectableTypes = { "ITReportDefinition" };

                setSelectableTypes( aSelectableTypes );
                setVisibleTypes( aSelectableTypes );
                setInventoryTypes( aSelectableTypes );
                
            }
            break;

            // Custom or unsupported type, no types are configured here
            default: {
        
                m_sSelectionType = "Custom";   //$NON-NLS-1$
                setAdditionalHierarchyModel( null );                
                
            }
            break;
            
        }

    }
    
    /**
     * Specifies the simple object types that are allowed to be selected.
     * In this case, the filter will internally be set to 
     * {@link ObjectSelectorFilterFactory#createObjectFilter(String[]) createObjectFilter(aSelectableTypes)}.
     * @param aSelectableTypes  Array of public types (eg "Metadata", "Library", "Table")
     */
    public void setSelectableTypes( String[] aSelectableTypes ) {
        // This replaces any filter set through setSelectableObjectsFilter, and the reverse also
        // holds: whichever call comes last wins.
        m_selectableObjectsFilter = ObjectSelectorFilterFactory.createObjectFilter( aSelectableTypes );
    }
    
    /**
     * Specifies a filter for determining what simple object types are selectable.
     * In particular, each selected object must pass the filter's {@link ISimpleObjectFilter#accept(SimpleObject)}
     * method in order to be selectable.
     * @param filter    selectable filter
     */
    public void setSelectableObjectsFilter( ISimpleObjectFilter filter ) {
        m_selectableObjectsFilter = filter;
    }
    
    /**
     * Specifies the simple object types that are visible on the trees.
     * Visible types are used to construct a filter for the trees and the filter
     * will internally be set to the following:
     * {@link ObjectSelectorFilterFactory#createObjectFilter(String[]) createObjectFilter(aPublicTypes)}.
     * @param aPublicTypes  array of public types (eg "Folder", "Library")
     */
    public void setVisibleTypes( String[] aPublicTypes ) {
        setVisibleObjectsFilter( ObjectSelectorFilterFactory.createObjectFilter( aPublicTypes ) );
    }
    /**
     * Specifies a filter for determining what simple object types are visible on the trees.
     * See {@link #setVisibleTypes(String[])}.
     * @param filter    visible objects filter
     */
    public void setVisibleObjectsFilter( ISimpleObjectFilter filter ) {
        
        m_treePanel.setNodeFilter( filter );
        
        // The trees are refreshed only once the panel counts as shown. Because the constructor
        // sets that flag, the refresh always happens for this class.
        if ( m_bHasBeenShown )
            m_treePanel.refreshTrees();
            
    }
    
    /**
     * Specifies the public types of objects that are found by inventory searches.
     * For example, if "Table" were an inventory type, then you would be able to select
     * tables from the Libraries inventory folder. An inventory type filter is constructed
     * from the array and is internally set to the following:
     * {@link ObjectSelectorFilterFactory#createTypeFilter(String[]) createTypeFilter(aVisibleTypes)}.
     * @param aVisibleTypes array of public types (eg "Column", "Table", "Library")
     */
    public void setInventoryTypes( String[] aVisibleTypes ) {
        setInventoryTypesFilter( ObjectSelectorFilterFactory.createTypeFilter( aVisibleTypes ) );
    }
    /**
     * Specifies a filter for determining what simple object types the search
     * inventories find. See {@link #setInventoryTypes(String[])}.
     * @param filter    inventory objects filter
     */
    public void setInventoryTypesFilter( IPublicTypeFilter filter ) {
        m_treePanel.setInventoryTypesFilter( filter );
        if ( m_bHasBeenShown )
            m_treePanel.refreshTrees();
    }
    
    /**
     * Specifies any additional hierarchy models that the tree should use to
     * handle more complex object relation hierarchies. If, for example, the tree
     * should support showing columns under tables, then an additional hierarchy
     * model is required that maps each potential column parent's public type
     * to its element and the column type to a {@link ColumnElement}.
     * 
     * Note that an additional hierarchy model only makes sense if the tree shows
     * a hierarchy of objects in it.
     * 
     * @param model additional hierarchy model required
     * 
     * @see ColumnElement
     */
    public void setAdditionalHierarchyModel( ISimpleObjectHierarchyModel model ) {
        
        m_treePanel.setAdditionalHierarchyModel( model );
    
        if ( m_bHasBeenShown )
            m_treePanel.refreshTrees();
            
    }
    
    /**
     * Manually sets the object that is selected
     * @param selectedObject
     */
    public void setSelectedObject(SimpleObject selectedObject) {
    	m_selectedObject = selectedObject;
    }
    
    /**
     * By default, this method is supported for single selection trees only.
     * Developer should call {@link #getSelectedObjects() getSelectedObjects()}
     * for trees that are configured to support multiple selection.
     * @return selected object or null if nothing is selected
     * 
     * @see #getSelectedObjects()
     * @see #ObjectSelectorPanel(UserContextInterface, int, String, boolean, boolean, boolean)
     */
    public SimpleObject getSelectedObject() {
        Object[] aSelectedObjects = m_treePanel.getSelectedObjects();
        // Non-SimpleObject selections, such as placeholder nodes, are reported as no selection
        // rather than cast. With multiple selection, only the first object is returned.
        if ( aSelectedObjects.length > 0 && aSelectedObjects[ 0 ] instanceof SimpleObject )
            return (SimpleObject) aSelectedObjects[ 0 ];
        return null;
    }
   
    /**
     * This method is supported for both single and multiple selection trees.
     * @return Array of selected objects or array of size 0 if nothing is selected.
     * 
     * @see #getSelectedObject()
     * @see #ObjectSelectorPanel(UserContextInterface, int, String, boolean, boolean, boolean)
     */
    public Object[] getSelectedObjects() {
        return m_treePanel.getSelectedObjects();
    }

    /**
     * Passes the comparator to be used for all of the folders
     * of the tree.
     * @param cmp   the comparator
     */
    public void setTreeModelComparator( Comparator cmp ) {
        m_treePanel.setTreeModelComparator( cmp );
        if ( m_bHasBeenShown )
            m_treePanel.refreshTrees();
    }
    
    /**
     * @param bOptional if true, then it is valid for no object to be selected on closing the panel
     */
    public void setSelectionOptional( boolean bOptional ) {
        m_bOptional = bOptional;
    }

    /**
     * @return whether or not it is valid to close the panel without having selected an object.
     */
    public boolean isSelectionOptional() {
        return m_bOptional;
    }
    
    /**
     * @param b if set to true, then the data changed status will be updated on selection change.
     */
    public void setUpdateDataChanged( boolean b ) {
        m_bUpdateDataChanged = b;
    }
    
    /**
     * @return Flag indicating whether or not the panel's dataChanged should be set on 
     * selection change.
     * @see #setUpdateDataChanged(boolean)
     */
    public boolean isUpdatingDataChanged() {
        return m_bUpdateDataChanged;
    }
    
    /**
     * Method to enable/disable the editability of the panel.
     * @param b editable state
     */
    public void setEditable( boolean b ) {
        
        super.setEditable( b );
        
        m_treePanel.setEditable( b );
        
    }

    /**
     * Sets a default action on the panel and passes it on to the tree panel.
     * @param actDefault default action
     */
    public void setDefaultAction( Action actDefault ) {
        
        super.setDefaultAction( actDefault );
        
        m_treePanel.setDefaultAction( actDefault );
        
    }
    
    /**
     * Validates that an object is selected (unless the selection is optional) and
     * that the first selected object passes the selectable objects filter. Otherwise
     * an error message is displayed.
     * @see #ObjectSelectorPanel(UserContextInterface, int, String, boolean, boolean, boolean)
     * @see #ObjectSelectorPanel(UserContextInterface, int)
     */
    public boolean validateData() {
        
        // This reads the live tree selection, not m_selectedObject. A selection set through
        // setSelectedObject or kept in the text field does not count here.
        Object[] aSelectedObjects = m_treePanel.getSelectedObjects();
        
        // No object selected, selection may be optional
        if ( aSelectedObjects.length == 0 ) {

            // An empty selection counts as valid only when the panel was marked optional.
            // Otherwise the type-specific "SelectionRequired" message is shown.
            if ( m_bOptional )
                return true;
            
            // For a COLUMN panel the key is
            // "ObjectSelectorPanel.Error.ColumnSelectionRequired.txt".
            String sMessageKey = "ObjectSelectorPanel.Error." + m_sSelectionType + "SelectionRequired.txt";     //$NON-NLS-1$  //$NON-NLS-2$
            MessageUtil.displayMessage( bundle.getString( sMessageKey ), 0 );
            return false;
            
        }

        // The first selected object must pass the selectable objects filter
        if ( aSelectedObjects[ 0 ] instanceof SimpleObject ) {

            SimpleObject simpleObj = (SimpleObject) aSelectedObjects[ 0 ];
            if ( m_selectableObjectsFilter.accept( simpleObj ) ) {
                return true;
            }
            
        }

        // This point is reached when the first object is not a SimpleObject or fails the filter.
        // Both cases use the same "selection required" message.
        String sMessageKey = "ObjectSelectorPanel.Error." + m_sSelectionType + "SelectionRequired.txt";     //$NON-NLS-1$  //$NON-NLS-2$
        MessageUtil.displayMessage( bundle.getString( sMessageKey ), 0 );
        return false;
        
    }
    
    /**
     * Called by doDataExchange when storing the selected object in {@link #m_selectedObject}.
     */
    public void moveDataToStore()
        throws MdException, RemoteException {

        Object[] aSelectedObjects = m_treePanel.getSelectedObjects();
        
        // Keep a record of the first selected object, or null if nothing is selected
        if ( aSelectedObjects.length == 0 )
            m_selectedObject = null;
        else
            m_selectedObject = (SimpleObject) aSelectedObjects[ 0 ];
        
        // Storing the selection clears the changed state, so a later tree selection must set it
        // again through the listener when m_bUpdateDataChanged is on.
        setDataChanged( false );
        
    }
 
    /**
     * Called by doDataExchange(false). Refreshes the trees and selects the
     * previously stored object in them.
     */
    public void moveDataToView()
        throws MdException, RemoteException {
        
        // rebuild the trees
        m_treePanel.refreshTrees();
        
        // select object if one was previously selected
        if ( m_selectedObject != null ) {
            
            // Listening is switched off so that the programmatic selection below is ignored by
            // cTreeSelectionListener. That keeps it from marking the data changed or overwriting
            // the text field. The finally block turns listening back on even if selection fails.
            setListeningForChanges( false );
            
            try {
                
                selectObjectInTrees( m_selectedObject );
                if ( m_bShowSelectionText )
                    m_txtSelection.setText( m_selectedObject.getName() );
                
            }
            finally {
                setListeningForChanges( true );
            }
            
        }
        
    }

    /**
     * Moves the data to the view on the first call with bSaveToModel == false,
     * or stores the selected object when bSaveToModel is true.
     * @param bSaveToModel whether the selection should be stored
     * @return always true
     */
    public boolean doDataExchange( boolean bSaveToModel )
        throws MdException, RemoteException {
        
        if ( !bSaveToModel ) {
            // The view is loaded only on the first non-saving exchange. Later tab switches then
            // keep whatever the user has selected instead of reselecting the stored object.
            if ( !m_bDoDataExchanged ) {
                m_bDoDataExchanged = true;
                moveDataToView();
                // The store is marked populated only after the view has been loaded, so
                // populateStore() runs at most once through this path.
                populateStore();
            }
        }
        else {
            // Every saving exchange reads the current tree selection again, even when nothing has
            // changed.
            moveDataToStore();
        }
        return true;
        
    }

    /**
     * Does nothing for this panel.
     */
    public void updateWorkspaceUIComponents( boolean bActive ) {
        // Do nothing here
    }
    
    /**
     * Calls moveDataToStore, displays any resulting metadata server exception,
     * and handles any RemoteException.
     */
    public void onNext() {
     
        // Exceptions are reported to the user here and not rethrown, so onNext() always returns
        // normally.
        try {
            
            moveDataToStore();
            
        }
        catch ( MdException e ) {
            MessageUtil.displayMetadataExceptionMessage( e, "Accessing" );
        }
        catch ( RemoteException re ) {
            Workspace.handleRemoteException( re );
        }
        
    }
    

    
    /**
     * Disposes the tree panel.
     */
    public void saveSettingsAndCleanUp() {
        // After this call the tree panel is disposed, and the setters that forward to m_treePanel
        // should no longer be used.
        m_treePanel.dispose();
    }
   
    /**
     * Uses the tabbed tree panels method to select the object in both the hierarchy & inventory trees.
     * @param selectedObject The object to select
     * 
     * @see TabbedTreePanel#setSelectedObjects(Object[])
     */
    private void selectObjectInTrees( SimpleObject selectedObject ) {
        
        SimpleObject[] aSelectedObjects;
        // A null argument becomes an empty array, which clears the selection in both the hierarchy
        // and inventory trees.
        if ( selectedObject != null ) { 
            aSelectedObjects = new SimpleObject[]{ selectedObject };            
        }
        else {
            aSelectedObjects = new SimpleObject[0];
        }
        
        m_treePanel.setSelectedObjects( aSelectedObjects );
        
    }
 
    /**
     * Marks the store as populated; called by doDataExchange.
     */
    public void populateStore() throws MdException, RemoteException {
    	// Repeated calls leave the store flag set and do nothing else.
    	if ( isStorePopulated() )
            return;
    	
    	setStorePopulated( true );
    }
    
    /**
     * Action encapsulating clearing of the target panels data members
     */
    protected class cClearAction extends WsAbstractAction {
        
        private static final long serialVersionUID = 1L;
        
        public cClearAction() {
            super( bundle, "ObjectSelectorPanel.Action.Clear", 0 );  //$NON-NLS-1$
        }
        
        /**
         * Clearing resets the stored object, the text and the tree selection. If listening is on,
         * the tree clear also reaches cTreeSelectionListener, which blanks the text again and
         * leaves m_selectedObject null.
         */
        public void actionPerformed( ActionEvent e ) {
            m_selectedObject = null;
            if ( m_bShowSelectionText )
                m_txtSelection.setText( "" );  //$NON-NLS-1$
            selectObjectInTrees( null );
        }
        
    }
    
    /**
     * Does nothing for this panel in terms of functionality.
     */
    protected class cDefaultAction extends WsAbstractAction {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * This constructor passes no bundle or key to the superclass, so the action has no text
         * taken from the resources.
         */
        public cDefaultAction() {
         
        }
        
        public void actionPerformed( ActionEvent e ) {
        }
        
    }
    
    /**
     * Responds to tree selections by updating the selection text field
     * and the {@link #m_selectedObject} member.
     */
    class cTreeSelectionListener implements WsSelectionChangedListener {

        /**
         * This listener keeps m_selectedObject and the text field in step with user selections in
         * whichever tree raised the event.
         */
        public void selectionChanged( WsSelectionChangedEvent ev ) {

            // Ignore any changes made while listening is turned off
            if ( !isListeningForChanges()  )
                return;
            
            // Update data-changed flag, if desired
            if ( m_bUpdateDataChanged )
                setDataChanged( true );

            // Always clear on item selection. If the object qualifies for target-selection, then
            // its name is made visible in the target field.            
            if ( m_bShowSelectionText )
                m_txtSelection.setText( "" );        //$NON-NLS-1$
            
            // The event source is assumed to be an IBaseTree, since the listener is registered on
            // the tree panel and reads the selection from the tree that fired.
            IBaseTree sourceTree = (IBaseTree) ev.getSource();
            Object[] aObjects = sourceTree.getSelectedObjects();
            
            // Only a single selected SimpleObject can update the target. A multiple or
            // non-SimpleObject selection leaves the text blank and leaves m_selectedObject
            // unchanged.
            if ( aObjects.length == 1 && aObjects[ 0 ] instanceof SimpleObject ) {
                SimpleObject selectedObject = (SimpleObject) aObjects[ 0 ];
                // An object that fails the filter, such as a library in a TABLE panel, clears the
                // text but keeps the previously stored object.
                if ( m_selectableObjectsFilter.accept( selectedObject ) ) {
                    if ( m_bShowSelectionText )
                        m_txtSelection.setText( selectedObject.getName() );
                    m_selectedObject = selectedObject;
                }
            }
            
        }
        
    }
        
}
