package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of R.layout.activity_upgrade_to_premium, built by UpgradeToPremiumActiviy after its
 * lookups. contentLayout is the root itself (the screen passes the root twice); Java reads it as a
 * field for the snackbar.
 */
public final class ActivityUpgradeToPremiumBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final Button btnBuy;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ImageView imgTickBasic;
    @NonNull public final ImageView imgTickPro;
    @NonNull public final LottieAnimationView lavCart;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView toolbarText;

    public ActivityUpgradeToPremiumBinding(@NonNull ConstraintLayout root, @NonNull Button btnBuy,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView imgTickBasic,
            @NonNull ImageView imgTickPro, @NonNull LottieAnimationView lavCart,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarText) {
        this.root = root;
        this.btnBuy = btnBuy;
        this.contentLayout = contentLayout;
        this.imgTickBasic = imgTickBasic;
        this.imgTickPro = imgTickPro;
        this.lavCart = lavCart;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }
}
