package com.dorvalor.plugin.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.dorvalor.plugin.store.model.CacheEntry;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    private static CacheEntry entry(String id, String value, long time) {
        CacheEntry e = new CacheEntry();
        e.id = id;
        e.value = value;
        e.time = time;
        return e;
    }

    /** J24: the app's start runs PluginInitializer, whose SdkManager opens both stores over one DatabaseHelper. */
    @Test
    public void pluginInitializerOpensBothStores() {
        IlStore il = IlStore.getInstance(null);
        assertEquals(1, il.save(entry("a", "1", 10)));
        assertEquals("1", il.getAll().get("a").value);

        IlAllStore all = IlAllStore.getInstance2(null);
        all.clear();
        // il_all keeps every save; queryAll's set holds equal rows once
        all.save(entry("b", "2", 20));
        all.save(entry("b", "2", 20));
        all.save(entry("b", "2", 21));
        assertEquals(2, all.queryAll().size());
        assertEquals(3, all.clear());
        assertNull(all.queryAll());
        // its save looks the id up in il: an id stored there is updated in il_all, not inserted
        assertEquals(0, all.save(entry("a", "2", 30)));
        assertNull(all.queryAll());
    }

    @Test
    public void ilStoreUpdatesAnExistingIdAndRemoves() {
        IlStore il = new IlStore(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        il.save(entry("k", "old", 1));
        assertEquals(1, il.save(entry("k", "new", 2)));
        Map<String, CacheEntry> map = il.getAll();
        assertEquals(1, map.size());
        assertEquals(entry("k", "new", 2), map.get("k"));

        assertEquals(1, il.remove(entry("k", null, 0)));
        assertNull(il.getAll());
        assertEquals(0, il.remove(entry("k", null, 0)));
        assertEquals(-1, il.save(null));
        assertEquals(-1, il.remove(null));
    }
}
