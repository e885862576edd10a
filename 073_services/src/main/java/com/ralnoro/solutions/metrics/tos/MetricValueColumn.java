package com.ralnoro.solutions.metrics.tos;

import java.io.Serializable;

/**
 * Transfer object of a value column of a metric table.
 */
public class MetricValueColumn implements Serializable {

	private static final long serialVersionUID = 1L;
}
