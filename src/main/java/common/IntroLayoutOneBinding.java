/*
 * Holds the three views of the first intro page so the fragment can reach them as fields; the
 * constructor only stores them, so each must already be found and non-null.
 */
package common;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/** View binding of R.layout.intro_layout_one, built by IntroOneFragment after its lookups. */
public final class IntroLayoutOneBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton btnGo;
    @NonNull public final ImageView imageView;

    public IntroLayoutOneBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnGo,
            @NonNull ImageView imageView) {
        this.root = root;
        this.btnGo = btnGo;
        this.imageView = imageView;
    }
}
