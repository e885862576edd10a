// Stand-in for the maker's prompt value change listener.
package com.ralnoro.etl.models.prompts;

public interface IPromptValueChangeListener {
    public void promptValueChanged(com.ralnoro.prompts.PromptValueChangeEventInterface ev);
}
