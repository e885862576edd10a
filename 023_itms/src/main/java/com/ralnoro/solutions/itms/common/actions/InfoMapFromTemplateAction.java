/*
 * Replaces the information map definition in an information map transformation model with one read
 * from an XML template. It does this only when the model's data source table is an aggregate table
 * with both an adapter key and a template table set. `actionPerformed` checks the source table,
 * builds the template path, creates the importer and asks the user to confirm. It then hands the
 * importer to `updateInformationMapDefinition`. That method clears the model's data items and
 * filters and adds back the template entries that the source table can support, all inside one
 * compound undoable step.
 */
package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.InformationMapXMLImporter;
import com.ralnoro.solutions.itms.models.data.InformationMapXMLImporter.InformationMapDataItemVO;
import com.ralnoro.solutions.itms.models.data.InformationMapXMLImporter.InformationMapFilterVO;
import com.ralnoro.solutions.itms.models.data.InformationMapXMLImporter.InformationMapJobVO;
import com.ralnoro.solutions.itms.models.data.XMLImporterException;
import com.ralnoro.solutions.itms.models.data.XMLSyntaxException;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class InfoMapFromTemplateAction extends WsAbstractAction {

    private static final long serialVersionUID = 1L;
    /**
     * Static resource bundle that supplies the action label and every message text and
     * confirmation prompt this action shows.
     */
    private final static WAdminResource bundle =
                                    WAdminResource.getBundle(InfoMapFromTemplateAction.class);
    
    private InfoMapTransformationModel m_informationMapTransformationModel;
    
    public InfoMapFromTemplateAction(InfoMapTransformationModel theInfoMapTransformationModel) {
        super(bundle, "Action.InfoMapFromTemplate", 258);
        m_informationMapTransformationModel = theInfoMapTransformationModel;
    }
    

    public void actionPerformed(ActionEvent actionEvent) {
        // The checks run in a fixed order: no table, then a table that is not an aggregate, then
        // an aggregate with no template. Each case shows its own message and changes nothing.
        BasePhysicalTable basePhysicalTable = m_informationMapTransformationModel.getDataSourceTable();
        if (basePhysicalTable == null) {
            MessageUtil.displayMessage(InfoMapFromTemplateAction.bundle.getString("InfoMapFromTemplateAction.NoTable.txt"),
                    0);
        }
        else if(basePhysicalTable instanceof AbstractAggregateTable) {
            AbstractAggregateTable abstractAggregateTable = (AbstractAggregateTable) basePhysicalTable;
            String adapterKey = abstractAggregateTable.getAdapterKey();
            String templateTable = abstractAggregateTable.getTemplateTable();

            // Both values must be non-null and non-empty because both are joined into the template
            // file path below.
            if(adapterKey!=null && adapterKey.length()>0 &&
                    templateTable!=null && templateTable.length()>0) {

                try {
                    // For example, adapter key "X" and template table "T" give
                    // "content/Adapter/X/InformationMaps/T.xml".
                    String informationMapXMLFile = "content/Adapter/" + adapterKey +
                        "/InformationMaps/" + templateTable + ".xml";
                    // The importer is created before the confirmation prompt. Any exception raised
                    // while creating it is caught below and reported, and the model is left
                    // untouched.
                    InformationMapXMLImporter informationMapXMLImporter = new InformationMapXMLImporter(informationMapXMLFile,
                        4);
                    String confirmMsg = bundle.getString("InfoMapFromTemplateAction.Warning.txt");
                    int eWarningMessageAnswer = MessageUtil.displayMessage(confirmMsg,
                            bundle.getString("Common.Confirm.txt"),
                            2,
                            0);

                    // Any answer other than 1 goes ahead with the replacement.
                    if (eWarningMessageAnswer != 1)
                    {
                        updateInformationMapDefinition(informationMapXMLImporter);
                    }
                }
                catch (XMLImporterException e) {
                	MessageUtil.displayMessage(e.getLocalizedMessage(),
                            0);
                    e.printStackTrace();
                }
                catch (XMLSyntaxException e) {
                    MessageUtil.displayMessage(e.getLocalizedMessage(),
                            0);
                    e.printStackTrace();
                }
                catch (ParserConfigurationException e) {
                    MessageUtil.displayMessage(e.getLocalizedMessage(),
                            0);
                    e.printStackTrace();
                }
                catch (IOException e) {
                    MessageUtil.displayMessage(e.getLocalizedMessage(),
                            0);
                    e.printStackTrace();
                }
                catch (SAXException e) {
                    MessageUtil.displayMessage(e.getLocalizedMessage(),
                            0);
                    e.printStackTrace();
                }
            }
            else {
                MessageUtil.displayMessage(bundle.getString("InfoMapFromTemplateAction.NonTemplateAggregationTable.txt"),
                        0);
            }
        }
        else {
            MessageUtil.displayMessage(bundle.getString("InfoMapFromTemplateAction.NotAggregationTable.txt"),
                    0);
        }
    }
    
    /**
     * Replaces the data items and filters of the information map with the ones
     * of an imported information map template.
     * 
     * @param informationMapXMLImporter importer holding the template definition
     */
    public void updateInformationMapDefinition(InformationMapXMLImporter informationMapXMLImporter) {
        // make the whole update a single undoable step
        m_informationMapTransformationModel.getModel().startCompoundUndoable();
        // Maps the data source table's columns and is used only through `containsKey`, to decide
        // whether template entries that name columns can be kept. It may be null; the loops below
        // check for that.
        Map dataSourceTableColumnsMap = m_informationMapTransformationModel.getDataSourceTableColumnsMap();
        InformationMapJobVO informationMapJobVO = informationMapXMLImporter.getInformationMapJob();

        // clear data items and filters so can add new ones
        m_informationMapTransformationModel.clearDataItemsAndFilters();
        
        // set information map name within model
        m_informationMapTransformationModel.setInfoMapName(informationMapJobVO.getInformationMapName());
    
        // get list of data items 
        List dataItemList = informationMapJobVO.getInformationDataItemList();
    
        // loop through data items and add them to the information map model
        int iColumnSize = dataItemList.size();
    
        // Each data item is added in one of two forms: an expression item when it names no input
        // column, or a column-based item when its column exists in the source table. Items that
        // fit neither form are silently skipped.
        for (int iColumn = 0; iColumn < iColumnSize; iColumn++) {
        	InformationMapDataItemVO informationMapDataItemVO = 
                (InformationMapDataItemVO) dataItemList.get(iColumn);
            String inputColumnName = informationMapDataItemVO.getInputColumnName();
            // A column-less item is kept only if its expression contains non-blank text. An item
            // with no column and no usable expression is dropped.
            if(inputColumnName==null) {
            	if(informationMapDataItemVO.getExpression()!=null && informationMapDataItemVO.getExpression().trim().length()>0) {
                    // add data item to the information map job model
                	m_informationMapTransformationModel.addDataItem(informationMapDataItemVO.getName(), 
                        informationMapDataItemVO.getDescription(),
                        informationMapDataItemVO.getClassification(),
                        informationMapDataItemVO.getType(),
                        informationMapDataItemVO.getFormat(),
                        informationMapDataItemVO.getExpression());
            	}
            } else if (dataSourceTableColumnsMap!=null
            		&& dataSourceTableColumnsMap.containsKey(inputColumnName)) {

                // add data item to the information map job model
                m_informationMapTransformationModel.addDataItem(inputColumnName,
                    informationMapDataItemVO.getName(), 
                    informationMapDataItemVO.getDescription(),
                    informationMapDataItemVO.getClassification());
            }
        }    
        // get list of filters
        List filterList = informationMapJobVO.getInformationFilterList();
    
        // loop through filters and add them to the information map job model
        int iFilterSize = filterList.size();
    
        for (int iFilter = 0; iFilter < iFilterSize; iFilter++) {
        	InformationMapFilterVO informationMapFilterVO = 
                (InformationMapFilterVO) filterList.get(iFilter);
            
            // A null column list means the filter does not depend on any column, so it is always
            // added. A non-null list is checked against the source columns, and if the column map
            // is null the filter is dropped.
            String[] inputColumnList = informationMapFilterVO.getInputColumnList();
            if(inputColumnList==null) {
            	// filter has no dependency on columns
            	m_informationMapTransformationModel.addInfoMapFilter(informationMapFilterVO.getName(), 
            			informationMapFilterVO.getDescription(), 
            			informationMapFilterVO.getExpression());
            	
            } else if(dataSourceTableColumnsMap!=null) {
            	boolean canAddFilter = true;
            	
            	String inputColumnName = "";
            	// The filter is kept only if every listed column exists. For columns {"A","B"}
            	// with only "A" in the map, the loop breaks at "B" and the filter is skipped. An
            	// empty list skips the loop and keeps the filter.
            	for(int iC=0;iC<inputColumnList.length;iC++) {
            		inputColumnName = inputColumnList[iC];
            		if(!dataSourceTableColumnsMap.containsKey(inputColumnName)) {
            			canAddFilter = false;
            			break;
            		} 
            	}
            	if(canAddFilter) {
            		// add filter to the information map transformation model
            		m_informationMapTransformationModel.addInfoMapFilter(informationMapFilterVO.getName(), 
            			informationMapFilterVO.getDescription(), 
            			informationMapFilterVO.getExpression());
            	}
            }
        }
        // Closes the compound step opened at the start, so the clear and all the additions form
        // one undoable change.
        m_informationMapTransformationModel.getModel().endCompoundUndoable();
    }
}
