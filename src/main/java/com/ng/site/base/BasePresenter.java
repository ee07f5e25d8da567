package com.ng.site.base;

/**
 * Marker for the presenter side of every contract.
 */
public interface BasePresenter {
}
