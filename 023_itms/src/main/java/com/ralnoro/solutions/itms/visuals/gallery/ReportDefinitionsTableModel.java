package com.ralnoro.solutions.itms.visuals.gallery;

import com.ralnoro.etl.models.data.IDocument;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractTableColumn;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsMetadataTableColumn;
import com.ralnoro.workspace.WsStringTableColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Table model for Report Definitions for Report Gallery Transformation.
 */
public class ReportDefinitionsTableModel extends WsAbstractTableModel
{
	private static final long serialVersionUID=1L;

	/** Resource bundle for this class */
	private static WAdminResource bundle= WAdminResource.getBundle(ReportDefinitionsTableModel.class);

	/** Index of the column for containing the name of the report definition */
	public static final int NAME_COLUMN= 0;

	/** Index of the column for containing the folder path to the target folder containing the actual report definition */
	public static final int FOLDER_COLUMN= 1;

	/** Index of the column for containing the folder path to the target folder for the associated data source loading table */
	public static final int DATA_SOURCE_COLUMN= 2;

	/** Index of the column containing the actual Report Definition */
	public static final int OBJECT_COLUMN= 3;

	private static final int WIDTH= 200;

	private static final int TOTAL_COLS= 3;

	private static final int TOTAL_HIDDEN_COLS= 1;

	ArrayList reportDefinitionIDs= new ArrayList();


	private GalleryTransformationModel m_galleryTransformationModel;

	/**
	 * Creates the table model and its column definitions.
	 *
	 * @param galleryTransformationModel the gallery transformation model backing the table
	 */
	public ReportDefinitionsTableModel(GalleryTransformationModel galleryTransformationModel)
	{
		super();

		m_galleryTransformationModel= galleryTransformationModel;
		
		createColumnDefinitions();
	}

	protected void createColumnDefinitions()
	{
		// The array holds 4 slots: 3 visible columns plus 1 hidden column, OBJECT_COLUMN at index
		// 3, which holds the IDocument for the row.
		m_aColumns= new WsAbstractTableColumn[getColumnCount() + getHiddenColumnCount()];

        m_aColumns[NAME_COLUMN]= new WsStringTableColumn(NAME_COLUMN,
        		 bundle.getString("ReportDefinitionsTableModel.ReportDefinitionName.txt"),
                 WIDTH);

		m_aColumns[FOLDER_COLUMN]=
			new WsStringTableColumn(
				FOLDER_COLUMN,
				bundle.getString("ReportDefinitionsTableModel.ReportDefinitionFolder.txt"),
				WIDTH);

		m_aColumns[DATA_SOURCE_COLUMN]=
			new WsStringTableColumn(
				DATA_SOURCE_COLUMN,
				bundle.getString("ReportDefinitionsTableModel.DataSourceFolder.txt"),
				WIDTH);

		m_aColumns[OBJECT_COLUMN]= new WsMetadataTableColumn();

        //--------------------------------------------------------
		//  Set these columns non-editable
		//--------------------------------------------------------
        m_aColumns[NAME_COLUMN].setEditable(false);
		// DATA_SOURCE_COLUMN is left editable, so the user can type a data source folder for each
		// row.
		m_aColumns[FOLDER_COLUMN].setEditable(false);
	}

	/**
	 * @see com.ralnoro.workspace.WsAbstractTableModel#getColumnCount()
	 */
	public int getColumnCount()
	{
		return TOTAL_COLS;
	}

	/**
	 * @see com.ralnoro.workspace.WsAbstractTableModel#getHiddenColumnCount()
	 */
	public int getHiddenColumnCount()
	{
		return TOTAL_HIDDEN_COLS;
	}

	/**
	 * Not supported; this model does not use a store.
	 */
	public void populateStore()
	{
		throw
			new UnsupportedOperationException("populateStore not supported.  Model does not use a store.");
	}

	/**
	 * Move data from the business object model to the table model.
	 */
	public void moveDataToModel()
	{
		// Make sure the any previous data is blown away.
		clear();
		
		// The duplicate-filter ID list is cleared together with the rows. Otherwise every document
		// would be dropped as a duplicate when the data is reloaded.
		reportDefinitionIDs.clear();
		
		List listRDs= m_galleryTransformationModel.getReportDefinitions();
		
		for (int i=0; i<listRDs.size(); i++)
		{
			List lData= createRowValues((IDocument)listRDs.get(i));

			if (lData!=null)
			{
				m_lData.add(lData);
			}
		}
		
		fireTableModelPopulated();

		// Set the row instance count from the size of the model data.
        m_nRowInstances= m_lData.size() + 1;
	}

	public void moveDataToStore()
	{
		int rowCount= getRowCount();
		
		HashMap newReportDefinitions= new HashMap(rowCount);
		HashMap newReportDefinitionDataPaths = new HashMap(rowCount);
		
        for (int iRow= 0; iRow < rowCount; iRow++)
        {
            IDocument iDocument= (IDocument)getValueAt(iRow, OBJECT_COLUMN);
            String dataSourceFolder = (String)getValueAt(iRow, DATA_SOURCE_COLUMN);
			
            // Rows are keyed by document ID. Duplicates were already filtered out when the rows
            // were created, so no row overwrites another.
            newReportDefinitions.put(iDocument.getID(), iDocument);
            
			// A blank folder leaves that document out of the data-path map. Data paths are keyed
			// by SBIP URL, not by ID.
			if (dataSourceFolder.trim().length()>0) {
				newReportDefinitionDataPaths.put(iDocument.getSBIPUrl(false), dataSourceFolder.trim());
			}
        }

		m_galleryTransformationModel.setReportDefinitions(newReportDefinitions);
		m_galleryTransformationModel.setReportDefinitionDataPaths(newReportDefinitionDataPaths);
	}
	
	/**
	 * Returns null for a document whose ID has already been added. The caller skips null rows.
	 * Column order must match the column definitions: name, folder, data source, document.
	 */
	public List createRowValues(IDocument iDocument)
	{
		String rdID= iDocument.getID();
        
		//--------------------------------------------------
		// Filter duplicates.
		//--------------------------------------------------
		if (reportDefinitionIDs.contains(rdID))
		{
			return null;
		}
		else
		{
			reportDefinitionIDs.add(iDocument.getID());
		}
        
		List lValues= new ArrayList(getColumnCount() + getHiddenColumnCount());
		lValues.add(iDocument.getName());
		lValues.add(iDocument.getSBIPUrl(false));
		
		String dataSourceFolder= m_galleryTransformationModel.getReportDefinitionDataPath(iDocument);
		lValues.add(((dataSourceFolder!=null) ? dataSourceFolder : ""));
		
		lValues.add(iDocument);
		return lValues;
	}
    
    public IDocument getDocumentForRow(int iRow)
    {
        return (IDocument)getValueAt(iRow, OBJECT_COLUMN);
    }
    
    
    public void deleteDocumentRow(int iRow)
    {
        IDocument iDocument= getDocumentForRow(iRow);
        
        String rdID= iDocument.getID();
        
        // The ID is removed from the duplicate list together with the row, so the same document
        // can be added again later.
        reportDefinitionIDs.remove(rdID);
        
        deleteRow(iRow);
    }
}
