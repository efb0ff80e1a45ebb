/*
 * Holds one static, insertion-ordered, duplicate-free set shared by every user in the process.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {
   public static final LinkedHashSet listeners = new LinkedHashSet();
}
