/*
 * Concrete rate type that XRateFactory reads and writes; it adds nothing to Rate.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRate extends Rate {
}
