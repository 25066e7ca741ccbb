package com.app.rewardplay.SpinWheel;

/**
 * Told which slice the wheel stopped on, once the spin has ended.
 */
public interface WheelSelectionListener {
    // index is 0-based, in the order of the list given to setData
    void LuckyRoundItemSelected(int index);
}
