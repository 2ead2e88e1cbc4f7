/*
 * Inflates the status image viewer's layout and wraps its root, image and two buttons. Unlike the
 * other bindings here, it finds its child views itself through required().
 */
package app.layout;

import static databinding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrenix.toolkit.R;

/** View binding of R.layout.fragment_status_image, the status image viewer. */
public final class StatusImageBinding {
    public final ConstraintLayout root;
    public final ImageView ivImage;
    public final Button btnSave;
    public final Button btnShare;

    private StatusImageBinding(ConstraintLayout root, ImageView ivImage, Button btnSave,
            Button btnShare) {
        this.root = root;
        this.ivImage = ivImage;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
    }

    public static StatusImageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false still uses parent for the layout params but returns the inflated
        // view. With true it would return parent, and the ConstraintLayout cast below would then
        // apply to the wrong view.
        View root = inflater.inflate(R.layout.fragment_status_image, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast holds only while the layout's root element is a ConstraintLayout.
        return new StatusImageBinding((ConstraintLayout) root, required(root, R.id.iv_image),
                required(root, R.id.btn_save), required(root, R.id.btn_share));
    }
}
