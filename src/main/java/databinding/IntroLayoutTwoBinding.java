package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * View binding of R.layout.intro_layout_two, built by IntroTwoFragment after its lookups; Java
 * (ClickDispatcher) reads root as a field.
 */
public final class IntroLayoutTwoBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final AppCompatButton btnGo;

    public IntroLayoutTwoBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnGo) {
        this.root = root;
        this.btnGo = btnGo;
    }
}
