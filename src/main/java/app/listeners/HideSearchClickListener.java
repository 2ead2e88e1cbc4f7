/*
 * Hides the country code screen's search layout on click with GONE, so it takes no space; unlike
 * CountryCodeLayoutClickListener, it leaves the list container's width as it is.
 */
package app.listeners;

import android.view.View;


import com.talrenix.toolkit.tools.CountryCodeActivity;

public final class HideSearchClickListener implements View.OnClickListener {

    public final CountryCodeActivity activity;

    public HideSearchClickListener(CountryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CountryCodeActivity activity = this.activity;
        activity.getBinding().searchLayout.setVisibility(View.GONE);
    }
}
