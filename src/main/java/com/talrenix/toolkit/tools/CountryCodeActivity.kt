package com.talrenix.toolkit.tools

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityCountryCodeBinding
import app.chat.CountryCodeAdapter
import app.listeners.CountryCodeLayoutClickListener
import app.listeners.HideSearchClickListener
import search.SearchCloseListener
import app.status2.RecyclerItemListener
import app.status2.RecyclerItemTouchListener
import com.talrenix.toolkit.R
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lets the user pick a country from a bundled asset. The chosen entry is returned to the caller as
 * a JSON string.
 */
class CountryCodeActivity : AppCompatActivity(), View.OnClickListener {
    private var countryAdapter: CountryCodeAdapter? = null
    lateinit var binding: ActivityCountryCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountryCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.searchView.queryHint = resources.getString(R.string.search_your_country)
        binding.toolbarText.isVisible = true
        val allCountryName = assets.open("CountryCode.json").bufferedReader().use { it.readText() }
        val jsonObject = JSONObject(allCountryName)
        // The asset must be an object holding a "countries" array, or this cast throws.
        val jsonArray = jsonObject["countries"] as JSONArray
        countryAdapter = CountryCodeAdapter(jsonArray)
        val mLayoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = countryAdapter
        binding.recyclerView.addOnItemTouchListener(
            RecyclerItemTouchListener(
                this,
                binding.recyclerView,
                object : RecyclerItemListener {
                    override fun onItemClick(position: Int) {
                        // Indexes the filtered list, so a tap maps to the row shown after
                        // searching.
                        val countryDetail = countryAdapter?.filteredCountries?.get(position) as JSONObject
                        intent.putExtra("countryCode", countryDetail.toString())
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onItemLongClick(view: Int) {}
                }
            )
        )
        binding.searchView.setOnClickListener(CountryCodeLayoutClickListener(this))
        binding.searchView.setOnCloseListener(SearchCloseListener(this))
        binding.searchView.setOnSearchClickListener(HideSearchClickListener(this))
        // Replaces the click listener set above. onClick only handles img_back, so a tap on the
        // search view itself does nothing here.
        binding.searchView.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                countryAdapter?.let { it.filter.filter(newText) }
                return false
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // Leaves without calling setResult, so the caller gets RESULT_CANCELED.
                super.onBackPressed()
            }
        }
    }
}
