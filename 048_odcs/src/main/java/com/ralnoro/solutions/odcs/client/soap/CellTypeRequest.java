package com.ralnoro.solutions.odcs.client.soap;

/**Request used to retrieve the Cell info*/
public class CellTypeRequest extends RateRequest
{

}
