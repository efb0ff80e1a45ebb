/*
 * Predicate whose test depends on mode: mode 0 checks that a File exists, mode 1 that a
 * ResultHolder has a result, and any other mode that it has none.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class FilePredicate implements Predicate
{
    public final int mode;

    public FilePredicate(final int mode)
    {
        this.mode = mode;
    }

    @Override
    public final boolean test(final Object o)
    {
        switch (this.mode)
        {
            default:
                return ((ResultHolder)o).result == null;
            case 1:
                return ((ResultHolder)o).result != null;
            case 0:
                return ((File)o).exists();
        }
    }
}
