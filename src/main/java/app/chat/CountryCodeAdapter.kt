/*
 * Shows countries from a JSONArray in a RecyclerView and narrows them by name through a Filter.
 * countries is the array the adapter counts and binds. originalCountries keeps the array passed
 * in, so every search scans the full set. publishResults then swaps countries for the result and
 * redraws the whole list.
 */
package app.chat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrenix.toolkit.R

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class CountryCodeAdapter(var countries: JSONArray) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    val originalCountries: JSONArray = countries
    var filteredCountries: JSONArray = countries

    override fun getItemCount(): Int {
        return countries.length()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as CountryViewHolder
        val any = countries[i]
        val countryObject = any as JSONObject
        // Each entry must be a JSONObject whose name and code are strings; any other type fails
        // the cast with ClassCastException.
        viewHolder.countryName.text = countryObject.get("name") as CharSequence
        viewHolder.countryCode.text = countryObject.get("code") as CharSequence
    }

    override fun getFilter(): Filter {
        return CountryFilter()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountryViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.country_code_list_view, viewGroup, false))
    }

    class CountryViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        val countryName: TextView = inflate.findViewById(R.id.tv_country)
        val countryCode: TextView = inflate.findViewById(R.id.tv_country_code)
    }

    inner class CountryFilter : Filter() {
        @SuppressLint("DefaultLocale")
        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
            val results = Filter.FilterResults()
            if (constraint.length == 0) {
                val current = countries
                results.values = current
                results.count = current.length()
            } else {
                val array = JSONArray()
                // Matching is a case-insensitive substring test on name, upper-cased in the
                // default locale, so the query "ind" keeps an entry named "India".
                for (i in 0 until originalCountries.length()) {
                    val jsonObject = originalCountries.getJSONObject(i)
                    val name = (jsonObject.get("name") as String).uppercase(Locale.getDefault())
                    val query = constraint.toString().uppercase(Locale.getDefault())
                    if (name.contains(query)) {
                        array.put(jsonObject)
                    }
                }
                results.values = array
                results.count = array.length()
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
            // When nothing matches, or the query is empty, the full original array is shown again.
            // A search with no hits therefore lists every country rather than none.
            // filteredCountries is always set equal to countries.
            if (results.count != 0 && constraint != "") {
                countries = results.values as JSONArray
                filteredCountries = countries
                this@CountryCodeAdapter.notifyDataSetChanged()
            } else {
                countries = originalCountries
                filteredCountries = originalCountries
                this@CountryCodeAdapter.notifyDataSetChanged()
            }
        }
    }
}
