/*
 * Backs a ViewPager2 with fragments kept in the order addFragment received them; page i returns
 * the stored fragment at index i.
 */
package app.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun createFragment(i: Int): Fragment {
        return fragments[i]
    }

    fun addFragment(fragment: Fragment, str: String?) {
        fragments.add(fragment)
        // A null title is skipped, so titles lines up with fragments by index only when every call
        // passes one.
        str?.let {
            titles.add(it)
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
