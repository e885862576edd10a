package com.ralnoro.solutions.spm.core.kpi;

/**
 * Kpi utilities
 */
public final class KpiUtil
{

}
