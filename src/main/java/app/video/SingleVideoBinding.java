/*
 * Keeps the single video viewer's root, its download and share areas, and its VideoView as final
 * fields set once by the constructor.
 */
package app.video;

import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of R.layout.fragment_single_video; SingleVideoFragment looks the views up itself. */
public final class SingleVideoBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clDownload;
    public final ConstraintLayout clShare;
    public final VideoView videoView;

    /**
     * Both areas are ConstraintLayouts, so passing them swapped still compiles.
     */
    public SingleVideoBinding(ConstraintLayout root, ConstraintLayout clDownload,
            ConstraintLayout clShare, VideoView videoView) {
        this.root = root;
        this.clDownload = clDownload;
        this.clShare = clShare;
        this.videoView = videoView;
    }
}
