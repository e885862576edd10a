package com.ralnoro.solutions.odcs.client.soap;

/**
 * Subclass of the RateRequest.
 */
public class PRateRequest extends RateRequest {
}
