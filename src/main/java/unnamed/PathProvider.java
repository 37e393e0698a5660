/*
 * A named node that can supply an Android Path.
 */
package unnamed;

import android.graphics.Path;

interface PathProvider extends NamedNode {
    Path getPath();
}
