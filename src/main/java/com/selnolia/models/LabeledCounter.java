/*
 * Holds a label with a count and a total. Only the count can change after construction, through
 * setCount, and the no-argument constructor leaves the label null and both numbers at 0.
 */
package com.selnolia.models;

public class LabeledCounter  {

    private String label;
    private int count;
    private int total;

    public LabeledCounter() {
    }

    public LabeledCounter(String label, boolean flag, int count, int total) {
        this.label = label;
        this.count = count;
        this.total = total;
    }
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setFlag(boolean flag) {

    }

    public int getTotal() {
        return total;
    }
}
