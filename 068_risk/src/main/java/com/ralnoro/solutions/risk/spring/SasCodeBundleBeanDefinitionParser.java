/*
 * Turns the custom sas XML element into a DefaultSasCodeBundle bean definition. The direct text of
 * each child element is joined and mapped by local name onto a bean property: post-run to
 * postRunCode, run to runCode, query to resultQuery, and result-fileref to resultFileref after
 * trimming. Any other child is ignored.
 */
package com.ralnoro.solutions.risk.spring;

import com.ralnoro.solutions.risk.DefaultSasCodeBundle;

import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractSingleBeanDefinitionParser;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SasCodeBundleBeanDefinitionParser extends AbstractSingleBeanDefinitionParser {

	@Override
	protected Class getBeanClass(Element element) {
		return DefaultSasCodeBundle.class;
	}

	protected void doParse(Element element, BeanDefinitionBuilder bean) {
		String elementName = element.getLocalName();
		// An element with another local name adds no properties, leaving only the bean class set.
		if (!"sas".equals(elementName)) {
			return;
		}
		NodeList childNodes = element.getChildNodes();
		for (int k = 0; k < childNodes.getLength(); k++) {
			Node node = childNodes.item(k);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element e = (Element) node;
				NodeList textNodes = e.getChildNodes();
				StringBuffer valBuf = new StringBuffer();
				// Only direct text children are joined and nested elements are skipped; for
				// example, <run>a<x/>b</run> yields "ab".
				for (int i = 0; i < textNodes.getLength(); i++) {
					Node n = textNodes.item(i);
					if (n.getNodeType() == Node.TEXT_NODE) {
						valBuf.append(n.getNodeValue());
					}
				}
				elementName = e.getLocalName();
				String value = valBuf.toString();
				if ("post-run".equals(elementName)) {
					bean.addPropertyValue("postRunCode", value);
				} else if ("run".equals(elementName)) {
					bean.addPropertyValue("runCode", value);
				} else if ("query".equals(elementName)) {
					bean.addPropertyValue("resultQuery", value);
				} else if ("result-fileref".equals(elementName)) {
					if (value != null) {
						value = value.trim();
					}					
					bean.addPropertyValue("resultFileref", value);
				}
			}
		}
	}
}
