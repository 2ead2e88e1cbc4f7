/*
 * Inflates the country code screen and exposes its views as fields. Construction goes only through
 * inflate, which inflates the layout without a parent and resolves each of the six children by id
 * through required, failing with the resource name if one is missing.
 */
package databinding;

import static databinding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrenix.toolkit.R;

/** View binding of R.layout.activity_country_code. */
public final class ActivityCountryCodeBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    /** The title area, hidden while the search field is open. */
    public final LinearLayout searchLayout;
    public final TextView toolbarText;
    /** Holds the search field. */
    public final FrameLayout countryListContainer;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    private ActivityCountryCodeBinding(LinearLayout root, ImageView imgBack, LinearLayout searchLayout,
            TextView toolbarText, FrameLayout countryListContainer, SearchView searchView,
            RecyclerView recyclerView) {
        this.root = root;
        this.imgBack = imgBack;
        this.searchLayout = searchLayout;
        this.toolbarText = toolbarText;
        this.countryListContainer = countryListContainer;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    public static ActivityCountryCodeBinding inflate(LayoutInflater inflater) {
        // The root is not attached here; the caller must place it, and the cast below throws
        // ClassCastException if the layout's top element is not a LinearLayout.
        View root = inflater.inflate(R.layout.activity_country_code, null, false);
        return new ActivityCountryCodeBinding((LinearLayout) root, required(root, R.id.img_back),
                required(root, R.id.search_layout), required(root, R.id.toolbar_text),
                required(root, R.id.country_list_container), required(root, R.id.search_view),
                required(root, R.id.recycler_view));
    }
}
