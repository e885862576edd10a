/*
 * A JSP tag handler that renders a GeoSummaryTable. The attribute setters only store values in
 * fields. The inherited doStartTag then calls applyAttributes, which copies every attribute that
 * was set onto the wrapped table; the model attribute is first resolved by name from the page
 * context. doStartTag supplies a default wrapped class before delegating. doEndTag skips the
 * superclass end processing when the tag sits inside a composite transformation body tag, and
 * initialize clears the fields between uses when asked to release everything.
 */
package com.ralnoro.solutions.hcm.webapp.taglib.geoanalysis;

import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoSummaryTableModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.html.geoanalysis.GeoSummaryTable;
import com.ralnoro.taglib.servlet.tbeans.BaseActionCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseTransformationTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class GeoSummaryTableTag extends BaseTransformationTag {

	/**
	 * Label passed as the first argument to every trace call in this class.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.webapp.taglib.GeoSummaryTableTag";

	// default handler id
	private static final String DEFAULT_TAG_ID = "TAGID";

	// internal fields needed to process the tags
	private String id;

	private String idPrefix;

	private String scope;

	/**
	 * Holds the name of a page-context entry, not the model itself; applyAttributes looks that
	 * name up and expects a GeoSummaryTableModel there.
	 */
	private String model;

	private String formAction;

	private String actionKey;

	/**
	 * Boxed so that null means the attribute was never given, in which case applyAttributes leaves
	 * the wrapped table's own setting untouched.
	 */
	private Boolean writeLimited;

	private static final int DEBUG = 0;

	/**
	 * Hook for subclasses to be able to reset their properties.
	 */
	protected void initialize(boolean releaseAll) {
		super.initialize(releaseAll);

		TraceUtility.TRACE_IN(className, "initialize", releaseAll
				+ " -- after super call");

		// Fields are cleared only on a full release; a partial reset keeps the attribute values
		// from the previous use of the tag.
		if (releaseAll == true) {
			id = null;
			idPrefix = null;
			model = null;
			writeLimited = null;
			formAction = null;
			actionKey = null;
		}

		TraceUtility.TRACE_OUT(className, "initialize", null, false);
	}

	public void setModel(String inModel) {
		TraceUtility.TRACE_IN(className, "setModel", inModel);
		model = inModel;
		TraceUtility.TRACE_OUT(className, "setModel", null, false);
	}

	public String getModel() {
		TraceUtility.TRACE_IN(className, "getModel", "");
		TraceUtility.TRACE_OUT(className, "getModel", model, true);
		return model;
	}

	public void setScope(String inScope) {
		TraceUtility.TRACE_IN(className, "setScope", inScope);
		scope = inScope;
		TraceUtility.TRACE_OUT(className, "setScope", null, false);
	}

	public String getScope() {
		TraceUtility.TRACE_IN(className, "getScope", "");
		TraceUtility.TRACE_OUT(className, "getScope", scope, true);
		return scope;
	}

	public void setIdPrefix(String inPrefix) {
		TraceUtility.TRACE_IN(className, "setIdPrefix", inPrefix);

		idPrefix = inPrefix;

		// Also derives the id, so prefix "geo" gives id "geoTAGID"; a later setId call overrides
		// this, and a null prefix yields the text "nullTAGID" through string concatenation.
		setId(idPrefix + DEFAULT_TAG_ID);

		TraceUtility.TRACE_OUT(className, "setIdPrefix", null, false);
	}

	public String getIdPrefix() {
		TraceUtility.TRACE_IN(className, "getIdPrefix", "");
		TraceUtility.TRACE_OUT(className, "getIdPrefix", idPrefix, true);
		return idPrefix;
	}

	public void setId(String inId) {
		TraceUtility.TRACE_IN(className, "setId", inId);

		id = inId;

		TraceUtility.TRACE_OUT(className, "setId", null, false);
	}

	public String getId() {
		TraceUtility.TRACE_IN(className, "getId", "");

		// A missing id is replaced by the default and stored in the field, so later calls return
		// that same value.
		if (id == null) {
			id = DEFAULT_TAG_ID;
		}
		TraceUtility.TRACE_OUT(className, "getId", id, true);
		return id;
	}

	public Boolean getWriteLimited() {
		TraceUtility.TRACE_IN(className, "getWriteLimited", "");
		TraceUtility
				.TRACE_OUT(className, "getWriteLimited", writeLimited, true);
		return writeLimited;
	}

	public void setWriteLimited(Boolean inWriteLimited) {
		TraceUtility.TRACE_IN(className, "setWriteLimited", inWriteLimited);

		writeLimited = inWriteLimited;

		TraceUtility.TRACE_OUT(className, "setWriteLimited", null, false);
	}

	public void setFormAction(String inFormAction) {
		TraceUtility.TRACE_IN(className, "setFormAction", inFormAction);

		formAction = inFormAction;

		TraceUtility.TRACE_OUT(className, "setFormAction", null, false);
	}

	public String getFormAction() {
		TraceUtility.TRACE_IN(className, "getFormAction", "");
		TraceUtility
				.TRACE_OUT(className, "getFormAction", formAction, true);
		return formAction;
	}	
	
	public void setActionKey(String inKey) {
		TraceUtility.TRACE_IN(className, "setActionKey", inKey);

		actionKey = inKey;

		TraceUtility.TRACE_OUT(className, "setActionKey", null, false);
	}

	public String getActionKey() {
		TraceUtility.TRACE_IN(className, "getActionKey", "");
		TraceUtility.TRACE_OUT(className, "getActionKey", actionKey, true);
		return actionKey;
	}

	/**
	 * Hook for subclasses to apply their attributes to the wrapped object.
	 * 
	 * This method will be called from doStartTag before the control is written
	 * out.
	 */
	protected void applyAttributes() throws JspException {
		TraceUtility.TRACE_IN(className, "applyAttributes", "");
		try {
			GeoSummaryTable wrappedObject = (GeoSummaryTable) this
					.getWrappedObject();

			// set model
			if ((model != null) && (model.length() > 0)) {
				GeoSummaryTableModel o = (GeoSummaryTableModel) this
						.searchContext(model);
				if (o != null) {
					validate(o, model);
					wrappedObject.setModel(o);
				}
			}

			if (idPrefix != null) {
				wrappedObject.setIdPrefix(idPrefix);
			}

			if (formAction != null) {
				wrappedObject.setFormAction(formAction);
			}
			
			if (actionKey != null) {
				wrappedObject.setActionKey(actionKey);
			}
			
			if (writeLimited != null) {
				wrappedObject.setWriteLimited(writeLimited);
			}			
		} catch (Exception e) {
			TraceUtility.TRACE_OUT(className, "applyAttributes",
					"-- throwing JspException: " + e.toString(), true);
			// Any failure, including a ClassCastException when the context entry or the wrapped
			// object is of another type, is rethrown as a JspException that carries only the
			// exception's text, not the original as its cause.
			throw new JspException(e.toString());
		}
		TraceUtility.TRACE_OUT(className, "applyAttributes", null, false);
	}

	/**
	 * Write the control tag out to the page.
	 * 
	 * @return a code indicating tag processing status from the doStartTag in
	 *         superclass.
	 * @exception javax.servlet.jsp.JspException
	 */
	public int doStartTag() throws JspException {
		TraceUtility.TRACE_IN(className, "doStartTag", "");

		// if no wrapped class specified, used generic default
		if (getWrappedClassName() == null) {
			// Applies only when the page named no wrapped class; a substitute class must still be
			// a GeoSummaryTable, because applyAttributes casts to it.
			setWrappedClassName("com.ralnoro.solutions.hcm.webapp.html.geoanalysis.GeoSummaryTable");
		}

		try {
			TraceUtility.TRACE_OUT(className, "doStartTag", new String(
					"super.doStartTag()"), true);

			return super.doStartTag();
		} catch (Exception e) {
			TraceUtility.TRACE_OUT(className, "doStartTag",
					"-- throwing JspException: " + e.toString(), true);
			throw new JspException(e.toString());
		}
	}

	public int doEndTag() throws JspException {
		TraceUtility.TRACE_IN(className, "doEndTag", "");

		Tag parent = getParent();
		// Inside either composite transformation body tag, the superclass end processing is
		// skipped and EVAL_PAGE is returned directly; anywhere else, including when there is no
		// parent, the superclass decides.
		if (parent == null
				|| (!(parent instanceof BaseActionCompositeTransformationBodyTag) && !(parent instanceof BaseCompositeTransformationBodyTag))) {
			TraceUtility.TRACE_OUT(className, "doEndTag", new String(
					"super.doEndTag()"), true);
			return super.doEndTag();
		}
		TraceUtility.TRACE_OUT(className, "doEndTag",
				new String("EVAL_PAGE"), true);
		return EVAL_PAGE;
	}
}
