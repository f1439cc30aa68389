package jaltenix.fd.model2.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Eviction rules of the LRU cache.
 */
class LRUCacheTest {

	@Test
	void evictsLeastRecentlyUsedEntryBeyondCapacity() {
		LRUCache<Long, String> cache = new LRUCache<>(2);
		cache.put(1L, "one");
		cache.put(2L, "two");
		// reading 1 makes 2 the least recently used entry
		assertEquals("one", cache.get(1L));
		cache.put(3L, "three");

		assertEquals(2, cache.size());
		assertTrue(cache.containsKey(1L));
		assertFalse(cache.containsKey(2L));
		assertTrue(cache.containsKey(3L));

		// putting an existing key again refreshes it instead of adding an entry
		cache.put(1L, "uno");
		cache.put(4L, "four");
		assertEquals("uno", cache.get(1L));
		assertFalse(cache.containsKey(3L));
	}
}
