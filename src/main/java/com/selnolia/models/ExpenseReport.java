/*
 * Holds the payload of a report reply as three separate lists: expense breakdowns under "expenses"
 * and MonthlyExpense series under "month" and "day". Any of the three is null when its key is
 * absent.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpenseReport {
    @SerializedName("expenses")
    @Expose
    private List<ExpenseBreakdown> expenses = null;
    @SerializedName("month")
    @Expose
    private List<MonthlyExpense> month = null;
    @SerializedName("day")
    @Expose
    private List<MonthlyExpense> day = null;

    public List<MonthlyExpense> getDay() {
        return day;
    }

    public List<ExpenseBreakdown> getExpenses() {
        return expenses;
    }

    public List<MonthlyExpense> getMonth() {
        return month;
    }
}
