/*
 * Manages templates together with their cultures, projects and type data. Storing gives a template
 * without a default culture a new one. Deleting refuses a template that has projects unless
 * forced, and removing a template's components deletes its projects, cultures, element types,
 * attributes and column definitions in that order. Dumps and locale-based creation each run in one
 * thread-based transaction that is rolled back on failure. Stores and deletes submit SPMTemplate
 * model-change audits with no container id when auditing is enabled.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Culture;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class TemplateOperation extends UtilTemplateOperation
{
	private static Logger logger = Logger.getLogger(TemplateOperation.class.getName());
  /**
   * Shared for the life of this operation: _cop handles the template's cultures and _pop its
   * projects in the store, delete and count steps.
   */
  private CultureOperation _cop;
  private UtilProjectOperation _pop;

  public TemplateOperation(String sciEntityKey)
  {
    super(sciEntityKey);
    this._cop = new CultureOperation(sciEntityKey);
    this._pop = new UtilProjectOperation(sciEntityKey);
  }

  /**
   * A template without a default culture gets a new one: the culture is stored first so that it
   * has an id, then the template is stored again pointing at it. A template that already has a
   * default culture id is left as it is.
   */
  public void storeComponents(PersistentObject po) throws Exception
  {
    Template template = (Template)po;
    if (null == template.getDefaultCultureId()) {
      Culture culture = new Culture(true);
      culture.setTemplateId(template.getId());
      this._cop.store(culture);
      template.setDefaultCultureId(culture.getId());
      store(template);
    }
    // Clears the inherited default culture map whichever branch ran, so no later lookup uses an
    // entry made before this store.
    defaultCultureMap.clear();
  }

  /**
   * Returns the options line followed by dump lines for the template, its cultures, element types,
   * attributes and column definitions, in that order, all read inside one thread transaction. An
   * unknown id gives only the options line. Any failure rolls back and is rethrown wrapped in
   * ExceptionCoreBaseUnchecked.
   */
  public List getDumpStringsFor(String templateId, DumpOptions dumpOpts) throws Exception {
    try {
      try {
        List ans = new Vector();
        ans.add(dumpOpts.optionsStr);
        SpmThreadBasedTransaction.begin();
        Template template = getTemplateForId(templateId);
        if (null != template) {
        	//do not print securityOwnerId and security use type when dumping without permissions
			if (dumpOpts.bNoPermissions)
			{
				template.setSecurityOwnerId("");
				template.setSecurityUseType("N");
			}
          collectDumpStrings(template, ans, dumpOpts);
          new CultureOperation(get_sciEntityKey()).collectDumpStringsForTemplate(template, ans, dumpOpts);
          new ElementTypeOperation(get_sciEntityKey()).collectDumpStringsForTemplate(template, ans, dumpOpts);
          new AttributeOperation(get_sciEntityKey()).collectDumpStringsForTemplate(template, ans, dumpOpts);
          new ColumnDefinitionOperation(get_sciEntityKey()).collectDumpStringsForTemplate(template, ans, dumpOpts);
          // Only a template whose use type is still "E" adds the export-security line; with
          // bNoPermissions the type was just set to "N", so that line is left out.
          if ("E".equals(template.getSecurityUseType()))
            ans.add("-- export security: SPMTemplate " + template.getId() + " " + template.getName());
        }
        SpmThreadBasedTransaction.commit();
        return ans;
      } catch (Throwable e) {
        SpmThreadBasedTransaction.rollback();
        throw new ExceptionCoreBaseUnchecked(e);
      }
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Removes the template's dependents in a fixed order: projects first, then cultures, then all
   * element types, attributes and column definitions for the template id.
   */
  public void deleteComponents(PersistentObject po) throws Exception
  {
    Template template = (Template)po;
    List projects = this._pop.getProjectsToDeleteForTemplateId(template.getId());
    Iterator iter = projects.iterator();
    while (iter.hasNext()) {
      Project proj = (Project)iter.next();
      this._pop.delete(proj);
    }

    Iterator cultures = this._cop.getCulturesForTemplateId(template).iterator();
    while (cultures.hasNext()) {
      Culture culture = (Culture)cultures.next();
      this._cop.delete(culture);
    }
    new ElementTypeOperation(get_sciEntityKey()).deleteAllForTemplateId(template.getId());
    new AttributeOperation(get_sciEntityKey()).deleteAllForTemplateId(template.getId());
    new ColumnDefinitionOperation(get_sciEntityKey()).deleteAllForTemplateId(template.getId(), true);
  }

  /**
   * Without force, a template with one or more projects raises TemplateNotEmptyException before
   * anything is deleted; with force the count is skipped. The Delete audit follows a successful
   * delete.
   */
  public void delete(Template template, boolean force) throws Exception {
    if (force)
    {
      super.delete(template);
    }
    else {
      int numberOfProjects = this._pop.countProjectsForTemplate(template);
      if (0 != numberOfProjects)
        throw new TemplateNotEmptyException();
      super.delete(template);
    }
    if (AuditUtil.isModelChangeAuditEnabled()){
    	AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMTemplate", "Delete", template, null);
    }
  }

  /**
   * The one-argument delete is never forced.
   */
  public void delete(Template template) throws Exception {
    delete(template, false);
  }

  /**
   * Looks up labels for the entity's id and culture through a named query whose name is
   * "checkForDuplicate" followed by this operation's raw table name.
   */
  public List getCandidateLabels(String cultureId, LabeledEntity labeled) throws Exception {
    Map props = new HashMap();
    props.put("id", labeled.getId());
    props.put("cultureid", cultureId);
    List labels = queryForList("checkForDuplicate"+this.getRawTableName(), props, false, "SELECT", 0, false);
    return labels;
  }
  
  public boolean isUpdateAllowed(Template template)
  {
	  return isUpdateAllowed(template.getId());
  }
  /**
   * Permission is read as the absence of an exception: any exception from the UPDATE authorization
   * on this template, whatever its cause, gives false.
   */
  public boolean isUpdateAllowed(String templateId)
  {
	  boolean bRet = true;
	  try {
		  SecurityMgr.authorize(get_sciEntityKey(), EnumSecurityAction.UPDATE, templateId, "SPMTemplate");
	  } catch (Exception e) {
		  bRet = false;
	  }
	  return bRet;
  }
  /**
   * Stores the batch first, then submits one Update audit per template in list order; an empty
   * list gives none.
   */
  public void store(List templates) throws Exception{		  
	  super.store(templates);
	  boolean auditModelChange = AuditUtil.isModelChangeAuditEnabled();
	  if (auditModelChange){
		  int size = templates.size();
		  for (int i = 0; i < size; i++){
			  Template template = (Template) templates.get(i);
			  AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMTemplate", "Update", template, null);
		  }
	  }
}


  /**
   * The audit comes after the store, so a failed store submits no audit.
   */
  public void store(Template template) throws Exception{		  
	  super.store(template);
		if (AuditUtil.isModelChangeAuditEnabled()){
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMTemplate", "Update", template, null);
		}
  }

  /**
   * In one transaction this stores the template, loads the culture named by its default culture
   * id, names that culture with the locale's display language and stores it, then sets security on
   * the template for the current user. Any exception is logged, rolled back and replaced by an
   * SPMException with a fixed message.
   */
  public void store(Template template, Locale locale) throws SPMException {
	    try {
	      SpmThreadBasedTransaction.begin();
	      store(template);
	      String templateId = template.getId();
	      String cultureid = template.getDefaultCultureId();	
	      CultureOperation co = new CultureOperation(get_sciEntityKey());
	      Culture c = co.getCultureForId(cultureid);
	      // getDisplayLanguage renders the language name in the JVM's default display locale, so
	      // Locale.FRENCH may come out as "French" or "français" depending on that default.
	      c.setName(locale.getDisplayLanguage(), cultureid);
	      co.store(c);
	      String secUserid = SecurityMgr.getUserid(get_sciEntityKey());
	      SecurityMgr.setSecurity(SecurityMgr.getSessionContextFromEntityKey(get_sciEntityKey()), templateId, "SPMTemplate", secUserid, secUserid, 1, "CRrUuDA", "", "", 0L, 0L);	      
	      SpmThreadBasedTransaction.commit();
	    } catch (Exception e) {
	    	logger.error(e);
	      SpmThreadBasedTransaction.rollback();
	      throw new SPMException("Exception creating Template"); 
	    }
  }

}
