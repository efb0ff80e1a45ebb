/*
 * Bundles two Class objects into an immutable value whose equality and hash depend on both
 * classes, so a pair can serve as a hash key; toString joins the two simple names with a fixed
 * phrase.
 */
package unnamed;

import java.util.Objects;

/** A pair of Java classes, one object type and one primitive type. */
public final class ClassPair {
  public final Class<?> firstType;
  public final Class<?> secondType;

  /**
   * Create a new pair of Java classes.
   */
  public ClassPair(Class<?> firstType, Class<?> secondType) {
    this.firstType = firstType;
    this.secondType = secondType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ClassPair) {
      ClassPair that = (ClassPair) o;
      return that.firstType.equals(this.firstType) &&
          that.secondType.equals(this.secondType);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(firstType, secondType);
  }

  @Override
  public final String toString() {
    String firstTypeName = this.firstType.getSimpleName();
    String secondTypeName = this.secondType.getSimpleName();

    // The capacity 22 is the length of " with primitive type: ", so for Integer and int the
    // builder is sized exactly 7 + 22 + 3 = 32 characters.
    return StringAppend.concat(
        new StringBuilder(firstTypeName.length() + 22 + secondTypeName.length()),
        firstTypeName,
        " with primitive type: ",
        secondTypeName);
  }
}
