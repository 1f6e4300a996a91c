package com.veldavik.utmuniversity.common;

public enum OnlineTrainingState {
    NOT_IN_TAB, // not in tab
    IN_TAB_NOT_SEARCH,// in tab, not search
    IN_TAB_OPEN_SEARCH;
}
