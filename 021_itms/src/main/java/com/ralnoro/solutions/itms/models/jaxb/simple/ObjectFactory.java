/*
 * Registry that JAXB finds when a context is built for this package, giving a no-argument create
 * method for each bound type. Every method returns a new empty instance whose fields are null and
 * whose list getters start with an empty list.
 */
package com.ralnoro.solutions.itms.models.jaxb.simple;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * The public no-argument constructor lets JAXB instantiate the registry itself.
     */
    public ObjectFactory() {
    }

    public JoinColumnListType createJoinColumnListType() {
        return new JoinColumnListType();
    }

    public SimpleColumnListType createSimpleColumnListType() {
        return new SimpleColumnListType();
    }

    public ComputedColumnListType createComputedColumnListType() {
        return new ComputedColumnListType();
    }

    public ColumnType createColumnType() {
        return new ColumnType();
    }

    public SimpleAggregation createSimpleAggregation() {
        return new SimpleAggregation();
    }

    public InputFilterType createInputFilterType() {
        return new InputFilterType();
    }

    public JoinColumnType createJoinColumnType() {
        return new JoinColumnType();
    }

    public ColumnListType createColumnListType() {
        return new ColumnListType();
    }

    public InputFilterListType createInputFilterListType() {
        return new InputFilterListType();
    }

    public ComputedColumnType createComputedColumnType() {
        return new ComputedColumnType();
    }

}
