/*
 * Builds a table model with three columns over the arguments and prints one line per row. Each
 * cell comes from getValueAt, which passes the argument through the column's transform; a
 * transform that rejects the argument shows up as an IllegalArgumentException, and its message is
 * printed in place of the value.
 */
package com.ralnoro.util.transforms.example;

import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.util.transforms.SASColorStringToSystemColorTransform;
import com.ralnoro.util.transforms.StringToSASColorTransform;

import java.util.Arrays;

/**
 * Shows colors in a table as the application framework's tables do: each column's transform turns the row's
 * object into the column's value. Arguments: colors, as names ("red"), "CXrrggbb", "#rrggbb" or "0xrrggbb".
 */
public class ColorColumnsExample {

    public static void main(String[] args) {
        // The first column has no transform, so it shows the argument as given; the other two
        // apply their transforms.
        ColumnInfoTableModel table = new ColumnInfoTableModel(Arrays.asList(
                new ColumnInfo("text", "Color"),
                new ColumnInfo("sas", "SAS color", Object.class, new StringToSASColorTransform()),
                new ColumnInfo("system", "Java color", Object.class, new SASColorStringToSystemColorTransform())),
                new DefaultListModel(Arrays.asList(args)));
        for (int row = 0; row < table.getRowCount(); row++) {
            StringBuilder line = new StringBuilder();
            for (int column = 0; column < table.getColumnCount(); column++) {
                Object value;
                try {
                    value = table.getValueAt(row, column);
                } catch (IllegalArgumentException e) {
                    value = e.getMessage();
                }
                // Column 0 gets no separator, giving lines like "Color: red, SAS color: …, Java
                // color: …".
                line.append(column == 0 ? "" : ", ").append(table.getColumnName(column)).append(": ").append(value);
            }
            System.out.println(line);
        }
    }
}
