package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.html.profile.ProfileFinderSearch;
import com.ralnoro.taglib.servlet.tbeans.BaseTransformationTag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * A tag to support the use of an html profile finder form in bean style properties.
 */
public class ProfileFinderSearchTag extends BaseTransformationTag {
    /**
     * Used as the class identifier in every trace call.
     */
    public static final String className = "com.ralnoro.solutions.hcm.webapp.taglib.ProfileFinderSearchTag";
    private static final String DEFAULT_TAG_ID = "TAGID";

    // These are tag attributes that are handled by this wrapper
    private String id;
    /**
     * Also drives the tag id through setIdPrefix.
     */
    private String idPrefix;

    private String scope;
    private String model;
    private String formName;
    private String formAction;
    private String actionKey;
    private String labelLocation;
    /**
     * Null means unset. Only non-null values reach the wrapper in applyAttributes.
     */
    private Integer advancedRows;
    private Integer advancedColumns;
    /**
     * Nullable so an unset attribute can be told apart from false.
     */
    private Boolean caseSensitive;
    private Boolean advancedSearchAllowed;

    private static final int DEBUG = 0;

    /**
     * Resets the attributes to their "unset" values when tearDown is true.
     */
    protected void initialize(boolean tearDown) {
        // The superclass resets its own state first. This tag's fields are cleared only when
        // tearDown is true, so a plain initialize keeps the attribute values.
        super.initialize(tearDown);
        TraceUtility.TRACE_IN(
            className,
            "initialize",
            tearDown + " ) -- after super call");
        if (tearDown == true) {
            this.id = null;
            this.idPrefix = null;
            this.model = null;
            this.caseSensitive = null;
            this.advancedSearchAllowed = null;
            this.labelLocation = null;
            this.advancedRows = null;
            this.advancedColumns = null;
            this.formName = null;
            this.formAction = null;
            this.actionKey = null;
        }
        TraceUtility.TRACE_OUT(className, "initialize", null, false);
    }

    /**
     * Sets the reference to the ProfileFinderSearchModel bean.
     */
    public void setModel(String modelRef) {
        TraceUtility.TRACE_IN(className, "setModel", modelRef);
        this.model = modelRef;
        TraceUtility.TRACE_OUT(className, "setModel", null, false);
    }

    /**
     * Gets the value of the model
     */
    public String getModel() {
        TraceUtility.TRACE_IN(className, "getModel", "");
        TraceUtility.TRACE_OUT(className, "getModel", model, true);
        return model;
    }

    /**
     * Sets the scope of the model bean.
     */
    public void setScope(String scope) {
        TraceUtility.TRACE_IN(className, "setScope", scope);
        this.scope = scope;
        TraceUtility.TRACE_OUT(className, "setScope", null, false);
    }

    /**
     * Gets the scope of the model bean.
     */
    public String getScope() {
        TraceUtility.TRACE_IN(className, "getScope", "");
        TraceUtility.TRACE_OUT(className, "getScope", scope, true);
        return scope;
    }

    /**
     * Sets the prefix for the id of the form elements generated. Also sets the tag id to the prefix followed by the default id.
     */
    public void setIdPrefix(String idPrefix) {
        TraceUtility.TRACE_IN(className, "setIdPrefix", idPrefix);
        this.idPrefix = idPrefix;
        // The tag id is rebuilt from the prefix on every call, replacing any id set earlier. For
        // example, prefix "pf" gives id "pfTAGID", and a null prefix gives "nullTAGID" through
        // string concatenation.
        setId(idPrefix + DEFAULT_TAG_ID);
        TraceUtility.TRACE_OUT(className, "setIdPrefix", null, false);
    }

    /**
     * Gets the prefix for the id of the form elements generated.
     */
    public String getIdPrefix() {
        TraceUtility.TRACE_IN(className, "getIdPrefix", "");
        TraceUtility.TRACE_OUT(className, "getIdPrefix", idPrefix, true);
        return idPrefix;
    }

    /**
     * Sets the id of the tag
     */
    public void setId(String id) {
        TraceUtility.TRACE_IN(className, "setId", id);
        this.id = id;
        TraceUtility.TRACE_OUT(className, "setId", null, false);
    }

    /**
     * Gets the id of the tag, falling back to the default id when none is set
     */
    public String getId() {
        TraceUtility.TRACE_IN(className, "getId", "");
        // The default is stored into the field, not just returned. After the first call with no id
        // set, id holds "TAGID" until setId, setIdPrefix or a teardown changes it.
        if (id == null) {
            id = DEFAULT_TAG_ID;
        }

        TraceUtility.TRACE_OUT(className, "getId", id, true);
        return id;
    }

    /**
     * Sets the location of the label text for the input fields.
     */
    public void setLabelLocation(String labelLoc) {
        TraceUtility.TRACE_IN(className, "setLabelLocation", labelLoc);
        this.labelLocation = labelLoc;
        TraceUtility.TRACE_OUT(className, "setLabelLocation", null, false);
    }

    /**
     * Gets the value of the label location for the fields.
     */
    public String getLabelLocation() {
        TraceUtility.TRACE_IN(className, "getLabelLocation", "");
        TraceUtility.TRACE_OUT(className, "getLabelLocation", this.labelLocation, true);
        return this.labelLocation;
    }

    public void setAdvancedRows(Integer rows) {
        TraceUtility.TRACE_IN(className, "setAdvancedRows", rows);
        this.advancedRows = rows;
        TraceUtility.TRACE_OUT(className, "setAdvancedRows", null, false);
    }

    public Integer getAdvancedRows() {
        TraceUtility.TRACE_IN(className, "getAdvancedRows", "");
        TraceUtility.TRACE_OUT(className, "getAdvancedRows", this.advancedRows, true);
        return this.advancedRows;
    }

    public void setAdvancedColumns(Integer cols) {
        TraceUtility.TRACE_IN(className, "setAdvancedColumns", cols);
        this.advancedColumns = cols;
        TraceUtility.TRACE_OUT(className, "setAdvancedColumns", null, false);
    }

    public Integer getAdvancedColumns() {
        TraceUtility.TRACE_IN(className, "getAdvancedColumns", "");
        TraceUtility.TRACE_OUT(className, "getAdvancedColumns", this.advancedColumns, true);
        return this.advancedColumns;
    }

    /**
     * When set to true the case of the search text will be a factor in the search. Ignored when the model already applies case sensitivity.
     */
    public void setCaseSensitive(Boolean caseSens) {
        TraceUtility.TRACE_IN(className, "setCaseSensitive", caseSens);
        this.caseSensitive = caseSens;
        TraceUtility.TRACE_OUT(className, "setCaseSensitive", null, false);
    }

    /**
     * When set to true the case of the search text will be a factor in the search.
     */
    public Boolean getCaseSensitive() {
        TraceUtility.TRACE_IN(className, "getCaseSensitive", "");
        TraceUtility.TRACE_OUT(className, "getCaseSensitive", this.caseSensitive, true);
        return this.caseSensitive;
    }

    /**
     * Sets whether the advanced search options are supported by this finder form.
     */
    public void setAdvancedSearchAllowed(Boolean allowed) {
        TraceUtility.TRACE_IN(className, "setAdvancedSearchAllowed", allowed);
        this.advancedSearchAllowed = allowed;
        TraceUtility.TRACE_OUT(className, "setAdvancedSearchAllowed", null, false);
    }

    /**
     * Gets whether the advanced search options are supported by this finder form.
     */
    public Boolean getAdvancedSearchAllowed() {
        TraceUtility.TRACE_IN(className, "getAdvancedSearchAllowed", "");
        TraceUtility.TRACE_OUT(className, "getAdvancedSearchAllowed", this.advancedSearchAllowed, true);
        return this.advancedSearchAllowed;
    }

    /**
     * Sets the name the form
     */
    public void setFormName(String theFormName) {
        TraceUtility.TRACE_IN(className, "setFormName", theFormName);
        this.formName = theFormName;
        TraceUtility.TRACE_OUT(className, "setFormName", null, false);
    }

    /**
     * Gets the name of the form
     */
    public String getFormName() {
        TraceUtility.TRACE_IN(className, "getFormName", "");
        TraceUtility.TRACE_OUT(className, "getFormName", this.formName, true);
        return this.formName;
    }

    /**
     * Sets the shown action value for the form action
     */
    public void setFormAction(String action) {
        TraceUtility.TRACE_IN(className, "setFormAction", action);
        this.formAction = action;
        TraceUtility.TRACE_OUT(className, "setFormAction", null, false);
    }

    /**
     * Gets the shown action value for the form action
     */
    public String getFormAction() {
        TraceUtility.TRACE_IN(className, "getFormAction", "");
        TraceUtility.TRACE_OUT(className, "getFormAction", this.formAction, true);
        return this.formAction;
    }

    /**
     * Sets the action key that this profile finder search form will direct actions to
     */
    public void setActionKey(String key) {
        TraceUtility.TRACE_IN(className, "setActionKey", key);
        this.actionKey = key;
        TraceUtility.TRACE_OUT(className, "setActionKey", null, false);
    }

    /**
     * Gets the action key that this profile finder search form will direct actions to
     */
    public String getActionKey() {
        TraceUtility.TRACE_IN(className, "getActionKey", "");
        TraceUtility.TRACE_OUT(className, "getActionKey", this.actionKey, true);
        return this.actionKey;
    }

    /** 
     * Apply the attributes found on the start tag to the
     * wrapped object.
     */
    protected void applyAttributes() throws JspException {
        TraceUtility.TRACE_IN(className,"applyAttributes", "");
        try {
            // Stays 1 unless the model applies case sensitivity itself. Only while it is 1 is the
            // tag's caseSensitive attribute passed on, so the search never applies case handling
            // twice.
            int newCaseSens = 1;
            ProfileFinderSearch ccPropertyWrapper = (ProfileFinderSearch) getWrappedObject();
            // A null or empty model reference skips the lookup entirely. The wrapped object then
            // keeps whatever model it already had, and the case flag stays 1.
            if ((this.model != null) && this.model.length() > 0) {
              com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderSearchModel model =
                (com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderSearchModel) searchContext(this.model);
              // If the reference names nothing found in the searched contexts, no model is set.
              // This is not treated as an error.
              if (model != null) {
                // Validation runs before the model is handed to the wrapper, so a model that fails
                // it never reaches the wrapper.
                validate(model, this.model);
                ccPropertyWrapper.setModel(model);
                // if this model applied case sensitive, don't do it again using the caseSensitive member
                if (model.useCaseSensitiveInModel() == true) {
                    // Set to 0 so the caseSensitive check below is skipped.
                    newCaseSens = 0;
                }
              }
            }
            // Each attribute is copied only when it was given on the tag. Unset attributes leave
            // the wrapped object's own values in place instead of overwriting them with null.
            if (idPrefix != null) {
                ccPropertyWrapper.setIdPrefix(idPrefix);
            } 
            if (formName != null) {
                ccPropertyWrapper.setFormName(formName);
            } 
            if (formAction != null) {
                ccPropertyWrapper.setFormAction(formAction);
            } 
            if (actionKey != null) {
                ccPropertyWrapper.setActionKey(actionKey);
            } 
            if (labelLocation != null) {
                ccPropertyWrapper.setLabelLocation(labelLocation);
            }
            if (advancedRows != null) {
                ccPropertyWrapper.setAdvancedRows(advancedRows);
            }
            if (advancedColumns != null) {
                ccPropertyWrapper.setAdvancedColumns(advancedColumns);
            }
            // Both conditions must hold. A caseSensitive value given on the tag is ignored
            // whenever the model reported useCaseSensitiveInModel.
            if ((caseSensitive != null) && (newCaseSens == 1)) {
                ccPropertyWrapper.setCaseSensitive(caseSensitive);
            }
            if (advancedSearchAllowed != null) {
                ccPropertyWrapper.setAdvancedSearchAllowed(advancedSearchAllowed);
            }
        } catch (Exception e) {
            TraceUtility.TRACE_OUT(className,"applyAttributes", "-- throwing JspException: "+e.toString(), true);
            throw new JspException(e.toString());
        }
        TraceUtility.TRACE_OUT(className,"applyAttributes", null, false);
    }

    /**
     * Begin tag processing.
     * 
     * @return int for tag operation
     * @exception JspException
     *                if a JSP exception has occurred
     */
    public int doStartTag() throws JspException {
        TraceUtility.TRACE_IN(className,"doStartTag", "");
        // The default wrapped class is set before super.doStartTag. It matches the
        // ProfileFinderSearch cast in applyAttributes, and a different class name there makes that
        // cast fail with a JspException.
        if (getWrappedClassName() == null)
            setWrappedClassName("com.ralnoro.solutions.hcm.webapp.html.profile.ProfileFinderSearch");

        try {
            // The exit trace is written before the call, because the call's result is returned
            // directly.
            TraceUtility.TRACE_OUT(className,"doStartTag", new String("super.doStartTag()"), true);
            return super.doStartTag();
        } catch (Exception e) {
            TraceUtility.TRACE_OUT(className,"doStartTag", "-- throwing JspException: "+e.toString(), true);
            throw new JspException(e.toString());
        }
    }

    /**
     * End tag processing. Inside a composite transformation body tag the page is simply evaluated,
     * otherwise the superclass handles it.
     * 
     * @return int for tag operation
     * @exception JspException
     *                if a JSP exception has occurred
     */
    public int doEndTag() throws JspException {
        TraceUtility.TRACE_IN(className, "doEndTag", "");
        javax.servlet.jsp.tagext.Tag parentTag = this.getParent();
        // Under either composite transformation body tag, super.doEndTag is skipped and the page
        // is simply evaluated. Any other parent, or no parent, goes through the superclass.
        if (parentTag != null
            && (parentTag instanceof  com.ralnoro.taglib.servlet.tbeans.BaseActionCompositeTransformationBodyTag
                || parentTag instanceof com.ralnoro.taglib.servlet.tbeans.BaseCompositeTransformationBodyTag)) {
            TraceUtility.TRACE_OUT(className, "doEndTag", new String("EVAL_PAGE"), true);
            return Tag.EVAL_PAGE;
        } else {
            TraceUtility.TRACE_OUT(className, "doEndTag", new String("super.doEndTag()"), true);
            return super.doEndTag();
        }
    }

    // -------------------------------------------------------------
    // Convenience methods to get the request and response objects
    // -------------------------------------------------------------

    /**
     * Convenience method to get the request object.
     */
    private HttpServletRequest getRequest() {
        // Assumes the page runs under HTTP, so the cast holds only for an HttpServletRequest.
        return ((HttpServletRequest) pageContext.getRequest());
    }

    /**
     * Convenience method to get the response object.
     */
    private HttpServletResponse getResponse() {
        // Same assumption for the response, which must be an HttpServletResponse.
        return ((HttpServletResponse) pageContext.getResponse());
    }
}
