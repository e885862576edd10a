/*
 * Injects shared collaborators into beans as the container creates them. Beans implementing
 * SasCodeExecutorAware get the executor before their init callbacks run. Beans implementing
 * CapabilityEnforcerAware get the enforcer after those callbacks. Both values come from this
 * processor's setters, so they must be set before the container processes the beans that need
 * them; otherwise null is passed on.
 */
package com.ralnoro.solutions.risk.rmx.spring;

import com.ralnoro.risk.common.CapabilityEnforcer;
import com.ralnoro.risk.common.CapabilityEnforcerAware;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;

/**
 * Class for processing autowired dependencies between the SASCodeExecutor and Spring Beans
 * During bean initialization, set the correct instances on beans that implement the
 * SASCodeExecutorAware interface.
 * 
 */
public class RmxPostBeanProcessor implements BeanPostProcessor {

	private SasCodeExecutor _executor;
	private CapabilityEnforcer _enforcer;
	private Logger log = Logger.getLogger(RmxPostBeanProcessor.class);

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName)
			throws BeansException {
		if (bean instanceof SasCodeExecutorAware) {
			log.debug("Setting executor on " + bean + " i.e. " + beanName);
			((SasCodeExecutorAware) bean).setSasCodeExecutor(_executor);
		}
		
		// The same instance is returned, so the container keeps the original bean rather than a
		// replacement.
		return bean;
	}

	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName)
			throws BeansException {
		// The enforcer arrives only after the bean's initialization callbacks have run, so those
		// callbacks cannot use it.
		if (bean instanceof CapabilityEnforcerAware) {
			log.debug("Setting capability enforcer on " + bean + " i.e. " + beanName);
			((CapabilityEnforcerAware)bean).setCapabilityEnforcer(_enforcer);
		}

		return bean;
	}

	/**
	 * Set the SasCodeExecutor
	 */
	public void setSasCodeExecutor(final SasCodeExecutor executor) {
		this._executor = executor;
	}
	

	public void setCapabilityEnforcer(final CapabilityEnforcer enforcer) {
		this._enforcer = enforcer;
		
	}
}
