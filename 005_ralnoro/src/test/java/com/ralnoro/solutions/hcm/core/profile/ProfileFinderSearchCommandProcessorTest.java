/*
 * Checks that the show-advanced command leaves a search model with no attributes in simple search
 * mode when that model disallows advanced search.
 */
package com.ralnoro.solutions.hcm.core.profile;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderSearchModel;

import java.util.HashMap;

import org.junit.Test;

public class ProfileFinderSearchCommandProcessorTest {

    @Test
    public void showAdvancedKeepsTheSimpleSearchWhereAdvancedSearchIsNotAllowed() {
        ProfileFinderSearchModel model = new ProfileFinderSearchModel(new ProfileAttributeModel[0]);
        model.setAdvancedSearchAllowed(false);
        HashMap parameters = new HashMap();
        parameters.put(ProfileFinderSearchCommandProcessor.COMMAND_PARAMETER, ProfileFinderSearchCommandProcessor.SHOW_ADVANCED_COMMAND);

        // The command is read from the parameters map under COMMAND_PARAMETER, and the model is
        // changed in place.
        new ProfileFinderSearchCommandProcessor().execute(parameters, model);

        assertEquals(ProfileFinderSearchModel.SIMPLE_SEARCH, model.getSearchMode());
    }
}
