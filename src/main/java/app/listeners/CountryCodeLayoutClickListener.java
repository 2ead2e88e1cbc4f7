/*
 * On click, hides the country code screen's search layout and widens the country list container to
 * fill its parent, reading both views from the activity's binding.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;


import com.talrenix.toolkit.tools.CountryCodeActivity;

public final class CountryCodeLayoutClickListener implements View.OnClickListener {

    public final CountryCodeActivity activity;

    public CountryCodeLayoutClickListener(CountryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CountryCodeActivity activity = this.activity;
        activity.getBinding().searchLayout.setVisibility(View.GONE);
        // The container's existing layout params object is changed in place; MATCH_PARENT makes it
        // as wide as its parent.
        activity.getBinding().countryListContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
