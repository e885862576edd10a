/*
 * Offers one create method per stage binding class, and @XmlRegistry lets JAXB find these classes
 * through the package; each call returns a fresh instance whose fields stay null until set or
 * unmarshalled.
 */
package com.ralnoro.solutions.itms.models.jaxb.stage;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ComputedColumnType createComputedColumnType() {
        return new ComputedColumnType();
    }

    public DataColumnType createDataColumnType() {
        return new DataColumnType();
    }

    public ColumnListType createColumnListType() {
        return new ColumnListType();
    }

    /**
     * Of the types made here only TemplateStagedTable is a root element, so a document starts here
     * with a ColumnListType attached via setColumnList.
     */
    public TemplateStagedTable createTemplateStagedTable() {
        return new TemplateStagedTable();
    }

    public DataColumnListType createDataColumnListType() {
        return new DataColumnListType();
    }

    public ComputedColumnListType createComputedColumnListType() {
        return new ComputedColumnListType();
    }

}
