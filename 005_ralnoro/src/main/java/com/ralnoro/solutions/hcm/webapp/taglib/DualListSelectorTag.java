/*
 * JSP tag that builds a DualListSelector and configures it from the tag's attributes. doStartTag
 * picks DualListSelector as the wrapped class unless one was already set, then hands off to the
 * base tag. The applyAttributes override looks up the four list models by name with searchContext
 * and caches them in the *ModelObject fields; a description model with no name falls back to its
 * list model. It then pushes every attribute that was given onto the selector. doEndTag sets the
 * resolved models again before ending the tag, and initialize clears the tag state between uses.
 */
package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.taglib.servlet.tbeans.BaseTransformationBodyTag;

import javax.servlet.jsp.JspException;
import javax.swing.ListModel;

public class DualListSelectorTag extends BaseTransformationBodyTag {
	private static final long serialVersionUID = 6498398006049842784L;
	/**
	 * Holds the result of getWrappedObject(), cast in applyAttributes; it stays null until that
	 * runs, and doEndTag relies on it being set.
	 */
	private DualListSelector dualselector;
	/**
	 * Caches the models resolved by applyAttributes; once one is non-null, later applyAttributes
	 * calls reuse it and skip searchContext for that name.
	 */
	private ListModel modelObject;
	private ListModel descriptionModelObject;
	private ListModel targetModelObject;
	private ListModel targetDescriptionModelObject;
	/**
	 * Names passed to searchContext to find the ListModel instances; a null or empty name means no
	 * lookup is made.
	 */
	private String model;
	private String descriptionmodel;
	private String targetModel;
	private String targetdescriptionmodel;
	/**
	 * Boxed so that null means the attribute was never set; applyAttributes skips null values, so
	 * the selector keeps its own setting for them.
	 */
	private Integer size;
	private Integer targetMaximumCount;
	private Boolean multiple;
	private Boolean targetButtonsVisible;
	private Boolean transferAllButtonVisible;
	private Boolean submitButtonVisible;
	private Boolean writeForm;
	private Boolean staticSourceAllowed;
	private Boolean sourceAlphabetized;
	private Boolean targetAlphabetized;
	private Boolean targetDuplicateAllowed;
	private String sourceLabel;
	private String targetLabel;
	private String submitButtonLabel;
	private String rightArrowImage;
	private String leftArrowImage;
	private String doubleRightArrowImage;
	private String doubleLeftArrowImage;
	private String upArrowImage;
	private String downArrowImage;
	private String formName;
	private String formMethod;
	private String formAction;
	private String formTarget;
	private String styleClassPrefix;
	private String postSourceTrigger;
	private String preSourceTrigger;
	private String postTargetTrigger;
	private String preTargetTrigger;
	private String postDownTrigger;
	private String preDownTrigger;
	private String postUpTrigger;
	private String preUpTrigger;
	
	// Resolved models, reapplied in doEndTag()
	private ListModel mdl;
	/**
	 * dmdl and dmdl2 may refer to the same object as mdl and mdl2 when no description model name
	 * is given.
	 */
	private ListModel mdl2;
	private ListModel dmdl;
	private ListModel dmdl2;

	/**
	 * When clearValues is true, every attribute value is wiped; the resolved models, caches and
	 * wrapped selector are cleared in every case.
	 */
	protected void initialize(boolean clearValues) {
		super.initialize(clearValues);

		if (clearValues) {
            model = null;
            descriptionmodel = null;
            targetModel = null;
            targetdescriptionmodel = null;
            size = null;
            targetMaximumCount = null;
            multiple = null;
            targetButtonsVisible = null;
            transferAllButtonVisible = null;
            submitButtonVisible = null;
            writeForm = null;
            staticSourceAllowed = null;
            sourceAlphabetized = null;
            targetAlphabetized = null;
            targetDuplicateAllowed = null;
            sourceLabel = null;
            targetLabel = null;
            submitButtonLabel = null;
            rightArrowImage = null;
            leftArrowImage = null;
            doubleRightArrowImage = null;
            doubleLeftArrowImage = null;
            upArrowImage = null;
            downArrowImage = null;
            formName = null;
            formMethod = null;
            formAction = null;
            formTarget = null;
            styleClassPrefix = null;
            postSourceTrigger = null;
            preSourceTrigger = null;
            postTargetTrigger = null;
            preTargetTrigger = null;
            postDownTrigger = null;
            preDownTrigger = null;
            postUpTrigger = null;
            preUpTrigger = null;
		}
		
		// Clearing these even when clearValues is false forces the next applyAttributes to resolve
		// the models again from the current context instead of reusing objects from an earlier use
		// of the tag.
		mdl = null;
		mdl2 = null;
		dmdl = null;
		dmdl2 = null;
		dualselector = null;
		modelObject = null;
		descriptionModelObject = null;
		targetModelObject = null;
		targetDescriptionModelObject = null;
	}

	// Model methods
	public void setModel(String v) {
		this.model = v;
	}

	public String getModel() {
		return this.model;
	}

	public void setTargetModel(String v) {
		this.targetModel = v;
	}

	public String getTargetModel() {
		return this.targetModel;
	}

	public void setDescriptionModel(String v) {
		this.descriptionmodel = v;
	}

	public String getDescriptionModel() {
		return this.descriptionmodel;
	}

	public void setTargetDescriptionModel(String v) {
		this.targetdescriptionmodel = v;
	}

	public String getTargetDescriptionModel() {
		return this.targetdescriptionmodel;
	}

	// Flag methods

	public void setMultipleSelections(boolean flag) {
		// Storing a Boolean, not a primitive, marks the attribute as given even when flag is
		// false, so applyAttributes still forwards it.
		multiple = new Boolean(flag);
	}

	/**
	 * Reports false when the attribute was never set; applyAttributes only calls this after
	 * checking multiple is non-null.
	 */
	public boolean getMultipleSelections() {
		return (multiple != null) ? multiple.booleanValue() : false;
	}

	public void setTargetButtonsVisible(boolean flag) {
		this.targetButtonsVisible = new Boolean(flag);
	}

	public boolean isTargetButtonsVisible() {
		return (targetButtonsVisible != null) ? targetButtonsVisible.booleanValue() : false;
	}

	public void setTransferAllButtonVisible(boolean flag) {
		this.transferAllButtonVisible = new Boolean(flag);
	}

	public boolean isTransferAllButtonVisible() {
		return (transferAllButtonVisible != null) ? transferAllButtonVisible.booleanValue() : false;
	}

	public void setSubmitButtonVisible(boolean flag) {
		this.submitButtonVisible = new Boolean(flag);
	}

	public boolean isSubmitButtonVisible() {
		return (submitButtonVisible != null) ? submitButtonVisible.booleanValue() : false;
	}

	public void setWriteForm(boolean flag) {
		writeForm = new Boolean(flag);
	}

	public boolean getWriteForm() {
		return (writeForm != null) ? writeForm.booleanValue() : false;
	}

	public void setStaticSource(boolean flag) {
		this.staticSourceAllowed = new Boolean(flag);
	}

	public boolean isStaticSourceAllowed() {
		return (staticSourceAllowed != null) ? staticSourceAllowed.booleanValue() : false;
	}

	public void setSourceAlphabetized(boolean flag) {
		this.sourceAlphabetized = new Boolean(flag);
	}

	public boolean isSourceAlphabetized() {
		return (sourceAlphabetized != null) ? sourceAlphabetized.booleanValue() : false;
	}

	public void setTargetAlphabetized(boolean flag) {
		this.targetAlphabetized = new Boolean(flag);
	}

	public boolean isTargetAlphabetized() {
		return (targetAlphabetized != null) ? targetAlphabetized.booleanValue() : false;
	}

	public void setTargetDuplicateAllowed(boolean flag) {
		this.targetDuplicateAllowed = new Boolean(flag);
	}

	public boolean isTargetDuplicateAllowed() {
		return (targetDuplicateAllowed != null) ? targetDuplicateAllowed.booleanValue() : false;
	}

	// Integer methods
	public void setSize(int v) {
		this.size = new Integer(v);
	}

	/**
	 * Precondition: setSize must have been called; unboxing a null size throws
	 * NullPointerException. The same applies to getTargetMaximumCount.
	 */
	public int getSize() {
		return this.size.intValue();
	}

	public void setTargetMaximumCount(int v) {
		this.targetMaximumCount = new Integer(v);
	}

	public int getTargetMaximumCount() {
		return this.targetMaximumCount.intValue();
	}

	// String methods
	public void setSourceLabel(String v) {
		this.sourceLabel = v;
	}

	public String getSourceLabel() {
		return this.sourceLabel;
	}

	public void setTargetLabel(String v) {
		this.targetLabel = v;
	}

	public String getTargetLabel() {
		return this.targetLabel;
	}

	public void setSubmitButtonLabel(String v) {
		this.submitButtonLabel = v;
	}

	public String getSubmitButtonLabel() {
		return this.submitButtonLabel;
	}

	public void setRightArrowImage(String v) {
		this.rightArrowImage = v;
	}

	public String getRightArrowImage() {
		return this.rightArrowImage;
	}

	public void setDoubleRightArrowImage(String v) {
		this.doubleRightArrowImage = v;
	}

	public String getDoubleRightArrowImage() {
		return this.doubleRightArrowImage;
	}

	public void setLeftArrowImage(String v) {
		this.leftArrowImage = v;
	}

	public String getLeftArrowImage() {
		return this.leftArrowImage;
	}

	public void setDoubleLeftArrowImage(String v) {
		this.doubleLeftArrowImage = v;
	}

	public String getDoubleLeftArrowImage() {
		return this.doubleLeftArrowImage;
	}

	public void setUpArrowImage(String v) {
		this.upArrowImage = v;
	}

	public String getUpArrowImage() {
		return this.upArrowImage;
	}

	public void setDownArrowImage(String v) {
		this.downArrowImage = v;
	}

	public String getDownArrowImage() {
		return this.downArrowImage;
	}

	public void setFormName(String v) {
		this.formName = v;
	}

	/**
	 * Builds a default from getName() when none was set and stores it, so later calls return the
	 * same value; for a name of "roles" the form name becomes "roles_FORM".
	 */
	public String getFormName() {
		if (this.formName == null)
			this.formName = getName() + "_FORM";
		return this.formName;
	}

	public void setFormMethod(String v) {
		this.formMethod = v;
	}

	public String getFormMethod() {
		return this.formMethod;
	}

	public void setFormAction(String v) {
		this.formAction = v;
	}

	public String getFormAction() {
		return this.formAction;
	}

	public void setFormTarget(String v) {
		this.formTarget = v;
	}

	public String getFormTarget() {
		return this.formTarget;
	}

	public void setStyleClassPrefix(String v) {
		this.styleClassPrefix = v;
	}

	public String getStyleClassPrefix() {
		return this.styleClassPrefix;
	}

	public void setPostSourceTrigger(String v) {
		this.postSourceTrigger = v;
	}

	public String getPostSourceTrigger() {
		return postSourceTrigger;
	}

	public void setPreSourceTrigger(String v) {
		this.preSourceTrigger = v;
	}

	public String getPreSourceTrigger() {
		return preSourceTrigger;
	}

	public String getPostTargetTrigger() {
		return this.postTargetTrigger;
	}

	public void setPostTargetTrigger(String v) {
		this.postTargetTrigger = v;
	}

	public String getPreTargetTrigger() {
		return this.preTargetTrigger;
	}

	public void setPreTargetTrigger(String v) {
		this.preTargetTrigger = v;
	}

	public String getPostUpTrigger() {
		return this.postUpTrigger;
	}

	public void setPostUpTrigger(String v) {
		this.postUpTrigger = v;
	}

	public String getPreUpTrigger() {
		return this.preUpTrigger;
	}

	public void setPreUpTrigger(String v) {
		this.preUpTrigger = v;
	}

	public String getPostDownTrigger() {
		return this.postDownTrigger;
	}

	public void setPostDownTrigger(String v) {
		this.postDownTrigger = v;
	}

	public String getPreDownTrigger() {
		return this.preDownTrigger;
	}

	public void setPreDownTrigger(String v) {
		this.preDownTrigger = v;
	}

	/**
	 * Choosing the wrapped class name before super.doStartTag() runs is what makes the cast to
	 * DualListSelector in applyAttributes valid when no other class was set.
	 */
	public int doStartTag() throws JspException {
		if (getWrappedClassName() == null)
			setWrappedClassName(DualListSelector.class.getName());

		return super.doStartTag();
	}

	/**
	 * Calls super first, then casts the wrapped object; a wrapped class that is not a
	 * DualListSelector fails here with ClassCastException.
	 */
	protected void applyAttributes() throws JspException {
		super.applyAttributes();

		dualselector = (DualListSelector) getWrappedObject();

		// If the model name is null or empty and nothing is cached, mdl is left as it was, which
		// is null after initialize, and no model is set on the selector.
		if (modelObject == null) {
			if (model != null && model.length() > 0) {
				// A context value that is not a ListModel fails this cast with ClassCastException
				// before validate is called.
				mdl = (ListModel) searchContext(model);
				validate(mdl, model);
				modelObject = mdl;
			}
		} else {
			mdl = modelObject;
		}

		// If no description name is given, the description model falls back to mdl but is not
		// cached. For example, model="users" with no descriptionmodel gives both setModel and
		// setDescriptionModel the same users object.
		if (descriptionModelObject == null) {
			if (descriptionmodel != null && descriptionmodel.length() > 0) {
				dmdl = (ListModel) searchContext(descriptionmodel);
				validate(dmdl, descriptionmodel);
				descriptionModelObject = dmdl;
			} else {
				dmdl = mdl;
			}
		} else {
			dmdl = descriptionModelObject;
		}

		// Target models follow the same steps: cache first, otherwise look up by name; dmdl2 falls
		// back to mdl2.
		if (targetModelObject == null) {
			if (targetModel != null && targetModel.length() > 0) {
				mdl2 = (ListModel) searchContext(targetModel);
				validate(mdl2, targetModel);
				targetModelObject = mdl2;
			}
		} else {
			mdl2 = targetModelObject;
		}

		if (targetDescriptionModelObject == null) {
			if (targetdescriptionmodel != null && targetdescriptionmodel.length() > 0) {
				dmdl2 = (ListModel) searchContext(targetdescriptionmodel);
				validate(dmdl2, targetdescriptionmodel);
				targetDescriptionModelObject = dmdl2;
			} else {
				dmdl2 = mdl2;
			}
		} else {
			dmdl2 = targetDescriptionModelObject;
		}

		// Each model is set only when it resolved to non-null, so a missing name leaves whatever
		// model the selector already holds.
		if (mdl != null) {
			dualselector.setModel(mdl);
		}

		if (dmdl != null) {
			dualselector.setDescriptionModel(dmdl);
		}

		if (mdl2 != null) {
			dualselector.setTargetModel(mdl2);
		}

		if (dmdl2 != null) {
			dualselector.setTargetDescriptionModel(dmdl2);
		}

		// Each flag below is forwarded only when its Boolean field is non-null, which keeps the
		// selector's own value for flags the page did not set.
		if (multiple != null) {
			dualselector.setMultipleSelections(getMultipleSelections());
		}

		if (targetButtonsVisible != null) {
			dualselector.setTargetButtonsVisible(this.targetButtonsVisible.booleanValue());
		}

		if (transferAllButtonVisible != null) {
			dualselector.setTransferAllButtonVisible(transferAllButtonVisible.booleanValue());
		}

		if (submitButtonVisible != null) {
			dualselector.setSubmitButtonVisible(submitButtonVisible.booleanValue());
		}

		// The writeForm attribute maps to setFormEnabled on the selector.
		if (writeForm != null) {
			dualselector.setFormEnabled(writeForm.booleanValue());
		}

		if (staticSourceAllowed != null) {
			dualselector.setStaticSourceAllowed(staticSourceAllowed.booleanValue());
		}

		if (sourceAlphabetized != null) {
			dualselector.setSourceAlphabetized(sourceAlphabetized.booleanValue());
		}

		if (targetAlphabetized != null) {
			dualselector.setTargetAlphabetized(targetAlphabetized.booleanValue());
		}

		if (targetDuplicateAllowed != null) {
			dualselector.setTargetDuplicateAllowed(targetDuplicateAllowed.booleanValue());
		}

		// Labels and buttons are reached through the selector's component keys and cast to Label
		// or Button; the cast must match the component type stored under each key.
		if (sourceLabel != null) {
			((Label) dualselector.getComponent("DUALSELECTOR_SOURCE_LABEL")).setText(sourceLabel);
		}

		if (targetLabel != null) {
			((Label) dualselector.getComponent("DUALSELECTOR_TARGET_LABEL")).setText(targetLabel);
		}

		if (submitButtonLabel != null) {
			((Button) dualselector.getComponent("DUALSELECTOR_SUBMIT_BUTTON")).setLabel(submitButtonLabel);
		}

		// Each arrow image is applied to the matching move button, and only when its attribute was
		// set.
		if (leftArrowImage != null) {
			((Button) dualselector.getComponent("DUALSELECTOR_LEFT_BUTTON")).setImage(leftArrowImage);
		}

		if (rightArrowImage != null) {
			((Button) dualselector.getComponent("DUALSELECTOR_RIGHT_BUTTON")).setImage(rightArrowImage);
		}

		if (doubleLeftArrowImage != null) {
			((Button) dualselector.getComponent("DUALSELECTOR_LEFT_ALL_BUTTON")).setImage(doubleLeftArrowImage);
		}

		if (doubleRightArrowImage != null) {
			((Button) dualselector.getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON"))
					.setImage(doubleRightArrowImage);
		}

		if (upArrowImage != null) {
			((Button) dualselector.getComponent("DUALSELECTOR_UP_BUTTON")).setImage(upArrowImage);
		}

		if (downArrowImage != null) {
			((Button) dualselector.getComponent("DUALSELECTOR_DOWN_BUTTON")).setImage(downArrowImage);
		}

		// The style prefix, size and maximum count are forwarded only when set; the Integer fields
		// are unboxed here after the null checks.
		if (styleClassPrefix != null) {
			dualselector.setStyleClassPrefix(styleClassPrefix);
		}

		if (size != null) {
			dualselector.setSize(size.intValue());
		}

		if (targetMaximumCount != null) {
			dualselector.setTargetMaximumCount(targetMaximumCount.intValue());
		}

		// Trigger strings are passed through unchanged; each pre and post trigger for source,
		// target, up and down is set only when given.
		if (postTargetTrigger != null) {
			dualselector.setPostTargetTrigger(postTargetTrigger);
		}
		if (preTargetTrigger != null) {
			dualselector.setPreTargetTrigger(preTargetTrigger);
		}
		if (postSourceTrigger != null) {
			dualselector.setPostSourceTrigger(postSourceTrigger);
		}
		if (preSourceTrigger != null) {
			dualselector.setPreSourceTrigger(preSourceTrigger);
		}
		if (postUpTrigger != null) {
			dualselector.setPostUpTrigger(postUpTrigger);
		}
		if (postDownTrigger != null) {
			dualselector.setPostDownTrigger(postDownTrigger);
		}
		if (preUpTrigger != null) {
			dualselector.setPreUpTrigger(preUpTrigger);
		}
		if (preDownTrigger != null) {
			dualselector.setPreDownTrigger(preDownTrigger);
		}
	}

	/**
	 * When getApplyAttributes() is true, the resolved models are set on the selector again, in the
	 * order model, target, description, target description. Any exception, including a
	 * JspException from super, is rethrown as a new JspException that carries only its toString()
	 * text.
	 */
	public int doEndTag() throws JspException {
		try {
			if (getApplyAttributes()) {
				if (mdl != null) {
					dualselector.setModel(mdl);
				}
				if (mdl2 != null) {
					dualselector.setTargetModel(mdl2);
				}
				if (dmdl != null) {
					dualselector.setDescriptionModel(dmdl);
				}
				if (dmdl2 != null) {
					dualselector.setTargetDescriptionModel(dmdl2);
				}
			}

			// The value returned by super.doEndTag() is ignored; this tag always returns
			// EVAL_PAGE.
			super.doEndTag();
			// Continue evaluating the rest of the page.
			return EVAL_PAGE;
		} catch (Exception tce) {
			throw new JspException(tce.toString());
		}
	}
}
