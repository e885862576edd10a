package com.ralnoro.solutions.itms.models.jaxb.infomap;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.ralnoro.solutions.itms.models.jaxb.infomap package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.solutions.itms.models.jaxb.infomap
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.ComputedDataItemType }
     */
    public ComputedDataItemType createComputedDataItemType() {
        // JAXB finds this registry class when building a context for the package. Every factory
        // method here just returns a new empty instance with no defaults set.
        return new ComputedDataItemType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.DateFilterType }
     */
    public DateFilterType createDateFilterType() {
        // List fields in the new objects start out null and are filled by their getters on first
        // access.
        return new DateFilterType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.DateFilterListType }
     */
    public DateFilterListType createDateFilterListType() {
        return new DateFilterListType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.MeasureColumnType }
     */
    public MeasureColumnType createMeasureColumnType() {
        return new MeasureColumnType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.InformationMap }
     */
    public InformationMap createInformationMap() {
        // InformationMap is the only root element type here, so it is the natural entry point for
        // unmarshalled documents.
        return new InformationMap();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.RankFilterListType }
     */
    public RankFilterListType createRankFilterListType() {
        return new RankFilterListType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.RankFilterType }
     */
    public RankFilterType createRankFilterType() {
        // Attributes start out null, including the required ones, so callers must set them before
        // marshalling.
        return new RankFilterType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.MeasureColumnListType }
     */
    public MeasureColumnListType createMeasureColumnListType() {
        return new MeasureColumnListType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.ColumnListType }
     */
    public ColumnListType createColumnListType() {
        // The new ColumnListType has both of its required children null; set them to produce a
        // complete element.
        return new ColumnListType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.CategoryColumnType }
     */
    public CategoryColumnType createCategoryColumnType() {
        return new CategoryColumnType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.ComputedDataItemListType }
     */
    public ComputedDataItemListType createComputedDataItemListType() {
        return new ComputedDataItemListType();
    }

    /**
     * Create an instance of {@link com.ralnoro.solutions.itms.models.jaxb.infomap.CategoryColumnListType }
     */
    public CategoryColumnListType createCategoryColumnListType() {
        // A new type added to this package needs a matching factory method here as well.
        return new CategoryColumnListType();
    }

}
