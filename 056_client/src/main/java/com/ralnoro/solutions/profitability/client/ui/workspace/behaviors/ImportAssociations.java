/*
 * Configures the shared import-data-table dialog for behavior associations and produces the
 * configuration for running the import. The constructor registers three target columns, and
 * getColumnFieldPrefills supplies a resource string per column id to prefill the mapping.
 * createXMLConfig writes an XML file to the TEMP folder describing the model, its data library and
 * the source table with its column mappings; getXMLConfig returns an Operation document whose
 * import task reads that file. createXMLConfig must run first, because it sets destFilePath, which
 * getXMLConfig embeds.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.application.ImportDataTable;
import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableImporter.ColumnMapping;
import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableImporter.ColumnToMap;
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

public class ImportAssociations extends ImportDataTable
	{
	//**************************
	// public construction/destruction
	//**************************

	public ImportAssociations(Shell parentShell, IServer server, Model activeModel)
		{
		super(parentShell, server, activeModel);

		// The ids given here are the keys getColumnFieldPrefills matches on and that appear in the
		// written ColumnMapping elements; the second argument is the caption from resources.
		addColumnToMap(new ColumnToMap("behaviorReference", Resources.getString("ImportAssociations.tblColumns.rowBehaviorId.txt"), false, true));
		addColumnToMap(new ColumnToMap("tableGroup", Resources.getString("ImportAssociations.tblColumns.rowTransactionGroupName.txt"), false, true));
		addColumnToMap(new ColumnToMap("rule", Resources.getString("ImportAssociations.tblColumns.rowRuleName.txt"), false, true));
		}

	//**************************
	// protected methods from ImportDataTable
	//**************************

	protected String getWindowTitle()
		{
		return Resources.getString("ImportAssociations.txt");
		}
	protected ImageDescriptor getWindowImageDescriptor()
		{
		return Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("BehaviorsWorkspace.BehaviorsArea.ImportAssociations.image"));
		}
	protected String getPrefillMappingFieldSeparator()
		{
		return Resources.getString("ImportAssociations.PrefillMapping.FieldSeparator.txt");
		}
	protected String getColumnFieldPrefills(String columnId)
		{
		String result;

		// Each known column id maps to its own prefill string, e.g. "rule" gets the RuleName
		// string, while any other id gets an empty string.
		if (columnId.equals("behaviorReference"))
			result = Resources.getString("ImportAssociations.PrefillMapping.BehaviorId.txt");
		else if (columnId.equals("tableGroup"))
			result = Resources.getString("ImportAssociations.PrefillMapping.TransactionGroupName.txt");
		else if (columnId.equals("rule"))
			result = Resources.getString("ImportAssociations.PrefillMapping.RuleName.txt");
		else
			result = "";

		return result;
		}
	protected void createXMLConfig() throws ProfitabilityManagementException
		{
		// get temp folder
		String sasCodeFolder = System.getenv("TEMP");
		// The path is TEMP, the platform file separator and a fixed name, e.g. TEMP "C:\Temp"
		// gives "C:\Temp\BehaviorAssociations.XML"; every run writes the same file.
		destFilePath = sasCodeFolder + System.getProperty("file.separator") + ASSOCIATIONS_XML_FILE;
		FileOutputStream xmlOut;

		try
			{
			// If the file cannot be opened, the error is logged and thrown, so no import runs
			// from a file that was never written.
			xmlOut = new FileOutputStream(destFilePath);
			this.xmlWriter = new SimpleXmlWriter(xmlOut);
			}
		catch (FileNotFoundException ex)
			{
			log.error(ex);

			throw new ProfitabilityManagementException(ex);
			}

		try
			{
			DOMElement root = new DOMElement("Model");
			// The file nests Model (with Name) around DataLibraries with one DataLibrary, then
			// BehaviorAssignmentTables with one Table holding the ColumnMapping elements; Model
			// stays open for both sections and is closed by the endElement before close.
			Element modelElem = createElement("Model");
			modelElem.addAttribute("Name", activeModel.getName());
			xmlWriter.startElement(modelElem);
			exportLibraries();
			addBehaviorAssociationTables(root);
			xmlWriter.endElement();
			// close runs only when all writing succeeded; an IOException is logged and rethrown
			// wrapped in ProfitabilityManagementException.
			xmlWriter.close();
			}
		catch (IOException e)
			{
			log.error(e);
			throw new ProfitabilityManagementException(e);
			}
		}
	/**
	 * Builds an Operation element for the model holding one Task of Type Import and Action
	 * AddOnly, whose Source is of Type XML with the FilePath that createXMLConfig wrote, and
	 * returns the whole document as text.
	 */
	protected String getXMLConfig()
		{
		DOMElement opElem = new DOMElement("Operation");
		DOMDocument doc = new DOMDocument(opElem);

		opElem.addAttribute("Model", activeModel.getName());

		org.dom4j.Element taskElem = opElem.addElement("Task");
		taskElem.addAttribute("Type", "Import");
		taskElem.addAttribute("Action", "AddOnly");

		org.dom4j.Element destElem = taskElem.addElement("Source");
		destElem.addAttribute("Type", "XML");
		destElem.addAttribute("FilePath", destFilePath);

		return doc.asXML();
		}

	//**************************
	// private methods
	//**************************

	private Element createElement(String name)
		{
		// Elements are created through helpElem and then handed to xmlWriter, so attributes must
		// be added before the element is started or written.
		return helpElem.addElement(name);
		}
	private void addBehaviorAssociationTables(DOMElement root) throws IOException
		{
		xmlWriter.startElement("BehaviorAssignmentTables");

		// add element begin...insert values and then end
		org.dom4j.Element tableElem = createElement("Table");
		// The Table element names the table chosen for import by its repository name, libref and
		// table name.
		tableElem.addAttribute("Repository", importFromTable.getSasLibrary().getRepository().getName());
		tableElem.addAttribute("Libref", importFromTable.getSasLibrary().getLibref());
		tableElem.addAttribute("Name", importFromTable.getName().replaceAll("&", "&&"));
		xmlWriter.startElement(tableElem);

		// write column mappings now
		Iterator iterator = super.getColumnFieldNames().iterator();
		while (iterator.hasNext())
			{
			// One ColumnMapping per entry: Required holds the column id and Actual the source
			// column name, e.g. Required "rule" with Actual set to whichever table column was
			// mapped to it.
			ColumnMapping mapping = (ColumnMapping) iterator.next();

			Element colMapping = createElement("ColumnMapping");
			colMapping.addAttribute("Required", (String) mapping.getColumnId());
			colMapping.addAttribute("Actual", mapping.getColumnName());

			xmlWriter.write(colMapping);
			}

		// Each endElement closes the most recently started element, so these two close Table and
		// then BehaviorAssignmentTables.
		xmlWriter.endElement();	//close the Table element

		xmlWriter.endElement();	//close the BehaviorAssignmentTables element
		}
	private void exportLibraries() throws IOException
		{
		xmlWriter.startElement("DataLibraries");

		// add needed libraries
		String libref = activeModel.getAnalysisTable().getLibrefName();
		Element librefElem = createElement("DataLibrary");
		// Alias and actual are both the analysis table's libref, so the library is referenced
		// under its own name.
		librefElem.addAttribute("LibrefAlias", libref);
		librefElem.addAttribute("LibrefActual", libref);
		
		xmlWriter.write(librefElem);
		xmlWriter.endElement();
		}

	//**************************
	// private fields
	//**************************

	private static final Log log = LogFactory.getLog(ImportAssociations.class);

	private static final String ASSOCIATIONS_XML_FILE = "BehaviorAssociations.XML";
	}
