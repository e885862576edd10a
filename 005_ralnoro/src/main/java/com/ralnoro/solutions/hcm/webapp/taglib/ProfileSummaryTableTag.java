package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.html.profile.ProfileSummaryTable;
import com.ralnoro.taglib.servlet.tbeans.BaseActionCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseTransformationTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * Audience: Customers This tag provides access to the 
 * ProfileSummaryTable component
 * 
 * See the TBean Reference for more information.
 */
public class ProfileSummaryTableTag extends BaseTransformationTag
{
    /**
     * Fully qualified name of this tag, passed as the first argument to every TraceUtility call so
     * trace output can be attributed to this class.
     */
    public static final String className = "com.ralnoro.solutions.hcm.webapp.taglib.ProfileSummaryTableTag";


    /**
     * Used two ways: as the suffix appended to idPrefix in setIdPrefix, and as the whole id
     * returned by getId when no id was ever set.
     */
    private static final String DEFAULT_TAG_ID = "TAGID";
    private String id;
    private String idPrefix;
    private String scope;
    private String model;

    private String formAction;
    private String actionKey;
    private Boolean writeLimited;



    private static final int DEBUG = 0;


    /**
     * Only the first call clears the attributes; later calls leave them as they are. Scope is
     * never cleared here, so a value set earlier stays until setScope is called again.
     */
    protected void initialize(boolean first) {
        super.initialize(first);
        TraceUtility.TRACE_IN(className,"initialize",first+" -- after super call");
        if (first) {
            this.id = null;
            this.idPrefix = null;
            this.model = null;
            this.writeLimited = null;
            this.formAction = null;
            this.actionKey = null;
            
       }
        TraceUtility.TRACE_OUT(className,"initialize",null,false);
    }


    /**
     * Sets the Model contextual search key
     *
     * @param model (Type String)
     */
    public void setModel(String model) {
        TraceUtility.TRACE_IN(className,"setModel",model);
        this.model =model;
        TraceUtility.TRACE_OUT(className,"setModel",null,false);
    }

     /**
     * Gets the Model contextual search key
     */
    public String getModel() {
        TraceUtility.TRACE_IN(className,"getModel","");
        TraceUtility.TRACE_OUT(className,"getModel",model,true);
        return this.model;
    }

   /**
     * Sets the Scope Value
     *
     * Scope of contextual search
     *
     * @param scope (Type String)
     */
    public void setScope(String scope) {
        TraceUtility.TRACE_IN(className,"setScope",scope);
        this.scope =scope;
        TraceUtility.TRACE_OUT(className,"setScope",null,false);
    }

     /**
     * Gets the Scope Value
     *
     * Scope of contextual search
     */
    public String getScope() {
        TraceUtility.TRACE_IN(className,"getScope","");
        TraceUtility.TRACE_OUT(className,"getScope",scope,true);
        return this.scope;
    }




   /**
     * Sets the IDPrefix Element and derives the ID from it
     *
     * Prefix for ID Attribute Values
     *
     * @param idPrefix (Type String)
     */
    public void setIdPrefix(String idPrefix) {
        TraceUtility.TRACE_IN(className,"setIdPrefix",idPrefix);
        this.idPrefix = idPrefix;
        // Setting a prefix overwrites any id set earlier. Example: prefix "a1" gives id "a1TAGID".
        // A null prefix gives "nullTAGID" through string concatenation.
        this.setId(idPrefix+DEFAULT_TAG_ID);
        TraceUtility.TRACE_OUT(className,"setIdPrefix",null,false);
    }

     /**
     * Gets the IDPrefix Value
     *
     * Prefix for ID Attribute Values
     */
    public String getIdPrefix() {
        TraceUtility.TRACE_IN(className,"getIdPrefix","");
        TraceUtility.TRACE_OUT(className,"getIdPrefix",idPrefix,true);
        return this.idPrefix;
    }



    /**
     * Sets the ID Element
     *
     * Value for ID Attribute Values
     *
     * @param id (Type String)
     */
    public void setId(String id) {
        TraceUtility.TRACE_IN(className,"setId",id);
        this.id = id;
        TraceUtility.TRACE_OUT(className,"setId",null,false);
    }

     /**
     * Gets the ID Value, falling back to the default tag ID
     *
     * Value for ID Attribute Values
     */
    public String getId() {
        TraceUtility.TRACE_IN(className,"getId","");
        // Lazy default: once getId has run, id holds DEFAULT_TAG_ID and is no longer null.
        if (this.id == null) this.id = DEFAULT_TAG_ID;
        TraceUtility.TRACE_OUT(className,"getId",id,true);
        return this.id;
    }

    /**
     * Gets the WriteLimited flag
     */
    public Boolean getWriteLimited() {
        TraceUtility.TRACE_IN(className,"getWriteLimited","");
        TraceUtility.TRACE_OUT(className,"getWriteLimited",this.writeLimited,true);
        return this.writeLimited;
    }

   /**
     * Sets the WriteLimited flag
     *
     * @param writeLimited (Type Boolean)
     */
    public void setWriteLimited(Boolean writeLimited) {
        TraceUtility.TRACE_IN(className,"setWriteLimited",writeLimited);
        this.writeLimited = writeLimited;
        TraceUtility.TRACE_OUT(className,"setWriteLimited",null,false);
    }


  /**
     * Sets the FormAction
     *
     * @param formAction (Type String)
     */
    public void setFormAction(String formAction) {
        TraceUtility.TRACE_IN(className,"setFormAction",formAction);
        this.formAction =formAction;
        TraceUtility.TRACE_OUT(className,"setFormAction",null,false);
    }

     /**
     * Gets the FormAction
     */
    public String getFormAction() {
        TraceUtility.TRACE_IN(className,"getFormAction","");
        TraceUtility.TRACE_OUT(className,"getFormAction",this.formAction,true);
        return this.formAction;
    }


  /**
     * Sets the ActionKey
     *
     * @param actionKey (Type String)
     */
    public void setActionKey(String actionKey) {
        TraceUtility.TRACE_IN(className,"setActionKey",actionKey);
        this.actionKey =actionKey;
        TraceUtility.TRACE_OUT(className,"setActionKey",null,false);
    }

     /**
     * Gets the ActionKey
     */
    public String getActionKey() {
        TraceUtility.TRACE_IN(className,"getActionKey","");
        TraceUtility.TRACE_OUT(className,"getActionKey",this.actionKey,true);
        return this.actionKey;
    }


    /**
     * Copies only the attributes that were actually set onto the wrapped ProfileSummaryTable, so
     * the component keeps its own values for the rest. Scope and id are not applied here.
     */
    protected void applyAttributes() throws JspException {
        TraceUtility.TRACE_IN(className,"applyAttributes","");
        try { 

            // The cast assumes the wrapped object is a ProfileSummaryTable. doStartTag sets that
            // class only when no wrapped class name was given, so any other class must be
            // compatible.
            ProfileSummaryTable component = (ProfileSummaryTable) getWrappedObject();

            //handle model retrieval and validation for the attribute, if specified
            if (this.model!=null && this.model.length()>0) {
                // An empty or null model key skips the lookup entirely. If the lookup finds
                // nothing, the component keeps its current model and no error is raised.
                ProfileSummaryTableModel componentModel = (ProfileSummaryTableModel)searchContext(this.model);
               if (componentModel != null) {
                  // Validation runs before the model is handed to the component, so a model that
                  // fails validation never reaches it.
                  this.validate(componentModel, this.model);
                    component.setModel(componentModel);
                }
            }

            if (this.idPrefix != null) {
                component.setIdPrefix(this.idPrefix);
            }

            if (this.formAction != null) {
                component.setFormAction(this.formAction);
            }
 
            if (this.actionKey != null) {
                component.setActionKey(this.actionKey);
            }
 
            if (this.writeLimited != null) {
                component.setWriteLimited(this.writeLimited);
            }
 
        }
        catch (Exception e) {
            TraceUtility.TRACE_OUT(className,"applyAttributes","-- throwing JspException: "+e.toString(),true);
            // Every failure, including a ClassCastException from either cast, becomes a
            // JspException. Only e.toString() is kept, and the original stack trace is lost.
            throw new JspException(e.toString());
        }

        TraceUtility.TRACE_OUT(className,"applyAttributes",null,false);

    }

    public int doStartTag() throws JspException {
        TraceUtility.TRACE_IN(className,"doStartTag","");

        // Fills in the component class only when none was configured, so a class name set
        // beforehand takes precedence.
        if (this.getWrappedClassName() == null) {
            this.setWrappedClassName("com.ralnoro.solutions.hcm.webapp.html.profile.ProfileSummaryTable");
        }

        try {
         // This trace is written before super.doStartTag runs, so it appears even when that call
         // throws.
         TraceUtility.TRACE_OUT(className,"doStartTag",new String("super.doStartTag()"),true);
            return super.doStartTag();
        }
        catch (Exception e) {
            TraceUtility.TRACE_OUT(className,"doStartTag","-- throwing JspException: "+e.toString(),true);
            throw new JspException(e.toString());
        }
       
    }

    public int doEndTag() throws JspException {
        TraceUtility.TRACE_IN(className,"doEndTag","");
        // When the parent is one of the two composite body tags, this tag skips super.doEndTag and
        // lets the parent handle the component. Any other parent, or no parent, gets the normal
        // end-tag handling.
        Tag parentTab = getParent();

        // Inside a composite tag the parent renders this component, so just continue the page
        if (parentTab != null && ((parentTab instanceof BaseActionCompositeTransformationBodyTag)|| ( parentTab instanceof BaseCompositeTransformationBodyTag) )) {
            TraceUtility.TRACE_OUT(className,"doEndTag",new String("EVAL_PAGE"),true);
            return EVAL_PAGE;
        }
        else {
            TraceUtility.TRACE_OUT(className,"doEndTag",new String("super.doEndTag()"),true);
            return super.doEndTag();
        }

    }
}
