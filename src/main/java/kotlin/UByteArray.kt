/*
 * Wraps a ByteArray as a Collection of UByte. Reads convert each stored byte with toUByte, writes
 * store the raw Byte, and the iterator walks the same storage.
 */
package kotlin

import kotlin.collections.UByteIterator
import kotlin.jvm.JvmInline

@JvmInline
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public value class UByteArray @PublishedApi internal constructor(@PublishedApi internal val storage: ByteArray) : Collection<UByte> {

  /**
   * The new array is zero-filled.
   */
  public constructor(size: Int) : this(ByteArray(size))

  /**
   * A stored byte of -1 reads as 255.
   */
  public fun getOf(index: Int): UByte = storage[index].toUByte()

  /**
   * Takes a signed Byte and stores it unchanged, so setAt(0, -1) followed by getOf(0) returns 255.
   */
  public fun setAt(index: Int, value: Byte) {
    storage[index] = value
  }

  override val size: Int get() = storage.size

  override fun contains(element: UByte): Boolean {
    // 255u converts back to -1 before it is compared with storage.
    return storage.contains(element.toByte())
  }

  override fun containsAll(elements: Collection<UByte>): Boolean {
    // Elements that are not UByte make the result false.
    return (elements as Collection<*>).all { it is UByte && storage.contains(it.toByte()) }
  }

  override fun isEmpty(): Boolean {
    return storage.size == 0
  }

  override fun iterator(): Iterator<UByte> {
    return UByteArrayIterator(storage)
  }

  private class UByteArrayIterator(private val array: ByteArray) : UByteIterator() {
    private var index: Int = 0

    override fun hasNext(): Boolean {
      return index < array.size
    }

    override fun nextUByte(): UByte {
      // The exception message is the index that was out of range.
      if (index >= array.size) throw NoSuchElementException(index.toString())
      return array[index++].toUByte()
    }
  }
}
