package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableImporter;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class TableReference {

	/**
	 * Constructor for TableReference, builds a table reference from an Element
	 * with Repository, Libref and Name attributes and ColumnMapping child
	 * elements with Required and Actual attributes.
	 * 
	 * @param tableElem
	 */
	public TableReference(Element tableElem) {

		// Attributes that are missing leave the matching field null.
		this.repository = tableElem.attributeValue("Repository"); //$NON-NLS-1$
		this.libref = tableElem.attributeValue("Libref"); //$NON-NLS-1$
		this.name = tableElem.attributeValue("Name"); //$NON-NLS-1$
		buildColumnMappings(tableElem);
	}

	/**
	 * Repository stays null and no column mappings are added; repositoryID is never set by either
	 * constructor.
	 */
	public TableReference(String libref, String name) {
		this.libref = libref;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getLibref() {
		return libref;
	}

	/**
	 * @return Returns the repository.
	 */
	public String getRepository() {
		return repository;
	}

	/**
	 * @return Returns the repositoryID.
	 */
	public String getRepositoryID() {
		return repositoryID;
	}

	public ArrayList getColumnMappings() {
		return columnMappings;
	}

	public void addColumnMapping(String required, String actual) {
		DataTableImporter.ColumnMapping mapping = new DataTableImporter.ColumnMapping(required);
		mapping.setColumnName(actual);
		columnMappings.add(mapping);
	}

	/**
	 * Replaces the list object itself, so mappings added later go into the caller's list.
	 */
	public void setColumnMappings(ArrayList columnMappings) {
		this.columnMappings = columnMappings;
	}

	/**
	 * Each ColumnMapping child maps its Required column to its Actual column, in document order;
	 * with no children the list stays empty.
	 */
	private void buildColumnMappings(Element tableElem) {
		// Loop through Column Mappings
		List mappingElems = tableElem.elements("ColumnMapping"); //$NON-NLS-1$
		for (int i = 0; i < mappingElems.size(); i++) {
			Element mappingElem = (Element) mappingElems.get(i);
			DataTableImporter.ColumnMapping mapping = new DataTableImporter.ColumnMapping(mappingElem
					.attributeValue("Required")); //$NON-NLS-1$
			mapping.setColumnName(mappingElem.attributeValue("Actual")); //$NON-NLS-1$
			columnMappings.add(mapping);
		}
	}

	private ArrayList columnMappings = new ArrayList();
	private String repository;
	private String repositoryID;
	private String name;
	private String libref;
}
