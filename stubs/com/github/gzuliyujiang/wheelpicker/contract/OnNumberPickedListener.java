package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for gzuliyujiang WheelPicker's OnNumberPickedListener: the picked position and number.
 */
public interface OnNumberPickedListener {
    void onNumberPicked(int position, Number item);
}
