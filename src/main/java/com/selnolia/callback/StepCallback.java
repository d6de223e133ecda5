/*
 * A single hook that reports a step number, its title and the total number of steps.
 */
package com.selnolia.callback;

public interface StepCallback {
    void onStep(int step, String title, int totalSteps);
}
