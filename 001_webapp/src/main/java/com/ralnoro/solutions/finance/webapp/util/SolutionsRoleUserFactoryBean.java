/*
 * Exposes the role user from SolutionsUserLocator as a Spring singleton bean of type
 * UserContextInterface. Spring calls afterPropertiesSet to look the user up, and getObject then
 * hands back that stored instance.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class SolutionsRoleUserFactoryBean implements FactoryBean, InitializingBean {
    /**
     * Null until afterPropertiesSet runs, so getObject returns null if it is called earlier.
     */
    private UserContextInterface roleUser;

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getObject() throws Exception {
        return roleUser;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getObjectType() {
        return UserContextInterface.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSingleton() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // The field is not refreshed after this, so every getObject call returns the user found
        // here.
        roleUser = SolutionsUserLocator.getInstance().getRoleUser();
    }

}
