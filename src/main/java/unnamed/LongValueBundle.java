/*
 * Holds five nullable Long values and exposes them as a map keyed 0 to 4.
 */
package unnamed;

import java.util.HashMap;

public final class LongValueBundle extends ValueBundle {

  public Long value0;

  public Long value1;

  public Long value2;

  public Long value3;

  public Long value4;

  public LongValueBundle(int size) {
    super(size);
  }

  @Override
  public final HashMap toMap() {
    // Every key is always put, so an unset value appears as a null entry, not a missing key.
    HashMap<Integer, Object> map = new HashMap<Integer, Object>();
    map.put(0, value0);
    map.put(1, value1);
    map.put(2, value2);
    map.put(3, value3);
    map.put(4, value4);
    return map;
  }
}
