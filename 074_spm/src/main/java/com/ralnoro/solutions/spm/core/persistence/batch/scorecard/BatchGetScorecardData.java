/*
 * Turns one scorecard and its template into a list of flat beans for batch export. A base bean
 * receives the scorecard's invariant fields and is then either returned alone or cloned once per
 * permission entry, with that entry's security details filled in.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchPermissionsBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsSecurityPermissions;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BatchGetScorecardData {

    /**
     * Returns one bean when the template is protected or there are no permission entries;
     * otherwise one clone per entry. For example, three entries give three beans that share name,
     * id, parent, owner, level, member id, description and code, and differ only in security
     * identity, identity type and permissions.
     */
    public static List getScorecardBeans(final Scorecard scorecard,
            final Template template, final String defaultLanguageId,
            final boolean displayShort,
            final OperationsObjectBroker operationsBroker)
    throws Exception {
        
        ArrayList permissionObjects = null;
        ArrayList beanList = new ArrayList();
//      remainder of initial bean is invariant and kept in sBean
        String scorecardId = scorecard.getId();
        BatchScorecardBean sBean = new BatchScorecardBean();
        sBean.setScorecardName(scorecard.getName(defaultLanguageId));
        sBean.setId(scorecardId);
        sBean.setContainerId(scorecard.getParentScorecardId());
        sBean.setOwner(scorecard.getSecurityOwnerId());
        sBean.setOrder(scorecard.getLevel());
        sBean.setMemberId(scorecard.getMemberId());
        //set description
        sBean.setDescription(scorecard.getDescriptionForCultureId(defaultLanguageId));
        sBean.setCode(scorecard.getScorecardCode());
        
        BatchScorecardBean nsBean;
        // Permissions are looked up only for unprotected templates; otherwise permissionObjects
        // stays null and the single base bean is returned.
        if (! template.isProtected())
            permissionObjects = BatchOperationsSecurityPermissions.getObjectPermissions(
                0,
                scorecard.getId(), 
                displayShort,
                operationsBroker);
        if (permissionObjects == null || permissionObjects.isEmpty()) {
            beanList.add(sBean);
        } else {
            Iterator iter = permissionObjects.iterator();
            BatchPermissionsBaseBean permBean;
            while(iter.hasNext()) {
                permBean = (BatchPermissionsBaseBean) iter.next();
                nsBean = (BatchScorecardBean) sBean.clone();
                nsBean.setSecurityIdentity(permBean.getSecurityIdentity());
                nsBean.setSecurityIDType(permBean.getSecurityIDType());
                nsBean.setPermissions(permBean.getPermissions());
                beanList.add(nsBean);
            }
        }
        return beanList;
    }
}
