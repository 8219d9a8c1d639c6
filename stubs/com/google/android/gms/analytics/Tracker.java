/* Stand-in for Google Analytics' tracker, which no registry serves. No analytics server is reachable here:
 * the events are kept in memory, in the order they were sent. */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> sent = new ArrayList<Map<String, String>>();

    public void send(Map<String, String> hit) {
        sent.add(hit);
    }

    public List<Map<String, String>> getSent() {
        return sent;
    }
}
