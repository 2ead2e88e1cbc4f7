package app.views;

import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of R.layout.activity_single_video; SingleReelsVideo looks the views up itself and
 * passes the root layout twice, as root and as videoLayout.
 */
public final class ActivitySingleVideoBinding {
    public final RelativeLayout root;
    public final FloatingActionButton fab;
    public final VideoView player;
    public final RelativeLayout videoLayout;

    public ActivitySingleVideoBinding(RelativeLayout root, FloatingActionButton fab, VideoView player,
            RelativeLayout videoLayout) {
        this.root = root;
        this.fab = fab;
        this.player = player;
        this.videoLayout = videoLayout;
    }
}
