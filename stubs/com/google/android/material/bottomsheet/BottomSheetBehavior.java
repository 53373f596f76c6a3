/* Stand-in for the support library. */
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
