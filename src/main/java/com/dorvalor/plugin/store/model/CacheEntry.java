package com.dorvalor.plugin.store.model;

import java.util.Objects;

/**
 * One cached row: id, value and the time it was stored. Rows with equal fields are equal.
 */
public class CacheEntry {
    public String id;
    public String value;
    public long time;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheEntry)) {
            return false;
        }
        CacheEntry other = (CacheEntry) o;
        return time == other.time && Objects.equals(id, other.id) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value, time);
    }
}
