/*
 * Callback that reports the item at a position was checked or unchecked.
 */
package com.dalsatro.fragment.initial.adapter;

public interface CheckListener {
    void check(int position, boolean isCheck);
}
