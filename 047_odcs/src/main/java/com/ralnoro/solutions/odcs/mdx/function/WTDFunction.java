/*
 * Supplies the name "WTD" to the shared FrequencyMemberFunction behaviour.
 */
package com.ralnoro.solutions.odcs.mdx.function;

class WTDFunction
extends FrequencyMemberFunction
{

    public WTDFunction() { super("WTD"); }

}
