package com.ralnoro.solutions.odcs.client.soap;

/**
 * Compressed request used to retrieve the PRate info
 */
public class CompressedPRateRequest extends CompressedRateRequest {

}
