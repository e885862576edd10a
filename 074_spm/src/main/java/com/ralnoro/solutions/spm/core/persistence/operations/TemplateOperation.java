/*
 * Persists templates and cascades work to their cultures, projects, element types, attributes and
 * column definitions. Storing a template that has no default culture creates one and stores the
 * template again. Dumps and locale-based creation each run inside SpmThreadBasedTransaction, which
 * is committed on success and rolled back on any failure. Deletion first removes dependent
 * projects and content, and unless forced it refuses when projects still use the template. Audit
 * actions are chosen from isStoredInDb before the base store runs.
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

public class TemplateOperation extends UtilTemplateOperation {
	private static Logger logger = Logger.getLogger(TemplateOperation.class.getName());


    private CultureOperation _cop;
    private UtilProjectOperation _pop;
	
	public TemplateOperation(String sciEntityKey) {
		super(sciEntityKey);
        _cop = new CultureOperation(sciEntityKey);
        _pop = new UtilProjectOperation(sciEntityKey);
	}


    @Override
    public void storeComponents(PersistentObject po) throws Exception 
    {
        Template template = (Template) po;
        // Only a template without a default culture gets one. The culture must be stored first so
        // that it has an id, and the template is then stored again to save that id, which also
        // runs the audited store(Template).
        if (null == template.getDefaultCultureId()) {
            Culture culture = new Culture(true);
            culture.setTemplateId(template.getId());
            _cop.store(culture);
            template.setDefaultCultureId(culture.getId());
            store(template);
        }
        // The inherited defaultCultureMap is cleared on every call, so entries built before this
        // store are not reused.
        defaultCultureMap.clear();
    }

    public List getDumpStringsFor(String templateId, DumpOptions dumpOpts) throws Exception 
    {
        try
        {
            // The options string is always the first entry. If the template id matches nothing,
            // the result holds only that line and the transaction still commits.
            List ans = new Vector();
            ans.add(dumpOpts.optionsStr);
            SpmThreadBasedTransaction.begin();
            Template template = getTemplateForId(templateId) ;
            if ( null != template ) {
                if ( dumpOpts.bNoPermissions ) {
                    template.setSecurityOwnerId("");
                    template.setSecurityUseType("N");
                }
                collectDumpStrings(template, ans, dumpOpts);
                
                // The order here is the order of the dump: template, then cultures, element types,
                // attributes and column definitions.
                new CultureOperation(get_sciEntityKey()).collectDumpStringsForTemplate(template, ans, dumpOpts);
                new ElementTypeOperation(get_sciEntityKey()).collectDumpStringsForTemplate(template, ans, dumpOpts) ;
                new AttributeOperation(get_sciEntityKey()).collectDumpStringsForTemplate(template, ans, dumpOpts) ;
                new ColumnDefinitionOperation(get_sciEntityKey()).collectDumpStringsForTemplate(template, ans, dumpOpts) ;
                if ("E".equals(template.getSecurityUseType())) {
                    // note in the dump that security was exported for this template
                    ans.add("-- export security: SPMTemplate " + template.getId() + " " + template.getName());
                }
            }
            SpmThreadBasedTransaction.commit();
            return ans;
        }
        catch (Throwable e) 
        {
            SpmThreadBasedTransaction.rollback();
            throw new ExceptionCoreBaseUnchecked(e);
        } 
    }    

	
	@Override
	public void deleteComponents(PersistentObject po) throws Exception {
		// projects based on this template are deleted together with it
	    Template template = (Template) po;
		// Projects are deleted first, then element types, attributes and column definitions, and
		// the cultures last, after everything that may still refer to them.
		List projects = _pop.getProjectsToDeleteForTemplateId(template.getId());
		Iterator iter = projects.iterator();
		while(iter.hasNext()) {
			Project proj = (Project)iter.next();
			_pop.delete(proj);
		}
        new ElementTypeOperation(get_sciEntityKey()).deleteAllForTemplateId(template.getId());
        new AttributeOperation(get_sciEntityKey()).deleteAllForTemplateId(template.getId());
        new ColumnDefinitionOperation(get_sciEntityKey()).deleteAllForTemplateId(template.getId(), true);
        Iterator cultures = _cop.getCulturesForTemplateId(template).iterator();
        while (cultures.hasNext()) {
            Culture culture = (Culture) cultures.next();
            _cop.delete(culture);
        }
	}
	
	/**
	 * With force=false, a non-zero count of projects throws TemplateNotEmptyException before
	 * anything is deleted. The audit runs only when the delete returned normally.
	 */
	public void delete(Template template, boolean force) throws Exception {
	    if(force) {
		    super.delete(template);
	    }
	    else {
		    //check to see if there are any projects using this template
		    int numberOfProjects = _pop.countProjectsForTemplate(template);
		    if (0 != numberOfProjects)
		        throw new TemplateNotEmptyException();
		    super.delete(template);
	    }
		if ( AuditUtil.isModelChangeAuditEnabled() ) {
	        AuditUtil.submitModelChangeAudit(get_sciEntityKey(),"SPMTemplate","Delete", template, null);
		}
	}
	
	public void delete(Template template) throws Exception {
		delete(template,false);
	}

    /**
     * Finds the candidate labels in the given culture for the id of the given entity.
     * 
     * @param cultureId culture of the labels
     * @param labeled entity whose id is looked up
     * @return the matching labels
     * @throws Exception
     */
    public List getCandidateLabels(String cultureId, LabeledEntity labeled) throws Exception {
    	Map props = new HashMap();
    	props.put("id", labeled.getId());
    	props.put("cultureid", cultureId);
        // The query name is built from the raw table name, for example "checkForDuplicate" + "X"
        // for a table X. The extra flags are passed to queryForList unchanged.
        List labels = queryForList("checkForDuplicate"+getRawTableName(), props, false, "SELECT", 0, false); 
        return labels;
    }
    

	public boolean isUpdateAllowed(Template template) {
	    
	      return isUpdateAllowed(template.getId());
	}
    

	/**
	 * SecurityMgr.authorize signals denial by throwing, so any exception, including a failure not
	 * caused by denial, is reported as false.
	 */
	public boolean isUpdateAllowed(String templateId) {
			boolean bRet = true;
			try{
				SecurityMgr.authorize(get_sciEntityKey(), EnumSecurityAction.UPDATE, templateId, "SPMTemplate");
		    }catch(Exception e){
		    	bRet = false;
		    }
		    
			return bRet;
	}

	
	@Override
	public void store(List templates) throws Exception {
		// The Create or Update action for each id is decided before the base store runs, so it
		// reflects whether each template was already in the database beforehand.
		boolean auditModelChange = AuditUtil.isModelChangeAuditEnabled();
		Map actionTypeMap = null;
		if (auditModelChange) {
			actionTypeMap = new HashMap();
			int size = templates.size();
			for (int i=0;i<size;i++) {
				Template t = (Template)templates.get(i);
				if (t.isStoredInDb()) {
					actionTypeMap.put(t.getId(),"Update");
				}
				else {
					actionTypeMap.put(t.getId(),"Create");
				}
			}
		}
		super.store(templates);
		if (auditModelChange) {
			Template t = null;
			int size = templates.size();
			for (int i=0;i<size;i++) {
				t = (Template)templates.get(i);
				// The action is looked up by id. Two templates in the list with the same id share
				// whichever action was recorded last.
				AuditUtil.submitModelChangeAudit(get_sciEntityKey(),"SPMTemplate",(String)actionTypeMap.get(t.getId()),t,null);
			}
		}
	}
	
	public void store(Template template) throws Exception {
		String actionType = null;
		boolean auditModelChange = AuditUtil.isModelChangeAuditEnabled();		
		if (auditModelChange) {
			if (template.isStoredInDb()) {
				actionType = "Update";
			}else {
				actionType = "Create";
			}
		}
		super.store(template);
		if (auditModelChange) {
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(),"SPMTemplate",actionType,template,null);
		}
	}
	
    /**
     * Stores the template, which may create its default culture, and names that culture after the
     * locale's language as shown in the JVM's default locale; for example, Locale.GERMAN under an
     * English default gives "German". It then grants the current user security on the new
     * template, all in one transaction. Any failure is logged, rolled back and rethrown as an
     * SPMException with a fixed message, and the original exception is only logged.
     */
    public void store(Template template, Locale locale) throws SPMException {
        try {
            SpmThreadBasedTransaction.begin();
            store(template);
            String templateId = template.getId();
            String cultureid = template.getDefaultCultureId();
            CultureOperation co = new CultureOperation(get_sciEntityKey());
            Culture c = co.getCultureForId(cultureid);
            c.setName(locale.getDisplayLanguage(), cultureid);
            co.store(c);
            String secUserid = SecurityMgr.getUserid(get_sciEntityKey());
            SecurityMgr.setSecurity(SecurityMgr.getSessionContextFromEntityKey(get_sciEntityKey()),
                    templateId, "SPMTemplate", secUserid, secUserid, 1, "CRrUuDA", "", "", 0L, 0L);
            SpmThreadBasedTransaction.commit();
        } catch (Exception e) {
        	logger.error(e);
            SpmThreadBasedTransaction.rollback();
            throw new SPMException("Exception creating Template");
        }
    }

}
