package com.ralnoro.solutions.odcs.client.xsd.query;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the query package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.ralnoro.solutions.odcs.client.xsd.query
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AbstractWritebackDTO }
     * 
     */
    public AbstractWritebackDTO createAbstractWritebackDTO() {
        // AbstractWritebackDTO is not abstract in Java, so it can be created and sent as itself.
        return new AbstractWritebackDTO();
    }

    /**
     * Create an instance of {@link CubeWritebackDTO }
     * 
     */
    public CubeWritebackDTO createCubeWritebackDTO() {
        // The new instance has all list fields null until their getters are called, and nulls in
        // its String fields, which marshal as nil.
        return new CubeWritebackDTO();
    }

    /**
     * Create an instance of {@link AllocationCubeWritebackDTO }
     * 
     */
    public AllocationCubeWritebackDTO createAllocationCubeWritebackDTO() {
        // The new instance carries every inherited field at its default, plus
        // allocationDimensionIndex 0.
        return new AllocationCubeWritebackDTO();
    }

    /**
     * Create an instance of {@link WritebackResult }
     * 
     */
    public WritebackResult createWritebackResult() {
        // The new instance has hasError false and an empty results list.
        return new WritebackResult();
    }

    /**
     * Create an instance of {@link ExtendedWritebackResult }
     * 
     */
    public ExtendedWritebackResult createExtendedWritebackResult() {
        // Returns the subtype, which also carries the inherited hasError and results fields.
        return new ExtendedWritebackResult();
    }

}
