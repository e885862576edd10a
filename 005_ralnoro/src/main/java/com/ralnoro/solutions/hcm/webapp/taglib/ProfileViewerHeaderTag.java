/*
 * Acts as a JSP tag handler that builds and configures a ProfileViewerHeader component from string
 * attributes set on the tag. The setters only store values. doStartTag makes ProfileViewerHeader
 * the wrapped class when no other class was named, then hands control to the base tag.
 * applyAttributes gets the wrapped object, binds to it the model object found in context under the
 * model name, and pushes each non-null attribute onto it. initialize(true) resets the stored
 * attributes to null, and doEndTag skips the base end-tag step when the tag sits inside a
 * composite tag.
 */
package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerHeaderModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerHeader;
import com.ralnoro.taglib.servlet.tbeans.BaseActionCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseTransformationTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class ProfileViewerHeaderTag extends BaseTransformationTag {

	private static final long serialVersionUID = -3692143571113056457L;
	/**
	 * Fully qualified name passed as the first argument to every TraceUtility call here, so trace
	 * lines can be attributed to this tag; it is a fixed string, not derived from getClass().
	 */
	public static final String className = "com.ralnoro.solutions.hcm.webapp.taglib.ProfileViewerHeaderTag";
	/**
	 * Fallback id that getId returns when none was set, and also the suffix that setIdPrefix
	 * appends to a prefix.
	 */
	private static final String DEFAULT_TAG_ID = "TAGID";
	
	private String id;
	private String idPrefix;
	private String scope;
	/**
	 * Holds the name to look up with searchContext, not the model object itself; null or empty
	 * means applyAttributes binds no model.
	 */
	private String model;
	private String labelLocation;
	private String actionKey;
	private String styleSheet;
	private String defaultLabelStyle;
	private String defaultDataStyle;
	
	// Resets the attribute members when includeAttributes is true.
	// 
	@Override
	protected void initialize(boolean includeAttributes) {

		super.initialize(includeAttributes);

		TraceUtility.TRACE_IN(className, "initialize", 
							  includeAttributes + " -- after super call");
		
		// With includeAttributes false every attribute field keeps its value; scope is not cleared
		// even when it is true, so a scope set earlier stays on this instance.
		if (includeAttributes) {
			id = null;
			idPrefix = null;
			// The scope class member doesn't need to be initialized.
			model = null;
			labelLocation = null;
			actionKey = null;
			styleSheet = null;
			defaultLabelStyle = null;
			defaultDataStyle = null;
		}

		TraceUtility.TRACE_OUT(className, "initialize", null, false);

	}	// initialize()

	public void setModel(String model) {

		TraceUtility.TRACE_IN(className, "setModel", model);
        
        this.model = model;

		TraceUtility.TRACE_OUT(className, "setModel", null, false);
    
    }	// setModel(String)

	public String getModel() {

		TraceUtility.TRACE_IN(className, "getModel", "");

        TraceUtility.TRACE_OUT(className, "getModel", model, true);

        return (model);

    }	// getModel()

	public void setScope(String scope) {

		TraceUtility.TRACE_IN(className, "setScope", scope);

		this.scope = scope;

		TraceUtility.TRACE_OUT(className, "setScope", null, false);

	}	// setScope(String)

	public String getScope() {

		TraceUtility.TRACE_IN(className, "getScope", "");

		TraceUtility.TRACE_OUT(className, "getScope", scope, true);

		return(scope);

	}	// getScope()

	public void setIdPrefix(String idPrefix) {

		TraceUtility.TRACE_IN(className, "setIdPrefix", idPrefix);

		// Besides storing the prefix, this overwrites id: prefix "row3_" makes the id
		// "row3_TAGID", replacing any id set before, while a later setId call replaces it again. A
		// null prefix gives "nullTAGID" through string concatenation.
		this.idPrefix = idPrefix;

		// This prefix causes the id to become unique when multiple instances 
		// of the same component are created as the result of some iteration.
		setId(idPrefix + DEFAULT_TAG_ID);

		TraceUtility.TRACE_OUT(className, "setIdPrefix", null, false);

	}	// setIdPrefix(String)

	public String getIdPrefix() {

		TraceUtility.TRACE_IN(className, "getIdPrefix", "");

		TraceUtility.TRACE_OUT(className, "getIdPrefix", idPrefix, true);

		return (idPrefix);

	}	// getIdPrefix()

	public void setId(String id) {

		TraceUtility.TRACE_IN(className, "setId", id);

		this.id = id;

		TraceUtility.TRACE_OUT(className, "setId", null, false);

	}	// setId(String)

	public String getId() {

		TraceUtility.TRACE_IN(className, "getId", "");

		// The default is written into the field, so once read the id stays "TAGID" until setId,
		// setIdPrefix or initialize(true) changes it.
		if (id == null) {
			id = DEFAULT_TAG_ID;
		}

		TraceUtility.TRACE_OUT(className, "getId", id, true);

		return (id);

	}	// getId()

    public void setLabelLocation(String labelLocation) {

		TraceUtility.TRACE_IN(className, "setLabelLocation", labelLocation);
        
        this.labelLocation = labelLocation;

		TraceUtility.TRACE_OUT(className, "setLabelLocation", null, false);
    
    }	// setLabelLocation(String)

	public String getLabelLocation() {

		TraceUtility.TRACE_IN(className, "getLabelLocation", "");

        TraceUtility.TRACE_OUT(className, "getLabelLocation", 
        					   labelLocation, true);

        return (labelLocation);

    }	// getLabelLocation()

	public String getStyleSheet() {

		TraceUtility.TRACE_IN(className, "getStyleSheet", "");

        TraceUtility.TRACE_OUT(className, "getStyleSheet",
        					   styleSheet, true);

        return (styleSheet);

	}	// getStyleSheet()

    public void setStyleSheet(String styleSheet) {

		TraceUtility.TRACE_IN(className, "setStyleSheet", styleSheet);
        
        this.styleSheet = styleSheet;

		TraceUtility.TRACE_OUT(className, "setStyleSheet", null, false);
    
    }	// setStyleSheet(String)

	public String getDefaultLabelStyle() {

		TraceUtility.TRACE_IN(className, "getDefaultLabelStyle", "");

        TraceUtility.TRACE_OUT(className, "getDefaultLabelStyle", 
        					   defaultLabelStyle, true);

        return (defaultLabelStyle);

    }	// getDefaultLabelStyle()

    public void setDefaultLabelStyle(String defaultLabelStyle) {

		TraceUtility.TRACE_IN(className, "setDefaultLabelStyle", 
							  defaultLabelStyle);
        
        this.defaultLabelStyle = defaultLabelStyle;

		TraceUtility.TRACE_OUT(className, "setDefaultLabelStyle", 
							   defaultLabelStyle, true);
    
    }	// setDefaultLabelStyle(String)

	public String getDefaultDataStyle() {

		TraceUtility.TRACE_IN(className, "getDefaultDataStyle", "");

        TraceUtility.TRACE_OUT(className, "getDefaultDataStyle", 
        					   defaultDataStyle, true);

        return (defaultDataStyle);

	}	// getDefaultDataStyle()

    public void setDefaultDataStyle(String defaultDataStyle) {

		TraceUtility.TRACE_IN(className, "setDefaultDataStyle", 
							  defaultDataStyle);
        
        this.defaultDataStyle = defaultDataStyle;

		TraceUtility.TRACE_OUT(className, "setDefaultDataStyle", null, false);
    
    }	// setDefaultDataStyle(String)

    public void setActionKey(String actionKey) {

		TraceUtility.TRACE_IN(className, "setActionKey", actionKey);
        
        this.actionKey = actionKey;

		TraceUtility.TRACE_OUT(className, "setActionKey", null, false);
    
    }	// setActionKey(String)

    public String getActionKey() {

		TraceUtility.TRACE_IN(className, "getActionKey", "");

        TraceUtility.TRACE_OUT(className, "getActionKey", actionKey, true);

        return (actionKey);

    }	// getActionKey()

	/**
	 * Any exception thrown inside, including a ClassCastException from either cast, comes out as a
	 * JspException that carries only the original exception's toString text.
	 */
	protected void applyAttributes() throws JspException {

		TraceUtility.TRACE_IN(className, "applyAttributes", "");

		try {

			Object obj;
			ProfileViewerHeader pvHeader;

			// The wrapped object must be a ProfileViewerHeader or a subclass, or this cast throws;
			// a null wrapped object passes the cast, and then only the model lookup and validation
			// run.
			pvHeader = (ProfileViewerHeader) getWrappedObject();

			// Bind the header to its model.
			//
			if ((model != null) && (model.length() > 0)) {

				// A non-null result that is not a ProfileViewerHeaderModel fails this cast; a null
				// result skips both validate and setModel.
				obj = (ProfileViewerHeaderModel) searchContext(model);
	
				if (obj != null) {

					// validate runs on the found object even when pvHeader is null, so a lookup
					// can still fail validation with no header to bind.
					validate(obj, model);

					if (pvHeader != null)
					{
						pvHeader.setModel((ProfileViewerHeaderModel)obj);
					}

				}
			}

			// Each override below applies only when its attribute is non-null, so an unset
			// attribute leaves the header's own value untouched; an empty string counts as set and
			// is passed on.
			if (pvHeader != null)
			{
				// Define a custom tag id prefix when tag instances are
				// included within iterations. This prefix will help to 
				// ensure the uniqueness of the resulting HTML tag id.
				//
				if (idPrefix != null)
				{
					pvHeader.setIdPrefix(idPrefix);
				}

				// Overide the action key default.
				//
				if (actionKey != null)
				{
					pvHeader.setActionKey(actionKey);
				}

				// Overide the label location default.
				//
				if (labelLocation != null)
				{
					pvHeader.setLabelLocation(labelLocation);
				}

				// Overide the stylesheet default.
				//
				if (styleSheet != null)
				{
					pvHeader.setStyleSheet(styleSheet);
				}

				// Overide the default label style default.
				//
				if (defaultLabelStyle != null)
				{
					pvHeader.setDefaultLabelStyle(defaultLabelStyle);
				}

				// Overide the default data style default.
				//
				if (defaultDataStyle != null)
				{
					pvHeader.setDefaultDataStyle(defaultDataStyle);
				}
			}
		}
		catch(Exception e) {

			TraceUtility.TRACE_OUT(className, 
								   "applyAttributes -- throwing " +
								   "JspException: " + e.toString(), null, false);

			throw(new JspException(e.toString()));
		}

		TraceUtility.TRACE_OUT(className, "applyAttributes", null, false);

	}	// applyAttributes()

	@Override
	public int doStartTag() throws JspException {

		TraceUtility.TRACE_IN(className, "doStartTag", "");

		// If a custom wrappedClass has not been specified, 
		// then use our own.
		//
		if (getWrappedClassName() == null) {

			// The default is named by string; a custom wrapped class set through the base tag must
			// still be castable to ProfileViewerHeader, or applyAttributes fails.
			setWrappedClassName("com.ralnoro.solutions.hcm.webapp.html.profile." +
								"ProfileViewerHeader");
		}

		try {

			// The exit trace is written before super.doStartTag runs, so it records the hand-off
			// rather than the value returned.
			TraceUtility.TRACE_OUT(className, "doStartTag", 
								   "super.doStartTag()", true);

			return(super.doStartTag());
		}
		catch(Exception e) {

			// Any exception from the base start, a JspException included, is rewrapped in a new
			// JspException built from its toString text, without the original as cause.
			TraceUtility.TRACE_OUT(className, 
								   "doStartTag -- throwing JspException: " +
								   e.toString(), null, false);

			throw new JspException(e.toString());
		}

	}	// doStartTag()

	@Override
	public int doEndTag() throws JspException {

		TraceUtility.TRACE_IN(className, "doEndTag", "");

		// When nested inside a composite tag, return EVAL_PAGE instead
		// of delegating to the superclass.
		//
		Tag parentTag = getParent();
	
		// For example, under a BaseCompositeTransformationBodyTag or
		// BaseActionCompositeTransformationBodyTag parent, or a subclass of either, this returns
		// EVAL_PAGE and super.doEndTag never runs; with no parent or any other parent type the
		// base end-tag result is returned.
		if (parentTag != null)
		{
        	if (parentTag instanceof BaseActionCompositeTransformationBodyTag || 
            	parentTag instanceof BaseCompositeTransformationBodyTag)
        	{
				TraceUtility.TRACE_OUT(className, "doEndTag", "EVAL_PAGE", 
									   true);

        		return(TagSupport.EVAL_PAGE);
        	}
		}

		TraceUtility.TRACE_OUT(className, "doEndTag", "super.doEndTag()", 
							   true);

		return(super.doEndTag());
    }

}	// class ProfileViewerHeaderTag
