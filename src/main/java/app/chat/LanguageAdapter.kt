package app.chat

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.p
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.language.LanguageItem

import com.talrenix.toolkit.R

// Class: LanguageAdapter
class LanguageAdapter(var languages: List<LanguageItem>) : RecyclerView.e_2() {
    override fun c(): Int {
        return languages.size
    }

    override fun g(holder: RecyclerView.b0_2?, i: Int) {
        val viewHolder = holder as LanguageViewHolder
        val languageItem = languages[i]
        // Every field is set on each bind, so a recycled holder never shows a previous row's
        // state.
        viewHolder.flagIcon.setImageResource(languageItem.iconRes)
        viewHolder.nameText.text = languageItem.name
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the tick.
        viewHolder.tickIcon.visibility = if (languageItem.isSelected) View.VISIBLE else View.GONE
    }

    override fun h(viewGroup: RecyclerView): RecyclerView.b0_2 {
        return LanguageViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.select_language_list_view, viewGroup, false))
    }

    class LanguageViewHolder(view: View) : RecyclerView.b0_2(view) {
        val flagIcon: ImageView = view.findViewById(R.id.iv_icon)
        val nameText: TextView = view.findViewById(R.id.tv_language)
        val tickIcon: p = view.findViewById(R.id.iv_tick)

        init {
            val container: ConstraintLayout = view.findViewById(R.id.cl_container)
        }
    }
}
