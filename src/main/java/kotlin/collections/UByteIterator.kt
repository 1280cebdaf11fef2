package kotlin.collections

/**
 * An iterator over a sequence of UByte values; next() hands on to nextUByte().
 */
public abstract class UByteIterator : Iterator<UByte> {
  final override fun next(): UByte = nextUByte()

  public abstract fun nextUByte(): UByte
}
