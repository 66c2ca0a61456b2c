// Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime; no registry here serves it).
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: the root view of the layout it binds. */
public interface ViewBinding {
    View getRoot();
}
