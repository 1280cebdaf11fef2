/*
 * Stand-in for Umeng's analytics SDK entry point (com.umeng.analytics.MobclickAgent). Umeng's
 * service is not rebuilt: events are kept in this process, in the order sent, where a test can read
 * them with getEvents(). As with the SDK, an event without a context is dropped.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        record(context, eventId, null, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(context, eventId, label, null);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        record(context, eventId, null, map == null ? null : new HashMap<>(map));
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static void record(Context context, String eventId, String label, Map<String, Object> map) {
        if (context == null) {
            return;
        }
        events.add(new Event(eventId, label, map));
    }

    public static final class Event {
        public final String id;
        public final String label;
        public final Map<String, Object> attributes;

        Event(String id, String label, Map<String, Object> attributes) {
            this.id = id;
            this.label = label;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return id + (label != null ? " " + label : "") + (attributes != null ? " " + attributes : "");
        }
    }
}
