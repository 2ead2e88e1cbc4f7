/*
 * Holds the status screen's views as final fields, each set once by the constructor. Nothing here
 * finds or inflates a view, so the caller must pass every view in the constructor's parameter
 * order.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.activity_status; StatusActivity looks the views up itself. The viewers
 * open in R.id.viewer_container, which is not kept here.
 */
public final class ActivityStatusBinding {
    public final ConstraintLayout root;
    public final Button btnOpen;
    public final CardView goPro;
    public final ImageView imgStatusDirectory;
    public final ConstraintLayout instructionLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView toolbarText;
    public final TextView tvDirectory;
    /**
     * TabSelectedListener casts this pager's adapter to FragmentTabAdapter, so the pager must hold
     * one before any tab is selected.
     */
    public final ViewPager2 viewPager;

    /**
     * Each argument is stored as given, without a null check. A view missing from the layout
     * surfaces only when its field is used.
     */
    public ActivityStatusBinding(ConstraintLayout root, Button btnOpen, CardView goPro,
            ImageView imgStatusDirectory, ConstraintLayout instructionLayout, TabLayout tabLayout,
            Toolbar toolbar, TextView toolbarText, TextView tvDirectory, ViewPager2 viewPager) {
        this.root = root;
        this.btnOpen = btnOpen;
        this.goPro = goPro;
        this.imgStatusDirectory = imgStatusDirectory;
        this.instructionLayout = instructionLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.tvDirectory = tvDirectory;
        this.viewPager = viewPager;
    }
}
