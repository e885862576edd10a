package com.ralnoro.solutions.itms.visuals.logical;

import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsTable;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class ReadOnlyColumnsTablePanel extends WAPanel
{
    //***************************************************************************
    //***************************************************************************
    //************************************ VARS *********************************
    //***************************************************************************
    //***************************************************************************
    private static final WAdminResource bundle = WAdminResource.getBundle( ReadOnlyColumnsTableModel.class);

    /** generated serial version uid */
    private static final long serialVersionUID = 1L;

    /**
     *  The numeric column length limits.
     */
    public static int NUMERIC_COL_LENGTH_MIN = 2;
    /**
     * Limits for numeric lengths, 2 to 8; these fields are not final, so they can be changed at
     * run time.
     */
    public static int NUMERIC_COL_LENGTH_MAX = 8;

    /**
     * The character column length min is 1 and max is 32767.
     */
    public static int CHARACTER_COL_LENGTH_MIN = 1;
    /**
     * 32767 is the largest value of a signed 16-bit short.
     */
    public static int CHARACTER_COL_LENGTH_MAX = 32767;

    //****************************** Logical Data *******************************

    /**
     * The template table whose columns are shown
     */
    private ITTemplateTable               m_TemplateTable;

    /**
     * The model for m_WsTable
     */
    private ReadOnlyColumnsTableModel m_ColumnsModel;

    /**
     * The table that displays the columns.
     */
    private WsTable m_WsTable;

    /**
     * The Scroll Pane for m_WsTable
     */
    private JScrollPane m_ScrollPane;

    //**************************** End Logical Data *****************************

    //***************************************************************************
    //***************************************************************************
    //******************************** PUBLIC METHODS ***************************
    //***************************************************************************
    //***************************************************************************

    //****************************** Constructors *******************************

    /**
     * Constructor.
     *
     * @param table  table
     */
    public ReadOnlyColumnsTablePanel(ITTemplateTable table)
    {
        super();
        m_TemplateTable = table;
        // The model and table are built before setName, so the panel is complete once the
        // constructor returns.
        initialize();
        setName( bundle.getString( "Common.Name.txt" ) );
        this.setHelpTopic("columns_tab");
        this.setHelpProduct("shared");
    }

    //**************************** End Constructors *****************************

    //********************************* Methods *********************************

    /**
     * Initialize the panel.
     */
    protected void initialize()
    {
        // createModel is called while the constructor is still running, so an override runs before
        // any subclass fields are set.
        m_ColumnsModel = createModel();

        createTable();
        layoutComponents();
    }

    /**
     * Create the model object for the panel
     * @return Returns the newly created model.
     */
    protected ReadOnlyColumnsTableModel createModel()
    {
        // The template table is set before initialize runs, so the model gets a non-null reference
        // when a table is passed in.
        return new ReadOnlyColumnsTableModel(m_TemplateTable);
    }

    /**
     * Get the model for this table.
     * @return the model;
     */
    protected ReadOnlyColumnsTableModel getModel()
    {
        return m_ColumnsModel;
    }

    /**
     * Create the (J)Table for the model and put it in a scroll pane.
     */
    private void createTable()
    {
        m_WsTable = new WsTable(m_ColumnsModel);

        //Create the scroll pane and put the table 
        //view into the scroll pane.
        m_ScrollPane = new JScrollPane(m_WsTable);

    	//Tell the Model about the Table that displays it.
    	m_ColumnsModel.setWsTable(m_WsTable);
    	// Read-only cells get the inactive text field background of the current look and feel.
    	m_WsTable.setNonEditableCellBackground(UIManager.getColor("TextField.inactiveBackground") );

    }

    /**
     * Layout the components of the panel.
     */
    private void layoutComponents()
    {
        setLayout( new BorderLayout() );

        add( m_ScrollPane, BorderLayout.CENTER );
    }

    /**
     * Move the data in the template table to the model
     */
    public void moveDataToView()
    {
        // Rebuilds all rows from the template table; call it again after the table changes.
        m_ColumnsModel.moveDataToModel();
    }

    /**
     * Get the ColumsTableModel for this panel
     *
     * @return  the ColumsTableModel
     */
    public ReadOnlyColumnsTableModel getTableModel()
    {
        return m_ColumnsModel;
    }

    /**
     * Get the WsTable that is used to 
     * view the ColumnsTableModel.
     *
     * @return  the table view
     */
    public WsTable getTable()
    {
        return m_WsTable;
    }
}
