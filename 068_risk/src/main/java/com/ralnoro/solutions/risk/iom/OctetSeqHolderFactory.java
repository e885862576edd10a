/*
 * Supplies fresh OctetSeqHolder instances through its single newOctetSeqHolder method.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;

public interface OctetSeqHolderFactory
{
    OctetSeqHolder newOctetSeqHolder();
}
