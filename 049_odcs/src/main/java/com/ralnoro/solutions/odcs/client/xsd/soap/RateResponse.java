package com.ralnoro.solutions.odcs.client.xsd.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent a RATE SOAP response
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RateResponse", propOrder = {
		"rates",
		"bogusProperty"
})
public class RateResponse {

	@XmlElement(nillable = true)
	protected List<Double> rates;
	// Optional (required = false) and wrapped in a JAXBElement, so it is left out of the XML
	// entirely when null rather than sent as nil.
	@XmlElementRef(name = "bogusProperty", namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", type = JAXBElement.class, required = false)
	protected JAXBElement<Integer> bogusProperty;

	/**
	 * Get the calculated rates
	 * @return List of Double values representing the rates
	 */
	public List<Double> getRates() {
		// Never returns null; an absent or empty rates element gives an empty, modifiable list.
		if (rates == null) {
			rates = new ArrayList<Double>();
		}
		return this.rates;
	}

	/**
	 * Get the bogus property
	 */
	public JAXBElement<Integer> getBogusProperty() {
		return bogusProperty;
	}

	public void setBogusProperty(JAXBElement<Integer> value) {
		this.bogusProperty = value;
	}

}
