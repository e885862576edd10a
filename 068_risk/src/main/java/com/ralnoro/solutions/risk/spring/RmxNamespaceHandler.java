/*
 * Spring XML namespace handler that maps the custom sas element to
 * SasCodeBundleBeanDefinitionParser when the namespace initialises.
 */
package com.ralnoro.solutions.risk.spring;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

public class RmxNamespaceHandler extends NamespaceHandlerSupport {

	public void init() {
		registerBeanDefinitionParser("sas", new SasCodeBundleBeanDefinitionParser());
	}
	
}
