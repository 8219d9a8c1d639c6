/* Stand-in for Google Analytics' HitBuilders.EventBuilder under its obfuscated name j:
 * a(String) category, b(String) action, c(String) label, a() build. */
package com.google.android.gms.analytics;

import java.util.Map;

public class j {
    private final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

    public j a(String category) {
        builder.setCategory(category);
        return this;
    }

    public j b(String action) {
        builder.setAction(action);
        return this;
    }

    public j c(String label) {
        builder.setLabel(label);
        return this;
    }

    public Map<String, String> a() {
        return builder.build();
    }
}
