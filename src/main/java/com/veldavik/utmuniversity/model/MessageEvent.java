/*
 * A mutable holder for a single public keyword string, with no logic.
 */
package com.veldavik.utmuniversity.model;

public class MessageEvent {
    public String keyword;
}
