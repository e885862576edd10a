package com.ralnoro.solutions.risk.irm.server.rest.model.rep;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;

import java.util.List;

/**
 * abstract class of Representations of model objects.
 *
 * @param <T> model type
 */
abstract public class ModelRep<T>
{
    /** _model */
    protected T _model;

    /** _links collection of Link for REST API */
    private Links _links = new Links();

    /**
     * ModelRep
     * Constructor
     * @param model of template
     */
    public ModelRep(T model) {
        _model = model;
    }

    /**
     * getModel
     * model getter method
     * @return T  model
     */
    public T getModel() {
        return _model;
    }
    
    /**
     * getLinks
     * get the list of Link
     * @return List of Link
     */
    public List<Link> getLinks() {
        return _links.getLinks();
    }

    /**
     * addLink
     * add link to Links object
     * @param link Link to add
     */
    public void addLink(Link link) {
        // Null links are dropped silently so callers can pass an unchecked result.
        if( link != null )
            _links.add(link);
    }

    /**
     * toUri
     * @param values array of values
     * @return converted String value to Uri path
     */
    protected String toUri(Object... values) {
        // Joins the non-null values as "/a/b/", skipping nulls; returns null when every value is
        // null or none are given.
        StringBuilder sb = new StringBuilder();
        sb.append('/');
        String result = null;
        boolean valid = false;
        for( Object value : values ) {
            if( value != null ) {
                valid = true;
                sb.append(value.toString()).append('/');
            }
        }
        if( valid )
            result = sb.toString();
        return result;
    }

}
