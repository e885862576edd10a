// Stand-in for the risk platform's bundle loader: code bundles are beans of the application context, named by id.
package com.ralnoro.risk.common.mva;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class BeanFactoryBundleLoader implements BundleLoader, BeanFactoryAware {
    private BeanFactory beanFactory;

    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    public SasCodeBundle loadBundle(String bundleId) throws Exception {
        return beanFactory.getBean(bundleId, SasCodeBundle.class);
    }
}
