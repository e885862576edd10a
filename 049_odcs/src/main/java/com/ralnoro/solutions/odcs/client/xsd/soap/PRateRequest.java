package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Class to represent the request for a PRATE service
 * @see RateRequest
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRateRequest")
public class PRateRequest extends RateRequest {

}
