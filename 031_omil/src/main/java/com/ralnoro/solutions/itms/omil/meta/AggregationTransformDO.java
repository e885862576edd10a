package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.AssociationProperty;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.Prototype;
import com.ralnoro.metadata.QueryClause;
import com.ralnoro.solutions.itms.omil.ITMSFactory;

import java.util.List;
import java.util.Vector;

/**
 * This class represents the 'complex' class an aggregation transformation.
 *
 */
public class AggregationTransformDO extends ITMSTransformDO {

    private Prototype pfdTemplate = null;

    /**
     * Creates an instance of AggregationTransform - this constructor must be called when the metadata does not yet exist.
     */
    public AggregationTransformDO() {
        super();
    }


    /**
     * Creates the prototype with its target and source association properties
     * and assigns it to this transformation.
     */
    public void setPrototype()throws MdException{

        // Creating these objects does not attach anything until setPrototype(pfdTemplate) at the
        // end.
        pfdTemplate = (Prototype) MdObjectFactory.createComplexMetadataObject(
                ITMSFactory.getInstance().getStore(),
                (MdStore) null,
                "PFDTEMPLATE",
                "Prototype",
                ITMSFactory.getInstance().getRepository(),
                (String) null);

        AssociationProperty pt = (AssociationProperty) MdObjectFactory.createComplexMetadataObject(
                ITMSFactory.getInstance().getStore(),
                (MdStore) null,
                "Place table here",
                "AssociationProperty",
                ITMSFactory.getInstance().getRepository(),
                (String) null);

        // Targets: unbounded maximum ("-1") and hidden.
        pt.setAssociationName("ClassifierTargets");
        pt.setMaximum("-1");
        pt.setMinimum("0");
        pt.setMetadataType("OUTPUT");
        pt.setIsVisible("0");

        AssociationProperty ct = (AssociationProperty) MdObjectFactory.createComplexMetadataObject(
                ITMSFactory.getInstance().getStore(),
                (MdStore) null,
                "Place table here",
                "AssociationProperty",
                ITMSFactory.getInstance().getRepository(),
                (String) null);

        // Sources: at most one visible input table.
        ct.setAssociationName("ClassifierSources");
        ct.setMaximum("1");
        ct.setMinimum("0");
        ct.setMetadataType("INPUT");
        ct.setIsVisible("1");

        AssociationList properties = new AssociationList("PrototypeProperties");
        properties.add(pt);
        properties.add(ct);

        pfdTemplate.setPrototypeProperties(properties);

        // This overload takes the Prototype; the no-arg method only builds and hands it over.
        this.setPrototype(pfdTemplate);

    }

    /**
     * Creates an instance of AggregationTransform - this constructor must be called when the metadata already exists.
     *
     * @param cm the metadata to wrap.
     */
    public AggregationTransformDO(ClassifierMap cm) {
        super(cm);
    }

    /**
     * Creates an instance of AggregationTransform - this constructor creates an instance of from a CMetadata object already created.
     *
     * @param cm the object to be wrapped.
     */
    public AggregationTransformDO(CMetadata cm) {
        super(cm);
    }


    /**
     * Adds a filter to this AggegateTransformation
     *
     * @param filter the filter to add.
     */
    public void addFilter(QueryClause filter) throws MdException {
        // Filters are kept among source specifications and appended, so adding one twice lists it
        // twice.
        AssociationList filters = ((ClassifierMap) this.getPersisted()).getSourceSpecifications();
        filters.add(filter);
        ((ClassifierMap) this.getPersisted()).setSourceSpecifications(filters);
    }


    /**
     * Retrieves the filters associated with this AggregationTable.
     *
     * @return a list of filters.
     */
    public List getFilters() throws MdException {
        List filters = new Vector(1);
        AssociationList list = ((ClassifierMap) this.getPersisted()).getSourceSpecifications();
        int size = list.size();
        QueryClause filter = null;
        Object o = null;
        for (int i = 0; i < size; i++) {
            o = list.get(i);
            // Source specifications may hold other kinds of objects; only QueryClause entries are
            // returned.
            if (o instanceof QueryClause) {
                filter = (QueryClause) o;
                filters.add(filter);
            }
        }
        return filters;
    }

    /**
     * Deletes This CMetadata object from the metadata repository.
     *
     * @return success or failure of the delete operation.
     */
    public boolean delete()throws MdException{

        // The prototype is deleted before the transformation itself; without one only the
        // transformation is deleted.
        Prototype prototype = getPrototype();
        if (prototype != null)
            prototype.delete();

        return super.delete();
    }
}
