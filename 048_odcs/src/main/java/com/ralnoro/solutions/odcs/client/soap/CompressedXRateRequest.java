package com.ralnoro.solutions.odcs.client.soap;

/**
 * Compressed request used to retrieve the XRate info
 */
public class CompressedXRateRequest extends CompressedRateRequest {

}
