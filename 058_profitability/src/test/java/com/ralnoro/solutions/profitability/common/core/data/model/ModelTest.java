/*
 * Checks how a model picks its generated maps folder when maps are separated by model name and the
 * name is long. The test expects the folder to end in a numeric suffix one above the highest
 * suffix the given models already use.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.ralnoro.solutions.profitability.common.core.TestInstallation;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

public class ModelTest {

    /**
     * A model that stands only for a folder already in use.
     */
    private static Model inFolder(String folder) {
        Model model = new Model();
        model.setMetadataFolder(folder);
        return model;
    }

    @Test
    public void generatedMapsFolderOfALongNameIsAboveEveryNumberInUse() throws Exception {
        ClientServerConnection server = TestInstallation.connect();
        server.getServerConfiguration().setSeparateMapsViaModelNames(true);
        server.getServerConfiguration().setInformationMapsMetadataFolder("/Maps");
        String prefix = "Retail profitability by region, store and product famil";
        String name = prefix + "y for the year";

        String folder = new Model().getGeneratedMetadataFolder(server, name, Arrays.asList(
                inFolder("/Maps/" + prefix + "y"), inFolder("/Maps/" + prefix + "_3"), inFolder("/Maps/" + prefix + "_2")));

        // The expected folder ends in _4, not the unused _1, because the suffix follows the
        // highest one in use, 3.
        assertEquals("/Maps/" + prefix + "_4", folder);
    }
}
