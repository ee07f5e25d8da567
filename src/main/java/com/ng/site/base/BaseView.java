package com.ng.site.base;

/**
 * View side of every contract. Each presenter hands itself over in its constructor.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
