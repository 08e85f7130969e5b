/*
 * Enumerates the states a SearchResult status can take.
 */
package com.oblania.wikimenu.features.location

enum class SearchType {
    LOADING_PLACE,
    SEARCHING_CURRENT,
    SEARCHING_QUERY,
    SEARCHING_ERROR,
    CURRENT_LIST,
    QUERY_LIST,
    HIDE
}
