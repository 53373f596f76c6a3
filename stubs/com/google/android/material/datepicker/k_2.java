/* Stand-in for the support library: a date picker's calendar, whose selector Z is 1 for days and 2 for years. */
package com.google.android.material.datepicker;

public class k_2 {
    public int Z = 1;

    public void H(int selector) {
        Z = selector;
    }
}
