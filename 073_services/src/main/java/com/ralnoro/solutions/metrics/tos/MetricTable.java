package com.ralnoro.solutions.metrics.tos;

import java.io.Serializable;

/**
 * Transfer object of a metric table.
 */
public class MetricTable implements Serializable {

	private static final long serialVersionUID = 1L;
}
