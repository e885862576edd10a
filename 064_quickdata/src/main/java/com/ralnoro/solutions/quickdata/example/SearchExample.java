/*
 * Builds one search field per argument and turns an empty filter model into its map form, as a
 * page would keep it. It rebuilds the model from that map, lets the find command copy the request
 * values into it, and prints the where clause of a model rebuilt once more from the updated map.
 */
package com.ralnoro.solutions.quickdata.example;

import com.ralnoro.solutions.quickdata.FilterCommandProcessor;
import com.ralnoro.solutions.quickdata.FilterModel;
import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A search page's round trip as a page's transformation bean makes it: the search model is kept as a map, the
 * submitted page's find command fills it from the request parameters, and the model gives the SQL where clause.
 * Arguments: NAME=value per search field (a numeric value makes a numeric field; an empty value is skipped).
 */
public class SearchExample {

    public static void main(String[] args) {
        List<ProfileAttributeModel> fields = new ArrayList<ProfileAttributeModel>();
        Map<String, Object> request = new HashMap<String, Object>();
        request.put(FilterCommandProcessor.COMMAND_PARAMETER, FilterCommandProcessor.FIND_COMMAND);
        for (String arg : args) {
            // An argument without '=' makes indexOf return -1, and substring(0, -1) then throws
            // StringIndexOutOfBoundsException.
            int equals = arg.indexOf('=');
            String name = arg.substring(0, equals);
            String value = arg.substring(equals + 1);
            // Integers and decimals with an optional leading minus are numeric, e.g. "300" and
            // "-12.5"; "1e3", "+5" and ".5" stay character.
            int type = value.matches("-?\\d+(\\.\\d+)?") ? ProfileAttributeModel.NUMERIC : ProfileAttributeModel.CHARACTER;
            fields.add(new ProfileAttributeModel(name, name, type));
            request.put(name, value);
        }
        // Going through getModelMap mirrors keeping the model between requests as a map rather
        // than as a live object.
        Map page = new FilterModel(fields.toArray(new ProfileAttributeModel[0])).getModelMap();

        FilterModel model = new FilterModel(page);
        new FilterCommandProcessor().execute(request, model);
        // Rebuilding from the map means the printed clause comes from what the map form keeps
        // after the command ran.
        System.out.println(new FilterModel(model.getModelMap()).getWhere());
    }
}
