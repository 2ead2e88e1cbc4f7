/*
 * Binds LanguageItem entries to RecyclerView rows from select_language_list_view. Each row shows a
 * flag image from iconRes, the language name and a tick. The list is read on every bind, so after
 * replacing languages or changing an item's selected flag the caller has to notify the adapter
 * before rows redraw.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import model.LanguageItem

import com.talrenix.toolkit.R

class LanguageAdapter(var languages: List<LanguageItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as LanguageViewHolder
        val languageItem = languages[i]
        viewHolder.flagIcon.setImageResource(languageItem.iconRes)
        viewHolder.nameText.text = languageItem.name
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the tick.
        viewHolder.tickIcon.visibility = if (languageItem.selected) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.select_language_list_view, viewGroup, false))
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flagIcon: ImageView = view.findViewById(R.id.iv_icon)
        val nameText: TextView = view.findViewById(R.id.tv_language)
        val tickIcon: AppCompatImageView = view.findViewById(R.id.iv_tick)

        init {
            val container: ConstraintLayout = view.findViewById(R.id.cl_container)
        }
    }
}
