package com.sonyericsson.web.sdk.model;

import javax.swing.table.AbstractTableModel;

/**
 * A table whose first column, Selected, is a checkbox ticking at most one row. The other columns
 * are read only.
 */
abstract class SingleSelectionTableModel extends AbstractTableModel {

    private final String[] columnNames;
    private int selectedIndex = -1;

    SingleSelectionTableModel(String... columnNames) {
        this.columnNames = columnNames;
    }

    /**
     * Returns the selected row, or -1 when none is selected.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The text of a column after Selected, counted from 1.
     */
    abstract String getText(int row, int column);

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == 0 ? Boolean.class : String.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column == 0;
    }

    @Override
    public Object getValueAt(int row, int column) {
        return column == 0 ? row == selectedIndex : getText(row, column);
    }

    /**
     * Ticking a row selects it and clears the others; unticking it leaves none selected.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        if (Boolean.TRUE.equals(value)) {
            selectedIndex = row;
        } else if (row == selectedIndex) {
            selectedIndex = -1;
        }
        fireTableDataChanged();
    }
}
