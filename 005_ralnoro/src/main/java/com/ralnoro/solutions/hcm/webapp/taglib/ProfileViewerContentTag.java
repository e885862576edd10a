package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerContentModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerContent;
import com.ralnoro.taglib.servlet.tbeans.BaseActionCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseTransformationTag;

import javax.servlet.jsp.JspException;

/**
 * The ProfileViewerContentTag class is the custom tag wrapper for the
 * ProfileViewerContent class.
 * <p>
 * This class subclasses the BaseTransformationTag, through which access to the
 * target class is established and maintained using a wrapped class mechanism.
 * The tag attributes are applied to the wrapped ProfileViewerContent instance.
 * <p>
 * @see BaseTransformationTag
 * @see BaseCompositeTransformationBodyTag
 */
public class ProfileViewerContentTag extends BaseTransformationTag {

    private static final long serialVersionUID = -998785505326118859L;

    /** Variable identifying this class. */
    public static final String className = "com.ralnoro.solutions.hcm.webapp.taglib.ProfileViewerContentTag";
    /** Constant that contains the default value for an tag ID. */
    private static final String DEFAULT_TAG_ID = "TAGID";


    /** The tag ID.  The default tag ID is TAGID. */
    private String id;

    /** Prefix for the tag ID. */
    private String idPrefix;

    /** Holds scope in which the bean or object is found/created. */
    private String scope;
    /** Name of bean or context data unique key. */
    private String model;
    /** The labelLocation string sets the location of the label relative to the data display. */
    private String labelLocation;
    /** Action key. */
    private String actionKey;
    /** stylesheet that contains format styles for the display */
    private String styleSheet;
    /**
     * The name of the style to be used for displaying a label when not
     * overridden by field-level label style.
     */
    
    private String defaultLabelStyle;
    
    /**
     * The name of the style to be used for displaying data when not overridden
     * by field-level data style.
     */
    private String defaultDataStyle;
    /**
     * 
     * : Initialize Parameters
     * 
     * @param includeAttributes the include attributes
     */
    protected void initialize(boolean includeAttributes) {

        // The super class is initialized first, so its state is reset before the fields of this
        // tag.
        super.initialize(includeAttributes);

        TraceUtility.TRACE_IN(className, "initialize", includeAttributes + " -- after super call");

        // The tag attributes are cleared only when includeAttributes is true. Scope is not among
        // the fields reset here.
        if (includeAttributes == true) {
            this.id = null;
            this.idPrefix = null;
            this.model = null;
            this.labelLocation = null;
            this.actionKey = null;
            this.styleSheet = null;
            this.defaultLabelStyle = null;
            this.defaultDataStyle = null;

        }

        TraceUtility.TRACE_OUT(className, "initialize", null, false);
    }
    /**
     * 
     * : Set Model
     * 
     * @param model the model
     */
    public void setModel(String model) {
        TraceUtility.TRACE_IN(className, "setModel", model);
        this.model = model;
        TraceUtility.TRACE_OUT(className, "setModel", null, false);
    }

    /**
     * 
     * : Gets the name of the profile viewer content model that contains the
     * server-side information for the tag.
     * 
     * @return model name associated with this tag
     */
    public String getModel() {
        TraceUtility.TRACE_IN(this.className, "getModel", "");
        TraceUtility.TRACE_OUT(this.className, "getModel", this.model, true);
        return this.model;
    }
    /**
     * 
     * : Set Scope
     * 
     * @param scope the scope
     */
    public void setScope(String scope) {
        TraceUtility.TRACE_IN(className, "setScope", scope);
        this.scope = scope;
        TraceUtility.TRACE_OUT(className, "setScope", null, false);
    }

    /**
     * 
     * : Gets the scope for this tag.
     * 
     * @return scope for this tag
     */
    public String getScope() {
        TraceUtility.TRACE_IN(this.className, "getScope", "");
        TraceUtility.TRACE_OUT(this.className, "getScope", this.scope, true);
        return this.scope;
    }

    /**
     * 
     * : Sets the idPrefix property. This also sets the tag ID to the
     * idPrefix followed by the default tag ID.
     * 
     * @param idPrefix the prefix for the tag ID
     * @see #setId(String)
     */
    public void setIdPrefix(String idPrefix) {
        TraceUtility.TRACE_IN(className, "setIdPrefix", idPrefix);
        this.idPrefix = idPrefix;
        // Setting the prefix overwrites any tag ID set earlier, so the order of the two setters
        // decides the result. For example, prefix "emp" gives "empTAGID". A null prefix gives
        // "nullTAGID" through string concatenation.
        setId(idPrefix + ProfileViewerContentTag.DEFAULT_TAG_ID);
        TraceUtility.TRACE_OUT(className, "setIdPrefix", null, false);
    }

    /**
     * 
     * : Gets the idPrefix property.
     * 
     * @return the id prefix
     * @see #setIdPrefix(String)
     */
    public String getIdPrefix() {
        TraceUtility.TRACE_IN(this.className, "getIdPrefix", "");
        TraceUtility.TRACE_OUT(this.className, "getIdPrefix", this.idPrefix, true);
        return this.idPrefix;
    }

    /**
     * 
     * : Sets the tag ID.
     * 
     * @param id - the tag ID
     */
    public void setId(String id) {
        TraceUtility.TRACE_IN(className, "setId", id);
        this.id = id;
        TraceUtility.TRACE_OUT(className, "setId", null, false);
    }

    /**
     * 
     * : Gets the tag ID, falling back to the default tag ID when none is set.
     * 
     * @return the tag id
     */
    public String getId() {
        TraceUtility.TRACE_IN(this.className, "getId", "");
        if (this.id == null) {
            // The getter stores the default, so after the first call the field is no longer null.
            this.id = ProfileViewerContentTag.DEFAULT_TAG_ID;
        }
        TraceUtility.TRACE_OUT(this.className, "getId", this.id, true);
        return this.id;
    }

    /**
     * Sets the relative label location.
     * 
     * @param labelLocation the label location
     */
    public void setLabelLocation(String labelLocation) {
        TraceUtility.TRACE_IN(className, "setLabelLocation", labelLocation);
        this.labelLocation = labelLocation;
        TraceUtility.TRACE_OUT(className, "setLabelLocation", null, false);
    }

    /**
     * 
     * : Gets the label location for this tag.
     * 
     * @return get the label location
     */
    public String getLabelLocation() {
        TraceUtility.TRACE_IN(this.className, "getLabelLocation", "");
        TraceUtility.TRACE_OUT(this.className, "getLabelLocation", this.labelLocation, true);
        return this.labelLocation;
    }

    /**
     * Gets the stylesheet that contains format styles for the display.
     * 
     * @return the style sheet for this tag.
     */
    public String getStyleSheet() {
        TraceUtility.TRACE_IN(this.className, "getStyleSheet", "");
        TraceUtility.TRACE_OUT(this.className, "getStyleSheet", this.styleSheet, true);
        return this.styleSheet;
    }

    /** @see #getStyleSheet() */
    public void setStyleSheet(String styleSheet) {
        TraceUtility.TRACE_IN(className, "setStyleSheet", styleSheet);
        this.styleSheet = styleSheet;
        TraceUtility.TRACE_OUT(className, "setStyleSheet", null, false);
    }
    /**
     * 
     * : Gets the default label style name for this tag. This style will be used
     * if a field-level label style is not specified.
     * 
     * @return default label style
     */
    public String getDefaultLabelStyle() {
        TraceUtility.TRACE_IN(this.className, "getDefaultLabelStyle", "");
        TraceUtility.TRACE_OUT(this.className, "getDefaultLabelStyle", this.defaultLabelStyle, true);
        return this.defaultLabelStyle;
    }

    /**
     * 
     * : Sets the default label style name for this tag. This style will be used
     * if a field-level label style is not specified.
     * 
     * @param defaultLabelStyle default label style
     */

    public void setDefaultLabelStyle(String defaultLabelStyle) {
        TraceUtility.TRACE_IN(className, "setDefaultLabelStyle", defaultLabelStyle);
        this.defaultLabelStyle = defaultLabelStyle;
        TraceUtility.TRACE_OUT(className, "setDefaultLabelStyle", defaultLabelStyle, true);
    }

    /**
     * 
     * : Gets the default data style name for this tag. This style will be used
     * if a field-level data style is not specified.
     * 
     * @return default data style
     */
    public String getDefaultDataStyle() {
        TraceUtility.TRACE_IN(this.className, "getDefaultDataStyle", "");
        TraceUtility.TRACE_OUT(this.className, "getDefaultDataStyle", this.defaultDataStyle, true);
        return this.defaultDataStyle;
    }

    /**
     * 
     * : Sets the default data style name for this tag. This style will be used
     * if a field-level data style is not specified.
     * 
     * @param defaultDataStyle default data style
     */
    public void setDefaultDataStyle(String defaultDataStyle) {
        TraceUtility.TRACE_IN(className, "setDefaultDataStyle", defaultDataStyle);
        this.defaultDataStyle = defaultDataStyle;
        TraceUtility.TRACE_OUT(className, "setDefaultDataStyle", null, false);
    }
    /**
     * 
     * : Sets the Action key.
     * 
     * @param actionKey the action key
     */
    public void setActionKey(String actionKey) {
        TraceUtility.TRACE_IN(className, "setActionKey", actionKey);
        this.actionKey = actionKey;
        TraceUtility.TRACE_OUT(className, "setActionKey", null, false);
    }

    /**
     * 
     * : Gets the action key for this tag.
     * 
     * @return action key
     */
    public String getActionKey() {
        TraceUtility.TRACE_IN(this.className, "getActionKey", "");
        TraceUtility.TRACE_OUT(this.className, "getActionKey", this.actionKey, true);
        return this.actionKey;
    }

    /**
     * 
     * : This method gets the model identified with the model property,
     * validates it and sets it on the wrapped ProfileViewerContent.
     * 
     * <p>
     * The tag attributes that are not null are then applied to the wrapped
     * object; null attributes are ignored.
     * 
     * @exception JspException this exception is thrown if applying the
     *                attributes fails
     */
    protected void applyAttributes() throws JspException {

        TraceUtility.TRACE_IN(className, "applyAttributes", "");
        
        try {

            // Get the object this tag will set attributes on.
            ProfileViewerContent pvContent = (ProfileViewerContent) getWrappedObject();
           // Get the model using the searchContext method in the base tag
            if (this.model != null && this.model.length() > 0) {
                // The model name is resolved through the context search of the base tag. A null or
                // empty name, or a name that finds nothing, leaves the wrapped object's model
                // untouched without error.
                ProfileViewerContentModel obj = (ProfileViewerContentModel) searchContext(this.model);    
                if (obj != null) {
                    // The model is validated before it is handed to the wrapped object, so an
                    // exception from validate stops it from being set.
                    validate(obj, this.model);  // validated this object
                    if (pvContent != null) {
                     pvContent.setModel(obj);
                    }
                }
            }

            // Apply the attributes in the tag to the ProfileViewerContent class instance.

            if (pvContent != null)
            {                
                // Only attributes that were given overwrite the wrapped object. Attributes left
                // null keep whatever values the ProfileViewerContent already has.
                if (this.idPrefix != null)
                    pvContent.setIdPrefix(this.idPrefix);            

                if (this.actionKey != null)
                    pvContent.setActionKey(this.actionKey);
                if (this.labelLocation != null)
                    pvContent.setLabelLocation(this.labelLocation);
                if (this.styleSheet != null)
                    pvContent.setStyleSheet(this.styleSheet);
                if (this.defaultLabelStyle != null)
                    pvContent.setDefaultLabelStyle(defaultLabelStyle);
                if (this.defaultDataStyle != null)
                    pvContent.setDefaultDataStyle(defaultDataStyle); 
                    
            }

        }
        catch (Exception e) {
            // Any exception is turned into a JspException, including a ClassCastException when the
            // context object or the wrapped object is of another type. Only the text of the
            // original exception is kept.
            TraceUtility.TRACE_OUT(className, "applyAttributes -- throwing JspException: "
                                   + e.toString(), null, false);
            throw new JspException(e.toString());
        }

        TraceUtility.TRACE_OUT(className, "applyAttributes", null, false);

    }

    /**
     * This method sets this instance's target class, by default
     * ProfileViewerContent, and then delegates to the super class.
     * 
     * @return status code as defined by javax.servlet.jsp.tagext.Tag
     * @see javax.servlet.jsp.tagext.Tag
     * @exception JspException this exception is thrown when the super class
     *                throws an Exception
     */
    public int doStartTag() throws JspException {

        TraceUtility.TRACE_IN(className, "doStartTag", "");

        // Set the name of the class to be wrapped.

        if (this.getWrappedClassName() == null) {
            // The class is only set when none was chosen, so a subclass or an earlier setting can
            // wrap a different class.
            this.setWrappedClassName("com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerContent");
        }

        // Call the parent to perform the start of operations.

        try {
            // The exit trace is written before the call, because the method returns directly from
            // the super result.
            TraceUtility.TRACE_OUT(className, "doStartTag", "super.doStartTag()", true);
            return super.doStartTag();
        }
        catch (Exception e) {
            TraceUtility.TRACE_OUT(className, "doStartTag -- throwing JspException: "
                                   + e.toString(), null, false);
            throw new JspException(e.toString());
        }

    }

    /**
     * Ends the tag. Inside a composite transformation body tag the page is
     * evaluated directly; otherwise the super class handles the end tag.
     * 
     * @return the int
     * @exception JspException the jsp exception
     */
    public int doEndTag() throws JspException {

        TraceUtility.TRACE_IN(className, "doEndTag", "");

        // If the parent is a composite transformation body tag, continue with the page
        // without calling the super class.

        Object parent = getParent();

        // Inside a composite transformation body tag, end processing is left to the parent. The
        // super end tag is skipped and the page continues.
        if (parent != null
            && (parent instanceof BaseActionCompositeTransformationBodyTag || parent instanceof BaseCompositeTransformationBodyTag)) {
            TraceUtility.TRACE_OUT(className, "doEndTag", "EVAL_PAGE", true);
            return EVAL_PAGE;
        }

        TraceUtility.TRACE_OUT(className, "doEndTag", "super.doEndTag()", true);
        return super.doEndTag();
    }

}
