// Stand-in for a Material time-picker internal (shortened name) whose k() a merged runnable calls.
package com.google.android.material.timepicker;

public interface d_2 {
    void k();
}
