package com.ralnoro.solutions.hcm.webapp.taglib;

import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerMenuModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerMenu;
import com.ralnoro.taglib.servlet.tbeans.BaseActionCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseCompositeTransformationBodyTag;
import com.ralnoro.taglib.servlet.tbeans.BaseTransformationTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * Tag implementation for a ProfileViewer menu component
 */
public class ProfileViewerMenuTag extends BaseTransformationTag {

  public static final String className =
    "com.ralnoro.solutions.hcm.webapp.taglib.ProfileViewerMenuTag";

  private static final String DEFAULT_TAG_ID = "TAGID";
  private static final String DEFAULT_TEMPLATE_LOCATION = "themes/default/templates";

  // --------------------
  // Tag parameter fields
  // --------------------
  private String id;
  private String idPrefix;
  private String scope;
  private String model;
  private String formName;
  private String formAction;
  private String actionKey;
  private String pathToMenuTemplates;
  private String backToAction;
  private String backToLabel;

  private static final int DEBUG = 0;

  /**
   * Initialize all tag data fields.
   */
  protected void initialize(boolean reset) {
    // The superclass is initialized first, and this tag's fields are cleared only when reset is
    // true.
    super.initialize(reset);
    TraceUtility.TRACE_IN(className, "initialize", reset + " -- after super call");
    if (reset == true) {
      id = null;
      idPrefix = null;
      model = null;
      pathToMenuTemplates = null;
      formName = null;
      formAction = null;
      actionKey = null;
    }
    TraceUtility.TRACE_OUT(className, "initialize", null, false);
  }

  /**
   * @param model  Name of attribute containing a ProfileViewerMenuModel
   */
  public void setModel(String model) {
    TraceUtility.TRACE_IN(className, "setModel", model);
    this.model = model;
    TraceUtility.TRACE_OUT(className, "setModel", null, false);
  }

  public String getModel() {
    TraceUtility.TRACE_IN(className, "getModel", "");
    TraceUtility.TRACE_OUT(className, "getModel", model, true);
    return model;
  }

  /**
   * @param scope Scope to search for model, page, request, session, or application
   */
  public void setScope(String scope) {
    TraceUtility.TRACE_IN(className, "setScope", scope);
    this.scope = scope;
    TraceUtility.TRACE_OUT(className, "setScope", null, false);
  }

  public String getScope() {
    TraceUtility.TRACE_IN(className, "getScope", "");
    TraceUtility.TRACE_OUT(className, "getScope", scope, true);
    return scope;
  }

  /**
   * @param idPrefix Sets both the id and idPrefix properties with the given String
   */
  public void setIdPrefix(String idPrefix) {
    TraceUtility.TRACE_IN(className, "setIdPrefix", idPrefix);
    this.idPrefix = idPrefix;
    // The id is derived from the prefix, so "emp" gives "empTAGID" and a null prefix gives
    // "nullTAGID". A setId call made after this one replaces the derived id.
    setId(idPrefix + DEFAULT_TAG_ID);
    TraceUtility.TRACE_OUT(className, "setIdPrefix", null, false);
  }

  public String getIdPrefix() {
    TraceUtility.TRACE_IN(className, "getIdPrefix", "");
    TraceUtility.TRACE_OUT(className, "getIdPrefix", idPrefix, true);
    return idPrefix;
  }

  /**
   * @param id  Sets the id property with the given String
   */
  public void setId(String id) {
    TraceUtility.TRACE_IN(className, "setId", id);
    this.id = id;
    TraceUtility.TRACE_OUT(className, "setId", null, false);
  }

  public String getId() {
    TraceUtility.TRACE_IN(className, "getId", "");
    if (id == null) {
      // Provide default id if none found
      id = DEFAULT_TAG_ID;
    }
    TraceUtility.TRACE_OUT(className, "getId", id, true);
    return id;
  }

  public String getPathToMenuTemplates() {
    TraceUtility.TRACE_IN(className, "getPathToMenuTemplates", "");
    if (pathToMenuTemplates == null) {
      // Provide default if none found
      pathToMenuTemplates = pageContext.getServletContext().getRealPath(DEFAULT_TEMPLATE_LOCATION);
    }
    TraceUtility.TRACE_OUT(className, "getPathToMenuTemplates", pathToMenuTemplates, true);
    return pathToMenuTemplates;
  }

  /**
   * @param pathToMenuTemplates PathToMenuTemplates used to render the nav menu
   */
  public void setPathToMenuTemplates(String pathToMenuTemplates) {
    TraceUtility.TRACE_IN(className, "setPathToMenuTemplates", pathToMenuTemplates);
    this.pathToMenuTemplates = pathToMenuTemplates;
    TraceUtility.TRACE_OUT(className, "setPathToMenuTemplates", null, false);
  }

  /**
   * @param formName  Name of the HTML form tag that encloses all columns and actions
   */
  public void setFormName(String formName) {
    TraceUtility.TRACE_IN(className, "setFormName", formName);
    this.formName = formName;
    TraceUtility.TRACE_OUT(className, "setFormName", null, false);
  }

  public String getFormName() {
    TraceUtility.TRACE_IN(className, "getFormName", "");
    TraceUtility.TRACE_OUT(className, "getFormName", formName, true);
    return formName;
  }

  /**
   * @param formAction  Action associated with the HTML form tag above
   */
  public void setFormAction(String formAction) {
    TraceUtility.TRACE_IN(className, "setFormAction", formAction);
    this.formAction = formAction;
    TraceUtility.TRACE_OUT(className, "setFormAction", null, false);
  }

  public String getFormAction() {
    TraceUtility.TRACE_IN(className, "getFormAction", "");
    TraceUtility.TRACE_OUT(className, "getFormAction", formAction, true);
    return formAction;
  }

  /**
   * @param actionKey Action Key is a hidden parameter inside the form
   * to capture action = <tag value=actionKey> and go to formAction with
   * that information
   */
  public void setActionKey(String actionKey) {
    TraceUtility.TRACE_IN(className, "setActionKey", actionKey);
    this.actionKey = actionKey;
    TraceUtility.TRACE_OUT(className, "setActionKey", null, false);
  }

  public String getActionKey() {
    TraceUtility.TRACE_IN(className, "getActionKey", "");
    TraceUtility.TRACE_OUT(className, "getActionKey", actionKey, true);
    return actionKey;
  }

    /**
   * @param backToAction  String value used as the "<tag value=''.../> attribute
   * of the input control that causes the 'backTo' operation.
   */
  public void setBackToAction(String backToAction) {
    TraceUtility.TRACE_IN(className, "setBackToAction", backToAction);
    this.backToAction = backToAction;
    TraceUtility.TRACE_OUT(className, "setBackToAction", null, false);
  }

  public String getBackToAction() {
    TraceUtility.TRACE_IN(className, "getBackToAction", "");
    TraceUtility.TRACE_OUT(className, "getBackToAction", backToAction, true);
    return backToAction;
  }

  /**
   * @param backToLabel  String value used as the "<tag value=''.../> attribute
   * of the input control that causes the 'backTo' operation.
   */
  public void setBackToLabel(String backToLabel) {
    TraceUtility.TRACE_IN(className, "setBackToLabel", backToLabel);
    this.backToLabel = backToLabel;
    TraceUtility.TRACE_OUT(className, "setBackToLabel", null, false);
  }

  public String getBackToLabel() {
    TraceUtility.TRACE_IN(className, "getBackToLabel", "");
    TraceUtility.TRACE_OUT(className, "getBackToLabel", backToLabel, true);
    return backToLabel;
  }

  /**
   * Apply all attributes to fields of the target object.
   *
   * @exception JspException
   */
  protected void applyAttributes() throws JspException {
    TraceUtility.TRACE_IN(className, "applyAttributes", "");
    try {
      // Get wrapper object
      ProfileViewerMenu profileViewerMenu = (ProfileViewerMenu)getWrappedObject();
      // Set model, if present
      if (model != null && model.length() > 0) {
        ProfileViewerMenuModel profileViewerMenuModel =
          (ProfileViewerMenuModel)searchContext(model);
        // A name that resolves to nothing is not an error here; the model is simply left unset.
        if (profileViewerMenuModel != null) {
          // validate model
          validate(profileViewerMenuModel, model);
          profileViewerMenu.setModel(profileViewerMenuModel);
        }
      }
      // set idPrefix, if present
      if (idPrefix != null)  {
        profileViewerMenu.setIdPrefix(idPrefix);
      }
      // set formName, if present
      if (formName != null)  {
        profileViewerMenu.setFormName(formName);
      }
      // set formAction, if present
      if (formAction != null)  {
        profileViewerMenu.setFormAction(formAction);
      }

      // set actionKey, if present
      if (actionKey != null)  {
          profileViewerMenu.setActionKey(actionKey);
      }
      // set backToAction, if present
      if (backToAction != null)  {
        profileViewerMenu.setBackToAction(backToAction);
      }

      // set backToLabel, if present
      if (backToLabel != null)  {
        profileViewerMenu.setBackToLabel(backToLabel);
      }

      // set pathToMenuTemplates, if present
      String path = getPathToMenuTemplates();
      // getRealPath returns null when the container cannot map the path to a real directory, so
      // the wrapped menu then keeps its own path.
      if (path != null)  {
        profileViewerMenu.setPathToMenuTemplates(path);
      }
    } catch (Exception e) {
      // Only e.toString() is carried into the JspException, so the original stack trace is not
      // kept.
      TraceUtility.TRACE_OUT(
        className, "applyAttributes -- throwing JspException: " + e.toString(), null, false);
      throw new JspException(e.toString());
    }
    TraceUtility.TRACE_OUT(className, "applyAttributes", null, false);
  }

  /**
   * Provide setting of default wrappedClassName.
   *
   * @return result of the superclass doStartTag.
   * @exception JspException.
   */
  public int doStartTag() throws JspException {
    TraceUtility.TRACE_IN(className, "doStartTag", "");
    // Set default wrapped class name
    if (getWrappedClassName() == null)  {
      // This string has to name the ProfileViewerMenu class exactly, since applyAttributes casts
      // the wrapped object to that type.
      setWrappedClassName("com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerMenu");
    }
    try {
      TraceUtility.TRACE_OUT(className, "doStartTag -- returning super.doStartTag()", null, false);
      return (super.doStartTag());
    } catch (Exception e) {
      TraceUtility.TRACE_OUT(
        className, "doStartTag -- throwing JspException: " + e.toString(), null, false);
      throw new JspException(e.toString());
    }
  }

  /**
   * Extend the stock doEndTag so that we do not output this tag
   * when it is contained inside a BaseActionCompositeTransformationBodyTag
   * or a BaseCompositeTransformationBodyTag.
   */
  public int doEndTag()
  throws JspException {
    TraceUtility.TRACE_IN(className, "doEndTag", "");
    Tag parent = getParent();
    //--------------------------------------------------
    // EVAL_PAGE --> continue the page without rendering this tag
    //--------------------------------------------------
    if (parent != null
        && ((parent instanceof BaseActionCompositeTransformationBodyTag)
            || (parent instanceof BaseCompositeTransformationBodyTag)))  {
      TraceUtility.TRACE_OUT(
        className, "doEndTag", new String("EVAL_PAGE"), true);
      return EVAL_PAGE;
    } else {
      TraceUtility.TRACE_OUT(
        className, "doEndTag", new String("super.doEndTag()"), true);
      return super.doEndTag();
    }
  }
}
