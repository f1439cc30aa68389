/*
 * Pins the behaviour of FlexCommonUtils helpers: emptiness and null-safe equality, joining and
 * splitting lists, number and naming checks, chunking strings and byte arrays for storage, and
 * sorting by a getter. Casts in the calls choose between overloads.
 */
package jaltenix.ff.common.core.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Empty checks, splitting / joining and chunking rules of FlexCommonUtils.
 */
public class FlexCommonUtilsTest {

	@Test
	public void emptinessOfTextsCollectionsMapsAndArrays() {
		// The casts pick the overload for each type, since a bare null would be ambiguous.
		assertTrue(FlexCommonUtils.isEmpty((String) null));
		assertTrue(FlexCommonUtils.isEmpty(""));
		// Only null and "" count as empty. A single space does not.
		assertFalse(FlexCommonUtils.isEmpty(" "), "white space is content");
		assertTrue(FlexCommonUtils.isEmpty((List<String>) null));
		assertTrue(FlexCommonUtils.isEmpty(new ArrayList<Long>()));
		assertTrue(FlexCommonUtils.isNotEmpty(Collections.singleton("x")));
		assertTrue(FlexCommonUtils.isEmpty(new HashMap<String, String>()));
		assertTrue(FlexCommonUtils.isEmpty(new String[0]));
		assertTrue(FlexCommonUtils.isNotEmpty(new Long[] { 1L }));
		// Declared as Object, so the Object overload decides by runtime type: an empty string and
		// an empty byte array are empty, the number 0 is not.
		Object text = "", number = 0, bytes = new byte[0];
		assertTrue(FlexCommonUtils.isEmpty(text));
		assertTrue(FlexCommonUtils.isNotEmpty(number));
		assertTrue(FlexCommonUtils.isEmpty(bytes));
	}

	@Test
	public void equalityIsNullSafe() {
		assertTrue(FlexCommonUtils.areEqual((Long) null, (Long) null));
		assertFalse(FlexCommonUtils.areEqual(null, "a"));
		// Values are compared by equals, so a primitive 5L boxed and Long.valueOf(5) are equal.
		assertTrue(FlexCommonUtils.areEqual(5L, Long.valueOf(5)));
		// Comparison is case-sensitive.
		assertTrue(FlexCommonUtils.areNotEqual("a", "A"));
	}

	@Test
	public void joiningAndSplittingRoundTrip() {
		List<String> values = Arrays.asList("a", "b", "c");
		assertEquals("a, b, c", FlexCommonUtils.toString(values));
		// The two-argument form adds a space after the given separator. With false as the third
		// argument no space is added, giving a.b.c.
		assertEquals("a / b / c", FlexCommonUtils.toString(values, " /"));
		assertEquals("a.b.c", FlexCommonUtils.toString(values, ".", false));
		assertEquals("", FlexCommonUtils.toString(new ArrayList<String>()));
		assertEquals("x, y", FlexCommonUtils.toString((Object) new String[] { "x", "y" }));
		assertEquals(values, FlexCommonUtils.toList(FlexCommonUtils.toString(values)));
		// Parts are trimmed, and the empty part between two commas is kept.
		assertEquals(Arrays.asList("a", "", "b"), FlexCommonUtils.toList(" a ,, b"));
		// The separator is a regular expression, so ;|, splits on either character.
		assertEquals(Arrays.asList("x", "y", "z"), FlexCommonUtils.toList("x;y,z", ";|,"));
		assertTrue(FlexCommonUtils.toList(null).isEmpty());
		// The dot is escaped because a bare dot in a regular expression matches any character.
		List<String> parts = FlexCommonUtils.toList("a.b", "\\.");
		parts.remove(0);
		assertEquals(Arrays.asList("b"), parts, "the list is modifiable");
	}

	@Test
	public void splitHelpers() {
		assertEquals(Arrays.asList("foo", "bar"), FlexCommonUtils.splitBySpace("  foo \t bar "));
		assertTrue(FlexCommonUtils.splitBySpace(null).isEmpty());
		// Unlike toList, splitByComma drops blank and trailing entries: " 1, ,2," gives just 1 and
		// 2.
		assertEquals(Arrays.asList("1", "2"), FlexCommonUtils.splitByComma(" 1, ,2,"));
		assertEquals(Arrays.asList("1", "0", "12"), FlexCommonUtils.splitByDot("1.0.12"));
		assertEquals("1.0.13", FlexCommonUtils.combineByDot(Arrays.asList("1", "0", "13")));
		// Matching is a case-insensitive substring test. "apex" alone is enough for any, but for
		// all "zzz" fails.
		assertTrue(FlexCommonUtils.matchesAnySearchText("ApexClass", Arrays.asList("zzz", "apex")));
		assertFalse(FlexCommonUtils.matchesAllSearchTexts("ApexClass", Arrays.asList("zzz", "apex")));
		assertTrue(FlexCommonUtils.matchesAllSearchTexts("ApexClass", Arrays.asList("CLASS", "apex")));
	}

	@Test
	public void numberAndTextChecks() {
		assertTrue(FlexCommonUtils.isInteger("-42"));
		// 3000000000 exceeds the int maximum of 2147483647 but fits in a long.
		assertFalse(FlexCommonUtils.isInteger("3000000000"));
		assertTrue(FlexCommonUtils.isLong("3000000000"));
		assertFalse(FlexCommonUtils.isLong(null));
		assertTrue(FlexCommonUtils.isDouble("1.5e3"));
		assertTrue(FlexCommonUtils.isBoolean("TRUE"));
		assertFalse(FlexCommonUtils.isBoolean("yes"));
		assertFalse(FlexCommonUtils.isStartsWithLetter("1ABC"));
		// An underscore is not a letter, so _X fails the check.
		assertFalse(FlexCommonUtils.isStartsWithLetter("_X"));
		assertTrue(FlexCommonUtils.isStartsWithLetter("ABC_1"));
		assertEquals("APEX_CLASS", FlexCommonUtils.fromPascalOrCamelCaseToUppercaseSnakeCase("ApexClass"));
		// A run of capitals stays one word until the capital that begins a lowercase word:
		// XMLFileType gives XML, FILE, TYPE.
		assertEquals("XML_FILE_TYPE", FlexCommonUtils.fromPascalOrCamelCaseToUppercaseSnakeCase("XMLFileType"));
	}

	@Test
	public void chunksRebuildTheValue() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 8000; i++) {
			sb.append((char) ('a' + i % 26));
		}
		List<String> chunks = FlexCommonUtils.splitStringIntoChunks(sb.toString(), 3900);
		// 8000 characters in chunks of 3900 give 3900 + 3900 + 200.
		assertEquals(Arrays.asList(3900, 3900, 200), Arrays.asList(chunks.get(0).length(), chunks.get(1).length(), chunks.get(2).length()));
		Map<Integer, String> stored = new HashMap<Integer, String>();
		// Chunks are stored in reverse order under keys 1 to 3. buildStringFromChunks must follow
		// the keys, not the insertion order, to rebuild the text.
		for (int i = chunks.size() - 1; i >= 0; i--) {
			stored.put(i + 1, chunks.get(i));
		}
		assertEquals(sb.toString(), FlexCommonUtils.buildStringFromChunks(stored));
		// An empty string gives one empty chunk, not an empty list.
		assertEquals(Arrays.asList(""), FlexCommonUtils.splitStringIntoChunks("", 10));
		// With a limit of 2, the chunk after "a" would end between the two halves of the emoji, so
		// "a" is emitted alone and the pair goes whole into the next chunk.
		assertEquals(Arrays.asList("a", "\ud83d\ude00"), FlexCommonUtils.splitStringIntoChunks("a\ud83d\ude00", 2),
				"a surrogate pair is never split");

		byte[] data = new byte[10000];
		for (int i = 0; i < data.length; i++) {
			// The cast wraps every 256, so the data covers all byte values repeatedly.
			data[i] = (byte) i;
		}
		List<String> byteChunks = FlexCommonUtils.splitByteArrayIntoChunksForStorage(data, 3900);
		for (String chunk : byteChunks) {
			// The chunks are strings, and each must fit the 3900 limit while still restoring the
			// exact bytes.
			assertTrue(chunk.length() <= 3900);
		}
		assertArrayEquals(data, FlexCommonUtils.buildByteArrayFromStoredChunks(byteChunks));
	}

	@Test
	public void sortByGetterIsAscendingAndStable() {
		List<StringBuilder> list = new ArrayList<StringBuilder>(Arrays.asList(new StringBuilder("bb"), new StringBuilder("a"),
				new StringBuilder("cc"), new StringBuilder("d")));
		// "bb" and "cc" share length 2, and "a" and "d" share length 1. Each pair keeps its
		// original order, which is what shows the sort is stable.
		FlexCommonUtils.sort(list, "length");
		assertEquals("[a, d, bb, cc]", list.toString());
	}
}
