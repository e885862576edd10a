/*
 * Localized text record for an exchange-rate group, built from its DTO through VersionedNLSEntity
 * and typed odcs/xrate_group.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;

public final class XRateGroupNLS extends VersionedNLSEntity{

	public  XRateGroupNLS(){
	}

	public  XRateGroupNLS(ExchangeRateGroupDTO dto){
		super(dto);
	}
	public String getObjectTypeName(){
		return "odcs/xrate_group";
	}
}
