package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMFormats;
import com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminDataMetricBuilderForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.text.FormatDescription;
import com.ralnoro.text.SASNumericFormat;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The HCMAdminDataMetricBuilderAction class is used to create and edit metrics, and to display the metrics
 * that can be used to build formulas for getting metric values
 *
 */

public class HCMAdminDataMetricBuilderAction extends HCMBaseAction {

static final private LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataMetricBuilderAction.class.getName());
  
  /*
   *  (non-Javadoc)
   * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
   */
  public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
  
    HcmAdminDataMetricBuilderForm bForm = (HcmAdminDataMetricBuilderForm) form;
    HttpSession session = request.getSession();
    
    String mode = request.getParameter("mode");
    String error = request.getParameter("error");
    
    if (error == null) error = "";
    // On an error redirect nothing is reprocessed, so the values the user typed stay in the form
    // and are shown again in the dialog.
    if (error.equals("true")) {
      //The user has been forwarded back to the metric builder dialog due to an error.
      //Do not process the request; just bring them back to the metric dialog.
      //clean up from this action before leaving
      NavigationUtility.clearBackToLink(request);
      return StrutsHelper.forwardDialog(mapping, request);
    }
    
    boolean modeFromForm = false;
    if (mode == null) {
      modeFromForm = true;
      mode = bForm.getMode();
      if (mode == null) mode = "";
    }
    
    // Initializing on "new" or "edit" resets the form before any fields are loaded. The follow-up
    // posts carrying a command arrive with the form's stored mode, which is why mode falls back to
    // the form below.
    if (!modeFromForm && (mode.equals("new") || mode.equals("edit"))) {
      // bForm initialized when mode equals new or edit
      bForm.initialize();
      
      if (mode.equals("edit")) {
        bForm.setEditMetric(true);
      } else {
        bForm.setEditMetric(false);
      }
    }
    
    // Lookup lists are built only while the form has no type ids. Once set, later posts in the
    // same dialog reuse the lists held in the form instead of reading metrics and formats again.
    if (bForm.getTypeIds() == null) {
      setTypes(bForm, request);
      setMetrics(request, null);
      setCategories(bForm, request);
      setFormats(bForm, request);
    }
    
    String command = bForm.getCommand();
    if (command == null) command = "";
    
    if (mode.equals("edit")) {
      //--This section handles populating the form data with an already existing record.
      if (!modeFromForm) {
        String row = request.getParameter("row");
        TableModel tm = (TableModel) session.getAttribute("metric_admin_table");
        // Column 6 of the session table holds the metric's unique id. This throws if the table is
        // absent from the session or "row" is missing or not numeric, so edit mode relies on the
        // metric admin page having stored the table first.
        String metricUnique = (String) tm.getValueAt(Integer.parseInt(row), 6);
        HCMMetrics metric = HCMWebDataUtil.getHCMMetric(metricUnique);
        loadBuilderForm(bForm, metric, request);
      }
      // A non-empty command means this post may end on an error message, so the title is left as
      // it is.
      if (command.equals("")) { //don't clobber error dialog title
        VisualsHelper.setTitleAddOn(RB.getString("Measure.edit.label.txt", HcmWebUtil.getHCMLocale(request)), request);
      }
    } else {
      if (command.equals("")) { //don't clobber error dialog title
        VisualsHelper.setTitleAddOn(RB.getString("Measure.new.label.txt", HcmWebUtil.getHCMLocale(request)), request);
      }
    }
    
    //--Process commands here.--
    if (command.equals("ok")) {
      String metricName = bForm.getMetricName();
      Messages messages = VisualsHelper.getMessages(request);
      if (metricName != null && metricName.length() > 0) {
        String metricVariable = bForm.getSasVariable();
        if (metricVariable != null && metricVariable.length() > 0) {
          //Check that the user's requested metric variable name is legal
          // according to SAS naming conventions.
          boolean validVariable = HCMWebDataUtil.validateSASName(metricVariable);
          boolean validName = true;
          if (validVariable) {
            //Check that the user's requested metric variable and name are unique amongst
            // all existing known metrics.
            List metricList = HCMWebDataUtil.getHCMMetrics(null);
            String origName = bForm.getOriginalName();
            String origVariable = bForm.getOriginalSASVariable();
            boolean editMetric = bForm.isEditMetric();
            for (int i = 0; i < metricList.size(); i++) {
              HCMMetrics metric = (HCMMetrics) metricList.get(i);
              String metricVariableInList = metric.getVariable();
              String metricNameInList = metric.getSasLabel();
              // Variable and name checks are case-insensitive, so "Salary" collides with "SALARY".
              // The loop stops at the first conflict, so at most one of validVariable or validName
              // becomes false in a single pass.
              if (metricVariable.equalsIgnoreCase(metricVariableInList)){
                //The user has requested a metric variable that is already in use amongst
                // the existing known metrics.
                //Only acceptable case to allow edits is if user hasn't actually changed 
                // the variable name (e.g., equals ones original on file).
                if (!editMetric) {
                  validVariable = false;
                  break;
                } else if (!origVariable.equals(metricVariable)) {
                  validVariable = false;
                  break;
                }
              }
              if (metricName.equalsIgnoreCase(metricNameInList)){
                //The user is requesting a metric name that is already in use amongst
                // the existing known metrics.
                //Only acceptable case to for edit to not be warned about a non-unique 
                // name is if they haven't actually changed the name.
                if (!editMetric) {
                  validName = false;
                  break;
                } else if (!origName.equals(metricName)) {
                  validName = false;
                  break;
                }
              }            
            }
          }
          if (!validVariable) {
            messages.addError(RB.get("metrics.builder.error.message.variable.txt", HcmWebUtil.getHCMLocale(request)));
            return mapping.findForward("error");
          }
          if (!validName) {
            messages.addError(RB.get("metrics.builder.error.message.name.invalid.txt", HcmWebUtil.getHCMLocale(request)));
            return mapping.findForward("error");
          }
          
          String metricSASFormat = bForm.getSasFormat();
          if (metricSASFormat != null && metricSASFormat.length() > 0) {
            String origLength = bForm.getSasLength();
            // Length must be present and numeric
            if (origLength != null && origLength.length() > 0) {
              try {
                // The value is parsed only to check that it is numeric. The original string is
                // what gets stored as the length, so leading zeros or an explicit "+" sign are
                // kept.
                Integer.parseInt(origLength);
              } catch (Exception ex) {
                logger.error(ex);
                messages.addError(RB.get("metrics.builder.error.message.length.txt",HcmWebUtil.getHCMLocale(request)));
                return mapping.findForward("error");
              }
            
              //Add the new metric to the data store.
              String metricFormula = bForm.getFormula();
              String metricUnique = bForm.getMetricUniqueId();
              String metricDescription = bForm.getDescription();
              String metricType = bForm.getSelectedType();
              String metricCategory = bForm.getSelectedCategory();
              HCMMetrics newMetric = new HCMMetrics();
              newMetric.setSasLabel(metricName);
              newMetric.setVariable(metricVariable);
              // Type and category come from the select lists built in setTypes and setCategories,
              // so they are expected to be numeric ids. Anything else throws
              // NumberFormatException, which is not caught here.
              newMetric.setType(Integer.parseInt(metricType));
              newMetric.setSasFormat(metricSASFormat);
              newMetric.setSasLength(origLength);
              newMetric.setFormula(metricFormula);
              newMetric.setDescription(metricDescription);
              newMetric.setCategory(Integer.parseInt(metricCategory));
              //Variables used by the metric's formula are not tracked, so leave this String blank.
              newMetric.setUsedVars("");            
              //Determine if the metric is currently a known metric.
              if (metricUnique != null) {
                //If it has a unique id, assume we are editing a metric.
                newMetric.setMeasureId(Integer.parseInt(metricUnique));
                HCMWebDataUtil.saveHCMMetrics(newMetric, true);
                messages.addInfo(RB.get("metrics.builder.success.update.message.txt",HcmWebUtil.getHCMLocale(request)));
              } else {
                //If not, assume that we are adding a metric.
                HCMWebDataUtil.saveHCMMetrics(newMetric, false);
                messages.addInfo(RB.get("metrics.builder.success.message.txt",HcmWebUtil.getHCMLocale(request)));
              }
              // Removing the session form makes the next open of the dialog start from an empty
              // form instead of the last values entered.
              session.removeAttribute("HcmAdminDataMetricBuilderForm");
              return mapping.findForward("success");
            } else {
              // This message is shown when the length is blank. Its key names the variable length.
              messages.addError(RB.get("metrics.builder.error.message.variable.length.txt", HcmWebUtil.getHCMLocale(request)));
              return mapping.findForward("error");
            }
          } else {
            messages.addError(RB.get("metrics.builder.error.message.format.blank.txt",HcmWebUtil.getHCMLocale(request)));
            return mapping.findForward("error");
          }
        } else {
          messages.addError(RB.get("metrics.builder.error.message.variable.blank.txt",HcmWebUtil.getHCMLocale(request)));
          return mapping.findForward("error");
        }
      } else {
        messages.addError(RB.get("metrics.builder.error.message.name.blank.txt",HcmWebUtil.getHCMLocale(request)));
        return mapping.findForward("error");
      }
    } else if (command.equals("cancel")) {
      session.removeAttribute("HcmAdminDataMetricBuilderForm");
      return mapping.findForward ("success");
    }
          
    //clean up from this action before leaving
    NavigationUtility.clearBackToLink(request);
    return StrutsHelper.forwardDialog(mapping, request);
  }
  
  
  /*
   * (non-Javadoc)
   * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
   */
  public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
    return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
  }


  /**
   * Set the Types into a form 
   * @param form                    the type form
   * @param request                 the request object
   * @throws HCMCoreException, 
   */
  private void setTypes(HcmAdminDataMetricBuilderForm form, HttpServletRequest request) throws HCMCoreException{
    
    // The ids line up by position with typeValues: "1" maps to the first label and "2" to the
    // second. setMetrics maps 1 to the same first label and any other nonzero type to the second.
    String[] typeIds = {"1", "2" };
    
    String[] typeValues = {RB.getString("metrics.manager.type.saratoga.txt", HcmWebUtil.getHCMLocale(request)),
                           RB.getString("metrics.manager.type.hcm.txt", HcmWebUtil.getHCMLocale(request))};
    
    form.setTypeIds(typeIds);
    form.setTypeValues(typeValues);
  }
  
  /**
   * Set the metrics into the request
   * @param request                 the request object
   * @param requestType             not used
   * @throws HCMCoreException
   */
  private void setMetrics(HttpServletRequest request, String requestType) throws HCMCoreException{
    List metrics = HCMWebDataUtil.getHCMMetrics(null);
    String saratoga = RB.getString("metrics.manager.type.saratoga.txt", HcmWebUtil.getHCMLocale(request));
    String hcm = RB.getString("metrics.manager.type.hcm.txt", HcmWebUtil.getHCMLocale(request));
    String factor = RB.getString("metrics.manager.type.factor.txt", HcmWebUtil.getHCMLocale(request));
    StringBuffer strBuf = new StringBuffer();
    for( int i=0; i< metrics.size(); i++ ){
      HCMMetrics metric = (HCMMetrics) metrics.get(i);
      String variable = metric.getVariable();
      int typeInt = metric.getType();
      String type = null;
      // Type 0 is shown as factor even though setTypes offers no factor choice, so factor metrics
      // can be listed but cannot be selected as a type in the builder.
      if( typeInt == 0 ){
        type = factor;  
      }else if( typeInt == 1 ){
        type = saratoga;
      }else{
        type = hcm;
      }
      String sasLabel = metric.getSasLabel();
      // A non-breaking space keeps empty table cells rendered with their borders and height.
      if( sasLabel == null || sasLabel.equals("") ){
        sasLabel = "&nbsp;";
      }else{
        sasLabel = escapeHtml(sasLabel);
      }
      String description = metric.getDescription();
      // Descriptions taken from the resource bundle are not escaped, unlike stored descriptions,
      // so bundle text is inserted into the HTML as it is.
      if (description == null || description.trim().length() == 0) {
        // get the description from the Resource Bundle        
        try {
          description = RB.get("Measure." + metric.getVariable() + ".txt", HcmWebUtil.getHCMLocale(request));
        } catch (Exception e) {
          logger.debug(e);
          description = "";
        }
      } else {
        description = escapeHtml(description);
      }
      if (description == null || description.equals("")) {
        description = "&nbsp;";
      }
      // Rows alternate between two background colours (even index #f9f9f9, odd #ffffff), and
      // mouse-out restores each row's own colour.
      if( (i % 2) == 0 ){
        strBuf.append("<TR onMouseOver=\"this.bgColor='#e7f0ff';\" onMouseOut=\"this.bgColor='#f9f9f9';\" bgColor=\"#f9f9f9\" onclick=\"selectRow('" + variable + "');\">");
      }else{
        strBuf.append("<TR onMouseOver=\"this.bgColor='#e7f0ff';\" onMouseOut=\"this.bgColor='#ffffff';\" bgColor=\"#ffffff\" onclick=\"selectRow('" + variable + "');\">");
      }
      strBuf.append("<TD width=\"100px\" class=\"textTableCell\"><a href=\"#\">" + variable + "</a></TD>");
      strBuf.append("<TD width=\"100px\" class=\"textTableCell\">" + type + "</TD>");
      strBuf.append("<TD width=\"200px\" class=\"textTableCell\">" + sasLabel + "</TD>");
      strBuf.append("<TD width=\"350px\" class=\"textTableCell\">" + description + "</TD>");
      strBuf.append("</TR>");
    }
    // The rows are stored as a ready-made HTML fragment under "metric_builder_table" for the
    // dialog page to emit. They are rebuilt only when the lookup lists are rebuilt.
    request.getSession().setAttribute("metric_builder_table", strBuf.toString());
  }
  
  /**
   * Encodes text for inclusion in HTML content.
   * @param text                    the text to encode
   * @return the encoded text
   */
  private static String escapeHtml(String text) {
    // The initial capacity is only a hint; entity expansion grows the buffer. A null text throws
    // NullPointerException, so callers check for null first.
    StringBuffer out = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        // The single quote is encoded as a numeric reference because &apos; is not an HTML 4
        // entity.
        case '\'': out.append("&#39;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }
  
  /**
   * Set the formats into the request
   * @param form                    the format form
   * @param request                 the request object
   * @throws HCMCoreException, 
   */
  private void setFormats(HcmAdminDataMetricBuilderForm form, HttpServletRequest request) throws HCMCoreException{
        
    //get available SAS formats
    FormatDescription[] sasFormats = SASNumericFormat.getDescriptions(); 
        
    //get additional formats
    List hcmFormats = AdminDataBroker.getFormatsList();
    
    //list of the ids and values to be used for the select box
    List formats = new ArrayList();
    
    // Site formats come first, filtered to type code "N". getTypeCD() returning null would throw
    // here. The SAS base formats follow without filtering, so a name present in both lists appears
    // twice.
    for( int i=0; i< hcmFormats.size(); i++){
        HCMFormats hcmFormat = (HCMFormats) hcmFormats.get(i);
        
        //add only numeric formats
        if(hcmFormat.getTypeCD().equals("N")){
            formats.add(hcmFormat.getFormatName());
        }
    }
        
    //add the base numeric format names of sas formats
    for( int i=0; i< sasFormats.length; i++){
        FormatDescription fdesc = sasFormats[i];
        String format = fdesc.getBaseFormatName();
        
        formats.add(format);
    }   
    
    //create array
    String[] formatArray = new String[formats.size()];
    for(int i=0; i< formats.size(); i++ ){
        formatArray[i] = (String) formats.get(i);
    }
    //add the formats lists
    form.setFormatIds(formatArray);
    // Ids and display values are the same strings, so the select submits the format name itself.
    form.setFormatValues(formatArray);
    
  }

  /**
   * Set the Categories into a form 
   * @param form                    the category form
   * @param request                 the request object
   * @throws HCMCoreException, 
   */
  private void setCategories(HcmAdminDataMetricBuilderForm form, HttpServletRequest request) throws HCMCoreException{
    
    // Zero is listed last, so it appears at the bottom of the select while its id order stays
    // aligned with categoryValues by position.
    String[] categoryIds = {"1", "2", 
        "3", "4",
        "5", "6",
        "7", "0"};
    form.setCategoryIds(categoryIds);
        
    String[] categoryValues = {RB.getString("Measure.Category.One.Label.txt",HcmWebUtil.getHCMLocale(request)),
                               RB.getString("Measure.Category.Two.Label.txt", HcmWebUtil.getHCMLocale(request)),
                               RB.getString("Measure.Category.Three.Label.txt", HcmWebUtil.getHCMLocale(request)),
                               RB.getString("Measure.Category.Four.Label.txt", HcmWebUtil.getHCMLocale(request)),
                               RB.getString("Measure.Category.Five.Label.txt", HcmWebUtil.getHCMLocale(request)),
                               RB.getString("Measure.Category.Six.Label.txt", HcmWebUtil.getHCMLocale(request)),
                               RB.getString("Measure.Category.Seven.Label.txt", HcmWebUtil.getHCMLocale(request)),
                               RB.getString("Measure.Category.Zero.Label.txt", HcmWebUtil.getHCMLocale(request))};
    form.setCategoryValues(categoryValues);   
    
    // "1" becomes the default category. In edit mode loadBuilderForm runs afterwards and
    // overwrites it with the metric's own category.
    form.setSelectedCategory(categoryIds[0]);
    
  }
  
  /**
   * loadBuilderForm
   * 
   * This method is used to load a metric builder form with a metric for editing.
   * NOTE:  If description is null, description is retreived from resource
   *        bundle.
   * 
   * @param form  HcmAdminDataMetricBuilderForm         Metric builder form
   * @param metric HCMMetrics                            Metric to load into form
   * @param request                                     the request object
   * 
   */
  private void loadBuilderForm(HcmAdminDataMetricBuilderForm form,
                               HCMMetrics metric,
                               HttpServletRequest request) {
    String description;
    
    form.setMetricName(metric.getSasLabel());
    form.setFormula(metric.getFormula());
    form.setSasVariable(metric.getVariable());
    // The original variable and name are kept so the uniqueness check in "ok" can let an edited
    // metric keep its own values.
    form.setOriginalSASVariable(metric.getVariable());
    form.setOriginalName(metric.getSasLabel());
    form.setSasFormat(metric.getSasFormat());
    form.setSasLength(metric.getSasLength());
    form.setSelectedType(Integer.toString(metric.getType()));
    // The measure id is set for every loaded metric, which makes the later save an update rather
    // than an insert.
    form.setMetricUniqueId(Integer.toString(metric.getMeasureId()));
    description = metric.getDescription();
    if (description == null || description.trim().length() == 0) {
      // get the description from the Resource Bundle
      try {
        // The bundle lookup is keyed by variable, e.g. variable HEADCNT gives key
        // "Measure.HEADCNT.txt". If the key is missing, the description becomes empty.
        description =
          RB.getString("Measure." + metric.getVariable() + ".txt",
            HcmWebUtil.getHCMLocale(request));
      } catch (Exception ex) {
        logger.error(ex);
        description = "";
      }
    }
    form.setDescription(description);
    form.setSelectedCategory(Integer.toString(metric.getCategory()));
  }
}
