package com.ralnoro.solutions.metrics.tos;

import java.io.Serializable;

/**
 * Transfer object of a key column of a metric table.
 */
public class MetricKeyColumn implements Serializable {

	private static final long serialVersionUID = 1L;
}
