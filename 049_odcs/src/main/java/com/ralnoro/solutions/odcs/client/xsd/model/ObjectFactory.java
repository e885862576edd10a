package com.ralnoro.solutions.odcs.client.xsd.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the model package.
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
     * schema derived classes for package: com.ralnoro.solutions.odcs.client.xsd.model
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MemberID }
     * 
     */
    public MemberID createMemberID() {
        // Each call returns a fresh instance with id 0 and both flags false.
        return new MemberID();
    }

    /**
     * Create an instance of {@link MemberDimensionTypeIdSet }
     * 
     */
    public MemberDimensionTypeIdSet createMemberDimensionTypeIdSet() {
        // The new instance has a null member list until getMemberIds is first called.
        return new MemberDimensionTypeIdSet();
    }

    /**
     * Create an instance of {@link BaseEntityID }
     * 
     */
    public BaseEntityID createBaseEntityID() {
        // Creates the base type itself. When marshalled it carries only id and no subtype marker.
        return new BaseEntityID();
    }

}
