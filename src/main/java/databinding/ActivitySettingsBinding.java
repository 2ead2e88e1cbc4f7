/*
 * Holds the settings screen's views as fields for the activity that looked them up. Nothing is
 * inflated or checked here; the constructor only stores its seven arguments, so the @NonNull marks
 * are a promise the caller must keep.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of R.layout.activity_settings, built by SettingsActivity after its lookups. */
public final class ActivitySettingsBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout clLanguage;
    @NonNull public final ConstraintLayout clUpgrade;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView toolbarText;
    /**
     * vwLanguage and vwUpgrade are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull public final View vwLanguage;
    @NonNull public final View vwUpgrade;

    public ActivitySettingsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clLanguage,
            @NonNull ConstraintLayout clUpgrade, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarText, @NonNull View vwLanguage, @NonNull View vwUpgrade) {
        this.root = root;
        this.clLanguage = clLanguage;
        this.clUpgrade = clUpgrade;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.vwLanguage = vwLanguage;
        this.vwUpgrade = vwUpgrade;
    }
}
