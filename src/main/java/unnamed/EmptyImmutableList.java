/*
 * An immutable list whose size is fixed at 0, though it wraps a given array; every size and range
 * query reports 0, and get checks the index against a size of 0 before reading the array.
 */
package unnamed;

import java.util.Objects;

public final class EmptyImmutableList extends ImmutableListBase {
   /**
    * Shared instance backed by a zero-length array.
    */
   public static final EmptyImmutableList EMPTY = new EmptyImmutableList(new Object[0]);
   public final transient Object[] elements;

   public EmptyImmutableList(Object[] elements) {
      super(0);
      this.elements = elements;
   }

   @Override
   public final int copyInto(Object[] target) {
      System.arraycopy(this.elements, 0, target, 0, 0);
      return 0;
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, 0);
      Object element = this.elements[index];
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return 0;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final int internalArrayEnd() {
      return 0;
   }
}
