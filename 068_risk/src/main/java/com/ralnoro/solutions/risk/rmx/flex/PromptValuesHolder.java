/*
 * Pairs a prompt-values object with a string id; both are public, mutable fields.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.prompts.PromptValuesInterface;

public class PromptValuesHolder {
	public PromptValuesInterface values;
	public String id;

	public PromptValuesHolder(PromptValuesInterface values, String id) {
		this.values = values;
		this.id = id;
	}
}
