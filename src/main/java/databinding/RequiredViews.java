package databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' look-up of a view their layout must hold. */
public final class RequiredViews {
    private RequiredViews() {
    }

    /** The child of root with the id; fails with the id's resource name when it is missing. */
    public static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        return view;
    }
}
