/*
 * Checks that a PermissionRule with no end date set comes out of
 * SecurityHelper.transformPermissionRuleToAction as an action whose end date lies after the
 * current time, so the rule reads as still in force.
 */
package com.ralnoro.solutions.spm.core.security;

import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.spm.core.persistence.domain.PermissionRule;
import com.ralnoro.solutions.spm.core.security.dto.ActionDTO;

import org.junit.Test;

/**
 * Stored permission rules as the security service hands them on.
 */
public class SecurityHelperTest {

    @Test
    public void ruleWithoutEndDateIsReportedAsNotYetEnded() {
        PermissionRule rule = new PermissionRule();
        rule.setIdentityType(1);
        rule.setIdentity("analyst");
        rule.setObjectid("project1");
        rule.setObjectType("SPMProject");

        ActionDTO action = SecurityHelper.transformPermissionRuleToAction(rule);

        assertTrue(action.getEndDate() > System.currentTimeMillis());
    }
}
