/*
 * A Fragment base whose subclasses must implement load, which MainActivity.refresh calls.
 */
package com.beltara.gdqjr087.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public abstract void load();
}
