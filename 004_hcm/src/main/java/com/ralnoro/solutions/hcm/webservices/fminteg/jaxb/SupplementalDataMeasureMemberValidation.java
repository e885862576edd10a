package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the validation of a SupplementalDataMeasureMember: an element with no content of its
 * own, written as nil when the measure has no validation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplementalDataMeasureMemberValidation")
public class SupplementalDataMeasureMemberValidation {
}
