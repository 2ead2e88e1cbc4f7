/*
 * Gives the language fragment field access to its root, its continue button and the language list;
 * the constructor stores what it is given and checks nothing, so the caller must pass views it has
 * already found.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of R.layout.fragment_choose_language, built by LanguageFragment after its lookups. */
public final class FragmentChooseLanguageBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton btnGo;
    @NonNull public final RecyclerView rvLanguage;

    public FragmentChooseLanguageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnGo,
            @NonNull RecyclerView rvLanguage) {
        this.root = root;
        this.btnGo = btnGo;
        this.rvLanguage = rvLanguage;
    }
}
