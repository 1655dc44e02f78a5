/*
 * Adds nothing to TabFragmentAdapter. Its constructor only passes the manager through.
 */
package com.drametor.groove.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Same contract as TabFragmentAdapter.
 */
public class TabFragmentAdapterAlt extends TabFragmentAdapter {
    public TabFragmentAdapterAlt(FragmentManager fm) { super(fm); }
}
