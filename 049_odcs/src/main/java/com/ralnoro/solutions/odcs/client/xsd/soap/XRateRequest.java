package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent the request for an XRATE service
 * @see RateRequest
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XRateRequest")
public class XRateRequest extends RateRequest {

}
