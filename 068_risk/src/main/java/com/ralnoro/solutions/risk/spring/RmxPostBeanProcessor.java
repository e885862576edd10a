/*
 * Spring bean post-processor that injects a shared SAS code executor and capability enforcer into
 * beans that declare themselves aware of them. Both collaborators are given to the processor
 * through its setters. After each bean is initialised, the processor checks the bean's interfaces
 * and hands over the matching reference, so a bean implementing both interfaces gets both.
 */
package com.ralnoro.solutions.risk.spring;

import com.ralnoro.solutions.risk.CapabilityEnforcer;
import com.ralnoro.solutions.risk.CapabilityEnforcerAware;
import com.ralnoro.solutions.risk.SasCodeExecutor;
import com.ralnoro.solutions.risk.SasCodeExecutorAware;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;

public class RmxPostBeanProcessor implements BeanPostProcessor {
	
	private SasCodeExecutor _executor;
	private CapabilityEnforcer _enforcer;
	private static Logger log = Logger.getLogger(RmxPostBeanProcessor.class);
	
	/**
	 * Does nothing before initialisation; every bean passes through unchanged.
	 */
	public Object postProcessBeforeInitialization(Object bean, String beanName)
			throws BeansException {
		return bean;
	}

	public Object postProcessAfterInitialization(Object bean, String beanName)
			throws BeansException {
		// Injection runs after the bean's own initialisation callbacks. The field is passed as it
		// stands, so if its setter was never called the bean receives null.
		if (bean instanceof SasCodeExecutorAware) {
			log.debug("Setting executor on " + bean + " i.e. " + beanName);
			((SasCodeExecutorAware) bean).setSasCodeExecutor(_executor);
		}
		if (bean instanceof CapabilityEnforcerAware) {
			log.debug("Setting capability enforcer on " + bean + " i.e. " + beanName);
			((CapabilityEnforcerAware) bean).setCapabilityEnforcer(_enforcer);
		}
		return bean;
	}

	public void setSasCodeExecutor(SasCodeExecutor executor) {
		_executor = executor;
	}

	public void setCapabilityEnforcer(CapabilityEnforcer enforcer) {
		_enforcer = enforcer;
	}
	
}
