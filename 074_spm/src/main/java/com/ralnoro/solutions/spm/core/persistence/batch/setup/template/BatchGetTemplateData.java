/*
 * Copies a domain Template into a new BatchTemplateBean: the id, then the name and description in
 * the template's default culture, then the owner. In migrate mode a blank security owner is
 * replaced by the session user's name, so every migrated bean gets an owner.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.template;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTemplateBean;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

public class BatchGetTemplateData {

  private static Logger logger = Logger.getLogger(BatchGetTemplateData.class.getName());

  /**
   * Gets the template data.
   *
   * @param template         Template
   * @param dataBean         BatchDataBean
   * @param operationsBroker OperationsObjectBroker
   * @return BatchTemplateBean
   * @throws Exception the exception
   */
  public static BatchTemplateBean getTemplateBean(Template template,
                                                  BatchDataBean dataBean,
                                                  OperationsObjectBroker operationsBroker)
      throws Exception {
    BatchTemplateBean tBean = new BatchTemplateBean();
    // id and name
    tBean.setId(template.getId());
    // The default culture id is read once and used for both the name and the description, so both
    // values come from the same culture.
    String cultureId = template.getDefaultCultureId();
    String name = template.getName(cultureId);
    tBean.setTemplateName(name);
    // description
    String desc = template.getDescriptionForCultureId(cultureId);
    tBean.setDescription(desc);
    // owner
    if (dataBean.isMigrate()) {
      // this bit ensures that you have an owner for all migrated objects
      String owner;
      // Utility.isBlank decides whether the stored owner is kept or replaced by the session user.
      if (!Utility.isBlank(template.getSecurityOwnerId())) {
        owner = template.getSecurityOwnerId();
      }
      else {
        // The fallback owner is the name from the session's user context, taken from the
        // operations broker.
        owner = operationsBroker.getSessionContextInterface().getUserContext().getName();
        if (logger.isDebugEnabled()) {
          logger.debug(BatchOperationsUtil.generateErrorMsg("bmf.imsg.template.owner.blank.fmt",
              name,
              owner));
        }
      }
      tBean.setOwner(owner);
    }
    else {
      // Outside migrate mode the stored owner is copied unchanged, even when it is blank.
      tBean.setOwner(template.getSecurityOwnerId());
    }
    return tBean;
  }

}
