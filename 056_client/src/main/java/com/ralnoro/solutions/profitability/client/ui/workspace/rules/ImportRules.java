/*
 * Imports assignment rules from a data table: it registers four mappable columns and supplies the
 * title, icon and prefill hints for the inherited import dialog. It also produces the XML the
 * import needs. createXMLConfig writes a data file in the TEMP directory: a Model element holding
 * the analysis library, then the source table with one ColumnMapping per mapped column.
 * getXMLConfig then returns an Operation document naming that file as an XML source for an AddOnly
 * import task. createXMLConfig must therefore run first, since it sets destFilePath.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.application.ImportDataTable;
import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableImporter;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.operation.SimpleXmlWriter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;
import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMElement;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;

@SuppressWarnings({"unchecked"})
public class ImportRules extends ImportDataTable {
	
	private final static String RULES_XML_FILE = "AssignmentRuleTables.XML";
	
	public ImportRules( Shell parentShell, IServer server, Model activeModel ) {
		super( parentShell, server, activeModel );
		
		// These column ids must match the ones tested in getColumnFieldPrefills, or a column gets
		// no prefill text.
		addColumnToMap( new DataTableImporter.ColumnToMap( "name", Resources.getString( "ImportRules.tblColumns.rowName.txt" ), false, true ) );
		addColumnToMap( new DataTableImporter.ColumnToMap( "selectionCriteria", Resources.getString( "ImportRules.tblColumns.rowSelectionCriteria.txt" ), false, true ) );
		addColumnToMap( new DataTableImporter.ColumnToMap( "driverFormula", Resources.getString( "ImportRules.tblColumns.rowDriverFormula.txt" ), false, true ) );
		addColumnToMap( new DataTableImporter.ColumnToMap( "tableGroupName", Resources.getString( "ImportRules.tblColumns.rowTransactionGroupName.txt" ), false, true ) );
	}
	
	protected String getWindowTitle() {
		return Resources.getString( "ImportRules.txt" );
	}
	
	protected ImageDescriptor getWindowImageDescriptor() {
		return Application.imageDescriptorFromPlugin(
				com.ralnoro.solutions.profitability.client.ui.action.Resources.getString(
						"RulesWorkspace.AssignmentRuleArea.ImportRules.image" ) );
	}

	protected String getPrefillMappingFieldSeparator() {
		return Resources.getString( "ImportRules.PrefillMapping.FieldSeparator.txt" );
	}
	
	// Any id other than the four registered columns yields an empty prefill.
	protected String getColumnFieldPrefills( String columnId ) {
		if( columnId.equals( "name" ) )
			return Resources.getString( "ImportRules.PrefillMapping.Name.txt" );
		if(columnId.equals( "selectionCriteria" ))
			return Resources.getString( "ImportRules.PrefillMapping.SelectionCriteria.txt" );
		if(columnId.equals( "driverFormula" ))
			return Resources.getString( "ImportRules.PrefillMapping.DriverFormula.txt" );
		if(columnId.equals( "tableGroupName" ))
			return Resources.getString( "ImportRules.PrefillMapping.TransactionGroupName.txt" );
		return "";
	}
	
	// destFilePath is only set by createXMLConfig, so calling this first would put a null FilePath
	// into the Source element.
	protected String getXMLConfig() {
		DOMElement opElem = new DOMElement("Operation");
		DOMDocument doc = new DOMDocument(opElem);
		opElem.addAttribute("Model", activeModel.getName());
		
		Element taskElem = opElem.addElement("Task");
		taskElem.addAttribute("Type", "Import");
		taskElem.addAttribute("Action", "AddOnly");
		
		Element destElem = taskElem.addElement("Source");
		destElem.addAttribute("Type", "XML");
		destElem.addAttribute("FilePath", destFilePath);
		
		return doc.asXML();
	}
	
	protected void createXMLConfig() throws ProfitabilityManagementException {
		final String sasCodeFolder = System.getenv("TEMP");
		// The file name is fixed, so each import writes over the previous file in the same folder.
		destFilePath = sasCodeFolder + System.getProperty("file.separator")
				+ RULES_XML_FILE;
		try {
			FileOutputStream xmlOut = new FileOutputStream(destFilePath);
			xmlWriter = new SimpleXmlWriter(xmlOut);
		} catch (FileNotFoundException ex) {
			log.error(ex);
			// An unopenable file is logged and rethrown as the application's exception, so no
			// writer is left half set up.
			throw new ProfitabilityManagementException(ex);
		}
		
		// The writer nests elements as Model, then DataLibraries, then AssignmentRuleTables, then
		// Table, and each startElement needs a matching endElement in reverse order.
		try {
			DOMElement root = new DOMElement("Model");
			Element modelElem = createElement("Model");
			modelElem.addAttribute("Name", activeModel.getName());
			xmlWriter.startElement(modelElem);
			// Libraries are written before the rule tables inside Model, and Model is closed
			// before the writer is closed.
			exportLibraries();
			addAssignmentRuleTables(root);
			xmlWriter.endElement();
			xmlWriter.close();
		} catch (IOException e) {
			log.error(e);
			throw new ProfitabilityManagementException(e);
		}
	}
	
	// Describes the chosen source table by repository, libref and name, with each & in the name
	// doubled. It then writes one ColumnMapping per mapped field: Required is the model's column
	// id and Actual is the source column chosen for it.
	private void addAssignmentRuleTables(DOMElement root) throws IOException
	{
		xmlWriter.startElement("AssignmentRuleTables");
		Element tableElem = createElement("Table");
		tableElem.addAttribute("Repository", importFromTable.getSasLibrary().getRepository().getName());
		tableElem.addAttribute("Libref", importFromTable.getSasLibrary().getLibref());
		tableElem.addAttribute("Name", importFromTable.getName().replaceAll("&", "&&"));
		xmlWriter.startElement(tableElem);
		
		for (Iterator iterator = super.getColumnFieldNames().iterator(); iterator.hasNext();)
		{
			final DataTableImporter.ColumnMapping mapping = (DataTableImporter.ColumnMapping) iterator.next();
			Element colMapping = createElement("ColumnMapping");
			colMapping.addAttribute("Required", (String)mapping.getColumnId());
			colMapping.addAttribute("Actual", mapping.getColumnName());
			xmlWriter.write(colMapping);
		}
		// The first call closes Table and the second closes AssignmentRuleTables.
		xmlWriter.endElement();
		xmlWriter.endElement();
	}
	
	private void exportLibraries( ) throws IOException
	{
		// Writes a single DataLibrary in which alias and actual libref are both the analysis
		// table's libref.
		xmlWriter.startElement("DataLibraries");
			// Add the analysis table library
			final String libref = activeModel.getAnalysisTable().getLibrefName();
			Element librefElem = createElement("DataLibrary");
			librefElem.addAttribute("LibrefAlias", libref);
			librefElem.addAttribute("LibrefActual", libref);
			xmlWriter.write(librefElem);
		xmlWriter.endElement();
	}
	
	// Elements are created as children of helpElem and then handed to the writer, which emits them
	// in stream order.
	private Element createElement( String name ) {
		return helpElem.addElement( name );
	}
	
	private static final Log log = LogFactory.getLog( ImportRules.class );
}
