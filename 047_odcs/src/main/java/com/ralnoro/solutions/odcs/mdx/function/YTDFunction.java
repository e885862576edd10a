/*
 * Supplies the name "YTD" to the shared FrequencyMemberFunction behaviour.
 */
package com.ralnoro.solutions.odcs.mdx.function;

class YTDFunction
extends FrequencyMemberFunction
{

    public YTDFunction() { super("YTD"); }

}
