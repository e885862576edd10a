package com.ralnoro.solutions.itms.visuals.objectselector;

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
 * A reusable panel that displays local folders and metadata tables for
 * selecting a single object from one of ten object types: folder, job,
 * library, custom model, table, column, note, document, ITFormula, or ITReportDefinition.
 * <p>
 * Minimally, the user must specify the object type of interest when creating
 * this panel, and later read the 'selectedObject' property to determine what
 * was selected.
 * </p>
 * <p>
 * Additional properties are described below.
 * </p>
 * <p>
 * General usage rules:
 * </p>
 * <ul>
 * <li>Property 'selectableObjectsFilter' operates differently than 'visibleObjectsFilter'.
 * 'selectableObjectsFilter' filters the objects that can be *selected*;
 * 'visibleObjectsFilter' filters the objects that are *displayed*. For example,
 * visible folders are always displayed if you select SUB-folders that contain the visible folders.</li>
 * </ul>
 */
public class ObjectSelectorPanel extends WAPropertyTab
{
	private static final long serialVersionUID = 1L;
    private static final WAdminResource bundle = WAdminResource.getBundle( ObjectSelectorPanel.class );
    
    public static final int CUSTOM                         = -1;
    public static final int FOLDER                         = 0;
    public static final int JOB                            = 1;
    public static final int LIBRARY                        = 2;
    public static final int TABLE                          = 3;
    public static final int COLUMN                         = 4;
    public static final int NOTE                           = 5;
    public static final int DOCUMENT                       = 6;
    public static final int COLUMN_PHYSICAL_TABLES_ONLY    = 7;
    public static final int IT_FORMULA                     = 8;
    public static final int IT_REPORT_DEFINITION           = 9;
    
    private UserContextInterface m_userContext;

    private TabbedTreePanel m_treePanel;
    private WATextField   m_txtSelection;

    private int     m_iSelectionType;            // type of object to select
    private String  m_sDescription;             // user-defined optional description
    private String  m_sSelectionType;           // holds a String (used in bundles) derived from m_iSelectionType, or set by a custom model

    private SimpleObject  m_selectedObject;           // holds the selected object, see setSelectedObject() and onNext()

    private boolean m_bShowSelectionText;       // is user text box describing the selected object visible?
    private boolean m_bShowClear;               // is "Clear" button displayed?
    private boolean m_bOptional;                // is the user forced to select something?
    private boolean m_bUpdateDataChanged;       // YES if the containingPanel's 'dataChanged' property is updated as items are selected
    private boolean m_bAllowMultiSelection;     // YES if multiple items can be selected

    private ISimpleObjectFilter m_selectableObjectsFilter;    // used at selection and validation
    
    private boolean m_bDoDataExchanged; // ensures the view is loaded only once by doDataExchange

    public ObjectSelectorPanel(UserContextInterface userContext, int iSelectionType)
    {
    	this(userContext,  iSelectionType, null);
    }

    public ObjectSelectorPanel(UserContextInterface userContext, int iSelectionType, String sDescription)
    {
    	this(userContext,  iSelectionType, sDescription, true, true, true);
    }

    /**
     * Constructor taking all the usual args.
     *
     * @param userContext the user context used to access the metadata server
     * @param iSelectionType a pre-defined selection type
     * @param sDescription optional description for the panel; pass NULL for no description
     * @param bShowClear TRUE if the "Clear" button is initially displayed
     * @param bShowSelectionText TRUE if the text box for the selection info is initially displayed
     * @param bAllowMultiSelection TRUE if the tree panel supports multi-selection
     */
    public ObjectSelectorPanel(UserContextInterface userContext, int iSelectionType, String sDescription,
    												boolean bShowClear, boolean bShowSelectionText, boolean bAllowMultiSelection)
    {
    	m_userContext = userContext;
    	
    	m_iSelectionType = iSelectionType;
        m_sDescription = sDescription;

        m_bShowClear = bShowClear;
        m_bShowSelectionText = bShowSelectionText;
        m_bAllowMultiSelection = bAllowMultiSelection;
        
        // marked as shown so that the filter setters called from configureSelectionType refresh the trees
        setHasBeenShown(true);
        
        initialize();
    }


    protected void initialize()
    {
        // create the description area
    	JPanel pnlDescription = null;

        // A description area is created only when a description was supplied. With null, the NORTH
        // region stays empty.
        if (m_sDescription != null)
        {
        	WATextArea txtDescription = new WATextArea(m_sDescription);
        	txtDescription.setColumns(30);
        	// Behavior and border values follow the workspace text components. The field below
        	// uses a different behavior value.
        	txtDescription.setBehavior(1);
        	txtDescription.setAutosize(true);
        	txtDescription.setBorder(new EmptyBorder(0, 0, 5, 0));

            pnlDescription = new JPanel( new BorderLayout() );
            pnlDescription.setBorder(new EmptyBorder(0, 0, 10, 0));
            pnlDescription.add(txtDescription, BorderLayout.CENTER );
            pnlDescription.add(new JSeparator(), BorderLayout.SOUTH );
        }

        // create the tree component
        // NOTE: the tree panel is told whether column nodes are to be displayed
        m_treePanel = new TabbedTreePanel(m_userContext, (m_iSelectionType == ObjectSelectorPanel.COLUMN || m_iSelectionType == ObjectSelectorPanel.COLUMN_PHYSICAL_TABLES_ONLY), m_bAllowMultiSelection );
        // The tree panel must exist before configureSelectionType() runs, because every filter and
        // model setter it calls forwards to m_treePanel.
        m_treePanel.addSelectionChangedListener(new cTreeSelectionListener());

        // configure the type of object to select
        configureSelectionType();

        // create the object description component for displaying what was selected
        JLabel lblSelection = null;

        // Must follow configureSelectionType(), which sets m_sSelectionType, because the bundle
        // keys below are built from it. For TABLE the label key becomes
        // "ObjectSelectorPanel.Label.SelectedTable.txt". For the default branch the middle part is
        // "Custom".
        if(m_bShowSelectionText)
        {
	    	m_txtSelection = new WATextField();
	    	m_txtSelection.setBehavior(2);
	    	m_txtSelection.setBorder(new CompoundBorder(new EmptyBorder(0, 5, 0, 5), m_txtSelection.getBorder()));
	
	        String sLabelTxt = bundle.getString("ObjectSelectorPanel.Label.Selected" + m_sSelectionType + ".txt");
	        String sLabelTip = bundle.getString("ObjectSelectorPanel.Label.Selected" + m_sSelectionType + ".tip");
	        lblSelection = WsUIUtilities.createLabelForComponent(m_txtSelection, sLabelTxt );
	        m_txtSelection.setToolTipText(sLabelTip);
        }
        
        JPanel pnlSelection = new JPanel(new BorderLayout());
        pnlSelection.setBorder(new EmptyBorder(10, 0, 0, 0));
        if(m_bShowSelectionText)
        {
	        pnlSelection.add(lblSelection, BorderLayout.WEST);
	        pnlSelection.add(m_txtSelection, BorderLayout.CENTER);
        }

        // create the clear button
        if ( m_bShowClear )
        {
	        JButton btnClear = WsUIUtilities.createTextButton(new cClearAction());
            pnlSelection.add(btnClear, BorderLayout.EAST);
        }
        
        // build the panel
        this.setPreferredSize(new Dimension(450, 300));

        this.setLayout( new BorderLayout() );
        
        if (pnlDescription != null)
        {
        	this.add( pnlDescription, BorderLayout.NORTH );
        }
        this.add( m_treePanel, BorderLayout.CENTER );
        this.add( pnlSelection, BorderLayout.SOUTH );
        
    }


    public void addSelectionChangedListener(WsSelectionChangedListener lsnr)
    {
    	// Listeners are registered on the tree panel directly, so they also receive selections
    	// that the selectable filter rejects.
    	m_treePanel.addSelectionChangedListener(lsnr);
    }

    //-------------------------------------------------------------------------
    //  Helper Routines
    //-------------------------------------------------------------------------


    // Based upon the selection type specified, this creates the appropriate filters and hierarchy model.
    // Filters are required for both object selectability and display.
    // A filter must also be created for THAT object type, and passed to the tree compoonent
    // for filtering purposes.

    private void configureSelectionType()
    {
        // Because the constructor marks the panel as shown before this runs, each visible,
        // inventory and hierarchy setter below refreshes the trees right away. One case can
        // therefore refresh several times.
        switch (m_iSelectionType)
        {
        case FOLDER:
            // NOTE: this filter is used for both object selectability and object-display purposes
        	m_sSelectionType = "Folder";
            String[] aSelectableTypes = {"Folder"};

            setSelectableTypes( aSelectableTypes );
            setVisibleTypes( aSelectableTypes );
            setInventoryTypes( aSelectableTypes );
            break;

        case JOB:
            // NOTE: this filter is used for both object selectability and object-display purposes
        	m_sSelectionType = "Job";
            String[] aSelectableTypes3 = {"Job"};

            setSelectableTypes( aSelectableTypes3 );
            setVisibleTypes( aSelectableTypes3 );
            setInventoryTypes( aSelectableTypes3 );
    		break;


        case LIBRARY:
            // NOTE: this filter is used for both object selectability and object-display purposes
        	m_sSelectionType = "Library";
        	
            String[] aSelectableTypes2 = {"Library"};

            setSelectableTypes( aSelectableTypes2 );
            setVisibleTypes( aSelectableTypes2 );
            setInventoryTypes( aSelectableTypes2 );
            
            // no additional hierarchy model is used for libraries
            setAdditionalHierarchyModel( null );
    		break;

        // Libraries must be visible and inventoried too, since tables are reached by expanding
        // their library. Only tables pass the selectable filter.
        case TABLE:
            m_sSelectionType = "Table";
            String[] aSelectableTypes4 = {"Table"};
            String[] aVisibleTypes4 = {"Table", "Library"};

            setSelectableTypes( aSelectableTypes4 );
            setVisibleTypes( aVisibleTypes4 );
            setInventoryTypes( aVisibleTypes4 );

            // NOTE: this uses the additional hierarchy of model of the object selector panel
            // allow the selection of tables or file system library files
            try
            {
                // If creating the model fails, the error is reported and no extra hierarchy model
                // is set. The panel is still built with the type filters above.
                SimpleObjectHierarchyModel hierarchyModel = new SimpleObjectHierarchyModel(m_userContext.getAuthServer());
                hierarchyModel.addElement( new com.ralnoro.workspace.models.tree.inventory.LibraryElement(), "Library" );
                // Tables are registered with TableElement(false), while the column types pass
                // true. Keep the two cases distinct when editing.
                hierarchyModel.addElement( new com.ralnoro.workspace.models.tree.inventory.TableElement(false), "Table" );
                setAdditionalHierarchyModel( hierarchyModel );
            }
            catch (RemoteException ex)
            {
            	Workspace.handleRemoteException( ex );
            }
            catch (ServiceException ex) 
            {
            	MessageUtil.displayServiceExceptionMessage(ex);
			}
    		break;

        case COLUMN:
            m_sSelectionType = "Column";
            String[] aSelectableTypes5 = { "Column" };
            // ExternalFile is visible and inventoried here so its columns can be selected as well.
            // Only "Column" is selectable.
            String[] aVisibleTypes5 = { "Column", "Table", "ExternalFile", "Library" };
            // Columns are left out of the inventory types and come in through the hierarchy model
            // below.
            String[] aInventoryTypes = { "Table", "ExternalFile", "Library" };

            setSelectableTypes( aSelectableTypes5 );
            setVisibleTypes( aVisibleTypes5  );
            setInventoryTypes( aInventoryTypes  );
            
            // NOTE: this uses the additional hierarchy of model of the object selector panel
            // allow the selection of tables from the selected library and expose columns
	            try
	            {
	            	SimpleObjectHierarchyModel hierarchyModel = new SimpleObjectHierarchyModel(m_userContext.getAuthServer());

	            	hierarchyModel.addElement( new com.ralnoro.workspace.models.tree.inventory.LibraryElement(), "Library" );
	                com.ralnoro.workspace.models.tree.inventory.TableElement tableElement = new com.ralnoro.workspace.models.tree.inventory.TableElement(true);
	                hierarchyModel.addElement( tableElement, "Table" );
	                // The same TableElement instance serves both tables and external files in this
	                // hierarchy.
	                hierarchyModel.addElement( tableElement, "ExternalFile" );
	                hierarchyModel.addElement( new com.ralnoro.workspace.models.tree.inventory.ColumnElement(), "Column" );
	                setAdditionalHierarchyModel( hierarchyModel );
	            }
	            catch (RemoteException ex)
	            {
	            	Workspace.handleRemoteException( ex );
	            }
	            catch (ServiceException ex) 
                {
	            	MessageUtil.displayServiceExceptionMessage(ex);
                }
            break;

        case NOTE:
            m_sSelectionType = "Note";
            // NOTE: this filter is used for both object selectability and object-display purposes
            String[] aSelectableTypes7 = { "Note" };

            setSelectableTypes( aSelectableTypes7 );
            setVisibleTypes( aSelectableTypes7 );
            setInventoryTypes( aSelectableTypes7 );
            break;

        case DOCUMENT:

             m_sSelectionType = "Document"; // NOTE: this filter is used for both object selectability and object-display purposes
             String[] aSelectableTypes8 = { "Document" };
             
             setSelectableTypes( aSelectableTypes8 );
             setVisibleTypes( aSelectableTypes8 );
             setInventoryTypes( aSelectableTypes8 );
             break;

        // This case matches COLUMN except that ExternalFile is excluded from the visible types,
        // the inventory types and the hierarchy. It shares the "Column" bundle keys.
        case COLUMN_PHYSICAL_TABLES_ONLY:
        	m_sSelectionType = "Column";
        	String[] aSelectableTypes6 = { "Column" };
          
        	String[] aVisibleTypes6 = { "Column", "Table", "Library" };
        	String[] aInventoryTypes2 = {"Table", "Library"};
          
        	setSelectableTypes( aSelectableTypes6 );
        	setVisibleTypes( aVisibleTypes6  );
        	setInventoryTypes( aInventoryTypes2  );
          
        	// NOTE: this uses the additional hierarchy of model of the object selector panel
        	// allow the selection of tables from the selected library and expose columns
        	try
	        {
        		SimpleObjectHierarchyModel hierarchyModel = new SimpleObjectHierarchyModel(m_userContext.getAuthServer());
	        	hierarchyModel.addElement( new com.ralnoro.workspace.models.tree.inventory.LibraryElement(), "Library" );
	            
	        	com.ralnoro.workspace.models.tree.inventory.TableElement tableElement = new com.ralnoro.workspace.models.tree.inventory.TableElement(true);
	        	hierarchyModel.addElement( tableElement, "Table" );
	        	hierarchyModel.addElement( new com.ralnoro.workspace.models.tree.inventory.ColumnElement(), "Column" );
	        	setAdditionalHierarchyModel( hierarchyModel );
	     	}   
	     	catch (RemoteException ex)
	        {
	     		Workspace.handleRemoteException( ex );
	     	}
	     	catch (ServiceException ex) 
	     	{
	     		MessageUtil.displayServiceExceptionMessage(ex);
	     	}
	     	break;

        case IT_FORMULA:

            m_sSelectionType = "ITFormula"; // NOTE: this filter is used for both object selectability and object-display purposes
            String[] aSelectableTypes9 = { "ITFormula" };
            
            setSelectableTypes( aSelectableTypes9 );
            setVisibleTypes( aSelectableTypes9 );
            setInventoryTypes( aSelectableTypes9 );
            break;
            
           
        case IT_REPORT_DEFINITION:
           	
            m_sSelectionType = "ITReportDefinition"; // NOTE: this filter is used for both object selectability and object-display purposes
            String[] aSelectableTypes10 = { "ITReportDefinition" };
            
            setSelectableTypes( aSelectableTypes10 );
            setVisibleTypes( aSelectableTypes10 );
            setInventoryTypes( aSelectableTypes10 );
            break;
              
 
        // Any value outside the named constants lands here, including CUSTOM. No selectable filter
        // is created, so the caller must call setSelectableObjectsFilter() or setSelectableTypes()
        // before selectionChanged() or validateData() reach m_selectableObjectsFilter.accept().
        // The "Custom" bundle keys are used for labels and messages.
        default:
        	// custom
        	// use custom bundles
        	m_sSelectionType = "Custom";
        	// Any earlier additional hierarchy model is removed. A custom caller adds its own
        	// through setAdditionalHierarchyModel().
        	setAdditionalHierarchyModel( null );            	

    		break;
        }
    }
    
    
    /**
     * No refresh is needed, because this filter is only checked when a selection is made or
     * validated, never when nodes are drawn.
     */
    public void setSelectableTypes( String[] aSelectableTypes )
    {
    	m_selectableObjectsFilter = ObjectSelectorFilterFactory.createObjectFilter( aSelectableTypes );
    }


    /**
     * Sets the list of objects that can be *selected*, and thus designate the 'selectedObject'
     * property for the object selector. See class javadoc for filtering rule details.
     *
     *  @param filter valid selectable objects
     */
    public void setSelectableObjectsFilter(ISimpleObjectFilter filter)
    {
        // Replaces the filter built by configureSelectionType(). It takes effect on the next
        // selection or validation.
        m_selectableObjectsFilter = filter;
    }
    
    public void setVisibleTypes( String[] aPublicTypes )
    {
    	ISimpleObjectFilter objFilter = ObjectSelectorFilterFactory.createObjectFilter( aPublicTypes );

    	setVisibleObjectsFilter( objFilter );
    }

    /**
     * Sets the list of filterable nodes that should be *displayed*. By
     * specifying SUB-folders, all parent folders are displayed. Therefore
     * these objects are not necessarily selectable. See class javadoc for
     * filtering rule details.
     *
     *  @param filter valid filterable node objects
     */
    public void setVisibleObjectsFilter(ISimpleObjectFilter filter)
    {
        m_treePanel.setNodeFilter(filter);
        // Refresh only after the panel has been shown, so changes made before display do not
        // reload the trees early.
        if (m_bHasBeenShown) m_treePanel.refreshTrees();
    }

    public void setInventoryTypes( String[] aVisibleTypes )
    {
    	 // The type filter limits which member types the inventory hierarchy loads, separately
    	 // from which nodes are drawn.
    	 setInventoryTypesFilter(ObjectSelectorFilterFactory.createTypeFilter( aVisibleTypes ));
    }
    
    /**
     * Sets the inventory member types that will be displayed in the inventory hierarchy
     * model of the tree view.
     *
     *  @param filter a valid inventory filter
     */
    public void setInventoryTypesFilter(IPublicTypeFilter filter)
    {
        m_treePanel.setInventoryTypesFilter(filter);
        if (m_bHasBeenShown) m_treePanel.refreshTrees();
    }
    
    
  
    /**
     * Allows the user to add a custom hierarchy to the model of the object selector panel.
     * For example, you may want to display column members when the user has selected a
     * library or table object. Beware that as SUB-objects are displayed, all parent
     * objects are shown. See class javadoc for filtering rule details.
     *
     *  @param model a hierarchy model that will be added to the object selector panel
     */
    public void setAdditionalHierarchyModel( ISimpleObjectHierarchyModel model )
    {
        m_treePanel.setAdditionalHierarchyModel(model);
        if (m_bHasBeenShown) m_treePanel.refreshTrees();
    }

    //-------------------------------------------------------------------------
    //  Public Methods
    //-------------------------------------------------------------------------

    /**
     * Sets the selected object. The specified object should match the
     * filtering requirements of the object selector panel.
     *
     *  @param selectedObject the selected object
     */
    public void setSelectedObject(SimpleObject selectedObject)
    {
        // This only sets the stored object. The trees are updated on the next moveDataToView().
        m_selectedObject = selectedObject;
    }

    /**
     * Returns the selected object, or NULL if nothing is selected.
     *
     *  @return a selected metadata object, or NULL
     */
    public SimpleObject getSelectedObject()
    {
        // This reads the live tree selection, not m_selectedObject. It can differ from what the
        // listener or moveDataToStore() last remembered. With multi-selection only the first item
        // is returned.
        Object[] aSelectedObjects = m_treePanel.getSelectedObjects();

        // A non-SimpleObject first node yields null, the same result as an empty selection.
        if ((aSelectedObjects.length > 0) && (aSelectedObjects[ 0 ] instanceof SimpleObject))
        {
            return (SimpleObject) aSelectedObjects[ 0 ];
        }
        else return null;
    }

    public Object[] getSelectedObjects()
    {
    	return m_treePanel.getSelectedObjects();
    }

    
    /**
     * Sets a comparator for the folder, jobs, library, custom model, table, and note trees
     *
     * @param cmp the node comparator
     */
    public void setTreeModelComparator(Comparator cmp)
    {
        m_treePanel.setTreeModelComparator(cmp);
        if (m_bHasBeenShown) m_treePanel.refreshTrees();
    }

    /**
     * Sets the optional flag for the object selector. If TRUE, the user does
     * not need to select an object. If FALSE, the panel will validate that
     * the 'selectedObject' property has a meaningful value.
     *
     *  @param bOptional TRUE if selection is optional
     */
    public void setSelectionOptional(boolean bOptional)
    {
        m_bOptional = bOptional;
    }

    /**
     * Returns TRUE if the selection is optional.
     *
     *  @return TRUE if selection is optional
     */
    public boolean isSelectionOptional()
    {
        return m_bOptional;
    }

    /**
     * Sets whether the the object selector panel updates its containing panel's
     * setDataChanged property.
     *
     * @param bUpdateDataChanged TRUE if the containingPanel's 'dataChanged' property should
     *      be updated when the object selection changes.
     */
    public void setUpdateDataChanged(boolean bUpdateDataChanged)
    {
        m_bUpdateDataChanged = bUpdateDataChanged;
    }

    public boolean isUpdatingDataChanged()
    {
        return m_bUpdateDataChanged;
    }

    /**
     * Overridden to disable tree components when the panel is not editable.
     */
    public void setEditable(boolean bEditable)
    {
        super.setEditable(bEditable);
        // The tree panel is disabled along with the panel so the selection cannot change while the
        // panel is read-only.
        m_treePanel.setEditable(bEditable);
    }

    /**
     * Overridden to also pass the default action to the tree panel.
     */
    public void setDefaultAction(Action actDefault)
    {
        super.setDefaultAction(actDefault);
        // The tree panel gets the same default action, so its default gesture triggers the panel's
        // default action.
        m_treePanel.setDefaultAction(actDefault);
    }

    /**
     * Overridden to show a warning when no selection is made and 'optional'
     * is FALSE. Also, the selected object must pass the selectable objects filter.
     *
     *  @return TRUE if a valid selection has been made
     */
    public boolean validateData()
    {
        Object[] aSelectedObjects =  m_treePanel.getSelectedObjects();
       
        if (aSelectedObjects.length == 0)
        {
            // if a selection wasn't made and the containing panel demanded it, show a warning.
            if ( m_bOptional ) return true;

            // The message key is built from the type, for example
            // "ObjectSelectorPanel.Error.ColumnSelectionRequired.txt" for both column types.
            String sMessageKey = "ObjectSelectorPanel.Error." + m_sSelectionType + "SelectionRequired.txt";

            MessageUtil.displayMessage( bundle.getString(sMessageKey), 0 );
            return false;
        }

        // Only the first selected object is checked against the selectable filter, even when
        // multi-selection is enabled.
        if (aSelectedObjects[ 0 ] instanceof SimpleObject)
        {
        	SimpleObject simpleObj = (SimpleObject) aSelectedObjects[ 0 ];
                
                if (m_selectableObjectsFilter.accept(simpleObj))
                {
	            return true;
	        }
	    }
	    
	    // Reached when the first selected item is not a SimpleObject or is rejected by the
	    // selectable filter. It uses the same "selection required" message as an empty selection.
	    String sMessageKey = "ObjectSelectorPanel.Error." + m_sSelectionType + "SelectionRequired.txt";
	    MessageUtil.displayMessage( bundle.getString(sMessageKey), 0 );
	    return false;
    }

    /**
     * Marks the store as populated.
     */
    public void populateStore() throws MdException, RemoteException
    {
        // There is nothing to load, so this only flips the flag once. Repeated calls return early.
        if ( isStorePopulated() ) return;
        setStorePopulated( true );
    }

    /**
     * Refreshes the trees and selects the stored object in them.
     */
    public void moveDataToView() throws MdException, RemoteException
    {
        // The trees are reloaded first so the stored object can be found and selected in the fresh
        // nodes.
        m_treePanel.refreshTrees();

        if ( m_selectedObject != null )
        {
            // Listening is switched off so the programmatic selection below does not reach
            // cTreeSelectionListener. That keeps it from setting dataChanged or clearing the text
            // box. The finally block restores listening even if selection throws.
            setListeningForChanges( false );
            try
            {
                selectObjectInTrees( m_selectedObject );
                if(m_bShowSelectionText)
                {
                	// The text box exists only when selection text was enabled in the constructor.
                	m_txtSelection.setText( m_selectedObject.getName() ); // display the selected object in the text box
                }
            }
            finally
            {
                setListeningForChanges( true );
            }
        }
    }


    public void moveDataToStore()  throws MdException, RemoteException
    {
    	//Object[] - Extracting the array of selected objects from the tree panel.
    	Object[] aSelectedObjects =   m_treePanel.getSelectedObjects();
    	
    	// The first selected item is stored only when it is a SimpleObject. Any other node
    	// type stores null, as an empty selection does.
    	if ((aSelectedObjects.length == 0) || !(aSelectedObjects[ 0 ] instanceof SimpleObject)) m_selectedObject = null;
    	else m_selectedObject = (SimpleObject ) aSelectedObjects[ 0 ];
    	
    	// After the selection is stored, the panel no longer counts as changed. The listener sets
    	// this again on the next change if m_bUpdateDataChanged is TRUE.
    	setDataChanged( false );
    }

    //-------------------------------------------------------------------------
    //  Sibling Interaction
    //-------------------------------------------------------------------------



    /**
     * Loads the view once when reading, or stores the selection when saving.
     */
    public boolean doDataExchange(boolean bSaveToModel) throws MdException, RemoteException
    {    	
    	if (!bSaveToModel)
        {
    		// The view is loaded from the stored object only on the first read exchange. Later
    		// reads keep whatever the user has selected in the trees.
    		if (!m_bDoDataExchanged)
    		{
    			m_bDoDataExchanged = true;
                moveDataToView();
                populateStore();
            }
        }
        else
        {
        	// A save exchange always copies the current tree selection into m_selectedObject,
        	// whatever the listener remembered.
        	moveDataToStore();
        }

        return true;
    }


    /**
     * Overridden to do nothing.
     */
    public void updateWorkspaceUIComponents(boolean bActive)
    {
        // make no changes to the Workspace UI components
    }

    /**
     * Overridden to force the 'next' behavior to occur
     */
    public void onNext()
    {
        // Errors are reported to the user here instead of being thrown, so the "next" step
        // continues either way.
        try
        {
            moveDataToStore();
        }
        catch (MdException e)
        {
            MessageUtil.displayMetadataExceptionMessage( e, "Accessing" );
        }
        catch (RemoteException re)
        {
            Workspace.handleRemoteException(re);
        }
    }

    /**
     * Overridden to dispose the tree panel.
     */
    public void saveSettingsAndCleanUp()
    {
        // After this the tree panel is disposed. The panel should not be displayed or refreshed
        // again.
        m_treePanel.dispose();
    }

    //-------------------------------------------------------------------------
    //  Internal Classes
    //-------------------------------------------------------------------------

    /**
     * Clears the selected object, the selection text and the tree selection.
     */
    protected class cClearAction extends WsAbstractAction
    {
	private static final long serialVersionUID = 1L;

        public cClearAction()
        {
            super(bundle, "ObjectSelectorPanel.Action.Clear", 0);
        }

        public void actionPerformed(ActionEvent e)
        {
            // The stored object, the text and the tree selection are all cleared together, so
            // validateData() then sees an empty selection.
            m_selectedObject = null;
            if(m_bShowSelectionText)
            {
            	m_txtSelection.setText("" );
            }
            // With listening on, this clears the tree selection, and the resulting
            // selection-changed event may also set dataChanged.
            selectObjectInTrees( null );
        }
    }

	/**
     * Action that does nothing.
     */
    protected class cDefaultAction extends WsAbstractAction {
		private static final long serialVersionUID = 1L;

		public cDefaultAction()
        {
        }

		public void actionPerformed(ActionEvent e) {
		}
    }

    /**
     * Listens for the tree component's changed selection.
     */
    class cTreeSelectionListener implements WsSelectionChangedListener
    {
        public void selectionChanged(WsSelectionChangedEvent ev)
        {
            // Events fired while listening is off come from moveDataToView() selecting the stored
            // object, so they are ignored.
            if ( !isListeningForChanges() ) return; // don't display selected object in text box

            // The containing panel is marked changed only when the caller asked for it with
            // setUpdateDataChanged(true).
            if ( m_bUpdateDataChanged ) setDataChanged( true );
            
            // The text is cleared before the new selection is checked. A rejected or multiple
            // selection therefore leaves the box empty, while m_selectedObject keeps its previous
            // value.
            if (m_bShowSelectionText) m_txtSelection.setText("");

            IBaseTree sourceTree = (IBaseTree) ev.getSource();
            Object[] aObjects = sourceTree.getSelectedObjects();

            // display the selected object in the text box. it may not match specifiable filtering requirements.
            if ( aObjects.length == 1 )
            {
                if ( aObjects[ 0 ] instanceof SimpleObject )
                {
                    SimpleObject selectedObject = (SimpleObject) aObjects[ 0 ];
                    // this checks the selected object against additional selectability
                    // requirements. if the object is acceptable, it's displayed and remembered.
                    // if it's not acceptable, the selected object is *not* remembered.
                    if ( m_selectableObjectsFilter.accept(selectedObject) )
                    {
                    	if(m_bShowSelectionText)
                    	{
                    		m_txtSelection.setText( selectedObject.getName() );
                    	}
                        m_selectedObject = selectedObject;
                    }
                }
            }
        }
    }

    /**
     * Null becomes an empty array, which clears the selection in every contained tree. A non-null
     * object becomes a one-element array.
     */
    private void selectObjectInTrees( SimpleObject selectedObject )
    {
    	SimpleObject[] aSelectedObjects = null;
    	
    	if (selectedObject != null)
    	{
    		aSelectedObjects = new SimpleObject[1];
    		aSelectedObjects[0] = selectedObject;
    	}
    	else
    	{
    		aSelectedObjects = new SimpleObject[0];
    	}
            
        //Perform selection on the contained trees
        m_treePanel.setSelectedObjects(aSelectedObjects);
    }

}
