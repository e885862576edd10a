/*
 * Adds model-change audits, tagged SPMTemplate with no container id, to the inherited template
 * delete and store when auditing is enabled. Stores submit one Update audit per template after the
 * store succeeds, and an empty list gives none.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.util.List;

public class TemplateOperationLite extends UtilTemplateOperation
{
  public TemplateOperationLite(String sciEntityKey)
  {
    super(sciEntityKey);
  }
  /**
   * The Delete audit is submitted before the inherited delete runs.
   */
  public void delete(Template template){
	  if (AuditUtil.isModelChangeAuditEnabled()){
		  AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMTemplate", "Delete", template, null);
	  }
	  super.delete(template);
  }  
  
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


  public void store(Template template) throws Exception{		  
	  super.store(template);
		if (AuditUtil.isModelChangeAuditEnabled()){
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(), "SPMTemplate", "Update", template, null);
		}
  }
}
