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

    /** The app's start runs PluginInitializer, whose SdkManager opens both stores over one DatabaseHelper. */
    @Test
    public void pluginInitializerOpensBothStores() {
        IlStore il = IlStore.getInstance(null);
        assertEquals(1, il.save(entry("a", "1", 10)));
        assertEquals("1", il.getAll().get("a").value);

        IlAllStore all = IlAllStore.getInstance(null);
        all.clear();
        // an id that is in il_all but not in il is updated there, not inserted again
        all.save(entry("b", "2", 20));
        assertEquals(1, all.save(entry("b", "2", 21)));
        assertEquals(1, all.queryAll().size());
        assertEquals(1, all.clear());
        assertNull(all.queryAll());
        // an id that is in il but not in il_all is inserted into il_all
        all.save(entry("a", "2", 30));
        assertEquals(entry("a", "2", 30), all.queryAll().iterator().next());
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
