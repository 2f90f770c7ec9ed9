/*
 * Event carrying a map of string keys to string values, null until assigned.
 */
package com.briteto.jyengine.eventbus;

import java.util.Map;

public class QosEvent {
    public Map<String,String> qos;
}
