/*
 * Acts as a JSP tag handler that builds and configures a ProfileViewerTable component from string
 * attributes set on the tag. The setters only store values. doStartTag makes ProfileViewerTable
 * the wrapped class unless another was named, then hands control to the base tag. applyAttributes
 * binds the model object found in context under the model name and pushes id prefix, form action
 * and action key onto the wrapped table. doEndTag returns EVAL_PAGE without the base end-tag step
 * when nested in a composite tag.
 */
package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerTableModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerTable;
import com.ralnoro.taglib.servlet.tbeans.BaseActionCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseTransformationTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class ProfileViewerTableTag extends BaseTransformationTag {

	private static final long serialVersionUID = -1098978671048686146L;
	/**
	 * Fixed, fully qualified name used as the trace identifier in every TraceUtility call of this
	 * class.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.webapp.taglib.ProfileViewerTableTag";
	/**
	 * Returned by getId when no id was set, and appended by setIdPrefix after the prefix.
	 */
	private static final String DEFAULT_TAG_ID = "TAGID";
	
	private String id;
	private String idPrefix;
	private String scope;
	/**
	 * Name to resolve with searchContext, not the model object; null or empty skips model binding.
	 */
	private String model;
	private String formAction;
	private String actionKey;
	
	// Resets the attribute members when includeAttributes is true.
	// 
	@Override
	protected void initialize(boolean includeAttributes) {

		super.initialize(includeAttributes);

		TraceUtility.TRACE_IN(className, "initialize", 
							  includeAttributes + " -- after super call");
		
		// With includeAttributes false all fields keep their values; scope is never reset here.
		if (includeAttributes) {
			id = null;
			idPrefix = null;
			// The scope class member doesn't need to be initialized.
			model = null;
			formAction = null;
			actionKey = null;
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

        TraceUtility.TRACE_OUT(className, "getModel",model, true);

        return (model);

    }	// getModel()

	public void setScope(String scope) {

		TraceUtility.TRACE_IN(className, "setScope", scope);

		this.scope = scope;

		TraceUtility.TRACE_OUT(className, "setScope", null, false);

	}	// setScope()

	public String getScope() {

		TraceUtility.TRACE_IN(className, "getScope", "");

		TraceUtility.TRACE_OUT(className, "getScope", scope, true);

		return(scope);

	}	// getScope()

	public void setIdPrefix(String idPrefix) {

		TraceUtility.TRACE_IN(className, "setIdPrefix", idPrefix);

		// Also replaces id: prefix "row3_" yields "row3_TAGID", and a null prefix yields
		// "nullTAGID"; whichever of setId and setIdPrefix runs last decides the id.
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

		// Stores the default back into the field, so later calls return "TAGID" until the id is
		// set again or initialize(true) clears it.
		if (id == null) {
			id = DEFAULT_TAG_ID;
		}

		TraceUtility.TRACE_OUT(className, "getId", id, true);

		return (id);

	}	// getId()

	public void setFormAction(String formAction)
	{
		TraceUtility.TRACE_IN(className, "setFormAction", formAction);

		this.formAction = formAction;

		TraceUtility.TRACE_OUT(className, "setFormAction", null, false);
	}

	public String getFormAction()
	{
		TraceUtility.TRACE_IN(className, "getFormAction", "");

        TraceUtility.TRACE_OUT(className, "getFormAction",
        					   formAction, true);

        return (formAction);
	}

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

	protected void applyAttributes() throws JspException {

		try {

			Object obj;
			ProfileViewerTable pst;

			// A wrapped object that is not a ProfileViewerTable throws ClassCastException here,
			// which the catch turns into a JspException; a null wrapped object still lets the
			// model lookup and validate run.
			pst = (ProfileViewerTable) getWrappedObject();
	
			// Bind the table to its model.
			//
			if ((model != null) && (model.length() > 0)) {

				// A found object that is not a ProfileViewerTableModel fails this cast; a null
				// result skips validate and setModel.
				obj = (ProfileViewerTableModel) searchContext(model);
	
				if (obj != null) {

					validate(obj, model);

					if (pst != null)
					{
						pst.setModel((ProfileViewerTableModel)obj);
					}

				}
			}

			// Only non-null attributes override the table's values, and an empty string is still
			// passed on.
			if (pst != null)
			{
				// Define a custom tag id prefix when tag instances are
				// included within iterations. This prefix will help to 
				// ensure the uniqueness of the resulting HTML tag id.
				//
				if (idPrefix != null)
				{
					pst.setIdPrefix(idPrefix);
				}

				// Overide the form action default.
				//
				if (formAction != null)
				{
					pst.setFormAction(formAction);
				}

				// Overide the action key default.
				//
				if (actionKey != null)
				{
					pst.setActionKey(actionKey);
				}
			}
		}
		catch(Exception e) {

			TraceUtility.TRACE_OUT(className, "applyAttributes", 
								   "-- throwing JspException: " + 
								   e.toString(), true);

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

			// A custom wrapped class named through the base tag must still be castable to
			// ProfileViewerTable for applyAttributes.
			setWrappedClassName("com.ralnoro.solutions.hcm.webapp.html.profile." +
								"ProfileViewerTable");
		}

		try {

			TraceUtility.TRACE_OUT(className, "doStartTag",
								   "super.doStartTag()", true);

			return(super.doStartTag());
		}
		catch(Exception e) {

			// Any exception from the base start is rethrown as a new JspException built from its
			// toString text, without the original as cause.
			TraceUtility.TRACE_OUT(className, "doStartTag", 
								   "-- throwing JspException: " + 
								   e.toString(), true);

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
	
		// Under either composite parent type, or a subclass of either, EVAL_PAGE is returned and
		// super.doEndTag is skipped; with no parent or any other parent, the base result is
		// returned.
		if (parentTag != null)
		{
        	if (parentTag instanceof BaseActionCompositeTransformationBodyTag || 
            	parentTag instanceof BaseCompositeTransformationBodyTag)
        	{
				TraceUtility.TRACE_OUT(className, "doEndTag", 
									   "EVAL_PAGE", true);

        		return(TagSupport.EVAL_PAGE);
        	}
		}

		TraceUtility.TRACE_OUT(className, "doEndTag", "super.doEndTag()", 
							   true);

		return(super.doEndTag());
    }

}	// class ProfileViewerTableTag
