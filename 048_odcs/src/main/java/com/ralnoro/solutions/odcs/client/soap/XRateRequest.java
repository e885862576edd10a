package com.ralnoro.solutions.odcs.client.soap;

/**
 * JAXRPC friendly class which represents the request for fetching exchange rates. 
 *
 */
public class XRateRequest extends RateRequest {

}
