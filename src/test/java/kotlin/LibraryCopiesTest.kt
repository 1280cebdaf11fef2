/*
 * Exercises UByteArray, read back as unsigned values, searched and iterated, and
 * DeepRecursiveFunction run 100,000 calls deep.
 */
package kotlin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalUnsignedTypes::class, ExperimentalStdlibApi::class)
class LibraryCopiesTest {

  @Test
  fun uByteArrayReinterpretsBytesAsUnsigned() {
    val array = UByteArray(3)
    // As unsigned bytes, -1 reads back as 255 and -56 as 200 (256 - 56); slot 2 keeps its initial
    // 0.
    array.setAt(0, -1)
    array.setAt(1, -56)
    assertEquals(255.toUByte(), array.getOf(0))
    assertTrue(array.contains(200.toUByte()))
    assertFalse(array.contains(1.toUByte()))
    assertTrue(array.containsAll(listOf(255.toUByte(), 0.toUByte())))
    val seen = mutableListOf<Int>()
    val iterator = array.iterator()
    while (iterator.hasNext()) seen.add(iterator.next().toInt())
    assertEquals(listOf(255, 200, 0), seen)
    // The spent iterator's message is the index it tried, 3 for this three-element array.
    assertEquals("3", assertThrows(NoSuchElementException::class.java) { iterator.next() }.message)
  }

  @Test
  fun runWithRecursesDeeperThanTheStack() {
    val depth = DeepRecursiveFunction<Int, Int> { n -> if (n == 0) 0 else callRecursive(n - 1) + 1 }
    // Each level adds 1 after its callRecursive returns, so input n yields n.
    assertEquals(100_000, depth.runWith(100_000))
  }
}
