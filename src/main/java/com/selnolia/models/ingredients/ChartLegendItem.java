package com.selnolia.models.ingredients;

/**
 * One entry of the expense legend: an expense category's share in percent, its label and the
 * colour of its pie slice. ExpenseAdapter shows a list of them.
 */
public class ChartLegendItem {
    /**
     * Immutable: all three fields are set once. percentage is already formatted text, and color is
     * a packed colour int matching its pie slice.
     */
    private final String percentage;
    private final String label;
    private final int color;

    public ChartLegendItem(String percentage, String label, int color) {
        this.percentage = percentage;
        this.label = label;
        this.color = color;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
