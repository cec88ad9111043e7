/*
 * Carries no data, so the class type alone identifies this signal.
 */
package com.xx.tools.event;

public class DelProjectRefreshEvent {
}
